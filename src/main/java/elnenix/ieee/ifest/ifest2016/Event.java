/*
 * Lists events read from the shared SQLite database: getdata turns each JSON row from
 * Constant.db.getEvents() into an EventDetail, and onCreate wraps an EventListAdapter over that
 * list in a slide-in animation adapter. This class extends AppCompatActivity rather than
 * BaseActivity, so Constant.db must already be open when it starts. Back always returns to
 * MainPage.
 */
package elnenix.ieee.ifest.ifest2016;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.animation.OvershootInterpolator;

import elnenix.ieee.ifest.ifest2016.Adapter.EventListAdapter;
import elnenix.ieee.ifest.ifest2016.database.Constant;

import java.util.ArrayList;

import jp.wasabeef.recyclerview.adapters.SlideInBottomAnimationAdapter;
import jp.wasabeef.recyclerview.animators.FadeInDownAnimator;

import org.json.JSONException;
import org.json.JSONObject;

public class Event extends AppCompatActivity {
    RecyclerView mRecyclerView;
    /**
     * Filled once by getdata; the adapter is given this same list object.
     */
    ArrayList<EventDetail> marraylist;
    ArrayList<JSONObject> marray;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event);
        marraylist = new ArrayList<>();
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Must run before the adapter is built, because the adapter gets the already-filled list
        // and nothing later tells it about changes.
        getdata();
        EventListAdapter customAdapter = new EventListAdapter(marraylist, Event.this);
        SlideInBottomAnimationAdapter adapter = new SlideInBottomAnimationAdapter(customAdapter);
        mRecyclerView.setItemAnimator(new FadeInDownAnimator());
        // Rows animate only the first time they appear, over 1000 ms; an overshoot tension of 0.5
        // gives a small bounce past the final position.
        adapter.setFirstOnly(true);
        adapter.setDuration(1000);
        adapter.setInterpolator(new OvershootInterpolator(.5f));
        mRecyclerView.setAdapter(adapter);
    }
    public void getdata() {
        marray = Constant.db.getEvents();
        for(int i=0;i<marray.size();i++) {
            try {
                Log.d(" aArra" , " " + marray.get(i).getString("Name"));
                // A row missing any of the seven keys throws JSONException at that getString, so
                // that one event is skipped and the loop goes on with the next; an empty result
                // leaves the list empty.
                marraylist.add(new EventDetail(
                        marray.get(i).getString("Name"),
                        marray.get(i).getString("About"),
                        marray.get(i).getString("Prize"),
                        marray.get(i).getString("Date"),
                        marray.get(i).getString("Time"),
                        marray.get(i).getString("Venue"),
                        marray.get(i).getString("Day"))
                );
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Back starts MainPage and finishes this activity rather than popping the back stack.
     */
    @Override
    public void onBackPressed() {
        Intent i=new Intent(getApplicationContext(),MainPage.class);
        startActivity(i);
        finish();
    }
}
