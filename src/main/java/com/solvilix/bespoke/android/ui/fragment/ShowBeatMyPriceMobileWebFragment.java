package com.solvilix.bespoke.android.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.dagger.component.InjectionComponent;
import com.solvilix.bespoke.android.utility.Config;

import javax.inject.Inject;

/**
 * The "beat my price" page of the shop's mobile website, opened from the navigation drawer. The
 * whole flow stays inside the web view, and Back steps back through its pages first.
 */
public class ShowBeatMyPriceMobileWebFragment extends BaseFragment {

    static final String BEAT_MY_PRICE_PATH = "/beat_my_price";

    @Inject
    protected ActionBar actionBar;
    @Inject
    protected Config config;

    private WebView webView;
    private View progress;

    public static Fragment newInstance() {
        return new ShowBeatMyPriceMobileWebFragment();
    }

    @Override
    public void inject(InjectionComponent injectionComponent) {
        injectionComponent.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_show_beat_my_price_mobile_web, container, false);
        webView = (WebView) rootView.findViewById(R.id.web_view);
        progress = rootView.findViewById(R.id.web_progress);

        WebSettings settings = webView.getSettings();
        // The mobile site needs script and storage for its forms.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every page of the flow opens in this view rather than in a browser.
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progress.setVisibility(View.GONE);
            }
        });
        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back goes to the previous web page while there is one; after that the fragment
                // itself is popped.
                if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        webView.goBack();
                    }
                    return true;
                }
                return false;
            }
        });

        if (savedInstanceState != null) {
            webView.restoreState(savedInstanceState);
        } else {
            progress.setVisibility(View.VISIBLE);
            webView.loadUrl(config.getDomain() + BEAT_MY_PRICE_PATH);
        }
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        actionBar.setTitle(R.string.beat_my_price_title);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (webView != null) {
            webView.saveState(outState);
        }
    }
}
