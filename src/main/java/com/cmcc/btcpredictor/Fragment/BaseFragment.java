/*
 * Base for list pages. A subclass supplies the row strings through getItemStr and adds behaviour
 * in setViewData. This class copies those strings into items and binds them through a
 * MainPagerAdapter to the lv_main list. onAttach must run before onCreate, because the adapter is
 * built from the context that onAttach stores.
 */
package com.cmcc.btcpredictor.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.cmcc.btcpredictor.Fragment.dummy.MainPagerAdapter;
import com.cmcc.btcpredictor.Fragment.dummy.ViewFinder;
import com.cmcc.btcpredictor.R;
import com.cmcc.btcpredictor.entity.UserModel;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseFragment extends Fragment {
    protected Context mContext;
    protected View rootView;
    protected ViewFinder rootViewFinder;
    protected ListView listView;
    protected MainPagerAdapter mainPagerAdapter;
    protected ArrayList<String> items;
    private List<UserModel> fruitList = new ArrayList<>();
    protected abstract String[] getItemStr();
    protected abstract void setViewData();
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainPagerAdapter = new MainPagerAdapter(mContext);
        items = new ArrayList<>();
        for(String str:getItemStr()){
            items.add(str);
        }
    }
    /**
     * Refills items from a fresh getItemStr call and hands the list to the adapter, so the rows
     * follow later changes to the subclass strings.
     */
    protected void updateItems(){
        items.clear();
        for(String str:getItemStr()){
            items.add(str);
        }
        mainPagerAdapter.updateListViewData(items);
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated only once and then cached, so setViewData and addData are not
        // repeated when the view is created again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_main, container, false);
            rootViewFinder = new ViewFinder(rootView);
            listView=(ListView)rootViewFinder.findViewById(R.id.lv_main);
            listView.setAdapter(mainPagerAdapter);
            mainPagerAdapter.addData(items);
            setViewData();
        }
        // A cached view may still sit in its former container, and Android will not add a view
        // that already has a parent, so it is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }
    @Override
    public void onDetach() {
        super.onDetach();
        mContext = null;
    }
}
