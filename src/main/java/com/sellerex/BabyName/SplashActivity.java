/*
 * Shows a full-screen splash, starts the Mobile Ads SDK and copies the bundled baby-name database
 * out of assets on first run. A flag saved through BabyNameSetting records that the copy is done.
 * After one second it opens the babynames activity, passing along any "type" and "link" extras it
 * was started with, and then closes itself. onDestroy cancels the delayed launch if the splash
 * goes away first.
 */
package com.sellerex.BabyName;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.sellerex.babynames.R;
import com.sellerex.utils.BabyNameSetting;

import java.io.IOException;

public class SplashActivity extends AppCompatActivity {


    private static boolean DEBUG;

    private static int DURATION;
    private BroadcastReceiver receiver;
    private Handler splashHandler;
    private Runnable launcherRunnable;
    Context context;
    BabyNameSetting babyNameSetting;
    babyNameSqlLiteDbHelper babyNameSqlLiteDbHelper;
    String getSaveValue;
    String systemLanguage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getInstance must run before loadNameSettingValue because it sets up the static
        // preferences. Loading then refreshes the static isCopyBabyDB that checkBabyNameCopyDB
        // reads.
        babyNameSetting = BabyNameSetting.getInstance(this);
        babyNameSetting.loadNameSettingValue();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        /** --------------- Baby Names Copy DB into to storage  ---------- */
        try {
               // The copy runs on the main thread before the layout is set, so it is done before
               // the delayed launch can fire.
               checkBabyNameCopyDB();
        } catch (IOException e) {
            e.printStackTrace();
        }

        setContentView(R.layout.activity_splash);
        setStatusbarColor();
        showHomeScreen();
    }


    /**
     * Copies only while the saved flag is false. After a good copy it saves true and reloads, so
     * isCopyBabyDB stays true for the rest of the process. If CopyDataBaseFromAsset throws, the
     * flag is not saved and the next launch tries again.
     */
    private void checkBabyNameCopyDB() throws IOException {
        babyNameSqlLiteDbHelper helper = new babyNameSqlLiteDbHelper(this);
        try {
                if (!BabyNameSetting.isCopyBabyDB) {
                    helper.CopyDataBaseFromAsset();
                    babyNameSetting.saveBabySetting(BabyNameSetting.strCopyBabyDB, true);
                    babyNameSetting.loadNameSettingValue();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
    }

    @Override
    protected void onDestroy() {
        if (receiver != null) {
            unregisterReceiver(receiver);
            receiver = null;
        }
        // splashHandler is always created by showHomeScreen in onCreate. Removing the runnable
        // stops babynames from starting after the splash is destroyed within the one-second wait.
        splashHandler.removeCallbacks(launcherRunnable);
        super.onDestroy();
    }

    // To set the statusbar color
    private void setStatusbarColor() {
        // setStatusBarColor exists only from Lollipop on. It takes effect only when the window
        // draws system bar backgrounds and the translucent status flag is cleared.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));

        }
    }


    // Start the first activity after one second
    private void showHomeScreen() {
        // Reuses an existing handler, so calling this again does not create a second one.
        if (splashHandler == null)
            splashHandler = new Handler();

        launcherRunnable = new Runnable() {
            @Override
            public void run() {

                Intent intent = new Intent(SplashActivity.this, babynames.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Forwards extras from the launching intent, for example a notification tap.
                // String.valueOf turns a missing key into the text "null", not a null reference.
                if (getIntent().getExtras() != null) {
                    intent.putExtra("type", String.valueOf(getIntent().getExtras().getString("type")));
                    intent.putExtra("link", String.valueOf(getIntent().getExtras().getString("link")));
                }

                startActivity(intent);
                // Finishing removes the splash from the back stack, so Back from babynames does
                // not return here.
                finish();
            }
        };

        // 1000 ms delay. This is the only place the launch is scheduled.
        splashHandler.postDelayed(launcherRunnable, 1000L);
    }


}
