/*
 * Base activity that, on creation, opens the shared AppDB into the static Constant.db if it isn't
 * open yet, so subclasses and later screens reuse that one instance.
 */
package elnenix.ieee.ifest.ifest2016;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import elnenix.ieee.ifest.ifest2016.database.AppDB;
import elnenix.ieee.ifest.ifest2016.database.Constant;

public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Open(if not already) the SQLite database
        if(Constant.db == null)
            Constant.db = new AppDB(this);
    }
}
