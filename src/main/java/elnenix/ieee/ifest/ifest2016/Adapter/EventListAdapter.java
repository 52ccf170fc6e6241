/*
 * Shows a list of events in a RecyclerView, one row per EventDetail, and fills in each row's
 * title, date, time and venue. Rows are inflated once and reused through Viewholder. Tapping a row
 * opens EventDescription and passes all seven event fields to it as string extras.
 */
package elnenix.ieee.ifest.ifest2016.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import elnenix.ieee.ifest.ifest2016.EventDescription;
import elnenix.ieee.ifest.ifest2016.EventDetail;
import elnenix.ieee.ifest.ifest2016.R;

import java.util.ArrayList;

public class EventListAdapter extends RecyclerView.Adapter<EventListAdapter.Viewholder> {

    /**
     * The list that supplies rows by position and sets the item count. The reference is stored,
     * not copied, so the adapter must be notified before it shows any change to the list.
     */
    private ArrayList<EventDetail> mArrayList;
    /**
     * Used to start EventDescription when a row is clicked.
     */
    private Context context;

    @Override
    public Viewholder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_schedule_list_desig, parent, false);

        return new Viewholder(view);
    }

    public EventListAdapter(final ArrayList<EventDetail> mArrayList, final Context context) {
        this.context = context;
        this.mArrayList = mArrayList;
        Log.d("Inside ada", "" + mArrayList.size());

    }

    @Override
    public void onBindViewHolder(final Viewholder holder, final int position) {
        Log.d("Inside ada", "" + holder.title);
        final EventDetail c = mArrayList.get(position);
        holder.title.setText(c.event_name);
        holder.date.setText(c.event_date);
        holder.time.setText( c.event_time);
        holder.location.setText( c.event_venue);
        // Rows are recycled, so the listener is set again on every bind. It captures this
        // position's event, so a reused row opens the event it now shows.
        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, EventDescription.class);
                // The extra keys match the event keys used in AppDB: Name, About, Prize, Date,
                // Time, Venue and Day. Each field goes through toString, so none of them may be
                // null.
                i.putExtra("Name",c.event_name.toString());
                i.putExtra("About", c.event_about.toString());
                i.putExtra("Prize",c.event_prize.toString());
                i.putExtra("Date",c.event_date.toString());
                i.putExtra("Time",c.event_time.toString());
                i.putExtra("Venue",c.event_venue.toString());
                i.putExtra("Day",c.event_day.toString());
                context.startActivity(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mArrayList.size();
    }

    public class Viewholder extends RecyclerView.ViewHolder{

        protected TextView title;
        protected TextView description;
        protected TextView date;
        protected TextView time;
        protected TextView location;
        protected RelativeLayout relativeLayout;

        /**
         * Looks up each child view once per inflated row, so binding does not search the layout
         * again.
         */
        public Viewholder(final View v) {
            super(v);
            title = (TextView) v.findViewById(R.id.textN);
            description = (TextView) v.findViewById(R.id.textDesc);
            date = (TextView) v.findViewById(R.id.date);
            time = (TextView) v.findViewById(R.id.time);
            location = (TextView) v.findViewById(R.id.location);
            relativeLayout = (RelativeLayout)v.findViewById(R.id.linearLayout);
        }
    }

}
