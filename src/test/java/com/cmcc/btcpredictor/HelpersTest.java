/*
 * Robolectric unit tests of helpers that need no screen flow. They cover the K-line asset reader,
 * the generated view bindings, the grouped chat notification, the level matching in StrategyTools,
 * price formatting and rounding, a page scanner reached by reflection, and the countdown windows
 * in SPUtil. Each test calls the helper directly and compares its result with values worked out by
 * hand, several of them traced in comments.
 */
package com.cmcc.btcpredictor;

import android.app.Notification;
import android.app.NotificationManager;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import com.cmcc.btcpredictor.activity.DataRequest;
import com.cmcc.btcpredictor.activity.NotifActivity;
import com.cmcc.btcpredictor.noticestyle.ChatNotice;
import com.cmcc.btcpredictor.utils.CommonUtils;
import com.cmcc.btcpredictor.utils.SPUtil;
import com.cmcc.btcpredictor.utils.StrategyTools;
import com.github.fujianlian.klinechart.KLineEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.SequenceInputStream;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest extends AppTestSupport {

    @Test
    public void dataRequestReadsAssetAndSlicesFromTheEnd() {
        List<KLineEntity> all = DataRequest.getALL(RuntimeEnvironment.getApplication());
        // The bundled asset holds 8 candles, oldest first.
        assertEquals(8, all.size());
        assertEquals("2019/01/02", all.get(0).Date);
        // The second candle's MA5 averages only the two candles that exist so far, not five.
        assertEquals((151.2f + 150.4f) / 2, all.get(1).MA5Price, 0.01f);
        // The first number counts candles skipped from the end and the second is how many to take.
        // With 8 candles, skipping 1 and taking 3 gives indices 4, 5 and 6.
        List<KLineEntity> slice = DataRequest.getData(RuntimeEnvironment.getApplication(), 1, 3);
        assertEquals(Arrays.asList(all.get(4), all.get(5), all.get(6)), slice);
        // Skipping 6 of 8 leaves indices 0 and 1. Asking for 5 is clipped at the start, so 2 come
        // back.
        assertEquals(2, DataRequest.getData(RuntimeEnvironment.getApplication(), 6, 5).size());
    }

    @Test
    public void viewBindingsInflateTheirLayouts() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(Robolectric.setupActivity(NotifActivity.class));
        // Each name maps to the generated class com.cmcc.btcpredictor.databinding.<name>Binding.
        // Its static inflate(LayoutInflater) is invoked with a null receiver.
        String[] layouts = {"ActivityConnect", "ActivityDetail", "ActivityInvite", "ActivityKlinePredictor",
                "ActivityMachine", "ActivityMain", "ActivityNotif", "ActivityReadme", "ActivityShare", "ActivityVip",
                "FragmentItem", "FragmentMain", "FragmentUni", "FragmentUniList", "ItemMainPage", "LayoutInviteItem",
                "PredictorTitle"};
        for (String layout : layouts) {
            Class<?> binding = Class.forName("com.cmcc.btcpredictor.databinding." + layout + "Binding");
            ViewBinding bound = (ViewBinding) binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            assertNotNull(layout, bound.getRoot());
        }
    }

    @Test
    public void chatNoticePostsMessageAndGroupSummary() {
        NotifActivity activity = Robolectric.setupActivity(NotifActivity.class);
        new ChatNotice().sendChatNotice(activity, "BTC", "near support");
        List<Notification> posted = shadowOf(activity.getSystemService(NotificationManager.class)).getAllNotifications();
        // One message posts two notifications: the message itself and a group summary.
        assertEquals(2, posted.size());
        int summaries = 0;
        for (Notification n : posted) {
            assertEquals("WORK_EMAIL", n.getGroup());
            summaries += (n.flags & Notification.FLAG_GROUP_SUMMARY) != 0 ? 1 : 0;
        }
        // Both share the group "WORK_EMAIL", and exactly one carries FLAG_GROUP_SUMMARY.
        assertEquals(1, summaries);
    }

    /**
     * Values are assigned to the kKEYFBLQ keys in order, so passing fewer values builds a map with
     * only the leading keys.
     */
    private static Map<String, Double> levels(double... values) {
        Map<String, Double> map = new HashMap<>();
        for (int i = 0; i < values.length; i++) {
            map.put(StrategyTools.kKEYFBLQ[i], values[i]);
        }
        return map;
    }

    @Test
    public void strongPointsAreLevelsNearADayLevelOfTheSameKind() {
        // Day: mbPress1 10100, press1 10200, press2 10400, mbSupport1 9900, support1 9800, support2 9600.
        Map<String, Double> day = levels(10100, 10200, 10400, 9900, 9800, 9600);
        // Tolerance 0.618% of 10000 = 61.8: 4-hour press1 10150 is near day mbPress1 and press1,
        // support1 9850 near day mbSupport1; support2 9610 is near only a day press level.
        Map<String, Double> fourHour = levels(10000, 10150, 10900, 9000, 9850, 10390);
        Map strong = StrategyTools.findStrongPoint(fourHour, day);
        // The result maps a 4-hour key to the day key it matched. The 4-hour mbPress1 of 10000 is
        // 100 from the day's 10100, beyond 61.8, so it is absent.
        assertEquals(new HashMap<>(Map.of("press1", "press1", "support1", "support1")), strong);
        // A null 4-hour map gives null, but an empty day map gives an empty map.
        assertNull(StrategyTools.findStrongPoint(null, day));
        assertTrue(StrategyTools.findStrongPoint(fourHour, new HashMap<>()).isEmpty());
    }

    @Test
    public void nearestLevelIsWithinATenthOfTheRange() {
        Map<String, Double> day = levels(10100, 10200, 10400, 9900, 9800, 9600);
        // Range 400, tolerance 24.72
        assertEquals("support2", StrategyTools.findNearest(9620, day));
        // 9700 is 100 from both support1 (9800) and support2 (9600), beyond the 24.72 tolerance,
        // so no level is returned.
        assertNull(StrategyTools.findNearest(9700, day));
        assertNull(StrategyTools.findNearest(9800, new HashMap<>()));
        assertNull(StrategyTools.findNearest(9800, null));
        Map<String, Double> partial = levels(10100, 10200);
        // Only the keys present are returned, in kKEYFBLQ order.
        assertEquals(Arrays.asList(10100.0, 10200.0), StrategyTools.getPriceList(partial));
    }

    @Test
    public void priceShowsFewerDecimalsAsItGrows() {
        // Any value that is not a number shows the VIP placeholder.
        assertEquals("#VIP only#", CommonUtils.formatPrice(null));
        assertEquals("#VIP only#", CommonUtils.formatPrice("hidden"));
        // Decimals shrink as the value grows: 12345.6 keeps none, 250.55 keeps one, 15.123 keeps
        // two and 0.123456 keeps four.
        assertEquals("12345", CommonUtils.formatPrice(12345.6));
        assertEquals("250.6", CommonUtils.formatPrice(250.55));
        assertEquals("15.12", CommonUtils.formatPrice(15.123));
        assertEquals("0.1235", CommonUtils.formatPrice(0.123456));
        // Rounding goes through text, which must parse back under a comma-decimal locale
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            assertEquals(3.14, CommonUtils.formateMoney(3.14159), 0);
            // formateHour rounds to one decimal, so 2.46 becomes 2.5.
            assertEquals(2.5, CommonUtils.formateHour(2.46), 0);
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void pageKeyFoundInOneReadKeepsItsListWhenTheBracketComesLater() throws Exception {
        // The scanner is private, so reflection opens it.
        Method scan = CommonUtils.class.getDeclaredMethod("changeInputStream2", InputStream.class);
        scan.setAccessible(true);
        // The key and the opening bracket arrive in the first read and the closing bracket only in
        // the second. The result must keep the list collected across both reads and stop before
        // the closing bracket.
        InputStream page = new SequenceInputStream(
                new ByteArrayInputStream("<script>bds.comm.iaurl=[\"http://a\",".getBytes()),
                new ByteArrayInputStream(("\"http://b\"];var more='" + "x".repeat(60) + "';").getBytes()));
        assertEquals("[\"http://a\",\"http://b\"", scan.invoke(null, page));
    }

    @Test
    public void validWindowIsTheFirstHoursBeforeTheCountdownEnds() {
        // The countdown is in minutes to the end of the current 4-hour period, so it falls in 1 to
        // 240.
        long fourHours = SPUtil.getCountdown(0);
        assertTrue(fourHours > 0 && fourHours <= 240);
        // The window is valid while more than 120 minutes remain, which is the first two of the
        // four hours. It is floored at 0.
        assertEquals(Math.max(0, fourHours - 120), SPUtil.getValid(0));
        long day = SPUtil.getCountdown(1);
        assertTrue(day > 0 && day <= 1440);
        // Valid until 17:00 UTC+8, 7 hours before the day ends
        assertEquals(Math.max(0, day - 420), SPUtil.getValid(1));
        long zero = SPUtil.getTodayZero();
        // Today's zero is midnight in UTC+8, so adding 8 hours gives a whole number of days since
        // the epoch.
        assertEquals(0, (zero + 8 * 3600 * 1000) % (24 * 3600 * 1000));
        assertTrue(System.currentTimeMillis() - zero < 24 * 3600 * 1000);
    }
}
