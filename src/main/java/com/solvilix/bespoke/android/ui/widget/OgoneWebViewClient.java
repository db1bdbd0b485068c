/*
 * Intercepts every URL the WebView tries to load, turns the URL's query string into a key-to-value
 * map, and hands that map to the registered listener instead of loading the page. parseParams
 * builds a Uri from the URL's path and raw query, then pullParams copies each query parameter into
 * params. setListener has to be called before the first navigation, because the listener is called
 * without a check.
 */
package com.solvilix.bespoke.android.ui.widget;

import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Set;

import javax.inject.Inject;

public class OgoneWebViewClient extends WebViewClient {

    public PostUpdateListener listener;

    private HashMap<String, String> params;

    private Uri uri;
    @Inject
    public OgoneWebViewClient() {
    }

    public interface PostUpdateListener {
        void postUpdate(HashMap<String, String> params);
    }

    public void setListener(PostUpdateListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        parseParams(url);
        listener.postUpdate(params);
        // Returning true tells the WebView the URL was handled here, so the page is never loaded.
        return true;
    }

    private void parseParams(String url) {
        try {
            createUri(url);
            pullParams();
        } catch (final MalformedURLException e) {
            e.printStackTrace();
        }
    }

    private void createUri(String url) throws MalformedURLException {
        final URL ogoneUrl = new URL(url);

        Uri.Builder builder = Uri.parse(ogoneUrl.getPath()).buildUpon();
        builder.encodedQuery(ogoneUrl.getQuery());
        uri = builder.build();
    }

    private void pullParams() {
        final Set<String> paramsSet = uri.getQueryParameterNames();

        params = new HashMap<>(paramsSet.size());

        for (String key : paramsSet) {
            String value = uri.getQueryParameter(key);
            params.put(key, value);
        }
    }

}
