package com.solvilix.bespoke.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.Looper;
import android.os.Parcel;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.gson.JsonObject;
import com.selbevo.customevent.CustomEvent;
import com.selbevo.customevent.CartItem;
import com.solvilix.bespoke.android.analytics.AerifyAnalyticsDelegate;
import com.solvilix.bespoke.android.analytics.AnalyticsHelper;
import com.solvilix.bespoke.android.analytics.PurchaseAnalyticsHelper;
import com.solvilix.bespoke.android.data.model.ShoppingBasket;
import com.solvilix.bespoke.android.ui.activity.DeepLinkingRouterActivity;
import com.solvilix.bespoke.android.ui.activity.MainActivity;
import com.solvilix.bespoke.android.ui.activity.ShowOfferActivity;
import com.solvilix.bespoke.android.ui.activity.WelcomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowInstrumentation;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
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

    /** The next test's start makes the library's process-wide objects afresh, as a new process. */
    @After
    public void endProcess() throws Exception {
        drainEventTasks();
        newProcess();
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

    static final String AD_ID_SERVICE = "com.google.android.gms.ads.identifier.service.START";

    /**
     * Play services as a device has them: the Play Store and Play services packages signed with
     * Google's certificate (the first the client library knows), and the advertising id service
     * answering getId (1) and isLimitAdTrackingEnabled (2) as its interface does.
     */
    static void providePlayServices(String adId, boolean limited) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Field known = Class.forName("com.google.android.gms.common.zzd").getDeclaredField("zzbg");
        known.setAccessible(true);
        Method bytes = Class.forName("com.google.android.gms.common.zzc").getDeclaredMethod("getBytes");
        bytes.setAccessible(true);
        Signature google = new Signature((byte[]) bytes.invoke(((Object[]) known.get(null))[0]));
        for (String name : new String[] {"com.android.vending", "com.google.android.gms"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            info.versionCode = GooglePlayServicesUtil.GOOGLE_PLAY_SERVICES_VERSION_CODE;
            info.signatures = new Signature[] {google};
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = name;
            info.applicationInfo.enabled = true;
            shadowOf(app.getPackageManager()).installPackage(info);
        }
        ShadowInstrumentation instrumentation = Shadow.extract(InstrumentationRegistry.getInstrumentation());
        instrumentation.getUnbindableActions().remove(AD_ID_SERVICE);
        Binder service = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                reply.writeNoException();
                if (code == 1) {
                    reply.writeString(adId);
                } else {
                    reply.writeInt(limited ? 1 : 0);
                }
                return true;
            }
        };
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(AD_ID_SERVICE).setPackage("com.google.android.gms"),
                new ComponentName("com.google.android.gms", "AdvertisingIdService"), service);
    }

    static ShowOfferActivity openOffer(String uuid) {
        return openOffer(uuid, "Buy now");
    }

    /** The offer's details from a bespokeoffers://offer/ link, once its claim button reads button. */
    static ShowOfferActivity openOffer(String uuid, String button) {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("bespokeoffers://offer/" + uuid));
        DeepLinkingRouterActivity router = Robolectric.buildActivity(DeepLinkingRouterActivity.class, link).setup().get();
        waitFor(() -> shadowOf(router).peekNextStartedActivity() != null);
        Intent next = shadowOf(router).getNextStartedActivity();
        ShowOfferActivity offer = Robolectric.buildActivity(ShowOfferActivity.class, next).setup().get();
        waitFor(() -> texts(offer.getWindow().getDecorView()).contains(button));
        return offer;
    }

    /** The offers screen coming to the foreground opens the app; its end closes it. */
    @Test
    public void mainScreenSendsAppOpenThenClose() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> posted("event_user_open").size() == 1);
        assertEquals(0, posted("event_user_close").size());
        main.pause().stop().destroy();
        waitFor(() -> posted("event_user_close").size() == 1);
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
    public void eventsWaitForTheAdvertisingId() throws Exception {
        providePlayServices("38400000-8cf0-11bd-b23e-10b96e40000d", true);
        startFreshInstall();
        // The id service answers through the main looper, which has not run yet: the event waits.
        drainEventTasks();
        assertEquals(0, posted("event_user_open").size());

        waitFor(() -> posted("event_user_open").size() == 1);
        JsonObject global = event(posted("event_user_open").get(0)).getAsJsonObject("global");
        assertEquals(1, global.get("ad_tracking_limited").getAsInt());

        // Once the id is known, events go out at once.
        InjectableApplication.injectionComponent.getAnalyticsHelper().sendRegistrationSuccessEvent();
        waitFor(() -> posted("REGISTERED").size() == 1);
    }

    /** Checkout's order review reports the purchase started, then completed, for the basket. */
    @Test
    public void purchaseSendsInitiatedItemsThenOneTransaction() {
        ShowOfferActivity offer = openOffer(HEADPHONES);
        offer.findViewById(R.id.offer_claim_button).performClick();
        waitFor(() -> posted("event_added").size() == 1);
        ShoppingBasket basket = ((BespokeOffersApplication) RuntimeEnvironment.getApplication()).getModel().getShoppingBasket();
        PurchaseAnalyticsHelper purchase = new PurchaseAnalyticsHelper(
                InjectableApplication.injectionComponent.getAnalyticsHelper(),
                InjectableApplication.injectionComponent.getFacebookAnalyticsHelper());

        purchase.sendPurchaseInitiatedEvent(basket);
        waitFor(() -> posted("event_purchase_initiated").size() == 1);
        JsonObject item = event(posted("event_purchase_initiated").get(0)).getAsJsonObject("item");
        assertEquals(HEADPHONES, item.get("sku").getAsString());
        assertEquals(basket.getItems().get(0).getItemTotalCents(), item.get("amount").getAsInt());

        purchase.sendPurchaseCompletedEvent(basket);
        waitFor(() -> posted("event_purchase_completed").size() == 1);
        JsonObject order = event(posted("event_purchase_completed").get(0)).getAsJsonObject("sku_order");
        assertEquals(String.valueOf(basket.getId()), order.get("order_id").getAsString());
        assertEquals("GBP", order.get("currency").getAsString());
        assertEquals(1, order.getAsJsonArray("items").size());
        assertEquals(HEADPHONES, order.getAsJsonArray("items").get(0).getAsJsonObject().get("sku").getAsString());
    }

    /**
     * One install a device: the first open sends it, with the app's ids, and the app open; a later
     * start sends only the app open, and the install referrer broadcast nothing.
     */
    @Test
    public void installIsSentOnce() throws Exception {
        startFreshInstall();
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        waitFor(() -> posted("event_install").size() == 1 && posted("event_user_open").size() == 1);
        JsonObject install = event(posted("event_install").get(0));
        assertEquals("com.solvilix.bespoke.android", install.get("package_name").getAsString());
        assertEquals(install.getAsJsonObject("global").get("time_stamp"), install.get("installed_at"));
        assertEquals("Barclays", install.getAsJsonObject("global").get("entity_id").getAsString());
        assertEquals("30010", install.getAsJsonObject("global").get("app_id").getAsString());
        newProcess();
        ((BespokeOffersApplication) RuntimeEnvironment.getApplication()).onCreate();
        waitFor(() -> posted("event_user_open").size() == 2);

        Context app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        drainEventTasks();
        assertEquals(1, posted("event_install").size());
    }

    /**
     * The install referrer reaching a new install before its first open sends the install as a
     * conversion, the package name its order; a second broadcast and the first open send no other.
     */
    @Test
    public void installReferrerSendsTheConversionOnce() throws Exception {
        startFreshInstall();
        Context app = RuntimeEnvironment.getApplication();
        Intent broadcast = new Intent("com.android.vending.INSTALL_REFERRER").setPackage(app.getPackageName());
        app.sendBroadcast(broadcast);
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> posted("event_install").size() == 1);
        JsonObject order = event(posted("event_install").get(0)).getAsJsonObject("sku_order");
        assertEquals("GBP", order.get("currency").getAsString());
        assertEquals("com.solvilix.bespoke.android", order.getAsJsonArray("items").get(0).getAsJsonObject().get("sku").getAsString());

        app.sendBroadcast(new Intent(broadcast).putExtra("referrer", "utm_source=mail"));
        shadowOf(Looper.getMainLooper()).idle();
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        drainEventTasks();
        assertEquals(1, posted("event_install").size());
    }

    /** Registration, claimed offers and a basket left with items, as the library posts them. */
    @Test
    public void namedEventsAndAbandonedBasket() {
        AnalyticsHelper analytics = InjectableApplication.injectionComponent.getAnalyticsHelper();
        analytics.sendRegistrationFailureEvent();
        waitFor(() -> posted("REGISTERED").size() == 1);
        assertEquals("unsuccessful", event(posted("REGISTERED").get(0)).getAsJsonObject("params").get("STATUS").getAsString());

        ArrayList<CartItem> items = new ArrayList<>();
        items.add(new CartItem(HEADPHONES, 2, 5998, "Wireless noise-cancelling headphones"));
        CustomEvent.getSharedInstance().userAbandonedCartWithItems(items);
        waitFor(() -> posted("event_abandoned").size() == 1);
        JsonObject left = event(posted("event_abandoned").get(0)).getAsJsonArray("items").get(0).getAsJsonObject();
        assertEquals(HEADPHONES, left.get("sku").getAsString());
        assertEquals(2, left.get("quantity").getAsInt());
        assertEquals(5998, left.get("amount").getAsInt());
    }

    /** Claiming a free offer's voucher sends get_offer with the offer. */
    @Test
    public void claimingAFreeOfferSendsGetOffer() {
        OfferDetailsTest.logIn();

        String coffee = "a1000000-0000-4000-8000-000000000005";
        ShowOfferActivity free = openOffer(coffee,
                RuntimeEnvironment.getApplication().getString(R.string.offer_button_claim_claimable));
        free.findViewById(R.id.offer_claim_button).performClick();
        waitFor(() -> posted("get_offer").size() == 1);
        JsonObject params = event(posted("get_offer").get(0)).getAsJsonObject("params");
        assertEquals(coffee, params.get("order_id").getAsString());
        assertEquals("Free coffee with any pastry", params.get("order_name").getAsString());
    }
}
