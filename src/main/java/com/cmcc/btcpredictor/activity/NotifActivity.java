/*
 * Test screen that checks notification permission when created, and on send posts a notification
 * titled "title" with text "content" through StandardNotice and plays the shake_match sound.
 */
package com.cmcc.btcpredictor.activity;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.cmcc.btcpredictor.R;
import com.cmcc.btcpredictor.noticestyle.StandardNotice;
import com.cmcc.btcpredictor.utils.NoticeUtil;

public class NotifActivity extends Activity {

    private EditText title;
    private EditText shorttitle;
    private EditText content;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notif);

        shorttitle = (EditText) findViewById(R.id.shorttitle);
        title = (EditText) findViewById(R.id.title);
        content = (EditText) findViewById(R.id.content);

        NoticeUtil noticeUtil = new NoticeUtil();
        noticeUtil.getNoticePermission(this);
    }

    /**
     * The public void method taking a View has the signature a layout android:onClick handler
     * needs.
     */
    public void send(View view ) {
        showNotifi();
    }

    //显示通知
    public void showNotifi() {
        //配置通知栏
        StandardNotice standardNotice = new StandardNotice();
        standardNotice.sendStandardNotice(this, "title", "content");

        // Each press creates its own player and frees it in the completion listener once playback
        // ends.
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
