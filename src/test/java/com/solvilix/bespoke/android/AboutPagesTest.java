/*
 * Robolectric tests that open pages from MainActivity's drawer and an offer's merchant terms, then
 * check what each shows against the inherited local test server. Most steps go through the shared
 * helpers: startMain, navigate to a drawer item, follow the activity that was started, then read
 * the screen's texts. Pages that load asynchronously are polled with waitFor before they are
 * checked. Expected texts end in a newline, so each one must close a line of the shown text.
 */
package com.solvilix.bespoke.android;

import static com.solvilix.bespoke.android.AccountAppTest.click;
import static com.solvilix.bespoke.android.AccountAppTest.follow;
import static com.solvilix.bespoke.android.HelpContactTest.dialogTexts;
import static com.solvilix.bespoke.android.HelpContactTest.logIn;
import static com.solvilix.bespoke.android.HelpContactTest.navigate;
import static com.solvilix.bespoke.android.HelpContactTest.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import com.solvilix.bespoke.android.data.local.SharedPreferencesHelper;
import com.solvilix.bespoke.android.ui.activity.AboutActivity;
import com.solvilix.bespoke.android.data.model.BespokeOffersModel;
import com.solvilix.bespoke.android.data.model.Offer;
import com.solvilix.bespoke.android.ui.activity.MainActivity;
import com.solvilix.bespoke.android.ui.activity.MerchantTermsActivity;
import com.solvilix.bespoke.android.ui.activity.ShowHtmlActivity;
import com.solvilix.bespoke.android.ui.fragment.OffersFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * About with its settings, the html pages of the drawer and the beat-my-price page.
 */
public class AboutPagesTest extends AppTest {

    @Before
    public void newTest() throws ReflectiveOperationException {
        // Shares HelpContactTest's per-test setup before every test here.
        HelpContactTest.acceptTaps();
    }

    @Test
    public void aboutShowsVersionServerAndAccountAndLogsOut() {
        // Logs in before starting so About has an account e-mail and a logout button to show.
        logIn();

        MainActivity main = startMain();
        navigate(main, R.id.navigation_about);
        AboutActivity about = follow(main, AboutActivity.class);
        View screen = about.findViewById(R.id.content_frame);
        String shown = texts(screen);
        assertTrue(shown, shown.contains("1.0 (1)\n"));
        assertTrue(shown, shown.contains("Local\n"));
        // The server address is built from the test server's port, so it matches whichever port
        // the run was given.
        assertTrue(shown, shown.contains("http://127.0.0.1:" + server.port() + "\n"));
        assertTrue(shown, shown.contains("test@shop.example\n"));

        // Reads preferences straight from the application to see what the tap on the beacon switch
        // stored.
        SharedPreferencesHelper preferences = new SharedPreferencesHelper(RuntimeEnvironment.getApplication());
        about.findViewById(R.id.about_use_beacon_scans).performClick();
        assertTrue(preferences.getBooleanPref(SharedPreferencesHelper.USE_BEACON_SCANS_KEY));

        // click idles the main looper, so the logout has updated the same screen view before it is
        // read again.
        click(about, R.id.about_logout);
        shown = texts(screen);
        assertTrue(shown, shown.contains("Not logged in\n"));
        assertFalse(shown, shown.contains("test@shop.example"));
        assertFalse(about.findViewById(R.id.about_logout).isShown());
    }

    @Test
    public void termsFromDrawerShowServerPage() {
        MainActivity main = startMain();
        navigate(main, R.id.navigation_terms);
        ShowHtmlActivity page = follow(main, ShowHtmlActivity.class);
        WebView webView = (WebView) page.findViewById(R.id.web_view);
        // The terms page loads asynchronously, so the test waits until the web view has received
        // data.
        waitFor(() -> shadowOf(webView).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(webView).getLastLoadDataWithBaseURL().data.contains("These terms apply to every purchase"));
        assertEquals("Terms and conditions", page.getSupportActionBar().getTitle().toString());
    }

    /**
     * The merchant terms of an offer in the basket, as the order review's terms link opens them
     * (MerchantTermsActivity.createMerchantTermsIntent), in the textile format.
     */
    @Test
    public void merchantTermsOfAnOffer() {
        MainActivity main = startMain();
        View offers = main.getWindow().getDecorView();
        // The offers list fills from the server; the test waits for the first offer's title before
        // reading the adapter.
        waitFor(() -> texts(offers).contains("Three-course dinner for two"));
        BespokeOffersModel model = ((BespokeOffersApplication) RuntimeEnvironment.getApplication()).getModel();
        // Item 0 is the offer whose merchant the next assertion pins down.
        Offer offer = (Offer) ((OffersFragment) main.getContentFragment()).getAdapter().getItem(0);
        assertEquals("Bistro Lumière", offer.getMerchantName());

        // Builds the activity from its own intent factory rather than following one that main
        // started, since main starts nothing here.
        MerchantTermsActivity terms = Robolectric.buildActivity(MerchantTermsActivity.class,
                MerchantTermsActivity.createMerchantTermsIntent(main, model, offer)).setup().get();
        String shown = texts(terms.findViewById(R.id.content_frame));
        assertTrue(shown, shown.contains("Bistro Lumière terms and conditions\n"
                + "Subject to availability. Not valid with any other offer.\n"));
        // Only the merchant's terms are shown, not the offer's usage section.
        assertFalse(shown, shown.contains("How to use"));
        assertEquals("Merchant terms", terms.getTitle().toString());
    }

    @Test
    public void pageThatCannotBeHadShowsLoadFailure() {
        MainActivity main = startMain();
        // Maintenance mode is switched on after main has loaded, so only the refunds page request
        // fails.
        server.setMaintenance(true);
        navigate(main, R.id.navigation_refunds);
        ShowHtmlActivity page = follow(main, ShowHtmlActivity.class);
        waitFor(() -> dialogTexts().contains("Unable to load"));
        WebView webView = (WebView) page.findViewById(R.id.web_view);
        // No data was ever loaded into the web view after the failure.
        assertEquals(null, shadowOf(webView).getLastLoadDataWithBaseURL());
    }

    @Test
    public void beatMyPriceLoadsTheShopsPage() {
        MainActivity main = startMain();
        // Beat-my-price opens in main's own web view, so no activity is followed.
        navigate(main, R.id.navigation_beat_my_price);
        WebView webView = (WebView) main.findViewById(R.id.web_view);
        assertEquals("http://127.0.0.1:" + server.port() + "/beat_my_price", shadowOf(webView).getLastLoadedUrl());
        assertEquals("Beat my price", main.getSupportActionBar().getTitle().toString());
    }
}
