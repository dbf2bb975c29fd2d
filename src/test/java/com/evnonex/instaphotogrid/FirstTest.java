/*
 * Starts the launch screen the way the launcher does and checks what it does. The tests cover its
 * full-screen layout sized from the display, the banner that shows only when a network is up, and
 * the two store searches. They also cover the storage-permission gate in front of the template
 * chooser, the pop-up ad overlay that blocks Start while it is open, and what the back key does
 * with and without that overlay. Results of permission requests and ads are fed in by hand,
 * because nothing on the host answers them.
 */
package com.evnonex.instaphotogrid;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static com.evnonex.instaphotogrid.AppHost.app;
import static com.evnonex.instaphotogrid.AppHost.launch;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launch screen, first, as the launcher starts it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FirstTest {

    @Test
    public void opensFullScreenWithBannerAndClearsSavedPaths() {
        // An entry is stored before launch so the last assertion shows that launching empties
        // savedPaths; with nothing stored first, that check would pass whatever the screen did.
        app().getSharedPreferences("savedPaths", Context.MODE_PRIVATE).edit().putString("one", "file:///x.jpg").commit();
        first screen = launch();

        assertTrue((screen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        for (int id : new int[] {R.id.start, R.id.btnMore, R.id.btnFree}) {
            assertTrue(screen.findViewById(id).isShown());
        }
        // Sizes are expected as fractions of the display in integer maths: on a 320-pixel-wide
        // display the banner must be 320 * 66 / 100 = 211 pixels high, rounded down from 211.2.
        int width = screen.getWindowManager().getDefaultDisplay().getWidth();
        int height = screen.getWindowManager().getDefaultDisplay().getHeight();
        assertEquals(height / 3, screen.findViewById(R.id.startbuttonlayout).getPaddingTop());
        WebView banner = (WebView) screen.findViewById(R.id.webView);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(width * 66 / 100, banner.getLayoutParams().height);
        // The banner must have loaded exactly the screen's own URL1 field.
        assertEquals(screen.URL1, shadowOf(banner).getLastLoadedUrl());
        assertTrue(app().getSharedPreferences("savedPaths", Context.MODE_PRIVATE).getAll().isEmpty());
    }

    @Test
    public void offlineHidesBannerAndStoreLinksToast() {
        // Every network the connectivity service knows is marked disconnected before launch, so
        // the screen sees no connection while it is being created.
        for (NetworkInfo network : ((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).getAllNetworkInfo()) {
            shadowOf(network).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        }
        first screen = launch();

        assertEquals(View.GONE, screen.findViewById(R.id.webView).getVisibility());
        // Offline, the Free button must only toast and start nothing.
        screen.findViewById(R.id.btnFree).performClick();
        assertEquals("Please Check Internet Connection..", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void moreAndFreeOpenMarketSearches() {
        first screen = launch();

        // getNextStartedActivity takes each intent off the queue, so the second call after the
        // Free click sees only the Free search.
        screen.findViewById(R.id.btnMore).performClick();
        Intent more = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals("market://search?q=pub:Jane+Doe", more.getDataString());
        screen.findViewById(R.id.btnFree).performClick();
        assertEquals("market://search?q=pub:Sample Publisher", shadowOf(screen).getNextStartedActivity().getDataString());
    }

    @Test
    public void startWithStorageGrantedOpensTemplateChooser() {
        // With storage granted before launch, Start must go straight to the chooser; follow checks
        // that the started component is MainActivity.
        AppHost.grantStorage();
        first screen = launch();

        screen.findViewById(R.id.start).performClick();
        AppHost.follow(screen, MainActivity.class);
    }

    @Test
    public void startWithoutStorageAsksThenOpensOnGrantAndToastsOnDenial() {
        first screen = launch();

        screen.findViewById(R.id.start).performClick();
        // Without the permission, Start must ask for both storage permissions under request code
        // 1; the results below are sent back under that same code.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(screen).getNextStartedActivity().getAction());
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        assertArrayEquals(storage, shadowOf(screen).getLastRequestedPermission().requestedPermissions);
        assertEquals(1, shadowOf(screen).getLastRequestedPermission().requestCode);

        // A denial must toast and start nothing, and a later grant under the same request code
        // must still open the chooser.
        screen.onRequestPermissionsResult(1, storage, new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("Please allow permission to use this app", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
        screen.onRequestPermissionsResult(1, storage, new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        AppHost.follow(screen, MainActivity.class);
    }

    @Test
    public void backWithNoOverlayClosesTheScreen() {
        first screen = launch();

        pressBack(screen);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void servedPopUpAdFillsOverlayThatSwallowsClicksUntilClosed() {
        // The ad button must stay invisible until an ad is served.
        first screen = launch();
        View adButton = screen.findViewById(R.id.popupButton);
        assertEquals(View.INVISIBLE, adButton.getVisibility());
        Bitmap icon = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);

        // Serving must succeed, and then the icon view must hold the very bitmap served;
        // assertSame rules out a copy.
        assertTrue(AdLoader.serveUnifiedNativeAd(ad(icon)));
        assertEquals(View.VISIBLE, adButton.getVisibility());
        ImageView iconView = (ImageView) screen.findViewById(R.id.popUpImageView);
        assertSame(icon, ((BitmapDrawable) iconView.getDrawable()).getBitmap());

        adButton.performClick();
        LinearLayout overlay = (LinearLayout) screen.findViewById(R.id.layoutContainer);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertEquals("Headline", text(overlay, R.id.popup_appinstall_headline));
        assertEquals("Body", text(overlay, R.id.popup_appinstall_body));
        assertEquals("Install", text(overlay, R.id.popup_appinstall_call_to_action));
        // Storage is granted here so that the open overlay is the only thing that can stop Start
        // from opening the chooser.
        AppHost.grantStorage();
        screen.findViewById(R.id.start).performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());

        // After the overlay is closed, Start must work again, and a second ad must be servable,
        // which shows the screen asked for another.
        overlay.findViewById(R.id.close_ad_popup).performClick();
        assertEquals(View.GONE, overlay.getVisibility());
        screen.findViewById(R.id.start).performClick();
        AppHost.follow(screen, MainActivity.class);
        assertTrue(AdLoader.serveUnifiedNativeAd(ad(icon)));
        assertEquals(View.VISIBLE, adButton.getVisibility());
    }

    @Test
    public void backHidesOpenOverlayAndAsksForANewAd() {
        first screen = launch();
        // An ad with no icon still has to fill the overlay without failing.
        AdLoader.serveUnifiedNativeAd(ad(null));
        View adButton = screen.findViewById(R.id.popupButton);
        adButton.performClick();

        // Back must close the open overlay instead of the screen, hide the ad button until a fresh
        // ad arrives, and leave the screen running.
        pressBack(screen);
        assertFalse(screen.isFinishing());
        assertEquals(View.GONE, screen.findViewById(R.id.layoutContainer).getVisibility());
        assertEquals(View.INVISIBLE, adButton.getVisibility());
        AdLoader.serveUnifiedNativeAd(ad(null));
        assertEquals(View.VISIBLE, adButton.getVisibility());
    }

    /**
     * The fixed headline, body and call-to-action texts are the ones the overlay test compares
     * against; a null icon gives an ad with no image, and the image list is always empty.
     */
    private static UnifiedNativeAd ad(Bitmap icon) {
        NativeAd.Image image = icon == null ? null : new NativeAd.Image(new BitmapDrawable(app().getResources(), icon));
        return new UnifiedNativeAd("Headline", "Body", "Install", image, Collections.<NativeAd.Image>emptyList());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Activity acts on back at the key-up that follows a tracked key-down, so both events are
     * sent; an up on its own would do nothing. GridTest uses this for the editor and share screens
     * too.
     */
    static void pressBack(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
