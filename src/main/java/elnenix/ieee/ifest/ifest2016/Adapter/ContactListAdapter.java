/*
 * Feeds a RecyclerView from two parallel lists of strings. onCreateViewHolder inflates a row with
 * the adapter's context, and the Viewholder looks up its two TextViews once. onBindViewHolder then
 * copies the entry at the row's position from each list into them. The row count comes from names
 * alone.
 */
package elnenix.ieee.ifest.ifest2016.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import elnenix.ieee.ifest.ifest2016.R;

import java.util.ArrayList;

/**
 * Shows one row per name, with the number at the same index.
 */
public class ContactListAdapter extends RecyclerView.Adapter<ContactListAdapter.Viewholder> {

    private Context context;
    private ArrayList<String> names;
    private ArrayList<String> numbers;

    /**
     * The lists are stored as references, so later changes to them show only after the adapter is
     * told of them. numbers needs at least as many entries as names, or binding a row past its end
     * throws.
     */
    public ContactListAdapter(final Context context, final ArrayList<String> names, final ArrayList<String> numbers) {
        this.context = context;
        this.names = names;
        this.numbers = numbers;
    }

    @Override
    public Viewholder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return new Viewholder(LayoutInflater.from(context).inflate(R.layout.single_contact_list, parent, false));
    }

    @Override
    public void onBindViewHolder(final Viewholder holder, final int position) {
        holder.name.setText(names.get(position));
        holder.number.setText(numbers.get(position));
    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    public class Viewholder extends RecyclerView.ViewHolder {

        protected TextView name;
        protected TextView number;

        public Viewholder(final View v) {
            super(v);
            name = (TextView) v.findViewById(R.id.name);
            number = (TextView) v.findViewById(R.id.number);
        }
    }
}
