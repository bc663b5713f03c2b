/*
 * Shows a grid of nine images and saves the position of the tapped one under the "icon" key in the
 * default shared preferences, then closes. onCreate builds a list of one-entry maps keyed "img",
 * and SimpleAdapter binds each entry to imageView1 in a buttonitem cell. loadBanner puts a banner
 * ad into layout_ad when AppUtil.shouldShowAds allows it. The preference editor sits in a static
 * field set in onCreate and is used later by the click listener.
 */
package lockscreen.unicorn.com.screenlock.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.screen_lock.unicorn.emoji.lock_screen.unicornio.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lockscreen.unicorn.com.screenlock.util.AppUtil;

public class ChangeIcon extends AppCompatActivity  {

    /**
     * Static, and set again on every onCreate, so it always refers to the most recent instance's
     * preferences.
     */
    public static SharedPreferences preferences;
    public static SharedPreferences.Editor editor;
    /**
     * Backs the adapter, and is cleared after a tap just before the activity closes.
     */
    List<HashMap<String, Integer>> gridItems;
    AdView adView;

    ////////////////////////////////////////////////////////////////////////

    private void loadBanner() {
        RelativeLayout adLayout = findViewById(R.id.layout_ad);
        // When ads are off, the container is set to GONE so it takes no space in the layout.
        if (AppUtil.shouldShowAds(this)) {
            adView = new AdView(this);
            adView.setAdUnitId("YOUR_AD_UNIT_ID");
            adView.setAdSize(AdSize.BANNER);
            adLayout.addView(adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        } else adLayout.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The editor must exist before the grid listener can fire, because the listener writes
        // through it.
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        editor = preferences.edit();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_icon);

        GridView simpleGrid = findViewById(R.id.gridView1); // init GridView
        // The order here fixes the stored value: position 0 is h0 and position 8 is h8.
        int img[] = {R.drawable.h0, R.drawable.h1, R.drawable.h2, R.drawable.h3, R.drawable.h4, R.drawable.h5, R.drawable.h6, R.drawable.h7, R.drawable.h8};
        gridItems = new ArrayList<>();
        HashMap<String, Integer> map;
        // The bound of 9 matches the array length; a shorter array would throw and a longer one
        // would leave images out.
        for(int i=0;i<9;i++)
        {
            map = new HashMap<>();
            // The key must match the "from" array below, or the adapter binds nothing.
            map.put("img", img[i]);
            gridItems.add(map);
        }
        String [] from = {"img"};
        int [] to = {R.id.imageView1};
        loadBanner();
        SimpleAdapter adapter = new SimpleAdapter(getBaseContext(),gridItems,R.layout.buttonitem,from,to);
        simpleGrid.setAdapter(adapter);
        simpleGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                // store the chosen icon's position
                editor.putInt("icon",i);
                // commit writes synchronously, so a reader sees the new value once this activity
                // has finished; for example, tapping the third cell stores 2.
                editor.commit();
                gridItems.clear();
                ChangeIcon.this.finish();
            }
        });
    }
}
