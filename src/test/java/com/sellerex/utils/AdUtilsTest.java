/*
 * Tests the pacing of AdUtils' interstitial, with its static state reset before each test. The
 * first call of the day shows a loaded ad, counts one close, clears the ad and loads the next one.
 * The six calls after it return false and raise "NormalAdvFlag" from 2 to 7. The seventh shows
 * again and resets the counter to 1. A call that qualifies while no ad is loaded returns false and
 * starts a load.
 */
package com.sellerex.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdUtilsTest {
    private Context context;
    private int closed;

    @Before
    public void freshState() {
        // A created Activity, because show needs an activity to report the ad as shown.
        context = Robolectric.buildActivity(Activity.class).create().get();
        AdUtils.Preference = null;
        AdUtils.mNormalInterstitialAd = null;
        // closed is an instance field, so the count starts at 0 in every test.
        AdUtils.setOnAdCloseListener(() -> closed++);
    }

    @Test
    public void firstCallOfTheDayThenEverySeventhShowsTheLoadedAd() {
        AdUtils.loadAdvertisment(context);
        // Delivers the load posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(AdUtils.mNormalInterstitialAd);

        assertTrue(AdUtils.showNormalInterstitial(context));
        assertEquals(1, closed);
        // Showing uses up the ad; the next load is posted and arrives at the idle below.
        assertNull(AdUtils.mNormalInterstitialAd);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(AdUtils.mNormalInterstitialAd);

        // After call k the counter is k + 1, so after the sixth it is 7.
        for (int call = 1; call <= 6; call++) {
            assertFalse(AdUtils.showNormalInterstitial(context));
            assertEquals(call + 1, AdUtils.Preference.getInt("NormalAdvFlag", 0));
        }
        // The seventh call after the shown one qualifies again and sets the counter back to 1.
        assertTrue(AdUtils.showNormalInterstitial(context));
        assertEquals(1, AdUtils.Preference.getInt("NormalAdvFlag", 0));
        assertEquals(2, closed);
    }

    @Test
    public void qualifyingCallWithoutALoadedAdLoadsOneAndShowsNothing() {
        // The first call of the day qualifies but has no ad, so it shows nothing.
        assertFalse(AdUtils.showNormalInterstitial(context));
        assertEquals(0, closed);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(AdUtils.mNormalInterstitialAd);
    }
}
