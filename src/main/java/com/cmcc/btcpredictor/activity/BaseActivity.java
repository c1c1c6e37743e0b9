/*
 * Base activity for the app's screens; it holds package-private title-bar text views, such as the
 * back button, that subclasses look up and wire themselves.
 */
package com.cmcc.btcpredictor.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public  class BaseActivity extends AppCompatActivity {


    TextView tv_title;
    TextView right_textview;
    TextView back_textview;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
