/*
 * Launches SplashActivity with a forwarded type and link and checks the first launch. The database
 * file must appear, the copy flag must be set in BabyNameSetting and in the "IslamicProBabybame"
 * preferences, and the status bar must take colorPrimary. After one second of main-looper time,
 * the splash must start babynames with FLAG_ACTIVITY_CLEAR_TOP, pass type and link on unchanged,
 * and finish. A second launch after the file is deleted must not copy it again, because the saved
 * flag now stops the copy.
 */
package com.sellerex.BabyName;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.sellerex.babynames.R;
import com.sellerex.utils.BabyNameSetting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void launchCopiesTheDatabaseOnceAndOpensHomeAfterOneSecond() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = new Intent().putExtra("type", "5").putExtra("link", "https://example.org");
        // setup() runs create, start and resume before the assertions.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();

        File database = context.getDatabasePath("babynames.db");
        assertTrue(database.exists());
        assertTrue(BabyNameSetting.isCopyBabyDB);
        assertTrue(context.getSharedPreferences("IslamicProBabybame", 0).getBoolean("isCopyBabyDB", false));
        assertEquals(ContextCompat.getColor(context, R.color.colorPrimary), splash.getWindow().getStatusBarColor());

        // The delayed start has not run yet, because the looper has not been advanced.
        assertFalse(splash.isFinishing());
        // Runs the tasks posted up to one second ahead, which includes the start of the home
        // screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(babynames.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertEquals("5", home.getStringExtra("type"));
        assertEquals("https://example.org", home.getStringExtra("link"));
        assertTrue(splash.isFinishing());

        // A second launch finds the flag saved and copies nothing.
        assertTrue(database.delete());
        // The preference saved by the first launch is still set, so this launch must leave the
        // deleted file absent.
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertFalse(database.exists());
    }
}
