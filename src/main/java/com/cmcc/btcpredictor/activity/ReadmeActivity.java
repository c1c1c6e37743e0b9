/*
 * Shows a help screen whose text is chosen by the "helpIndex" extra, which defaults to "readme",
 * with a back button that finishes the screen.
 */
package com.cmcc.btcpredictor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.cmcc.btcpredictor.R;

public class ReadmeActivity extends BaseActivity {
    TextView tips_text ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_readme);

        back_textview = (TextView) findViewById(R.id.tv_actbar_left);
        back_textview.setVisibility(View.VISIBLE);
        back_textview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("xx", "press back");
                finish();
            }
        });
        tips_text = (TextView) findViewById(R.id.tips_text);

        String helpIndex = "readme";
        Intent intent = getIntent();
        if (intent != null && intent.getStringExtra("helpIndex") != null) {
            helpIndex = intent.getStringExtra("helpIndex");
        }
        if (helpIndex.compareTo("readme") == 0) {//默认都是readme界面下
        }
        // Only "kline", which the chart screen's help button sends, replaces the text with the
        // chart help; any other value keeps the text the layout sets.
        if (helpIndex.equals("kline")) {
            tips_text.setText(getString(R.string.klineHelp));
        }

    }

}
