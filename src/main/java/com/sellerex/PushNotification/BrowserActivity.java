/*
 * Opens the link passed under the empty-string extra key in an outside browsable activity, or
 * google.com when none is given. It then finishes at once with no transition animation.
 */
package com.sellerex.PushNotification;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.sellerex.babynames.R;

public class BrowserActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brawser);
        // The key "" matches the key the messaging service uses when it puts the link extra.
        String link = getIntent().getStringExtra("");
        if (link == null || link.equals("")) {
            link = "https://www.google.com";
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        startActivity(intent);
        finish();
        overridePendingTransition(0, 0);

    }

}
