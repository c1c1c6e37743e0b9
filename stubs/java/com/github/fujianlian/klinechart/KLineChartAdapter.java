// Stand-in for the K-line chart library, which no registry here serves: the candles a chart shows.
package com.github.fujianlian.klinechart;

import java.util.ArrayList;
import java.util.List;

public class KLineChartAdapter {
    private final List<KLineEntity> datas = new ArrayList<>();
    KLineChartView chartView;

    public void addFooterData(List<KLineEntity> data) {
        datas.addAll(data);
    }

    public void notifyDataSetChanged() {
        if (chartView != null) {
            chartView.postInvalidate();
        }
    }

    public int getCount() {
        return datas.size();
    }

    public KLineEntity getItem(int position) {
        return datas.get(position);
    }
}
