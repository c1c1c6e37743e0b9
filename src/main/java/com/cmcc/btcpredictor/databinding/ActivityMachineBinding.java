/*
 * Wraps an inflated activity_machine layout in an object whose final fields hold 30 of its child
 * views, so callers reach each view by field instead of repeated lookups. Callers either use one
 * of the two inflate methods, both of which end in bind, or hand an already inflated view straight
 * to bind. bind resolves every view by ID up front and either returns a fully populated instance
 * or throws, so an instance never has a null field. Once built, nothing changes: every field is
 * final and the class keeps no other state.
 */
package com.cmcc.btcpredictor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cmcc.btcpredictor.R;

/**
 * Instances come only from bind, since the constructor is private, and getRoot returns the same
 * ConstraintLayout that bind received.
 */
public final class ActivityMachineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView coinTitleTv;

  @NonNull
  public final TableRow tableRow1;

  @NonNull
  public final TableRow tableRow2;

  @NonNull
  public final TableRow tableRow3;

  @NonNull
  public final TableRow tableRowCenter;

  @NonNull
  public final TextView tvCurrentPriceBtc;

  @NonNull
  public final TextView tvCurrentPriceEth;

  @NonNull
  public final TextView tvNotifiction;

  /**
   * tvR1c1 through tvR3c6 are 18 TextViews named by an rNcM pattern, with N from 1 to 3 and M from
   * 1 to 6. bind looks them up in the order declared here, so a missing tvR2c1 is reported before
   * a missing tvR3c1.
   */
  @NonNull
  public final TextView tvR1c1;

  @NonNull
  public final TextView tvR1c2;

  @NonNull
  public final TextView tvR1c3;

  @NonNull
  public final TextView tvR1c4;

  @NonNull
  public final TextView tvR1c5;

  @NonNull
  public final TextView tvR1c6;

  @NonNull
  public final TextView tvR2c1;

  @NonNull
  public final TextView tvR2c2;

  @NonNull
  public final TextView tvR2c3;

  @NonNull
  public final TextView tvR2c4;

  @NonNull
  public final TextView tvR2c5;

  @NonNull
  public final TextView tvR2c6;

  @NonNull
  public final TextView tvR3c1;

  @NonNull
  public final TextView tvR3c2;

  @NonNull
  public final TextView tvR3c3;

  @NonNull
  public final TextView tvR3c4;

  @NonNull
  public final TextView tvR3c5;

  @NonNull
  public final TextView tvR3c6;

  @NonNull
  public final TextView tvRcc1;

  @NonNull
  public final TextView tvRcc2;

  /**
   * This field is a TableLayout even though its name starts with tv. bind assigns the findViewById
   * result to that type, so the view with ID tv_table must be a TableLayout, or bind fails with a
   * ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final TableLayout tvTable;

  @NonNull
  public final TextView tvTips;

  /**
   * Stores the root and the 30 views exactly as passed and does no checks of its own, because bind
   * has already rejected every null lookup.
   */
  private ActivityMachineBinding(@NonNull ConstraintLayout rootView, @NonNull TextView coinTitleTv,
      @NonNull TableRow tableRow1, @NonNull TableRow tableRow2, @NonNull TableRow tableRow3,
      @NonNull TableRow tableRowCenter, @NonNull TextView tvCurrentPriceBtc,
      @NonNull TextView tvCurrentPriceEth, @NonNull TextView tvNotifiction, @NonNull TextView tvR1c1,
      @NonNull TextView tvR1c2, @NonNull TextView tvR1c3, @NonNull TextView tvR1c4,
      @NonNull TextView tvR1c5, @NonNull TextView tvR1c6, @NonNull TextView tvR2c1,
      @NonNull TextView tvR2c2, @NonNull TextView tvR2c3, @NonNull TextView tvR2c4,
      @NonNull TextView tvR2c5, @NonNull TextView tvR2c6, @NonNull TextView tvR3c1,
      @NonNull TextView tvR3c2, @NonNull TextView tvR3c3, @NonNull TextView tvR3c4,
      @NonNull TextView tvR3c5, @NonNull TextView tvR3c6, @NonNull TextView tvRcc1,
      @NonNull TextView tvRcc2, @NonNull TableLayout tvTable, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.coinTitleTv = coinTitleTv;
    this.tableRow1 = tableRow1;
    this.tableRow2 = tableRow2;
    this.tableRow3 = tableRow3;
    this.tableRowCenter = tableRowCenter;
    this.tvCurrentPriceBtc = tvCurrentPriceBtc;
    this.tvCurrentPriceEth = tvCurrentPriceEth;
    this.tvNotifiction = tvNotifiction;
    this.tvR1c1 = tvR1c1;
    this.tvR1c2 = tvR1c2;
    this.tvR1c3 = tvR1c3;
    this.tvR1c4 = tvR1c4;
    this.tvR1c5 = tvR1c5;
    this.tvR1c6 = tvR1c6;
    this.tvR2c1 = tvR2c1;
    this.tvR2c2 = tvR2c2;
    this.tvR2c3 = tvR2c3;
    this.tvR2c4 = tvR2c4;
    this.tvR2c5 = tvR2c5;
    this.tvR2c6 = tvR2c6;
    this.tvR3c1 = tvR3c1;
    this.tvR3c2 = tvR3c2;
    this.tvR3c3 = tvR3c3;
    this.tvR3c4 = tvR3c4;
    this.tvR3c5 = tvR3c5;
    this.tvR3c6 = tvR3c6;
    this.tvRcc1 = tvRcc1;
    this.tvRcc2 = tvRcc2;
    this.tvTable = tvTable;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the root element's layout parameters
   * have no ViewGroup to be resolved against, and the tree is returned unattached.
   */
  @NonNull
  public static ActivityMachineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMachineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout parameters and always passes false for attachToRoot. With
    // true, the inflater would return parent instead of the layout's root, and bind would then
    // search and cast the wrong view; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_machine, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView, so callers
    // must supply a parent whenever they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing view still throws after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all 30 IDs, since findViewById searches rootView itself
   * and its descendants. rootView must be a ConstraintLayout because the final constructor call
   * casts it.
   */
  @NonNull
  public static ActivityMachineBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is not found.
    int id;
    missingId: {
      // The IDs are checked in a fixed order and id is overwritten before each lookup. If both
      // tableRow2 and tv_tips are missing, only tableRow2 is reported.
      id = R.id.coin_title_tv;
      TextView coinTitleTv = rootView.findViewById(id);
      if (coinTitleTv == null) {
        break missingId;
      }

      id = R.id.tableRow1;
      TableRow tableRow1 = rootView.findViewById(id);
      if (tableRow1 == null) {
        break missingId;
      }

      id = R.id.tableRow2;
      TableRow tableRow2 = rootView.findViewById(id);
      if (tableRow2 == null) {
        break missingId;
      }

      id = R.id.tableRow3;
      TableRow tableRow3 = rootView.findViewById(id);
      if (tableRow3 == null) {
        break missingId;
      }

      id = R.id.tableRowCenter;
      TableRow tableRowCenter = rootView.findViewById(id);
      if (tableRowCenter == null) {
        break missingId;
      }

      id = R.id.tv_current_price_btc;
      TextView tvCurrentPriceBtc = rootView.findViewById(id);
      if (tvCurrentPriceBtc == null) {
        break missingId;
      }

      id = R.id.tv_current_price_eth;
      TextView tvCurrentPriceEth = rootView.findViewById(id);
      if (tvCurrentPriceEth == null) {
        break missingId;
      }

      id = R.id.tv_notifiction;
      TextView tvNotifiction = rootView.findViewById(id);
      if (tvNotifiction == null) {
        break missingId;
      }

      id = R.id.tv_r1c1;
      TextView tvR1c1 = rootView.findViewById(id);
      if (tvR1c1 == null) {
        break missingId;
      }

      id = R.id.tv_r1c2;
      TextView tvR1c2 = rootView.findViewById(id);
      if (tvR1c2 == null) {
        break missingId;
      }

      id = R.id.tv_r1c3;
      TextView tvR1c3 = rootView.findViewById(id);
      if (tvR1c3 == null) {
        break missingId;
      }

      id = R.id.tv_r1c4;
      TextView tvR1c4 = rootView.findViewById(id);
      if (tvR1c4 == null) {
        break missingId;
      }

      id = R.id.tv_r1c5;
      TextView tvR1c5 = rootView.findViewById(id);
      if (tvR1c5 == null) {
        break missingId;
      }

      id = R.id.tv_r1c6;
      TextView tvR1c6 = rootView.findViewById(id);
      if (tvR1c6 == null) {
        break missingId;
      }

      id = R.id.tv_r2c1;
      TextView tvR2c1 = rootView.findViewById(id);
      if (tvR2c1 == null) {
        break missingId;
      }

      id = R.id.tv_r2c2;
      TextView tvR2c2 = rootView.findViewById(id);
      if (tvR2c2 == null) {
        break missingId;
      }

      id = R.id.tv_r2c3;
      TextView tvR2c3 = rootView.findViewById(id);
      if (tvR2c3 == null) {
        break missingId;
      }

      id = R.id.tv_r2c4;
      TextView tvR2c4 = rootView.findViewById(id);
      if (tvR2c4 == null) {
        break missingId;
      }

      id = R.id.tv_r2c5;
      TextView tvR2c5 = rootView.findViewById(id);
      if (tvR2c5 == null) {
        break missingId;
      }

      id = R.id.tv_r2c6;
      TextView tvR2c6 = rootView.findViewById(id);
      if (tvR2c6 == null) {
        break missingId;
      }

      id = R.id.tv_r3c1;
      TextView tvR3c1 = rootView.findViewById(id);
      if (tvR3c1 == null) {
        break missingId;
      }

      id = R.id.tv_r3c2;
      TextView tvR3c2 = rootView.findViewById(id);
      if (tvR3c2 == null) {
        break missingId;
      }

      id = R.id.tv_r3c3;
      TextView tvR3c3 = rootView.findViewById(id);
      if (tvR3c3 == null) {
        break missingId;
      }

      id = R.id.tv_r3c4;
      TextView tvR3c4 = rootView.findViewById(id);
      if (tvR3c4 == null) {
        break missingId;
      }

      id = R.id.tv_r3c5;
      TextView tvR3c5 = rootView.findViewById(id);
      if (tvR3c5 == null) {
        break missingId;
      }

      id = R.id.tv_r3c6;
      TextView tvR3c6 = rootView.findViewById(id);
      if (tvR3c6 == null) {
        break missingId;
      }

      id = R.id.tv_rcc1;
      TextView tvRcc1 = rootView.findViewById(id);
      if (tvRcc1 == null) {
        break missingId;
      }

      id = R.id.tv_rcc2;
      TextView tvRcc2 = rootView.findViewById(id);
      if (tvRcc2 == null) {
        break missingId;
      }

      id = R.id.tv_table;
      TableLayout tvTable = rootView.findViewById(id);
      if (tvTable == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // Reached only when all 30 lookups returned views. The cast throws a ClassCastException if
      // the layout's root is some other type.
      return new ActivityMachineBinding((ConstraintLayout) rootView, coinTitleTv, tableRow1,
          tableRow2, tableRow3, tableRowCenter, tvCurrentPriceBtc, tvCurrentPriceEth, tvNotifiction,
          tvR1c1, tvR1c2, tvR1c3, tvR1c4, tvR1c5, tvR1c6, tvR2c1, tvR2c2, tvR2c3, tvR2c4, tvR2c5,
          tvR2c6, tvR3c1, tvR3c2, tvR3c3, tvR3c4, tvR3c5, tvR3c6, tvRcc1, tvRcc2, tvTable, tvTips);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, for example
    // com.cmcc.btcpredictor:id/tv_tips, so the message names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers get no compile-time prompt to handle it. It
    // signals that the layout lacks an ID this class requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
