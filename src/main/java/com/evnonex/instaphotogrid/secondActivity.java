/*
 * Builds a photo collage in one of 48 grid templates and shares it as a JPEG. onCreate reads the
 * template number from the launching intent and inflates the matching layout into the square
 * R.id.screen container. It wires up to five cells and refills them from image URIs saved earlier
 * in the "savedPaths" preferences. Tapping a cell stores its index, 1 to 5, as "currentbtn" in the
 * default preferences and opens the ImagePicker; the picked file is size-checked and opened in
 * ImageRemake with request code 5, and a result code of 9 puts the edited image into the stored
 * cell, saves its URI and raises count. Once count reaches the template's piccount, the share
 * button writes the container's drawing cache to a file and starts Photoshare, and when that
 * returns a loaded interstitial ad is shown.
 */
package com.evnonex.instaphotogrid;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.imageremaker.ImageRemake;
import com.kbeanie.multipicker.api.ImagePicker;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenImage;
import com.photo.sharekit.Photoshare;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Picker results arrive through the ImagePickerCallback methods at the end of the class. The cell
 * they are meant for is not carried along with them; onActivityResult reads it back from
 * preferences once ImageRemake returns.
 */
public class secondActivity extends Activity implements ImagePickerCallback{
	/**
	 * main is the root layout, and ShareImage finds the R.id.screen container through it.
	 */
	RelativeLayout main, second,ll;
	Button B1, B2;
	float MaxResolution;
	private static int RESULT_LOAD_IMAGE = 1;
	/**
	 * mainvalues holds the template number from the intent extra "value" and selects one branch in
	 * onCreate. currentbtn is the index, 1 to 5, of the cell last tapped. It is also mirrored into
	 * preferences, because onActivityResult reads the stored copy rather than this field.
	 */
	int mainvalues, arg2, currentbtn;
	int currentApiVersion;
	int screenwidth, screenheight ;
	/**
	 * Cell containers of the current template, numbered in the order one to five. A template with
	 * fewer cells leaves the higher fields null, and any use of them then throws.
	 */
	LinearLayout one, two, three, four, five;
	SharedPreferences.Editor editor;
	/**
	 * count is how many cells currently hold an image and piccount is how many cells the chosen
	 * template has. The share button works only when count >= piccount.
	 */
	int count = 0, piccount = 0;
	/**
	 * Set in onCreate to this activity; the progress dialog and the toasts use it.
	 */
	Context context;
	/**
	 * Created anew by each showDialog call and closed by dismissDialog.
	 */
	ProgressDialog dialog;
	/**
	 * Created in onCreate and rebuilt in onActivityResult if it is null; its callback is always
	 * this activity.
	 */
	ImagePicker imagePicker;
	/**
	 * Request code for Photoshare. Any return under this code leads to the interstitial check in
	 * onActivityResult.
	 */
	int PHOTO_SHARE_ACTIVITY = 125;
	 /**
	  * Set by each SaveImage call: shareImageFileName is the output path as a string and isfile is
	  * the same path as a File.
	  */
	 String shareImageFileName;
	 /**
	  * sharefile is the File that shareimage_sharekit checks for existence before it builds the
	  * share URI.
	  */
	 File isfile,sharefile;
	/**
	 * Holds what the last compress call in SaveImage returned.
	 */
	boolean imageSaved = false;
	/**
	 * Loaded once in onCreate and loaded again each time an ad is closed.
	 */
	InterstitialAd mInterstitialAd;
	 /**
	  * Name of the private preferences file that keeps one image URI per cell under the keys "one"
	  * to "five". onCreate reads it to refill cells, onActivityResult writes to it, and
	  * onBackPressed empties it.
	  */
	 String PREFS_NAME = "savedPaths";
	int colorborder=Color.WHITE;
	/**
	 * Default shared preferences of the app, used here only for the "currentbtn" key.
	 */
	SharedPreferences preferences;
	 /**
	  * Deletes a file, or a directory with everything below it, depth first. Children go before
	  * their parent because File.delete removes a directory only when it is empty. After each
	  * child is removed, its path is also passed to deleteFromGallery so the media store drops any
	  * row for it.
	  */
	 private void DeleteRecursive(File fileOrDirectory) {
		    // For a plain file this branch is skipped and only the final delete runs.
		    if (fileOrDirectory.isDirectory())

		       {
		    	
		            for (File child : fileOrDirectory.listFiles()){
		                DeleteRecursive(child);
		               // The child is already gone from disk when this runs. deleteFromGallery
		               // therefore either removes the indexed row, or, for a path the media store
		               // does not know, finds nothing left to delete and only refreshes the
		               // gallery.
		               deleteFromGallery(child.getPath());
		            }
		       }


		    // Reached for plain files and, after the loop has emptied them, for directories.
		    fileOrDirectory.delete();
		 
		}
	 /**
	  * Loads the full-size bitmap behind a URI through MediaStore.Images.Media.getBitmap. It
	  * returns null for a null URI, when decoding runs out of memory, and on any other exception.
	  * Both callers in this class check for null before using the result.
	  */
	 private Bitmap GetImageImageRemaker(Uri imageUri) {
			
		    if (imageUri != null) {
		        Bitmap bitmap = null;
		        try {
		            
		            // No downsampling is applied, so the memory used grows with the pixel count of
		            // the source image.
		            bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
		            return bitmap;
		        } catch (OutOfMemoryError ex) {

		        } catch (Exception e) {
		            e.printStackTrace();
		        }
		    }
		    return null;
		}

