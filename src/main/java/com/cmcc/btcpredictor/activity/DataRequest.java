/*
 * Supplies candlestick entries for the chart library from a bundled JSON asset. The asset is
 * parsed once with Gson, passed through DataHelper.calculate, and cached in a static field for the
 * life of the process. getData then returns windows counted backwards from the newest end of that
 * cached list.
 */
package com.cmcc.btcpredictor.activity;

import android.content.Context;

import com.github.fujianlian.klinechart.DataHelper;
import com.github.fujianlian.klinechart.KLineEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class DataRequest {

    /**
     * 获取assert文件里面的数据
     *
     * @return
     */
    public static String getStringFromAssert(Context ctx, String fileName) {
        // The buffer is sized from available() and read in one call; any exception is printed and
        // the method falls through to return an empty string.
        try (InputStream is = ctx.getResources().getAssets().open(fileName)) {
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            return new String(buffer, 0, size, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * Process-wide cache shared by getALL and getData; it stays null until the first load.
     */
    private static List<KLineEntity> datas;

    /**
     * 读取全部数据
     *
     * @return
     */
    public static List<KLineEntity> getALL(Context ctx) {
        // Parsing and calculating happen only on the first call, and later calls return the same
        // list instance.
        if (datas == null) {
            List<KLineEntity> list = new Gson().fromJson(getStringFromAssert(ctx, "ibm.json"),
                    new TypeToken<List<KLineEntity>>() {}.getType());

            DataHelper.calculate(list);
            datas = list;
        }
        return datas;
    }

    /**
     * 获取指定范围的数据
     *
     * @param start
     * @param count
     * @return
     */
    public static List<KLineEntity> getData(Context ctx, int start, int count) {
        List<KLineEntity> data = getALL(ctx);
        List<KLineEntity> result = new ArrayList<>();
        // Offsets count from the end of the list: with 100 entries, start 10 and count 20 give
        // indices 70 to 89; with start 90 and count 20, the lower bound is clamped to 0, giving
        // indices 0 to 9.
        int startCorrect = Math.max(0, data.size() - start - count);
        int endCorrect = Math.min(data.size(), data.size() - start);
        for (int i = startCorrect; i < endCorrect; i++) {
            result.add(data.get(i));
        }
        return result;
    }

}
