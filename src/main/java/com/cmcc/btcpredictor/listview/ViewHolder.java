/*
 * Caches a list row's image and two text views for reuse.
 */
package com.cmcc.btcpredictor.listview;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * ListView优化类
 */

class ViewHolder {
    ImageView ivImage;
    TextView tvName;
    TextView tvDetail;
}
