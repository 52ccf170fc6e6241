/*
 * Takes five strings from the intent's extras and shows four of them. When the register button is
 * tapped, it posts all five as form fields through the app's shared Volley queue. The answer comes
 * back on the main thread to one of two listeners, and each reports the outcome in a snackbar.
 * Nothing else on the screen changes, so the button can be tapped again and sends the same request
 * again.
 */
package elnenix.ieee.ifest.ifest2016;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import elnenix.ieee.ifest.ifest2016.Utils.AppController;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the participant that Login found and registers that ID for the events with the fest
 * backend, after which Login answers that the ID has registered already.
 */
public class Register extends AppCompatActivity {
    String regId, name, phone, college, email;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // The starting intent must carry extras. regId is read here but shown nowhere; it only
        // travels to the server as uid.
        Bundle extras = getIntent().getExtras();
        regId = extras.getString("regId");
        name = extras.getString("name");
        phone = extras.getString("phone");
        college = extras.getString("college");
        email = extras.getString("email");
        ((TextView) findViewById(R.id.name)).setText(name);
        ((TextView) findViewById(R.id.college)).setText(college);
        ((TextView) findViewById(R.id.phone)).setText(phone);
        ((TextView) findViewById(R.id.email)).setText(email);
        findViewById(R.id.register).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                register();
            }
        });
    }

    public void register() {
        StringRequest strReq = new StringRequest(Request.Method.POST,
                "http://api.example/register.php", new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                // The failure text is the default. It is replaced only when the body parses as
                // JSON with a boolean success that is true, so a body that isn't JSON, lacks
                // success or says false all show this message.
                String message = "Registration failed, please try again";
                try {
                    if (new JSONObject(response).getBoolean("success")) {
                        message = "You are registered for Events!";
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG).show();
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Every Volley error ends here, including a timeout or an HTTP error status as
                // well as a missing connection, and all show the same text.
                Snackbar.make(findViewById(android.R.id.content), "No Internet Connection", Snackbar.LENGTH_LONG).show();
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("uid", regId);
                params.put("name", name);
                params.put("phone", phone);
                params.put("college", college);
                params.put("email", email);
                return params;
            }
        };
        AppController.getInstance().addToRequestQueue(strReq, "req_register");
    }
}
