package com.sellerex.PushNotification;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.sellerex.BabyName.babynames;
import com.sellerex.babynames.R;

/**
 * Shows a pushed link (extra "") in a page view. Opened from a push, Back leads to babynames.
 */
public class moreApps extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_apps);
        WebView webView = findViewById(R.id.webView);
        webView.loadUrl(getIntent().getStringExtra(""));
    }

    @Override
    public void onBackPressed() {
        if (getIntent().getBooleanExtra("moreApps.isfromPush", false)) {
            startActivity(new Intent(this, babynames.class));
        }
        super.onBackPressed();
    }
}
