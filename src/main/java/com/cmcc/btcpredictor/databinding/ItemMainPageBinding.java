/*
 * Ties the item_main_page layout to typed references for one image view and two text views.
 * inflate builds the tree from the given inflater and forwards it to bind. bind checks
 * iv_print_set_save, tv_item_detail and tv_item_title in that order and returns a holder only when
 * all three exist. Any absent view stops the checks and raises a NullPointerException naming it.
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
import androidx.viewbinding.ViewBinding;

import com.cmcc.btcpredictor.R;

public final class ItemMainPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPrintSetSave;

  @NonNull
  public final TextView tvItemDetail;

  @NonNull
  public final TextView tvItemTitle;

  private ItemMainPageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPrintSetSave,
      @NonNull TextView tvItemDetail, @NonNull TextView tvItemTitle) {
    this.rootView = rootView;
    this.ivPrintSetSave = ivPrintSetSave;
    this.tvItemDetail = tvItemDetail;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_main_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainPageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in a fixed order: if both the detail and title views are missing, the error
      // names tv_item_detail because its check comes first.
      id = R.id.iv_print_set_save;
      ImageView ivPrintSetSave = rootView.findViewById(id);
      if (ivPrintSetSave == null) {
        break missingId;
      }

      id = R.id.tv_item_detail;
      TextView tvItemDetail = rootView.findViewById(id);
      if (tvItemDetail == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView tvItemTitle = rootView.findViewById(id);
      if (tvItemTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ItemMainPageBinding((LinearLayout) rootView, ivPrintSetSave, tvItemDetail,
          tvItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
