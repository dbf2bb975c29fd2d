/*
 * Reaches the grid editor the way a user does, from the launch screen through the chooser, and
 * checks its whole life. This covers the cells a template shows, picking and editing an image for
 * a cell, and moving and zooming the placed picture. It also covers rebuilding from saved paths,
 * sharing the finished grid and clearing up on back. State passes between steps through files
 * under the external InstaPhotoGrid folder and the savedPaths preferences, keyed by cell names
 * such as "one". Native graphics mode is on, so JPEGs really decode and pixels can be compared.
 */
package com.evnonex.instaphotogrid;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.imageremaker.ImageRemake;
import com.photo.sharekit.Photoshare;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static com.evnonex.instaphotogrid.AppHost.app;
import static com.evnonex.instaphotogrid.AppHost.follow;
import static com.evnonex.instaphotogrid.AppHost.openTemplate;
import static com.evnonex.instaphotogrid.AppHost.place;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The template chooser and the grid editor, reached from the launch screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GridTest {
    /**
     * Two clearly different colours, so an image placed in the wrong cell, or one left unreplaced,
     * shows up in a pixel comparison.
     */
    private static final int ORANGE = Color.rgb(200, 120, 40), BLUE = Color.rgb(30, 60, 200);

    @Test
    public void choosingATemplateShowsItsCellsInTheSquareBox() {
        // Template 3 must show the blue3 cells inside a square box that is as high as the display
        // is wide; the test pins that width at 320 and the top margin at 30.
        secondActivity grid = openTemplate(3);
        assertCells(grid, R.id.blue3_one, R.id.blue3_two, R.id.blue3_three);
        View box = grid.findViewById(R.id.screen);
        int width = grid.getWindowManager().getDefaultDisplay().getWidth();
        assertEquals(width, box.getLayoutParams().height);
        assertEquals(320, width);
        assertEquals(30, ((RelativeLayout.LayoutParams) box.getLayoutParams()).topMargin);

        assertCells(openTemplate(30), R.id.red6_one, R.id.red6_two, R.id.red6_three);
    }

    @Test
    public void pickedImageOpensTheEditorOnItsCopy() {
        secondActivity grid = openTemplate(3);
        // While the picked image is copied, a progress dialog shows; it must be dismissed before
        // the editor opens on a non-empty copy in "InstaPhotoGrid Pictures".
        AppHost.pick(grid, R.id.blue3_two, AppHost.galleryItem("cat.jpg", AppHost.jpeg(0xFF00FF00)));

        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog);
        assertFalse(progress.isShowing());
        Intent editor = AppHost.takeStarted(grid).intent;
        assertEquals(ImageRemake.class.getName(), editor.getComponent().getClassName());
        File copy = new File(editor.getData().getPath());
        assertEquals(new File(root(), "InstaPhotoGrid Pictures"), copy.getParentFile());
        assertTrue(copy.length() > 0);
        assertEquals("VINTAGE", editor.getStringArrayExtra("tool_title")[1]);
    }

    @Test
    public void pickedFileThatIsNoImageToasts() {
        secondActivity grid = openTemplate(3);
        // These bytes decode to no bitmap, so the grid must toast and start no editor.
        AppHost.pick(grid, R.id.blue3_one, AppHost.galleryItem("notes.txt", "not an image".getBytes()));

        assertEquals("Image format not supported..", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(grid).getNextStartedActivity());
    }

    @Test
    public void editedImageGoesIntoTheTappedCellAndBackFromTheEditorPlacesNothing() {
        secondActivity grid = openTemplate(3);
        place(grid, R.id.blue3_two, ORANGE);

        // The cell must show the editor's saved file for key "two" at the picked 40 by 30 size,
        // with no background behind it.
        LinearLayout cell = (LinearLayout) grid.findViewById(R.id.blue3_two);
        Bitmap shown = ((SandboxView) cell.getChildAt(0)).bitmap;
        assertEquals(40, shown.getWidth());
        assertEquals(30, shown.getHeight());
        assertTrue(shown.sameAs(edited("two")));
        assertNull(cell.getBackground());
        String saved = prefs().getString("two", null);
        assertTrue(new File(Uri.parse(saved).getPath()).getParentFile().equals(new File(root(), "temp")));
        assertEquals(1, grid.count);
        // Placing again in a filled cell replaces its one child and leaves count at 1, so count
        // tracks filled cells, not placements.
        place(grid, R.id.blue3_two, BLUE);
        assertEquals(1, cell.getChildCount());
        assertTrue(((SandboxView) cell.getChildAt(0)).bitmap.sameAs(edited("two")));
        assertEquals(1, grid.count);

        // Leaving the editor with back, without using a tool, must place nothing and leave count
        // unchanged.
        AppHost.pick(grid, R.id.blue3_one, AppHost.galleryItem("dog.jpg", AppHost.jpeg(0xFF0000FF)));
        ImageRemake editor = follow(grid, ImageRemake.class);
        FirstTest.pressBack(editor);
        AppHost.returnResult(grid, editor);
        assertEquals(0, ((LinearLayout) grid.findViewById(R.id.blue3_one)).getChildCount());
        assertEquals(1, grid.count);
    }

    @Test
    public void placedImageFillsItsCellAndMovesAndZoomsByTouch() {
        secondActivity grid = openTemplate(3);
        place(grid, R.id.blue3_one, ORANGE);
        LinearLayout cell = (LinearLayout) grid.findViewById(R.id.blue3_one);
        SandboxView image = (SandboxView) cell.getChildAt(0);
        // Idling runs layout, so SandboxView.onSizeChanged has set the cover matrix; for a 100 by
        // 100 cell, scale = max(100/40, 100/30) = 3.33, giving 133 by 100 shifted left by 16.7.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(cell.getWidth(), image.getWidth());
        assertEquals(cell.getHeight(), image.getHeight());
        // The bitmap's bounds, mapped through the matrix, must cover the whole cell with their
        // centre on the cell's centre.
        RectF drawn = new RectF(0, 0, image.bitmap.getWidth(), image.bitmap.getHeight());
        image.matrix.mapRect(drawn);
        assertTrue(drawn.contains(0, 0, cell.getWidth(), cell.getHeight()));
        assertEquals(cell.getWidth() / 2f, drawn.centerX(), 0.01f);
        assertEquals(cell.getHeight() / 2f, drawn.centerY(), 0.01f);
        float[] values = new float[9];
        image.matrix.getValues(values);

        // A one-finger drag from (50,50) to (70,60) must add 20 to the x translation (values[2])
        // and 10 to the y translation (values[5]).
        touch(image, MotionEvent.ACTION_DOWN, 50, 50);
        touch(image, MotionEvent.ACTION_MOVE, 70, 60);
        float[] moved = new float[9];
        image.matrix.getValues(moved);
        assertEquals(values[2] + 20, moved[2], 0.01f);
        assertEquals(values[5] + 10, moved[5], 0.01f);

        // The second finger goes down at index 1, which the action carries shifted by
        // ACTION_POINTER_INDEX_SHIFT. SandboxView then takes centre (90,60) and average spread 20
        // afresh. In the move the centre stays at (90,60) and the spread becomes 40, so the scale
        // (values[0]) doubles without any shift.
        touch(image, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 70, 60, 110, 60);
        touch(image, MotionEvent.ACTION_MOVE, 50, 60, 130, 60);
        float[] zoomed = new float[9];
        image.matrix.getValues(zoomed);
        assertEquals(moved[0] * 2, zoomed[0], 0.01f);
    }

    @Test
    public void rebuildingTheGridPutsSavedImagesBack() {
        secondActivity grid = openTemplate(3);
        place(grid, R.id.blue3_three, BLUE);

        // A new grid built from the same intent must refill blue3_three from savedPaths and count
        // it. Template 37 built on the same saved paths must count nothing.
        secondActivity rebuilt = Robolectric.buildActivity(secondActivity.class, grid.getIntent()).setup().get();
        SandboxView image = (SandboxView) ((ViewGroup) rebuilt.findViewById(R.id.blue3_three)).getChildAt(0);
        assertTrue(image.bitmap.sameAs(edited("three")));
        assertEquals(0, ((ViewGroup) rebuilt.findViewById(R.id.blue3_one)).getChildCount());
        assertEquals(1, rebuilt.count);

        Intent oneCell = new Intent(grid.getIntent()).putExtra("value", 37);
        assertEquals(0, Robolectric.buildActivity(secondActivity.class, oneCell).setup().get().count);
    }

    @Test
    public void shareWithACellEmptyToastsAndStartsNothing() {
        secondActivity grid = openTemplate(3);
        place(grid, R.id.blue3_one, ORANGE);

        // With only one of three cells filled, share must toast and start nothing; the toast text
        // begins with a space.
        grid.findViewById(R.id.share_btn).performClick();
        assertEquals(" select all images", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(grid).getNextStartedActivity());
    }

    @Test
    public void shareSavesTheGridAndOpensTheShareScreenOnIt() {
        secondActivity grid = openTemplate(3);
        place(grid, R.id.blue3_one, ORANGE);
        place(grid, R.id.blue3_two, BLUE);
        place(grid, R.id.blue3_three, ORANGE);

        grid.findViewById(R.id.share_btn).performClick();
        // The share screen must be started for a result under request code 125.
        assertEquals(125, shadowOf(grid).peekNextStartedActivityForResult().requestCode);
        Photoshare share = follow(grid, Photoshare.class);
        Intent request = share.getIntent();
        File saved = new File(request.getData().getPath());
        assertEquals(root(), saved.getParentFile());
        // The saved JPEG is the grid box's content, so each cell's area in it must show that
        // cell's edited colour.
        Bitmap picture = BitmapFactory.decodeFile(saved.getPath());
        assertShows(picture, grid, R.id.blue3_one, "one");
        assertShows(picture, grid, R.id.blue3_two, "two");
        assertShows(picture, grid, R.id.blue3_three, "three");
        // The saved picture must be handed to the media scanner.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved.getPath()));
        assertEquals("InstaPhotoGrid", request.getStringExtra("appname"));

        // The share screen's Share button must wrap an image/jpeg ACTION_SEND whose stream is the
        // saved file in a chooser.
        AppHost.withText(share.getWindow().getDecorView(), "Share").performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        assertEquals(request.getData(), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void returningFromTheShareScreenShowsAServedInterstitial() {
        secondActivity grid = openTemplate(37);
        place(grid, R.id.red13_one, ORANGE);
        grid.findViewById(R.id.share_btn).performClick();
        Photoshare share = follow(grid, Photoshare.class);
        // Once an interstitial is served while the share screen is open, coming back from that
        // screen must show it, so it is no longer loaded, and a fresh one must then be requested.
        assertTrue(grid.mInterstitialAd.serve());

        FirstTest.pressBack(share);
        AppHost.returnResult(grid, share);
        assertFalse(grid.mInterstitialAd.isLoaded());
        assertTrue("a new interstitial is asked for", grid.mInterstitialAd.serve());
    }

    @Test
    public void backClearsSavedPathsAndDeletesPicturesAndTempWithTheirGalleryEntries() {
        secondActivity grid = openTemplate(3);
        place(grid, R.id.blue3_one, ORANGE);
        // The copy from the pick is the only file in the pictures folder, and it is marked as
        // indexed so cleanup finds a media-store row for it.
        File picture = new File(root(), "InstaPhotoGrid Pictures").listFiles()[0];
        File edited = new File(Uri.parse(prefs().getString("one", null)).getPath());
        MediaStoreOfTheDevice media = Robolectric.setupContentProvider(MediaStoreOfTheDevice.class, MediaStore.AUTHORITY);
        media.indexed.add(picture.getPath());

        FirstTest.pressBack(grid);
        assertTrue(grid.isFinishing());
        // Back must finish the grid, empty savedPaths and delete both folders. It must also delete
        // the one indexed row and rescan the edited file, so the gallery drops it.
        assertTrue(prefs().getAll().isEmpty());
        assertFalse(new File(root(), "InstaPhotoGrid Pictures").exists());
        assertFalse(new File(root(), "temp").exists());
        assertEquals(1, media.deleted.size());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(edited.getPath()));
    }

    /** The device's media store, which the host has and Robolectric lacks: it knows the indexed paths. */
    public static class MediaStoreOfTheDevice extends ContentProvider {
        /**
         * Paths that the queries report as present, and the URIs passed to delete, in call order.
         */
        final List<String> indexed = new ArrayList<>();
        final List<Uri> deleted = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The row has one value, so the projection must name one column; MatrixCursor.addRow
            // throws IllegalArgumentException when the counts differ. A path not in indexed gives
            // an empty cursor.
            MatrixCursor cursor = new MatrixCursor(projection);
            if (indexed.contains(args[0])) {
                cursor.addRow(new Object[] {7L});
            }
            return cursor;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Every delete is recorded and reports one row removed.
            deleted.add(uri);
            return 1;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static File root() {
        return new File(Environment.getExternalStorageDirectory(), "InstaPhotoGrid");
    }

    private static android.content.SharedPreferences prefs() {
        return app().getSharedPreferences("savedPaths", Context.MODE_PRIVATE);
    }

    /** The image the editor saved for the cell's key. */
    private static Bitmap edited(String key) {
        // Decodes the file whose URI savedPaths holds under the cell's key.
        return BitmapFactory.decodeFile(Uri.parse(prefs().getString(key, null)).getPath());
    }

    /** Every pixel of the cell's area in the saved grid has the colour of the image edited for it. */
    private static void assertShows(Bitmap picture, Activity grid, int cellId, String key) {
        View cell = grid.findViewById(cellId);
        // Window positions are made relative to the box, because the saved picture starts at the
        // box's corner.
        int[] at = new int[2], box = new int[2];
        cell.getLocationInWindow(at);
        grid.findViewById(R.id.screen).getLocationInWindow(box);
        Bitmap image = edited(key);
        // The expected colour is the edited image's centre pixel. JPEG is lossy, so each channel
        // may be up to 7 off.
        int expected = image.getPixel(image.getWidth() / 2, image.getHeight() / 2);
        // Two pixels are kept off every edge, so only the inside of the cell is compared.
        for (int x = at[0] - box[0] + 2; x < at[0] - box[0] + cell.getWidth() - 2; x++) {
            for (int y = at[1] - box[1] + 2; y < at[1] - box[1] + cell.getHeight() - 2; y++) {
                int actual = picture.getPixel(x, y);
                assertTrue(key + " at " + x + "," + y + ": " + Integer.toHexString(actual),
                        Math.abs(Color.red(actual) - Color.red(expected)) < 8
                                && Math.abs(Color.green(actual) - Color.green(expected)) < 8
                                && Math.abs(Color.blue(actual) - Color.blue(expected)) < 8);
            }
        }
    }

    private static void assertCells(Activity grid, int... cells) {
        ViewGroup box = (ViewGroup) grid.findViewById(R.id.screen);
        // The box must hold a single child, the template layout, and each cell is looked up inside
        // it and must react to clicks.
        assertEquals(1, box.getChildCount());
        for (int cell : cells) {
            View view = box.getChildAt(0).findViewById(cell);
            assertNotNull(view);
            assertTrue(view.hasOnClickListeners());
        }
    }

    private static void touch(View view, int action, float... xy) {
        // Coordinates come in x,y pairs, so four floats make two pointers with ids 0 and 1.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long now = SystemClock.uptimeMillis();
        // All pointers share one timestamp. Going through dispatchTouchEvent delivers the event to
        // the view's onTouchEvent, as a real touch would.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }
}
