/*
 * Base for list-row holders. inflate loads the subclass's layout, tags the row view with this
 * holder, wraps it in a ViewFinder and only then calls initWidgets. Subclasses can therefore look
 * up their child views only from initWidgets onward.
 */
package com.cmcc.btcpredictor.Fragment.dummy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseViewHolder implements ViewParser {
    public View itemView;
    protected ViewFinder mViewFinder;
    protected Context mContext;

    protected abstract int getItemLayout();

    protected abstract void initWidgets();

    @Override
    public final View inflate(Context context, ViewGroup parent, boolean restore) {
        mContext = context;
        itemView = LayoutInflater.from(context).inflate(getItemLayout(), parent, restore);
        // Storing the holder as the tag lets whoever holds the row view recover its holder later.
        itemView.setTag(this);
        mViewFinder = new ViewFinder(itemView);
        initWidgets();
        return itemView;
    }

    /**
     * Valid only after inflate, because mViewFinder is null until then.
     */
    public <T extends View> T findViewById(int id) {
        return mViewFinder.findViewById(id);
    }
}
