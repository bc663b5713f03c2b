/*
 * Robolectric tests that reach the icon screen through the launcher using MainActivityTest's
 * helpers, then check its grid and its ad banner. Default shared preferences and the connectivity
 * shadow are the state the tests read and change.
 */
package lockscreen.unicorn.com.screenlock.activity;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.google.android.gms.ads.AdView;
import com.screen_lock.unicorn.emoji.lock_screen.unicornio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static lockscreen.unicorn.com.screenlock.activity.MainActivityTest.launch;
import static lockscreen.unicorn.com.screenlock.activity.MainActivityTest.open;
import static lockscreen.unicorn.com.screenlock.activity.MainActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChangeIconTest {

    @Test
    public void tappingTheThirdIconStoresTwoAndCloses() throws Exception {
        Activity screen = start(open(launch(), R.id.entry_icon));
        GridView grid = screen.findViewById(R.id.gridView1);
        assertEquals(9, grid.getCount());
        // performItemClick takes the child view, the position and the id; the test passes 2 for
        // both position and id.
        grid.performItemClick(grid.getChildAt(2), 2, 2);

        // The default of -1 means a missing key cannot pass as any grid position.
        assertEquals(2, PreferenceManager.getDefaultSharedPreferences(screen).getInt("icon", -1));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theBannerShowsOnlineAndItsContainerIsGoneOffline() throws Exception {
        ViewGroup ad = start(open(launch(), R.id.entry_icon)).findViewById(R.id.layout_ad);
        assertEquals(View.VISIBLE, ad.getVisibility());
        assertTrue(ad.getChildAt(0) instanceof AdView);

        // With the active network cleared, the connectivity check finds no network for screens
        // started from now on. That is why a second screen is started instead of re-reading the
        // first.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ad = start(open(launch(), R.id.entry_icon)).findViewById(R.id.layout_ad);
        assertEquals(View.GONE, ad.getVisibility());
        // Offline, the container holds no AdView at all, not just a hidden one.
        assertEquals(0, ad.getChildCount());
    }
}
