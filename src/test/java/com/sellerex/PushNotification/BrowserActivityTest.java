/*
 * Checks that BrowserActivity sends the link stored under the empty-string key to an outside
 * browser. It must use ACTION_VIEW with CATEGORY_BROWSABLE and finish itself straight away. A
 * missing or empty link is replaced by one fixed default address.
 */
package com.sellerex.PushNotification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest {

    /**
     * Asserts the shape shared by every case and returns the intent, so each test checks only its
     * URI.
     */
    private static Intent sentToBrowser(Intent start) {
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class, start).setup().get();
        assertTrue(activity.isFinishing());
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertTrue(browser.hasCategory(Intent.CATEGORY_BROWSABLE));
        return browser;
    }

    @Test
    public void sendsThePushedLinkToABrowser() {
        assertEquals("https://example.org/names",
                sentToBrowser(new Intent().putExtra("", "https://example.org/names")).getDataString());
    }

    @Test
    public void missingOrEmptyLinkSendsTheDefault() {
        // Both cases, no extra at all and an empty string, must give the same default.
        assertEquals("https://www.google.com", sentToBrowser(new Intent()).getDataString());
        assertEquals("https://www.google.com", sentToBrowser(new Intent().putExtra("", "")).getDataString());
    }
}
