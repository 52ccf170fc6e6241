/*
 * SQLiteOpenHelper calls onCreate only when the database file does not yet exist. The tables and
 * the asset's rows are therefore written once, and later opens reuse them. A changed asset reaches
 * the database only through a new file.
 */
package elnenix.ieee.ifest.ifest2016.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Collections;

/**
 * The local database of the fest: table Event (the events, Seq orders them all, TSeq within their
 * Day) and table ListName (the coordinators of each event). It is created on first open and filled
 * from the asset DATA_FILE, whose lines each hold a table name and then one row's values in column
 * order, separated by tabs.
 */
public class DBConnect extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "ifest";
    private static final int DATABASE_VERSION = 1;
    private static final String DATA_FILE = "ifest.tsv";

    private final Context context;

    public DBConnect(final Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(final SQLiteDatabase db) {
        db.execSQL("CREATE TABLE Event (Name TEXT, About TEXT, Prize TEXT, Date TEXT, Time TEXT,"
                + " Venue TEXT, Day TEXT, Seq INTEGER, TSeq INTEGER)");
        db.execSQL("CREATE TABLE ListName (Name TEXT, Coordinator TEXT, Contact TEXT)");
        try {
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(context.getAssets().open(DATA_FILE), "UTF-8"));
            String line;
            // Each line becomes one insert. For example, a line with ListName and three values
            // yields INSERT INTO ListName VALUES (?,?,?) with those three values bound, so the
            // count of values must equal the table's column count. Values go in as text, and
            // SQLite's type affinity turns numeric text in the INTEGER columns Seq and TSeq into
            // integers, which keeps their order numeric.
            while ((line = reader.readLine()) != null) {
                // String.split drops trailing empty fields, so a row must not end in empty values
                // or it comes out short.
                String[] fields = line.split("\t");
                String[] values = Arrays.copyOfRange(fields, 1, fields.length);
                db.execSQL("INSERT INTO " + fields[0] + " VALUES ("
                        + TextUtils.join(",", Collections.nCopies(values.length, "?")) + ")", values);
            }
            reader.close();
        } catch (IOException e) {
            // Thrown inside onCreate, which SQLiteOpenHelper runs in a transaction, so a failed
            // read leaves no half-filled tables and the next open tries again.
            throw new IllegalStateException("Cannot read " + DATA_FILE, e);
        }
    }

    @Override
    public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
    }

    public Cursor execQuery(final String query) {
        // The query runs as given, with no bound arguments; the caller owns the cursor and must
        // close it.
        return getReadableDatabase().rawQuery(query, null);
    }
}
