/*
 * Opens moreApps as if from a push and checks that its web view loaded the link from the
 * empty-string extra. With "moreApps.isfromPush" true, Back must start babynames and then finish
 * the screen.
 */
package com.sellerex.PushNotification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.sellerex.BabyName.babynames;
import com.sellerex.babynames.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class moreAppsTest {

    @Test
    public void showsThePushedLinkAndBackFromAPushOpensHome() {
        moreApps activity = Robolectric.buildActivity(moreApps.class, new Intent()
                .putExtra("", "https://example.org/apps").putExtra("moreApps.isfromPush", true)).setup().get();
        WebView page = activity.findViewById(R.id.webView);
        assertEquals("https://example.org/apps", shadowOf(page).getLastLoadedUrl());

        // super.onBackPressed finishes the activity after home has been started.
        activity.onBackPressed();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(babynames.class.getName(), home.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
