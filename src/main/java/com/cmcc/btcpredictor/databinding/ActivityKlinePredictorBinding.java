/*
 * Gives typed references to the views of the activity_kline_predictor layout: three text views, a
 * KLineChartView chart and two plain views. inflate builds the view hierarchy, optionally attaches
 * it to a parent, and hands the root to bind. bind resolves each required id in a fixed order and
 * either returns a fully populated binding or throws an exception that names the first missing id.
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
import com.github.fujianlian.klinechart.KLineChartView;

public final class ActivityKlinePredictorBinding implements ViewBinding {
  /**
   * Unlike the other layouts here, the root is a RelativeLayout, and bind casts the supplied view
   * to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bollText;

  @NonNull
  public final TextView currentPrice;

  @NonNull
  public final KLineChartView kLineChartView;

  @NonNull
  public final TextView text1;

  /**
   * view1 and view2 are typed as plain View, so any widget with those ids satisfies the lookup.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  private ActivityKlinePredictorBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bollText, @NonNull TextView currentPrice,
      @NonNull KLineChartView kLineChartView, @NonNull TextView text1, @NonNull View view1,
      @NonNull View view2) {
    this.rootView = rootView;
    this.bollText = bollText;
    this.currentPrice = currentPrice;
    this.kLineChartView = kLineChartView;
    this.text1 = text1;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKlinePredictorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKlinePredictorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added only when attachToParent is true, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_kline_predictor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKlinePredictorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks run from bollText to view2. The first null lookup ends the block, and the later ids
    // are never looked up.
    missingId: {
      id = R.id.bollText;
      TextView bollText = rootView.findViewById(id);
      if (bollText == null) {
        break missingId;
      }

      id = R.id.currentPrice;
      TextView currentPrice = rootView.findViewById(id);
      if (currentPrice == null) {
        break missingId;
      }

      id = R.id.kLineChartView;
      KLineChartView kLineChartView = rootView.findViewById(id);
      if (kLineChartView == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed, so every constructor argument is non-null.
      return new ActivityKlinePredictorBinding((RelativeLayout) rootView, bollText, currentPrice,
          kLineChartView, text1, view1, view2);
    }
    // The int id is resolved to its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
