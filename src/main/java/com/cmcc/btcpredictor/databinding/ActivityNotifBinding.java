/*
 * Binds the activity_notif layout, whose root is a LinearLayout, to three EditText fields. Both
 * inflate methods inflate without attaching through the inflater and finish in bind. bind resolves
 * content, shorttitle and title in that order and throws on the first one missing.
 */
package com.cmcc.btcpredictor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cmcc.btcpredictor.R;

public final class ActivityNotifBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText content;

  @NonNull
  public final EditText shorttitle;

  @NonNull
  public final EditText title;

  private ActivityNotifBinding(@NonNull LinearLayout rootView, @NonNull EditText content,
      @NonNull EditText shorttitle, @NonNull EditText title) {
    this.rootView = rootView;
    this.content = content;
    this.shorttitle = shorttitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotifBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the LinearLayout root that bind
    // needs. parent, when given, only supplies layout parameters before the optional addView.
    View root = inflater.inflate(R.layout.activity_notif, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotifBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is not found.
    int id;
    missingId: {
      id = R.id.content;
      EditText content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.shorttitle;
      EditText shorttitle = rootView.findViewById(id);
      if (shorttitle == null) {
        break missingId;
      }

      // Each lookup is assigned to a typed local. A view with this ID that is not an EditText
      // therefore causes a ClassCastException rather than the missing-view exception.
      id = R.id.title;
      EditText title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ActivityNotifBinding((LinearLayout) rootView, content, shorttitle, title);
    }
    // For example, if only shorttitle is absent, id equals R.id.shorttitle here and the message
    // ends with its id/shorttitle resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
