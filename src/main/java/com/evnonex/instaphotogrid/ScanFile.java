package com.evnonex.instaphotogrid;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;

/**
 * Has the gallery look at a path again, so a file deleted there drops out of it.
 */
public class ScanFile
{
    public void refreshGallery(Context context, String path, int sdkVersion)
    {
        // From SDK 19 on the scanner is asked directly; older versions take the scan broadcast.
        if (sdkVersion >= 19) {
            MediaScannerConnection.scanFile(context, new String[] { path }, null, null);
        } else {
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
        }
    }
}
