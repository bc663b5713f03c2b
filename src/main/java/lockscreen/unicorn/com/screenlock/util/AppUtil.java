/*
 * Static helpers: one asks ConnectivityManager for the active network, and the others build
 * Typeface objects from named system font families.
 */
package lockscreen.unicorn.com.screenlock.util;

import android.content.Context;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class AppUtil {

    /**
     * An ad needs a network, so ads show only while the device has a connected one.
     */
    public static boolean shouldShowAds(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo gives null when no network is active, which counts as offline here.
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    // The system's Roboto families, so the app ships no font file.
    public static Typeface getLightTypeface(Context context) {
        // None of the three typeface methods uses its Context argument; only the family name
        // differs between them.
        return Typeface.create("sans-serif-light", Typeface.NORMAL);
    }

    public static Typeface getMediumTypeface(Context context) {
        return Typeface.create("sans-serif-medium", Typeface.NORMAL);
    }

    public static Typeface getThinTypeface(Context context) {
        return Typeface.create("sans-serif-thin", Typeface.NORMAL);
    }
}
