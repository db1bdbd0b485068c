/*
 * Tests of the savings statement screen, driven end to end against the test server: each test logs
 * in (or stays signed out), creates vouchers on the server, opens My savings from MainActivity and
 * reads the rendered text back through texts(). Robolectric does not launch the activities that
 * taps start, so the tests take each started intent and build that activity themselves. Between
 * tests, state passes through the app's database: SavingsStatement.load and save show that a
 * statement is stored and later shown without the server. The savings value dialog is driven
 * through enterSavings, and past purchase days are produced by day.
 */
package com.solvilix.bespoke.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solvilix.bespoke.android.data.model.SavingsStatement;
import com.solvilix.bespoke.android.ui.activity.LogInOrRegisterActivity;
import com.solvilix.bespoke.android.ui.activity.MainActivity;
import com.solvilix.bespoke.android.ui.activity.SavingsStatementActivity;
import com.solvilix.bespoke.android.ui.activity.ShowVoucherActivity;
import com.solvilix.bespoke.android.ui.dialog.SavingsValueDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * The savings statement: loaded, stored, its timeline and total, and the savings value dialog.
 */
public class SavingsStatementTest extends AppTest {

    /**
     * The statement (from the profile's savings entry) shows the total saved and a row per
     * voucher, newest first, and is stored; a row opens its voucher.
     */
    @Test
    public void statementShowsTheTimelineAndTotal() throws Exception {
        VoucherShop.logIn(AppTest::waitFor);
        VoucherShop.buy(server, VoucherShop.DINNER, 1, 0);
        VoucherShop.claim(server, VoucherShop.COFFEE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavigationView navigation = (NavigationView) main.findViewById(R.id.navigation);
        navigation.getMenu().performIdentifierAction(R.id.navigation_profile, 0);
        // The menu item only exists once the profile screen has been swapped in, so the test waits
        // until it is both present and visible before clicking it.
        waitFor(() -> main.findViewById(R.id.savings_statement_menu_item) != null
                && main.findViewById(R.id.savings_statement_menu_item).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.savings_statement_menu_item).performClick();
        // The click only records an intent; building SavingsStatementActivity from that intent
        // stands in for the launch that Robolectric does not perform.
        SavingsStatementActivity activity = Robolectric.buildActivity(SavingsStatementActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        View screen = activity.getWindow().getDecorView();
        // The statement loads in the background, so the dinner row's spent amount marks the point
        // where the whole timeline has been drawn.
        waitFor(() -> texts(screen).contains("Spent £35.00"));

        // texts() joins the views' texts with newlines, and the total is drawn one character per
        // view, so £35.00 reads as separate lines; the coffee row comes before the dinner row
        // because it was claimed later, and both show "0d" since both were obtained today.
        assertTrue(texts(screen), texts(screen).contains("My savings\n£\n3\n5\n.\n0\n0\n"
                + "0d\nFree coffee with any pastry\nTo use\nEnter savings\n"
                + "0d\nThree-course dinner for two\nSpent £35.00\nTo use\n£35.00\nsaved\n"));
        // Reading the statement back from the database proves the load also stored it: 3500 cents
        // is the £35.00 shown, and there are two rows, one per voucher.
        SavingsStatement stored = SavingsStatement.load(InjectableApplication.injectionComponent.getBespokeDatabase());
        assertEquals(3500, stored.getSavingsTotalCents());
        assertEquals(2, stored.getSavings().size());

        VoucherShop.click(screen, "Three-course dinner for two");
        ShowVoucherActivity voucher = Robolectric.buildActivity(ShowVoucherActivity.class,
                VoucherShop.delivered(shadowOf(activity).getNextStartedActivity())).setup().get();
        // The voucher screen shows the offer title followed by a code beginning "SV-".
        assertTrue(texts(voucher.getWindow().getDecorView()).contains("Three-course dinner for two\nSV-"));
    }

    /**
     * The savings value dialog: what the consumer saved with a free voucher, in pounds and pence
     * as typed, goes into the row, the total and the drawer's header; an empty value takes it out
     * again.
     */
    @Test
    public void savingsValueDialogSetsWhatAVoucherSaved() {
        VoucherShop.logIn(AppTest::waitFor);
        VoucherShop.buy(server, VoucherShop.DINNER, 1, 0);
        VoucherShop.claim(server, VoucherShop.COFFEE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View screen = main.getWindow().getDecorView();
        TextView header = (TextView) main.findViewById(R.id.user_savings);
        // The drawer header already carries the total before the statement is opened, and the
        // later assertions check that it follows each edit.
        waitFor(() -> "£35.00 saved".contentEquals(header.getText()));
        VoucherShop.openSavings(main);
        waitFor(() -> texts(screen).contains("Enter savings"));

        // Nothing has been entered yet, so the field starts empty; typing 2.10 adds 210 cents,
        // giving 3500 + 210 = 3710, shown as £37.10, and the row's link changes to "Edit savings".
        enterSavings(main, "Enter savings", "", "2.10");
        waitFor(() -> texts(screen).contains("Free coffee with any pastry\nTo use\n£2.10\nsaved\nEdit savings\n"));
        assertTrue(texts(screen).contains("My savings\n£\n3\n7\n.\n1\n0\n"));
        assertEquals("£37.10 saved", header.getText().toString());

        // The field is now prefilled with the value as it was typed; accepting an empty value
        // removes the saving, so the total falls back to £35.00 and the link reads "Enter savings"
        // again.
        enterSavings(main, "Edit savings", "2.10", "");
        waitFor(() -> texts(screen).contains("Free coffee with any pastry\nTo use\nEnter savings\n"));
        assertTrue(texts(screen).contains("My savings\n£\n3\n5\n.\n0\n0\n"));
        assertEquals("£35.00 saved", header.getText().toString());

        // Just a point counts as nothing saved.
        enterSavings(main, "Enter savings", "", ".");
        // enterSavings has already idled the main looper, so the unchanged row is asserted
        // directly, without waiting.
        assertTrue(texts(screen).contains("Free coffee with any pastry\nTo use\nEnter savings\n"));
        assertEquals("£35.00 saved", header.getText().toString());
    }

    /**
     * Opening My savings again asks only for what changed since the statement it holds: a
     * voucher claimed meanwhile joins the stored rows (both bought the same day, in either order).
     */
    @Test
    public void laterLoadAddsToTheStoredStatement() {
        VoucherShop.logIn(AppTest::waitFor);
        VoucherShop.buy(server, VoucherShop.DINNER, 1, 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View screen = main.getWindow().getDecorView();
        VoucherShop.openSavings(main);
        waitFor(() -> texts(screen).contains("Spent £35.00"));
        NavigationView navigation = (NavigationView) main.findViewById(R.id.navigation);
        // Going home replaces the statement, which lets the second opening below be seen as a
        // fresh load.
        navigation.getMenu().performIdentifierAction(R.id.navigation_home, 0);
        // Home again, until its offers and category scroller are in.
        waitFor(() -> texts(screen).contains("Health & Beauty") && !texts(screen).contains("Spent £35.00"));

        // The cinema voucher is claimed only after the first load, so it can appear only if the
        // second load adds to the stored statement.
        VoucherShop.claim(server, VoucherShop.CINEMA);
        VoucherShop.openSavings(main);
        waitFor(() -> texts(screen).contains("Free cinema ticket\nTo use\nEnter savings\n"));
        assertTrue(texts(screen).contains("Three-course dinner for two\nSpent £35.00\nTo use\n£35.00\nsaved\n"));
    }

    /**
     * A statement stored by earlier loads is shown when the server can't be reached: each row
     * with the time since purchase, an available voucher past its expiry day marked expired
     * (also on its voucher screen), a used one, and a dispatched delivery with its day.
     */
    @Test
    public void storedStatementIsShownWithoutTheServer() throws Exception {
        VoucherShop.logIn(AppTest::waitFor);
        VoucherShop.buy(server, VoucherShop.HEADPHONES, 2, 1);
        VoucherShop.claim(server, VoucherShop.COFFEE);
        VoucherShop.claim(server, VoucherShop.CINEMA);
        // The server's own statement JSON is fetched so it can be rewritten before being stored;
        // each voucher is matched by the start of its offer title.
        JsonObject statement = VoucherShop.call(server, "GET", "/savings_statement.json", null).getAsJsonObject();
        for (JsonElement event : statement.getAsJsonArray("savings_timeline")) {
            JsonObject voucher = event.getAsJsonObject().getAsJsonObject("voucher");
            String title = voucher.getAsJsonObject("offer").get("title").getAsString();
            if (title.startsWith("Wireless")) {
                // Five days back renders as "5d"; the dispatched delivery's day-first date is what
                // the row shows after "Dispatched".
                voucher.addProperty("offer_bought", day(Calendar.DAY_OF_MONTH, -5));
                JsonObject delivery = voucher.getAsJsonObject("delivery");
                delivery.addProperty("status", "dispatched");
                delivery.addProperty("dispatched_at", "2026-12-01");
            } else if (title.startsWith("Free coffee")) {
                // Two months back renders as "2m", and an expiry day already past turns the coffee
                // voucher's "To use" into "Expired".
                voucher.addProperty("offer_bought", day(Calendar.MONTH, -2));
                voucher.getAsJsonObject("offer").addProperty("voucher_expiry", "01/01/2020");
            } else {
                voucher.addProperty("offer_bought", day(Calendar.YEAR, -1));
                voucher.addProperty("voucher_status", "used");
            }
        }
        // Parsing and saving the edited JSON puts it in the database, as an earlier successful
        // load would have.
        new SavingsStatement.Parser().parse(statement.toString())
                .save(InjectableApplication.injectionComponent.getBespokeDatabase());
        // With the domain pointed away from the test server, anything shown afterwards can only
        // come from the stored statement.
        InjectableApplication.injectionComponent.getConfig().setDomain("http://127.0.0.1:1");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View screen = main.getWindow().getDecorView();
        VoucherShop.openSavings(main);
        waitFor(() -> texts(screen).contains("Free cinema ticket"));
        // Rows run newest purchase first: five days, then two months, then a year.
        assertTrue(texts(screen), texts(screen).contains("My savings\n£\n1\n0\n0\n.\n0\n0\n"
                + "5d\nWireless noise-cancelling headphones\nSpent £29.99\nDispatched 01/12/2026\n£100.00\nsaved\n"
                + "2m\nFree coffee with any pastry\nExpired\nEnter savings\n"
                + "1y\nFree cinema ticket\nUsed\nEnter savings\n"));

        VoucherShop.click(screen, "Free coffee with any pastry");
        ShowVoucherActivity voucher = Robolectric.buildActivity(ShowVoucherActivity.class,
                VoucherShop.delivered(shadowOf(main).getNextStartedActivity())).setup().get();
        // The expired state also reaches the voucher screen opened from the row.
        assertTrue(texts(voucher.getWindow().getDecorView()).contains("\nThis voucher has expired\n"));
    }

    /**
     * With nothing stored and the server out of reach the screen says so; tapping it tries again.
     */
    @Test
    public void failedLoadIsTriedAgain() {
        VoucherShop.logIn(AppTest::waitFor);
        // The domain is changed before MainActivity starts, so the first load of the statement
        // fails and nothing is stored.
        InjectableApplication.injectionComponent.getConfig().setDomain("http://127.0.0.1:1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View screen = main.getWindow().getDecorView();
        VoucherShop.openSavings(main);
        // The statement takes the place of the offers, whose own failure says the same.
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> texts(screen).contains("Could not load. Tap to try again."));

        // Pointing back at the test server's port lets the retry triggered by the tap succeed;
        // this user has bought nothing, hence "You have no vouchers yet."
        InjectableApplication.injectionComponent.getConfig().setDomain("http://127.0.0.1:" + server.port());
        VoucherShop.click(screen, "Could not load. Tap to try again.");
        waitFor(() -> texts(screen).contains("You have no vouchers yet."));
    }

    /**
     * Signed out, My savings asks to log in first: backing out returns to the offers with a
     * message; logging in shows the statement.
     */
    @Test
    public void signedOutConsumerLogsInFirst() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View screen = main.getWindow().getDecorView();
        VoucherShop.openSavings(main);
        shadowOf(Looper.getMainLooper()).idle();
        // Signed out, opening My savings starts the log-in screen instead of the statement.
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LogInOrRegisterActivity.class.getName(), login.getComponent().getClassName());
        // A cancelled log-in gives a toast and leaves the offers on screen.
        shadowOf(main).receiveResult(login, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please log in to see your vouchers", ShadowToast.getTextOfLatestToast());
        waitFor(() -> texts(screen).contains("Three-course dinner for two"));

        VoucherShop.openSavings(main);
        shadowOf(Looper.getMainLooper()).idle();
        login = shadowOf(main).getNextStartedActivity();
        // The user is logged in before the OK result arrives, so the statement loaded in response
        // belongs to that account.
        VoucherShop.logIn(AppTest::waitFor);
        shadowOf(main).receiveResult(login, Activity.RESULT_OK, null);
        waitFor(() -> texts(screen).contains("You have no vouchers yet."));
    }

    /**
     * Returns today moved by amount units of the given Calendar field (negative goes back),
     * formatted day-first as the statement's offer_bought values are.
     */
    private static String day(int field, int amount) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(field, amount);
        return new SimpleDateFormat("dd/MM/yyyy", Locale.UK).format(calendar.getTime());
    }

    /**
     * Taps the row link labelled label, checks that the dialog's field is prefilled with shown,
     * types typed and accepts; each main-looper idle lets the dialog appear, and then lets the
     * statement and header update, before the caller goes on.
     */
    private static void enterSavings(MainActivity main, String label, String shown, String typed) {
        VoucherShop.click(main.getWindow().getDecorView(), label);
        shadowOf(Looper.getMainLooper()).idle();
        SavingsValueDialog dialog = (SavingsValueDialog) main.getSupportFragmentManager()
                .findFragmentByTag("SavingsValueDialog");
        EditText amount = (EditText) dialog.getDialog().findViewById(R.id.savings_amount);
        assertEquals(shown, amount.getText().toString());
        amount.setText(typed);
        dialog.getDialog().findViewById(R.id.savings_accept_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
