/*
 * Sets up crash reporting once per process, before any activity starts, by initializing the Bugly
 * crash reporter and the Bugly SDK with an app id.
 */
package com.cmcc.btcpredictor.app;

import android.app.Application;

import com.tencent.bugly.Bugly;
import com.tencent.bugly.crashreport.CrashReport;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        CrashReport.initCrashReport(getApplicationContext(),"YOUR_BUGLY_APP_ID",true);
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
    }
}
