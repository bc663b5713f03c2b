/*
 * Sets a new lock pattern by having the user draw it twice. The first drawing is kept in the
 * static firstPattern and the first pad is swapped for the confirm pad. The confirm drawing must
 * equal it exactly before the pattern is returned as the "result" extra with RESULT_OK. The
 * current pattern is not checked in this flow.
 */
package lockscreen.unicorn.com.screenlock.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.screen_lock.unicorn.emoji.lock_screen.unicornio.R;

import lockscreen.unicorn.com.screenlock.util.PatternLock;
import lockscreen.unicorn.com.screenlock.view.TextViewRobotoLight;

public class ChangePassCodeActivity extends Activity implements View.OnClickListener {

	private static String TAG = "PatternLock";
	private SharedPreferences preferences;
	SharedPreferences.Editor editor;
	TextView message;
	private FrameLayout enterPatternLayout;
	private FrameLayout confirmPatternLayout;
	private TextViewRobotoLight cancelButton;
	private PatternLock firstTryLock;
	private PatternLock confirmLock;
	/**
	 * Static, so its value is shared by all instances of this activity and lasts beyond a single
	 * screen.
	 */
	private static String firstPattern;

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_lock_passcode);
		preferences = PreferenceManager
				.getDefaultSharedPreferences(this);
		editor = preferences.edit();
		message = findViewById(R.id.tvMsg);
		message.setText(getResources().getString(
				R.string.draw_pattern_msg));
		enterPatternLayout = findViewById(R.id.enterPattern);
		confirmPatternLayout = findViewById(R.id.confirmPattern);
		cancelButton = findViewById(R.id.btnCancel);
		// Closing through cancel or back leaves the result unset, so the caller sees
		// RESULT_CANCELED.
		cancelButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		firstTryLock = findViewById(R.id.lock_viewFirstTry);
		confirmLock = findViewById(R.id.lock_viewConfirm);
		firstTryLock.setCallBack(new PatternLock.PatternCallback() {
			@Override
			public void onPatternDrawn(String pattern) {
				// Any drawing is accepted here, and it becomes the reference for the confirm step.
				firstPattern = pattern;
				enterPatternLayout.setVisibility(View.GONE);
				message.setText(getResources().getString(
						R.string.redraw_confirm_pattern_msg));
				confirmPatternLayout.setVisibility(View.VISIBLE);
			}
		});
		confirmLock.setCallBack(new PatternLock.PatternCallback() {

			@Override
			public void onPatternDrawn(String pattern) {
				// only accept the pattern when it matches the first drawing
				if (pattern.equals(firstPattern)) {
					Intent i = new Intent();
					i.putExtra("result", pattern);
					// The result must be set before finish so it reaches the caller's
					// onActivityResult.
					setResult(Activity.RESULT_OK, i);
					finish();
				}
			}
		});
	}
}
