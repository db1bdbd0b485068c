/*
 * Runs the card issuer's identity check inside a WebView. onStart sets the action bar title from
 * the card type, configures the WebView, registers this fragment as listener on both the
 * authorization manager and the web client, and then requests the check frame for the model's
 * purchase. The frame returns through onGetFrameSucceeded and is loaded as HTML. When the page
 * reports back, postUpdate sends its parameters, and onPostUpdateSucceeded merges the resulting
 * purchase into the model. Every ending finishes the host activity with RESULT_OK, so the caller
 * must read the purchase status.
 */
package com.solvilix.bespoke.android.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.analytics.AnalyticsHelper;
import com.solvilix.bespoke.android.dagger.component.InjectionComponent;
import com.solvilix.bespoke.android.data.model.BespokeOffersModel;
import com.solvilix.bespoke.android.data.model.Consumer;
import com.solvilix.bespoke.android.data.model.ErrorObject;
import com.solvilix.bespoke.android.data.model.Purchase;
import com.solvilix.bespoke.android.data.model.manager.CreditCardAuthorizationManager;
import com.solvilix.bespoke.android.ui.listener.LoadingListener;
import com.solvilix.bespoke.android.ui.widget.OgoneWebViewClient;
import com.solvilix.bespoke.android.utility.Logcat;

import java.util.HashMap;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Fragment for confirmation of credit card.
 */
public class PaymentIdentificationFragment extends BaseFragment
    implements CreditCardAuthorizationManager.CreditCardAuthorizationListener, OgoneWebViewClient.PostUpdateListener {
    private static final String TAG = PaymentIdentificationFragment.class.getSimpleName();

    /**
     * The frame replaces %s inside the body, whose onload handler calls LoadPopup(). The wrapper
     * defines no such function, so it has to come from the inserted frame.
     */
    protected static final String HTML_WRAPPER = "<!DOCTYPE html><html><head></head><body onload=\"LoadPopup()\"> %s </body></html>";

    @Bind(R.id.web_view)
    WebView webView;

    @Inject
    OgoneWebViewClient webViewClient;

    @Inject
    LoadingListener loadingListener;

    @Inject
    CreditCardAuthorizationManager creditCardAuthorizationManager;

    @Inject
    protected BespokeOffersModel model;

    @Inject
    protected Consumer consumer;

    @Inject
    protected AnalyticsHelper analyticsHelper;

    @Inject
    protected ActionBar actionBar;

    /**
     * The last frame markup received; it is set only in onGetFrameSucceeded and read by
     * setWebContent.
     */
    private String frame;

    @Override
    public void inject(InjectionComponent injectionComponent) {
        injectionComponent.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_webview, container, false);
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();

        setActionBarTitle();

        webView.setWebViewClient(webViewClient);

        // JavaScript must be on, because the page starts itself through the onload handler in
        // HTML_WRAPPER.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setDatabaseEnabled(true);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                Logcat.i(TAG,
                        consoleMessage.messageLevel().name()
                                + " : " + consoleMessage.lineNumber()
                                + " : " + consoleMessage.message()
                                + " : " + consoleMessage.sourceId());
                return true;
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                Logcat.i(TAG, "Alert from: " + url + "  Message: " + message);
                // Alerts are only logged; returning true means no dialog is shown to the user.
                return true;
            }
        });

        // Both listeners are set before load3DSFrame, so a result reported straight away still
        // reaches this fragment.
        creditCardAuthorizationManager.setListener(this);
        webViewClient.setListener(this);

        load3DSFrame();

        // Tracking
        analyticsHelper.trackStateWithConsumer("android:buy:3ds", consumer);
    }

    private void setActionBarTitle() {
        String cardType = model.getShoppingBasket().getCreditCard().getType();

        // Matching is exact and case-sensitive. Any other spelling, such as "Visa", gets the
        // generic confirm-identity title, and a null type throws NullPointerException.
        if (cardType.equals("VISA")) {
            actionBar.setTitle(getString(R.string.verified_by_visa));
        } else if (cardType.equals("MasterCard")) {
            actionBar.setTitle(getString(R.string.mastercard_securecode));
        } else if (cardType.equals("American Express")) {
            actionBar.setTitle(getString(R.string.american_express_safekey));
        } else {
            actionBar.setTitle(getString(R.string.confirm_identity));
        }
    }

    private void load3DSFrame() {
        // The loading indicator goes up before the request and is hidden when the frame arrives in
        // onGetFrameSucceeded.
        loadingListener.showLoading();
        creditCardAuthorizationManager.getAuthorizationFrame(model.getPurchase());
    }

    private void setWebContent() {
        // The frame is a format argument, not part of the pattern, so a % inside it is copied as
        // is. Locale.US keeps the formatting independent of the device locale.
        String webContent = String.format(Locale.US, HTML_WRAPPER, frame);
        // Stripping "<!--" and "//-->" un-hides any markup the frame wraps in those markers, so
        // the WebView runs it. A bare "-->" without the slashes is left in place.
        webContent = webContent.replace("<!--", "").replace("//-->","");
        webView.loadData(webContent, "text/html", null);
    }

    public static PaymentIdentificationFragment newInstance() {
        return new PaymentIdentificationFragment();
    }

    @Override
    public void onGetFrameSucceeded(String response) {
        loadingListener.hideLoading();
        this.frame = response;
        setWebContent();
    }

    @Override
    public void onGetFrameFailed(ErrorObject error) {
        // Any failure is treated as a timeout
        model.getPurchase().setStatus("timed_out");
        // The status is written before finishing, so the caller, which also gets RESULT_OK, sees
        // "timed_out".
        finishIdentificationActivity();
    }

    private void finishIdentificationActivity() {
        // Callbacks can arrive after the fragment is detached, when getActivity() would return
        // null, so in that case nothing is finished.
        if (isAdded()) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    @Override
    public void postUpdate(HashMap<String, String> params) {
        // A post from the page that arrives after detach is dropped: no loading is shown and no
        // request is sent.
        if (isAdded()) {
            loadingListener.showLoading();
            creditCardAuthorizationManager.postAuthorizationUpdate(model.getPurchase(), params);
        }
    }

    @Override
    public void onPostUpdateSucceeded(Purchase purchase) {
        loadingListener.hideLoading();

        // The outcome is taken from the returned purchase before it is merged into the model. A
        // status of "failed" counts as an error and anything else as success, while a null status
        // throws.
        log3DSOutcome(purchase);

        model.getPurchase().update(purchase);
        purchase.setIdentificationCompleted();

        finishIdentificationActivity();
    }

    private void log3DSOutcome(Purchase purchase) {
        if (purchase.getStatus().equals("failed")) {
            analyticsHelper.trackActionWithConsumer("android:buy:3ds:error", consumer);
        } else {
            analyticsHelper.trackActionWithConsumer("android:buy:3ds:success", consumer);
        }
    }

    @Override
    public void onPostUpdatedFailed(ErrorObject error) {
        // Any failure is treated as a timeout
        model.getPurchase().setStatus("timed_out");
        finishIdentificationActivity();
    }
}
