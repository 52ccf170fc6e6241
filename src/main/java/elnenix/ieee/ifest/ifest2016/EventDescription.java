/*
 * Shows one event's details: onCreate reads seven string extras (Name, About, Prize, Date, Time,
 * Venue, Day) from the launching intent, fills the collapsing-toolbar title and four text views,
 * and picks a header image by matching the event name. It then builds a two-tab ViewPager through
 * ViewPagerAdapter1 and binds SlidingTabLayout to it. The launching intent must carry all seven
 * keys, since each value is later dereferenced with toString or equals.
 */
package elnenix.ieee.ifest.ifest2016;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import elnenix.ieee.ifest.ifest2016.Adapter.ViewPagerAdapter1;

public class EventDescription extends AppCompatActivity {
    Toolbar toolbar;
    TextView prize,time,date,location;
    ImageView iv;

    // Declaring Your View and Variables

    ViewPager pager;
    ViewPagerAdapter1 adapter;
    SlidingTabLayout tabs;
    /**
     * These two titles and the tab count of 2 are passed together to ViewPagerAdapter1.
     */
    CharSequence Titles[]={"About","Co-ordinators"};
    int Numboftabs =2;

    /**
     * These empty defaults are replaced in onCreate by the extras; a key missing from the bundle
     * makes its field null.
     */
    String event_name = "";
    String event_about = "";
    String event_prize = "";
    String event_date = "";
    String event_time = "";
    String event_venue = "";
    String event_day = "";
    /**
     * Header images picked by position in onCreate; each event name uses a fixed index, so
     * reordering this array changes which image every event shows. ifest1 sits at both index 11
     * and index 15.
     */
    int [] images =  new int[]{R.drawable.iapp,R.drawable.irubble, R.drawable.treasurehunt,R.drawable.ibiz,R.drawable.iride,
            R.drawable.blindc, R.drawable.iganith,R.drawable.iclash, R.drawable.iintelligence,R.drawable.icube,R.drawable.icrypt, R.drawable.ifest1
            ,R.drawable.iquiz, R.drawable.ibot, R.drawable.irelay, R.drawable.ifest1, R.drawable.imaze
            , R.drawable.idecipher, R.drawable.paintball, R.drawable.icapture};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_description);
        // getExtras returns null when the intent has no extras, which would fail on the very next
        // line, so every caller must pass them.
        Bundle extras = getIntent().getExtras();
        event_name = extras.getString("Name");
        event_about = extras.getString("About");
        event_prize = extras.getString("Prize");
        event_date = extras.getString("Date");
        event_time = extras.getString("Time");
        event_venue = extras.getString("Venue");
        event_day = extras.getString("Day");
        // Which text lands in which view depends on these pairings as written: prize goes to
        // textView10, time to venueloc, date to textView3 and location to time1.
        prize = (TextView) findViewById(R.id.textView10);
        time = (TextView) findViewById(R.id.venueloc);
        date = (TextView) findViewById(R.id.textView3);
        location = (TextView) findViewById(R.id.time1);
        iv = (ImageView) findViewById(R.id.iv);
        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
        collapsingToolbar.setTitle(event_name); // Here you set the title
        prize.setText(event_prize.toString());
        time.setText(event_time.toString());
        location.setText(event_venue.toString());
        date.setText(event_date.toString());
        // The name must match exactly, case included, and the first matching branch wins; for
        // example "i.Crypt" selects images[10]. A name that matches no branch leaves the image the
        // layout already sets.
        if(event_name.equals("i.Rubble")) {
            iv.setImageResource(images[1]);
        }
        else if(event_name.equals("Treasure Hunt"))
        {
            iv.setImageResource(images[2]);
        }
        else if(event_name.equals("i.Biz"))
        {
            iv.setImageResource(images[3]);
        }
        else if(event_name.equals("i.Ride"))
        {
            iv.setImageResource(images[4]);
        }
        else if(event_name.equals("Blind C"))
        {
            iv.setImageResource(images[5]);
        }
        else if(event_name.equals("i.Clash"))
        {
            iv.setImageResource(images[7]);
        }
        else if(event_name.equals("i.Intelligence"))
        {
            iv.setImageResource(images[8]);
        }
        else if(event_name.equals("i.Cube"))
        {
            iv.setImageResource(images[9]);
        }
        else if(event_name.equals("i.Crypt"))
        {
            iv.setImageResource(images[10]);
        }
        else if(event_name.equals("i.Quiz"))
        {
            iv.setImageResource(images[12]);
        }
        else if(event_name.equals("i.Bot"))
        {
            iv.setImageResource(images[13]);
        }
        else if(event_name.equals("i.Quiz"))
        {
            iv.setImageResource(images[12]);
        }
        else if(event_name.equals("i.Maze"))
        {
            iv.setImageResource(images[16]);
        }
        else if(event_name.equals("i.Decipher"))
        {
            iv.setImageResource(images[17]);
        }
        else if(event_name.equals("PaintStrike")){
            iv.setImageResource(images[18]);
        }
        else if(event_name.equals("i.App (Phase 1)")||event_name.equals("i.App (Phase 2)")){
            iv.setImageResource(images[0]);
        }
        //i.Ganith
        else if(event_name.equals("i.Ganith (Phase 1)")||event_name.equals("i.Ganith (Phase 2)")){
            iv.setImageResource(images[6]);
        }
        //i.Database
        else if(event_name.equals("i.Database (Phase 1)")||event_name.equals("i.Database (Phase 2)")){
            // This image is referenced directly rather than through the images array.
            iv.setImageResource(R.drawable.idatabase);
        }
        //i.Relay
        else if(event_name.equals("i.Relay (Phase 1)")||event_name.equals("i.Relay (Phase 2)")){
            iv.setImageResource(images[14]);
        }
        //i.Electro
        else if(event_name.equals("i.Electro (Phase 1)")||event_name.equals("i.Electro (Phase 2)")){
            iv.setImageResource(R.drawable.ielectro);
        }
        else if(event_name.trim().equals("i.Capture")){
            iv.setImageResource(R.drawable.icapture);
        }
        else if(event_name.trim().equals("Inaugral")){
            iv.setImageResource(R.drawable.ifest1);
        }
        else if(event_name.trim().equals("Closing Ceremony")) {
            iv.setImageResource(R.drawable.ifest1);
        }
        // All four detail texts get the same fixed colour, parsed from its hex string.
        prize.setTextColor(Color.parseColor("#e3f2fd"));
        time.setTextColor(Color.parseColor("#e3f2fd"));
        date.setTextColor(Color.parseColor("#e3f2fd"));
        location.setTextColor(Color.parseColor("#e3f2fd"));
        Intent i1 = new Intent(EventDescription.this, Tab11.class);
        i1.putExtra("Name", event_name.toString());
        i1.putExtra("About", event_about.toString());
        i1.putExtra("Prize", event_prize.toString());
        i1.putExtra("Date", event_date.toString());
        i1.putExtra("Time", event_time.toString());
        i1.putExtra("Venue", event_venue.toString());
        i1.putExtra("Day", event_day.toString());
        Intent i2 = new Intent(EventDescription.this, Tab22.class);
        i2.putExtra("Name", event_name.toString());
        i2.putExtra("About", event_about.toString());
        i2.putExtra("Prize", event_prize.toString());
        i2.putExtra("Date", event_date.toString());
        i2.putExtra("Time", event_time.toString());
        i2.putExtra("Venue", event_venue.toString());
        i2.putExtra("Day", event_day.toString());
        // Creating The ViewPagerAdapter and Passing Fragment Manager, Titles fot the Tabs and Number Of Tabs.
        adapter =  new ViewPagerAdapter1(getSupportFragmentManager(),Titles,Numboftabs);

        // Assigning ViewPager View and setting the adapter
        pager = (ViewPager) findViewById(R.id.pager);
        // The adapter was built with the support fragment manager, so the pages the pager shows
        // are managed by this activity.
        pager.setAdapter(adapter);

        // Assiging the Sliding Tab Layout View
        tabs = (SlidingTabLayout) findViewById(R.id.tabs);
        tabs.setDistributeEvenly(true); // To make the Tabs Fixed set this true, This makes the tabs Space Evenly in Available width
        // setTextAlignment exists only from API 17 (JELLY_BEAN_MR1) on, so older devices skip this
        // call and keep the default alignment.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            tabs.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        }
        // Setting Custom Color for the Scroll bar indicator of the Tab View
        tabs.setCustomTabColorizer(new SlidingTabLayout.TabColorizer() {
            @Override
            public int getIndicatorColor(int position) {
                // The position is ignored, so every tab gets the same indicator colour from
                // resources.
                return getResources().getColor(R.color.tabsScrollColor);
            }
        });


        // Setting the ViewPager For the SlidingTabsLayout
        tabs.setViewPager(pager);
    }
}
