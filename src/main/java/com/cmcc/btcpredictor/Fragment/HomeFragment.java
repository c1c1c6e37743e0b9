/*
 * Home list page: shows Constants.itemsStr through BaseFragment and opens DetailActivity for a
 * tapped row, passing that row's string as coinName.
 */
package com.cmcc.btcpredictor.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.Nullable;

import com.cmcc.btcpredictor.activity.DetailActivity;
import com.cmcc.btcpredictor.utils.Constants;

public class HomeFragment extends BaseFragment{
    // Set at construction, because BaseFragment.onCreate already reads it through getItemStr()
    String[] itemsStr= Constants.itemsStr;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String[] getItemStr() {
        return itemsStr;
    }

    @Override
    protected void setViewData() {
        // position is used as an index into itemsStr, the array BaseFragment copied into items in
        // order. This relies on the list showing the rows in that order, so row n maps to
        // itemsStr[n].
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent(mContext,DetailActivity.class);
                intent.putExtra("coinName",itemsStr[position]);
                startActivity(intent);
            }
        });
    }
}
