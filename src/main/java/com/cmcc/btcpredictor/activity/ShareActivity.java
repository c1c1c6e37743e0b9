/*
 * Shows the user's invite text and a back control. onCreate reads the value stored under "id" in
 * the shared Constants.gUserInfo map and writes it as a whole number between two string resources.
 * A tap on the back view closes the screen.
 */
package com.cmcc.btcpredictor.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.cmcc.btcpredictor.R;
import com.cmcc.btcpredictor.utils.Constants;

public class ShareActivity extends BaseActivity {



    TextView validText3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);



        setContentView(R.layout.activity_share);


        validText3 = findViewById(R.id.validText3);
        // The cast needs the map entry to be a Double, and the line after it needs the entry to be
        // non-null. intValue() drops the fraction, so a stored 1234.0 is shown as 1234.
        Double id = (Double) Constants.gUserInfo.get("id");
        validText3.setText(getString(R.string.write_invite_code) + id.intValue()  + getString(R.string.reward_3_day));

        back_textview = findViewById(R.id.tv_actbar_left);
        back_textview.setVisibility(View.VISIBLE);
        back_textview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("xx", "press back");
                finish();
            }
        });
    }
}
