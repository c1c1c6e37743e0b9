// Stand-in for the K-line chart library, which no registry here serves: computes the indicators
// that the chart draws.
package com.github.fujianlian.klinechart;

import java.util.List;

public class DataHelper {

    /** Fills MA5/10/30/60 and the 20-candle Bollinger bands (2 deviations) of every candle. */
    public static void calculate(List<KLineEntity> datas) {
        if (datas == null) {
            return;
        }
        for (int i = 0; i < datas.size(); i++) {
            KLineEntity point = datas.get(i);
            point.MA5Price = average(datas, i, 5);
            point.MA10Price = average(datas, i, 10);
            point.MA30Price = average(datas, i, 30);
            point.MA60Price = average(datas, i, 60);
            float mb = average(datas, i, 20);
            int from = Math.max(0, i - 19);
            double sum = 0;
            for (int j = from; j <= i; j++) {
                double d = datas.get(j).getClosePrice() - mb;
                sum += d * d;
            }
            float md = (float) Math.sqrt(sum / (i - from + 1));
            point.mb = mb;
            point.up = mb + 2 * md;
            point.dn = mb - 2 * md;
        }
    }

    /** The mean close of the last n candles up to index i, or of all of them while fewer exist. */
    private static float average(List<KLineEntity> datas, int i, int n) {
        int from = Math.max(0, i - n + 1);
        double sum = 0;
        for (int j = from; j <= i; j++) {
            sum += datas.get(j).getClosePrice();
        }
        return (float) (sum / (i - from + 1));
    }
}
