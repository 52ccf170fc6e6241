/*
 * Stores notification messages with their timestamps in a local SQLite table and reads them all
 * back as Message objects. DBHelper creates the table on first open and drops and recreates it
 * when the version rises. insert and getAllNotifications each open the database through that
 * helper. Because the message text is the primary key, the same message can be stored only once.
 */
package elnenix.ieee.ifest.ifest2016.mydatabase;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import android.widget.Toast;

import java.util.ArrayList;

public class DBAdapter {

	DBHelper dbHelper;
	
	public DBAdapter (final Context context) {
		dbHelper = new DBHelper(context);
	}

	static class DBHelper extends SQLiteOpenHelper {
	
		private static final String DATABASE_NAME = "notifications";
		private static final String TABLE_NAME = "notification";
		private static final String MESSAGE = "message";
		private static final String TIME = "timestamp";
		/**
		 * Raising this number makes SQLite call onUpgrade on the next open, which discards every
		 * stored notification.
		 */
		private static final int DATABASE_VERSION = 1;
		private Context context;	
		
		public DBHelper(final Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
			Toast.makeText(context, "Constructor Called", Toast.LENGTH_LONG);
			this.context = context;
		}

		@Override
		public void onCreate(final SQLiteDatabase db) {
			try {
				db.execSQL ("CREATE TABLE "+ TABLE_NAME+ " ("+MESSAGE+" VARCHAR(1000) PRIMARY KEY,"+
						TIME+" VARCHAR(30));");
				Toast.makeText(context, "OnCreate Called", Toast.LENGTH_SHORT);
			} catch (SQLiteException e) {
				Toast.makeText(context, ""+ e, Toast.LENGTH_SHORT);
			}
		}
	
		@Override
		public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
			try {
				db.execSQL("DROP TABLE IF EXISTS " +TABLE_NAME+";");
				Toast.makeText(context, "OnUpgrade Called", Toast.LENGTH_SHORT).show();
				// The table is dropped first, so onCreate can build it again without a name clash;
				// old rows are not carried over.
				onCreate(db);
			} catch (SQLiteException e) {
				Toast.makeText(context, "" + e, Toast.LENGTH_SHORT).show();
			}			
		}
	}
	
	public void insert (final String message, final String timestamp) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		ContentValues value = new ContentValues();
		value.put(DBHelper.MESSAGE, message);
		value.put(DBHelper.TIME, timestamp);
		// insert returns the new row id, or -1 when the row is rejected, for example a second copy
		// of an existing message. That value is only logged.
		long raw = db.insert(DBHelper.TABLE_NAME, null, value);
		Log.d("databaseHelp", "insert called : raw : " + raw + ", message" + message);
	}
	
	public ArrayList<Message> getAllNotifications () {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		String columns[] = {DBHelper.MESSAGE, DBHelper.TIME};
		int index;
		// No ORDER BY is given, so rows come back in whatever order SQLite returns them, not
		// sorted by timestamp.
		Cursor cursor = db.query(DBHelper.TABLE_NAME, columns, null, null, null, null, null);
		ArrayList<Message> buffer = new ArrayList<Message>();
		while (cursor.moveToNext()) {
			index = cursor.getColumnIndex(DBHelper.MESSAGE);
			String message = cursor.getString(index);
			index = cursor.getColumnIndex(DBHelper.TIME);
			String timestamp = cursor.getString(index);
			Message temp = new Message();
			temp.setMessage(message);
			temp.setTimestamp(timestamp);
			buffer.add(temp);
		}
		cursor.close();
		return buffer;
	}
	
}
