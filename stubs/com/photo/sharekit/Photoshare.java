// Replacement for the sharekit share-screen library (not served here), written from its caller.
package com.photo.sharekit;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

/**
 * Shows the image in the intent's data and a Share button that sends it to another app. The
 * "NativeAdId" extra names an ad placement; no ad is served here, so none shows.
 */
public class Photoshare extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Uri image = getIntent().getData();
        if (image == null) {
            Toast.makeText(this, "There is no image to share", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        final String appName = getIntent().getStringExtra("appname");
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        Button share = new Button(this);
        share.setText("Share");
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent send = new Intent(Intent.ACTION_SEND);
                send.setType("image/jpeg");
                send.putExtra(Intent.EXTRA_STREAM, image);
                startActivity(Intent.createChooser(send, appName));
            }
        });
        layout.addView(share);
        ImageView view = new ImageView(this);
        view.setImageURI(image);
        layout.addView(view);
        setContentView(layout);
    }
}
