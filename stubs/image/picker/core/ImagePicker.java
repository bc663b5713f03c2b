// Replacement for the image picker library, which no registry serves: it opens the system's image
// chooser and copies the chosen image into a file in the app's files folder.
package image.picker.core;

import android.app.Activity;
import android.content.Intent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

public class ImagePicker {

    public enum ImageSource { GALLERY }

    private static final int REQUEST_PICK = 4970;
    /** The type each activity opened the picker with, handed back with its result. */
    private static final Map<Activity, Integer> types = new HashMap<>();

    public static void openPicker(Activity activity, int type) {
        types.put(activity, type);
        activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"),
                REQUEST_PICK);
    }

    public static void handleActivityResult(int requestCode, int resultCode, Intent data,
                                            Activity activity, ImagePickerCallbacks callbacks) {
        if (requestCode != REQUEST_PICK || resultCode != Activity.RESULT_OK) {
            return;
        }
        Integer kept = types.get(activity);
        int type = kept == null ? 0 : kept;
        File file = new File(activity.getFilesDir(), "picked_image");
        try (InputStream in = activity.getContentResolver().openInputStream(data.getData());
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            callbacks.onImagePickerError(e, ImageSource.GALLERY, type);
            return;
        }
        callbacks.onImagePicked(file, ImageSource.GALLERY, type);
    }

    public static void release(Activity activity) {
        types.remove(activity);
    }
}
