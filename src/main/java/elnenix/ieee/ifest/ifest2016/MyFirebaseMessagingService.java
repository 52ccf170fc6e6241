/*
 * Turns each incoming Firebase message into a local notification. It vibrates for one second,
 * stores the message body with a formatted timestamp through DBAdapter on the main thread, and
 * posts a big-text notification whose tap opens NotificationCenterActivity on top of its declared
 * parent stack. The message must carry a notification payload, since its body is read from it
 * directly.
 */
package elnenix.ieee.ifest.ifest2016;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.support.v7.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import elnenix.ieee.ifest.ifest2016.mydatabase.DBAdapter;

import java.text.DateFormat;
import java.util.Date;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "FCM Service";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // Vibrate for 1000 milliseconds
        v.vibrate(1000);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this);
        // Overwritten by the second setSmallIcon below; the icon set last is the one the
        // notification shows.
        mBuilder.setSmallIcon(R.drawable.ifest);
/*
   Here we sets Title for the notification
 */
        mBuilder.setContentTitle("i.Fest'16 Update");
/*
   Here we sets message for the notification
 */
        mBuilder.setContentText(remoteMessage.getNotification().getBody());

/*
   Here set ticker content for a new Notification, shown briefly when it arrives.
 */
        final String body = remoteMessage.getNotification().getBody();
        // Taken when the message arrives, in the default locale's date-time format, and stored
        // together with the body.
        final String time = DateFormat.getDateTimeInstance().format(new Date());
        // Kept for the notification center, with the time it came. DBAdapter makes toasts, so it runs
        // on the main thread, not on the thread that this method is called on.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                new DBAdapter(getApplicationContext()).insert(body, time);
            }
        });
        // The ticker holds at most the first 50 characters of the body: a 120-character body gives
        // its first 50 plus "...", while a 20-character body appears whole plus "...".
        mBuilder.setTicker("i.Fest'16 Update" + body.substring(0, Math.min(50, body.length())) + "...");

/*
  Here setSmallIcon() is used to set a small icon for notification.
 */
        mBuilder.setSmallIcon(R.drawable.ifestnotification);

/*
 We can also provides text content as a big block of text, using the code.
*/
        NotificationCompat.BigTextStyle bigText = new android.support.v4.app.NotificationCompat.BigTextStyle();
//You must call bigText() method after BigTextStyle() to display entire text
        bigText.bigText(remoteMessage.getNotification().getBody());
        // Big text style lets the full body show when the notification is expanded.
        mBuilder.setStyle(bigText);

/*
 THIS WILL CREATE NOTIFICATION MANAGER , WHICH IS USED TO LAUNCH NOTIFICATION
*/
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
/*
   THE USING addParentStack(), we adds the parent stack of activities from the AndroidManifest.xml file
*/
        Intent resultIntent = new Intent(this, NotificationCenterActivity.class);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        // The parents come from the parent activity declared for NotificationCenterActivity in the
        // manifest, so Back from it goes up that chain.
        stackBuilder.addParentStack(NotificationCenterActivity.class);

/*
   Adds the Intent that starts the Activity to the top of the stack
*/
        stackBuilder.addNextIntent(resultIntent);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and updates it in place
        // each time.
        PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
        mBuilder.setContentIntent(resultPendingIntent);
        // The fixed id 1 makes each new message replace the previous notification rather than add
        // another.
        mNotificationManager.notify(1, mBuilder.build());
    }
}
