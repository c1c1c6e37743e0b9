/*
 * Gives typed references to the views of the activity_detail layout: two images, three linear
 * layouts and six text views. inflate builds the view hierarchy and then hands it to bind. bind,
 * also usable on a root inflated elsewhere, resolves every required id under that root and passes
 * the results to the private constructor. A missing view stops binding with a NullPointerException
 * that names its resource, so callers never receive a binding with empty fields.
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

public final class ActivityDetailBinding implements ViewBinding {
  /**
   * The root must be a ConstraintLayout, because bind casts the given view to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LinearLayout llUserName;

  @NonNull
  public final TextView pressText;

  @NonNull
  public final LinearLayout rtcEntranceMain;

  @NonNull
  public final LinearLayout serverice;

  @NonNull
  public final TextView supportText;

  @NonNull
  public final TextView textCoinName;

  @NonNull
  public final TextView tips1;

  @NonNull
  public final TextView tips2;

  @NonNull
  public final TextView validText2;

  private ActivityDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull ImageView imageView2, @NonNull LinearLayout llUserName,
      @NonNull TextView pressText, @NonNull LinearLayout rtcEntranceMain,
      @NonNull LinearLayout serverice, @NonNull TextView supportText,
      @NonNull TextView textCoinName, @NonNull TextView tips1, @NonNull TextView tips2,
      @NonNull TextView validText2) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.llUserName = llUserName;
    this.pressText = pressText;
    this.rtcEntranceMain = rtcEntranceMain;
    this.serverice = serverice;
    this.supportText = supportText;
    this.textCoinName = textCoinName;
    this.tips1 = tips1;
    this.tips2 = tips2;
    this.validText2 = validText2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so no container supplies
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater build matching layout params
    // without adding the view. The addView below then attaches it only when asked, which requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The eleven lookups run in field order. The first absent id ends the block, and any ids after
    // it are never checked, so the message names only one missing view even if several are absent.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.llUserName;
      LinearLayout llUserName = rootView.findViewById(id);
      if (llUserName == null) {
        break missingId;
      }

      id = R.id.pressText;
      TextView pressText = rootView.findViewById(id);
      if (pressText == null) {
        break missingId;
      }

      id = R.id.rtc_entrance_main;
      LinearLayout rtcEntranceMain = rootView.findViewById(id);
      if (rtcEntranceMain == null) {
        break missingId;
      }

      id = R.id.serverice;
      LinearLayout serverice = rootView.findViewById(id);
      if (serverice == null) {
        break missingId;
      }

      id = R.id.supportText;
      TextView supportText = rootView.findViewById(id);
      if (supportText == null) {
        break missingId;
      }

      id = R.id.textCoinName;
      TextView textCoinName = rootView.findViewById(id);
      if (textCoinName == null) {
        break missingId;
      }

      id = R.id.tips1;
      TextView tips1 = rootView.findViewById(id);
      if (tips1 == null) {
        break missingId;
      }

      id = R.id.tips2;
      TextView tips2 = rootView.findViewById(id);
      if (tips2 == null) {
        break missingId;
      }

      id = R.id.validText2;
      TextView validText2 = rootView.findViewById(id);
      if (validText2 == null) {
        break missingId;
      }

      // Every field is non-null at this point, because each null lookup has already left the
      // block.
      return new ActivityDetailBinding((ConstraintLayout) rootView, imageView, imageView2,
          llUserName, pressText, rtcEntranceMain, serverice, supportText, textCoinName, tips1,
          tips2, validText2);
    }
    // The int id is resolved to its resource name so the message reads as a layout id instead of a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
