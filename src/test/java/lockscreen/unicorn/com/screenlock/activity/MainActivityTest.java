/*
 * Holds the helpers that every activity test here builds on, and tests the launcher's routing.
 * launch finds the launcher activity through the package manager. start turns any explicit intent
 * into a created, started and resumed activity. open clicks a view and returns the intent that
 * click started. Together they let a test walk the app screen by screen, as a user would.
 */
package lockscreen.unicorn.com.screenlock.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.preference.PreferenceManager;

import com.screen_lock.unicorn.emoji.lock_screen.unicornio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Starts the manifest's launcher activity, as the device's home screen does. */
    static Activity launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        // Exactly one launcher activity is expected; a second would leave the choice ambiguous.
        assertEquals(1, found.size());
        // setClassName makes the intent explicit, which start needs in order to read the class
        // name.
        return start(main.setClassName(app, found.get(0).activityInfo.name));
    }

    /** Starts the activity that an intent names. */
    static Activity start(Intent intent) throws Exception {
        // setup() drives the activity through create, start and resume. asSubclass throws
        // ClassCastException if the named class is not an Activity.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
    }

    /** Clicks a launcher entry and gives back the intent that it started. */
    static Intent open(Activity main, int entry) {
        main.findViewById(entry).performClick();
        // Gives null if the click started nothing; each call consumes one started intent.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void entriesOpenTheScreensAndAReturnedPatternIsStored() throws Exception {
        Activity main = launch();
        assertEquals(ChangeIcon.class.getName(), open(main, R.id.entry_icon).getComponent().getClassName());
        assertEquals(PaddyGetBackgroundActivity.class.getName(),
                open(main, R.id.entry_background).getComponent().getClassName());

        Intent pattern = open(main, R.id.entry_pattern);
        assertEquals(ChangePassCodeActivity.class.getName(), pattern.getComponent().getClassName());
        // Delivers the result to onActivityResult as the system would once the pattern screen
        // finishes.
        shadowOf(main).receiveResult(pattern, Activity.RESULT_OK, new Intent().putExtra("result", "1592"));
        assertEquals("1592", PreferenceManager.getDefaultSharedPreferences(main).getString("passcode", null));
        // With the key now stored, the same entry opens ChangePass instead.
        assertEquals(ChangePass.class.getName(), open(main, R.id.entry_pattern).getComponent().getClassName());
    }
}
