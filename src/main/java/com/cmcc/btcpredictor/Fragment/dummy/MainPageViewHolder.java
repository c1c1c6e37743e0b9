/*
 * Row holder for the item_main_page layout, exposing its title and detail TextViews once
 * BaseViewHolder.inflate has run.
 */
package com.cmcc.btcpredictor.Fragment.dummy;

import android.widget.TextView;

import com.cmcc.btcpredictor.R;

public class MainPageViewHolder extends BaseViewHolder {
    public TextView tvItemTite;
    public TextView tvItemDetail;

    /**
     * Runs from within inflate, after the view finder exists.
     */
    protected void initWidgets() {
        tvItemTite = findViewById(R.id.tv_item_title);
        tvItemDetail = findViewById(R.id.tv_item_detail);
    }

    protected int getItemLayout() {
        return R.layout.item_main_page;
    }

}
