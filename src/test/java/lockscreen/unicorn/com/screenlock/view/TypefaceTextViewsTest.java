/*
 * Checks that the custom Roboto text views set their font family both when inflated from layouts
 * and when built in code. The family is read back through Robolectric's typeface shadow.
 */
package lockscreen.unicorn.com.screenlock.view;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.screen_lock.unicorn.emoji.lock_screen.unicornio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TypefaceTextViewsTest {

    private static String family(TextView view) {
        // The shadow records the family name that the typeface was created with.
        return shadowOf(view.getTypeface()).getFontDescription().getFamilyName();
    }

    @Test
    public void eachViewAppliesItsFamilyInLayoutsAndCode() {
        Context context = RuntimeEnvironment.getApplication();
        // Inflating with a null parent builds the views without attaching them anywhere.
        View main = LayoutInflater.from(context).inflate(R.layout.activity_main, null);
        View passcode = LayoutInflater.from(context).inflate(R.layout.fragment_lock_passcode, null);

        assertEquals("sans-serif-medium", family(main.findViewById(R.id.entry_pattern)));
        assertEquals("sans-serif-light", family(passcode.findViewById(R.id.btnCancel)));
        TextView message = passcode.findViewById(R.id.tvMsg);
        assertEquals("sans-serif-thin", family(message));
        // The thin view also sets white text, both from a layout and from the four-argument
        // constructor.
        assertEquals(Color.WHITE, message.getCurrentTextColor());

        assertEquals("sans-serif-light", family(new TextViewRobotoLight(context)));
        assertEquals("sans-serif-medium", family(new TextViewRobotoMedium(context)));
        TextViewRobotoThin thin = new TextViewRobotoThin(context, null, 0, 0);
        assertEquals("sans-serif-thin", family(thin));
        assertEquals(Color.WHITE, thin.getCurrentTextColor());
    }
}
