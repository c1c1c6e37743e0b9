/*
 * Contract for objects that build a View for a parent, which BaseViewHolder implements.
 */
package com.cmcc.btcpredictor.Fragment.dummy;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public interface ViewParser {
    View inflate(Context cxt, ViewGroup parent, boolean restore);
}
