package com.cmcc.btcpredictor.Fragment.dummy;

import android.view.View;

/**
 * Looks up child views of one root view, cast to the type the caller expects.
 */
public class ViewFinder {
    private final View mContentView;

    public ViewFinder(View contentView) {
        mContentView = contentView;
    }

    /**
     * Unchecked: a wrong T fails with ClassCastException at the caller's assignment, not here.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return (T) mContentView.findViewById(id);
    }
}
