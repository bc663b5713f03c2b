/*
 * Drives the two pattern screens through the launcher, draws on their PatternLock views with
 * PatternLockTest.draw, and checks what the launcher stores. Each test starts from launch and
 * keeps the intent that open returns. It hands the pattern screen's result back with that intent,
 * because Robolectric does not route a finished activity's result to its caller.
 */
package lockscreen.unicorn.com.screenlock.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.screen_lock.unicorn.emoji.lock_screen.unicornio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static lockscreen.unicorn.com.screenlock.activity.MainActivityTest.launch;
import static lockscreen.unicorn.com.screenlock.activity.MainActivityTest.open;
import static lockscreen.unicorn.com.screenlock.activity.MainActivityTest.start;
import static lockscreen.unicorn.com.screenlock.util.PatternLockTest.draw;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PatternScreensTest {

    private static void drawOn(Activity screen, int lock, int... dots) {
        // Runs pending main-thread work first, such as layout, so the lock has its size before
        // draw computes dot positions.
        shadowOf(Looper.getMainLooper()).idle();
        draw(screen.findViewById(lock), dots);
    }

    /** Hands the screen's result back to the launcher, as the system does when it closes. */
    private static void returnTo(Activity main, Intent started, Activity screen) {
        // The screen must have called finish before its result is handed back.
        assertTrue(screen.isFinishing());
        // Reuses the started intent so the result carries the launcher's request code.
        shadowOf(main).receiveResult(started,
                shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    private static String passcode(Activity main) {
        return PreferenceManager.getDefaultSharedPreferences(main).getString("passcode", null);
    }

    @Test
    public void firstPatternIsStoredOnceDrawnTwiceAlike() throws Exception {
        Activity main = launch();
        Intent started = open(main, R.id.entry_pattern);
        Activity screen = start(started);
        assertTrue(screen instanceof ChangePassCodeActivity);
        drawOn(screen, R.id.lock_viewFirstTry, 1, 2, 3, 6);
        assertEquals(View.GONE, screen.findViewById(R.id.enterPattern).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.confirmPattern).getVisibility());

        // Dots 1, 2, 3 differ from the first try of 1236, so the screen stays on the confirm step.
        drawOn(screen, R.id.lock_viewConfirm, 1, 2, 3);
        assertFalse(screen.isFinishing());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.confirmPattern).getVisibility());

        drawOn(screen, R.id.lock_viewConfirm, 1, 2, 3, 6);
        returnTo(main, started, screen);
        // The pattern is stored only after a second drawing matches the first.
        assertEquals("1236", passcode(main));
    }

    @Test
    public void cancelClosesThePatternScreen() throws Exception {
        Activity screen = start(open(launch(), R.id.entry_pattern));
        screen.findViewById(R.id.btnCancel).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void changeNeedsTheOldPattern() throws Exception {
        Activity main = launch();
        // Storing a pattern beforehand makes the launcher pick ChangePass.
        PreferenceManager.getDefaultSharedPreferences(main).edit().putString("passcode", "1236").commit();
        Intent started = open(main, R.id.entry_pattern);
        Activity screen = start(started);
        assertTrue(screen instanceof ChangePass);

        // 7, 8, 9 is not the stored 1236, so a toast appears, the message changes and the confirm
        // view stays hidden.
        drawOn(screen, R.id.lock_viewFirstTry, 7, 8, 9);
        assertEquals("You have drawn the wrong Pattern", ShadowToast.getTextOfLatestToast());
        assertEquals("Redraw old pattern to confirm",
                ((TextView) screen.findViewById(R.id.tvMsg)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.confirmPattern).getVisibility());

        drawOn(screen, R.id.lock_viewFirstTry, 1, 2, 3, 6);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.confirmPattern).getVisibility());
        // Once the old pattern is confirmed, a single drawing of 7, 5, 3 is returned and stored;
        // no second confirmation is asked for.
        drawOn(screen, R.id.lock_viewConfirm, 7, 5, 3);
        returnTo(main, started, screen);
        assertEquals("753", passcode(main));
    }
}
