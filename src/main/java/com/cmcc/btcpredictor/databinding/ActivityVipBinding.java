/*
 * Binds the activity_vip layout to six child views, five TextViews and one LinearLayout, each kept
 * in a final field. inflate either leaves the new tree detached or adds it to a given parent, then
 * calls bind. bind looks up join_group, rtc_entrance_main, server_feedback, server_tv, vip_how and
 * vip_tips in that order. The first lookup that returns null ends the checks and produces a
 * NullPointerException carrying that ID's resource name; otherwise bind returns a fully populated
 * binding that never changes.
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

public final class ActivityVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView joinGroup;

  /**
   * The readme and share bindings also look up rtc_entrance_main. Each binding searches only its
   * own root, so each gets the view from its own layout and no field is shared between bindings.
   */
  @NonNull
  public final LinearLayout rtcEntranceMain;

  @NonNull
  public final TextView serverFeedback;

  @NonNull
  public final TextView serverTv;

  @NonNull
  public final TextView vipHow;

  @NonNull
  public final TextView vipTips;

  private ActivityVipBinding(@NonNull ConstraintLayout rootView, @NonNull TextView joinGroup,
      @NonNull LinearLayout rtcEntranceMain, @NonNull TextView serverFeedback,
      @NonNull TextView serverTv, @NonNull TextView vipHow, @NonNull TextView vipTips) {
    this.rootView = rootView;
    this.joinGroup = joinGroup;
    this.rtcEntranceMain = rtcEntranceMain;
    this.serverFeedback = serverFeedback;
    this.serverTv = serverTv;
    this.vipHow = vipHow;
    this.vipTips = vipTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root rather than parent, which
    // is the view bind must search and cast.
    View root = inflater.inflate(R.layout.activity_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is not found.
    int id;
    missingId: {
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

      id = R.id.server_feedback;
      TextView serverFeedback = rootView.findViewById(id);
      if (serverFeedback == null) {
        break missingId;
      }

      id = R.id.server_tv;
      TextView serverTv = rootView.findViewById(id);
      if (serverTv == null) {
        break missingId;
      }

      id = R.id.vip_how;
      TextView vipHow = rootView.findViewById(id);
      if (vipHow == null) {
        break missingId;
      }

      id = R.id.vip_tips;
      TextView vipTips = rootView.findViewById(id);
      if (vipTips == null) {
        break missingId;
      }

      return new ActivityVipBinding((ConstraintLayout) rootView, joinGroup, rtcEntranceMain,
          serverFeedback, serverTv, vipHow, vipTips);
    }
    // If server_tv and vip_tips are both missing, id is R.id.server_tv here because server_tv is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
