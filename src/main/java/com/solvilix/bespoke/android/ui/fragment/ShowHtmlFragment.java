/*
 * Shows an HTML page under a title, both read from the arguments in onCreate. onCreateView sets up
 * the web view and calls loadPage. For an app-link path, loadPage starts an HtmlTask that fetches
 * the HTML and loads it as data; any other URL is loaded straight into the web view. The progress
 * view appears when either load starts and is hidden when a page finishes or the failure dialog
 * appears. onDestroyView cancels a pending fetch, and onPostExecute and showLoadFailure check
 * isAdded before touching the views.
 */
package com.solvilix.bespoke.android.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.android.volley.Request;
import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.dagger.component.InjectionComponent;
import com.solvilix.bespoke.android.data.network.SimpleNetworkContentHelper;
import com.solvilix.bespoke.android.ui.controller.DialogController;

import javax.inject.Inject;

/**
 * Shows an HTML page with the given title. An app link of the form "<scheme>://app/<path>" names
 * a page of the shop's mobile API: its HTML is fetched from the configured server and shown. Any
 * other URL is loaded directly. Links tapped inside the page open in the browser, or in the app
 * when it handles them.
 */
public class ShowHtmlFragment extends BaseFragment {

    /**
     * Argument keys written by newInstance and read back under the same names in onCreate.
     */
    private static final String URL_KEY = "url_key";
    private static final String TITLE_KEY = "title_key";
    /**
     * getApiPath accepts a non-http link only when its host equals this value.
     */
    private static final String APP_LINK_HOST = "app";
    private static final String MIME_TYPE = "text/html";
    private static final String ENCODING = "UTF-8";

    @Inject
    protected ActionBar actionBar;
    @Inject
    protected DialogController dialogController;
    @Inject
    protected SimpleNetworkContentHelper simpleNetworkContentHelper;

    private String url;
    private String title;
    private WebView webView;
    private View progress;
    /**
     * Non-null only while a fetch is pending. onPostExecute clears it, and onDestroyView cancels
     * and clears it.
     */
    private HtmlTask htmlTask;

    public static Fragment newInstance(String url, String title) {
        ShowHtmlFragment fragment = new ShowHtmlFragment();
        Bundle args = new Bundle();
        args.putString(URL_KEY, url);
        args.putString(TITLE_KEY, title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void inject(InjectionComponent injectionComponent) {
        injectionComponent.inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must be set, as newInstance does, or getArguments returns null and this
        // throws.
        url = getArguments().getString(URL_KEY);
        title = getArguments().getString(TITLE_KEY);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_show_html, container, false);
        webView = (WebView) rootView.findViewById(R.id.web_view);
        progress = rootView.findViewById(R.id.web_progress);
        webView.setWebViewClient(new LinkOpeningWebViewClient());
        loadPage();
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // A null title leaves whatever title the action bar already shows.
        if (title != null) {
            actionBar.setTitle(title);
        }
    }

    @Override
    public void onDestroyView() {
        if (htmlTask != null) {
            // cancel(false) lets a running request finish, but AsyncTask then skips onPostExecute,
            // so a late result never reaches the destroyed views.
            htmlTask.cancel(false);
            htmlTask = null;
        }
        super.onDestroyView();
    }

    private void loadPage() {
        // A missing URL goes straight to the failure dialog without loading anything.
        if (url == null) {
            showLoadFailure();
            return;
        }
        String apiPath = getApiPath(url);
        if (apiPath != null) {
            // A new task is created every time because an AsyncTask can run only once.
            htmlTask = new HtmlTask();
            htmlTask.execute(apiPath);
        } else {
            progress.setVisibility(View.VISIBLE);
            webView.loadUrl(url);
        }
    }

    /**
     * "help.android.offers.example://app/mobile-api/v3/consumer/faq" gives
     * "/mobile-api/v3/consumer/faq"; http, https and anything else give null.
     */
    static String getApiPath(String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        // A string with no scheme, such as "/faq", also returns null here and so is loaded as an
        // ordinary URL.
        if (scheme == null || scheme.equalsIgnoreCase("http") || scheme.equalsIgnoreCase("https")) {
            return null;
        }
        if (!APP_LINK_HOST.equals(uri.getHost()) || uri.getPath() == null) {
            return null;
        }
        return uri.getPath();
    }

    private void showLoadFailure() {
        // Skipped once the fragment is no longer added, so no dialog is raised for a page the user
        // has left.
        if (isAdded()) {
            progress.setVisibility(View.GONE);
            dialogController.showLoadFailureDialog();
        }
    }

    /**
     * Fetches the page off the main thread, since the content helper blocks until the server
     * answers. A null result means the request failed.
     */
    private class HtmlTask extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            progress.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... paths) {
            try {
                // Any exception, such as a network or server failure, becomes null, which
                // onPostExecute turns into the failure dialog.
                return simpleNetworkContentHelper.requestStringContent(Request.Method.GET, paths[0]);
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(String html) {
            // Cleared first, so the field stops pointing at a finished task even when the fragment
            // has already left.
            htmlTask = null;
            if (!isAdded()) {
                return;
            }
            if (html == null) {
                showLoadFailure();
            } else {
                progress.setVisibility(View.GONE);
                // Loaded with no base URL, so relative links in the fetched HTML are not resolved
                // against the server.
                webView.loadDataWithBaseURL(null, html, MIME_TYPE, ENCODING, null);
            }
        }
    }

    private class LinkOpeningWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String link) {
            // Every link tap comes here. Returning true always keeps the web view from following
            // the link. The link is handed to an app that can view it, and nothing happens when no
            // app matches or the fragment is detached.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            if (isAdded() && intent.resolveActivity(getActivity().getPackageManager()) != null) {
                startActivity(intent);
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String loadedUrl) {
            super.onPageFinished(view, loadedUrl);
            progress.setVisibility(View.GONE);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // A load error hides the progress view and shows the failure dialog, as long as the
            // fragment is still added.
            showLoadFailure();
        }
    }
}
