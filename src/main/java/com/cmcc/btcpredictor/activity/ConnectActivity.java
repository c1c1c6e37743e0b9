/*
 * Shows a contact screen with two links, each offered both as underlined text and as an icon.
 * onCreate wires all four views to clickgroup, passing 0 for the join link and 1 for the service
 * link. Both the icon choice and the URL choice use the same check on the localized settings
 * string, so the images and the web pages they open stay paired.
 */
package com.cmcc.btcpredictor.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.btcpredictor.R;

public class ConnectActivity extends BaseActivity {

    ImageView telegram_IV;
    ImageView service_IV;
    TextView join_tv;
    TextView service_tv;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connect);
        back_textview = (TextView) findViewById(R.id.tv_actbar_left);
        back_textview.setVisibility(View.VISIBLE);


        join_tv = (TextView) findViewById(R.id.join_group);
        service_tv = (TextView) findViewById(R.id.server_tv);
        // This string is compared against the Chinese literal below; when it matches, the Chinese
        // icon and link set is used, and otherwise the alternative set is used.
        final String lString = getString( R.string.settings);
        join_tv.setText(getString( R.string.join_group) );
        service_tv.setText(getString( R.string.service_tv));

        // Underlining the text makes both labels look like links, since they act as tap targets
        // just like the icons.
        join_tv.getPaint().setFlags(Paint. UNDERLINE_TEXT_FLAG );
        service_tv.getPaint().setFlags(Paint. UNDERLINE_TEXT_FLAG );

        join_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickgroup(0);
            }
        });

        service_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickgroup(1);
            }
        });

        telegram_IV = findViewById(R.id.imageView1);
        service_IV = findViewById(R.id.imageView2);

        telegram_IV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickgroup(0);
            }
        });

        service_IV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickgroup(1);
            }
        });


        // This is the same test that clickgroup repeats. If the two copies ever diverge, an icon
        // would open the other set's page.
        if( lString.compareToIgnoreCase("设置")==0){
            telegram_IV.setImageResource(R.drawable.btok);
            service_IV.setImageResource(R.drawable.qqgroup);
        }else{
            telegram_IV.setImageResource(R.drawable.telegram);
            service_IV.setImageResource(R.drawable.twitter);
        }


        back_textview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("xx", "press back");
                ConnectActivity.this.finish();
            }
        });
    }

    /**
     * Maps a link index to a URL and opens it in a browser. With 0 it opens the first link of the
     * current language set; with any other value it opens the second. For example, clickgroup(1)
     * under the Chinese settings string opens the second Chinese URL.
     */
    public void clickgroup(int n) {
        final String lString = getString( R.string.settings);
        String targetUrl="";
        if( lString.compareToIgnoreCase("设置")==0){
            if( n ==0)
                targetUrl = "https://cn-group.example/join";
            else
                targetUrl = "https://cn-chat.example/group";
        }else{
            if( n ==0)
                targetUrl = "https://chat.example/group";
            else
                targetUrl = "https://social.example/profile";
        }
        // ACTION_VIEW on an http(s) Uri lets the system pick a browser to handle the page.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(targetUrl));
        startActivity(intent);//启动浏览器
    }

}
