package com.solvilix.bespoke.android.data.network;

import android.app.Application;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Creates the app's request queue. It is made once per component (InjectionModule binds it as a
 * singleton) and shared by the image loader and all request helpers.
 */
public class RequestQueueFactory {

    private RequestQueueFactory() {
    }

    /**
     * The queue is started and ready for requests. It is built on the application, so it does not
     * hold on to any activity.
     */
    public static RequestQueue getRequestQueue(Application application) {
        return Volley.newRequestQueue(application.getApplicationContext());
    }
}
