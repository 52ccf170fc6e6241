/*
 * Lets a participant sign in with a registration ID and password before going on to Register. A
 * click first checks the connection and that both fields are filled in; then checkregId posts the
 * ID with Volley, stores the answer in the allow field and runs a callback. If allow is 0, the
 * callback fetches the participant record with AsyncHttpClient using basic auth, compares the
 * stored password with the typed one, and on a match passes the profile fields to Register as
 * extras. One SimpleArcDialog spans the whole flow, and every branch that ends it dismisses the
 * dialog.
 */
package elnenix.ieee.ifest.ifest2016;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.leo.simplearcloader.ArcConfiguration;
import com.leo.simplearcloader.SimpleArcDialog;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import elnenix.ieee.ifest.ifest2016.Utils.AppController;
import elnenix.ieee.ifest.ifest2016.Utils.ConnectionDetector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Login extends AppCompatActivity {
    EditText regId;
    EditText password;
    Button login;
    /**
     * Written by checkregId's response listener and read by the callback it runs next: 1 stops the
     * login with the already-registered message, 0 lets it go on. Starts at 1.
     */
    int allow = 1;
    ConnectionDetector cd;
    AsyncHttpClient asyncHttpClient;
    /**
     * Shown on click and again in checkregId; every path that ends the flow dismisses it, so any
     * new branch must do the same.
     */
    private SimpleArcDialog mDialog;
    ArrayList<String> marray;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        regId = (EditText) findViewById(R.id.regId);
        password = (EditText) findViewById(R.id.password);
        login = (Button) findViewById(R.id.login);
        cd = new ConnectionDetector(getApplicationContext());
        // One client per activity, and it sends the basic-auth credentials with every request it
        // makes.
        asyncHttpClient = new AsyncHttpClient();
        asyncHttpClient.setBasicAuth("YOUR_APPBASE_USERNAME","YOUR_APPBASE_PASSWORD");
        mDialog = new SimpleArcDialog(this);
        mDialog.setConfiguration(new ArcConfiguration(this));
        mDialog.setTitle("Loading...");
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The values are captured as final so the nested callbacks can still compare and
                // forward them after the requests return.
                final String checkID = regId.getText().toString();
                final String checkPass = password.getText().toString();
                Log.d("url", "http://scalr.api.appbase.io/iFest16/participant/" + checkID+password);
                mDialog.show();

                // Checks run in order: connection, then ID, then password. The first that fails
                // shows its message and closes the dialog, so the later checks and both requests
                // are skipped. An ID of only spaces counts as empty, but the untrimmed text is
                // what gets sent.
                if (!cd.isConnectingToInternet()) {
                    Snackbar.make(findViewById(android.R.id.content), "No Internet Connection", Snackbar.LENGTH_LONG).show();
                    mDialog.dismiss();
                } else if (checkID.trim().isEmpty()) {
                    Snackbar.make(findViewById(android.R.id.content), "Please Enter Your Registration ID", Snackbar.LENGTH_SHORT).show();
                    mDialog.dismiss();

                } else if (checkPass.trim().isEmpty()) {
                    Snackbar.make(findViewById(android.R.id.content), "Please Enter Your Password", Snackbar.LENGTH_SHORT).show();
                    mDialog.dismiss();

                } else {
                // The runnable runs only after the check request answers with JSON that parses; on
                // a network or parse error checkregId shows its own message and the runnable never
                // runs.
                checkregId(checkID, new Runnable() {
                    @Override
                    public void run() {
                        {
                            if (allow == 1)
                            {

                                Snackbar.make(findViewById(android.R.id.content), "You have already registered for Events!", Snackbar.LENGTH_SHORT).show();
                                mDialog.dismiss();
                            }

                            else {
                                // Fetches the participant document by ID. The reply is expected to
                                // carry found and, when found is true, a _source object with
                                // password, name, college, phone and email.
                                asyncHttpClient.get("http://scalr.api.appbase.io/iFest16/participant/"+checkID, new AsyncHttpResponseHandler() {
                                    @Override
                                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                                        JSONObject json;
                                        try {
                                            Log.d("response", new String(responseBody));
                                            json = new JSONObject(new String(responseBody));
                                            // Three outcomes: a reply with no found key counts as
                                            // a network failure, found false as an unknown ID, and
                                            // found true goes on to the password check. For
                                            // example, found true with a matching _source.password
                                            // opens Register.
                                            if (json.has("found")) {
                                                if (json.getBoolean("found")) {
                                                    String jsonPass = json.getJSONObject("_source").getString("password");
                                                    // A plain, case-sensitive string compare. If any
                                                    // _source field read here or below is missing,
                                                    // JSONException sends control to the catch, which
                                                    // reports a network failure.
                                                    if (jsonPass.equals(checkPass)) {
                                                        String name = json.getJSONObject("_source").getString("name");
                                                        String college = json.getJSONObject("_source").getString("college");
                                                        String phone = json.getJSONObject("_source").getString("phone");
                                                        String email = json.getJSONObject("_source").getString("email");
                                                        Intent i = new Intent(Login.this, Register.class);
                                                        i.putExtra("regId", checkID);
                                                        i.putExtra("password", checkPass);
                                                        i.putExtra("name", name);
                                                        i.putExtra("phone", phone);
                                                        i.putExtra("college", college);
                                                        i.putExtra("email", email);
                                                        // The dialog is dismissed before leaving, and finish
                                                        // removes Login, so Back from Register doesn't come
                                                        // back here.
                                                        mDialog.dismiss();
                                                        startActivity(i);
                                                        finish();
                                                    } else {
                                                        Snackbar.make(findViewById(android.R.id.content), "Wrong Password", Snackbar.LENGTH_LONG).show();
                                                        mDialog.dismiss();
                                                    }
                                                } else {
                                                    Snackbar.make(findViewById(android.R.id.content), "Invalid Registration ID", Snackbar.LENGTH_LONG).show();
                                                    mDialog.dismiss();
                                                }
                                            }
                                            else
                                            {
                                                Snackbar.make(findViewById(android.R.id.content), "Network Failure", Snackbar.LENGTH_LONG).show();
                                                mDialog.dismiss();
                                            }
                                        } catch (JSONException e) {
                                            Snackbar.make(findViewById(android.R.id.content), "Network Failure", Snackbar.LENGTH_LONG).show();
                                            mDialog.dismiss();
                                            e.printStackTrace();
                                        }

                                    }

                                    @Override
                                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                                        // Any HTTP error status or transport failure ends here
                                        // with only a short toast.
                                        Toast.makeText(getApplicationContext(), "Failure", Toast.LENGTH_SHORT).show();
                                        mDialog.dismiss();
                                    }
                                });
                            }
                        }

                    }
                });
               }
            }
        });
    }

    /**
     * Posts uid as a form parameter. On a JSON reply that parses, it sets allow from the reply's
     * success flag and then runs onChecked. A reply without a readable boolean success, or any
     * Volley error, shows a connection message, dismisses the dialog and leaves onChecked unrun.
     */
    public void checkregId(final String uid, final Runnable onChecked) {
        // Tag used to cancel the request
        String tag_string_req = "req_register";
        Log.d("RegisterActivity", "Register Method");

        String url ="http://api.example/checkreg.php";
        Log.d("RegisterActivity", "Url:"+url);
        mDialog.show();
        StringRequest strReq = new StringRequest(Request.Method.POST,
                url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.d("CheckregID", "Response:"+response);
                try {

                    JSONObject jObj = new JSONObject(response);
                    // getBoolean throws if success is absent or can't be read as a boolean, which
                    // sends control to the catch below.
                    boolean success_TAG = jObj.getBoolean("success");

                    if (success_TAG) {

                        // success true becomes 1, which the callback treats as already registered.
                        allow = 1;
                    } else {
                        allow = 0;
                    }
                    // Runs only after allow has been set, because the callback branches on it.
                    onChecked.run();
                } catch (JSONException e) {
                    Snackbar.make(findViewById(android.R.id.content), "No Internet Connection", Snackbar.LENGTH_LONG).show();
                    mDialog.dismiss();
                    e.printStackTrace();

                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                Snackbar.make(findViewById(android.R.id.content), "No Internet Connection", Snackbar.LENGTH_LONG).show();
                mDialog.dismiss();

            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                // Volley sends these params form-encoded in the body of the POST.
                Map<String, String> params = new HashMap<String, String>();
                params.put("uid", uid);

                return params;
            }

        };

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(strReq, tag_string_req);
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
