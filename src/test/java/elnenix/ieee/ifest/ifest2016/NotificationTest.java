/*
 * Hands the messaging service a message and checks what follows: a vibration, a notification with
 * id 1, and the two-screen back stack that a tap on it opens. It then checks that the notification
 * center lists every stored message with a time. The service runs on a separate thread, and the
 * test then idles the main looper so work posted to it runs.
 */
package elnenix.ieee.ifest.ifest2016;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

    /** Hands the service a message on a thread of its own, as Firebase does. */
    private static Notification receive(String body) throws InterruptedException {
        Bundle data = new Bundle();
        data.putString("gcm.n.e", "1");
        data.putString("gcm.n.body", body);
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // Run on its own thread and joined, so the service's work happens off the main thread as
        // on a device. join waits for it to finish before the looper is idled.
        Thread firebase = new Thread(() -> service.onMessageReceived(new RemoteMessage(data)));
        firebase.start();
        firebase.join();
        shadowOf(Looper.getMainLooper()).idle();
        Context app = RuntimeEnvironment.getApplication();
        // Returns whichever notification has id 1 at that moment, so each message is expected to
        // post under that id.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
    }

    private static Intent[] tapIntents(Notification notification) {
        // The saved intents are the stack the PendingIntent starts, bottom first: MainPage in
        // stack[0], under the center in stack[1].
        return shadowOf(notification.contentIntent).getSavedIntents();
    }

    @Test
    public void aMessageVibratesAndPostsANotificationThatOpensTheCenterOverMainPage() throws Exception {
        Notification notification = receive("i.Quiz moves to Room 204");

        Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        assertEquals(1000, shadowOf(vibrator).getMilliseconds());
        assertEquals("i.Fest'16 Update", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("i.Quiz moves to Room 204", notification.extras.getString(Notification.EXTRA_TEXT));
        Intent[] stack = tapIntents(notification);
        assertEquals(MainPage.class.getName(), stack[0].getComponent().getClassName());
        assertEquals(NotificationCenterActivity.class.getName(), stack[1].getComponent().getClassName());
    }

    @Test
    public void theCenterListsEveryMessageWithItsTime() throws Exception {
        receive("Registrations close at 5 PM");
        Intent[] stack = tapIntents(receive("i.Bot starts at 10 AM"));
        // The center is built from the notification's own second intent, as a tap would open it.
        NotificationCenterActivity center = Screens.show(
                Robolectric.buildActivity(NotificationCenterActivity.class, stack[1]).setup().get());

        ListView list = (ListView) center.findViewById(R.id.notifications);
        // Two messages received give two rows, in the order they came. Each row is made by the
        // adapter's getView directly, with no recycled view.
        assertEquals(2, list.getAdapter().getCount());
        for (int i = 0; i < 2; i++) {
            View row = list.getAdapter().getView(i, null, list);
            assertEquals(i == 0 ? "Registrations close at 5 PM" : "i.Bot starts at 10 AM",
                    ((TextView) row.findViewById(android.R.id.text1)).getText().toString());
            assertFalse(((TextView) row.findViewById(android.R.id.text2)).getText().toString().isEmpty());
        }
    }
}
