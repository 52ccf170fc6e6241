/*
 * Lists the coordinators of one event with their contact numbers. onCreateView reads the event
 * name from the "Name" extra of the hosting activity's intent. It then calls getdata, which fills
 * two parallel lists, name and number, from Constant.db.getCoordinator and Constant.db.getContact.
 * Both lists are passed to ContactListAdapter, which pairs them by index.
 */
package elnenix.ieee.ifest.ifest2016;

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

import elnenix.ieee.ifest.ifest2016.Adapter.ContactListAdapter;
import elnenix.ieee.ifest.ifest2016.database.Constant;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class Tab22 extends Fragment {


    public Tab22() {

    }

    ArrayList<String> name,number;
    ArrayList<JSONObject> coordinator_contact;
    ArrayList<JSONObject> coordinator_names;
    RecyclerView mRecyclerView;
    String event_name="";
    Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.contact_list, container, false);

        // The context comes from the hosting activity, not from a constructor, so this fragment
        // works through its no-arg constructor alone.
        context = getActivity();


        name = new ArrayList<>();
        number = new ArrayList<>();

        mRecyclerView = (RecyclerView) root.findViewById(R.id.recyclerview);
        mRecyclerView.setHasFixedSize(true);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);


        // The activity must be started with an intent whose extras carry a "Name" string; that
        // value selects whose coordinators are shown.
        event_name = getActivity().getIntent().getExtras().getString("Name");

        Log.d("Name 111", "" + event_name);
        getdata(event_name);

        ContactListAdapter customAdapter = new ContactListAdapter(context, name, number);

        mRecyclerView.setAdapter(customAdapter);

        return root;
    }


    /**
     * Loops over the contact rows and indexes the coordinator rows with the same i, so the
     * coordinator result needs at least as many rows as the contact result. Only JSONException is
     * caught.
     */
    public void getdata(String event_name) {
        coordinator_names = Constant.db.getCoordinator(event_name);
        coordinator_contact = Constant.db.getContact(event_name);

        Log.d("size",String.valueOf(coordinator_contact.size()));
        for (int i = 0; i < coordinator_contact.size(); i++) {
            try {
                // The contact is read before either add, and the coordinator is read inside the
                // name.add argument. So a missing key stops both adds, and name and number stay
                // the same length: three rows, one without "Contact", give two pairs.
                String contact = coordinator_contact.get(i).getString("Contact");
                name.add(coordinator_names.get(i).getString("Coordinator"));

                number.add(contact);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
