/*
 * Shows a coin's support and pressure levels for the one-day and four-hour timeframes side by
 * side, polls the current price every five seconds, and raises a notification with sound when a
 * daily level is picked for that price. getBtcData runs from onCreate and again on every onResume:
 * it fetches both records on a worker thread, derives strongBtcMap through
 * StrategyTools.findStrongPoint, and calls drawUI on the UI thread. Each price tick goes from
 * getBtcPrice to DrawPrice to showWarring to showNotifi, reading the daily record last stored in
 * btcDayData. Alert counts and texts live in static collections on Constants, so they outlast any
 * one instance of this activity.
 */
package com.cmcc.btcpredictor.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextPaint;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.cmcc.btcpredictor.R;
import com.cmcc.btcpredictor.noticestyle.StandardNotice;
import com.cmcc.btcpredictor.utils.CommonUtils;
import com.cmcc.btcpredictor.utils.Constants;
import com.cmcc.btcpredictor.utils.NoticeUtil;
import com.cmcc.btcpredictor.utils.OKHttpConnection;
import com.cmcc.btcpredictor.utils.SPUtil;
import com.cmcc.btcpredictor.utils.StrategyTools;
import com.github.fujianlian.klinechart.KLineEntity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MachineActivity extends BaseActivity {

    /**
     * Latest one-day record; it is assigned only on a successful response, so a failed refresh
     * keeps the previous record.
     */
    private Map btcDayData;
    private String coinName1;
    TextView tv_current_price_btc;
    TextView tv_current_price_eth;
    TextView[] row1List;
    TextView[] row2List;
    TextView tv_rcc2;
    TextView tv_title;
    TextView tv_notifiction;
    Context mContext;

    TextView tv_r2c1;
    TextView tv_r2c2;
    TextView tv_r2c3;
    TextView tv_r2c4;
    TextView tv_r2c5;
    TextView tv_r2c6;
    TextView tv_r3c1;
    TextView tv_r3c2;
    TextView tv_r3c3;
    TextView tv_r3c4;
    TextView tv_r3c5;
    TextView tv_r3c6;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_machine);
        mContext = this;
        coinName1 = "btc";
        back_textview = (TextView) findViewById(R.id.tv_actbar_left);
        back_textview.setVisibility(View.VISIBLE);
        tv_title = (TextView) findViewById(R.id.coin_title_tv);
        Intent intent = getIntent();
        if (intent != null && intent.getStringExtra("coinName") != null) {
            coinName1 = intent.getStringExtra("coinName");
            coinName1 = coinName1.toLowerCase();
        }
        // Title shows the coin in upper case, e.g. "eth" becomes "ETH", followed by the machine
        // title string.
        tv_title.setText(coinName1.toUpperCase() + " " + getString(R.string.alpha_machine));


        back_textview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("xx", "press back");
                finish();
            }
        });
        initView();
        getBtcData();
        // The price poll starts one second after creation and repeats every five seconds until
        // onDestroy removes it.
        handler.postDelayed(runnable, 1000);

        // 检查通知权限
        NoticeUtil noticeUtil = new NoticeUtil();
        noticeUtil.getNoticePermission(this);

        right_textview = (TextView) findViewById(R.id.tv_actbar_right);
        right_textview.setVisibility(View.VISIBLE);
        right_textview.setText(getString(R.string.detail));
        right_textview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the detail screen for the same coin.
                Intent productIntent = new Intent(mContext, DetailActivity.class);
                productIntent.putExtra("coinName", coinName1);
                startActivity(productIntent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the levels each time the screen returns to the foreground; on first start this
        // runs right after the call in onCreate, so two fetches go out.
        getBtcData();
    }

    void initView() {
        tv_current_price_btc = (TextView) findViewById(R.id.tv_current_price_btc);
        tv_current_price_eth = (TextView) findViewById(R.id.tv_current_price_eth);
        tv_notifiction = (TextView) findViewById(R.id.tv_notifiction);
        tv_r2c1 = (TextView) findViewById(R.id.tv_r2c1);
        tv_r2c2 = (TextView) findViewById(R.id.tv_r2c2);
        tv_r2c3 = (TextView) findViewById(R.id.tv_r2c3);
        tv_r2c4 = (TextView) findViewById(R.id.tv_r2c4);
        tv_r2c5 = (TextView) findViewById(R.id.tv_r2c5);
        tv_r2c6 = (TextView) findViewById(R.id.tv_r2c6);
        tv_r3c1 = (TextView) findViewById(R.id.tv_r3c1);
        tv_r3c2 = (TextView) findViewById(R.id.tv_r3c2);
        tv_r3c3 = (TextView) findViewById(R.id.tv_r3c3);
        tv_r3c4 = (TextView) findViewById(R.id.tv_r3c4);
        tv_r3c5 = (TextView) findViewById(R.id.tv_r3c5);
        tv_r3c6 = (TextView) findViewById(R.id.tv_r3c6);

        // Index i of the key list goes to row1List[i] for the four-hour value and row2List[i] for
        // the daily one: four-hour values fill columns 1 to 3 and daily values columns 4 to 6 of
        // layout rows 2 and 3. Each array holds six cells, so the key list drawUI walks must not
        // exceed six.
        row1List = new TextView[]{tv_r2c1, tv_r2c2, tv_r2c3, tv_r3c1, tv_r3c2, tv_r3c3};
        row2List = new TextView[]{tv_r2c4, tv_r2c5, tv_r2c6, tv_r3c4, tv_r3c5, tv_r3c6};

        tv_rcc2 = (TextView) findViewById(R.id.tv_rcc2);


    }

    private double btcPrice = 0;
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
        handler.removeCallbacks(runnable);

    }

    private void getBtcPrice() {
        new Thread(new Runnable() {
            @Override
            public void run() {

                // The close of one one-hour candle is the current price; a null or empty result
                // skips this tick.
                List<KLineEntity> btcDatas = OKHttpConnection.getKlineDataBinnace(coinName1, "1hour", 1);
                if (btcDatas != null && btcDatas.size() > 0) {
                    KLineEntity kd = btcDatas.get(0);
                    btcPrice = kd.getClosePrice();

                    DrawPrice();
                }
            }
        }).start();
    }

    /**
     * Result of StrategyTools.findStrongPoint over the four-hour and daily records; drawUI colors
     * a four-hour cell when its key is present here.
     */
    private Map strongBtcMap;
    private Map btc4HourData;

    private void getBtcData() {
        new Thread(new Runnable() {
            @Override
            public void run() {

                // Without a user id neither request is made and drawUI is not reached for this
                // call.
                Double userid = (Double) Constants.gUserInfo.get("id");
                if (userid == null) {
                    return;
                }
                Map<String, String> paramsMap = new HashMap<>();
                String coinName = coinName1;
                paramsMap.put("name", coinName + "usdt");
                String lilu_time = "1day";
                paramsMap.put("time", lilu_time);
                paramsMap.put("userid", "" + userid.intValue());

                paramsMap.put("historydate", "0");

                // The daily and four-hour requests run one after the other on this worker thread,
                // the daily one first.
                Map<String, Object> map = OKHttpConnection.getConnect("http://predictor.example/api/connector/data_fblq_hash", "api/connector/data_fblq_hash", paramsMap);
                if (map != null) {
                    if ("success".compareTo((String) map.get("code")) == 0) {
                        btcDayData = (Map) map.get("data");
                    }
                }

                Map<String, String> paramsMap1 = new HashMap<>();
                paramsMap1.put("name", coinName1 + "usdt");
                String fourhour_time = "4hour";
                paramsMap1.put("time", fourhour_time);
                paramsMap1.put("userid", "" + userid.intValue());

                paramsMap1.put("historydate", "0");

                Map<String, Object> map1 = OKHttpConnection.getConnect("http://predictor.example/api/connector/data_fblq_hash", "api/connector/data_fblq_hash", paramsMap1);
                if (map1 != null) {
                    if ("success".compareTo((String) map1.get("code")) == 0) {
                        btc4HourData = (Map) map1.get("data");
                    }
                }

                // This is called even when a record is still null; drawUI is what checks for
                // missing records.
                strongBtcMap = StrategyTools.findStrongPoint(btc4HourData, btcDayData);

                // drawUI changes views, so it is posted to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        drawUI();
                    }
                });

            }
        }).start();
    }

    void drawUI() {
        // Skips drawing until both records exist and the daily record carries press1, leaving the
        // previous contents on screen.
        if (btc4HourData == null || btcDayData == null) {
            return;
        }
        Double press1 = (Double) btcDayData.get("press1");
        Double support1 = (Double) btcDayData.get("support1");
        if (press1 == null) {
            return;
        }
        // The wave frame is the width between daily press1 and support1, and the zero line is
        // their midpoint. Example: press1 110 and support1 90 give a wave frame of 20 and a zero
        // line of 100.
        double waveFrame = press1 - support1;
        double zeroLine = (press1 + support1) / 2.0;
        String waveFrames = CommonUtils.formatPrice(waveFrame);
        String zeroLines = CommonUtils.formatPrice(zeroLine);
        tv_rcc2.setText(getString(R.string.zero_line) + zeroLines + " " + getString(R.string.wave_frame) + waveFrames);

        int index = 0;
        // Walks the key order of StrategyTools.kKEYFBLQ; index advances once per key, so each key
        // lands at the same position in both rows.
        for (String key : StrategyTools.kKEYFBLQ) {

            String valueStr = CommonUtils.formatPrice(btc4HourData.get(key));
            // Underlines the press1 and support1 cells; setPaintFlags(0) on the others clears
            // every paint flag, removing any underline left by an earlier draw.
            if ("press1".compareTo(key) == 0 || "support1".compareTo(key) == 0) {
                row1List[index].setPaintFlags(TextPaint.UNDERLINE_TEXT_FLAG);
            } else {
                row1List[index].setPaintFlags(0);
            }
            row1List[index].setText(valueStr);

            Object strongValue = strongBtcMap.get(key);

            // Keys present in strongBtcMap are colored by the substring "ress": pressure keys such
            // as "press1" or "mbPress1" go red and all other keys green. Keys absent from the map
            // turn black.
            if (strongValue != null) {
                if (key.contains("ress")) {
                    row1List[index].setTextColor(Color.RED);
                } else {
                    row1List[index].setTextColor(Color.GREEN);
                }
            } else {
                row1List[index].setTextColor(Color.BLACK);
            }
            // The matching daily value goes into the second row without coloring.
            String keyValueStr = CommonUtils.formatPrice(btcDayData.get(key));
            row2List[index].setText(keyValueStr);
            index++;
        }
    }

    void DrawPrice() {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                String pricestr = CommonUtils.formatPrice(btcPrice);
                tv_current_price_btc.setText(coinName1.toUpperCase() + " " + getString(R.string.current_price) + pricestr);

                // Both stored values are split as minutes, e.g. 135 shows as 2 hours 15 minutes.
                long validTime = SPUtil.getValid(0);
                long hour = validTime / 60;
                long minute = validTime % 60;
                String validStr = hour + getString(R.string.hour) + minute + getString(R.string.minute);

                long countTime = SPUtil.getCountdown(0);
                long chour = countTime / 60;
                long cminute = countTime % 60;
                String countStr = chour + getString(R.string.hour) + cminute + getString(R.string.minute);
                tv_current_price_eth.setText(getString(R.string.valide) + ":" + validStr + "," + getString(R.string.countdown) + ":" + countStr);
                // Runs on the UI thread, so showNotifi can update tv_notifiction directly; it uses
                // whatever daily record getBtcData last stored.
                showWarring(coinName1, btcPrice, btcDayData);
            }
        });
    }

    /**
     * 判断当前价格和日线级别的突破时，需要推送通知给用户
     * @param coinName
     * @param curPrice
     * @param dataMap
     */
    public void showWarring(String coinName, double curPrice, Map dataMap){
        // A zero price or no daily record yet leaves nothing to compare against.
        if (0 == curPrice || null == dataMap){
            return;
        }

        // Copies only the Constants.kKEYFBLQ keys that have a value, so findNearest never sees
        // null entries.
        Map<String, Double> dataMapTmp = new HashMap<>();
        for (String key : Constants.kKEYFBLQ){
            Double v = (Double) dataMap.get(key);
            if (null != v){
                dataMapTmp.put(key, v);
            }
        }

        // A null key means no level was chosen and no alert is raised.
        String nearKey = StrategyTools.findNearest(curPrice, dataMapTmp);
        if (null == nearKey){
            return;
        }

        String valueStr = CommonUtils.formatPrice(dataMap.get(nearKey));
        showNotifi(coinName, nearKey, valueStr);

    }

    public void showNotifi(String coinName, String key, String value) {
        String hashKey = coinName + key;
        // Per coin-plus-key counter that caps alerts at two: no count stores 1 and alerts, a count
        // of 1 becomes 2 and alerts, and a count of 2 returns early. Example: the third
        // "btcpress1" alert is dropped.
        Integer shouCount = (Integer) Constants.notifictionCountMap.get(hashKey);
        if (null != shouCount && shouCount > 1) {
            return;
        } else if (null == shouCount) {
            Constants.notifictionCountMap.put(hashKey, 1);
        } else {
            Constants.notifictionCountMap.put(hashKey, 2);
        }

        SimpleDateFormat simpleDateFormatHourMinute = new SimpleDateFormat("HH:mm ");
        String curTimeHM = simpleDateFormatHourMinute.format(new Date(System.currentTimeMillis()));

        // Maps level keys to display labels whose numbering is one ahead of the key, e.g. key
        // "press1" shows R.string.press2 and "mbPress1" shows R.string.press1.
        Map<String, String> vKEYFBLQ = new HashMap<String, String>() {{
            put("mbPress1", getString(R.string.press1));
            put("press1", getString(R.string.press2));
            put("press2", getString(R.string.press3));
            put("t3Press1", getString(R.string.press4));
            put("mbSupport1", getString(R.string.support1));
            put("support1", getString(R.string.support2));
            put("support2", getString(R.string.support3));
            put("t3Support1", getString(R.string.support4));
        }};

        String strVal = curTimeHM + ": " + coinName.toUpperCase() + " " + getString(R.string.retch_day) + " " + vKEYFBLQ.get(key) + " " + value;
        // Every alert text is appended to the shared list, and the whole list is re-rendered below
        // the warning header, newest last.
        Constants.notifctionStrings.add(strVal);

        //配置通知栏
        StandardNotice standardNotice = new StandardNotice();
        // Posts a system notification with the same text.
        standardNotice.sendStandardNotice(this, getString(R.string.title), strVal);
        String warningStr = getString(R.string.day_ponit_warning) + "\n";
        for (Object str : Constants.notifctionStrings){
            warningStr += str + "\n";
        }
        tv_notifiction.setText(warningStr);

        // The sound plays after each alert that gets past the cap.
        playsound();
    }

    void playsound(){
        // A new player per alert, released when the sound ends.
        MediaPlayer mediaPlayer = MediaPlayer.create(this, R.raw.shake_match);
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
        mediaPlayer.start();
    }
}
