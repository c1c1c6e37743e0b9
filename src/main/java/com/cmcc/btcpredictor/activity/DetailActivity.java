/*
 * Shows daily resistance and support levels for one coin, along with an invite hint and validity
 * and countdown times. onCreate sets up the views, reads the coin name from the Intent, and calls
 * getData. getData fetches the data on a worker thread, stores the response's data map in
 * mDayData, and then calls drawUI. drawUI switches to the UI thread to format mDayData and the
 * SPUtil times into the text views. The user id in Constants.gUserInfo is read in both getData and
 * drawUI.
 */
package com.cmcc.btcpredictor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.btcpredictor.R;
import com.cmcc.btcpredictor.utils.CommonUtils;
import com.cmcc.btcpredictor.utils.Constants;
import com.cmcc.btcpredictor.utils.OKHttpConnection;
import com.cmcc.btcpredictor.utils.SPUtil;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

public class DetailActivity extends BaseActivity {

    Context mContext;
    ImageView imageView;

    TextView tips1;
    TextView tips2;
    TextView pressTextV;
    TextView supportTextV;

    TextView validText2;
    TextView textCoinName;

    /**
     * Written by the worker thread in getData and read by drawUI on the UI thread. It holds the
     * keys mbPress1, press2, mbSupport1 and support2.
     */
    Map mDayData;
    /**
     * Defaults to btc when the Intent carries no coinName extra.
     */
    String coindName = "btc";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        mContext = this;

        imageView = (ImageView)findViewById(R.id.imageView);
        pressTextV = (TextView)findViewById(R.id.pressText);
        supportTextV = (TextView)findViewById(R.id.supportText);
        tips1 = (TextView)findViewById(R.id.tips1);
        tips2 = (TextView)findViewById(R.id.tips2);
        validText2 = (TextView)findViewById(R.id.validText2);
        textCoinName = (TextView) findViewById(R.id.textCoinName);

        back_textview=(TextView)findViewById(R.id.tv_actbar_left);
        back_textview.setVisibility(View.VISIBLE);
        back_textview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("xx","press back");
                DetailActivity.this.finish();
            }
        });

        final String lString = getString( R.string.settings);
        if( lString.compareToIgnoreCase("设置")==0){
            imageView.setImageResource(R.drawable.heikebigcn);
        }else{
            imageView.setImageResource(R.drawable.heikebigeng);
        }

        Intent i = this.getIntent();
        if( i != null && i.getStringExtra("coinName") != null )
            coindName = i.getStringExtra("coinName");

        // The name is lowercased for the request, so "BTC" becomes the pair name "btcusdt", while
        // the label shows it uppercased.
        coindName = coindName.toLowerCase();
        textCoinName.setText(coindName.toUpperCase());

        getData();

    }


    /**
     * Can be called from any thread, because all view updates are posted through runOnUiThread.
     */
    public void drawUI(){
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The weak levels come from the mbPress1 and mbSupport1 keys, and the strong
                // levels from press2 and support2, each formatted by CommonUtils.formatPrice.
                pressTextV.setText(getString(R.string.weak_resistant)+" "+ CommonUtils.formatPrice(mDayData.get("mbPress1"))
                        + "," + getString(R.string.strong_resistant)+" "+CommonUtils.formatPrice(mDayData.get("press2")));


                supportTextV.setText(getString(R.string.weak_support)+" "+CommonUtils.formatPrice(mDayData.get("mbSupport1"))
                        + "," + getString(R.string.strong_support)+" "+CommonUtils.formatPrice(mDayData.get("support2")));


                tips1.setText(getString(R.string.scan_download));
                // Gson-style maps hold numbers as Double, so the id is cast and then shown as an
                // int.
                Double userId = (Double) Constants.gUserInfo.get("id");
                tips2.setText(getString(R.string.write_invite_code)+ userId.intValue() + getString(R.string.reward_3_day));

                SimpleDateFormat format;
                final String lString = getString( R.string.settings);
                if( lString.compareToIgnoreCase("设置")==0){
                    format = new SimpleDateFormat("M月d日");
                }else{
                    format = new SimpleDateFormat("MM/dd");
                }

                // The value is split as minutes into hours and remainder, so 125 becomes 2 hours
                // and 5 minutes; the countdown below is split the same way.
                long time = SPUtil.getValid(1);
                long hour = time/60;
                long minu = time%60;
                String validTime = hour+getString(R.string.hour)+minu+getString(R.string.minute);

                time = SPUtil.getCountdown(1);
                hour = time/60;
                minu = time%60;
                String countDown = hour+getString(R.string.hour)+minu+getString(R.string.minute);

                validText2.setText(""+getString(R.string.valide)+":"+validTime+","+getString(R.string.countdown)+":"+countDown);
            }
        });
    }

    /**
     * Performs the network request off the main thread. It does nothing when no user id is loaded,
     * or when the response is null or its code is not "success".
     */
    private void getData(){
        final DetailActivity that = this;
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                String url;
                String params;
                Double userId = (Double) Constants.gUserInfo.get("id");
                if( userId == null) return;
                url = "https://api.example/api/connector/data_fblq_hash";
                params = "api/connector/data_fblq_hash";

                Map<String,String> parameMap = new HashMap<String,String>();
                parameMap.put("name",coindName+"usdt");
                // Asks for daily data, with historydate 0.
                parameMap.put("time","1day");
                parameMap.put("userid",userId.intValue()+"");
                parameMap.put("historydate","0");
                Map m = OKHttpConnection.getConnect(url,params,parameMap) ;
                if( m==null || "success".compareTo((String)m.get("code")) != 0 )
                    return;
                mDayData = (Map)m.get("data");

                // drawUI is reached only after mDayData has been set, which keeps its map lookups
                // from running against an unset field.
                that.drawUI();
            }
        });
        t.start();
    }
}
