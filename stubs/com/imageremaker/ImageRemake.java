// Replacement for the ImageRemake photo-editor library (not served here), written from its caller.
package com.imageremaker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Shows the image in the intent's data with one button per "tool_title" extra. A tool applies
 * its effect, saves the result as a JPEG in "APP/temp" on external storage and finishes with
 * result 9 and that file's URI. Back finishes with no result.
 */
public class ImageRemake extends Activity {
    public static final int RESULT_EDITED = 9;
    private Bitmap image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        image = load(getIntent().getData());
        if (image == null) {
            Toast.makeText(this, "The image can't be loaded", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout tools = new LinearLayout(this);
        String[] titles = getIntent().getStringArrayExtra("tool_title");
        for (final String title : titles == null ? new String[0] : titles) {
            Button button = new Button(this);
            button.setText(title);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    save(apply(title));
                }
            });
            tools.addView(button);
        }
        layout.addView(tools);
        ImageView view = new ImageView(this);
        view.setImageBitmap(image);
        layout.addView(view);
        setContentView(layout);
    }

    /** A path without scheme is read as a file; file: and content: URIs through the resolver. */
    private Bitmap load(Uri uri) {
        if (uri == null) {
            return null;
        }
        if (uri.getScheme() == null) {
            return BitmapFactory.decodeFile(uri.getPath());
        }
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /** EFFECTS: greyscale; VINTAGE: sepia; OVERLAY: a translucent colour laid over the image. */
    private Bitmap apply(String tool) {
        Bitmap result = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        ColorMatrix matrix = new ColorMatrix();
        if ("EFFECTS".equals(tool) || "VINTAGE".equals(tool)) {
            matrix.setSaturation(0);
        }
        if ("VINTAGE".equals(tool)) {
            ColorMatrix tint = new ColorMatrix();
            tint.setScale(1f, 0.89f, 0.71f, 1f);
            matrix.postConcat(tint);
        }
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        canvas.drawBitmap(image, 0, 0, paint);
        if ("OVERLAY".equals(tool)) {
            canvas.drawColor(0x552080FF);
        }
        return result;
    }

    private void save(Bitmap edited) {
        String appName = getApplicationInfo().loadLabel(getPackageManager()).toString();
        File folder = new File(Environment.getExternalStorageDirectory(), appName + "/temp");
        folder.mkdirs();
        File file = new File(folder, "edited_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            edited.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            Toast.makeText(this, "The image can't be saved", Toast.LENGTH_SHORT).show();
            return;
        }
        setResult(RESULT_EDITED, new Intent().setData(Uri.fromFile(file)));
        finish();
    }
}
