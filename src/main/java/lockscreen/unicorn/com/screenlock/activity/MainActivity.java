/*
 * Routes the three launcher entries to their screens and keeps the one piece of state the launcher
 * owns: the pattern string under "passcode" in the default preferences. The pattern entry picks
 * its screen by whether that key exists and starts it for a result. onActivityResult then writes
 * the returned "result" extra back, so the next tap on that entry goes to the confirming screen.
 */
package lockscreen.unicorn.com.screenlock.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import com.screen_lock.unicorn.emoji.lock_screen.unicornio.R;

/**
 * The launcher: opens the pattern, icon and background screens, and stores the pattern that a
 * pattern screen returns under "passcode".
 */
public class MainActivity extends Activity implements View.OnClickListener {

    /**
     * Tags the pattern screen's result; onActivityResult ignores any other request code.
     */
    private static final int REQUEST_PATTERN = 1;
    private SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        setContentView(R.layout.activity_main);
        findViewById(R.id.entry_pattern).setOnClickListener(this);
        findViewById(R.id.entry_icon).setOnClickListener(this);
        findViewById(R.id.entry_background).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.entry_pattern) {
            // A stored pattern must be confirmed before it is changed.
            Class<?> screen = preferences.contains("passcode") ? ChangePass.class
                    : ChangePassCodeActivity.class;
            startActivityForResult(new Intent(this, screen), REQUEST_PATTERN);
        } else if (v.getId() == R.id.entry_icon) {
            startActivity(new Intent(this, ChangeIcon.class));
        } else {
            // Any click that is neither the pattern nor the icon entry lands here,
            // entry_background included.
            startActivity(new Intent(this, PaddyGetBackgroundActivity.class));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PATTERN && resultCode == RESULT_OK) {
            // commit() writes synchronously, so the key exists before the next click tests
            // contains().
            preferences.edit().putString("passcode", data.getStringExtra("result")).commit();
        }
    }
}
