/*
 * Robolectric tests of the secondary screens, with a user written straight into
 * Constants.gUserInfo instead of a server login. They cover the account tab rows and the screens
 * they open, and the links and icons the VIP and contact screens pick by locale. They also check
 * the readme text chosen by an extra, the notification sender, the coin list fragment and the
 * share text.
 */
package com.cmcc.btcpredictor;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.cmcc.btcpredictor.Fragment.HomeFragment;
import com.cmcc.btcpredictor.activity.ConnectActivity;
import com.cmcc.btcpredictor.activity.DetailActivity;
import com.cmcc.btcpredictor.activity.InviteActivity;
import com.cmcc.btcpredictor.activity.NotifActivity;
import com.cmcc.btcpredictor.activity.ReadmeActivity;
import com.cmcc.btcpredictor.activity.ShareActivity;
import com.cmcc.btcpredictor.activity.VipActivity;
import com.cmcc.btcpredictor.utils.CommonUtils;
import com.cmcc.btcpredictor.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest extends AppTestSupport {

    /**
     * Values are Doubles, matching how the login result stores numbers (login casts the id to
     * Double). vipOverDate is in epoch milliseconds.
     */
    private static void loggedIn() {
        Constants.gUserInfo.put("id", 1234.0);
        Constants.gUserInfo.put("vipLevel", 0.0);
        Constants.gUserInfo.put("vipOverDate", 1.7e12);
    }

    @Test
    public void accountTabRowsOpenTheirScreens() {
        loggedIn();
        HomeMainActivity activity = Robolectric.setupActivity(HomeMainActivity.class);
        ListView list = openAccountTab(activity);
        // With vipLevel 0, row 0 shows the id and the free-VIP label, and row 5 shows the share
        // label and the version.
        assertEquals(Arrays.asList("ID:1234", activity.getString(R.string.freevip)), row(list, 0));
        assertEquals(Arrays.asList(activity.getString(R.string.share_app), "V1.0.9"), row(list, 5));
        Class<?>[] screens = {VipActivity.class, InviteActivity.class, ConnectActivity.class,
                ReadmeActivity.class, ShareActivity.class};
        // Rows 1 to 5 each open one screen, in the order of screens. nextStarted takes each intent
        // in turn, so every click's intent is checked separately.
        for (int position = 1; position <= 5; position++) {
            list.performItemClick(null, position, position);
            assertEquals(screens[position - 1].getName(), nextStarted(activity).getComponent().getClassName());
        }
    }

    @Test
    public void accountTabShowsVipLevelAndExpiryForAVipUser() {
        loggedIn();
        Constants.gUserInfo.put("vipLevel", 2.0);
        HomeMainActivity activity = Robolectric.setupActivity(HomeMainActivity.class);
        ListView list = openAccountTab(activity);
        // With vipLevel above 0, row 0 shows the expiry date in place of the free label.
        assertEquals(Arrays.asList("ID:1234", activity.getString(R.string.valide) + CommonUtils.formatDate(1.7e12)), row(list, 0));
        // Row 1 appends the level number to its label and offers the level-up text.
        assertEquals(Arrays.asList(activity.getString(R.string.vip_level) + 2, activity.getString(R.string.levelup)), row(list, 1));
    }

    /**
     * Clicks the view and returns the URL of the ACTION_VIEW intent it starts.
     */
    private static String link(Activity activity, int id) {
        activity.findViewById(id).performClick();
        Intent intent = nextStarted(activity);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    @Test
    public void vipLinksOpenRegistrationByLocale() {
        VipActivity en = Robolectric.setupActivity(VipActivity.class);
        assertEquals("https://accounts.binancezh.sh/en/register?ref=REFERRAL_CODE", link(en, R.id.join_group));
        assertEquals("https://www.ouyi.cc/join/0000000", link(en, R.id.server_tv));
        // Changing qualifiers only affects activities created afterwards, so a second VipActivity
        // is built.
        setZh();
        VipActivity zh = Robolectric.setupActivity(VipActivity.class);
        assertEquals("https://www.binancezh.sh/zh-CN/register?ref=REFERRAL_CODE", link(zh, R.id.join_group));
    }

    private static int icon(Activity activity, int id) {
        // getCreatedFromResId tells which drawable resource the image view was given.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void connectLinksAndIconsByLocale() {
        ConnectActivity en = Robolectric.setupActivity(ConnectActivity.class);
        assertEquals(R.drawable.telegram, icon(en, R.id.imageView1));
        assertEquals("https://chat.example/group", link(en, R.id.join_group));
        assertEquals("https://social.example/profile", link(en, R.id.imageView2));
        setZh();
        ConnectActivity zh = Robolectric.setupActivity(ConnectActivity.class);
        // Confirms the Chinese resources are active before the locale-dependent checks.
        assertEquals("设置", zh.getString(R.string.settings));
        // Under zh the two image views swap roles: imageView2 shows the group icon and imageView1
        // opens the group link.
        assertEquals(R.drawable.qqgroup, icon(zh, R.id.imageView2));
        assertEquals("https://cn-group.example/join", link(zh, R.id.imageView1));
        assertEquals("https://cn-chat.example/group", link(zh, R.id.server_tv));
    }

    @Test
    public void readmeShowsReadmeOrKlineHelp() {
        ReadmeActivity readme = Robolectric.setupActivity(ReadmeActivity.class);
        assertEquals(readme.getString(R.string.readme), text(readme.getWindow().getDecorView(), R.id.tips_text));
        // The helpIndex extra "kline" makes the same screen show the K-line help text.
        Intent kline = new Intent(RuntimeEnvironment.getApplication(), ReadmeActivity.class).putExtra("helpIndex", "kline");
        ReadmeActivity help = Robolectric.buildActivity(ReadmeActivity.class, kline).setup().get();
        assertEquals(help.getString(R.string.klineHelp), text(help.getWindow().getDecorView(), R.id.tips_text));
    }

    @Test
    public void notifSendPostsNotification() {
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // Notifications are disabled before the activity starts, because it checks them while
        // starting.
        shadowOf(manager).setNotificationsEnabled(false);
        NotifActivity activity = Robolectric.setupActivity(NotifActivity.class);
        // Notifications off: the user is sent to the app's notification settings
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, nextStarted(activity).getAction());
        shadowOf(manager).setNotificationsEnabled(true);
        // The send button, after the three fields
        ((ViewGroup) activity.findViewById(R.id.content).getParent()).getChildAt(3).performClick();
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        // "android.text" is the notification's text extra. It carries what the content field held.
        assertEquals("content", shadowOf(manager).getAllNotifications().get(0).extras.getString("android.text"));
    }

    @Test
    public void homeFragmentListsCoinsAndOpensDetail() {
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        // commitNow attaches the fragment's views at once, so the list can be read immediately.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeFragment()).commitNow();
        ListView list = host.findViewById(R.id.lv_main);
        // The list has one row per entry of Constants.itemsStr.
        assertEquals(Constants.itemsStr.length, list.getAdapter().getCount());
        assertEquals(Arrays.asList("BTC"), row(list, 0));
        // The item at position 2 is LTC, and that name reaches DetailActivity as the coinName
        // extra.
        list.performItemClick(null, 2, 2);
        Intent detail = nextStarted(host);
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("LTC", detail.getStringExtra("coinName"));
    }

    @Test
    public void shareShowsInviteCodeWithUserId() {
        loggedIn();
        ShareActivity share = Robolectric.setupActivity(ShareActivity.class);
        // The invite code in the share text is the logged-in user's id, 1234.
        assertEquals("Enter invite code 1234 and both get 3 days of VIP",
                text(share.getWindow().getDecorView(), R.id.validText3));
    }
}
