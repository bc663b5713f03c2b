/*
 * Lets the user choose a lock-screen background, either one of the bundled drawables shown in a
 * gallery or an image file from the picker, and saves the choice to the default shared preferences
 * before closing. onCreate inflates the layout and builds a BackgroundChoiceHolder, which fills
 * two position-aligned lists (full-size backgrounds and their thumbnails) and wires the gallery
 * and buttons. Tapping a thumbnail only previews the matching background; the apply button writes
 * its resource id and sets the resource flag to true. The other-source text goes through
 * pickImage, the permission callback and onActivityResult, which stores the file path and sets the
 * flag to false.
 */
package lockscreen.unicorn.com.screenlock.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import image.picker.core.ImagePicker;
import image.picker.core.ImagePickerCallbacks;

import com.bumptech.glide.Glide;
import com.screen_lock.unicorn.emoji.lock_screen.unicornio.R;

import java.io.File;
import java.util.ArrayList;

import lockscreen.unicorn.com.screenlock.adapter.BackgroundAdapter;
import lockscreen.unicorn.com.screenlock.model.IntHolder;

/**
 * Inflating with a null parent is deliberate here, because the layout becomes the whole content
 * view, so the lint warning is silenced.
 */
@SuppressLint("InflateParams")
public class PaddyGetBackgroundActivity extends Activity {

    /**
     * Root of the inflated layout; its tag carries the BackgroundChoiceHolder so the holder can be
     * recovered from the view instead of being rebuilt.
     */
    private ViewGroup contentView;
    private BackgroundChoiceHolder choiceHolder;

    /**
     * Both the apply listener and the picker callback write through the single editor opened in
     * onCreate, so onCreate must run before either can fire.
     */
    private SharedPreferences preferences;
    private SharedPreferences.Editor preferencesEditor;

    /**
     * Full-size drawables, index-aligned with thumbnails: position n in the gallery maps to
     * backgrounds.get(n).
     */
    private ArrayList<IntHolder> backgrounds = new ArrayList<IntHolder>();
    private ArrayList<IntHolder> thumbnails = new ArrayList<IntHolder>();

    /**
     * Last stored background id read by loadCurrentBackground; 0 means none was saved.
     */
    private int backgroundResourceId;

