/*
 * Robolectric tests that run the app's networked screens against PredictorServer, which
 * AppTestSupport starts before each test. They cover login by device uuid, the K-line chart with
 * its padding candles and level lines, the machine screen's level table and alert cap, the detail
 * and invite screens, and request signing. Most tests log in with login, open a screen with a
 * coinName extra through start, and let worker threads finish with waitFor. They then compare the
 * screen with what the same signed API returns when dayLevels asks it directly.
 */
package com.cmcc.btcpredictor.activity;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.btcpredictor.AppTestSupport;
import com.cmcc.btcpredictor.HomeMainActivity;
import com.cmcc.btcpredictor.R;
import com.cmcc.btcpredictor.utils.CommonUtils;
import com.cmcc.btcpredictor.utils.Constants;
import com.cmcc.btcpredictor.utils.OKHttpConnection;
import com.cmcc.btcpredictor.utils.StrategyTools;
import com.github.fujianlian.klinechart.KLineEntity;
import com.github.fujianlian.klinechart.draw.Status;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import stubserver.PredictorServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The jobs that talk to the predictor API and the K-line sources (the stand-ins in stubs/server). */
@RunWith(RobolectricTestRunner.class)
public class ServerJobsTest extends AppTestSupport {

    /**
     * Requests the levels for one coin pair and time frame as the current user. A prior login must
     * have set the id, or the cast fails. historydate "0" is passed as the tests' request for
     * current levels. Only the response's data map is returned.
     */
    private static Map dayLevels(String coin, String time, String historydate) {
        Map<String, String> params = new HashMap<>();
        params.put("name", coin + "usdt");
        params.put("time", time);
        params.put("userid", "" + ((Double) Constants.gUserInfo.get("id")).intValue());
        params.put("historydate", historydate);
        Map result = OKHttpConnection.getConnect("https://api.example/api/connector/data_fblq_hash",
                "api/connector/data_fblq_hash", params);
        return (Map) result.get("data");
    }

    /**
     * setup runs the activity through create, start and resume with the coinName extra in its
     * intent.
     */
    private static <T extends android.app.Activity> T start(Class<T> screen, String coin) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("coinName", coin);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void startLogsInWithTheDeviceUuid() throws Exception {
        // With the storage permissions granted, starting HomeMainActivity goes on to log in, as
        // AppLauncher also relies on.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        HomeMainActivity activity = Robolectric.setupActivity(HomeMainActivity.class);
        // waitFor polls up to 100 times, 50 ms apart, and idles the main looper each time so
        // posted results are applied.
        waitFor(() -> Constants.gUserInfo.get("id") != null);
        int id = ((Double) Constants.gUserInfo.get("id")).intValue();
        // The server hands out ids of at least 1000, and a new user starts with vipLevel 0.
        assertTrue(id >= 1000);
        assertEquals(0.0, Constants.gUserInfo.get("vipLevel"));
        // The account tab, opened after login, shows the id with the free label
        ListView account = openAccountTab(activity);
        assertEquals(Arrays.asList("ID:" + id, activity.getString(R.string.freevip)), row(account, 0));
        // The same device logs in as the same user
        Constants.gUserInfo = new HashMap();
        Robolectric.setupActivity(HomeMainActivity.class);
        waitFor(() -> Constants.gUserInfo.get("id") != null);
        assertEquals((double) id, Constants.gUserInfo.get("id"));
    }

    @Test
    public void klineChartGetsCandlesLevelsModesPriceAndHelp() throws Exception {
        // Raising this user to VIP level 1 makes the chart receive the day levels.
        PredictorServer.setVipLevel(login("kline-vip"), 1);
        KlinePredictorActivity activity = start(KlinePredictorActivity.class, "BTC");
        waitFor(() -> activity.adapter.getCount() > 0);
        List<KLineEntity> candles = activity.datas;
        // The chart holds 128 real candles and then flat padding candles up to hour 16. For
        // example, a last hour of 10 adds 6, giving 134 rows, and a last hour of 16 or later adds
        // none.
        int lastHour = candles.get(127).hour;
        assertEquals(128 + Math.max(0, 16 - lastHour), activity.adapter.getCount());
        for (KLineEntity fake : candles.subList(128, candles.size())) {
            assertTrue(fake.isFake);
            // Each padding candle opens and peaks at the last real close, so it draws flat.
            assertEquals(candles.get(127).Close, fake.Open, 0);
            assertEquals(candles.get(127).Close, fake.High, 0);
        }
        Map today = dayLevels("btc", "1day", "0");
        KLineEntity last = candles.get(candles.size() - 1);
        // The last candle carries today's levels in its four moving-average slots: press2,
        // mbPress1, mbSupport1 and support2.
        assertEquals(((Double) today.get("press2")).floatValue(), last.MA5Price, 0);
        assertEquals(((Double) today.get("mbPress1")).floatValue(), last.MA10Price, 0);
        assertEquals(((Double) today.get("mbSupport1")).floatValue(), last.MA30Price, 0);
        assertEquals(((Double) today.get("support2")).floatValue(), last.MA60Price, 0);
        // The oldest candle has no level, so its slot stays 0.
        assertEquals(0, candles.get(0).MA5Price, 0);
        // The chart's status field is private, so it is read by reflection. Each click on bollText
        // toggles between MA and BOLL.
        assertEquals(Status.MA, ReflectionHelpers.getField(activity.kLineChartView, "status"));
        activity.bollText.performClick();
        assertEquals(Status.BOLL, ReflectionHelpers.getField(activity.kLineChartView, "status"));
        activity.bollText.performClick();
        assertEquals(Status.MA, ReflectionHelpers.getField(activity.kLineChartView, "status"));

        // Advancing the main looper one second lets the price poll fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> activity.currentPrice.getText().length() > 0);
        assertTrue(activity.currentPrice.getText().toString().startsWith("BTC " + activity.getString(R.string.current_price)));

        // The help button opens ReadmeActivity with the "kline" help index.
        activity.right_textview.performClick();
        Intent help = nextStarted(activity);
        assertEquals(ReadmeActivity.class.getName(), help.getComponent().getClassName());
        assertEquals("kline", help.getStringExtra("helpIndex"));
    }

