/*
 * Binds the activity_readme layout, whose root is a ConstraintLayout, to a LinearLayout and a
 * TextView found by ID. inflate builds the view tree without attaching it through the inflater and
 * then calls bind. bind either returns a complete binding or throws, naming the first missing ID.
 */
package com.cmcc.btcpredictor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cmcc.btcpredictor.R;

public final class ActivityReadmeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout rtcEntranceMain;

  @NonNull
  public final TextView tipsText;

  private ActivityReadmeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout rtcEntranceMain, @NonNull TextView tipsText) {
    this.rootView = rootView;
    this.rtcEntranceMain = rtcEntranceMain;
    this.tipsText = tipsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReadmeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReadmeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the layout's own ConstraintLayout. Passing true would make
    // the inflater return parent, which bind would then search and cast instead.
    View root = inflater.inflate(R.layout.activity_readme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReadmeBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is not found.
    int id;
    missingId: {
      id = R.id.rtc_entrance_main;
      LinearLayout rtcEntranceMain = rootView.findViewById(id);
      if (rtcEntranceMain == null) {
        break missingId;
      }

      id = R.id.tips_text;
      TextView tipsText = rootView.findViewById(id);
      if (tipsText == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The cast fails if the root is not a
      // ConstraintLayout.
      return new ActivityReadmeBinding((ConstraintLayout) rootView, rtcEntranceMain, tipsText);
    }
    // id is R.id.rtc_entrance_main when both views are missing, because that lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