    // Opens the image picker, asking for storage access first on API 23 and above.
    private void pickImage() {
        // Below API 23 storage access is granted at install time, so the picker opens at once;
        // otherwise the picker opens only from onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT < 23)
            ImagePicker.openPicker(PaddyGetBackgroundActivity.this, 0);
        else
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    786);
    }

    /**
     * Resolves a drawable by name at run time; Resources.getIdentifier returns 0 when no such
     * drawable exists.
     */
    public int getDrawableId(String s) {
        return getResources().getIdentifier(s, "drawable",
                getPackageName());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker library matches its own request code and reports a chosen file or an error
        // through the callbacks below.
        ImagePicker.handleActivityResult(requestCode, resultCode, data, PaddyGetBackgroundActivity.this,
                new ImagePickerCallbacks() {
                    @Override
                    public void onImagePicked(File file, ImagePicker.ImageSource source, int i) {
                        // The false flag tells readers of these preferences to use background_uri
                        // rather than background_resource_id; commit writes synchronously before
                        // the activity closes.
                        preferencesEditor.putBoolean("background_resource_boolean", false);
                        preferencesEditor.putString("background_uri", file.toString());
                        preferencesEditor.commit();
                        finish();
                    }

                    @Override
                    public void onImagePickerError(Exception exception, ImagePicker.ImageSource source, int i) {

                    }
                });
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Preferences are set up before setupGallery so the click listeners it installs have an editor
     * to use.
     */
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        preferences = PreferenceManager.getDefaultSharedPreferences(PaddyGetBackgroundActivity.this);
        preferencesEditor = preferences.edit();

        // Inflating through the application context gives the layout no activity theme; the holder
        // is created once and tagged onto the root view.
        if (contentView == null) {
            contentView = (ViewGroup) LayoutInflater.from(
                    getApplicationContext()).inflate(
                    R.layout.paddy_activity_choice_background, null);
            choiceHolder = new BackgroundChoiceHolder(contentView);
            contentView.setTag(choiceHolder);
        } else {
            choiceHolder = (BackgroundChoiceHolder) contentView.getTag();
        }

        // The views must be attached before setupGallery loads the preview into backgroundImage.
        setContentView(contentView);
        choiceHolder.setupGallery();
    }

    protected void onDestroy() {
        // Lets the picker library drop any state it holds for this activity before it is
        // destroyed.
        ImagePicker.release(PaddyGetBackgroundActivity.this);
        super.onDestroy();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A cancelled request can deliver an empty grantResults, hence the length check before
        // reading the first entry; if permission is denied nothing happens.
        if (requestCode == 786 && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            ImagePicker.openPicker(PaddyGetBackgroundActivity.this, 0);
        }
    }

    /**
     * Holds the bound views and wires the gallery, preview, apply and other-source actions, using
     * the outer activity's lists and preferences.
     */
    class BackgroundChoiceHolder {

        private ImageView backgroundImage;
        private RelativeLayout actionLayout;
        private Gallery gallery;
        private TextView fromOtherText;
        private ImageView applyButton;

        /**
         * Construction also fills both lists, so each new holder appends another 30 entries to the
         * shared lists.
         */
        public BackgroundChoiceHolder(ViewGroup viewgroup) {
            bindViews(viewgroup);
        }

        /**
         * Both lists are filled in the same order so bN and bNs share an index; adding to one
         * without the other would break the position mapping used by the listeners.
         */
        private void loadBackgroundItems() {

            backgrounds.add(new IntHolder(R.drawable.b1));
            backgrounds.add(new IntHolder(R.drawable.b2));
            backgrounds.add(new IntHolder(R.drawable.b3));
            backgrounds.add(new IntHolder(R.drawable.b4));
            backgrounds.add(new IntHolder(R.drawable.b5));
            backgrounds.add(new IntHolder(R.drawable.b6));
            backgrounds.add(new IntHolder(R.drawable.b7));
            backgrounds.add(new IntHolder(R.drawable.b8));
            backgrounds.add(new IntHolder(R.drawable.b9));
            backgrounds.add(new IntHolder(R.drawable.b10));
            backgrounds.add(new IntHolder(R.drawable.b11));
            backgrounds.add(new IntHolder(R.drawable.b12));
            backgrounds.add(new IntHolder(R.drawable.b13));
            backgrounds.add(new IntHolder(R.drawable.b14));
            backgrounds.add(new IntHolder(R.drawable.b15));
            backgrounds.add(new IntHolder(R.drawable.b16));
            backgrounds.add(new IntHolder(R.drawable.b17));
            backgrounds.add(new IntHolder(R.drawable.b18));
            backgrounds.add(new IntHolder(R.drawable.b19));
            backgrounds.add(new IntHolder(R.drawable.b20));
            backgrounds.add(new IntHolder(R.drawable.b21));
            backgrounds.add(new IntHolder(R.drawable.b22));
            backgrounds.add(new IntHolder(R.drawable.b23));
            backgrounds.add(new IntHolder(R.drawable.b24));
            backgrounds.add(new IntHolder(R.drawable.b25));
            backgrounds.add(new IntHolder(R.drawable.b26));
            backgrounds.add(new IntHolder(R.drawable.b27));
            backgrounds.add(new IntHolder(R.drawable.b28));
            backgrounds.add(new IntHolder(R.drawable.b29));
            backgrounds.add(new IntHolder(R.drawable.b30));

            thumbnails.add(new IntHolder(R.drawable.b1s));
            thumbnails.add(new IntHolder(R.drawable.b2s));
            thumbnails.add(new IntHolder(R.drawable.b3s));
            thumbnails.add(new IntHolder(R.drawable.b4s));
            thumbnails.add(new IntHolder(R.drawable.b5s));
            thumbnails.add(new IntHolder(R.drawable.b6s));
            thumbnails.add(new IntHolder(R.drawable.b7s));
            thumbnails.add(new IntHolder(R.drawable.b8s));
            thumbnails.add(new IntHolder(R.drawable.b9s));
            thumbnails.add(new IntHolder(R.drawable.b10s));
            thumbnails.add(new IntHolder(R.drawable.b11s));
            thumbnails.add(new IntHolder(R.drawable.b12s));
            thumbnails.add(new IntHolder(R.drawable.b13s));
            thumbnails.add(new IntHolder(R.drawable.b14s));
            thumbnails.add(new IntHolder(R.drawable.b15s));
            thumbnails.add(new IntHolder(R.drawable.b16s));
            thumbnails.add(new IntHolder(R.drawable.b17s));
            thumbnails.add(new IntHolder(R.drawable.b18s));
            thumbnails.add(new IntHolder(R.drawable.b19s));
            thumbnails.add(new IntHolder(R.drawable.b20s));
            thumbnails.add(new IntHolder(R.drawable.b21s));
            thumbnails.add(new IntHolder(R.drawable.b22s));
            thumbnails.add(new IntHolder(R.drawable.b23s));
            thumbnails.add(new IntHolder(R.drawable.b24s));
            thumbnails.add(new IntHolder(R.drawable.b25s));
            thumbnails.add(new IntHolder(R.drawable.b26s));
            thumbnails.add(new IntHolder(R.drawable.b27s));
            thumbnails.add(new IntHolder(R.drawable.b28s));
            thumbnails.add(new IntHolder(R.drawable.b29s));
            thumbnails.add(new IntHolder(R.drawable.b30s));

        }

        /**
         * The view ids must exist in paddy_activity_choice_background, otherwise findViewById
         * yields null and later calls fail.
         */
        private void bindViews(ViewGroup viewgroup) {
            backgroundImage = viewgroup
                    .findViewById(R.id.kenburnsview_background_choice);
            actionLayout = viewgroup
                    .findViewById(R.id.layout_action_bottom_choice_background);
            gallery = viewgroup
                    .findViewById(R.id.galery_picture_background);
            fromOtherText = viewgroup
                    .findViewById(R.id.text_choice_from_other);
            applyButton = viewgroup
                    .findViewById(R.id.image_apply_choice_background);

            loadBackgroundItems();
        }

        /**
         * The adapter displays thumbnails, while every listener indexes into backgrounds with the
         * same position.
         */
        private void setupGallery() {
            gallery.setAdapter(new BackgroundAdapter(
                    PaddyGetBackgroundActivity.this, 0, thumbnails));
            loadCurrentBackground();

            gallery.setSpacing(10);
            applyButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // For example, if the third thumbnail is selected the position is 2, so
                    // backgrounds.get(2) gives b3; 2 is stored under background_blur_resource_id
                    // and b3's resource id under background_resource_id.
                    int i = gallery.getSelectedItemPosition();
                    IntHolder intHolder = backgrounds.get(i);
                    preferencesEditor.putInt("background_blur_resource_id", i);
                    preferencesEditor.putInt("background_resource_id", intHolder.getValue());
                    // True marks a bundled resource as the active background, the opposite of the
                    // file branch in onImagePicked.
                    preferencesEditor.putBoolean("background_resource_boolean", true);
                    preferencesEditor.commit();
                    finish();
                }
            });

            fromOtherText.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    pickImage();
                }

            });

            // Tapping a thumbnail only previews the full-size drawable; nothing is saved until the
            // apply button is pressed.
            gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    IntHolder intHolder = backgrounds.get(position);
                    Glide.with(getApplicationContext())
                            .load(intHolder.getValue())
                            .into(backgroundImage);
                }
            });

        }

        /**
         * Shows the saved background when the screen opens, so the preview starts with the current
         * choice.
         */
        private void loadCurrentBackground() {
            preferences = PreferenceManager.getDefaultSharedPreferences(PaddyGetBackgroundActivity.this);
            backgroundResourceId = preferences.getInt("background_resource_id", 0);
            // With no saved id the default of 0 comes back, and the preview falls back to the
            // drawable named b2, looked up by name through getDrawableId.
            if (backgroundResourceId == 0) {
                Glide.with(getApplicationContext())
                        .load(getDrawableId("b2"))
                        .into(backgroundImage);
            } else {
                Glide.with(getApplicationContext())
                        .load(backgroundResourceId)
                        .into(backgroundImage);
            }
        }

    }

}
