/*
 * Inflates the about page and puts the "About" string from the host activity's intent extras into
 * its one TextView. The fragment must be attached to an activity started with extras, and a
 * missing key shows an empty text.
 */
package elnenix.ieee.ifest.ifest2016;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The About page of an event: the "About" extra of the host activity's intent.
 */
public class Tab11 extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.tab_1, container, false);
        TextView about = (TextView) root.findViewById(R.id.about);
        about.setText(getActivity().getIntent().getExtras().getString("About"));
        return root;
    }
}
