package com.solvilix.bespoke.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.selbevo.customevent.CustomEvent;
import com.solvilix.bespoke.android.analytics.AerifyAnalyticsDelegate;
import com.solvilix.bespoke.android.ui.activity.DeepLinkingRouterActivity;
import com.solvilix.bespoke.android.ui.activity.ShowOfferActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The events library (com.selbevo.customevent) as the app drives it, posting to the recording
 * endpoint of the shop server replacement.
 */
public class EventsLibraryTest extends AppTest {

    static final String HEADPHONES = "a1000000-0000-4000-8000-000000000003";

    /** Events posted before this index belong to starts before this test. */
    int from;

    /**
     * Events the app's own start posted in the background may still be on their way; the serial
     * executor the event tasks run on is drained before the test begins.
     */
    @Before
    public void settleEarlierEvents() throws Exception {
        drainEventTasks();
        from = server.receivedEvents().size();
    }

    static void drainEventTasks() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        assertTrue(done.await(10, TimeUnit.SECONDS));
    }

    /** The events named name (their "ev") that the library posted during this test. */
    List<JsonObject> posted(String name) {
        List<JsonObject> all = server.receivedEvents();
        List<JsonObject> named = new ArrayList<>();
        for (JsonObject received : all.subList(from, all.size())) {
            if (received.has("event") && name.equals(received.getAsJsonObject("event").get("ev").getAsString())) {
                named.add(received);
            }
        }
        return named;
    }

    static JsonObject event(JsonObject received) {
        return received.getAsJsonObject("event");
    }

    /**
     * A new process of a freshly installed app: no saved preferences, the library's process-wide
     * objects not yet made, then the Application's onCreate as Android calls it.
     */
    void startFreshInstall() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("selbevoInstalls", 0).edit().clear().commit();
        app.getSharedPreferences("bespoke_preferences", 0).edit().clear().commit();
        newProcess();
        ((BespokeOffersApplication) app).onCreate();
        InjectableApplication.injectionComponent.getConfig().setDomain("http://127.0.0.1:" + server.port());
    }

    static void newProcess() throws Exception {
        Field shared = CustomEvent.class.getDeclaredField("customEvent");
        shared.setAccessible(true);
        shared.set(null, null);
        Field delegate = AerifyAnalyticsDelegate.class.getDeclaredField("instance");
        delegate.setAccessible(true);
        delegate.set(null, null);
    }

    static ShowOfferActivity openOffer(String uuid) {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("bespokeoffers://offer/" + uuid));
        DeepLinkingRouterActivity router = Robolectric.buildActivity(DeepLinkingRouterActivity.class, link).setup().get();
        waitFor(() -> shadowOf(router).peekNextStartedActivity() != null);
        Intent next = shadowOf(router).getNextStartedActivity();
        ShowOfferActivity offer = Robolectric.buildActivity(ShowOfferActivity.class, next).setup().get();
        waitFor(() -> texts(offer.getWindow().getDecorView()).contains("Buy now"));
        return offer;
    }

    @Test
    public void firstStartSendsInstallAndAppOpen() throws Exception {
        startFreshInstall();
        waitFor(() -> posted("event_install").size() == 1 && posted("event_user_open").size() == 1);
        JsonObject install = event(posted("event_install").get(0));
        assertEquals("com.solvilix.bespoke.android", install.get("package_name").getAsString());
        assertEquals(install.getAsJsonObject("global").get("time_stamp"), install.get("installed_at"));
        assertEquals("Barclays", install.getAsJsonObject("global").get("entity_id").getAsString());
        assertEquals("30010", install.getAsJsonObject("global").get("app_id").getAsString());
    }

    @Test
    public void offerDetailsAndBuyNowSendViewedAndAddedItems() {
        ShowOfferActivity offer = openOffer(HEADPHONES);
        waitFor(() -> posted("event_viewed").size() == 1);
        JsonObject viewed = event(posted("event_viewed").get(0)).getAsJsonObject("item");
        assertEquals(HEADPHONES, viewed.get("sku").getAsString());
        assertEquals("Wireless noise-cancelling headphones", viewed.get("product_name").getAsString());
        assertEquals(1, viewed.get("quantity").getAsInt());

        offer.findViewById(R.id.offer_claim_button).performClick();
        waitFor(() -> posted("event_added").size() == 1);
        JsonObject added = event(posted("event_added").get(0)).getAsJsonObject("item");
        assertEquals(HEADPHONES, added.get("sku").getAsString());
        assertEquals(1, added.get("quantity").getAsInt());
        int itemTotal = ((BespokeOffersApplication) RuntimeEnvironment.getApplication()).getModel()
                .getShoppingBasket().getItems().get(0).getItemTotalCents();
        assertEquals(itemTotal, added.get("amount").getAsInt());
    }

    @Test
    public void installReferrerBroadcastSendsConversionWithReferrer() {
        Context app = RuntimeEnvironment.getApplication();
        Intent referrer = new Intent("com.android.vending.INSTALL_REFERRER")
                .setPackage(app.getPackageName())
                .putExtra("referrer", "utm_source=shop&utm_campaign=spring");
        app.sendBroadcast(referrer);
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> posted("event_install").size() == 1);
        JsonObject received = posted("event_install").get(0);
        assertEquals("utm_source=shop&utm_campaign=spring", received.getAsJsonObject("fields").get("g_ref").getAsString());
        JsonObject order = event(received).getAsJsonObject("sku_order");
        assertEquals("GBP", order.get("currency").getAsString());
        assertEquals("com.solvilix.bespoke.android", order.getAsJsonArray("items").get(0).getAsJsonObject().get("sku").getAsString());
    }
}
