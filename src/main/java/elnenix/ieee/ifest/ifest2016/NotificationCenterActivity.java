/*
 * Reads every stored notification once, when the screen is created, and shows them in a two-line
 * list: the message on the first line, its arrival time on the second. Messages that arrive while
 * the screen is open appear only when it is created anew.
 */
package elnenix.ieee.ifest.ifest2016;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import elnenix.ieee.ifest.ifest2016.mydatabase.DBAdapter;
import elnenix.ieee.ifest.ifest2016.mydatabase.Message;

/**
 * Lists the notification messages that were received, each with the time it came.
 */
public class NotificationCenterActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_center);
        ListView notifications = (ListView) findViewById(R.id.notifications);
        notifications.setAdapter(new ArrayAdapter<Message>(this, android.R.layout.simple_list_item_2,
                new DBAdapter(this).getAllNotifications()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The override is needed because ArrayAdapter's own getView expects the whole row
                // to be one TextView, which the two-line layout is not. A recycled row is reused
                // as it is, and only its two texts are replaced.
                View row = convertView != null ? convertView
                        : getLayoutInflater().inflate(android.R.layout.simple_list_item_2, parent, false);
                ((TextView) row.findViewById(android.R.id.text1)).setText(getItem(position).getMessage());
                ((TextView) row.findViewById(android.R.id.text2)).setText(getItem(position).getTimestamp());
                return row;
            }
        });
    }
}
