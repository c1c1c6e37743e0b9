/*
 * Opens a settings screen where the user can turn on the app's notifications, but only when they
 * are off. From Android O on, the intent targets the app's own notification settings by package
 * extra. On older versions it opens the app details screen, addressed by a package: URI.
 */
package com.cmcc.btcpredictor.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

/**
 * Sends the user to the app's notification settings when its notifications are turned off.
 */
public class NoticeUtil {

    public void getNoticePermission(Activity activity) {
        // Returning early here means nothing is started when notifications are already allowed.
        if (NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
            return;
        }
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        }
        activity.startActivity(intent);
    }
}
