/*
 * Keeps the chosen language index in the private "language_setting" preferences through a lazily
 * created shared instance, holds a system Locale in memory only, and offers static helpers that
 * turn the current time into a day start, countdowns and remaining validity minutes. Four-hour
 * blocks are aligned to UTC epoch boundaries, while day-based values use UTC+8.
 */
package com.cmcc.btcpredictor.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import java.util.Date;
import java.util.Locale;

public class SPUtil {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile SPUtil instance;
    private final String SP_NAME = "language_setting";
    private final SharedPreferences mSharedPreferences;
    private final String TAG_LANGUAGE = "language_select";

    public SPUtil(Context context) {
        mSharedPreferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public void saveLanguage(int select) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putInt(TAG_LANGUAGE, select);
        // commit writes synchronously before returning.
        editor.commit();
    }

    public int getSelectLanguage() {
        return mSharedPreferences.getInt(TAG_LANGUAGE, 0);
    }

    private final String TAG_SYSTEM_LANGUAGE = "system_language";
    /**
     * Not persisted; resets to English with each new instance.
     */
    private Locale systemCurrentLocal = Locale.ENGLISH;

    public Locale getSystemCurrentLocal() {
        return systemCurrentLocal;
    }

    public void setSystemCurrentLocal(Locale locale) {
        this.systemCurrentLocal = locale;
    }

    /**
     * The first caller's context decides the preferences; later context arguments are ignored.
     */
    public static SPUtil getInstance(Context context) {
        if (instance == null) {
            synchronized (SPUtil.class) {
                if (instance == null) {
                    instance = new SPUtil(context);
                }
            }
        }
        return instance;
    }

    public Long getSystemTime() {

        return 0L;
    }

    /**
     * 获取当天零点时间 (UTC+8)
     */
    public static long getTodayZero() {
        Date date = new Date();
        long time = date.getTime();
        // At 02:00 UTC (10:00 UTC+8) the modulo is 10 h, so start is 16:00 UTC the day before,
        // that is 00:00 UTC+8.
        long start = time - ((time + 8 * 3600 * 1000) % (24 * 3600 * 1000));
        return start;
    }

    /**
     * 获取距离下次更新的结果时间 4h or 1d，单位分钟
     */
    public static long getCountdown(int type) {
        Date date = new Date();
        // Type 0 at 05:30 UTC: 1.5 h into the block, 2.5 h left, returns 150; other types count to
        // the next UTC+8 midnight.
        long time = type == 0 ? date.getTime() % (1000 * 3600 * 4) : (date.getTime() + 8 * 3600 * 1000) % (1000 * 3600 * 24);
        long ffact = type == 0 ? (1000 * 3600 * 4) - time : (1000 * 3600 * 24) - time;
        return ffact / (60 * 1000);
    }

    // remaining minutes of the validity window: first 2h of each 4h block, or until 17:00 (UTC+8)
    public static long getValid(int type) {
        Date date = new Date();
        long time = type == 0 ? ((1000 * 3600 * 2) - (date.getTime() % (1000 * 3600 * 4))) : ((1000 * 3600 * 17) - ((date.getTime() + 8 * 3600 * 1000) % (1000 * 3600 * 24)));
        // Type 0 at 01:00 UTC returns 60; type 1 at 18:00 UTC+8 goes negative and returns 0.
        return time > 0 ? time / (60 * 1000) : 0;
    }

    public static String getVerName(Context ctx) {
        String verName = "";
        try {
            // Stays "" if the package lookup fails.
            verName = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verName;
    }

}
