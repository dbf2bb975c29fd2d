/*
 * Runs a full-screen start screen with a remote page in a WebView, three buttons and a pulsing
 * pop-up icon that opens a native ad panel. onCreate sizes the layout from the display and loads
 * the page only when a network is connected. It then calls admobNativeAdinit, which binds the
 * pop-up views and starts the first ad request through refreshAdPopUp. When that ad arrives the
 * icon appears; tapping it fills layoutContainer through populateUnifiedNativeAdView and sets
 * IsNativeAdVisible, which blocks button clicks and WebView touches until the panel is closed by
 * its close button or Back. The start button opens MainActivity once both storage permissions are
 * held, asking for them first if needed, while a separate dialog request keeps app-install or
 * content ads in the _dialog fields.
 */
package com.evnonex.instaphotogrid;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.List;

public class  first extends Activity implements View.OnClickListener
{
    /**
     * Loaded into webView only when isConnectedToInternet reports a connection while onCreate
     * runs.
     */
    String URL1="http://ads.example/BadgeAd/Android/startad.php?id=com.evnonex.instaphotogrid";
    WebView webView;
    /**
     * Screen size in pixels, read in onCreate; height also sets the image height in both dialog
     * populate methods.
     */
    private int width,height;
	Button more,free,start;
    Display display;
    /**
     * Assigned in onCreate before admobNativeAdinit runs, because refreshAdPopUp and
     * populateUnifiedNativeAdView read it to build the loader and measure the screen.
     */
    Context context;
    /**
     * Latest pop-up ad, stored by the load listener in refreshAdPopUp and used when the pop-up
     * button is tapped.
     */
    private UnifiedNativeAd adviewNative;
    private NativeAppInstallAd adviewNative_dialog;
    private NativeContentAd adviewNativeContent;
    private NativeContentAd adviewNativeContent_dialog;
    /**
     * isNativeInstall turns true once a pop-up ad has loaded and gates filling the panel in
     * onClick; isNativeInstall_dialog records the kind of the last dialog ad, true for app-install
     * and false for content.
     */
    boolean isNativeInstall,isNativeInstall_dialog;
    private AdRequest adRequest;
    private InterstitialAd mInterstitialAdloading;
    /**
     * Request code passed to requestPermissions and matched as case 1 in
     * onRequestPermissionsResult, so changing one means changing the other.
     */
    private static int PERMISSIONS_WRITE_EXTERNAL_STORAGE_Gallery = 1;
    /**
     * True while the ad panel is shown; onClick returns early and the WebView touch listener
     * consumes events while it is set.
     */
    private boolean IsNativeAdVisible = false;
    private int currentapiVersion;
    private RelativeLayout adLoadingLayout;
    private LinearLayout requestPopup;
    ImageView popUpImageView;
    LinearLayout layoutContainer;
    Animation animation;
    /**
     * Set true when either kind of dialog ad loads and false when a dialog request fails.
     */
    boolean adloaded = false;
    private static String LOADING_FULLSCREEN_AD_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    /**
     * Both entries must be granted for the start button to open MainActivity directly.
     */
    private static String[] PERMISSIONS_STORAGE = {
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.READ_EXTERNAL_STORAGE
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView, because the window
        // rejects feature requests once content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.first);
        context= this;

        adLoadingLayout = (RelativeLayout) findViewById(R.id.ad_loading_layout);
        display =getWindowManager().getDefaultDisplay();
        width=display.getWidth();
        height=display.getHeight();
        // A third of the screen height becomes the top padding of the start-button layout, e.g. a
        // 1920 px high screen gives 640 px.
        int heightcompnsate= (height/3);
        display=getWindowManager().getDefaultDisplay();
        width=display.getWidth();
        height=display.getHeight();
        more=(Button)findViewById(R.id.btnMore);
        free=(Button)findViewById(R.id.btnFree);
        start=(Button)findViewById(R.id.start);
        more.setOnClickListener(this);
        free.setOnClickListener(this);
        start.setOnClickListener(this);
        LinearLayout mBottomLayout1 = (LinearLayout)
                findViewById(R.id.startbuttonlayout);
        mBottomLayout1.setPadding(0,heightcompnsate,0,0);
        webView=(WebView)findViewById(R.id.webView);
        // Any exception while setting up the WebView is swallowed, so the buttons and ads below
        // are still set up even if the page cannot be.
        try{
            if(isConnectedToInternet())
            {
                ViewGroup.LayoutParams layoutParams=webView.getLayoutParams();
                // The WebView height is 66 percent of the screen width in integer math, e.g. 1080
                // * 66 / 100 = 712 px after truncation.
                layoutParams.height=width*66/100;
                webView.setLayoutParams(layoutParams);
                // JavaScript plus wide viewport and overview mode let the page lay itself out and
                // scale to the WebView width.
                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setLoadWithOverviewMode(true);
                webView.getSettings().setUseWideViewPort(true);
                webView.loadUrl(URL1);
                webView.setBackgroundColor(Color.TRANSPARENT);
                webView.setVisibility(View.VISIBLE);

                // Returning true consumes the touch, so the page can be neither scrolled nor
                // tapped while the ad panel is up; false hands the event to the WebView as usual.
                webView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if(IsNativeAdVisible)
                        {
                            return true;
                        }
                        else
                            return false;
                    }
                });
            }
            else
            {
                // With no connection the page is never loaded and the WebView takes no space in
                // the layout.
                webView.setVisibility(View.GONE);
            }
        }catch(Exception e){}

        // Must run before any key or click handling, since layoutContainer, requestPopup and
        // animation are only assigned inside it.
        admobNativeAdinit();
        refreshAd_dialog();
        // Empties the saved-paths preferences each time this screen is created.
        clearpreferences();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 limits handling to the first press and ignores auto-repeat events
        // from a held key.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            // With the ad panel open, Back closes it, requests a fresh pop-up ad and returns true
            // so the activity stays open.
            if(layoutContainer.getVisibility() == View.VISIBLE){
                refreshAdPopUp();
                layoutContainer.removeAllViews();
                layoutContainer.setVisibility(View.GONE);
                IsNativeAdVisible = false;
                return true;
            }
            // Outside the panel one dialog request is made, plus a second when adLoadingLayout is
            // already hidden; if it is visible it is hidden instead. Control then reaches
            // super.onKeyDown, which handles Back in the default way.
            refreshAd_dialog();
            if(adLoadingLayout.getVisibility() == View.GONE){
                refreshAd_dialog() ;
            }
            else{
                adLoadingLayout.setVisibility(View.GONE);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View view)
    {
        // While the panel is visible every view routed to this listener is ignored, the pop-up
        // button included.
        if(IsNativeAdVisible)
            return ;
        // Built up front for the start case; the other cases do not use it.
        Intent intent = new Intent(first.this,MainActivity.class);
        switch (view.getId()) {
            case R.id.btnMore:
                // A market-scheme URI opens a publisher search in an installed store app;
                // actionView only attempts it when a network is connected.
                String url = "market://search?q=pub:Jane+Doe";
                actionView(url);
                break;
            case R.id.btnFree:
                 url = "market://search?q=pub:Sample Publisher";
                actionView(url);
                break;
            case R.id.start: {
                // Below API 23 hasPermission returns true, so older devices go straight to
                // MainActivity, as do newer ones with both grants.
                if (hasPermission(PERMISSIONS_STORAGE[0]) && hasPermission(PERMISSIONS_STORAGE[1])) {
                        startActivity(intent);
                } else {
                    // The answer arrives in onRequestPermissionsResult, which opens MainActivity
                    // when the grant is given.
                    ActivityCompat.requestPermissions(first.this, new String[]{
                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            android.Manifest.permission.READ_EXTERNAL_STORAGE
                    }, PERMISSIONS_WRITE_EXTERNAL_STORAGE_Gallery);
                }

            }
            break;
            case R.id.btnOk: {
                url = "market://search?q=pub:Sample Publisher";
                actionView(url);

            }
            case R.id.btnExit:
                finish();
                break;
            // Tapping the pulsing icon stops and resets its animation, hides and disables it,
            // shows the panel and marks it visible.
            case R.id.popupButton:
                requestPopup.clearAnimation() ;
                animation.cancel() ;
                animation.reset() ;
                requestPopup.setVisibility(View.INVISIBLE);
                requestPopup.setEnabled(false);
                layoutContainer.setVisibility(View.VISIBLE);
                IsNativeAdVisible = true;
                if(layoutContainer.getVisibility() == View.VISIBLE && isNativeInstall)
                {
                    // A new ad view is inflated on each tap with no parent; removeAllViews then
                    // addView makes it the only child, so one ad shows at a time.
                    UnifiedNativeAdView itemView = (UnifiedNativeAdView)getLayoutInflater().inflate(R.layout.ad_unified, null);
                     populateUnifiedNativeAdView(adviewNative, itemView);
                    layoutContainer.removeAllViews();
                    layoutContainer.addView(itemView);
                }
        }
    }

    private void actionView(String url)
    {
        if(isConnectedToInternet())
        {
            // Exceptions from startActivity, such as no installed app able to handle the URI, are
            // caught and dropped silently.
            try{Intent in = new Intent(Intent.ACTION_VIEW);
                in.setData(Uri.parse(url));
                startActivity(in); } catch (Exception e){}
        }
        else
        {
            Toast.makeText(first.this, "Please Check Internet Connection..",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Checks one permission; on API 22 and below permissions are granted at install time, so true
     * is returned without asking the system.
     */
    private boolean hasPermission(String permission) {
        if (isAboveLollipop()) {
            return (ActivityCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED);
        }
        return true;
    }

    private boolean isAboveLollipop() {
        // True for SDK 23 and above, the levels on which permissions are granted at runtime.
        if (Build.VERSION.SDK_INT > 22) {
            return true;
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {

        Intent intent = new Intent(first.this,MainActivity.class);
        switch (requestCode) {
            //Gallery permissions
            case 1:{
                // Only the first result, for WRITE_EXTERNAL_STORAGE, decides; an empty array, as
                // when the request is interrupted, counts as a denial and shows the toast.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                {
                    startActivity(intent);
                }
                else
                {
                    Toast.makeText(this, "Please allow permission to use this app", Toast.LENGTH_SHORT).show();
                }
            }
            break;
        }
    }

    private boolean isConnectedToInternet()
    {
        try
        {
            ConnectivityManager connectivity = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            if (connectivity != null)
            {
                // Walks every network the system reports and returns true at the first in
                // CONNECTED state; a null manager, a null array, no connected network or any
                // exception all give false.
                NetworkInfo[] info = connectivity.getAllNetworkInfo();
                if (info != null)
                {
                    for (int i = 0; i < info.length; i++)
                    {
                        if (info[i].getState() == NetworkInfo.State.CONNECTED)
                        {
                            return true;
                        }
                    }
                }
            }
        }
        catch (Exception e)
        {
            return false;
        }
        return false;
    }

    private void admobNativeAdinit()
    {
        // Initializes the mobile ads SDK with the app id before the first load request started
        // below.
        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");
        requestPopup = (LinearLayout) findViewById(R.id.popupButton);
        layoutContainer = (LinearLayout) findViewById(R.id.layoutContainer);
        animation  = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale);
        popUpImageView = (ImageView)findViewById(R.id.popUpImageView);
        // The bitmap is decoded only to measure it; the icon view gets 80 percent of its width for
        // both sides, e.g. 96 px gives 76 px.
        Bitmap bp = BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_action_ads);
        LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layout.width = (int) (bp.getWidth()* 0.8);
        layout.height = (int) (bp.getWidth()* 0.8);
        popUpImageView.setLayoutParams(layout);

        // Hidden until the icon is tapped; the icon itself becomes visible only in the load
        // callback of refreshAdPopUp.
        layoutContainer.setVisibility(View.INVISIBLE);
        requestPopup.setOnClickListener(this);
        // Infinite repeat keeps the icon pulsing until the pop-up click cancels the animation.
        animation.setRepeatCount(Animation.INFINITE);
        refreshAdPopUp();
        refreshAd_dialog();
    }

    private void clearpreferences() {
        // clear empties the whole savedPaths file and commit writes the change synchronously
        // before returning.
        SharedPreferences settings = getSharedPreferences("savedPaths", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.clear();
        editor.commit();
    }

    /**
     * Fills the inflated unified ad layout for the pop-up panel and wires its close button,
     * registering the ad with setNativeAd last, after every asset view has been set and filled.
     */
    public void populateUnifiedNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        VideoController vc = nativeAd.getVideoController();
        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });
        // Media view and fallback image share a height of a third of the screen, e.g. 1920 px
        // gives 640 px.
        int screenheight =  context.getResources().getDisplayMetrics().heightPixels;
        MediaView mediaView = (MediaView) adView.findViewById(R.id.popup_appinstall_image);
        ViewGroup.LayoutParams layoutParam = mediaView.getLayoutParams();
        layoutParam.height = (int) (screenheight/ 3f);
        ImageView contentImgView = (ImageView) adView.findViewById(R.id.popup_content_image);
        ViewGroup.LayoutParams layoutParamContent =  contentImgView.getLayoutParams();
        layoutParamContent.height = layoutParam.height ;
        // Video ads use the MediaView and hide the image; other ads hide the MediaView and show
        // the first image from the ad, leaving the image empty when the list has none.
        if (vc.hasVideoContent()) {
            mediaView.setLayoutParams(layoutParam);
            adView.setMediaView(mediaView);
            contentImgView.setVisibility(View.GONE);
        }
        else {
            contentImgView.setLayoutParams(layoutParamContent);
            adView.setImageView(contentImgView) ;
            mediaView.setVisibility(View.GONE);
            List<NativeAd.Image> images = nativeAd.getImages();
            if(images.size()>0){
                contentImgView.setImageDrawable(images.get(0).getDrawable());
            }
        }
        // The headline and media content are guaranteed to be in every UnifiedNativeAd.
        adView.setHeadlineView(adView.findViewById(R.id.popup_appinstall_headline));
        adView.setBodyView(adView.findViewById(R.id.popup_appinstall_body));
        adView.setCallToActionView(adView.findViewById(R.id.popup_appinstall_call_to_action));
        adView.setIconView(adView.findViewById(R.id.popup_appinstall_app_icon));

        // Closing clears the panel and the visibility flag and starts loading the next pop-up ad,
        // which shows the icon again when it arrives.
        adView.findViewById(R.id.close_ad_popup).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                layoutContainer.removeAllViews();
                layoutContainer.setVisibility(View.GONE);
                IsNativeAdVisible = false;
                refreshAdPopUp();
            }
        });

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        // These assets are not guaranteed to be in every UnifiedNativeAd, so it's important to
        // check before trying to display them.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // Assign native ad object to the native view.
        adView.setNativeAd(nativeAd);
    }

    private void refreshAdPopUp() {
        // Requests one unified native ad; on success its icon becomes the pop-up image and the
        // pulsing button appears.
        AdLoader.Builder builder = new AdLoader.Builder(context, "YOUR_POPUP_NATIVE_AD_UNIT_ID");

        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded( UnifiedNativeAd unifiedNativeAd) {
                isNativeInstall = true;
                Bitmap bitmapImg;
                try{
                    // A missing icon or any exception falls back to the bundled ad icon; an icon
                    // with no drawable leaves bitmapImg null, which clears the image.
                    if(unifiedNativeAd.getIcon() != null ){
                        if(unifiedNativeAd.getIcon().getDrawable() != null)
                            bitmapImg = ((BitmapDrawable) unifiedNativeAd.getIcon().getDrawable()).getBitmap();
                        else
                            bitmapImg = null ;
                    }
                    else{
                        bitmapImg = BitmapFactory.decodeResource(getResources(), R.drawable.ic_action_ads) ;
                    }
                }
                catch (Exception e){
                    bitmapImg = BitmapFactory.decodeResource(getResources(), R.drawable.ic_action_ads) ;
                }

                popUpImageView.setImageBitmap(bitmapImg);
                // Overwrites any earlier pop-up ad, so the next tap shows the newest one.
                adviewNative = unifiedNativeAd;
                requestPopup.setVisibility(View.VISIBLE);
                requestPopup.setEnabled(true);
                requestPopup.startAnimation(animation);
            }
        });
        // Video assets of the ad start muted.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // A failed load immediately starts a new request with the same settings, so
                // requests keep going until one succeeds.
                refreshAdPopUp();
            }
        }).build();

        adLoader.loadAd(new AdRequest.Builder().build());

    }

    /*Dialog box for ads*/

    private void refreshAd_dialog()
    {
        // This request accepts both app-install and content formats; whichever arrives is stored,
        // with adloaded and isNativeInstall_dialog marking which kind it was.
        AdLoader.Builder builder = new AdLoader.Builder(getApplicationContext(), "YOUR_DIALOG_NATIVE_AD_UNIT_ID");

        builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
            @Override
            public void onAppInstallAdLoaded(NativeAppInstallAd appInstallAd) {
                adloaded = true;
                isNativeInstall_dialog = true;
                adviewNative_dialog=appInstallAd;
            }
        });

        builder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
            @Override
            public void onContentAdLoaded(NativeContentAd contentAd) {
                adloaded = true;
                isNativeInstall_dialog = false;
                adviewNativeContent_dialog =contentAd;
            }
        });

        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);

        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // A failure only clears the loaded flag; no new request is started here.
                adloaded = false;
            }
        }).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }
    private void populateAppInstallAdView_dialog(NativeAppInstallAd nativeAppInstallAd,
                                          NativeAppInstallAdView adView) {
        VideoController vc = nativeAppInstallAd.getVideoController();
        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });
        adView.setHeadlineView(adView.findViewById(R.id.popup_appinstall_headline_dialog));
        RelativeLayout.LayoutParams layoutParams= new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Image height is the screen height divided by 3.5, e.g. 1920 px gives 548 px after
        // truncation.
        layoutParams.height=(int)(height/3.5f);
        adView.findViewById(R.id.popup_appinstall_image_dialog).setLayoutParams(layoutParams);
        adView.setImageView(adView.findViewById(R.id.popup_appinstall_image_dialog));
        adView.setBodyView(adView.findViewById(R.id.popup_appinstall_body_dialog));
        adView.setCallToActionView(adView.findViewById(R.id.popup_appinstall_call_to_action_dialog));
        adView.setIconView(adView.findViewById(R.id.popup_appinstall_app_icon_dialog));
        ((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAppInstallAd.getBody());
        adView.getCallToActionView().setVisibility(View.VISIBLE);
        ((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());
        ((ImageView) adView.getIconView()).setImageDrawable(nativeAppInstallAd.getIcon().getDrawable());
        adView.setNativeAd(nativeAppInstallAd);
    }
    /**
     * Fills a dialog content-ad view: headline, body, call to action, logo when present and the
     * first image when any, then registers the ad.
     */
    private void showNativeContentAd_dialog(NativeContentAd contentAdView,
                                            NativeContentAdView adView) {
        RelativeLayout.LayoutParams layoutParams= new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.height=(int)(height/3.5f);
        adView.findViewById(R.id.contentAdsImage_dialog).setLayoutParams(layoutParams);
        adView.setHeadlineView(adView.findViewById(R.id.contentAdsTitle_dialog));
        adView.setBodyView(adView.findViewById(R.id.contentAdsBody_dialog));
        adView.setImageView(adView.findViewById(R.id.contentAdsImage_dialog));
        adView.setCallToActionView(adView.findViewById(R.id.contentAction_dialog));
        adView.setLogoView(adView.findViewById(R.id.contentAdsLogo_dialog));
        ((TextView) adView.getHeadlineView()).setText(contentAdView.getHeadline());
        ((TextView) adView.getBodyView()).setText(contentAdView.getBody());
        adView.getCallToActionView().setVisibility(View.VISIBLE);
        ((Button) adView.getCallToActionView()).setText(contentAdView.getCallToAction());
        ((TextView) adView.getCallToActionView()).setText(contentAdView.getCallToAction());
        NativeAd.Image logoImage = contentAdView.getLogo();
        if (logoImage == null)
            adView.getLogoView().setVisibility(View.GONE);
        else {
            ((ImageView) adView.getLogoView()).setImageDrawable(
                    logoImage.getDrawable());
            adView.getLogoView().setVisibility(View.VISIBLE);
        }
        List<NativeAd.Image> images = contentAdView.getImages();
        if(images.size()>0){
            ((ImageView) adView.getImageView()).setImageDrawable(
                    images.get(0).getDrawable());
        }
        adView.setNativeAd(contentAdView);
    }

    /**
     * Pop-up variant for app-install ads with the same close handling as the unified ad; its
     * MediaView spans the display width and a 3.5th of its height, e.g. 1080 by 548 on a 1080 by
     * 1920 screen.
     */
    private void populateAppInstallAdView(NativeAppInstallAd nativeAppInstallAd,
                                            NativeAppInstallAdView adView) {
        VideoController vc = nativeAppInstallAd.getVideoController();
        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });

        adView.setHeadlineView(adView.findViewById(R.id.popup_appinstall_headline));
        adView.setBodyView(adView.findViewById(R.id.popup_appinstall_body));
        adView.setCallToActionView(adView.findViewById(R.id.popup_appinstall_call_to_action));
        adView.setIconView(adView.findViewById(R.id.popup_appinstall_app_icon));

        adView.findViewById(R.id.close_ad_popup).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                layoutContainer.removeAllViews();
                layoutContainer.setVisibility(View.GONE);
                IsNativeAdVisible = false;
                refreshAdPopUp();
            }
        });

        ((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAppInstallAd.getBody());
        adView.getCallToActionView().setVisibility(View.VISIBLE);
        ((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());
        ((ImageView) adView.getIconView()).setImageDrawable(
                nativeAppInstallAd.getIcon().getDrawable());

        RelativeLayout.LayoutParams layoutParams= new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.width=display.getWidth();
        layoutParams.height=(int)(display.getHeight()/3.5f);
        MediaView mediaView = (MediaView) adView.findViewById(R.id.popup_appinstall_image);
        mediaView.setLayoutParams(layoutParams);
        adView.setMediaView(mediaView);

        adView.setNativeAd(nativeAppInstallAd);
    }


    /**
     * Pop-up variant for content ads; the image is a 3.5th of the display height and
     * close_ad_content closes the panel and reloads the pop-up ad.
     */
    private void showNativeContentAd(NativeContentAd contentAdView,
                                      NativeContentAdView adView) {

        adView.setHeadlineView(adView.findViewById(R.id.contentAdsTitle));
        adView.setBodyView(adView.findViewById(R.id.contentAdsBody));

        ImageView imageView = (ImageView) adView.findViewById(R.id.contentAdsImage);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.height = (int) (display.getHeight() / 3.5f);
        imageView.setLayoutParams(layoutParams);

        adView.setImageView(imageView);

        adView.setCallToActionView(adView.findViewById(R.id.contentAction));
        adView.setLogoView(adView.findViewById(R.id.contentAdsLogo));

        adView.findViewById(R.id.close_ad_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                layoutContainer.removeAllViews();
                layoutContainer.setVisibility(View.GONE);
                IsNativeAdVisible = false;
                refreshAdPopUp();
            }
        });


        ((TextView) adView.getHeadlineView()).setText(contentAdView.getHeadline());
        ((TextView) adView.getBodyView()).setText(contentAdView.getBody());
        adView.getCallToActionView().setVisibility(View.VISIBLE);
        ((Button) adView.getCallToActionView()).setText(contentAdView.getCallToAction());
        ((TextView) adView.getCallToActionView()).setText(contentAdView.getCallToAction());

        NativeAd.Image logoImage = contentAdView.getLogo();

        if (logoImage == null) {
            adView.getLogoView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getLogoView()).setImageDrawable(logoImage.getDrawable());
            adView.getLogoView().setVisibility(View.VISIBLE);
        }

        List<NativeAd.Image> images = contentAdView.getImages();
        if(images.size()>0){
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }

        // Registered last, after all asset views are set and filled.
        adView.setNativeAd(contentAdView);
    }

}
