/*
 * Posts a chat message as two notifications on one high-importance channel: the message itself and
 * a group summary that bundles it with earlier messages. On API 26 and above the channel is
 * registered first. Both builders then share a pending intent that opens MachineActivity and get a
 * small icon picked by API level. Each message gets a fresh random id, while the summary always
 * reuses one fixed id.
 */
package com.cmcc.btcpredictor.noticestyle;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.cmcc.btcpredictor.R;
import com.cmcc.btcpredictor.activity.MachineActivity;

public class ChatNotice {
    private String channel_name = "聊天渠道"; // 尽量写短一些（最好5个字以内），因为这个文字会在通知界面被显示在某个地方
    private String channel_description = "聊天渠道描述";
    private  String CHANNEL_ID = "my_channel_chat";
    private int notificationId = 0x0001;
    /**
     * The message and the summary both carry this key, so the system bundles them as one group.
     */
    private String GROUP_KEY_WORK_EMAIL = "WORK_EMAIL";
    /**
     * The summary always posts under this id, so each send replaces the previous summary instead
     * of adding another.
     */
    private int SUMMARY_ID = 0;

    //聊天渠道发送通知
    public  void sendChatNotice(Activity mActivity, String ettitle, String etmsg){

        // Registering on every send is allowed. If the channel already exists, only its name and
        // description update; its importance stays as first set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            //创建一个具有有效 ID 和频道名称的 NotificationChannel 对象
            String channelName = channel_name;
            String channelDescription = channel_description;
            int importance = NotificationManager.IMPORTANCE_HIGH;    // 通知重要性，这里选择4，也就是比较高的重要性
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, channelName, importance);    // 创建通知通道
            mChannel.setDescription(channelDescription);    // 给通道描述赋值
            NotificationManager notificationManager = mActivity.getSystemService(NotificationManager.class);    // 获取通知管理器（NotificationManager）
            notificationManager.createNotificationChannel(mChannel);    // 将通道添加到通知管理器中
        }

        //1.创建一个通知(必须设置 smallIcon、contentTitle 和 contentText)
        Intent notifyIntent = new Intent(mActivity, MachineActivity.class);
        //点击跳到指定界面
        PendingIntent notifyPendingIntent =
                PendingIntent.getActivity(mActivity, 0, notifyIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT);

        // Priority only governs below API 26; from 26 on, the channel's importance decides.
        // FLAG_UPDATE_CURRENT with request code 0 makes every send reuse one PendingIntent.
        NotificationCompat.Builder chatBuilder =
                new NotificationCompat.Builder(mActivity, CHANNEL_ID)
                        .setContentTitle(ettitle)  //标题
                        .setContentText(etmsg) //内容
                        //设置通知的优先级：高
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setContentIntent(notifyPendingIntent)
                        .setAutoCancel(true)
                        .setGroup(GROUP_KEY_WORK_EMAIL);

        // The summary joins title and message with a space in its inbox line, e.g. "Hi" and
        // "there" give "Hi there".
        NotificationCompat.Builder summaryBuilder=
                new NotificationCompat.Builder(mActivity, CHANNEL_ID)
                        .setContentTitle(ettitle)  //标题
                        .setContentText(etmsg) //内容
                        .setAutoCancel(true)
                        .setGroup(GROUP_KEY_WORK_EMAIL)
                        .setStyle(new NotificationCompat.InboxStyle().setBigContentTitle("new messages").addLine(ettitle+" "+etmsg).setSummaryText("消息"))
                        .setGroupSummary(true);// 把当前通知指定为“group summary”（组摘要）

        // Below API 24 the system shows the summary in place of its grouped children, so only
        // there does it need its own tap action.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.N){
            summaryBuilder.setContentIntent(notifyPendingIntent);
        }

        // Exactly one branch runs for any API level, and only API 21 to 23 also gets a large icon.
        if(Build.VERSION.SDK_INT<Build.VERSION_CODES.LOLLIPOP){
            //手机系统兼容处理:安卓低于5.0
            chatBuilder.setSmallIcon(R.drawable.ic_launcher);
            summaryBuilder.setSmallIcon(R.drawable.ic_launcher);
        }else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP &&  Build.VERSION.SDK_INT<Build.VERSION_CODES.N){
            //大于安卓5.0
            chatBuilder.setSmallIcon(R.drawable.icon_w);
            chatBuilder.setLargeIcon(BitmapFactory.decodeResource(mActivity.getResources(),R.drawable.ic_launcher));
            summaryBuilder.setSmallIcon(R.drawable.icon_w);
            summaryBuilder.setLargeIcon(BitmapFactory.decodeResource(mActivity.getResources(),R.drawable.ic_launcher));
        }else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && Build.VERSION.SDK_INT < Build.VERSION_CODES.O){
            chatBuilder.setSmallIcon(R.drawable.icon_w);
            summaryBuilder.setSmallIcon(R.drawable.icon_w);
        }else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            chatBuilder.setSmallIcon(R.drawable.ic_launcher);
            summaryBuilder.setSmallIcon(R.drawable.ic_launcher);
        }

        // Math.random() is in [0,1), so 1 + r*99 lies in [1,100) and the cast gives 1 to 99. Two
        // sends that draw the same number replace each other.
        notificationId = (int)(1+Math.random()*(100-1));
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(mActivity);

        notificationManager.notify(notificationId,chatBuilder.build());
        notificationManager.notify(SUMMARY_ID,summaryBuilder.build());
    }
}
