package com.solvilix.bespoke.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.solvilix.bespoke.android.data.model.Consumer;
import com.solvilix.bespoke.android.data.model.Offer;
import com.solvilix.bespoke.android.service.beacon.BeaconScanningService;
import com.solvilix.bespoke.android.ui.activity.LogInActivity;
import com.solvilix.bespoke.android.ui.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import shopserver.ShopServer;

/**
 * Helpers of the voucher and savings tests: signing in through the log-in screen, arranging
 * vouchers on the shop server through its HTTP API with the signed-in consumer's token, and
 * finding views by their text.
 */
final class VoucherShop {

    static final String DINNER = "a1000000-0000-4000-8000-000000000001";
    static final String HEADPHONES = "a1000000-0000-4000-8000-000000000003";
    static final String COFFEE = "a1000000-0000-4000-8000-000000000005";
    static final String CINEMA = "a1000000-0000-4000-8000-000000000007";

    private VoucherShop() {
    }

    /**
     * Signs in through the log-in screen. Signing in starts beacon scanning: the bound scanning
     * service is the app's own, as the device would bind it.
     */
    static void logIn(BooleanSupplierWaiter waiter) {
        Application app = RuntimeEnvironment.getApplication();
        BeaconScanningService service = Robolectric.setupService(BeaconScanningService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, BeaconScanningService.class), service.onBind(new Intent()));
        LogInActivity login = Robolectric.buildActivity(LogInActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.email)).setText("test@shop.example");
        ((EditText) login.findViewById(R.id.password)).setText("password1");
        login.findViewById(R.id.log_in_button).performClick();
        Consumer consumer = InjectableApplication.injectionComponent.getConsumer();
        waiter.waitFor(() -> consumer.isLoggedIn() && login.isFinishing());
    }

    interface BooleanSupplierWaiter {
        void waitFor(BooleanSupplier condition);
    }

    /**
     * Claims a free offer for the signed-in consumer; the voucher's JSON.
     */
    static JsonElement claim(ShopServer server, String offerUuid) {
        return call(server, "POST", "/offers/" + offerUuid + "/claim.json", "");
    }

    /**
     * Buys quantity of a delivered offer with the seeded card (payments accepted), to the seeded
     * address with the given fulfilment option; the settled purchase's JSON.
     */
    static JsonElement buy(ShopServer server, String offerUuid, int quantity, int fulfillmentOptionId) {
        call(server, "POST", "/shopping_basket/items.json", "item[offer_uuid]=" + offerUuid
                + "&item[quantity]=" + quantity + "&item[fulfillment_option_id]=" + fulfillmentOptionId);
        String basketId = call(server, "GET", "/shopping_basket.json", null).getAsJsonObject().get("id").getAsString();
        String cardId = call(server, "GET", "/payment_cards.json", null).getAsJsonArray().get(0).getAsJsonObject().get("id").getAsString();
        String addressId = call(server, "GET", "/addresses.json", null).getAsJsonArray().get(0).getAsJsonObject()
                .getAsJsonObject("address").get("id").getAsString();
        ShopServer.setPaymentsAccepted(true);
        try {
            String uuid = call(server, "POST", "/basket_purchases.json", "shopping_basket_id=" + basketId
                    + "&payment_card_id=" + cardId + "&delivery_address_id=" + addressId
                    + "&delivery_address_phone=07700900123").getAsJsonObject().get("uuid").getAsString();
            call(server, "GET", "/basket_purchases/" + uuid + ".json", null);
            return call(server, "GET", "/basket_purchases/" + uuid + ".json", null);
        } finally {
            ShopServer.setPaymentsAccepted(false);
        }
    }

    static JsonElement call(ShopServer server, String method, String path, String form) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port()
                    + ShopServer.API + path).openConnection();
            connection.setRequestMethod(method);
            connection.setRequestProperty("Authorization",
                    InjectableApplication.injectionComponent.getConsumer().getMobileApiAccessToken());
            if (form != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(form.replace("[", "%5B").replace("]", "%5D").getBytes(StandardCharsets.UTF_8));
                }
            }
            int status = connection.getResponseCode();
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            in.transferTo(body);
            String text = body.toString(StandardCharsets.UTF_8);
            if (status >= 400) {
                throw new AssertionError(method + " " + path + ": " + status + " " + text);
            }
            return new JsonParser().parse(text);
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The intent as the started activity receives it: Android hands it over through a Parcel.
     */
    static Intent delivered(Intent intent) {
        android.os.Parcel parcel = android.os.Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            Intent copy = Intent.CREATOR.createFromParcel(parcel);
            copy.setExtrasClassLoader(RuntimeEnvironment.getApplication().getClassLoader());
            return copy;
        } finally {
            parcel.recycle();
        }
    }

    /**
     * Opens My savings from the navigation drawer of main.
     */
    static void openSavings(MainActivity main) {
        NavigationView navigation = (NavigationView) main.findViewById(R.id.navigation);
        navigation.getMenu().performIdentifierAction(R.id.navigation_savings, 0);
    }

    /**
     * Clicks the offer titled title in the offers list of main, scrolled to it as the user would.
     */
    static void openOffer(MainActivity main, String title) {
        ListView list = (ListView) main.findViewById(R.id.list_view);
        for (int position = 0; position < list.getAdapter().getCount(); position++) {
            Object item = list.getAdapter().getItem(position);
            if (item instanceof Offer && title.equals(((Offer) item).getTitle())) {
                list.setSelection(position);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        click(main.getWindow().getDecorView(), title);
        // The list's transition to the details screen runs before the details start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    static View find(View root, String text) {
        if (root.getVisibility() == View.VISIBLE && root instanceof TextView
                && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup && root.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View view = find(((ViewGroup) root).getChildAt(i), text);
                if (view != null) {
                    return view;
                }
            }
        }
        return null;
    }

    /**
     * Clicks the view showing text, or the nearest ancestor that takes clicks.
     */
    static void click(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no view shows " + text);
        }
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }
}
