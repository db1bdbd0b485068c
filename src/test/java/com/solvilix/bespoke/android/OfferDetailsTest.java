/*
 * Robolectric tests of the offer details screen, using the offers seeded on the test server.
 * startMain builds MainActivity and waits for its offer list. openFromList clicks an offer's row,
 * takes the intent MainActivity started, stops main and builds ShowOfferActivity from that intent.
 * It keeps both controllers in static fields and stores the intent as an extra on the details
 * screen. back(main, details) reverses this: it finishes the details screen, hands its result to
 * main and restarts main, so one test can open several offers in turn. started and
 * startedForResult empty Robolectric's queues of started intents so that later reads see only new
 * starts, and settle runs two seconds of posted work.
 */
package com.solvilix.bespoke.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.JsonPrimitive;
import com.solvilix.bespoke.android.data.model.ErrorObject;
import com.solvilix.bespoke.android.data.model.Offer;
import com.solvilix.bespoke.android.data.model.manager.BespokeLoginManager;
import com.solvilix.bespoke.android.ui.activity.LogInOrRegisterActivity;
import com.solvilix.bespoke.android.ui.activity.MainActivity;
import com.solvilix.bespoke.android.ui.activity.ShowOfferActivity;
import com.solvilix.bespoke.android.ui.activity.ShowVoucherActivity;
import com.solvilix.bespoke.android.ui.fragment.ShowOfferDetailsFragment;
import com.solvilix.bespoke.android.ui.view.offer.MultiImageOfferBannerView;
import com.solvilix.bespoke.android.ui.view.offer.PrepaidOfferBannerView;


import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Offer details: the list row opens ShowOfferActivity with the banner, the tabs and the claim
 * button each offer kind gets, and its menu and merchant actions.
 */
public class OfferDetailsTest extends AppTest {

    /**
     * Ids of seeded offers as the server stores them, used to edit those offers and to check an
     * account's saved list.
     */
    static final String DINNER = "a1000000-0000-4000-8000-000000000001";
    static final String COFFEE = "a1000000-0000-4000-8000-000000000005";
    static final String CINEMA = "a1000000-0000-4000-8000-000000000007";

    /**
     * ButterKnife's click listeners let a click through only after the main looper has run since
     * the last one, in a static flag: a test that ended right after a click leaves it closed for
     * the next test of the run.
     */
    @Before
    public void clicksEnabled() throws ReflectiveOperationException {
        HelpContactTest.acceptTaps();
    }

    /** Lets posted work and animations run. */
    static void settle() {
        // idleFor moves the looper clock forward, so work posted with a delay of up to two seconds
        // also runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** The activity started last, forgetting the ones before. */
    static Intent started(Activity activity) {
        Intent last = null;
        // Keeps only the last plain start and returns null when none was queued.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            last = next;
        }
        // Also empties the queue of for-result starts, so a later startedForResult cannot pick up
        // one from before this call.
        while (shadowOf(activity).getNextStartedActivityForResult() != null) { }
        return last;
    }

