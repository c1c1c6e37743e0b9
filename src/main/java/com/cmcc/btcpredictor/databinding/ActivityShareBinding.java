/*
 * Binds the activity_share layout to an ImageView, a LinearLayout and three TextViews, each held
 * in a final public field. The two inflate overloads create the tree, optionally add it to a
 * parent, and hand it to bind. bind checks the five IDs in declaration order and stops at the
 * first one that findViewById cannot find. A binding therefore exists only when all five views are
 * present.
 */
package com.cmcc.btcpredictor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cmcc.btcpredictor.R;

public final class ActivityShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout rtcEntranceMain;

  @NonNull
  public final TextView validText1;

  @NonNull
  public final TextView validText2;

  @NonNull
  public final TextView validText3;

  private ActivityShareBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull LinearLayout rtcEntranceMain, @NonNull TextView validText1,
      @NonNull TextView validText2, @NonNull TextView validText3) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.rtcEntranceMain = rtcEntranceMain;
    this.validText1 = validText1;
    this.validText2 = validText2;
    this.validText3 = validText3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false). The root's layout parameters from the XML have no
    // parent to be resolved against, and the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_share, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null. The view is
      // added before bind, so a failed bind leaves it attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is not found.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.rtc_entrance_main;
      LinearLayout rtcEntranceMain = rootView.findViewById(id);
      if (rtcEntranceMain == null) {
        break missingId;
      }

      id = R.id.validText1;
      TextView validText1 = rootView.findViewById(id);
      if (validText1 == null) {
        break missingId;
      }

      id = R.id.validText2;
      TextView validText2 = rootView.findViewById(id);
      if (validText2 == null) {
        break missingId;
      }

      id = R.id.validText3;
      TextView validText3 = rootView.findViewById(id);
      if (validText3 == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only after all five lookups succeed, so a missing
      // view is reported before a wrong root type is noticed.
      return new ActivityShareBinding((ConstraintLayout) rootView, imageView, rtcEntranceMain,
          validText1, validText2, validText3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
