/*
 * Changes the lock pattern in two steps: the user first redraws the current pattern, which is
 * checked against "passcode" in the default shared preferences, and then draws a new one. The new
 * pattern goes back to the caller as the "result" extra with RESULT_OK. The layout holds two
 * PatternLock views in separate frames. The confirm frame becomes visible only after a correct old
 * pattern, so the second callback is reached only in that case. This activity does not save the
 * new pattern itself.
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
import android.widget.Toast;

import com.screen_lock.unicorn.emoji.lock_screen.unicornio.R;

import lockscreen.unicorn.com.screenlock.util.PatternLock;
import lockscreen.unicorn.com.screenlock.view.TextViewRobotoLight;

public class ChangePass extends Activity {
    TextView message;
    private SharedPreferences preferences;
    SharedPreferences.Editor editor;


    private FrameLayout enterPatternLayout;
    private FrameLayout confirmPatternLayout;
    private TextViewRobotoLight cancelButton;
    private PatternLock firstTryLock;
    private PatternLock confirmLock;
    private boolean passed=false;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            preferences = PreferenceManager
                    .getDefaultSharedPreferences(this);
            editor = preferences.edit();
            setContentView(R.layout.fragment_lock_passcode);

            message = findViewById(R.id.tvMsg);
            message.setText("Enter old pattern");
            enterPatternLayout = findViewById(R.id.enterPattern);
            confirmPatternLayout = findViewById(R.id.confirmPattern);
            cancelButton = findViewById(R.id.btnCancel);
            // Cancel finishes without setting a result, so the caller receives the default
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
                    // This is an exact string comparison between the drawn pattern and the saved
                    // one.
                    if (preferences.getString("passcode", "").equals(pattern)) {
                        // On a match, the first pad is hidden and the confirm pad is shown in its
                        // place.
                        enterPatternLayout.setVisibility(View.GONE);
                        message.setText("Enter new pattern");
                        confirmPatternLayout.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        Toast.makeText(getApplicationContext(),"You have drawn the wrong Pattern",Toast.LENGTH_SHORT).show();
                        // On a mismatch, the first pad stays visible, so the user can retry any
                        // number of times.
                        message.setText("Redraw old pattern to confirm");
                    }
                }
            });
            confirmLock.setCallBack(new PatternLock.PatternCallback() {
                @Override
                public void onPatternDrawn(String pattern) {
                        // The new pattern is returned exactly as drawn, with no second drawing to
                        // compare it against.
                        Intent i = new Intent();
                        i.putExtra("result", pattern);
                        // The result must be set before finish so the caller receives it in
                        // onActivityResult.
                        setResult(Activity.RESULT_OK, i);
                        finish();
                }
            });

    }
}
