/*
 * Reads the local event database and turns each result row into a JSONObject keyed by column name.
 * Every query runs through the inherited execQuery, using either a fixed statement from ISql or a
 * template filled with a quote-escaped argument. Each method returns an empty list when no rows
 * come back. A row whose JSON building fails is skipped and the rest still load, and any non-null
 * cursor is closed before the method returns.
 */
package elnenix.ieee.ifest.ifest2016.database;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class AppDB extends DBConnect {

    public AppDB(final Context context) {
        super(context);
    }

    // doubles single quotes so the value stays inside its quoted SQL literal
    private static String escape(final String value) {
        // For example, Dean's Cup becomes Dean''s Cup, which SQLite reads back as a single
        // apostrophe. A null value stays null, and String.format then writes the word null into
        // the query.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * get events from local database
     */
    public ArrayList<JSONObject> getEvents() {
        // Events come back sorted by Seq in ascending order, so the list follows that column.
        Cursor cursor = execQuery(ISql.GET_EVENTS);
        ArrayList<JSONObject> listEvent = new ArrayList<JSONObject>();
        // A null cursor or a result with zero rows skips the loop, so the method returns an empty
        // list, not null.
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                JSONObject objEvent = new JSONObject();
                try {
                    // Each event object carries the same seven keys that EventListAdapter uses as
                    // intent extras, so a key renamed here must be renamed there too.
                    objEvent.put("Name", cursor.getString(cursor
                            .getColumnIndex("Name")));
                    objEvent.put("About", cursor.getString(cursor
                            .getColumnIndex("About")));
                    objEvent.put("Prize", cursor.getString(cursor
                            .getColumnIndex("Prize")));
                    objEvent.put("Date", cursor.getString(cursor
                            .getColumnIndex("Date")));
                    objEvent.put("Time", cursor.getString(cursor
                            .getColumnIndex("Time")));
                    objEvent.put("Venue", cursor.getString(cursor
                            .getColumnIndex("Venue")));
                    objEvent.put("Day", cursor.getString(cursor
                            .getColumnIndex("Day")));
                    listEvent.add(objEvent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // The cursor is closed whether or not it had rows; only a null cursor is skipped.
        if (cursor != null) {
            cursor.close();
        }
        return listEvent;
    }


    /**
     * get coordinator from local database
     */
    public ArrayList<JSONObject> getCoordinator(final String event_name) {
        // The name is escaped before it fills the quoted placeholder, so an apostrophe in an event
        // name does not end the SQL literal.
        Cursor cursor = execQuery(String.format(ISql.GET_COORDINATOR_Name, escape(event_name)));
        ArrayList<JSONObject> listCoordinator = new ArrayList<JSONObject>();
        if (cursor != null && cursor.getCount() > 0) {
            // An event with several coordinator rows yields one object per row, and each object
            // holds only the Coordinator key.
            while (cursor.moveToNext()) {
                JSONObject objCoordinator = new JSONObject();
                try {
                    objCoordinator.put("Coordinator", cursor.getString(cursor
                            .getColumnIndex("Coordinator")));
                    Log.d("query", objCoordinator.toString());
                    listCoordinator.add(objCoordinator);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return listCoordinator;
    }


    /**
     * get contact from local database
     */
    public ArrayList<JSONObject> getContact(final String event_name) {
        // Works like getCoordinator on the same ListName rows, but reads the Contact column.
        Cursor cursor = execQuery(String.format(ISql.GET_COORDINATOR_CONTACT, escape(event_name)));
        ArrayList<JSONObject> listContact = new ArrayList<JSONObject>();
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                JSONObject objContact = new JSONObject();
                try {
                    objContact.put("Contact", cursor.getString(cursor
                            .getColumnIndex("Contact")));
                    listContact.add(objContact);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return listContact;
    }

    /**
     * Returns the events whose Day column equals event_day. Each object has the same seven keys as
     * in getEvents, but the list is sorted by TSeq instead of Seq.
     */
    public ArrayList<JSONObject> getDay(String event_day) {
        Cursor cursor = execQuery(String.format(ISql.GET_DAY_1, escape(event_day)));
        ArrayList<JSONObject> listEvent = new ArrayList<JSONObject>();
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                JSONObject objEvent = new JSONObject();
                try {
                    objEvent.put("Name", cursor.getString(cursor
                            .getColumnIndex("Name")));
                    objEvent.put("About", cursor.getString(cursor
                            .getColumnIndex("About")));
                    objEvent.put("Prize", cursor.getString(cursor
                            .getColumnIndex("Prize")));
                    objEvent.put("Date", cursor.getString(cursor
                            .getColumnIndex("Date")));
                    objEvent.put("Time", cursor.getString(cursor
                            .getColumnIndex("Time")));
                    objEvent.put("Venue", cursor.getString(cursor
                            .getColumnIndex("Venue")));
                    objEvent.put("Day", cursor.getString(cursor
                            .getColumnIndex("Day")));
                    Log.d("query", objEvent.toString());
                    listEvent.add(objEvent);
                } catch (JSONException e) {
                    // The failed row is logged and dropped, and later rows are still read.
                    Log.d("Failure", "");
                    e.printStackTrace();
                }
            }

        }
        if (cursor != null) {
            cursor.close();
        }
        return listEvent;
    }

}
