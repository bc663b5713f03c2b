// Part of the image picker replacement (see ImagePicker): what the picker reports back.
package image.picker.core;

import java.io.File;

public interface ImagePickerCallbacks {

    void onImagePicked(File file, ImagePicker.ImageSource source, int type);

    void onImagePickerError(Exception exception, ImagePicker.ImageSource source, int type);
}
