/*
 * Tests the background screen opened from the launcher in three cases: choosing a built-in
 * background, importing an image through the storage permission and the image picker, and a
 * refused permission. Each test starts from a fresh screen made in the @Before method. Results are
 * read from the default shared preferences that the screen writes.
 */
package lockscreen.unicorn.com.screenlock.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.widget.Gallery;

import com.screen_lock.unicorn.emoji.lock_screen.unicornio.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

import static lockscreen.unicorn.com.screenlock.activity.MainActivityTest.launch;
import static lockscreen.unicorn.com.screenlock.activity.MainActivityTest.open;
import static lockscreen.unicorn.com.screenlock.activity.MainActivityTest.start;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PaddyGetBackgroundActivityTest {

    private Activity screen;
    private SharedPreferences preferences;

    @Before
    public void openFromTheLauncher() throws Exception {
        // Opened through the launcher so the screen receives the same intent it gets in the app.
        screen = start(open(launch(), R.id.entry_background));
        preferences = PreferenceManager.getDefaultSharedPreferences(screen);
    }

    /** Taps "from other" and answers the storage request that it makes, as the system does. */
    private void answerStorageRequest(int grant) {
        screen.findViewById(R.id.text_choice_from_other).performClick();
        // The shadow records the permission request instead of showing it; the test answers it
        // itself below.
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                request.requestedPermissions);
        // Drops any activity the click may have started, so only what starts after the answer is
        // seen.
        shadowOf(screen).clearNextStartedActivities();
        // Called directly with the recorded request code, since no system dialog runs under
        // Robolectric.
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{grant});
    }

    @Test
    public void applyStoresTheSelectedBuiltInBackground() {
        Gallery gallery = screen.findViewById(R.id.galery_picture_background);
        assertEquals(30, gallery.getCount());
        // Position 4 is the fifth picture, so the expected drawable is b5 and the stored blur
        // index is the position itself.
        gallery.setSelection(4);
        screen.findViewById(R.id.image_apply_choice_background).performClick();

        assertEquals(4, preferences.getInt("background_blur_resource_id", -1));
        assertEquals(R.drawable.b5, preferences.getInt("background_resource_id", 0));
        // true marks a built-in resource as the current background; the next test expects false
        // after a picked file.
        assertTrue(preferences.getBoolean("background_resource_boolean", false));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aPickedImageIsCopiedToTheStoredFile() throws Exception {
        answerStorageRequest(PackageManager.PERMISSION_GRANTED);
        Intent picker = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());

        // Any bytes serve here; the check is that the stored file holds exactly these, in the same
        // order.
        byte[] image = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        Uri picked = Uri.parse("content://media/images/7");
        // Makes opening this uri through the content resolver yield the bytes above.
        shadowOf(screen.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(image));
        // The result is sent with the picker intent the screen started, so its request code
        // matches.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(picked));

        // background_uri is read as a file path, since the test opens it with File.
        File stored = new File(preferences.getString("background_uri", null));
        assertArrayEquals(image, Files.readAllBytes(stored.toPath()));
        // The default is true, so the assertion passes only if false was actually written.
        assertFalse(preferences.getBoolean("background_resource_boolean", true));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aDeniedPermissionStartsNoPicker() {
        answerStorageRequest(PackageManager.PERMISSION_DENIED);
        // A denied request starts no activity and leaves the screen open.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());
    }
}
