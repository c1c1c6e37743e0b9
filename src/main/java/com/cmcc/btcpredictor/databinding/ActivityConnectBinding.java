/*
 * Gives typed references to the views of the activity_connect layout: two images, two text views
 * and a linear layout. Callers either inflate the layout, optionally adding it to a parent, or
 * pass an already inflated root to bind. Both paths end in bind, which looks up each required id
 * under the root and builds the binding, or throws an exception that names the first id it could
 * not find.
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

public final class ActivityConnectBinding implements ViewBinding {
  /**
   * bind casts the root view to ConstraintLayout, so a root of any other type fails with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView joinGroup;

  @NonNull
  public final LinearLayout rtcEntranceMain;

  @NonNull
  public final TextView serverTv;

  private ActivityConnectBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView1,
      @NonNull ImageView imageView2, @NonNull TextView joinGroup,
      @NonNull LinearLayout rtcEntranceMain, @NonNull TextView serverTv) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.joinGroup = joinGroup;
    this.rtcEntranceMain = rtcEntranceMain;
    this.serverTv = serverTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConnectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added separately. parent must be non-null whenever
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConnectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in the listed order, so if both imageView1 and server_tv are absent, the message
    // names imageView1.
    missingId: {
      id = R.id.imageView1;
      ImageView imageView1 = rootView.findViewById(id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.join_group;
      TextView joinGroup = rootView.findViewById(id);
      if (joinGroup == null) {
        break missingId;
      }

      id = R.id.rtc_entrance_main;
      LinearLayout rtcEntranceMain = rootView.findViewById(id);
      if (rtcEntranceMain == null) {
        break missingId;
      }

      id = R.id.server_tv;
      TextView serverTv = rootView.findViewById(id);
      if (serverTv == null) {
        break missingId;
      }

      return new ActivityConnectBinding((ConstraintLayout) rootView, imageView1, imageView2,
          joinGroup, rtcEntranceMain, serverTv);
    }
    // getResourceName turns the int id into its package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
