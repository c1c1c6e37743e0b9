/*
 * Shows a one-hour candlestick chart for one coin, with four predictor levels drawn as its
 * moving-average lines, and a current-price label polled every five seconds. onCreate takes the
 * coin from the "coinName" extra (lowercased, default "btc"), attaches the adapter, and then
 * starts initData and the poll. initData runs on a background thread: it loads 128 candles, fills
 * predictorDatalist through fillPredictor, and pads flat placeholder candles up to hour 16. It
 * then copies each candle's matching levels into its MA fields and hands the list to the adapter
 * on the UI thread. The poll runs until onDestroy removes it.
 */
package com.cmcc.btcpredictor.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.cmcc.btcpredictor.R;
import com.cmcc.btcpredictor.utils.CommonUtils;
import com.cmcc.btcpredictor.utils.Constants;
import com.cmcc.btcpredictor.utils.OKHttpConnection;
import com.github.fujianlian.klinechart.DataHelper;
import com.github.fujianlian.klinechart.KLineChartAdapter;
import com.github.fujianlian.klinechart.KLineChartView;
import com.github.fujianlian.klinechart.KLineEntity;
import com.github.fujianlian.klinechart.draw.Status;
import com.github.fujianlian.klinechart.formatter.DateFormatter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KlinePredictorActivity extends BaseActivity {
    KLineChartView kLineChartView;
    TextView currentPrice;
    Context mContext;
    /**
     * Latest close, written by getBtcPrice's worker thread and read inside DrawPrice's UI-thread
     * runnable; it stays 0 until the first fetch succeeds.
     */
    private double btcPrice = 0;

    List<KLineEntity> datas = new ArrayList<>();
    List<KLineEntity> datasBtc = new ArrayList<>();

    private String coinName1 = "btc";
    private int mainIndex = 0; //是否显示主图指标
    private int subIndex = -1; //是否显示副图指标
    private boolean isBollOn = false;
    TextView bollText;
    TextView macdText;

    /**
     * Predictor records keyed by the "MM-dd" form of their createDate. fillPredictor writes to it
     * and initData's merge loop looks up each candle's Date here, so only candles whose Date has
     * that same form can match. A later record for the same day replaces an earlier one.
     */
    Map<String, Map> predictorDatalist = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_kline_predictor);
        bollText = (TextView) findViewById(R.id.bollText);
        currentPrice = (TextView) findViewById(R.id.currentPrice);
        back_textview = (TextView) findViewById(R.id.tv_actbar_left);
        back_textview.setVisibility(View.VISIBLE);
        back_textview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("xx", "press back");
                finish();
            }
        });

        right_textview = (TextView) findViewById(R.id.tv_actbar_right);
        right_textview.setVisibility(View.VISIBLE);
        right_textview.setText(getString(R.string.getHelp));
        right_textview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the help screen with helpIndex "kline", the one value ReadmeActivity maps
                // to the chart help text.
                Intent productIntent = new Intent(mContext, ReadmeActivity.class);
                productIntent.putExtra("helpIndex", "kline");
                startActivity(productIntent);
            }
        });

        Intent intent = getIntent();
        if (intent != null && intent.getStringExtra("coinName") != null) {
            coinName1 = intent.getStringExtra("coinName");
            coinName1 = coinName1.toLowerCase();
        }
        kLineChartView = (KLineChartView) findViewById(R.id.kLineChartView);
        kLineChartView.setAdapter(adapter);
        kLineChartView.setDateTimeFormatter(new DateFormatter());
        kLineChartView.setGridRows(4);
        kLineChartView.setGridColumns(4);

        initData();
        initListener();
        // The first price fetch comes after one second; the runnable then reschedules itself every
        // five seconds.
        handler.postDelayed(runnable, 1000);

    }

    /**
     * Field initializers run when the activity is constructed, so this adapter already exists when
     * onCreate attaches it to the chart.
     */
    KLineChartAdapter adapter = new KLineChartAdapter();

    /**
     * Created during construction on the main thread, so posted runnables run there; each tick
     * only starts a worker thread, which keeps the network call off the main thread.
     */
    private Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        public void run() {
            getBtcPrice();
            handler.postDelayed(this, 5000);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the repeating price poll; without this the runnable would keep rescheduling itself
        // after the activity is gone.
        handler.removeCallbacks(runnable);

    }

    private void initData() {
        // Puts the chart into its loading state, which refreshEnd ends on the UI thread; if no
        // candles arrive, the chart stays in it.
        kLineChartView.justShowLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {

                // Replaces datas with the list getKlineDataBinnace returns for 128 one-hour
                // candles. getPredictorData then runs on this same thread before the empty check,
                // so the four predictor requests go out even when the candle fetch fails.
                datas = OKHttpConnection.getKlineDataBinnace(coinName1, "1hour", 128);
                getPredictorData();
                if (datas == null || datas.size() == 0) {
                    return;
                }
                // Indicators are calculated before the padding below, so the placeholder candles
                // are left out of that computation; any MA fields it sets are then overwritten by
                // the merge loop.
                DataHelper.calculate(datas);
                KLineEntity lastKLine = datas.get(datas.size() - 1);
                int lastHour = lastKLine.hour;

                // Pads the chart to hour 16 with placeholder candles flagged isFake, each dated
                // like the last candle, with open, high, low and close all equal to its close.
                // Example: a last candle at hour 13 closing at 100 adds hours 14, 15 and 16, three
                // candles at 100; a last hour of 16 or later adds none.
                if (lastHour < 16) {
                    for (int i = lastHour + 1; i <= 16; i++) {
                        KLineEntity pkline = new KLineEntity();
                        pkline.Date = lastKLine.Date;
                        pkline.hour = i;
                        pkline.isFake = true;
                        float close = lastKLine.getClosePrice();
                        pkline.Low = close;
                        pkline.High = close;
                        pkline.Close = close;
                        pkline.Open = close;
                        datas.add(pkline);
                    }
                }
                // Copies predictor levels onto every candle, placeholders included; placeholders
                // share the last candle's Date, so they get that day's levels and the lines extend
                // to hour 16.
                for (int index = 0; index < datas.size(); index ++){
                    KLineEntity kLineEntity = datas.get(index);
                    Map dataMap = predictorDatalist.get(kLineEntity.Date);
                    // Candles with no predictor record for their date, or a record without
                    // "press2", get zero for all four levels.
                    if (dataMap == null || dataMap.get("press2") == null){
                        kLineEntity.MA5Price = 0;
                        kLineEntity.MA10Price = 0;
                        kLineEntity.MA30Price = 0;
                        kLineEntity.MA60Price = 0;
                    }else {
                        // The other three keys are read unchecked and a missing one throws on
                        // unboxing.
                        kLineEntity.MA5Price = ((Double) dataMap.get("press2")).floatValue();
                        kLineEntity.MA10Price = ((Double) dataMap.get("mbPress1")).floatValue();
                        kLineEntity.MA30Price = ((Double) dataMap.get("mbSupport1")).floatValue();
                        kLineEntity.MA60Price = ((Double) dataMap.get("support2")).floatValue();
                    }
                }
                // Adapter and view updates are posted to the UI thread, since this code runs on
                // the worker thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter.addFooterData(datas);
                        adapter.notifyDataSetChanged();
                        kLineChartView.startAnimation();
                        kLineChartView.refreshEnd();
                        // MA mode draws the four MA fields, so the predictor levels appear as the
                        // chart's lines.
                        kLineChartView.changeMainDrawType(Status.MA);
                    }
                });
            }
        }).start();

    }



    private void initListener() {
        bollText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the main overlay: any mainIndex other than 1 turns BOLL on, and 1
                // switches back to MA. Starting from 0, taps go 0 to 1 (BOLL), 1 to -1 (MA), then
                // -1 to 1 (BOLL).
                if (mainIndex != 1) {
                    kLineChartView.hideSelectData();
                    mainIndex = 1;
                    bollText.setTextColor(Color.parseColor("#eeb350"));
                    kLineChartView.changeMainDrawType(Status.BOLL);
                } else {
                    kLineChartView.hideSelectData();
                    mainIndex = -1;
                    bollText.setTextColor(Color.WHITE);
                    kLineChartView.changeMainDrawType(Status.MA);
                }
            }
        });

        kLineChartView.hideSelectData();
        kLineChartView.setChildDraw(0);

    }

    private void getBtcPrice() {
        new Thread(new Runnable() {
            @Override
            public void run() {

                // Fetches a single one-hour candle and takes its close as the current price; on a
                // null or empty result the label keeps its last value.
                List<KLineEntity> btcDatas = OKHttpConnection.getKlineDataBinnace(coinName1, "1hour", 1);
                if (btcDatas != null && btcDatas.size() > 0) {
                    KLineEntity kd = btcDatas.get(0);
                    btcPrice = kd.getClosePrice();

                    DrawPrice();
                }
            }
        }).start();

    }

    private void getPredictorData() {
        // Requests historydate 0, -1, -2 and -3 in turn, each a synchronous request on the
        // caller's thread, giving up to four days of levels.
        fillPredictor("0");
        fillPredictor("-1");
        fillPredictor("-2");
        fillPredictor("-3");
    }

    void DrawPrice() {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                String pricestr = CommonUtils.formatPrice(btcPrice);
                currentPrice.setText(coinName1.toUpperCase() + " " + getString(R.string.current_price) + pricestr);
            }
        });
    }


    private void fillPredictor(String hisindex) {

        // Without a user id in Constants.gUserInfo no request is made, this day has no levels, and
        // its candles get zeros in initData.
        Double userid = (Double) Constants.gUserInfo.get("id");
        if (userid == null) {
            return;
        }
        Map<String, String> paramsMap = new HashMap<>();
        String coinName = coinName1.toLowerCase();
        // Request parameters: coin plus "usdt" as the pair name, the daily timeframe, the integer
        // user id and the day offset.
        paramsMap.put("name", coinName + "usdt");
        paramsMap.put("time", "1day");
        paramsMap.put("userid", "" + userid.intValue());

        paramsMap.put("historydate", hisindex);

        SimpleDateFormat simpleDateFormatHourMinute = new SimpleDateFormat("MM-dd");
        Map<String, Object> map = OKHttpConnection.getConnect("http://predictor.example/api/connector/data_fblq_hash", "api/connector/data_fblq_hash", paramsMap);
        if (map != null) {
            // Only a "success" code stores a record; a null map leaves predictorDatalist unchanged
            // for this day.
            if ("success".compareTo((String) map.get("code")) == 0) {
                Map dataMap = (Map) map.get("data");
                Double date = (Double) dataMap.get("createDate");
                // createDate arrives as epoch milliseconds in a Double and becomes an "MM-dd" key
                // in the device's default time zone.
                String dateStr = simpleDateFormatHourMinute.format(new Date(date.longValue()));
                // The formatted day is also written back into the record under "Date".
                dataMap.put("Date", dateStr);
                predictorDatalist.put(dateStr, dataMap);
            }
        }
    }
}
