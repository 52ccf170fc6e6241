/*
 * Shows a fixed, in-code list of contact names and phone numbers in a vertical RecyclerView by
 * handing both lists to ContactListAdapter. Back always returns to MainPage and closes this
 * screen.
 */
package elnenix.ieee.ifest.ifest2016;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import elnenix.ieee.ifest.ifest2016.Adapter.ContactListAdapter;

import java.util.ArrayList;

public class Contact extends AppCompatActivity {
    RecyclerView mRecyclerView;
    ContactListAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contect);

        // Names and numbers are parallel lists: the entry at index i of one goes with index i of
        // the other, so an addition must go to both lists at the same position. Both hold twelve
        // entries here.
        ArrayList<String> contactName = new ArrayList<>();
        ArrayList<String> contactNumber = new ArrayList<>();
        contactName.add("Ravi Kumar");
        contactName.add("Neha Joshi");
        contactName.add("Arjun Mehta");
        contactName.add("Kavya Rao");
        contactName.add("Rohan Iyer");
        contactName.add("Isha Nair");
        contactName.add("Karan Desai");
        contactName.add("Pooja Menon");
        contactName.add("Vikram Das");
        contactName.add("Anjali Bose");
        contactName.add("Siddharth Roy");
        contactName.add("Meera Pillai");

        contactNumber.add("+91 00000 00001");
        contactNumber.add("+91 00000 00002");
        contactNumber.add("+91 00000 00003");
        contactNumber.add("+91 00000 00004");
        contactNumber.add("+91 00000 00005");
        contactNumber.add("+91 00000 00006");
        contactNumber.add("+91 00000 00007");
        contactNumber.add("+91 00000 00008");
        contactNumber.add("+91 00000 00009");
        contactNumber.add("+91 00000 00010");
        contactNumber.add("+91 00000 00011");
        contactNumber.add("+91 00000 00012");
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        // Fixed size tells the RecyclerView that changes to its items don't change its own size,
        // so it can skip remeasuring itself when they change.
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        adapter = new ContactListAdapter(Contact.this,contactName, contactNumber);
        mRecyclerView.setAdapter(adapter);
    }
    /**
     * Back starts MainPage as a new activity and finishes this one instead of popping the back
     * stack, so this screen is not left behind MainPage.
     */
    @Override
    public void onBackPressed() {
        Intent i=new Intent(getApplicationContext(),MainPage.class);
        startActivity(i);
        finish();
    }
}
