/*
 * Adapter for comma-separated strings that creates a MainPageViewHolder per row and splits each
 * item into its title and detail text.
 */
package com.cmcc.btcpredictor.Fragment.dummy;

import android.content.Context;
import android.view.View;

public class MainPagerAdapter extends CommonAdapter<String, MainPageViewHolder> {
    public MainPagerAdapter(Context cxt) {
        super(cxt);
    }

    @Override
    protected MainPageViewHolder createViewHolder() {
        return new MainPageViewHolder();
    }

    @Override
    protected void setItemData(int position, MainPageViewHolder holder, View generatedView) {
        // For example, "BTC,price" gives the title "BTC" and the detail "price". "BTC" alone shows
        // an empty detail. "a,b,c" gives three parts, so only "a" is shown and the detail is
        // cleared.
        String[] strings = mDataSet.get(position).split(",");
        holder.tvItemTite.setText(strings[0]);
        if(strings.length==2){
            holder.tvItemDetail.setText(strings[1]);
        }else{
            holder.tvItemDetail.setText("");
        }

    }
}
