package com.selbevo.customevent;

import android.os.AsyncTask;
import android.util.Log;

import com.newrelic.agent.android.instrumentation.HttpInstrumentation;

import java.io.IOException;
import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

/**
 * Posts one event JSON, already serialized, to each URL it is executed with. EventTask.sendJson
 * posts through the same post method on its own background thread.
 */
public class SendRequestTask extends AsyncTask<String, Void, Void> {

    private final String json;
    private final String referrer;

    public SendRequestTask(String json) {
        this(json, null);
    }

    public SendRequestTask(String json, String referrer) {
        this.json = json;
        this.referrer = referrer;
    }

    @Override
    protected Void doInBackground(String... urls) {
        for (String url : urls) {
            post(url, json, referrer);
        }
        return null;
    }

    /**
     * Posts the JSON as form field "ce", and adds "g_ref" when a referrer is given. Network errors
     * are printed and dropped, and the caller gets no result. Blocks, so it must run off the main
     * thread.
     */
    static void post(String url, String json, String referrer) {
        DefaultHttpClient httpClient = null;
        try {
            httpClient = CustomSSLSocketFactory.getDefaultHttpClient();
            HttpPost httpPost = new HttpPost(url);

            ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            nameValuePairs.add(new BasicNameValuePair("ce", json));

            if (referrer != null) {
                Log.d("Send request task", "Sending referrer to server " + referrer);
                nameValuePairs.add(new BasicNameValuePair("g_ref", referrer));
            }

            // Form encoding URL-escapes the JSON, so the payload may contain any characters.
            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));

            HttpResponse response = HttpInstrumentation.execute(httpClient, httpPost);
            if (response != null && response.getEntity() != null) {
                response.getEntity().consumeContent();
            }
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (httpClient != null) {
                httpClient.getConnectionManager().shutdown();
            }
        }
    }
}
