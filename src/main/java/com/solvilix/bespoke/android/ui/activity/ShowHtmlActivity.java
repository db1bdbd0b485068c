/*
 * Shows an HTML page in a ShowHtmlFragment. The address comes from the Intent's data URI when the
 * activity is opened from a web link, and otherwise from the URL_KEY and TITLE_KEY extras.
 * onCreate fills the static deepLinks table, which maps known link paths to Intents. getFragment
 * calls pullRequestDataFromIntent, which starts the mapped screen and finishes this one when the
 * URI path matches. The url and title fields are shared by that parsing, by state saving and
 * restoring, and by onStart, which reports an analytics state chosen from the URL.
 */
package com.solvilix.bespoke.android.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.MenuItem;

import com.solvilix.bespoke.android.dagger.component.InjectionComponent;
import com.solvilix.bespoke.android.ui.fragment.ShowHtmlFragment;
import com.solvilix.bespoke.android.utility.Config;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * A simple activity for showing a HTML page in a ShowHtmlFragment, and for forwarding recognised
 * web links to the matching screens of the app.
 */
public class ShowHtmlActivity extends SingleFragmentActivity {

    public static final String URL_KEY = "url_key";
    public static final String TITLE_KEY = "title_key";

    /**
     * Keyed by the exact value of Uri.getPath, so the host and query string play no part in
     * matching, but a trailing slash does.
     */
    private static final HashMap<String, Intent> deepLinks = new HashMap<String, Intent>();

    protected String url;
    protected String title;

    @Inject
    protected Config config;

    @Override
    public void inject(InjectionComponent injectionComponent) {
        injectionComponent.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initialiseDeepLinks();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Scope to the url to decide which state we're in
        if (url.contains("/mobile-api/v3/consumer/faq")) {
            // The first matching substring wins, and a URL that matches none of these paths
            // reports no state.
            analyticsHelper.trackState("android:faq");
        } else if (url.contains("/mobile-api/v3/consumer/website_terms")) {
            analyticsHelper.trackState("android:websiteterms");
        } else if (url.contains("/mobile-api/v3/consumer/terms")) {
            analyticsHelper.trackState("android:terms");
        } else if (url.contains("/mobile-api/v3/consumer/refund_cancellation_policy")) {
            analyticsHelper.trackState("android:refund");
        } else if (url.contains("/mobile-api/v3/consumer/use_of_information_policy")) {
            analyticsHelper.trackState("android:useofinformation");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retVal = false;
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                retVal = true;
                break;
            default:
                retVal = super.onOptionsItemSelected(item);
                break;
        }
        return retVal;
    }

    @Override
    protected void onRestoreState(Bundle savedState) {
        // Reads back the fields that onSaveInstanceState writes below, using the same keys as the
        // launching Intent's extras.
        url = savedState.getString(URL_KEY);
        title = savedState.getString(TITLE_KEY);
    }

    @Override
    protected void onSaveInstanceState(Bundle savedState) {
        super.onSaveInstanceState(savedState);
        savedState.putString(URL_KEY, url);
        savedState.putString(TITLE_KEY, title);
    }

    @Override
    protected Fragment getFragment() {
        // This has to run first because it sets the url and title that the fragment is built from.
        pullRequestDataFromIntent(getIntent());
        return ShowHtmlFragment.newInstance(url, title);
    }

    private void pullRequestDataFromIntent(Intent intent) {
        Intent deepLinkIntent = webLinksFoundAndProcessed(intent);
        if (deepLinkIntent != null) {
            // A matching deep link hands off to the mapped activity and closes this one, leaving
            // url and title unchanged.
            startActivity(deepLinkIntent);
            finish();
        }
        else {
            Uri data = intent.getData();
            // data is non-null when the activity is opened from a web link
            if (data != null) {
                url = data.toString();
            }
            else {
                url = intent.getStringExtra(URL_KEY);
                title = intent.getStringExtra(TITLE_KEY);
                // A missing title falls back to the fixed label, while a missing URL_KEY extra
                // leaves url null.
                if (title == null) {
                    title = "Information";
                }
            }
        }

    }

    private Intent webLinksFoundAndProcessed(Intent intent) {
        Intent returnedIntent = null;
        Uri data = intent.getData();
        if (data != null) {
            String path = data.getPath();
            // For example, any URI whose path is /consumer/sign_in matches whatever its host or
            // query, while /consumer/sign_in/ does not. The result is null when there is no data
            // URI or no match.
            returnedIntent = deepLinks.get(path);
        }
        return returnedIntent;
    }

    /**
     * The app is able to process certain deep links within web links. Each recognised link path
     * is registered here with the intent that starts the matching component.
     */
    private void initialiseDeepLinks() {
        Intent intent = new Intent(this, ContactUsActivity.class);
        intent.putExtra("method_key", "email");
        deepLinks.put("/consumer/enquiries/new", intent);

        deepLinks.put("/consumer/sign_in", new Intent(this, LogInOrRegisterActivity.class));

        deepLinks.put("/consumer/password/new",
                new Intent(this, ForgotPasswordActivity.class));
    }
}
