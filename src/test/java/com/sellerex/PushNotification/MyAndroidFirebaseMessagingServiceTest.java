/*
 * Feeds the messaging service messages built as raw bundles and inspects the one notification
 * posted under id 0. The test checks its channel, its title and body taken from the "gcm.n." keys,
 * and the intent its tap opens. Type "7" opens babynames with no list extra, "2" opens it with
 * list 1, and "4" opens moreApps with the link. A message without type or link reuses the last
 * ones received, so the service keeps them between messages.
 */
package com.sellerex.PushNotification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.sellerex.BabyName.babynames;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyAndroidFirebaseMessagingServiceTest {
    /**
     * JUnit makes a new test instance for each test method, so each test gets its own service.
     */
    private final MyAndroidFirebaseMessagingService service =
            Robolectric.setupService(MyAndroidFirebaseMessagingService.class);

    /** Receives a message and returns the intent that the tap on notification 0 opens. */
    private Intent receive(String title, String type, String link) {
        Bundle bundle = new Bundle();
        bundle.putString("from", "sender");
        bundle.putString("gcm.n.e", "1");
        bundle.putString("gcm.n.title", title);
        bundle.putString("gcm.n.body", "Body of " + title);
        // Absent values are left out of the bundle instead of stored as null; the second test
        // relies on this.
        if (type != null) bundle.putString("type", type);
        if (link != null) bundle.putString("link", link);
        service.onMessageReceived(new RemoteMessage(bundle));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(0);
        // The count stays 1 after further messages, because each one reuses id 0 and replaces the
        // last notification.
        assertEquals(1, shadowOf(manager).size());
        assertEquals("notificationChannel", notification.getChannelId());
        assertEquals(title, notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Body of " + title, notification.extras.getString(Notification.EXTRA_TEXT));
        // Returns the intent wrapped by the notification's PendingIntent.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void eachTypeOpensItsScreen() {
        Intent other = receive("Other", "7", null);
        assertEquals(babynames.class.getName(), other.getComponent().getClassName());
        // Without the extra, babynames falls back to list 0, the boys.
        assertFalse(other.hasExtra("babynames"));

        Intent girls = receive("Girls", "2", null);
        assertEquals(babynames.class.getName(), girls.getComponent().getClassName());
        // Type "2" becomes list 1, the girls, matching babynames' rule of type minus one.
        assertEquals(1, girls.getIntExtra("babynames", -1));

        Intent more = receive("More", "4", "https://example.org/apps");
        assertEquals(moreApps.class.getName(), more.getComponent().getClassName());
        assertEquals("https://example.org/apps", more.getStringExtra(""));
    }

    @Test
    public void messageWithoutDataKeepsThePreviousTypeAndLink() {
        receive("Link", "5", "https://example.org/page");
        // This message has no type or link, yet it still opens the browser with the earlier link.
        Intent again = receive("Again", null, null);
        assertEquals(BrowserActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("https://example.org/page", again.getStringExtra(""));
    }
}
