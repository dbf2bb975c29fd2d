// Replacement for the multipicker image-picker library (not served here), written from its callers.
package com.kbeanie.multipicker.api;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;

/**
 * Opens the device's image chooser for the activity's result 3111, and copies the chosen image
 * into "APP/APP Pictures" on external storage, APP being the app's label.
 */
public class ImagePicker {
    private static final int PICK_IMAGE = 3111;
    private final Activity activity;
    private ImagePickerCallback callback;

    public ImagePicker(Activity activity) {
        this.activity = activity;
    }

    public void setImagePickerCallback(ImagePickerCallback callback) {
        this.callback = callback;
    }

    /** The picker makes no metadata in any case. */
    public void shouldGenerateMetadata(boolean generate) {
    }

    /** The picker makes no thumbnails in any case. */
    public void shouldGenerateThumbnails(boolean generate) {
    }

    public void pickImage() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        activity.startActivityForResult(intent, PICK_IMAGE);
    }

    /** Takes the chooser's answer; runs on the calling thread. */
    public void submit(Intent data) {
        Uri uri = data == null ? null : data.getData();
        if (uri == null) {
            callback.onError("No image was picked");
            return;
        }
        String appName = activity.getApplicationInfo().loadLabel(activity.getPackageManager()).toString();
        File folder = new File(Environment.getExternalStorageDirectory(), appName + "/" + appName + " Pictures");
        String name = uri.getLastPathSegment();
        File file = new File(folder, System.currentTimeMillis() + "_" + (name == null ? "image" : new File(name).getName()));
        folder.mkdirs();
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException | RuntimeException e) {
            callback.onError("The image could not be copied: " + e.getMessage());
            return;
        }
        callback.onImagesChosen(Collections.singletonList(new ChosenImage(file.getAbsolutePath())));
    }
}
