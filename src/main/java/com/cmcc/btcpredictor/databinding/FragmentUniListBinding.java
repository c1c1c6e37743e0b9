/*
 * Ties the fragment_uni_list layout to a typed reference for its lv_main list. inflate builds the
 * tree and passes it to bind. bind finds the list inside the root and returns a holder for both,
 * or throws a NullPointerException carrying the list's resource name.
 */
package com.cmcc.btcpredictor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cmcc.btcpredictor.R;

public final class FragmentUniListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvMain;

  private FragmentUniListBinding(@NonNull LinearLayout rootView, @NonNull ListView lvMain) {
    this.rootView = rootView;
    this.lvMain = lvMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUniListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUniListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent for layout params but never attaches; a true attachToParent
    // with a null parent reaches addView on null.
    View root = inflater.inflate(R.layout.fragment_uni_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUniListBinding bind(@NonNull View rootView) {
    // Breaks out with the resource name of the missing view.
    String missingId;
    missingId: {
      ListView lvMain = rootView.findViewById(R.id.lv_main);
      if (lvMain == null) {
        // The name is looked up only on failure, so a successful bind never reads the resource
        // table.
        missingId = rootView.getResources().getResourceName(R.id.lv_main);
        break missingId;
      }
      return new FragmentUniListBinding((LinearLayout) rootView, lvMain);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
