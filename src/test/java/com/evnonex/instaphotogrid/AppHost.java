package com.evnonex.instaphotogrid;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.imageremaker.ImageRemake;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Drives the app as the device would: from its launcher entry, from screen to screen. */
final class AppHost {
    private AppHost() {
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the launcher activity with the intent the package manager gives the launcher. */
    static first launch() {
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        assertEquals(first.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(first.class, launch).setup().get();
    }

    static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Starts the activity that the given one started last, as the system would. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent intent = takeStarted(from).intent;
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Takes what the activity started last off the host's records; requestCode -1 without a result. */
    static ShadowActivity.IntentForResult takeStarted(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started", intent);
        ShadowActivity.IntentForResult forResult = shadowOf(from).peekNextStartedActivityForResult();
        if (forResult != null && forResult.intent.filterEquals(intent)) {
            return shadowOf(from).getNextStartedActivityForResult();
        }
        return new ShadowActivity.IntentForResult(intent, -1, null);
    }

    /** From the launch screen with storage granted: Start, then template n in the chooser. */
    static secondActivity openTemplate(int n) {
        grantStorage();
        first launcher = launch();
        launcher.findViewById(R.id.start).performClick();
        MainActivity chooser = follow(launcher, MainActivity.class);
        GridView templates = (GridView) chooser.findViewById(R.id.templates);
        templates.performItemClick(null, n - 1, n - 1);
        return follow(chooser, secondActivity.class);
    }

    /** A content: URI behind which the gallery serves the given bytes. */
    static Uri galleryItem(String name, byte[] bytes) {
        Uri uri = Uri.parse("content://gallery.test/images/" + name);
        shadowOf(app().getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(bytes));
        return uri;
    }

    static byte[] jpeg(int color) {
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /** Taps the cell and answers the image chooser with a gallery image. */
    static void pick(secondActivity grid, int cellId, Uri image) {
        grid.findViewById(cellId).performClick();
        ShadowActivity.IntentForResult chooser = takeStarted(grid);
        assertEquals(3111, chooser.requestCode);
        shadowOf(grid).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(image));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks an image of the colour for the cell, applies the editor's EFFECTS tool and hands its result back. */
    static void place(secondActivity grid, int cellId, int color) {
        pick(grid, cellId, galleryItem("photo" + cellId + ".jpg", jpeg(color)));
        ImageRemake editor = follow(grid, ImageRemake.class);
        withText(editor.getWindow().getDecorView(), "EFFECTS").performClick();
        returnResult(grid, editor);
    }

    static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Hands a finished activity's result back to the one that started it. */
    static void returnResult(Activity to, Activity finished) {
        shadowOf(to).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
