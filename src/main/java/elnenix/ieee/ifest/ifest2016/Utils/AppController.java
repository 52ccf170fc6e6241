/*
 * Publishes itself in a static field when the application is created and makes one Volley
 * RequestQueue on first use, which every later call shares. getInstance returns null until
 * onCreate has run.
 */
package elnenix.ieee.ifest.ifest2016.Utils;

import android.app.Application;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The app's Application: holds the one Volley queue that the screens send their requests through.
 */
public class AppController extends Application {

    private static AppController mInstance;
    private RequestQueue mRequestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

    public static synchronized AppController getInstance() {
        return mInstance;
    }

    public RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            // Built from the application context, so the queue outlives any one screen without
            // holding on to it.
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return mRequestQueue;
    }

    // the tag lets requests be cancelled together
    public <T> void addToRequestQueue(final Request<T> req, final String tag) {
        req.setTag(tag);
        getRequestQueue().add(req);
    }
}
