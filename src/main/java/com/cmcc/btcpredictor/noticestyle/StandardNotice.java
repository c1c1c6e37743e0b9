/*
 * Posts a single notification on a default-importance channel, which is registered first on API 26
 * and above; tapping it opens MachineActivity. The small icon is picked by API level, a
 * raw-resource sound is attached, and each post gets a random id so earlier notices stay visible.
 */
package com.cmcc.btcpredictor.noticestyle;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.cmcc.btcpredictor.R;
import com.cmcc.btcpredictor.activity.MachineActivity;

public class StandardNotice {
    private String channel_name = "标准渠道"; // 尽量写短一些（最好5个字以内），因为这个文字会在通知界面被显示在某个地方
    private String channel_description = "标准渠道描述";
    private  String CHANNEL_ID = "my_channel_standard";
    /**
     * Each send overwrites this with a random id before it is used.
     */
    private int notificationId = 0x0001;

    public void sendStandardNotice(Activity activity,String ettitle,String etmsg){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            //创建一个具有有效 ID 和频道名称的 NotificationChannel 对象
            String channelName = channel_name;
            String channelDescription = channel_description;
            // The importance is fixed when the channel is first created; later calls with a
            // different value leave it unchanged.
            int importance = NotificationManager.IMPORTANCE_DEFAULT;    // 通知重要性，这里选择3，也就是默认的重要性
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, channelName, importance);    // 创建通知通道
            mChannel.setDescription(channelDescription);    // 给通道描述赋值
            NotificationManager notificationManager = activity.getSystemService(NotificationManager.class);    // 获取通知管理器（NotificationManager）
            notificationManager.createNotificationChannel(mChannel);    // 将通道添加到通知管理器中
        }

        //1.创建一个通知(必须设置 smallIcon、contentTitle 和 contentText)
        Intent notifyIntent = new Intent(activity, MachineActivity.class);
        //点击跳到指定界面
        PendingIntent notifyPendingIntent =
                PendingIntent.getActivity(activity, 0, notifyIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT);

        // PRIORITY_DEFAULT only matters below API 26, where no channel exists.
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(activity, CHANNEL_ID)
                        .setContentTitle(ettitle)  //标题
                        .setContentText(etmsg) //内容
                        //设置通知的优先级：默认
                        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                        .setContentIntent(notifyPendingIntent)
                        .setAutoCancel(true);

        // Same per-API icon choice as ChatNotice: only API 21 to 23 also gets a large icon.
        if(Build.VERSION.SDK_INT<Build.VERSION_CODES.LOLLIPOP){
            //手机系统兼容处理:安卓低于5.0
            mBuilder.setSmallIcon(R.drawable.ic_launcher);
        }else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP &&  Build.VERSION.SDK_INT<Build.VERSION_CODES.N){
            //大于安卓5.0
            mBuilder.setSmallIcon(R.drawable.icon_w);
            mBuilder.setLargeIcon(BitmapFactory.decodeResource(activity.getResources(),R.drawable.ic_launcher));
        }else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && Build.VERSION.SDK_INT < Build.VERSION_CODES.O){
            mBuilder.setSmallIcon(R.drawable.icon_w);
        }else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            mBuilder.setSmallIcon(R.drawable.ic_launcher);
        }

        //设置声音
        Uri soundUri = Uri.parse("android.resource://com.cmcc.btcpredictor/" + R.raw.shake_match);
        // The builder's sound is used below API 26. From 26 on the channel's sound applies
        // instead, and this channel sets none, so it keeps the default sound.
        mBuilder.setSound(soundUri);

        // Random id from 1 to 99, e.g. r = 0.5 gives (int)50.5 = 50; a repeat draw replaces the
        // earlier notice.
        notificationId = (int)(1+Math.random()*(100-1));
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(activity);
        notificationManager.notify(notificationId, mBuilder.build());
    }
}
