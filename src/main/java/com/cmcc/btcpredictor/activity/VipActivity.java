/*
 * Shows two underlined links that open registration pages in whichever app handles a view intent.
 * onCreate binds the views, fills their text from string resources and sends taps to clickgroup: 0
 * for join_group and 1 for server_tv. clickgroup picks the URL from that type and from the current
 * language, then starts the intent. The back view closes the screen.
 */
package com.cmcc.btcpredictor.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.cmcc.btcpredictor.R;

public class VipActivity extends BaseActivity {

    TextView join_tv ;
    TextView service_tv ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_vip);
        back_textview = findViewById(R.id.tv_actbar_left);
        back_textview.setVisibility(View.VISIBLE);
        join_tv = findViewById(R.id.join_group);
        service_tv= findViewById(R.id.server_tv);
        join_tv.setText(getString(R.string.join_binannce));
        service_tv.setText(getString(R.string.join_ouyi));
        //设置下划线
        join_tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        service_tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        join_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickgroup(0);
            }
        });

        service_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickgroup(1);
            }
        });


        back_textview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("xx", "press back");
                finish();
            }
        });
    }

    /**
     * Type 0 and type 1 select the two links. Any other value keeps the default set before the
     * branches.
     */
    public void clickgroup(int type){

        String flag = getString(R.string.settings);

        // The localized settings label serves as a language test. It is true only when the
        // resource resolves to the Chinese text, so the Chinese build gets the zh-CN page for type
        // 0 and every other language gets the en page.
        boolean ishere = flag.compareToIgnoreCase("设置") == 0;



        // Type 1 resolves to this same URL in both branches, so only type 0 depends on the
        // language.
        String weburl = "https://www.ouyi.cc/join/0000000" ;
        if (ishere){
            if(type==0){
                weburl = "https://www.binancezh.sh/zh-CN/register?ref=REFERRAL_CODE";
            }else if (type ==1){
                weburl = "https://www.ouyi.cc/join/0000000";
            }
        }else {
            if(type==0){
                weburl = "https://accounts.binancezh.sh/en/register?ref=REFERRAL_CODE";
            }else if (type ==1){
                weburl = "https://www.ouyi.cc/join/0000000";
            }

        }

        // startActivity throws ActivityNotFoundException if no installed app can handle the view
        // intent.
        Intent mIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(weburl));
        startActivity(mIntent);
    }
}
