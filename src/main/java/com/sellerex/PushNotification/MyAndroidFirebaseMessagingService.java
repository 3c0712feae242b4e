/*
 * Turns each incoming Firebase push message into a system notification. Title and body come from
 * the notification payload. "link" and "type" come from the data payload. The type picks which
 * activity the notification opens and with what extras. createNotification wraps that intent in a
 * PendingIntent and posts it. The values live in instance fields, so a message with no
 * notification payload or an empty data map reuses the values left by the previous message on the
 * same service instance.
 */
package com.sellerex.PushNotification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.sellerex.BabyName.babynames;
import com.sellerex.babynames.R;

import java.util.Map;

public class MyAndroidFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MessagingService";
    Context context;

    String pushid = "";
    String title = "";
    String message = "";
    String type = "";
    String link = "";
    String pushtype = "";


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
            title = remoteMessage.getNotification().getTitle();
            message = remoteMessage.getNotification().getBody();

        }
        try {
            Map<String, String> Data = remoteMessage.getData();
            // An absent key resets that value to "". An empty map leaves both values unchanged.
            if (!Data.isEmpty()) {
                if (Data.containsKey("link")) {
                    link = Data.get("link");
                } else {
                    link = "";
                }

                if (Data.containsKey("type")) {
                    type = Data.get("type");
                } else {
                    type = "";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.d("From", "From: " + remoteMessage.getFrom());
        // The intent is built from the values just parsed, then handed to createNotification,
        // which adds the shared push extras.
        createNotification(title, message, getIntentActionOnType(type, link));
    }

    /**
     * The default target is babynames with CLEAR_TOP and NEW_TASK. NEW_TASK is needed because a
     * service, not an activity, starts it. Types "1" to "3" only add the "babynames" extra, 0 to
     * 2; for example type "2" gives 1. Types "4" and "5" replace the intent, so those flags are
     * dropped, and they pass the link under the key "", which BrowserActivity reads. Any other
     * type, including "", keeps the default intent.
     */
    private Intent getIntentActionOnType(String type, String link) {
        Intent intent = new Intent(getBaseContext(), babynames.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        switch (type) {
            case "1": {
                Log.e("get Type1", "  " + type);
                intent.putExtra("babynames", 0);
                break;
            }

            case "2": {
                Log.e("get Type1", "  " + type);
                intent.putExtra("babynames", 1);
                break;
            }
            case "3": {
                Log.e("get Type1", "  " + type);
                intent.putExtra("babynames", 2);
                break;
            }
            //MoreAppScreen
            case "4": //Screen
            {
                Log.e("get link", "  " + link);
                intent = new Intent(getBaseContext(), moreApps.class);
                intent.putExtra("moreApps.isfromPush", true);
                intent.putExtra("", link);
                break;
            }
            case "5": //Link
            {
                Log.e("get link", "  " + link);
                intent = new Intent(getBaseContext(), BrowserActivity.class);
                intent.putExtra("moreApps.isfromPush", true);
                intent.putExtra("", link);
                break;
            }

            default:
                break;

        }
        return intent;
    }


    private void createNotification(String messageTitle, String messageBody, Intent intent) {

        // These extras are added to whichever intent was chosen, including the moreApps and
        // BrowserActivity ones.
        intent.putExtra("isFromPushnotification", true);
        intent.putExtra("pushId", pushid);
        intent.putExtra("pushType", pushtype);
        // With request code 0 and FLAG_UPDATE_CURRENT, a later notification for the same activity
        // overwrites the extras of the earlier PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity(getBaseContext(), 0 /* Request code */, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder notificationBuilder;

        /*
         * If API Level greater than or equal to 26
         * we need to create a NotificationChannel
         * class instance and add it to Notification manager
         * else we will directly create notification */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not change its sound or lights.
            // Settings changed here reach only installs where the channel does not yet exist.
            NotificationChannel notificationChannel = new NotificationChannel("notificationChannel",
                    getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setLightColor(Color.BLACK);
            notificationChannel.setSound(defaultSoundUri, null);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            notificationManager.createNotificationChannel(notificationChannel);
            notificationBuilder = new NotificationCompat.Builder(this,
                    "notificationChannel");

        } else {
            // Before API 26 there are no channels, so the builder takes no channel id.
            notificationBuilder = new NotificationCompat.Builder(this);
        }

        /*
         * Create a notification builder object
         * set appearance attributes
         * call build method to complete the process */


        notificationBuilder.setSmallIcon(getNotificationIcon(notificationBuilder))
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.app_icon))
                .setContentTitle(messageTitle)
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        // The fixed id 0 makes each new push replace the notification already shown instead of
        // adding another.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
    }


    /*
       From Lollipop on, a dedicated small icon and an accent color are used;
       older versions use the app icon
    */
    private int getNotificationIcon(NotificationCompat.Builder notificationBuilder) {
        int drawable;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            // notification icon
            drawable = R.drawable.icon_baby;
            notificationBuilder.setColor(Color.parseColor("#EEE5D1"));

        } else {
            drawable = R.drawable.app_icon;
        }

        return drawable;
    }

}
