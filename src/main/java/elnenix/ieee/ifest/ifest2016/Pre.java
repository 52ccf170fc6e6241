/*
 * Shows the events stored for day "0" as an animated vertical list. onCreateView inflates the tab
 * layout and sets up the RecyclerView. It then calls getdata, which turns each JSON row from
 * Constant.db.getDay("0") into an EventDetail in arraylist. Only after that is the list given to
 * EventListAdapter, which is wrapped in a slide-in animation adapter. ViewPagerAdapter creates
 * this fragment for position 0.
 */
package elnenix.ieee.ifest.ifest2016;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;

import elnenix.ieee.ifest.ifest2016.Adapter.EventListAdapter;
import elnenix.ieee.ifest.ifest2016.database.Constant;

import java.util.ArrayList;

import jp.wasabeef.recyclerview.adapters.SlideInBottomAnimationAdapter;
import jp.wasabeef.recyclerview.animators.FadeInDownAnimator;

import org.json.JSONException;
import org.json.JSONObject;

public class Pre extends Fragment {


    /**
     * Only this constructor sets context; a Pre built through the no-arg constructor keeps context
     * null, and that null is what LinearLayoutManager and EventListAdapter receive.
     */
    @SuppressLint("ValidFragment")
    public Pre(Context context) {
        this.context = context;

    }

    public Pre() {

    }

    RecyclerView mRecyclerView;
    ArrayList<EventDetail> arraylist;
    ArrayList<JSONObject> array;
    Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.tab_2, container, false);

        // A fresh list on every view creation keeps rows from piling up when the view is rebuilt,
        // and it must exist before getdata appends to it.
        arraylist = new ArrayList<EventDetail>();
        mRecyclerView = (RecyclerView) v.findViewById(R.id.recyclerview);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        getdata();

        EventListAdapter customAdapter = new EventListAdapter(arraylist, context);

        SlideInBottomAnimationAdapter adapter= new SlideInBottomAnimationAdapter(customAdapter);

        mRecyclerView.setItemAnimator(new FadeInDownAnimator());
        // With setFirstOnly(true) each row slides in only the first time it appears, not again
        // when scrolled back; each slide lasts 1000 ms and overshoots slightly (tension 0.5).
        adapter.setFirstOnly(true);
        adapter.setDuration(1000);
        adapter.setInterpolator(new OvershootInterpolator(.5f));

        mRecyclerView.setAdapter(adapter);


        return v;
    }

    public void getdata() {
        ArrayList<JSONObject> array = Constant.db.getDay("0");
        Log.d("Dummt", "" + array);
        for (int i = 0; i < array.size(); i++) {
            Log.d(" aArra", " " + array);

            // getString throws JSONException when a key is absent, so a row lacking any of the
            // seven keys is skipped and the loop continues: three rows, one without "Venue", give
            // two events.
            try {
                arraylist.add(new EventDetail(array.get(i).getString("Name"), array.get(i).getString("About"), array.get(i).getString("Prize"), array.get(i).getString("Date"), array.get(i).getString("Time"), array.get(i).getString("Venue"), array.get(i).getString("Day")));

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }


}
