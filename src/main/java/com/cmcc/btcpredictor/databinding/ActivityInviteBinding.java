/*
 * Gives typed references to the views of the activity_invite layout: an invited-id EditText, a
 * ListView, a submit Button and a summary TextView. The two inflate overloads build the view
 * hierarchy and delegate to bind. bind checks each required id in turn and builds the binding, or
 * throws a NullPointerException that names the first id absent from the layout.
 */
package com.cmcc.btcpredictor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cmcc.btcpredictor.R;

public final class ActivityInviteBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the supplied root to ConstraintLayout, so the layout's top
   * element must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText invitedIdEt;

  @NonNull
  public final ListView lvFruits;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final TextView tvSummary;

  private ActivityInviteBinding(@NonNull ConstraintLayout rootView, @NonNull EditText invitedIdEt,
      @NonNull ListView lvFruits, @NonNull Button submitBtn, @NonNull TextView tvSummary) {
    this.rootView = rootView;
    this.invitedIdEt = invitedIdEt;
    this.lvFruits = lvFruits;
    this.submitBtn = submitBtn;
    this.tvSummary = tvSummary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached and added afterwards only on request. attachToParent
    // set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Order matters only for the error text: with both invited_id_et and tvSummary absent, the
    // message names invited_id_et.
    missingId: {
      id = R.id.invited_id_et;
      EditText invitedIdEt = rootView.findViewById(id);
      if (invitedIdEt == null) {
        break missingId;
      }

      id = R.id.lvFruits;
      ListView lvFruits = rootView.findViewById(id);
      if (lvFruits == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      Button submitBtn = rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.tvSummary;
      TextView tvSummary = rootView.findViewById(id);
      if (tvSummary == null) {
        break missingId;
      }

      return new ActivityInviteBinding((ConstraintLayout) rootView, invitedIdEt, lvFruits,
          submitBtn, tvSummary);
    }
    // getResourceName converts the int id into its readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
