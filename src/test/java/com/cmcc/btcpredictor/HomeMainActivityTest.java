/*
 * Robolectric tests of the main screen's bottom-navigation host. They check the tab and list shown
 * first and the storage permission requested at start, switching among three tabs while reusing
 * each fragment, and exit on a second back press. No server login is needed, because these checks
 * read the screen right after setup.
 */
package com.cmcc.btcpredictor;

import android.Manifest;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.cmcc.btcpredictor.Fragment.DiscoverFragment;
import com.cmcc.btcpredictor.Fragment.SettingFragment;
import com.cmcc.btcpredictor.Fragment.UniFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeMainActivityTest extends AppTestSupport {

    /**
     * Returns the first fragment that is not hidden. This works because switching tabs hides
     * fragments instead of removing them.
     */
    private Fragment visible(HomeMainActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void startShowsCoinTabAndAsksForStorage() {
        HomeMainActivity activity = Robolectric.setupActivity(HomeMainActivity.class);
        Fragment tab = visible(activity);
        assertTrue(tab instanceof UniFragment);
        ListView list = tab.getView().findViewById(R.id.lv_main);
        // The coin tab's list starts with 12 rows.
        assertEquals(12, list.getAdapter().getCount());
        // The first row shows the coin name and the short title string.
        assertEquals(Arrays.asList("BTC", activity.getString(R.string.shorttitle)), row(list, 0));
        // The shadow records the permission request without showing a dialog.
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE}, asked);
    }

    @Test
    public void tabsSwitchAndKeepTheirFragments() {
        HomeMainActivity activity = Robolectric.setupActivity(HomeMainActivity.class);
        BottomNavigationView nav = activity.findViewById(R.id.navigation);
        Fragment coins = visible(activity);
        nav.setSelectedItemId(R.id.navigation_dashboard);
        // Idling the main looper lets the tab's fragment transaction run before the check.
        shadowOf(activity.getMainLooper()).idle();
        Fragment machine = visible(activity);
        assertTrue(machine instanceof DiscoverFragment);
        assertEquals(12, ((ListView) machine.getView().findViewById(R.id.lv_main)).getAdapter().getCount());
        nav.setSelectedItemId(R.id.navigation_notifications);
        shadowOf(activity.getMainLooper()).idle();
        assertTrue(visible(activity) instanceof SettingFragment);
        nav.setSelectedItemId(R.id.navigation_home);
        shadowOf(activity.getMainLooper()).idle();
        // assertSame proves the first tab's fragment instance is shown again, not recreated.
        assertSame(coins, visible(activity));
        nav.setSelectedItemId(R.id.navigation_dashboard);
        shadowOf(activity.getMainLooper()).idle();
        assertSame(machine, visible(activity));
        // After each tab has been visited, and two of them twice, the manager still holds only
        // three fragments.
        assertEquals(3, activity.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void backOnceWarnsTwiceLeaves() {
        ActivityController<HomeMainActivity> controller = Robolectric.buildActivity(HomeMainActivity.class).setup();
        HomeMainActivity activity = controller.get();
        // The first back press only shows the quit toast.
        activity.onBackPressed();
        assertEquals(activity.getString(R.string.press_quit), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // The second press finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