		/**
		 * Opens ImageRemake on the picked image with request code 5. onActivityResult takes the
		 * edited image back only when that request ends with result code 9.
		 */
		private void StartImageRemaker(Uri imageUri) {
			// The three menu titles are passed to the editor as the "tool_title" string array
			// extra.
			String[] imageMenuTitleArray = { "EFFECTS", "VINTAGE", "OVERLAY"};
			Intent intent = new Intent(secondActivity.this, ImageRemake.class);
			intent.setData(imageUri);
			intent.putExtra("tool_title", imageMenuTitleArray);
		 	startActivityForResult(intent, 5);
		}
	 /**
	  * Empties the "savedPaths" file so the next onCreate restores no images into the cells.
	  */
	 private void clearpreferences()
		{
			SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();

			// Clearing all data from Shared Preferences
			editor.clear();
			// commit writes synchronously, so the cleared file is on storage before onBackPressed
			// goes on to delete folders and finish the activity.
			editor.commit();
			
		}
	 /**
	  * Removes the file from the media store; if it is not indexed there,
	  * deletes it directly and refreshes the gallery.
	  * @param filename path of the file to remove
	  */
	 private void deleteFromGallery(String filename) {

			// Only the row id is needed to build the delete URI.
			String[] projection = {MediaStore.Images.Media._ID};

        
        // Matches rows whose DATA column, the stored file path, equals the given path exactly. A
        // path spelled differently, for example with an extra slash, matches no row.
        String selection = MediaStore.Images.Media.DATA + " = ?";
        String[] selectionArgs = {filename};

        Uri queryUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentResolver contentResolver = getContentResolver();

        Cursor c = contentResolver.query(queryUri, projection, selection, selectionArgs, null);
        // Only the first matching row is deleted; any further rows with the same path stay.
        if (c.moveToFirst()) {
            long id = c.getLong(c.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
            Uri deleteUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
            // Deleting through the row's own content URI removes that one media store entry.
            contentResolver.delete(deleteUri, null, null);
        } else {
            // Fallback for a path the media store has no row for: the file is deleted directly,
            // and the path and the SDK level are handed to ScanFile.refreshGallery.
            File file = new File(filename);
            file.delete();
            ScanFile sf = new ScanFile();
            sf.refreshGallery( secondActivity.this, filename, Build.VERSION.SDK_INT);

        }
        
        // Reached after either branch, so the cursor is closed in both cases.
        c.close();
		}
	 
	/**
	 * Closes the progress dialog and swallows any exception, for example the NullPointerException
	 * thrown when showDialog has never created a dialog. onImagesChosen calls it on both its
	 * success path and its failure path.
	 */
	private void dismissDialog() {
		try {
			dialog.dismiss();
		} catch (Exception e) {
			// ignore exception
		}
	}
	/**
	 * Chooses the container's top margin in pixels from the screen width, treating the upper bound
	 * of each band as inclusive. For example, 240 gives 10, 320 gives 30, 480 gives 100, 720 gives
	 * 150 and 1080 gives 200. A width of zero or below falls into the first band and keeps the
	 * default of 10.
	 */
	private int getmargintop(int width)
	{
		int margintop=10;
		if(width<=240)
		{
			margintop=10;
		}
		else if(width>240 && width<=320)
		{
			margintop=30;
		}	
		else if(width>320 && width<=480)
		{
			margintop=100;
		}	
		else if(width>480 && width<=720)
		{	
			margintop=150;
		}	
		else if(width>720)
		{
			margintop=200;
		}
		return margintop;
	}
	
	/**
	 * Builds an ad request and starts loading it into mInterstitialAd. onCreate calls this once,
	 * and the ad listener calls it after every close, so a new ad can be loading for the next
	 * return from Photoshare.
	 */
	private void requestNewInterstitial() {
		AdRequest adRequest = new AdRequest.Builder()
		.addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
		.build();
		mInterstitialAd.loadAd(adRequest);
	}
	/**
	 * Runs at the end of SaveImage, after the collage has been compressed.
	 */
	private void clearDrawingCache()
	{
		// Drops child views that are still in a removal animation before the cache is destroyed.
		second.clearDisappearingChildren();
		second.destroyDrawingCache();
		// System.gc only asks the VM to collect; it does not force a collection.
		System.gc();
	}
	
	/**
	 * Saves the bitmap as a JPEG at quality 100 and starts Photoshare on the result. The app name
	 * and an ad placement id go along as extras.
	 */
	private void shareimage_sharekit(String appname,Bitmap bitmap) {
		
		// The file name is the current time in whole seconds. For example, 12345678 ms gives
		// "12345" and the file 12345.jpg, so two shares within the same second write to the same
		// file.
		String imagepath=SaveImage((System.currentTimeMillis() / 1000) + "", 100, bitmap);
		sharefile=new File(imagepath);
		Uri uri = null;
		// When the save left no file, uri stays null and Photoshare is still started, with null
		// data.
		if(sharefile.exists()) {
			uri = Uri.fromFile(sharefile);
		}
		
		Intent intent = new Intent(secondActivity.this, Photoshare.class);
		intent.setData(uri);
		intent.putExtra("NativeAdId", "YOUR_NATIVE_AD_PLACEMENT_ID");
		intent.putExtra("appname", appname);
		// Started for a result so onActivityResult can show the interstitial when the user comes
		// back.
		startActivityForResult(intent, PHOTO_SHARE_ACTIVITY);

	}
	/**
	 * Shows a progress dialog that neither the back key nor a touch outside can close. The user
	 * waits until onImagesChosen dismisses it.
	 */
	private void showDialog() {
		dialog = new ProgressDialog(context);
		dialog.setTitle("Downloading file");
		dialog.setMessage("please wait.");
		dialog.setCanceledOnTouchOutside(false);
		dialog.setIndeterminate(false);

		dialog.setCancelable(false);
		dialog.show();
	}
	/**
	 * Walks the view tree depth first. It detaches the callback of every background drawable, so
	 * no drawable keeps a link to its view, and empties each group once its children are done.
	 * onDestroy calls it on the root layout.
	 */
	private void unbindDrawables(View view) {
		if (view.getBackground() != null) {
			view.getBackground().setCallback(null);
		}
		if (view instanceof ViewGroup) {
			// Children are visited while they are still attached. removeAllViews comes only after
			// the loop, so getChildCount stays stable while the loop runs.
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				unbindDrawables(((ViewGroup) view).getChildAt(i));
			}
			((ViewGroup) view).removeAllViews();
		}
	}
	/**
	 * Returns false when no size can be read for the file. That happens when the file is missing,
	 * because the decode never runs and both sizes keep their initial 0, and when it is no image,
	 * because the decoder then sets both sizes to -1.
	 */
	private boolean verifyImageHeightAndWidth(String path) {
		boolean status = true;

		// get height and width of image
		int height = 0;
		int width = 0;
		BitmapFactory.Options options = new BitmapFactory.Options();
		// With inJustDecodeBounds the decoder reads only the image header and fills outWidth and
		// outHeight. No pixel memory is allocated, even for a very large file.
		options.inJustDecodeBounds = true;
		try {
			FileInputStream imageStream = new FileInputStream(path);
			BitmapFactory.decodeStream(imageStream, null, options);
			imageStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		height = options.outHeight;
		width = options.outWidth;
		// A zero or negative size on either side rejects the file, while any image of at least 1x1
		// passes.
		if ((height <= 0 || width <= 0)) {
			status = false;
		}
		return status;
	}
	
	
/**
 * Sends a picked path either to ImageRemake or to an "Image format not supported.." toast. A null
 * path, or a path whose image bounds cannot be read, gets the toast.
 */
private void verifyImagePath(final String selectedImagePath) {
		
		if (selectedImagePath != null) {
			if (verifyImageHeightAndWidth(selectedImagePath)) {
				// Each outcome is posted with runOnUiThread. The toast and the activity start
				// therefore run on the main thread, whichever thread delivered the picker
				// callback.
				runOnUiThread(new Runnable() {
					public void run() {
						// Uri.parse on a bare file path gives a URI with no scheme, and
						// ImageRemake receives that URI as its intent data.
						StartImageRemaker(Uri.parse (selectedImagePath));
					}
				});
			} else{
				runOnUiThread(new Runnable() {
					public void run() {
						Toast.makeText(context, "Image format not supported..", Toast.LENGTH_SHORT).show();

					}
				});}
		} else {
			runOnUiThread(new Runnable() {
				public void run() {
					Toast.makeText(context, "Image format not supported..", Toast.LENGTH_SHORT).show();

				}
			});
		}
	}
	/**
	 * Writes the bitmap as filename plus ".jpg" into an InstaPhotoGrid folder at the root of
	 * external storage, replacing any file with that name. It then asks the media scanner to index
	 * the file, clears the container's drawing cache and returns the path. quality goes to
	 * compress, where 100 is the best JPEG quality.
	 */
	public String SaveImage(String filename, int quality, Bitmap imagebitmap) {
		String filepath = Environment.getExternalStorageDirectory().toString() + "/InstaPhotoGrid/";
		File fileMade = new File(filepath);
		// mkdirs returns false when the folder already exists, and its result is not checked. A
		// folder that could not be made shows up as the IOException from the FileOutputStream
		// below.
		fileMade.mkdirs();
		try {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inSampleSize = 2;

			// replace file and store image if file exists

			shareImageFileName=filepath+filename+".jpg";
			isfile= new File(filepath, filename + ".jpg");

			// Opening the stream truncates any existing file with this name. If it throws, the
			// outer catch swallows the IOException, and the scan and the cache clearing below are
			// skipped.
			FileOutputStream fosForFile = new FileOutputStream(isfile);
			BufferedOutputStream oStreamForFile = new BufferedOutputStream(fosForFile);
			try {

				// A null bitmap throws NullPointerException inside compress. That is caught just
				// below and the empty file is deleted, so the caller finds no file to share.
				imageSaved = imagebitmap.compress(Bitmap.CompressFormat.JPEG, quality, oStreamForFile);
				oStreamForFile.flush();

			} catch (NullPointerException e) {
				isfile.delete();
			} finally {
				// Closing flushes the buffer into the file before the media scanner is asked to
				// read it. It runs even when writing failed, so the file is not left open.
				oStreamForFile.close();
			}
			// The scan is asynchronous so that gallery apps list the new file. The listener is
			// empty, so nothing waits for the scan, and SaveImage returns before it finishes.
			MediaScannerConnection
			.scanFile(this,
					new String[] { isfile.toString() },
					null,
					new MediaScannerConnection.OnScanCompletedListener() {
				@Override
				public void onScanCompleted(String path,
						Uri uri) {

				}
			});
			clearDrawingCache();
		} catch (IOException e) {
		}
			// The path is returned even when writing failed. Callers must check that the file
			// exists, as shareimage_sharekit does.
			return shareImageFileName;




	}
	/**
	 * The grid container's drawing cache is the image that gets shared. The cache bitmap belongs
	 * to the view. SaveImage compresses it before clearDrawingCache() destroys the cache, so the
	 * save must finish before any cleanup.
	 */
	protected void ShareImage() {
		// The R.id.screen container holds the inflated template with every filled cell, so its
		// cache is the whole collage.
		View view = main.findViewById(R.id.screen);
		// Enabling the drawing cache lets getDrawingCache render the container into a bitmap when
		// it is asked for.
		view.setDrawingCacheEnabled(true);
	shareimage_sharekit("InstaPhotoGrid",  view.getDrawingCache());

		
	}
	/**
	 * Three separate checks rather than an else-if chain: each request code is handled on its own,
	 * and a request code none of them lists falls through all three.
	 */
	@Override
	 public void onActivityResult(int requestCode, int resultCode, Intent data) {
	super.onActivityResult(requestCode, resultCode, data);
// With RESULT_OK, the intent returned under request code 3111 goes to ImagePicker.submit, which
// reports back through onImagesChosen or onError.
if (resultCode == RESULT_OK && requestCode == 3111) {
	// The dialog appears before submit, so the screen is blocked while the picker processes the
	// result.
	showDialog();
	// The field is set in onCreate. If it is null when the result arrives, it is rebuilt here with
	// this activity as callback, and submit is then called on it.
	if (imagePicker == null) {
		imagePicker = new ImagePicker(secondActivity.this);
		imagePicker.setImagePickerCallback(secondActivity.this);
	}	
	imagePicker.submit(data);
}
		// Request 5 is ImageRemake. Result code 9 is the one this activity treats as an edited
		// image, whose URI is the intent data.
		if (requestCode == 5 && resultCode == 9) {
			Uri imageUri = data.getData();

			// A null bitmap, from an unreadable URI or a failed decode, leaves the grid as it was.
			Bitmap editedBitmap = GetImageImageRemaker(imageUri);

			if (editedBitmap != null) {
				try {

					// The cell index comes from preferences, not from the field, because the field
					// starts again at 0 if the activity was recreated while the editor was open. A
					// stored 0 picks the null entry of the cell array, and the resulting exception
					// is caught below.
					currentbtn=preferences.getInt("currentbtn", 0);
					// A SandboxView is built from the application context and the edited bitmap,
					// and it becomes the cell's only child.
					SandboxView imageTextTemplateView = new SandboxView(
							getApplicationContext(), editedBitmap);
					// An image already in the cell is replaced, so each cell is counted once.
					LinearLayout cell = new LinearLayout[] {null, one, two, three, four, five}[currentbtn];
					// Example: filling cell two for the first time takes count from 2 to 3.
					// Choosing another image for cell two removes the old view, drops count to 2
					// and raises it back to 3, so a repeated pick never unlocks sharing early.
					if (cell.getChildCount() > 0) {
						cell.removeAllViews();
						count=count-1;
					}
					count=count+1;
					// The five branches differ only in the preference key and the cell. The URI is
					// stored under the cell's name so the restore loop in onCreate can match it
					// back. The cell's background drawable is removed so only the image shows.
					if (currentbtn == 1) {
						   SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
				            SharedPreferences.Editor editor = settings.edit();
				            editor.putString("one", data.getData().toString());
				            // The URI is committed before the view is added, so it is already
				            // saved even if adding the view fails.
				            editor.commit();
						one.setBackgroundDrawable(null);
						one.addView(imageTextTemplateView);
					}else if (currentbtn == 2) {
						   SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
				            SharedPreferences.Editor editor = settings.edit();
				            editor.putString("two", data.getData().toString());
				            editor.commit();
						two.setBackgroundDrawable(null);
						two.addView(imageTextTemplateView);
					}else if (currentbtn == 3) {
			
						   SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
				            SharedPreferences.Editor editor = settings.edit();
				            editor.putString("three", data.getData().toString());
				            editor.commit();
				            three.setBackgroundDrawable(null);
						three.addView(imageTextTemplateView);
					}else if (currentbtn == 4) {
						   SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
				            SharedPreferences.Editor editor = settings.edit();
				            editor.putString("four", data.getData().toString());
				            editor.commit();
						four.setBackgroundDrawable(null);
						four.addView(imageTextTemplateView);
					}else if (currentbtn == 5) {
						   SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
				            SharedPreferences.Editor editor = settings.edit();
				            editor.putString("five", data.getData().toString());
				            editor.commit();
						five.setBackgroundDrawable(null);
						five.addView(imageTextTemplateView);
					}

				} catch (Exception e) {
					e.printStackTrace();
					System.out.println("catch of result 9: "+e.getMessage());
				}
			}
		}
	
// Every return from Photoshare, whatever its result code, shows the interstitial if one has
// finished loading. If no ad has finished loading, nothing is shown this time.
if (requestCode == PHOTO_SHARE_ACTIVITY) {
if (mInterstitialAd.isLoaded()) {
	mInterstitialAd.show();
}
}

	 }
	/**
	 * Before leaving, clears the saved cell URIs and deletes the "InstaPhotoGrid Pictures" and
	 * "temp" folders under external storage, together with their media store rows. The shared
	 * JPEGs lie directly in InstaPhotoGrid, outside both folders, so they stay.
	 */
	@Override
	public void onBackPressed() 
	{
		String path=Environment.getExternalStorageDirectory()+"/InstaPhotoGrid/InstaPhotoGrid Pictures";
		try{
			// The preferences are cleared first, so the next onCreate finds no URIs even if a
			// folder delete throws.
			clearpreferences();
		 	File file = new File(path);
	    	if(file.exists())
	    	{
	    		DeleteRecursive(file);

	    	} 
	 	}catch(Exception e)
		{
	 		e.printStackTrace();
		}
	 
	// File drops the trailing slash, so this names the temp folder itself.
	String path1=Environment.getExternalStorageDirectory()+"/InstaPhotoGrid/temp/";
		// Each folder has its own try, so an exception while deleting the first does not stop the
		// second.
		try{
		
		 	File file = new File(path1);
	    	if(file.exists())
	    	{
	    		DeleteRecursive(file);

	    	} 
	 	}catch(Exception e)
		{
	 		e.printStackTrace();
		}
		// Called last, so the cleanup is done before the activity finishes.
		super.onBackPressed();
	}
	/**
	 * Sets the screen up in a fixed order: views and picker, then the square container, the ad,
	 * the template for mainvalues, the restore of saved cell images and the share button. The
	 * restore must follow the template branch, because it adds views to the cell fields that
	 * branch assigns.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.second);
	
		// Screen width in pixels from the default display. It sets both the container's top margin
		// and its height.
		Display display = getWindowManager().getDefaultDisplay();
		int width=display.getWidth();
	
		MaxResolution=550;
		main = (RelativeLayout) findViewById(R.id.RelativeLayout1);
		second =(RelativeLayout)findViewById(R.id.screen);
		// ll and second both refer to the R.id.screen container. The grid is sized through ll, and
		// clearDrawingCache() clears caches through second.
		ll=(RelativeLayout)findViewById(R.id.screen);
		// The launching intent must carry an extras bundle. A missing "value" key gives 0, which
		// matches no template, so no cell is wired and piccount stays 0.
		mainvalues = getIntent().getExtras().getInt("value");
		currentApiVersion = Build.VERSION.SDK_INT;
	
		context = secondActivity.this;
		// The picker is told not to generate metadata or thumbnails; onImagesChosen needs only the
		// original path.
		imagePicker = new ImagePicker(secondActivity.this);
		imagePicker.shouldGenerateMetadata(false);
		imagePicker.shouldGenerateThumbnails(false);
		imagePicker.setImagePickerCallback(this);
		preferences = PreferenceManager
				.getDefaultSharedPreferences(secondActivity.this);
		// Makes the container a square as wide as the screen, pushed down by getmargintop. For a
		// 720-pixel width the height becomes 720 and the top margin 150. The width from the layout
		// is left unchanged.
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ll.getLayoutParams();
		 params.topMargin = getmargintop(width);
		 params.height=width;
		ll.setLayoutParams(params);

		mInterstitialAd = new InterstitialAd(this);
		// set the ad unit ID
		mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

		// The listener reloads after each close, so a later share can show a new ad.
		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				requestNewInterstitial();
			}
		});
		// First load, so an ad may be ready by the time the first share returns.
		requestNewInterstitial();
		// inflate the chosen grid template and wire each cell to the image picker
		if(mainvalues==1)
		{
			// Template 1 inflates blue1 and wires five cells. In every branch below, piccount
			// equals the number of cells that branch wires, and the share check depends on that.
			piccount=5;
			LayoutInflater li = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			 // This local ll hides the field of the same name but finds the same R.id.screen view.
			 RelativeLayout ll = ( RelativeLayout ) findViewById( R.id.screen );
			 // Inflated without a parent and then added with the container's width and height
			 // params, so the template takes the square size set above.
			 ll.addView(li.inflate(R.layout.blue1, null),new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));
			// Cell ids carry the layout's name as a prefix, so each branch looks up its own set of
			// cells.
			one=(LinearLayout)findViewById(R.id.blue1_one);	
			one.setOnClickListener(new View.OnClickListener() {
		
				        @Override
				        public void onClick(View v) {
				        	
				        	// Each cell listener sets the index in the field and stores it with
				        	// commit before opening the picker. The stored value thus outlives a
				        	// recreation of the activity while the picker is open. The other
				        	// branches repeat this pattern with their own ids.
				        	currentbtn = 1;
				    		editor = preferences.edit();
				    		editor.putInt("currentbtn", currentbtn);
				    		editor.commit();
				    		imagePicker.pickImage();
				        	
				        }
				    });
		  two=(LinearLayout)findViewById(R.id.blue1_two);	
		  two.setOnClickListener(new View.OnClickListener() 
		  {
		
	        @Override
	        public void onClick(View v) {
	        	
	        	 currentbtn = 2;
		    		editor = preferences.edit();
		    		editor.putInt("currentbtn", currentbtn);
		    		editor.commit();
		    		imagePicker.pickImage();
	        	
	        }
	    });
	 three=(LinearLayout)findViewById(R.id.blue1_three);
	 three.setOnClickListener(new View.OnClickListener() {
		
	        @Override
	        public void onClick(View v) {
	        	
	        	 currentbtn = 3;
		    		editor = preferences.edit();
		    		editor.putInt("currentbtn", currentbtn);
		    		editor.commit();
		    		imagePicker.pickImage();
	        	
	        }
	    });	
	 
	 four=(LinearLayout)findViewById(R.id.blue1_four);	
	 four.setOnClickListener(new View.OnClickListener() {
		
	        @Override
	        public void onClick(View v) {
	        	
	        	 currentbtn = 4;
		    		editor = preferences.edit();
		    		editor.putInt("currentbtn", currentbtn);
		    		editor.commit();
		    		imagePicker.pickImage();
	        	
	        }
	    });	
	 
	 five=(LinearLayout)findViewById(R.id.blue1_five);	
	 five.setOnClickListener(new View.OnClickListener() {
		
	        @Override
	        public void onClick(View v) {
	        	
	        	 currentbtn = 5;
		    		editor = preferences.edit();
		    		editor.putInt("currentbtn", currentbtn);
		    		editor.commit();
		    		imagePicker.pickImage();
	        	
	        }
	    });	
		
		}
		else if(mainvalues==2)
		{
			// Template 2 inflates blue2 and wires the same five cells as template 1.
			piccount=5;
			LayoutInflater li = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			 RelativeLayout ll = ( RelativeLayout ) findViewById( R.id.screen );
			 ll.addView(li.inflate(R.layout.blue2, null),new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));
			one=(LinearLayout)findViewById(R.id.blue2_one);	
			one.setOnClickListener(new View.OnClickListener() {
		
				        @Override
				        public void onClick(View v) {
				        	
				        	currentbtn = 1;
				    		editor = preferences.edit();
				    		editor.putInt("currentbtn", currentbtn);
				    		editor.commit();
				    		imagePicker.pickImage();
				        	
				        }
				    });
		  two=(LinearLayout)findViewById(R.id.blue2_two);	
		  two.setOnClickListener(new View.OnClickListener() {
		
	        @Override
	        public void onClick(View v) {
	        	
	        	 currentbtn = 2;
		    		editor = preferences.edit();
		    		editor.putInt("currentbtn", currentbtn);
		    		editor.commit();
		    		imagePicker.pickImage();
	        	
	        }
	    });
	 three=(LinearLayout)findViewById(R.id.blue2_three);
	 three.setOnClickListener(new View.OnClickListener() {
		
	        @Override
	        public void onClick(View v) {
	        	
	        	 currentbtn = 3;
		    		editor = preferences.edit();
		    		editor.putInt("currentbtn", currentbtn);
		    		editor.commit();
		    		imagePicker.pickImage();
	        	
	        }
	    });	
	 
	 four=(LinearLayout)findViewById(R.id.blue2_four);	
	 four.setOnClickListener(new View.OnClickListener() {
		
	        @Override
	        public void onClick(View v) {
	        	
	        	 currentbtn = 4;
		    		editor = preferences.edit();
		    		editor.putInt("currentbtn", currentbtn);
		    		editor.commit();
		    		imagePicker.pickImage();
	        	
	        }
	    });	
	 
	 five=(LinearLayout)findViewById(R.id.blue2_five);	
	 five.setOnClickListener(new View.OnClickListener() {
		
	        @Override
	        public void onClick(View v) {
	        	
	        	 currentbtn = 5;
		    		editor = preferences.edit();
		    		editor.putInt("currentbtn", currentbtn);
		    		editor.commit();
		    		imagePicker.pickImage();
	        	
	        }
	    });	
		}
		else if(mainvalues==3)
		{
			// Template 3, blue3, has three cells. four and five stay null, and sharing needs three
			// images.
			piccount=3;
			LayoutInflater li = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			 RelativeLayout ll = ( RelativeLayout ) findViewById( R.id.screen );
			 ll.addView(li.inflate(R.layout.blue3, null),new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));
				one=(LinearLayout)findViewById(R.id.blue3_one);	
				one.setOnClickListener(new View.OnClickListener() {

	        @Override
	        public void onClick(View v) {
	        	
	        	currentbtn = 1;
	    		editor = preferences.edit();
	    		editor.putInt("currentbtn", currentbtn);
	    		editor.commit();
	    		imagePicker.pickImage();
	        	
	        }
	    });
		  two=(LinearLayout)findViewById(R.id.blue3_two);	
		  two.setOnClickListener(new View.OnClickListener() {

	        @Override
	        public void onClick(View v) {
	        	
	        	 currentbtn = 2;
		    		editor = preferences.edit();
		    		editor.putInt("currentbtn", currentbtn);
		    		editor.commit();
		    		imagePicker.pickImage();
	        	
	        }
	    });
	 three=(LinearLayout)findViewById(R.id.blue3_three);
	 three.setOnClickListener(new View.OnClickListener() {

	        @Override
	        public void onClick(View v) {
	        	
	        	 currentbtn = 3;
		    		editor = preferences.edit();
		    		editor.putInt("currentbtn", currentbtn);
		    		editor.commit();
		    		imagePicker.pickImage();
	        	
	        }
	    });	
	 
		}
		else if(mainvalues==4)
		{
			// Template 4, blue4, has four cells; five stays null.
			piccount=4;
			LayoutInflater li = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			 RelativeLayout ll = ( RelativeLayout ) findViewById( R.id.screen );
			 ll.addView(li.inflate(R.layout.blue4, null),new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));
			one=(LinearLayout)findViewById(R.id.blue4_one);	
			one.setOnClickListener(new View.OnClickListener() {
		
				        @Override
				        public void onClick(View v) {
				        	
				        	currentbtn = 1;
				    		editor = preferences.edit();
				    		editor.putInt("currentbtn", currentbtn);
				    		editor.commit();
				    		imagePicker.pickImage();
				        	
				        }
				    });
		  two=(LinearLayout)findViewById(R.id.blue4_two);	
		  two.setOnClickListener(new View.OnClickListener() {
		
	        @Override
	        public void onClick(View v) {
	        	
	        	 currentbtn = 2;
		    		editor = preferences.edit();
		    		editor.putInt("currentbtn", currentbtn);
		    		editor.commit();
		    		imagePicker.pickImage();
	        	
	        }
	    });
	 three=(LinearLayout)findViewById(R.id.blue4_three);
	 three.setOnClickListener(new View.OnClickListener() {
		
	        @Override
	        public void onClick(View v) {
	        	
	        	 currentbtn = 3;
		    		editor = preferences.edit();
		    		editor.putInt("currentbtn", currentbtn);
		    		editor.commit();
		    		imagePicker.pickImage();
	        	
	        }
	    });	
	 
	 four=(LinearLayout)findViewById(R.id.blue4_four);	
	 four.setOnClickListener(new View.OnClickListener() {
		
	        @Override
	        public void onClick(View v) {
	        	
	        	 currentbtn = 4;
		    		editor = preferences.edit();
		    		editor.putInt("currentbtn", currentbtn);
		    		editor.commit();
		    		imagePicker.pickImage();
	        	
	        }
	    });	
		}
		else if(mainvalues==5)
		{
			// Template 5, blue5, three cells.
			piccount=3;
			LayoutInflater li = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			 RelativeLayout ll = ( RelativeLayout ) findViewById( R.id.screen );
			 ll.addView(li.inflate(R.layout.blue5, null),new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));
			one=(LinearLayout)findViewById(R.id.blue5_one);	
			one.setOnClickListener(new View.OnClickListener() {
		
				        @Override
				        public void onClick(View v) {
				        	
				        	currentbtn = 1;
				    		editor = preferences.edit();
				    		editor.putInt("currentbtn", currentbtn);
				    		editor.commit();
				    		imagePicker.pickImage();
				        	
				        }
				    });
		  two=(LinearLayout)findViewById(R.id.blue5_two);	
		  two.setOnClickListener(new View.OnClickListener() {
		
	        @Override
	        public void onClick(View v) {
	        	
	        	 currentbtn = 2;
		    		editor = preferences.edit();
		    		editor.putInt("currentbtn", currentbtn);
		    		editor.commit();
		    		imagePicker.pickImage();
	        	
	        }
	    });
	 three=(LinearLayout)findViewById(R.id.blue5_three);
	 three.setOnClickListener(new View.OnClickListener() {
		
	        @Override
	        public void onClick(View v) {
	        	
	        	 currentbtn = 3;
		    		editor = preferences.edit();
		    		editor.putInt("currentbtn", currentbtn);
		    		editor.commit();
		    		imagePicker.pickImage();
	        	
	        }
	    });	
	}
		else if(mainvalues==6)
		{
			// Template 6, blue6, three cells.
			piccount=3;
			LayoutInflater li = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			 RelativeLayout ll = ( RelativeLayout ) findViewById( R.id.screen );
			 ll.addView(li.inflate(R.layout.blue6, null),new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));
			one=(LinearLayout)findViewById(R.id.blue6_one);	
			one.setOnClickListener(new View.OnClickListener() {
		
				        @Override
				        public void onClick(View v) {
				        	
				        	currentbtn = 1;
				    		editor = preferences.edit();
				    		editor.putInt("currentbtn", currentbtn);
				    		editor.commit();
				    		imagePicker.pickImage();
				        	
				        }
				    });
		  two=(LinearLayout)findViewById(R.id.blue6_two);	
		  two.setOnClickListener(new View.OnClickListener() {
		
	        @Override
	        public void onClick(View v) {
	        	
	        	 currentbtn = 2;
		    		editor = preferences.edit();
		    		editor.putInt("currentbtn", currentbtn);
		    		editor.commit();
		    		imagePicker.pickImage();
	        	
	        }
	    });
	 three=(LinearLayout)findViewById(R.id.blue6_three);
	 three.setOnClickListener(new View.OnClickListener() {
		
	        @Override
	        public void onClick(View v) {
	        	
	        	 currentbtn = 3;
		    		editor = preferences.edit();
		    		editor.putInt("currentbtn", currentbtn);
		    		editor.commit();
		    		imagePicker.pickImage();
	        	
	        }
	    });	
		}
	else if(mainvalues==7)
	{
		// Template 7, blue7, three cells. A stale "four" or "five" key in savedPaths meets a null
		// cell in the restore loop and is skipped there.
		piccount=3;
		LayoutInflater li = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		 RelativeLayout ll = ( RelativeLayout ) findViewById( R.id.screen );
		 ll.addView(li.inflate(R.layout.blue7, null),new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));
		one=(LinearLayout)findViewById(R.id.blue7_one);	
		one.setOnClickListener(new View.OnClickListener() {
	
			        @Override
			        public void onClick(View v) {
			        	
			        	currentbtn = 1;
			    		editor = preferences.edit();
			    		editor.putInt("currentbtn", currentbtn);
			    		editor.commit();
			    		imagePicker.pickImage();
			        	
			        }
			    });
	  two=(LinearLayout)findViewById(R.id.blue7_two);	
	  two.setOnClickListener(new View.OnClickListener() {
	
        @Override
        public void onClick(View v) {
        	
        	 currentbtn = 2;
	    		editor = preferences.edit();
	    		editor.putInt("currentbtn", currentbtn);
	    		editor.commit();
	    		imagePicker.pickImage();
        	
        }
    });
 three=(LinearLayout)findViewById(R.id.blue7_three);
 three.setOnClickListener(new View.OnClickListener() {
	
        @Override
        public void onClick(View v) {
        	
        	 currentbtn = 3;
	    		editor = preferences.edit();
	    		editor.putInt("currentbtn", currentbtn);
	    		editor.commit();
	    		imagePicker.pickImage();
        	
        }
    });	
	}
	else if(mainvalues==8)
	{
		// Template 8, blue8, five cells.
		piccount=5;
		LayoutInflater li = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		 RelativeLayout ll = ( RelativeLayout ) findViewById( R.id.screen );
		 ll.addView(li.inflate(R.layout.blue8, null),new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));
		one=(LinearLayout)findViewById(R.id.blue8_one);	
		one.setOnClickListener(new View.OnClickListener() {
	
			        @Override
			        public void onClick(View v) {
			        	
			        	currentbtn = 1;
			    		editor = preferences.edit();
			    		editor.putInt("currentbtn", currentbtn);
			    		editor.commit();
			    		imagePicker.pickImage();
			        	
			        }
			    });
	  two=(LinearLayout)findViewById(R.id.blue8_two);	
	  two.setOnClickListener(new View.OnClickListener() {
	
        @Override
        public void onClick(View v) {
        	
        	 currentbtn = 2;
	    		editor = preferences.edit();
	    		editor.putInt("currentbtn", currentbtn);
	    		editor.commit();
	    		imagePicker.pickImage();
        	
        }
    });
 three=(LinearLayout)findViewById(R.id.blue8_three);
 three.setOnClickListener(new View.OnClickListener() {
	
        @Override
        public void onClick(View v) {
        	
        	 currentbtn = 3;
	    		editor = preferences.edit();
	    		editor.putInt("currentbtn", currentbtn);
	    		editor.commit();
	    		imagePicker.pickImage();
        	
        }
    });	
 
 four=(LinearLayout)findViewById(R.id.blue8_four);	
 four.setOnClickListener(new View.OnClickListener() {
	
        @Override
        public void onClick(View v) {
        	
        	 currentbtn = 4;
	    		editor = preferences.edit();
	    		editor.putInt("currentbtn", currentbtn);
	    		editor.commit();
	    		imagePicker.pickImage();
        	
        }
    });	
 
 five=(LinearLayout)findViewById(R.id.blue8_five);	
 five.setOnClickListener(new View.OnClickListener() {
	
        @Override
        public void onClick(View v) {
        	
        	 currentbtn = 5;
	    		editor = preferences.edit();
	    		editor.putInt("currentbtn", currentbtn);
	    		editor.commit();
	    		imagePicker.pickImage();
        	
        }
    });	
	}
	else if(mainvalues==9)
	{
		// Template 9, blue9, four cells.
		piccount=4;
		LayoutInflater li = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		 RelativeLayout ll = ( RelativeLayout ) findViewById( R.id.screen );
		 ll.addView(li.inflate(R.layout.blue9, null),new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));
		one=(LinearLayout)findViewById(R.id.blue9_one);	
		one.setOnClickListener(new View.OnClickListener() {
	
			        @Override
			        public void onClick(View v) {
			        	
			        	currentbtn = 1;
			    		editor = preferences.edit();
			    		editor.putInt("currentbtn", currentbtn);
			    		editor.commit();
			    		imagePicker.pickImage();
			        	
			        }
			    });
	  two=(LinearLayout)findViewById(R.id.blue9_two);	
	  two.setOnClickListener(new View.OnClickListener() {
	
        @Override
        public void onClick(View v) {
        	
        	 currentbtn = 2;
	    		editor = preferences.edit();
	    		editor.putInt("currentbtn", currentbtn);
	    		editor.commit();
	    		imagePicker.pickImage();
        	
        }
    });
 three=(LinearLayout)findViewById(R.id.blue9_three);
 three.setOnClickListener(new View.OnClickListener() {
	
        @Override
        public void onClick(View v) {
        	
        	 currentbtn = 3;
	    		editor = preferences.edit();
	    		editor.putInt("currentbtn", currentbtn);
	    		editor.commit();
	    		imagePicker.pickImage();
        	
        }
    });	
 
 four=(LinearLayout)findViewById(R.id.blue9_four);	
 four.setOnClickListener(new View.OnClickListener() {
	
        @Override
        public void onClick(View v) {
        	
        	 currentbtn = 4;
	    		editor = preferences.edit();
	    		editor.putInt("currentbtn", currentbtn);
	    		editor.commit();
	    		imagePicker.pickImage();
        	
        }
    });	
	}
	else if(mainvalues==10)
	{
		// Template 10, blue10, five cells.
		piccount=5;
		LayoutInflater li = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		 RelativeLayout ll = ( RelativeLayout ) findViewById( R.id.screen );
		 ll.addView(li.inflate(R.layout.blue10, null),new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));
		one=(LinearLayout)findViewById(R.id.blue10_one);	
		one.setOnClickListener(new View.OnClickListener() {
	
			        @Override
			        public void onClick(View v) {
			        	
			        	currentbtn = 1;
			    		editor = preferences.edit();
			    		editor.putInt("currentbtn", currentbtn);
			    		editor.commit();
			    		imagePicker.pickImage();
			        	
			        }
			    });
	  two=(LinearLayout)findViewById(R.id.blue10_two);	
	  two.setOnClickListener(new View.OnClickListener() {
	
        @Override
        public void onClick(View v) {
        	
        	 currentbtn = 2;
	    		editor = preferences.edit();
	    		editor.putInt("currentbtn", currentbtn);
	    		editor.commit();
	    		imagePicker.pickImage();
        	
        }
    });
 three=(LinearLayout)findViewById(R.id.blue10_three);
 three.setOnClickListener(new View.OnClickListener() {
	
        @Override
        public void onClick(View v) {
        	
        	 currentbtn = 3;
	    		editor = preferences.edit();
	    		editor.putInt("currentbtn", currentbtn);
	    		editor.commit();
	    		imagePicker.pickImage();
        	
        }
    });	
 
 four=(LinearLayout)findViewById(R.id.blue10_four);	
 four.setOnClickListener(new View.OnClickListener() {
	
        @Override
        public void onClick(View v) {
        	
        	 currentbtn = 4;
	    		editor = preferences.edit();
	    		editor.putInt("currentbtn", currentbtn);
	    		editor.commit();
	    		imagePicker.pickImage();
        	
        }
    });	
 
 five=(LinearLayout)findViewById(R.id.blue10_five);	
 five.setOnClickListener(new View.OnClickListener() {
	
        @Override
        public void onClick(View v) {
        	
        	 currentbtn = 5;
	    		editor = preferences.edit();
	    		editor.putInt("currentbtn", currentbtn);
	    		editor.commit();
	    		imagePicker.pickImage();
        	
        }
    });	
	}
	else if(mainvalues==11)
	{
		// Template 11, blue11, five cells.
		piccount=5;
		LayoutInflater li = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		 RelativeLayout ll = ( RelativeLayout ) findViewById( R.id.screen );
		 ll.addView(li.inflate(R.layout.blue11, null),new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));
		one=(LinearLayout)findViewById(R.id.blue11_one);	
		one.setOnClickListener(new View.OnClickListener() {
	
			        @Override
			        public void onClick(View v) {
			        	
			        	currentbtn = 1;
			    		editor = preferences.edit();
			    		editor.putInt("currentbtn", currentbtn);
			    		editor.commit();
			    		imagePicker.pickImage();
			        	
			        }
			    });
	  two=(LinearLayout)findViewById(R.id.blue11_two);	
	  two.setOnClickListener(new View.OnClickListener() {
	
        @Override
        public void onClick(View v) {
        	
        	 currentbtn = 2;
	    		editor = preferences.edit();
	    		editor.putInt("currentbtn", currentbtn);
	    		editor.commit();
	    		imagePicker.pickImage();
        	
        }
    });
 three=(LinearLayout)findViewById(R.id.blue11_three);
 three.setOnClickListener(new View.OnClickListener() {
	
        @Override
        public void onClick(View v) {
        	
        	 currentbtn = 3;
	    		editor = preferences.edit();
	    		editor.putInt("currentbtn", currentbtn);
	    		editor.commit();
	    		imagePicker.pickImage();
        	
        }
    });	
 
 four=(LinearLayout)findViewById(R.id.blue11_four);	
 four.setOnClickListener(new View.OnClickListener() {
	
        @Override
        public void onClick(View v) {
        	
        	 currentbtn = 4;
	    		editor = preferences.edit();
	    		editor.putInt("currentbtn", currentbtn);
	    		editor.commit();
	    		imagePicker.pickImage();
        	
        }
    });	
 
 five=(LinearLayout)findViewById(R.id.blue11_five);	
 five.setOnClickListener(new View.OnClickListener() {
	
        @Override
        public void onClick(View v) {
        	
        	 currentbtn = 5;
	    		editor = preferences.edit();
	    		editor.putInt("currentbtn", currentbtn);
	    		editor.commit();
	    		imagePicker.pickImage();
        	
        }
    });	
	}
	else if(mainvalues==12)
	{
		// Template 12, blue12, five cells, so all five cell fields are set.
		piccount=5;
		LayoutInflater li = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		 RelativeLayout ll = ( RelativeLayout ) findViewById( R.id.screen );
		 ll.addView(li.inflate(R.layout.blue12, null),new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));
		one=(LinearLayout)findViewById(R.id.blue12_one);	
		one.setOnClickListener(new View.OnClickListener() {
	
			        @Override
			        public void onClick(View v) {
			        	
			        	currentbtn = 1;
			    		editor = preferences.edit();
			    		editor.putInt("currentbtn", currentbtn);
			    		editor.commit();
			    		imagePicker.pickImage();
			        	
			        }
			    });
	  two=(LinearLayout)findViewById(R.id.blue12_two);	
	  two.setOnClickListener(new View.OnClickListener() {
	
        @Override
        public void onClick(View v) {
        	
        	 currentbtn = 2;
	    		editor = preferences.edit();
	    		editor.putInt("currentbtn", currentbtn);
	    		editor.commit();
	    		imagePicker.pickImage();
        	
        }
    });
 three=(LinearLayout)findViewById(R.id.blue12_three);
 three.setOnClickListener(new View.OnClickListener() {
	
        @Override
        public void onClick(View v) {
        	
        	 currentbtn = 3;
	    		editor = preferences.edit();
	    		editor.putInt("currentbtn", currentbtn);
	    		editor.commit();
	    		imagePicker.pickImage();
        	
        }
    });	
 
 four=(LinearLayout)findViewById(R.id.blue12_four);	
 four.setOnClickListener(new View.OnClickListener() {
	
        @Override
        public void onClick(View v) {
        	
        	 currentbtn = 4;
	    		editor = preferences.edit();
	    		editor.putInt("currentbtn", currentbtn);
	    		editor.commit();
	    		imagePicker.pickImage();
        	
        }
    });	
 
 five=(LinearLayout)findViewById(R.id.blue12_five);	
 five.setOnClickListener(new View.OnClickListener() {
	
        @Override
        public void onClick(View v) {
        	
        	 currentbtn = 5;
	    		editor = preferences.edit();
	    		editor.putInt("currentbtn", currentbtn);
	    		editor.commit();
	    		imagePicker.pickImage();
        	
        }
    });	
	}
	else if(mainvalues==13)
	{
		// Template 13, blue13, four cells.
		piccount=4;
		LayoutInflater li = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		 RelativeLayout ll = ( RelativeLayout ) findViewById( R.id.screen );
		 ll.addView(li.inflate(R.layout.blue13, null),new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));
		one=(LinearLayout)findViewById(R.id.blue13_one);	
		one.setOnClickListener(new View.OnClickListener() {
	
			        @Override
			        public void onClick(View v) {
			        	
			        	currentbtn = 1;
			    		editor = preferences.edit();
			    		editor.putInt("currentbtn", currentbtn);
			    		editor.commit();
			    		imagePicker.pickImage();
			        	
			        }
			    });
	  two=(LinearLayout)findViewById(R.id.blue13_two);	
	  two.setOnClickListener(new View.OnClickListener() {
	
        @Override
        public void onClick(View v) {
        	
        	 currentbtn = 2;
	    		editor = preferences.edit();
	    		editor.putInt("currentbtn", currentbtn);
	    		editor.commit();
	    		imagePicker.pickImage();
        	
        }
    });
 three=(LinearLayout)findViewById(R.id.blue13_three);
 three.setOnClickListener(new View.OnClickListener() {
	
        @Override
        public void onClick(View v) {
        	
        	 currentbtn = 3;
	    		editor = preferences.edit();
	    		editor.putInt("currentbtn", currentbtn);
	    		editor.commit();
	    		imagePicker.pickImage();
        	
        }
    });	
 
 four=(LinearLayout)findViewById(R.id.blue13_four);	
 four.setOnClickListener(new View.OnClickListener() {
	
        @Override
        public void onClick(View v) {
        	
        	 currentbtn = 4;
	    		editor = preferences.edit();
	    		editor.putInt("currentbtn", currentbtn);
	    		editor.commit();
	    		imagePicker.pickImage();
        	
        }
    });	
	}
	else if(mainvalues==14)
	{
		// Template 14, blue14, four cells.
		piccount=4;
		LayoutInflater li = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		 RelativeLayout ll = ( RelativeLayout ) findViewById( R.id.screen );
		 ll.addView(li.inflate(R.layout.blue14, null),new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));
		one=(LinearLayout)findViewById(R.id.blue14_one);	
		one.setOnClickListener(new View.OnClickListener() {
	
				        @Override
				        public void onClick(View v) {
				        	
				        	currentbtn = 1;
				    		editor = preferences.edit();
				    		editor.putInt("currentbtn", currentbtn);
				    		editor.commit();
				    		imagePicker.pickImage();
				        	
				        }
				    });
		  two=(LinearLayout)findViewById(R.id.blue14_two);	
		  two.setOnClickListener(new View.OnClickListener() {
		
	        @Override
	        public void onClick(View v) {
	        	
	        	 currentbtn = 2;
		    		editor = preferences.edit();
		    		editor.putInt("currentbtn", currentbtn);
		    		editor.commit();
		    		imagePicker.pickImage();
	        	
	        }
	    });
	 three=(LinearLayout)findViewById(R.id.blue14_three);
	 three.setOnClickListener(new View.OnClickListener() {
		
	        @Override
	        public void onClick(View v) {
	        	
	        	 currentbtn = 3;
		    		editor = preferences.edit();
		    		editor.putInt("currentbtn", currentbtn);
		    		editor.commit();
		    		imagePicker.pickImage();
	        	
	        }
	    });	
	 
	 four=(LinearLayout)findViewById(R.id.blue14_four);	
	 four.setOnClickListener(new View.OnClickListener() {
		
	        @Override
	        public void onClick(View v) {
	        	
	        	 currentbtn = 4;
		    		editor = preferences.edit();
		    		editor.putInt("currentbtn", currentbtn);
		    		editor.commit();
		    		imagePicker.pickImage();
	        	
	        }
	    });	
	}
	
	else if(mainvalues==15)
	{
		// Template 15, blue15, four cells.
		piccount=4;
		LayoutInflater li = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		 RelativeLayout ll = ( RelativeLayout ) findViewById( R.id.screen );
		 ll.addView(li.inflate(R.layout.blue15, null),new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));
		one=(LinearLayout)findViewById(R.id.blue15_one);	
		one.setOnClickListener(new View.OnClickListener() {
	
				        @Override
				        public void onClick(View v) {
				        	
				        	currentbtn = 1;
				    		editor = preferences.edit();
				    		editor.putInt("currentbtn", currentbtn);
				    		editor.commit();
				    		imagePicker.pickImage();
				        	
				        }
				    });
		  two=(LinearLayout)findViewById(R.id.blue15_two);	
		  two.setOnClickListener(new View.OnClickListener() {
		
	        @Override
	        public void onClick(View v) {
	        	
	        	 currentbtn = 2;
		    		editor = preferences.edit();
		    		editor.putInt("currentbtn", currentbtn);
		    		editor.commit();
		    		imagePicker.pickImage();
	        	
	        }
	    });
	 three=(LinearLayout)findViewById(R.id.blue15_three);
	 three.setOnClickListener(new View.OnClickListener() {
		
	        @Override
	        public void onClick(View v) {
	        	
	        	 currentbtn = 3;
		    		editor = preferences.edit();
		    		editor.putInt("currentbtn", currentbtn);
		    		editor.commit();
		    		imagePicker.pickImage();
	        	
	        }
	    });	
	 
	 four=(LinearLayout)findViewById(R.id.blue15_four);	
	 four.setOnClickListener(new View.OnClickListener() {
		
	        @Override
	        public void onClick(View v) {
	        	
	        	 currentbtn = 4;
		    		editor = preferences.edit();
		    		editor.putInt("currentbtn", currentbtn);
		    		editor.commit();
		    		imagePicker.pickImage();
	        	
	        }
	    });	
	}
	else if(mainvalues==16)
	{
		// Template 16, blue16, four cells.
		piccount=4;
		LayoutInflater li = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		 RelativeLayout ll = ( RelativeLayout ) findViewById( R.id.screen );
		 ll.addView(li.inflate(R.layout.blue16, null),new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));
		one=(LinearLayout)findViewById(R.id.blue16_one);	
		one.setOnClickListener(new View.OnClickListener() {
	
				        @Override
				        public void onClick(View v) {
				        	
				        	currentbtn = 1;
				    		editor = preferences.edit();
				    		editor.putInt("currentbtn", currentbtn);
				    		editor.commit();
				    		imagePicker.pickImage();
				        	
				        }
				    });
		  two=(LinearLayout)findViewById(R.id.blue16_two);	
		  two.setOnClickListener(new View.OnClickListener() {
		
	        @Override
	        public void onClick(View v) {
	        	
	        	 currentbtn = 2;
		    		editor = preferences.edit();
		    		editor.putInt("currentbtn", currentbtn);
		    		editor.commit();
		    		imagePicker.pickImage();
	        	
	        }
	    });
	 three=(LinearLayout)findViewById(R.id.blue16_three);
	 three.setOnClickListener(new View.OnClickListener() {
		
	        @Override
	        public void onClick(View v) {
	        	
	        	 currentbtn = 3;
		    		editor = preferences.edit();
		    		editor.putInt("currentbtn", currentbtn);
		    		editor.commit();
		    		imagePicker.pickImage();
	        	
	        }
	    });	
	 
	 four=(LinearLayout)findViewById(R.id.blue16_four);	
	 four.setOnClickListener(new View.OnClickListener() {
		
	        @Override
	        public void onClick(View v) {
	        	
	        	 currentbtn = 4;
		    		editor = preferences.edit();
		    		editor.putInt("currentbtn", currentbtn);
		    		editor.commit();
		    		imagePicker.pickImage();
	        	
	        }
	    });	
	}
	else if(mainvalues==17)
	{
		// Template 17, blue17, four cells.
		piccount=4;
		LayoutInflater li = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		 RelativeLayout ll = ( RelativeLayout ) findViewById( R.id.screen );
		 ll.addView(li.inflate(R.layout.blue17, null),new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));
		one=(LinearLayout)findViewById(R.id.blue17_one);	
		one.setOnClickListener(new View.OnClickListener() {
	
				        @Override
				        public void onClick(View v) {
				        	
				        	currentbtn = 1;
				    		editor = preferences.edit();
				    		editor.putInt("currentbtn", currentbtn);
				    		editor.commit();
				    		imagePicker.pickImage();
				        	
				        }
				    });
		  two=(LinearLayout)findViewById(R.id.blue17_two);	
		  two.setOnClickListener(new View.OnClickListener() {
		
	        @Override
	        public void onClick(View v) {
	        	
	        	 currentbtn = 2;
		    		editor = preferences.edit();
		    		editor.putInt("currentbtn", currentbtn);
		    		editor.commit();
		    		imagePicker.pickImage();
	        	
	        }
	    });
	 three=(LinearLayout)findViewById(R.id.blue17_three);
	 three.setOnClickListener(new View.OnClickListener() {
		
	        @Override
	        public void onClick(View v) {
	        	
	        	 currentbtn = 3;
		    		editor = preferences.edit();
		    		editor.putInt("currentbtn", currentbtn);
		    		editor.commit();
		    		imagePicker.pickImage();
	        	
	        }
	    });	
	 
	 four=(LinearLayout)findViewById(R.id.blue17_four);	
	 four.setOnClickListener(new View.OnClickListener() {
		
	        @Override
	        public void onClick(View v) {
	        	
	        	 currentbtn = 4;
		    		editor = preferences.edit();
		    		editor.putInt("currentbtn", currentbtn);
		    		editor.commit();
		    		imagePicker.pickImage();
	        	
	        }
	    });	
	}
	else if(mainvalues==18)
	{
		// Template 18, blue18, four cells.
		piccount=4;
		LayoutInflater li = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		 RelativeLayout ll = ( RelativeLayout ) findViewById( R.id.screen );
		 ll.addView(li.inflate(R.layout.blue18, null),new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));
		one=(LinearLayout)findViewById(R.id.blue18_one);	
		one.setOnClickListener(new View.OnClickListener() {
	
				        @Override
				        public void onClick(View v) {
				        	
				        	currentbtn = 1;
				    		editor = preferences.edit();
				    		editor.putInt("currentbtn", currentbtn);
				    		editor.commit();
				    		imagePicker.pickImage();
				        	
				        }
				    });
		  two=(LinearLayout)findViewById(R.id.blue18_two);	
		  two.setOnClickListener(new View.OnClickListener() {
		
	        @Override
	        public void onClick(View v) {
	        	
	        	 currentbtn = 2;
		    		editor = preferences.edit();
		    		editor.putInt("currentbtn", currentbtn);
		    		editor.commit();
		    		imagePicker.pickImage();
	        	
	        }
	    });
	 three=(LinearLayout)findViewById(R.id.blue18_three);
	 three.setOnClickListener(new View.OnClickListener() {
		
	        @Override
	        public void onClick(View v) {
	        	
	        	 currentbtn = 3;
		    		editor = preferences.edit();
		    		editor.putInt("currentbtn", currentbtn);
		    		editor.commit();
		    		imagePicker.pickImage();
	        	
	        }
	    });	
	 
	 four=(LinearLayout)findViewById(R.id.blue18_four);	
	 four.setOnClickListener(new View.OnClickListener() {
		
	        @Override
	        public void onClick(View v) {
	        	
	        	 currentbtn = 4;
		    		editor = preferences.edit();
		    		editor.putInt("currentbtn", currentbtn);
		    		editor.commit();
		    		imagePicker.pickImage();
	        	
	        }
	    });	
	}
	else if(mainvalues==19)
	{
		// Template 19, blue19, four cells.
		piccount=4;
		LayoutInflater li = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		 RelativeLayout ll = ( RelativeLayout ) findViewById( R.id.screen );
		 ll.addView(li.inflate(R.layout.blue19, null),new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));
		one=(LinearLayout)findViewById(R.id.blue19_one);	
		one.setOnClickListener(new View.OnClickListener() {
	
				        @Override
				        public void onClick(View v) {
				        	
				        	currentbtn = 1;
				    		editor = preferences.edit();
				    		editor.putInt("currentbtn", currentbtn);
				    		editor.commit();
				    		imagePicker.pickImage();
				        	
				        }
				    });
		  two=(LinearLayout)findViewById(R.id.blue19_two);	
		  two.setOnClickListener(new View.OnClickListener() {
		
	        @Override
	        public void onClick(View v) {
	        	
	        	 currentbtn = 2;
		    		editor = preferences.edit();
		    		editor.putInt("currentbtn", currentbtn);
		    		editor.commit();
		    		imagePicker.pickImage();
	        	
	        }
	    });
	 three=(LinearLayout)findViewById(R.id.blue19_three);
	 three.setOnClickListener(new View.OnClickListener() {
		
	        @Override
	        public void onClick(View v) {
	        	
	        	 currentbtn = 3;
		    		editor = preferences.edit();
		    		editor.putInt("currentbtn", currentbtn);
		    		editor.commit();
		    		imagePicker.pickImage();
	        	
	        }
	    });	
	 
	 four=(LinearLayout)findViewById(R.id.blue19_four);	
	 four.setOnClickListener(new View.OnClickListener() {
		
	        @Override
	        public void onClick(View v) {
	        	
	        	 currentbtn = 4;
		    		editor = preferences.edit();
		    		editor.putInt("currentbtn", currentbtn);
		    		editor.commit();
		    		imagePicker.pickImage();
	        	
	        }
	    });	
	}
	else if(mainvalues==20)
	{
		// Template 20, blue20, three cells.
		piccount=3;
		LayoutInflater li = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		 RelativeLayout ll = ( RelativeLayout ) findViewById( R.id.screen );
		 ll.addView(li.inflate(R.layout.blue20, null),new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));
		one=(LinearLayout)findViewById(R.id.blue20_one);	
		one.setOnClickListener(new View.OnClickListener() {
	
				        @Override
				        public void onClick(View v) {
				        	
				        	currentbtn = 1;
				    		editor = preferences.edit();
				    		editor.putInt("currentbtn", currentbtn);
				    		editor.commit();
				    		imagePicker.pickImage();
				        	
				        }
				    });
		  two=(LinearLayout)findViewById(R.id.blue20_two);	
		  two.setOnClickListener(new View.OnClickListener() {
		
	        @Override
	        public void onClick(View v) {
	        	
	        	 currentbtn = 2;
		    		editor = preferences.edit();
		    		editor.putInt("currentbtn", currentbtn);
		    		editor.commit();
		    		imagePicker.pickImage();
	        	
	        }
	    });
	 three=(LinearLayout)findViewById(R.id.blue20_three);
	 three.setOnClickListener(new View.OnClickListener() {
		
	        @Override
	        public void onClick(View v) {
	        	
	        	 currentbtn = 3;
		    		editor = preferences.edit();
		    		editor.putInt("currentbtn", currentbtn);
		    		editor.commit();
		    		imagePicker.pickImage();
	        	
	        }
	    });	
	}
	else if(mainvalues==21)
	{
		// Template 21, blue21, three cells.
		piccount=3;
		LayoutInflater li = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		 RelativeLayout ll = ( RelativeLayout ) findViewById( R.id.screen );
		 ll.addView(li.inflate(R.layout.blue21, null),new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));
		one=(LinearLayout)findViewById(R.id.blue21_one);	
		one.setOnClickListener(new View.OnClickListener() {
	
				        @Override
				        public void onClick(View v) {
				        	
				        	currentbtn = 1;
				    		editor = preferences.edit();
				    		editor.putInt("currentbtn", currentbtn);
				    		editor.commit();
				    		imagePicker.pickImage();
				        	
				        }
				    });
		  two=(LinearLayout)findViewById(R.id.blue21_two);	
		  two.setOnClickListener(new View.OnClickListener() {
		
	        @Override
	        public void onClick(View v) {
	        	
	        	 currentbtn = 2;
		    		editor = preferences.edit();
		    		editor.putInt("currentbtn", currentbtn);
		    		editor.commit();
		    		imagePicker.pickImage();
	        	
	        }
	    });
	 three=(LinearLayout)findViewById(R.id.blue21_three);
	 three.setOnClickListener(new View.OnClickListener() {
		
	        @Override
	        public void onClick(View v) {
	        	
	        	 currentbtn = 3;
		    		editor = preferences.edit();
		    		editor.putInt("currentbtn", currentbtn);
		    		editor.commit();
		    		imagePicker.pickImage();
	        	
	        }
	    });	
	}
	else if(mainvalues==22)
	{
		// Template 22, blue22, three cells.
		piccount=3;
		LayoutInflater li = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		 RelativeLayout ll = ( RelativeLayout ) findViewById( R.id.screen );
		 ll.addView(li.inflate(R.layout.blue22, null),new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));
		one=(LinearLayout)findViewById(R.id.blue22_one);	
		one.setOnClickListener(new View.OnClickListener() {
	
				        @Override
				        public void onClick(View v) {
				        	
				        	currentbtn = 1;
				    		editor = preferences.edit();
				    		editor.putInt("currentbtn", currentbtn);
				    		editor.commit();
				    		imagePicker.pickImage();
				        	
				        }
				    });
		  two=(LinearLayout)findViewById(R.id.blue22_two);	
		  two.setOnClickListener(new View.OnClickListener() {
		
	        @Override
	        public void onClick(View v) {
	        	
	        	 currentbtn = 2;
		    		editor = preferences.edit();
		    		editor.putInt("currentbtn", currentbtn);
		    		editor.commit();
		    		imagePicker.pickImage();
	        	
	        }
	    });
	 three=(LinearLayout)findViewById(R.id.blue22_three);
	 three.setOnClickListener(new View.OnClickListener() {
		
	        @Override
	        public void onClick(View v) {
	        	
	        	 currentbtn = 3;
		    		editor = preferences.edit();
		    		editor.putInt("currentbtn", currentbtn);
		    		editor.commit();
		    		imagePicker.pickImage();
	        	
	        }
	    });	
	}
	else if(mainvalues==23)
	{
		// Template 23, blue23, three cells.
		piccount=3;
		LayoutInflater li = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		 RelativeLayout ll = ( RelativeLayout ) findViewById( R.id.screen );
		 ll.addView(li.inflate(R.layout.blue23, null),new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));
		one=(LinearLayout)findViewById(R.id.blue23_one);	
		one.setOnClickListener(new View.OnClickListener() {
	
				        @Override
				        public void onClick(View v) {
				        	
				        	currentbtn = 1;
				    		editor = preferences.edit();
				    		editor.putInt("currentbtn", currentbtn);
				    		editor.commit();
				    		imagePicker.pickImage();
				        	
				        }
				    });
		  two=(LinearLayout)findViewById(R.id.blue23_two);	
		  two.setOnClickListener(new View.OnClickListener() {
		
	        @Override
	        public void onClick(View v) {
	        	
	        	 currentbtn = 2;
		    		editor = preferences.edit();
		    		editor.putInt("currentbtn", currentbtn);
		    		editor.commit();
		    		imagePicker.pickImage();
	        	
	        }
	    });
	 three=(LinearLayout)findViewById(R.id.blue23_three);
	 three.setOnClickListener(new View.OnClickListener() {
		
	        @Override
	        public void onClick(View v) {
	        	
	        	 currentbtn = 3;
		    		editor = preferences.edit();
		    		editor.putInt("currentbtn", currentbtn);
		    		editor.commit();
		    		imagePicker.pickImage();
	        	
	        }
	    });	
	}
	
	else if(mainvalues==24)
	{
		// Template 24, blue24, four cells; this is the last of the blue layouts, which match
		// values 1 to 24 one for one.
		piccount=4;
		LayoutInflater li = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		 RelativeLayout ll = ( RelativeLayout ) findViewById( R.id.screen );
		 ll.addView(li.inflate(R.layout.blue24, null),new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));
		one=(LinearLayout)findViewById(R.id.blue24_one);	
		one.setOnClickListener(new View.OnClickListener() {
	
				        @Override
				        public void onClick(View v) {
				        	
				        	currentbtn = 1;
				    		editor = preferences.edit();
				    		editor.putInt("currentbtn", currentbtn);
				    		editor.commit();
				    		imagePicker.pickImage();
				        	
				        }
				    });
		  two=(LinearLayout)findViewById(R.id.blue24_two);	
		  two.setOnClickListener(new View.OnClickListener() {
		
	        @Override
	        public void onClick(View v) {
	        	
	        	 currentbtn = 2;
		    		editor = preferences.edit();
		    		editor.putInt("currentbtn", currentbtn);
		    		editor.commit();
		    		imagePicker.pickImage();
	        	
	        }
	    });
	 three=(LinearLayout)findViewById(R.id.blue24_three);
	 three.setOnClickListener(new View.OnClickListener() {
		
	        @Override
	        public void onClick(View v) {
	        	
	        	 currentbtn = 3;
		    		editor = preferences.edit();
		    		editor.putInt("currentbtn", currentbtn);
		    		editor.commit();
		    		imagePicker.pickImage();
	        	
	        }
	    });	
	 
	 four=(LinearLayout)findViewById(R.id.blue24_four);	
	 four.setOnClickListener(new View.OnClickListener() {
		
	        @Override
	        public void onClick(View v) {
	        	
	        	 currentbtn = 4;
		    		editor = preferences.edit();
		    		editor.putInt("currentbtn", currentbtn);
		    		editor.commit();
		    		imagePicker.pickImage();
	        	
	        }
	    });	
	}
	else if(mainvalues==25)
	{
		// Values 25 to 48 map to red1 to red24, the red number being the value minus 24. Template
		// 25 is red1 with four cells.
		piccount=4;
		LayoutInflater li = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		 RelativeLayout ll = ( RelativeLayout ) findViewById( R.id.screen );
		 ll.addView(li.inflate(R.layout.red1, null),new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));
		one=(LinearLayout)findViewById(R.id.red1_one);	
		one.setOnClickListener(new View.OnClickListener() {
	
				        @Override
				        public void onClick(View v) {
				        	
				        	currentbtn = 1;
				    		editor = preferences.edit();
				    		editor.putInt("currentbtn", currentbtn);
				    		editor.commit();
				    		imagePicker.pickImage();
				        	
				        }
				    });
		  two=(LinearLayout)findViewById(R.id.red1_two);	
		  two.setOnClickListener(new View.OnClickListener() {
		
	        @Override
	        public void onClick(View v) {
	        	
	        	 currentbtn = 2;
		    		editor = preferences.edit();
		    		editor.putInt("currentbtn", currentbtn);
		    		editor.commit();
		    		imagePicker.pickImage();
	        	
	        }
	    });
	 three=(LinearLayout)findViewById(R.id.red1_three);
	 three.setOnClickListener(new View.OnClickListener() {
		
	        @Override
	        public void onClick(View v) {
	        	
	        	 currentbtn = 3;
		    		editor = preferences.edit();
		    		editor.putInt("currentbtn", currentbtn);
		    		editor.commit();
		    		imagePicker.pickImage();
	        	
	        }
	    });	
	 
	 four=(LinearLayout)findViewById(R.id.red1_four);	
	 four.setOnClickListener(new View.OnClickListener() {
		
	        @Override
	        public void onClick(View v) {
	        	
	        	 currentbtn = 4;
		    		editor = preferences.edit();
		    		editor.putInt("currentbtn", currentbtn);
		    		editor.commit();
		    		imagePicker.pickImage();
	        	
	        }
	    });	
	}
	else if(mainvalues==26)
	{
		// Template 26, red2 (26 minus 24), four cells.
		piccount=4;
		LayoutInflater li = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		 RelativeLayout ll = ( RelativeLayout ) findViewById( R.id.screen );
		 ll.addView(li.inflate(R.layout.red2, null),new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));
		one=(LinearLayout)findViewById(R.id.red2_one);	
		one.setOnClickListener(new View.OnClickListener() {
	
				        @Override
				        public void onClick(View v) {
				        	
				        	currentbtn = 1;
				    		editor = preferences.edit();
				    		editor.putInt("currentbtn", currentbtn);
				    		editor.commit();
				    		imagePicker.pickImage();
				        	
				        }
				    });
		  two=(LinearLayout)findViewById(R.id.red2_two);	
		  two.setOnClickListener(new View.OnClickListener() {
		
	        @Override
	        public void onClick(View v) {
	        	
	        	 currentbtn = 2;
		    		editor = preferences.edit();
		    		editor.putInt("currentbtn", currentbtn);
		    		editor.commit();
		    		imagePicker.pickImage();
	        	
	        }
	    });
	 three=(LinearLayout)findViewById(R.id.red2_three);
	 three.setOnClickListener(new View.OnClickListener() {
		
	        @Override
	        public void onClick(View v) {
	        	
	        	 currentbtn = 3;
		    		editor = preferences.edit();
		    		editor.putInt("currentbtn", currentbtn);
		    		editor.commit();
		    		imagePicker.pickImage();
	        	
	        }
	    });	
	 
	 four=(LinearLayout)findViewById(R.id.red2_four);	
	 four.setOnClickListener(new View.OnClickListener() {
		
	        @Override
	        public void onClick(View v) {
	        	
	        	 currentbtn = 4;
		    		editor = preferences.edit();
		    		editor.putInt("currentbtn", currentbtn);
		    		editor.commit();
		    		imagePicker.pickImage();
	        	
	        }
	    });	
	}
	
	else if(mainvalues==27)
	{
		// Template 27, red3, three cells.
		piccount=3;
		LayoutInflater li = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		 RelativeLayout ll = ( RelativeLayout ) findViewById( R.id.screen );
		 ll.addView(li.inflate(R.layout.red3, null),new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));
		one=(LinearLayout)findViewById(R.id.red3_one);	
		one.setOnClickListener(new View.OnClickListener() {
	
				        @Override
				        public void onClick(View v) {
				        	
				        	currentbtn = 1;
				    		editor = preferences.edit();
				    		editor.putInt("currentbtn", currentbtn);
				    		editor.commit();
				    		imagePicker.pickImage();
				        	
				        }
				    });
		  two=(LinearLayout)findViewById(R.id.red3_two);	
		  two.setOnClickListener(new View.OnClickListener() {
		
	        @Override
	        public void onClick(View v) {
	        	
	        	 currentbtn = 2;
		    		editor = preferences.edit();
		    		editor.putInt("currentbtn", currentbtn);
		    		editor.commit();
		    		imagePicker.pickImage();
	        	
	        }
	    });
	 three=(LinearLayout)findViewById(R.id.red3_three);
	 three.setOnClickListener(new View.OnClickListener() {
		
	        @Override
	        public void onClick(View v) {
	        	
	        	 currentbtn = 3;
		    		editor = preferences.edit();
		    		editor.putInt("currentbtn", currentbtn);
		    		editor.commit();
		    		imagePicker.pickImage();
	        	
	        }
	    });	
	}
	else if(mainvalues==28)
	{
		// Template 28, red4, three cells.
		piccount=3;
		LayoutInflater li = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		 RelativeLayout ll = ( RelativeLayout ) findViewById( R.id.screen );
		 ll.addView(li.inflate(R.layout.red4, null),new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));
		one=(LinearLayout)findViewById(R.id.red4_one);	
		one.setOnClickListener(new View.OnClickListener() {
	
				        @Override
				        public void onClick(View v) {
				        	
				        	currentbtn = 1;
				    		editor = preferences.edit();
				    		editor.putInt("currentbtn", currentbtn);
				    		editor.commit();
				    		imagePicker.pickImage();
				        	
				        }
				    });
		  two=(LinearLayout)findViewById(R.id.red4_two);	
		  two.setOnClickListener(new View.OnClickListener() {
		
	        @Override
	        public void onClick(View v) {
	        	
	        	 currentbtn = 2;
		    		editor = preferences.edit();
		    		editor.putInt("currentbtn", currentbtn);
		    		editor.commit();
		    		imagePicker.pickImage();
	        	
	        }
	    });
	 three=(LinearLayout)findViewById(R.id.red4_three);
	 three.setOnClickListener(new View.OnClickListener() {
		
	        @Override
	        public void onClick(View v) {
	        	
	        	 currentbtn = 3;
		    		editor = preferences.edit();
		    		editor.putInt("currentbtn", currentbtn);
		    		editor.commit();
		    		imagePicker.pickImage();
	        	
	        }
	    });	
	}
	else if(mainvalues==29)
	{
		// Template 29, red5, four cells.
		piccount=4;
		LayoutInflater li = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		 RelativeLayout ll = ( RelativeLayout ) findViewById( R.id.screen );
		 ll.addView(li.inflate(R.layout.red5, null),new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));
		one=(LinearLayout)findViewById(R.id.red5_one);	
		one.setOnClickListener(new View.OnClickListener() {
	
				        @Override
				        public void onClick(View v) {
				        	
				        	currentbtn = 1;
				    		editor = preferences.edit();
				    		editor.putInt("currentbtn", currentbtn);
				    		editor.commit();
				    		imagePicker.pickImage();
				        	
				        }
				    });
		  two=(LinearLayout)findViewById(R.id.red5_two);	
		  two.setOnClickListener(new View.OnClickListener() {
		
	        @Override
	        public void onClick(View v) {
	        	
	        	 currentbtn = 2;
		    		editor = preferences.edit();
		    		editor.putInt("currentbtn", currentbtn);
		    		editor.commit();
		    		imagePicker.pickImage();
	        	
	        }
	    });
	 three=(LinearLayout)findViewById(R.id.red5_three);
	 three.setOnClickListener(new View.OnClickListener() {
		
	        @Override
	        public void onClick(View v) {
	        	
	        	 currentbtn = 3;
		    		editor = preferences.edit();
		    		editor.putInt("currentbtn", currentbtn);
		    		editor.commit();
		    		imagePicker.pickImage();
	        	
	        }
	    });	
	 
	 four=(LinearLayout)findViewById(R.id.red5_four);	
	 four.setOnClickListener(new View.OnClickListener() {
		
	        @Override
	        public void onClick(View v) {
	        	
	        	 currentbtn = 4;
		    		editor = preferences.edit();
		    		editor.putInt("currentbtn", currentbtn);
		    		editor.commit();
		    		imagePicker.pickImage();
	        	
	        }
	    });	
	}
	else if(mainvalues==30)
	{
		// Template 30, red6 (30 minus 24), three cells.
		piccount=3;
		LayoutInflater li = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		 RelativeLayout ll = ( RelativeLayout ) findViewById( R.id.screen );
		 ll.addView(li.inflate(R.layout.red6, null),new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));
		one=(LinearLayout)findViewById(R.id.red6_one);	
		one.setOnClickListener(new View.OnClickListener() {
	
				        @Override
				        public void onClick(View v) {
				        	
				        	currentbtn = 1;
				    		editor = preferences.edit();
				    		editor.putInt("currentbtn", currentbtn);
				    		editor.commit();
				    		imagePicker.pickImage();
				        	
				        }
				    });
		  two=(LinearLayout)findViewById(R.id.red6_two);	
		  two.setOnClickListener(new View.OnClickListener() {
		
	        @Override
	        public void onClick(View v) {
	        	
	        	 currentbtn = 2;
		    		editor = preferences.edit();
		    		editor.putInt("currentbtn", currentbtn);
		    		editor.commit();
		    		imagePicker.pickImage();
	        	
	        }
	    });
	 three=(LinearLayout)findViewById(R.id.red6_three);
	 three.setOnClickListener(new View.OnClickListener() {
		
	        @Override
	        public void onClick(View v) {
	        	
	        	 currentbtn = 3;
		    		editor = preferences.edit();
		    		editor.putInt("currentbtn", currentbtn);
		    		editor.commit();
		    		imagePicker.pickImage();
	        	
	        }
	    });	
	}
	
	else if(mainvalues==31)
	{
		// Template 31, red7, three cells.
		piccount=3;
		LayoutInflater li = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		 RelativeLayout ll = ( RelativeLayout ) findViewById( R.id.screen );
		 ll.addView(li.inflate(R.layout.red7, null),new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));
		one=(LinearLayout)findViewById(R.id.red7_one);	
		one.setOnClickListener(new View.OnClickListener() {
	
				        @Override
				        public void onClick(View v) {
				        	
				        	currentbtn = 1;
				    		editor = preferences.edit();
				    		editor.putInt("currentbtn", currentbtn);
				    		editor.commit();
				    		imagePicker.pickImage();
				        	
				        }
				    });
		  two=(LinearLayout)findViewById(R.id.red7_two);	
		  two.setOnClickListener(new View.OnClickListener() {
		
	        @Override
	        public void onClick(View v) {
	        	
	        	 currentbtn = 2;
		    		editor = preferences.edit();
		    		editor.putInt("currentbtn", currentbtn);
		    		editor.commit();
		    		imagePicker.pickImage();
	        	
	        }
	    });
	 three=(LinearLayout)findViewById(R.id.red7_three);
	 three.setOnClickListener(new View.OnClickListener() {
		
	        @Override
	        public void onClick(View v) {
	        	
	        	 currentbtn = 3;
		    		editor = preferences.edit();
		    		editor.putInt("currentbtn", currentbtn);
		    		editor.commit();
		    		imagePicker.pickImage();
	        	
	        }
	    });	
	}
	else if(mainvalues==32)
	{
		// Template 32, red8, three cells.
		piccount=3;
		LayoutInflater li = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		 RelativeLayout ll = ( RelativeLayout ) findViewById( R.id.screen );
		 ll.addView(li.inflate(R.layout.red8, null),new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));
		one=(LinearLayout)findViewById(R.id.red8_one);	
		one.setOnClickListener(new View.OnClickListener() {
	
				        @Override
				        public void onClick(View v) {
				        	
				        	currentbtn = 1;
				    		editor = preferences.edit();
				    		editor.putInt("currentbtn", currentbtn);
				    		editor.commit();
				    		imagePicker.pickImage();
				        	
				        }
				    });
		  two=(LinearLayout)findViewById(R.id.red8_two);	
		  two.setOnClickListener(new View.OnClickListener() {
		
	        @Override
	        public void onClick(View v) {
	        	
	        	 currentbtn = 2;
		    		editor = preferences.edit();
		    		editor.putInt("currentbtn", currentbtn);
		    		editor.commit();
		    		imagePicker.pickImage();
	        	
	        }
	    });
	 three=(LinearLayout)findViewById(R.id.red8_three);
	 three.setOnClickListener(new View.OnClickListener() {
		
	        @Override
	        public void onClick(View v) {
	        	
	        	 currentbtn = 3;
		    		editor = preferences.edit();
		    		editor.putInt("currentbtn", currentbtn);
		    		editor.commit();
		    		imagePicker.pickImage();
	        	
	        }
	    });	
	}
	else if(mainvalues==33)
	{
		// Template 33, red9, three cells.
		piccount=3;
		LayoutInflater li = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		 RelativeLayout ll = ( RelativeLayout ) findViewById( R.id.screen );
		 ll.addView(li.inflate(R.layout.red9, null),new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));
		one=(LinearLayout)findViewById(R.id.red9_one);	
		one.setOnClickListener(new View.OnClickListener() {
	
				        @Override
				        public void onClick(View v) {
				        	
				        	currentbtn = 1;
				    		editor = preferences.edit();
				    		editor.putInt("currentbtn", currentbtn);
				    		editor.commit();
				    		imagePicker.pickImage();
				        	
				        }
				    });
		  two=(LinearLayout)findViewById(R.id.red9_two);	
		  two.setOnClickListener(new View.OnClickListener() {
		
	        @Override
	        public void onClick(View v) {
	        	
	        	 currentbtn = 2;
		    		editor = preferences.edit();
		    		editor.putInt("currentbtn", currentbtn);
		    		editor.commit();
		    		imagePicker.pickImage();
	        	
	        }
	    });
	 three=(LinearLayout)findViewById(R.id.red9_three);
	 three.setOnClickListener(new View.OnClickListener() {
		
	        @Override
	        public void onClick(View v) {
	        	
	        	 currentbtn = 3;
		    		editor = preferences.edit();
		    		editor.putInt("currentbtn", currentbtn);
		    		editor.commit();
		    		imagePicker.pickImage();
	        	
	        }
	    });	
	}
	else if(mainvalues==34)
	{
		// Template 34, red10, three cells.
		piccount=3;
		LayoutInflater li = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		 RelativeLayout ll = ( RelativeLayout ) findViewById( R.id.screen );
		 ll.addView(li.inflate(R.layout.red10, null),new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));
		one=(LinearLayout)findViewById(R.id.red10_one);	
		one.setOnClickListener(new View.OnClickListener() {
	
				        @Override
				        public void onClick(View v) {
				        	
				        	currentbtn = 1;
				    		editor = preferences.edit();
				    		editor.putInt("currentbtn", currentbtn);
				    		editor.commit();
				    		imagePicker.pickImage();
				        	
				        }
				    });
		  two=(LinearLayout)findViewById(R.id.red10_two);	
		  two.setOnClickListener(new View.OnClickListener() {
		
	        @Override
	        public void onClick(View v) {
	        	
	        	 currentbtn = 2;
		    		editor = preferences.edit();
		    		editor.putInt("currentbtn", currentbtn);
		    		editor.commit();
		    		imagePicker.pickImage();
	        	
	        }
	    });
	 three=(LinearLayout)findViewById(R.id.red10_three);
	 three.setOnClickListener(new View.OnClickListener() {
		
	        @Override
	        public void onClick(View v) {
	        	
	        	 currentbtn = 3;
		    		editor = preferences.edit();
		    		editor.putInt("currentbtn", currentbtn);
		    		editor.commit();
		    		imagePicker.pickImage();
	        	
	        }
	    });	
	}
	else if(mainvalues==35)
	{
		// Template 35, red11, three cells.
		piccount=3;
		LayoutInflater li = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		 RelativeLayout ll = ( RelativeLayout ) findViewById( R.id.screen );
		 ll.addView(li.inflate(R.layout.red11, null),new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));
		one=(LinearLayout)findViewById(R.id.red11_one);	
		one.setOnClickListener(new View.OnClickListener() {
	
				        @Override
				        public void onClick(View v) {
				        	
				        	currentbtn = 1;
				    		editor = preferences.edit();
				    		editor.putInt("currentbtn", currentbtn);
				    		editor.commit();
				    		imagePicker.pickImage();
				        	
				        }
				    });
		  two=(LinearLayout)findViewById(R.id.red11_two);	
		  two.setOnClickListener(new View.OnClickListener() {
		
	        @Override
	        public void onClick(View v) {
	        	
	        	 currentbtn = 2;
		    		editor = preferences.edit();
		    		editor.putInt("currentbtn", currentbtn);
		    		editor.commit();
		    		imagePicker.pickImage();
	        	
	        }
	    });
	 three=(LinearLayout)findViewById(R.id.red11_three);
	 three.setOnClickListener(new View.OnClickListener() {
		
	        @Override
	        public void onClick(View v) {
	        	
	        	 currentbtn = 3;
		    		editor = preferences.edit();
		    		editor.putInt("currentbtn", currentbtn);
		    		editor.commit();
		    		imagePicker.pickImage();
	        	
	        }
	    });	
	}
	else if(mainvalues==36)
	{
		// Template 36, red12, four cells.
		piccount=4;
		LayoutInflater li = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		 RelativeLayout ll = ( RelativeLayout ) findViewById( R.id.screen );
		 ll.addView(li.inflate(R.layout.red12, null),new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));
		one=(LinearLayout)findViewById(R.id.red12_one);	
		one.setOnClickListener(new View.OnClickListener() {
	
				        @Override
				        public void onClick(View v) {
				        	
				        	currentbtn = 1;
				    		editor = preferences.edit();
				    		editor.putInt("currentbtn", currentbtn);
				    		editor.commit();
				    		imagePicker.pickImage();
				        	
				        }
				    });
		  two=(LinearLayout)findViewById(R.id.red12_two);	
		  two.setOnClickListener(new View.OnClickListener() {
		
	        @Override
	        public void onClick(View v) {
	        	
	        	 currentbtn = 2;
		    		editor = preferences.edit();
		    		editor.putInt("currentbtn", currentbtn);
		    		editor.commit();
		    		imagePicker.pickImage();
	        	
	        }
	    });
	 three=(LinearLayout)findViewById(R.id.red12_three);
	 three.setOnClickListener(new View.OnClickListener() {
		
	        @Override
	        public void onClick(View v) {
	        	
	        	 currentbtn = 3;
		    		editor = preferences.edit();
		    		editor.putInt("currentbtn", currentbtn);
		    		editor.commit();
		    		imagePicker.pickImage();
	        	
	        }
	    });	
	 
	 four=(LinearLayout)findViewById(R.id.red12_four);	
	 four.setOnClickListener(new View.OnClickListener() {
		
	        @Override
	        public void onClick(View v) {
	        	
	        	 currentbtn = 4;
		    		editor = preferences.edit();
		    		editor.putInt("currentbtn", currentbtn);
		    		editor.commit();
		    		imagePicker.pickImage();
	        	
	        }
	    });	
	}
	
	else if(mainvalues==37)
	{
		// Template 37, red13, has a single cell. From here to 48 each template wires only cell
		// one, so one image unlocks sharing.
		piccount=1;
		LayoutInflater li = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		 RelativeLayout ll = ( RelativeLayout ) findViewById( R.id.screen );
		 ll.addView(li.inflate(R.layout.red13, null),new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));
		one=(LinearLayout)findViewById(R.id.red13_one);	
		one.setOnClickListener(new View.OnClickListener() {
	
				        @Override
				        public void onClick(View v) {
				        	
				        	currentbtn = 1;
				    		editor = preferences.edit();
				    		editor.putInt("currentbtn", currentbtn);
				    		editor.commit();
				    		imagePicker.pickImage();
				        	
				        }
				    });
		
	}
	
	else if(mainvalues==38)
	{
		// Template 38, red14, one cell.
		piccount=1;
		LayoutInflater li = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		 RelativeLayout ll = ( RelativeLayout ) findViewById( R.id.screen );
		 ll.addView(li.inflate(R.layout.red14, null),new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));
		one=(LinearLayout)findViewById(R.id.red14_one);	
		one.setOnClickListener(new View.OnClickListener() {
	
				        @Override
				        public void onClick(View v) {
				        	
				        	currentbtn = 1;
				    		editor = preferences.edit();
				    		editor.putInt("currentbtn", currentbtn);
				    		editor.commit();
				    		imagePicker.pickImage();
				        	
				        }
				    });
		
	}
	
	else if(mainvalues==39)
	{
		// Template 39, red15, one cell.
		piccount=1;
		LayoutInflater li = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		 RelativeLayout ll = ( RelativeLayout ) findViewById( R.id.screen );
		 ll.addView(li.inflate(R.layout.red15, null),new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));
		one=(LinearLayout)findViewById(R.id.red15_one);	
		one.setOnClickListener(new View.OnClickListener() {
	
				        @Override
				        public void onClick(View v) {
				        	
				        	currentbtn = 1;
				    		editor = preferences.edit();
				    		editor.putInt("currentbtn", currentbtn);
				    		editor.commit();
				    		imagePicker.pickImage();
				        	
				        }
				    });
		
	}
	
	else if(mainvalues==40)
	{
		// Template 40, red16, one cell.
		piccount=1;
		LayoutInflater li = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		 RelativeLayout ll = ( RelativeLayout ) findViewById( R.id.screen );
		 ll.addView(li.inflate(R.layout.red16, null),new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));
		one=(LinearLayout)findViewById(R.id.red16_one);	
		one.setOnClickListener(new View.OnClickListener() {
	
				        @Override
				        public void onClick(View v) {
				        	
				        	currentbtn = 1;
				    		editor = preferences.edit();
				    		editor.putInt("currentbtn", currentbtn);
				    		editor.commit();
				    		imagePicker.pickImage();
				        	
				        }
				    });
		
	}
	
	else if(mainvalues==41)
	{
		// Template 41, red17, one cell.
		piccount=1;
		LayoutInflater li = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		 RelativeLayout ll = ( RelativeLayout ) findViewById( R.id.screen );
		 ll.addView(li.inflate(R.layout.red17, null),new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));
		one=(LinearLayout)findViewById(R.id.red17_one);	
		one.setOnClickListener(new View.OnClickListener() {
	
				        @Override
				        public void onClick(View v) {
				        	
				        	currentbtn = 1;
				    		editor = preferences.edit();
				    		editor.putInt("currentbtn", currentbtn);
				    		editor.commit();
				    		imagePicker.pickImage();
				        	
				        }
				    });
		
	}
	
	else if(mainvalues==42)
	{
		// Template 42, red18, one cell.
		piccount=1;
		LayoutInflater li = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		 RelativeLayout ll = ( RelativeLayout ) findViewById( R.id.screen );
		 ll.addView(li.inflate(R.layout.red18, null),new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));
		one=(LinearLayout)findViewById(R.id.red18_one);	
		one.setOnClickListener(new View.OnClickListener() {
	
				        @Override
				        public void onClick(View v) {
				        	
				        	currentbtn = 1;
				    		editor = preferences.edit();
				    		editor.putInt("currentbtn", currentbtn);
				    		editor.commit();
				    		imagePicker.pickImage();
				        	
				        }
				    });
		
	}
	
	else if(mainvalues==43)
	{
		// Template 43, red19, one cell.
		piccount=1;
		LayoutInflater li = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		 RelativeLayout ll = ( RelativeLayout ) findViewById( R.id.screen );
		 ll.addView(li.inflate(R.layout.red19, null),new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));
		one=(LinearLayout)findViewById(R.id.red19_one);	
		one.setOnClickListener(new View.OnClickListener() {
	
				        @Override
				        public void onClick(View v) {
				        	
				        	currentbtn = 1;
				    		editor = preferences.edit();
				    		editor.putInt("currentbtn", currentbtn);
				    		editor.commit();
				    		imagePicker.pickImage();
				        	
				        }
				    });
		
	}
	
	else if(mainvalues==44)
	{
		// Template 44, red20, one cell.
		piccount=1;
		LayoutInflater li = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		 RelativeLayout ll = ( RelativeLayout ) findViewById( R.id.screen );
		 ll.addView(li.inflate(R.layout.red20, null),new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));
		one=(LinearLayout)findViewById(R.id.red20_one);	
		one.setOnClickListener(new View.OnClickListener() {
	
				        @Override
				        public void onClick(View v) {
				        	
				        	currentbtn = 1;
				    		editor = preferences.edit();
				    		editor.putInt("currentbtn", currentbtn);
				    		editor.commit();
				    		imagePicker.pickImage();
				        	
				        }
				    });
		
	}
	
	else if(mainvalues==45)
	{
		// Template 45, red21, one cell.
		piccount=1;
		LayoutInflater li = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		 RelativeLayout ll = ( RelativeLayout ) findViewById( R.id.screen );
		 ll.addView(li.inflate(R.layout.red21, null),new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));
		one=(LinearLayout)findViewById(R.id.red21_one);	
		one.setOnClickListener(new View.OnClickListener() {
	
				        @Override
				        public void onClick(View v) {
				        	
				        	currentbtn = 1;
				    		editor = preferences.edit();
				    		editor.putInt("currentbtn", currentbtn);
				    		editor.commit();
				    		imagePicker.pickImage();
				        	
				        }
				    });
		
	}
	
	else if(mainvalues==46)
	{
		// Template 46, red22, one cell; a saved URI under any key other than "one" meets a null
		// cell in the restore loop below.
		piccount=1;
		LayoutInflater li = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		 RelativeLayout ll = ( RelativeLayout ) findViewById( R.id.screen );
		 ll.addView(li.inflate(R.layout.red22, null),new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));
		one=(LinearLayout)findViewById(R.id.red22_one);	
		one.setOnClickListener(new View.OnClickListener() {
	
				        @Override
				        public void onClick(View v) {
				        	
				        	currentbtn = 1;
				    		editor = preferences.edit();
				    		editor.putInt("currentbtn", currentbtn);
				    		editor.commit();
				    		imagePicker.pickImage();
				        	
				        }
				    });
		
	}
	
	else if(mainvalues==47)
	{
		// Template 47, red23, one cell.
		piccount=1;
		LayoutInflater li = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		 RelativeLayout ll = ( RelativeLayout ) findViewById( R.id.screen );
		 ll.addView(li.inflate(R.layout.red23, null),new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));
		one=(LinearLayout)findViewById(R.id.red23_one);	
		one.setOnClickListener(new View.OnClickListener() {
	
				        @Override
				        public void onClick(View v) {
				        	
				        	currentbtn = 1;
				    		editor = preferences.edit();
				    		editor.putInt("currentbtn", currentbtn);
				    		editor.commit();
				    		imagePicker.pickImage();
				        	
				        }
				    });
		
	}
	
	else if(mainvalues==48)
	{
		// Template 48, red24, one cell; this is the last template, and any other value wires
		// nothing.
		piccount=1;
		LayoutInflater li = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		 RelativeLayout ll = ( RelativeLayout ) findViewById( R.id.screen );
		 ll.addView(li.inflate(R.layout.red24, null),new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));
		one=(LinearLayout)findViewById(R.id.red24_one);	
		one.setOnClickListener(new View.OnClickListener() {
	
				        @Override
				        public void onClick(View v) {
				        	
				        	currentbtn = 1;
				    		editor = preferences.edit();
				    		editor.putInt("currentbtn", currentbtn);
				    		editor.commit();
				    		imagePicker.pickImage();
				        	
				        }
				    });
		
	}
		
		// restore the images previously placed in the cells
		SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
	    // getAll returns every entry in the file. The cast holds because this class writes
	    // savedPaths only through putString. The order of iteration does not matter, since each
	    // key goes to its own cell.
	    Map<String, String> keys = (Map<String, String>)settings.getAll();
	    for(Map.Entry<String,String> entry : keys.entrySet()){
	        
	        String key = entry.getKey();
	        String value =  entry.getValue();
	        // The text is logged as the tag, with an empty message.
	        Log.d("key: " + key, "");
	        Log.d("value: " + value, "");
	        System.out.println("key: "+key);
	        System.out.println("value: "+value);
			
			try {
				currentbtn=preferences.getInt("currentbtn", 0);
				// A URI whose image can no longer be read, such as a deleted file, gives null, and
				// that cell stays empty and uncounted.
				Bitmap savedBitmap = GetImageImageRemaker(Uri.parse(value));
				if(savedBitmap != null){
					// Example: on a three-cell template with "one" and "three" saved, both cells
					// are refilled and count becomes 2, so the share button still asks for cell
					// two.
					SandboxView imageTextTemplateView = new SandboxView(
							getApplicationContext(), savedBitmap);
					// Keys are compared without regard to case against the names onActivityResult
					// writes.
					if(key.equalsIgnoreCase("one"))
					{
						one.setBackground(null);
						one.addView(imageTextTemplateView);
					}
					else if(key.equalsIgnoreCase("two"))
					{
						two.setBackground(null);
						two.addView(imageTextTemplateView);
					}
					else if(key.equalsIgnoreCase("three"))
					{
						three.setBackground(null);
						three.addView(imageTextTemplateView);
					}
					else if(key.equalsIgnoreCase("four"))
					{
						four.setBackground(null);
						four.addView(imageTextTemplateView);
					}
					else if(key.equalsIgnoreCase("five"))
					{
						five.setBackground(null);
						five.addView(imageTextTemplateView);
					}
					// count goes up only once the image is in its cell, so a key whose cell this
					// template does not wire adds nothing.
					count=count+1;

				
				}

			} catch (Exception e) {
				// A key for a cell this template leaves null ends up here, through the
				// NullPointerException from setBackground.
				e.printStackTrace();
				System.out.println("catch of result 9: "+e.getMessage());
			}
			
	   
	    }

	
		
		 // The share button is wired after the restore, so count already includes any refilled
		 // cells.
		 Button share=(Button)findViewById(R.id.share_btn); 
		 share.setOnClickListener(new View.OnClickListener() {
			
			        @Override
			        public void onClick(View v) {
			 		// Example: template 4 has piccount 4, so three filled cells only show the
			 		// toast and the fourth lets sharing go ahead. A template value of 0 leaves
			 		// both numbers at 0 and shares at once.
			 		if(count>=piccount)
			        {

			        	ShareImage();

			        	 
			        }
			        	else {
							Toast.makeText(getApplicationContext(), " select all images", Toast.LENGTH_SHORT).show();
						}
			          
		            }
			    });
			 
			
		
	}
	/**
	 * After the base class has run its own teardown, unhooks the drawables and empties the view
	 * tree from the root layout down; any exception on the way is ignored.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		try {

			View mainLayout = findViewById(R.id.RelativeLayout1);
			unbindDrawables(mainLayout);
			// Only a hint to the VM, as in clearDrawingCache.
			System.gc();
		} catch (Exception e) {
		}
	}
	@Override
	public void onError(String message) {
		
	}

	/**
	 * Uses only the original path of the first chosen image. An empty list throws inside the try,
	 * and the catch closes the dialog and shows the toast instead.
	 */
	@Override
	public void onImagesChosen(List<ChosenImage> images) {
		try {
			String selectedImagePath = images.get(0).getOriginalPath();
			// The dialog is closed before the checks, so the toast or the editor that follows is
			// not hidden behind it.
			dismissDialog();
			verifyImagePath(selectedImagePath);
		} catch (Exception e) {
			// The dialog is closed here as well, so a failure never leaves the screen blocked.
			dismissDialog();
			Toast.makeText(secondActivity.this, "image format not supported", Toast.LENGTH_LONG).show();
		}
		
	}
}
