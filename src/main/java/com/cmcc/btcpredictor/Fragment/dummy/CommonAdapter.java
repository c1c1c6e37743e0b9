/*
 * Backs a list view with an in-memory item list and leaves two steps to subclasses: making a
 * holder and filling one row. addData appends items and updateListViewData replaces them, and both
 * then tell the list to redraw. getView asks for a new holder only when the list offers no
 * recycled row.
 */
package com.cmcc.btcpredictor.Fragment.dummy;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter whose rows are made by a BaseViewHolder: a new row is inflated through the holder,
 * a recycled row hands its holder back through its tag.
 */
public abstract class CommonAdapter<T, VH extends BaseViewHolder> extends BaseAdapter {
    protected Context mContext;
    /**
     * Starts empty, so getCount is 0 until data is added. Passing a null list to addData throws
     * NullPointerException from addAll.
     */
    protected List<T> mDataSet = new ArrayList<>();

    public CommonAdapter(Context cxt) {
        mContext = cxt;
    }

    protected abstract VH createViewHolder();

    protected abstract void setItemData(int position, VH holder, View generatedView);

    public void addData(List<T> data) {
        mDataSet.addAll(data);
        // Without this call the list keeps its old count and rows until something else makes it
        // redraw.
        notifyDataSetChanged();
    }

    public void updateListViewData(List<T> data) {
        // Clearing first and then reusing addData means a replace causes one notification, not
        // two.
        mDataSet.clear();
        addData(data);
    }

    @Override
    public int getCount() {
        return mDataSet.size();
    }

    @Override
    public T getItem(int position) {
        return mDataSet.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is only the position, so the same item gets a new id when items before it are
        // added or removed.
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        VH holder;
        if (convertView == null) {
            holder = createViewHolder();
            convertView = holder.inflate(mContext, parent, false);
        } else {
            holder = (VH) convertView.getTag();
        }
        // This runs for new and recycled rows alike, so setItemData must set every view it uses.
        // Otherwise a recycled row keeps the previous item's values.
        setItemData(position, holder, convertView);
        return convertView;
    }
}
