package com.cmcc.btcpredictor;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.btcpredictor.utils.Constants;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.cmcc.btcpredictor.utils.OKHttpConnection;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import stubserver.PredictorServer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/** What each test needs from the host: a fresh account state and media the sound can play. */
public abstract class AppTestSupport {
    /** How many sounds the app has loaded into a player in this test. */
    protected static int soundsLoaded;

    @Before
    public void resetApp() throws Exception {
        // The stand-in servers, reached through the host names in stubs/hosts
        PredictorServer.start();
        // Each test starts logged out, with no alerts and the first tab chosen.
        Constants.gUserInfo = new HashMap();
        Constants.notifctionStrings.clear();
        Constants.notifictionCountMap.clear();
        Constants.choosedFramentIndex = 0;
        // The host's part: the device can play the app's raw sounds.
        soundsLoaded = 0;
        // Called once for each data source a player is given; reports a 300 ms sound, ready with
        // no delay.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource ds) -> {
            soundsLoaded++;
            return new ShadowMediaPlayer.MediaInfo(300, 0);
        });
        // Bugly, started with the app, would end the JVM on any uncaught exception in a thread.
        Thread.setDefaultUncaughtExceptionHandler(null);
    }

    @After
    public void settle() throws InterruptedException {
        // Gives worker threads a moment, then runs what they posted, so that work does not land in
        // the next test.
        Thread.sleep(100);
        ShadowLooper.idleMainLooper();
    }

    /** Lets the app's worker threads finish and runs what they posted to the main thread. */
    protected static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // At most 100 polls of 50 ms, about five seconds; a timeout is not a failure here, the
        // caller's assertions catch it.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // Runs what was posted in the same step that made done true.
        ShadowLooper.idleMainLooper();
    }

    /** Logs in as the device wxid would, through the app's own signed request, as HomeMainActivity does. */
    protected static int login(String wxid) throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("wxid", wxid);
        params.put("name", "android");
        Map result = OKHttpConnection.postConnect("https://predictor.example/api/connector/longin_fblq_hash",
                "api/connector/longin_fblq_hash", params);
        // Replaces the current user, so later requests go out as this one.
        Constants.gUserInfo = (Map) result.get("data");
        // Numbers in the parsed answer are Doubles, so id 1234 arrives as 1234.0.
        return ((Double) Constants.gUserInfo.get("id")).intValue();
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static void setZh() {
        RuntimeEnvironment.setQualifiers("zh");
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Opens the account tab (tab 2) and returns its list. */
    protected static ListView openAccountTab(HomeMainActivity activity) {
        ((BottomNavigationView) activity.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_notifications);
        ShadowLooper.idleMainLooper();
        // Index 1 holds only when the account tab is the second tab ever opened, since tabs are
        // hidden, not removed.
        return activity.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.lv_main);
    }

    /** The texts of one row of a list, as its adapter makes it. */
    protected static List<String> row(ListView list, int position) {
        // A null convertView makes the adapter build a fresh row, whatever the list has laid out.
        return texts(list.getAdapter().getView(position, null, list));
    }

    /** Every text shown below root, in layout order, with every row of a list. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        // Hidden subtrees add nothing.
        if (root.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (root instanceof TextView && ((TextView) root).getText().length() > 0) {
            out.add(((TextView) root).getText().toString());
        }
        // A ListView contributes every adapter row, off-screen ones too, in place of its laid-out
        // children.
        if (root instanceof ListView) {
            for (int i = 0; i < ((ListView) root).getCount(); i++) {
                out.addAll(row((ListView) root, i));
            }
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out;
    }
}
