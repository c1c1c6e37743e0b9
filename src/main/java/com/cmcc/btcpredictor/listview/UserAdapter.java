/*
 * Fills each list row from one UserModel: an image resource, the image name and a detail text. A
 * new row is inflated from the layout resource passed to the constructor. Its three child views
 * are looked up once and stored in a ViewHolder kept as the row's tag. A recycled row gets that
 * holder back from its tag, so the lookups are skipped.
 */
package com.cmcc.btcpredictor.listview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.cmcc.btcpredictor.R;
import com.cmcc.btcpredictor.entity.UserModel;

import java.util.List;

/**
 * Rows of icon, name and detail, one UserModel each, in the given row layout.
 */
public class UserAdapter extends ArrayAdapter<UserModel> {
    private final int resourceId;

    public UserAdapter(Context context, int textViewResourceId, List<UserModel> objects) {
        super(context, textViewResourceId, objects);
        resourceId = textViewResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UserModel user = getItem(position);
        View view;
        ViewHolder viewHolder;
        if (convertView == null) {
            // The parent is passed so the layout's own parameters apply, and attachToRoot is false
            // because the ListView adds the row itself.
            view = LayoutInflater.from(getContext()).inflate(resourceId, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.ivImage = view.findViewById(R.id.ivImage);
            viewHolder.tvName = view.findViewById(R.id.tvName);
            viewHolder.tvDetail = view.findViewById(R.id.tvDetail);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        }
        // All three views are set on every call because a recycled row still shows the item it
        // last displayed.
        viewHolder.ivImage.setImageResource(user.getImageId());
        viewHolder.tvName.setText(user.getImageName());
        viewHolder.tvDetail.setText(user.getDetail());
        return view;
    }
}