    /** The activity started last for a result, forgetting the ones before. */
    static ShadowActivity.IntentForResult startedForResult(Activity activity) {
        ShadowActivity.IntentForResult last = null;
        for (ShadowActivity.IntentForResult next; (next = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
            last = next;
        }
        // Likewise empties the queue of plain starts.
        while (shadowOf(activity).getNextStartedActivity() != null) { }
        return last;
    }

    /** Back on screen: finishes it and hands its result to the caller, as Android does. */
    static void back(Activity caller, Activity screen, Intent started) {
        screen.onBackPressed();
        // onBackPressed only finishes the screen. Its result code and intent are handed to the
        // caller's shadow along with the intent that started it.
        shadowOf(caller).receiveResult(started, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        settle();
    }

    /**
     * Overwritten by each startMain and openFromList call, so the helpers can only pause, stop or
     * restart the latest main and details screens.
     */
    static ActivityController<MainActivity> mainController;
    static ActivityController<ShowOfferActivity> detailsController;

    static MainActivity startMain() {
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainController.get();
        ListView list = (ListView) main.findViewById(R.id.list_view);
        // Waits until the adapter holds more than two items, taken as the offers having arrived.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 2);
        return main;
    }

    /** Scrolls the list of main to the offer titled title, clicks its row and opens the screen it asks for. */
    static ShowOfferActivity openFromList(MainActivity main, String title) {
        ListView list = (ListView) main.findViewById(R.id.list_view);
        // Selecting the matching position scrolls it into view; otherwise the row may have no view
        // to click. When several items match, the last one is selected.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof Offer && ((Offer) item).getTitle().equals(title)) {
                list.setSelection(i);
            }
        }
        settle();
        View row = null;
        // Finds the laid-out row that shows the title. If none does, row stays null and the click
        // throws.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(title)) {
                row = list.getChildAt(i);
            }
        }
        row.performClick();
        settle();
        Intent next = started(main);
        assertEquals(ShowOfferActivity.class.getName(), next.getComponent().getClassName());
        // Pauses and stops main only when startMain built it, as Android does when a new screen
        // covers it; back restarts it.
        if (mainController != null && mainController.get() == main) {
            mainController.pause().stop();
        }
        detailsController = Robolectric.buildActivity(ShowOfferActivity.class, next).setup();
        ShowOfferActivity details = detailsController.get();
        // Stores the starting intent on the details screen so back(main, details) can pass the
        // result to main.
        details.getIntent().putExtra("test.started", next);
        View screen = details.getWindow().getDecorView();
        // The title and the claim button text fill in only after the offer loads.
        waitFor(() -> texts(screen).contains(title) && details.findViewById(R.id.offer_claim_button_text) != null
                && texts(details.findViewById(R.id.offer_claim_button)).length() > 0);
        settle();
        return details;
    }

    /** Logs the seeded account in through the app's own login manager. */
    static void logIn() {
        // Uses the app's injected login manager, so the session sits where the screens look for
        // it.
        BespokeLoginManager login = InjectableApplication.injectionComponent.getLoginManager();
        // A one-element array lets the listener set a flag the lambda can read; a failed login
        // never sets it.
        boolean[] done = {false};
        login.setListener(new BespokeLoginManager.LoginManagerListener() {
            public void loginSuccessful() { done[0] = true; }
            public void loginFailed(ErrorObject errorObject) { }
            public void register() { }
        });
        login.loginWithEmail("test@shop.example", "password1", null, false);
        waitFor(() -> done[0]);
    }

    /** Back from details to main. */
    static void back(MainActivity main, ShowOfferActivity details) {
        back(main, details, (Intent) details.getIntent().getParcelableExtra("test.started"));
        // openFromList stopped main, so it is restarted and resumed before the next offer is
        // opened.
        mainController.restart().resume();
        settle();
    }

    static String claimButton(Activity details) {
        return texts(details.findViewById(R.id.offer_claim_button)).trim();
    }

    static List<String> tabs(Activity details) {
        TabLayout tabs = (TabLayout) details.findViewById(R.id.tabs);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            names.add(tabs.getTabAt(i).getText().toString());
        }
        return names;
    }

    static View banner(Activity details) {
        ViewGroup layout = (ViewGroup) details.findViewById(R.id.offer_banner_layout);
        // The last child of the banner layout is the view whose type tells the offer kind.
        return layout.getChildAt(layout.getChildCount() - 1);
    }

    @Test
    public void prepaidOfferShowsDetailsSmallPrintAndRelated() {
        ShowOfferActivity details = openFromList(startMain(), "Three-course dinner for two");
        View screen = details.getWindow().getDecorView();

        assertTrue(banner(details) instanceof MultiImageOfferBannerView);
        assertEquals(List.of("Details", "Smallprint", "Related"), tabs(details));
        assertEquals("Buy now", claimButton(details));
        String shown = texts(screen);
        assertTrue(shown, shown.contains("Three courses each from the à la carte menu"));
        assertTrue(shown, shown.contains("020 7946 0001"));
        assertTrue(shown, shown.contains("Valid Sunday to Thursday. One voucher per table."));

        ((TabLayout) details.findViewById(R.id.tabs)).getTabAt(2).select();
        // The Related tab fetches the other offers before they show.
        waitFor(() -> texts(screen).contains("Free cinema ticket"));
        assertTrue(texts(screen).contains("Free coffee with any pastry"));
    }

    @Test
    public void relatedOfferSavedInItsOwnDetailsIsReportedBackOnce() {
        // Logged in so that the save made below lands in the account's saved offers on the server.
        logIn();
        MainActivity main = startMain();
        ShowOfferActivity details = openFromList(main, "Three-course dinner for two");
        View screen = details.getWindow().getDecorView();
        ((TabLayout) details.findViewById(R.id.tabs)).getTabAt(2).select();
        waitFor(() -> texts(screen).contains("Free cinema ticket"));
        settle();
        ViewGroup related = (ViewGroup) details.findViewById(R.id.root);
        View cinemaRow = null;
        for (int i = 0; i < related.getChildCount(); i++) {
            if (texts(related.getChildAt(i)).contains("Free cinema ticket")) {
                cinemaRow = related.getChildAt(i);
            }
        }
        // The related offer opens for a result, so the details screen learns what was changed
        // there.
        cinemaRow.performClick();
        ShadowActivity.IntentForResult started = startedForResult(details);
        // The details screen is covered and stopped, as Android would do.
        detailsController.pause().stop();
        ShowOfferActivity cinema = Robolectric.buildActivity(ShowOfferActivity.class, started.intent).setup().get();
        waitFor(() -> texts(cinema.getWindow().getDecorView()).contains("Claim offer"));
        settle();
        // The save goes through the menu; the server must list the offer, and the menu item must
        // turn into remove.
        shadowOf(cinema).clickMenuItem(R.id.action_save);
        waitFor(() -> server.state().savedOffersOf("test@shop.example").contains(CINEMA));
        SavedOffersTest.waitForSaveTitle(cinema, R.string.action_remove_offer);
        cinema.onBackPressed();
        // The cinema screen's result is handed to the details screen by hand, using the intent
        // that started it.
        shadowOf(details).receiveResult(started.intent, shadowOf(cinema).getResultCode(), shadowOf(cinema).getResultIntent());
        detailsController.restart().resume();
        settle();

        // Counted before leaving: the result coming back must not add rows.
        int rows = related.getChildCount();
        details.onBackPressed();
        // Leaving the details screen passes the cinema offer's id back in the result.
        assertTrue(shadowOf(details).getResultIntent().getStringArrayListExtra("unsaved_offers_key").contains(CINEMA));
        assertEquals(2, rows);
    }

    @Test
    public void offerKindsGetTheirBannerTabsAndButton() {
        MainActivity main = startMain();

        ShowOfferActivity spa = openFromList(main, "Spa day with treatment");
        assertTrue(banner(spa) instanceof MultiImageOfferBannerView);
        assertEquals("Buy now", claimButton(spa));
        back(main, spa);

        ShowOfferActivity affiliate = openFromList(main, "20% off outdoor gear");
        assertTrue(banner(affiliate) instanceof PrepaidOfferBannerView);
        assertEquals(List.of("Details"), tabs(affiliate));
        assertEquals(affiliate.getString(R.string.offer_button_claim_link_only), claimButton(affiliate));
        back(main, affiliate);

        ShowOfferActivity beatMyPrice = openFromList(main, "Smart watch - we beat any price");
        String shown = texts(beatMyPrice.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Available until 31/12/2030"));
        assertTrue(shown, shown.contains("Next day delivery"));
        assertEquals(List.of("Details", "Smallprint", "Related"), tabs(beatMyPrice));
        back(main, beatMyPrice);

        ShowOfferActivity free = openFromList(main, "Free coffee with any pastry");
        assertTrue(banner(free) instanceof PrepaidOfferBannerView);
        assertEquals(free.getString(R.string.offer_button_claim_claimable), claimButton(free));
    }

    @Test
    public void claimButtonShowsSoldOutExpiredAndLimit() {
        // The seeded offers are edited before main loads them: none available, an end date in the
        // past, and a purchase limit of zero.
        server.state().seededOffer(DINNER).add("available_count", new JsonPrimitive(0));
        server.state().seededOffer(COFFEE).add("end_date", new JsonPrimitive("01/01/2020"));
        server.state().seededOffer(CINEMA).add("consumer_purchase_limit", new JsonPrimitive(0));
        MainActivity main = startMain();

        ShowOfferActivity soldOut = openFromList(main, "Three-course dinner for two");
        assertEquals(soldOut.getString(R.string.offer_sold_out_button_text), claimButton(soldOut));
        // A sold-out offer also leaves the button unclickable.
        assertFalse(soldOut.findViewById(R.id.offer_claim_button).isClickable());
        back(main, soldOut);

        ShowOfferActivity expired = openFromList(main, "Free coffee with any pastry");
        assertEquals(expired.getString(R.string.offer_expired_button_text), claimButton(expired));
        assertTrue(texts(expired.getWindow().getDecorView()).contains("Ended at midnight"));
        assertTrue(banner(expired) instanceof PrepaidOfferBannerView);
        back(main, expired);

        ShowOfferActivity limit = openFromList(main, "Free cinema ticket");
        // The plural text for a purchase limit of zero.
        assertEquals(limit.getResources().getQuantityString(R.plurals.purchase_limit_button_text, 0, 0),
                claimButton(limit));
        assertFalse(limit.findViewById(R.id.offer_claim_button).isClickable());
    }

    @Test
    public void visitSiteAsksToLogInThenOpensTheMerchantsLink() {
        ShowOfferActivity affiliate = openFromList(startMain(), "20% off outdoor gear");
        // Without a login, the merchant link first asks the user to log in.
        affiliate.findViewById(R.id.offer_claim_button).performClick();
        ShadowActivity.IntentForResult login = startedForResult(affiliate);
        assertEquals(LogInOrRegisterActivity.class.getName(), login.intent.getComponent().getClassName());

        logIn();
        // The login screen's OK result, delivered by hand, sends the details screen on to the
        // merchant link.
        shadowOf(affiliate).receiveResult(login.intent, Activity.RESULT_OK, new Intent());
        waitFor(() -> shadowOf(affiliate).peekNextStartedActivity() != null);
        Intent site = started(affiliate);
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("https://www.trailhead.example/offers/shop20", site.getDataString());
    }

    @Test
    public void claimFreeOfferOpensTheVoucher() {
        logIn();
        ShowOfferActivity free = openFromList(startMain(), "Free coffee with any pastry");
        free.findViewById(R.id.offer_claim_button).performClick();
        // The free claim starts the voucher screen once the server has answered.
        waitFor(() -> shadowOf(free).peekNextStartedActivity() != null);
        assertEquals(ShowVoucherActivity.class.getName(), started(free).getComponent().getClassName());

        // The claimed offer's banner waits for the location (from the fused location service).
        settle();
        Location here = new Location("fused");
        here.setLatitude(51.51);
        here.setLongitude(-0.12);
        // The location is passed straight to the injected helper, as the fused location service
        // would deliver it.
        InjectableApplication.injectionComponent.getLocationHelper().onLocationChanged(here);
        settle();
        // After one claim, the button shows the limit plural for one and can no longer be clicked.
        assertEquals(free.getResources().getQuantityString(R.plurals.purchase_limit_button_text, 1, 1), claimButton(free));
        assertFalse(free.findViewById(R.id.offer_claim_button).isClickable());
    }

    @Test
    public void shareAndContactMerchant() {
        ShowOfferActivity details = openFromList(startMain(), "Three-course dinner for two");

        shadowOf(details).clickMenuItem(R.id.action_share);
        // Sharing goes through a chooser that wraps the send intent.
        Intent chooser = started(details);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("Three-course dinner for two"));
        assertTrue(text, text.contains("/consumer/offers/dinner-for-two-bistro-lumiere"));

        details.findViewById(R.id.merchant_phone).performClick();
        Intent dial = started(details);
        assertEquals("tel:020 7946 0001", dial.getDataString());

        // Running the looper reopens ButterKnife's click gate before the next click.
        settle();
        details.findViewById(R.id.merchant_website).performClick();
        Intent site = started(details);
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("https://www.bistro.example", site.getDataString());
    }

    @Test
    public void storesAreMarkedOnTheMapOnceTheLocationIsKnown() {
        ShowOfferActivity details = openFromList(startMain(), "Three-course dinner for two");
        Location here = new Location("fused");
        here.setLatitude(51.51);
        here.setLongitude(-0.12);
        // The fused location service answers the details screen's request.
        InjectableApplication.injectionComponent.getLocationHelper().onLocationChanged(here);
        settle();

        ShowOfferDetailsFragment fragment = null;
        // The details fragment is found by type among the screen's fragments; the map is one of
        // its child fragments.
        for (Fragment candidate : details.getSupportFragmentManager().getFragments()) {
            if (candidate instanceof ShowOfferDetailsFragment) {
                fragment = (ShowOfferDetailsFragment) candidate;
            }
        }
        SupportMapFragment mapFragment = (SupportMapFragment) fragment.getChildFragmentManager().findFragmentById(R.id.map);
        assertNotNull(mapFragment);
        GoogleMap[] map = {null};
        // getMapAsync calls back once the map is ready, and settle lets that callback run before
        // the markers are read.
        mapFragment.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                map[0] = googleMap;
            }
        });
        settle();
        List<String> stores = new ArrayList<>();
        for (Marker marker : map[0].getMarkers()) {
            stores.add(marker.getSnippet());
        }
        // One marker per store, told apart by its snippet.
        assertEquals(stores.toString(), 2, stores.size());
        assertTrue(stores.toString(), stores.toString().contains("Greek Street"));
        assertTrue(stores.toString(), stores.toString().contains("Southwark Bridge Road"));
    }
}