    @Test
    public void klineChartShowsNoLevelsForAFreeUser() throws Exception {
        login("kline-free");
        KlinePredictorActivity activity = start(KlinePredictorActivity.class, "ETH");
        waitFor(() -> activity.adapter.getCount() > 0);
        // A free user still gets a predictor entry for the last real candle, but its level slots
        // stay 0.
        KLineEntity last = activity.datas.get(127);
        assertNotNull(activity.predictorDatalist.get(last.Date));
        assertEquals(0, last.MA5Price, 0);
        assertEquals(0, last.MA60Price, 0);
    }

    @Test
    public void machineShowsLevelsAndAlertsAtMostTwice() throws Exception {
        login("machine");
        MachineActivity activity = start(MachineActivity.class, "BTC");
        // The last cell of the second row is filled last, so the test waits on it.
        waitFor(() -> activity.tv_r2c4.getText().length() > 0);
        Map day = dayLevels("btc", "1day", "0");
        Map fourHour = dayLevels("btc", "4hour", "0");
        Map strong = StrategyTools.findStrongPoint(fourHour, day);
        for (int i = 0; i < 6; i++) {
            String key = StrategyTools.kKEYFBLQ[i];
            assertEquals(CommonUtils.formatPrice(fourHour.get(key)), activity.row1List[i].getText().toString());
            assertEquals(CommonUtils.formatPrice(day.get(key)), activity.row2List[i].getText().toString());
            // A 4-hour level is black unless findStrongPoint matched it. Matched levels are red
            // when the key contains "ress" (press1, mbPress1 and so on) and green otherwise.
            int colour = strong.get(key) == null ? Color.BLACK : key.contains("ress") ? Color.RED : Color.GREEN;
            assertEquals(key, colour, activity.row1List[i].getCurrentTextColor());
        }
        // This cell holds a level hidden from a free user.
        assertEquals("#VIP only#", activity.tv_r2c6.getText().toString());
        double press1 = (Double) day.get("press1");
        double support1 = (Double) day.get("support1");
        // The zero line is the midpoint of press1 and support1, and the wave frame is their
        // distance. For example, 10200 and 9800 give 10000 and 400.
        assertEquals(activity.getString(R.string.zero_line) + CommonUtils.formatPrice((press1 + support1) / 2) + " "
                + activity.getString(R.string.wave_frame) + CommonUtils.formatPrice(press1 - support1),
                activity.tv_rcc2.getText().toString());

        // Three warnings at press1 add only two alerts, and soundsLoaded shows a sound was loaded
        // for each of them.
        for (int i = 0; i < 3; i++) {
            activity.showWarring("btc", press1, day);
        }
        assertEquals(2, Constants.notifctionStrings.size());
        assertEquals(2, soundsLoaded);
        // Index 1 is the newer alert, and the notification text view includes it.
        String alert = Constants.notifctionStrings.get(1);
        assertTrue(alert.contains("BTC " + activity.getString(R.string.retch_day)));
        assertTrue(activity.tv_notifiction.getText().toString().contains(alert));
        // Each alert is a notification (with random ids, one may have replaced the other)
        NotificationManager manager = activity.getSystemService(NotificationManager.class);
        assertTrue(shadowOf(manager).getAllNotifications().stream()
                .anyMatch(n -> alert.equals(n.extras.getString("android.text"))));
        // A price far from every day level gives no alert
        activity.showWarring("btc", press1 * 2, day);
        assertEquals(2, Constants.notifctionStrings.size());

        activity.right_textview.performClick();
        assertEquals(DetailActivity.class.getName(), nextStarted(activity).getComponent().getClassName());

        // The price poll shows the price with the valid time and countdown
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> activity.tv_current_price_btc.getText().length() > 0);
        assertTrue(activity.tv_current_price_btc.getText().toString().startsWith("BTC " + activity.getString(R.string.current_price)));
        assertTrue(activity.tv_current_price_eth.getText().toString().startsWith(activity.getString(R.string.valide) + ":"));
    }

    @Test
    public void detailShowsDayLevelsAndInviteTips() throws Exception {
        // login returns the new user's id, which the invite tip below must show.
        int id = login("detail");
        DetailActivity activity = start(DetailActivity.class, "ETH");
        waitFor(() -> activity.pressTextV.getText().length() > 0);
        Map day = dayLevels("eth", "1day", "0");
        // A free user sees the weak resistance (mbPress1) as a price and the strong one as the VIP
        // placeholder.
        assertEquals(activity.getString(R.string.weak_resistant) + " " + CommonUtils.formatPrice(day.get("mbPress1")) + ","
                + activity.getString(R.string.strong_resistant) + " #VIP only#", activity.pressTextV.getText().toString());
        assertEquals(activity.getString(R.string.write_invite_code) + id + activity.getString(R.string.reward_3_day),
                activity.tips2.getText().toString());
        assertTrue(activity.validText2.getText().toString().startsWith(activity.getString(R.string.valide) + ":"));
        assertEquals(R.drawable.heikebigeng, shadowOf(activity.imageView.getDrawable()).getCreatedFromResId());
    }

    /**
     * Toasts are reset first, so the wait ends only on the toast from this submission.
     */
    private static String submit(InviteActivity activity, String code) throws InterruptedException {
        ShadowToast.reset();
        ((EditText) activity.findViewById(R.id.invited_id_et)).setText(code);
        activity.findViewById(R.id.submitBtn).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void inviteCodeLinksUsersAndShowsInTheInvitersList() throws Exception {
        int inviter = login("inviter");
        int invited = login("invited");
        InviteActivity asInvited = Robolectric.setupActivity(InviteActivity.class);
        // A code like "123" is refused with the input_right_code message, and an unknown code gets
        // the server's message.
        assertEquals(asInvited.getString(R.string.input_right_code), submit(asInvited, "123"));
        assertEquals("no user has invite code 99999", submit(asInvited, "99999"));
        // The first valid code succeeds, and submitting the same inviter again is refused.
        assertEquals("提交成功", submit(asInvited, "" + inviter));
        assertEquals("your inviter is already set", submit(asInvited, "" + inviter));

        // Logging in again as "inviter" replaces Constants.gUserInfo, so the next screen shows the
        // inviter's list.
        login("inviter");
        InviteActivity asInviter = Robolectric.setupActivity(InviteActivity.class);
        TextView summary = asInviter.findViewById(R.id.tvSummary);
        waitFor(() -> summary.getText().length() > 0);
        ListView list = asInviter.findViewById(R.id.lvFruits);
        assertEquals(1, list.getCount());
        assertEquals("ID:" + invited, row(list, 0).get(0));
        // One invited user earns 3 days, and the summary reports both numbers.
        assertEquals(asInviter.getString(R.string.success_invite) + " 1 " + asInviter.getString(R.string.number_reward)
                + " 3 " + asInviter.getString(R.string.day_time), summary.getText().toString());
    }

    @Test
    public void secondKlineSourceGivesTheSameCandles() {
        List<KLineEntity> candles = OKHttpConnection.getKlineData("btc", "1hour", 5);
        assertEquals(5, candles.size());
        for (int i = 1; i < 5; i++) {
            // Consecutive candles are one hour apart, wrapping from 23 to 0.
            assertEquals((candles.get(i - 1).hour + 1) % 24, candles.get(i).hour);
        }
        // The last full hour is the same candle in both sources
        List<KLineEntity> first = OKHttpConnection.getKlineDataBinnace("btc", "1h", 2);
        // The last full hour is index 3 of 5 in the first source and index 0 of 2 in the second.
        // In each list, the candle after it is the hour still in progress.
        assertEquals(first.get(0).Close, candles.get(3).Close, 0);
        assertEquals(first.get(0).High, candles.get(3).High, 0);
    }

    @Test
    public void requestWithAWrongSignIsRefused() {
        Map<String, String> params = new HashMap<>();
        params.put("openid", "1001");
        params.put("timestamp", "1700000000");
        params.put("token", "abcdefg");
        // A random 32-character sign cannot match, so the server's refusal body comes back
        // unchanged.
        params.put("sign", OKHttpConnection.getRandomString(32));
        String answer = OKHttpConnection.getKline("https://api.example/api/connector/invite_list_fblq_hash", false, params);
        assertEquals("{\"code\":\"fail\",\"msg\":\"sign mismatch\"}", answer);
        // getKlineData returns null for the "2hour" interval.
        assertNull(OKHttpConnection.getKlineData("btc", "2hour", 5));
        // The signed timestamp is Unix seconds whatever the device's time zone
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        try {
            Map<String, String> signed = new HashMap<>();
            OKHttpConnection.getSignBody("https://api.example/api/connector/data_fblq_hash", signed);
            // The signed timestamp must be within 5 seconds of the current Unix time.
            assertEquals(System.currentTimeMillis() / 1000, Long.parseLong(signed.get("timestamp")), 5);
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
