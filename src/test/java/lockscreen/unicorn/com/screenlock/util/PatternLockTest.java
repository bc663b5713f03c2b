/*
 * Tests PatternLock with synthetic touches and provides draw, which the screen tests reuse to
 * enter patterns. draw turns the one-based dot numbers used in patterns into each dot's centre,
 * using the same three-by-three split as the view.
 */
package lockscreen.unicorn.com.screenlock.util;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PatternLockTest {

    private static void touch(View lock, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        lock.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /** Goes down on the first dot, moves over the others (1 to 9, row by row) and lifts. */
    public static void draw(View lock, int... dots) {
        int action = MotionEvent.ACTION_DOWN;
        for (int dot : dots) {
            // Example: dot 6 in a 300 by 300 view is index 5, column 2 and row 1, so the touch
            // lands at (250, 150).
            touch(lock, action, ((dot - 1) % 3 + 0.5f) * lock.getWidth() / 3,
                    ((dot - 1) / 3 + 0.5f) * lock.getHeight() / 3);
            action = MotionEvent.ACTION_MOVE;
        }
        // The lift point does not matter; only the action decides whether the pattern is reported.
        touch(lock, MotionEvent.ACTION_UP, 0, 0);
    }

    @Test
    public void eachDotCountsOnceAndATouchThatJoinsNoneCallsNothing() {
        PatternLock lock = new PatternLock(RuntimeEnvironment.getApplication());
        // A 300 by 300 layout gives 100 px cells and a 37.5 px hit radius.
        lock.layout(0, 0, 300, 300);
        final List<String> drawn = new ArrayList<>();
        lock.setCallBack(new PatternLock.PatternCallback() {
            @Override
            public void onPatternDrawn(String pattern) {
                drawn.add(pattern);
            }
        });

        // The repeated 5 and 1 are skipped, leaving 5193.
        draw(lock, 5, 1, 5, 9, 1, 3);
        assertEquals("5193", drawn.get(0));

        // (0,0) is 70.7 px from the nearest centre and (100,50) is 50 px from two, both beyond
        // 37.5, so no dot joins and nothing is reported.
        touch(lock, MotionEvent.ACTION_DOWN, 0, 0);
        touch(lock, MotionEvent.ACTION_MOVE, 100, 50);
        touch(lock, MotionEvent.ACTION_UP, 100, 50);
        assertEquals(1, drawn.size());

        // A single dot is a pattern of its own and is reported as "2".
        draw(lock, 2);
        assertEquals("2", drawn.get(1));
    }
}
