/*
 * Ties the predictor_title layout to typed references for its header layout and four text views,
 * with the root itself exposed as layoutTitlebar. inflate builds the tree and passes it to bind.
 * bind casts the root, then looks up relativelayout_header, tv_acbar_three, tv_actbar_left,
 * tv_actbar_right and tv_title in that order. The holder is returned only when every lookup
 * succeeds; otherwise a NullPointerException names the first missing view.
 */
package com.cmcc.btcpredictor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cmcc.btcpredictor.R;

public final class PredictorTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView, so this field and getRoot() return one view.
   */
  @NonNull
  public final RelativeLayout layoutTitlebar;

  @NonNull
  public final RelativeLayout relativelayoutHeader;

  @NonNull
  public final TextView tvAcbarThree;

  @NonNull
  public final TextView tvActbarLeft;

  @NonNull
  public final TextView tvActbarRight;

  @NonNull
  public final TextView tvTitle;

  private PredictorTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutTitlebar, @NonNull RelativeLayout relativelayoutHeader,
      @NonNull TextView tvAcbarThree, @NonNull TextView tvActbarLeft,
      @NonNull TextView tvActbarRight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layoutTitlebar = layoutTitlebar;
    this.relativelayoutHeader = relativelayoutHeader;
    this.tvAcbarThree = tvAcbarThree;
    this.tvActbarLeft = tvActbarLeft;
    this.tvActbarRight = tvActbarRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PredictorTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PredictorTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; adding to it is done below when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.predictor_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PredictorTitleBinding bind(@NonNull View rootView) {
    // The root view itself is the title bar layout.
    RelativeLayout layoutTitlebar = (RelativeLayout) rootView;

    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The root cast above runs before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException rather than the missing-view error.
      id = R.id.relativelayout_header;
      RelativeLayout relativelayoutHeader = rootView.findViewById(id);
      if (relativelayoutHeader == null) {
        break missingId;
      }

      id = R.id.tv_acbar_three;
      TextView tvAcbarThree = rootView.findViewById(id);
      if (tvAcbarThree == null) {
        break missingId;
      }

      id = R.id.tv_actbar_left;
      TextView tvActbarLeft = rootView.findViewById(id);
      if (tvActbarLeft == null) {
        break missingId;
      }

      id = R.id.tv_actbar_right;
      TextView tvActbarRight = rootView.findViewById(id);
      if (tvActbarRight == null) {
        break missingId;
      }

      // For example, a tree lacking only tv_title passes the four earlier checks and breaks here,
      // so the message ends with the tv_title resource name.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PredictorTitleBinding((RelativeLayout) rootView, layoutTitlebar,
          relativelayoutHeader, tvAcbarThree, tvActbarLeft, tvActbarRight, tvTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
