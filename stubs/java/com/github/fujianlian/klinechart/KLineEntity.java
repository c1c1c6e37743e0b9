// Stand-in for the K-line chart library, which no registry here serves: one candle with the
// values the chart draws.
package com.github.fujianlian.klinechart;

public class KLineEntity {
    public String Date;
    public int hour;
    public boolean isFake;
    public float Open;
    public float High;
    public float Low;
    public float Close;
    public float MA5Price;
    public float MA10Price;
    public float MA30Price;
    public float MA60Price;
    /** Bollinger bands: upper, middle and lower. */
    public float up;
    public float mb;
    public float dn;

    public float getClosePrice() {
        return Close;
    }
}
