/*
 * Walks a checkout from the basket to order complete against the local shop server: sign-in,
 * delivery address, card choice or entry, order review with promo codes, payment and the 3-D
 * Secure page. The static helpers chain in that order: checkout, then signIn, then
 * reviewWithSavedCard or newCard. Each tap goes through click, and each awaited state through
 * waitShown, waitDialog or next, because the app's network work runs on other threads.
 * ShopServer's static switches decide whether payments are accepted and whether identification
 * times out.
 */
package com.solvilix.bespoke.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solvilix.bespoke.android.ui.activity.CheckoutActivity;
import com.solvilix.bespoke.android.ui.activity.OrderCompleteActivity;
import com.solvilix.bespoke.android.ui.activity.PaymentIdentificationActivity;
import com.solvilix.bespoke.android.ui.activity.ShowOfferActivity;
import com.solvilix.bespoke.android.ui.activity.ShowVoucherActivity;
import com.solvilix.bespoke.android.ui.activity.ViewBasketActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import shopserver.ShopServer;

public class CheckoutTest extends AppTest {

    /**
     * The switches are static on ShopServer, so they outlive the server that AppTest stops; both
     * are put back to off after every test.
     */
    @After
    public void declinePayments() {
        ShopServer.setPaymentsAccepted(false);
        ShopServer.setIdentificationTimesOut(false);
    }

    /** Buys the offer into the basket from its screen, opens the basket and taps Checkout. */
    static CheckoutActivity checkout(String offerUuid) {
        // Buys the offer, clears the started-activity queue and then opens the basket, so the
        // intent taken next is the basket's.
        ShowOfferActivity offer = EventsLibraryTest.openOffer(offerUuid);
        offer.findViewById(R.id.offer_claim_button).performClick();
        waitFor(() -> texts(offer.getWindow().getDecorView()).contains("View in basket"));
        shadowOf(offer).clearNextStartedActivities();
        offer.onOptionsItemSelected(BasketTest.basketItem(offer));
        ViewBasketActivity basket = Robolectric.buildActivity(ViewBasketActivity.class,
                shadowOf(offer).getNextStartedActivity()).setup().get();
        // Waits until the checkout label is shown on screen, not merely present in the layout.
        waitFor(() -> basket.findViewById(R.id.lbl_and_checkout).isShown());
        click(basket, R.id.lbl_and_checkout);
        // next checks that the started intent is for CheckoutActivity before the screen is built
        // from it.
        return Robolectric.buildActivity(CheckoutActivity.class, next(basket, CheckoutActivity.class)).setup().get();
    }

    /** The sign-in step of the checkout, with the seeded account. */
    static void signIn(CheckoutActivity checkout) {
        // The log-in button opens the sign-in form; its fields are filled before log_in_button
        // submits them.
        click(checkout, R.id.btn_and_log_in);
        ((TextView) checkout.findViewById(R.id.email_address)).setText("test@shop.example");
        ((TextView) checkout.findViewById(R.id.edit_and_password)).setText("password1");
        click(checkout, R.id.log_in_button);
    }

    /** Signs in, picks the saved card ending in ending and goes on to the order review. */
    static void reviewWithSavedCard(CheckoutActivity checkout, String ending) {
        signIn(checkout);
        // "Use another card" belongs to the payment step, so it shows that the saved cards are
        // listed.
        waitShown(checkout, "Use another card");
        ViewGroup cards = (ViewGroup) checkout.findViewById(R.id.credit_card_list);
        // Card rows are matched by the ending in their texts, so the order of the saved cards does
        // not matter.
        for (int i = 0; i < cards.getChildCount(); i++) {
            if (texts(cards.getChildAt(i)).contains(ending)) {
                cards.getChildAt(i).performClick();
            }
        }
        // The review is reached once "Pay now" shows.
        click(checkout, R.id.proceed_to_order_review);
        waitShown(checkout, "Pay now");
    }

    /** A tap: ButterKnife takes one tap per main-looper turn, so the looper runs on after it. */
    static void click(Activity activity, int id) {
        // click uses tick, not idle, so posts delayed by up to 200 ms run before the next tap.
        activity.findViewById(id).performClick();
        tick();
    }

    /** Lets the main looper's clock run on, so the app's view animations end. */
    static void tick() {
        // idleFor moves the looper's clock 200 ms ahead and runs everything due by then, with no
        // real time passing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    static void waitShown(Activity activity, String text) {
        // Ticks each round; waitFor sleeps 20 ms of real time between rounds and fails after 30
        // seconds.
        waitFor(() -> {
            tick();
            return texts(activity.getWindow().getDecorView()).contains(text);
        });
    }

    /** The texts of the dialogs the activity shows. */
    static String dialogTexts(FragmentActivity activity) {
        StringBuilder out = new StringBuilder();
        // Only dialog fragments whose dialog exists and is showing count, so the texts of
        // dismissed dialogs drop out.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null
                    && ((DialogFragment) fragment).getDialog().isShowing()) {
                out.append(texts(((DialogFragment) fragment).getDialog().getWindow().getDecorView()));
            }
        }
        return out.toString();
    }

    static void waitDialog(FragmentActivity activity, String text) {
        waitFor(() -> {
            tick();
            return dialogTexts(activity).contains(text);
        });
    }

    /** The next activity the app starts, which must be of the given class. */
    static Intent next(Activity activity, Class<?> expected) {
        // The wait only peeks, so the intent stays queued for getNextStartedActivity below.
        waitFor(() -> {
            tick();
            return shadowOf(activity).peekNextStartedActivity() != null;
        });
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // A wrong screen fails here, with both class names in the message.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static final String HEADPHONES = "a1000000-0000-4000-8000-000000000003";

    /**
     * With payments accepted, the headphones are delivered to a looked-up address and the order
     * completes.
     */
    @Test
    public void deliveryToAnAddressFoundByPostcode() {
        ShopServer.setPaymentsAccepted(true);
        CheckoutActivity checkout = checkout(HEADPHONES);
        signIn(checkout);
        waitShown(checkout, "Use another address");
        click(checkout, R.id.use_alternate_address);
        ((TextView) checkout.findViewById(R.id.post_code_entry)).setText("sw1a 2aa");
        click(checkout, R.id.find_address);
        // Waits until the lookup dialog lists the wanted address.
        waitDialog(checkout, "11 Downing Street, London, SW1A 2AA");
        android.widget.ListView list = (android.widget.ListView) dialog(checkout, "PostcodeLookupDialogV2").findViewById(R.id.address_list);
        // Row 1 of the lookup list is picked.
        shadowOf(list).performItemClick(1);
        ((TextView) checkout.findViewById(R.id.mobile_number)).setText("07712 345678");
        // The test waits for the proceed button to be enabled instead of tapping it at once.
        waitFor(() -> { tick(); return checkout.findViewById(R.id.proceed_to_payment).isEnabled(); });
        click(checkout, R.id.proceed_to_payment);
        // The delivery summary shows the mobile number before the payment step appears.
        waitShown(checkout, "Mobile: 07712 345678");
        waitShown(checkout, "Use another card");
        click(checkout, R.id.proceed_to_order_review);
        // Headphones carry £3.95 postage on the review.
        waitShown(checkout, "P&P: £3.95");
        click(checkout, R.id.btn_and_make_payment);
        OrderCompleteActivity complete = Robolectric.buildActivity(OrderCompleteActivity.class,
                next(checkout, OrderCompleteActivity.class)).setup().get();
        String screen = texts(complete.getWindow().getDecorView());
        // The total is £29.99 + £3.95 = £33.94.
        assertTrue(screen, screen.contains("Delivery address\n11 Downing Street") && screen.contains("£33.94"));
    }

    /** Signs in and fills the new card form of the payment step. */
    static void newCard(CheckoutActivity checkout, String number, String expiry, String cvv) {
        // newCard does not wait after the tap; callers then wait for "Pay now" or for a refusal
        // dialog.
        signIn(checkout);
        waitShown(checkout, "Use another card");
        click(checkout, R.id.use_another_card);
        ((TextView) checkout.findViewById(R.id.card_number)).setText(number);
        ((TextView) checkout.findViewById(R.id.card_name)).setText("T Shopper");
        ((TextView) checkout.findViewById(R.id.card_expiry)).setText(expiry);
        ((TextView) checkout.findViewById(R.id.card_cvv)).setText(cvv);
        click(checkout, R.id.proceed_to_order_review);
    }

    @Test
    public void newCardThroughTheAliasGateway() {
        ShopServer.setPaymentsAccepted(true);
        // With payments accepted, the new card is saved and shows at the review by its last four
        // digits.
        CheckoutActivity checkout = checkout(BasketTest.DINNER);
        newCard(checkout, "5555 5555 5555 4444", "12/30", "123");
        waitShown(checkout, "Card ending 4444");
        waitShown(checkout, "Pay now");
    }

    @Test
    public void identificationTimedOut() {
        // With identification set to time out, paying by the card ending 3220 leads to the
        // timed-out screen.
        ShopServer.setIdentificationTimesOut(true);
        CheckoutActivity checkout = checkout(BasketTest.DINNER);
        reviewWithSavedCard(checkout, "3220");
        click(checkout, R.id.btn_and_make_payment);
        android.app.Activity timedOut = Robolectric.buildActivity(
                com.solvilix.bespoke.android.ui.activity.PaymentTimedOutActivity.class,
                next(checkout, com.solvilix.bespoke.android.ui.activity.PaymentTimedOutActivity.class)).setup().get();
        // The checkout closes itself once the timed-out screen is started.
        assertTrue(checkout.isFinishing());
        assertTrue(texts(timedOut.getWindow().getDecorView()).contains("Your payment timed out."));
    }

    /** Enters a promo code through the order review's dialog. */
    static void promoCode(CheckoutActivity checkout, String code) {
        // Opens the promo code dialog, found by its tag.
        click(checkout, R.id.layout_and_promo_code);
        android.app.Dialog dialog = dialog(checkout, "IncentiveOptionsDialog");
        ((TextView) dialog.findViewById(R.id.incentive_code)).setText(code);
        dialog.findViewById(R.id.quantity_accept_button).performClick();
        // tick lets the accept tap's posted work start.
        tick();
    }

    @Test
    public void promoCodeTakesItsDiscount() {
        CheckoutActivity checkout = checkout(BasketTest.DINNER);
        reviewWithSavedCard(checkout, "1111");
        // The code is typed in lower case and shown back in capitals; £35.00 − £5.00 leaves the
        // £30.00 total checked below.
        promoCode(checkout, "welcome5");
        waitShown(checkout, "WELCOME5");
        assertTrue(texts(checkout.getWindow().getDecorView()).contains("£30\n.00"));
        // An expired code is refused with the server's message.
        click(checkout, R.id.incentive_remove_view);
        waitShown(checkout, "Add a promo code");
        promoCode(checkout, "EXPIRED10");
        waitDialog(checkout, "Sorry, this code is not valid.");
    }

    /**
     * getError is the message set on the field, or null; String.valueOf turns null into "null", so
     * a missing error fails with a readable value.
     */
    static CharSequence error(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getError();
    }

    @Test
    public void newCardFormRules() {
        CheckoutActivity checkout = checkout(BasketTest.DINNER);
        // An expired card, a two-digit security code, no name and a number failing the check
        // digit: each field says so and nothing goes to the gateway.
        signIn(checkout);
        waitShown(checkout, "Use another card");
        click(checkout, R.id.use_another_card);
        ((TextView) checkout.findViewById(R.id.card_number)).setText("4111 1111 1111 1112");
        ((TextView) checkout.findViewById(R.id.card_expiry)).setText("01/20");
        ((TextView) checkout.findViewById(R.id.card_cvv)).setText("12");
        // One tap on proceed checks every field, so all four errors are read after it.
        click(checkout, R.id.proceed_to_order_review);
        assertEquals("This card has expired", String.valueOf(error(checkout, R.id.card_expiry)));
        assertEquals("The security code must be 3 or 4 digits", String.valueOf(error(checkout, R.id.card_cvv)));
        assertEquals("Please enter the name on the card", String.valueOf(error(checkout, R.id.card_name)));
        assertEquals("The card number is not the right length", String.valueOf(error(checkout, R.id.card_number)));
        // A five-digit security code is not taken either.
        ((TextView) checkout.findViewById(R.id.card_number)).setText("4111 1111 1111 1111");
        ((TextView) checkout.findViewById(R.id.card_name)).setText("T Shopper");
        ((TextView) checkout.findViewById(R.id.card_expiry)).setText("12/30");
        ((TextView) checkout.findViewById(R.id.card_cvv)).setText("12345");
        click(checkout, R.id.proceed_to_order_review);
        assertEquals("The security code must be 3 or 4 digits", String.valueOf(error(checkout, R.id.card_cvv)));
        // No "Pay now" shows that the review was never reached.
        assertFalse(texts(checkout.getWindow().getDecorView()).contains("Pay now"));
    }

    @Test
    public void deliveryRules() {
        // The headphones need delivery, so the delivery step with its address and mobile fields
        // comes first.
        CheckoutActivity checkout = checkout(HEADPHONES);
        signIn(checkout);
        waitShown(checkout, "Use another address");
        // A number that is no UK mobile keeps the step open with an error.
        ((TextView) checkout.findViewById(R.id.mobile_number)).setText("020 7946 0000");
        click(checkout, R.id.proceed_to_payment);
        assertEquals("Please enter a valid mobile number", String.valueOf(error(checkout, R.id.mobile_number)));
        // The payment step's text is absent, so the delivery step is still open.
        assertFalse(texts(checkout.getWindow().getDecorView()).contains("Use another card"));
        // A postcode with no addresses (the server answers 404) says nothing was found.
        click(checkout, R.id.use_alternate_address);
        ((TextView) checkout.findViewById(R.id.post_code_entry)).setText("ZZ1 1ZZ");
        click(checkout, R.id.find_address);
        waitDialog(checkout, "Sorry, we could not find what you were looking for.");
        // The empty lookup dialog is dismissed and the looper ticked before the next lookup.
        dialog(checkout, "PostcodeLookupDialogV2").dismiss();
        tick();
        // A lookup closed before the server answers leaves the screen working when the answer comes.
        ((TextView) checkout.findViewById(R.id.post_code_entry)).setText("sw1a 2aa");
        // No tick here, and executePendingTransactions shows the dialog at once, so it can be
        // closed before the server answers.
        checkout.findViewById(R.id.find_address).performClick();
        checkout.getSupportFragmentManager().executePendingTransactions();
        // The progress bar is kept from the dialog's view so that it can still be checked after
        // the dialog is gone.
        android.view.View progress = dialog(checkout, "PostcodeLookupDialogV2").findViewById(R.id.progress_bar);
        ((DialogFragment) checkout.getSupportFragmentManager().findFragmentByTag("PostcodeLookupDialogV2")).dismiss();
        checkout.getSupportFragmentManager().executePendingTransactions();
        // A gone progress bar shows that the late answer was handled after the dialog had closed.
        waitFor(() -> { tick(); return progress.getVisibility() == android.view.View.GONE; });
        // A manual address with every field empty is not taken; a filled one becomes the choice.
        click(checkout, R.id.manual_address);
        android.app.Dialog manual = dialog(checkout, "ManualAddressDialog");
        // Saving with every field empty leaves the dialog showing.
        manual.findViewById(R.id.save_address).performClick();
        tick();
        assertTrue(manual.isShowing());
        ((TextView) manual.findViewById(R.id.building_no)).setText("7");
        ((TextView) manual.findViewById(R.id.street)).setText("King Street");
        ((TextView) manual.findViewById(R.id.town)).setText("Manchester");
        ((TextView) manual.findViewById(R.id.postcode)).setText("M2 4LQ");
        // No tick after this tap; the wait below ticks until the address shows.
        manual.findViewById(R.id.save_address).performClick();
        ((TextView) checkout.findViewById(R.id.mobile_number)).setText("07712 345678");
        waitFor(() -> { tick(); return texts(checkout.getWindow().getDecorView()).contains("7 King Street"); });
        click(checkout, R.id.proceed_to_payment);
        waitShown(checkout, "Use another card");
        // The chosen address is still shown once the payment step is reached.
        assertTrue(texts(checkout.getWindow().getDecorView()).contains("7 King Street"));
    }

    @Test
    public void refusedNewCardIsShown() {
        // Payments are not switched on here, so the same card that the gateway test saves is
        // refused with "Card not saved".
        CheckoutActivity checkout = checkout(BasketTest.DINNER);
        newCard(checkout, "5555 5555 5555 4444", "12/30", "123");
        waitDialog(checkout, "Card not saved");
        // The payment step's header spinner stops with the refusal.
        assertEquals(android.view.View.GONE, checkout.findViewById(R.id.checkout_payment_fragment)
                .findViewById(R.id.checkout_fragment_header_progress).getVisibility());
    }

    /**
     * Fetches the fragment by its tag and returns the Dialog it shows.
     */
    static android.app.Dialog dialog(FragmentActivity activity, String tag) {
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    @Test
    public void declinedPaymentIsShown() {
        // Payments are not switched on, so paying by the saved card ending 1111 ends in "Payment
        // failed".
        CheckoutActivity checkout = checkout(BasketTest.DINNER);
        reviewWithSavedCard(checkout, "1111");
        assertTrue(texts(checkout.getWindow().getDecorView()).contains("Card ending 1111"));
        click(checkout, R.id.btn_and_make_payment);
        waitDialog(checkout, "Payment failed");
    }

    @Test
    public void paidPurchaseCompletesWithVoucher() {
        ShopServer.setPaymentsAccepted(true);
        CheckoutActivity checkout = checkout(BasketTest.DINNER);
        reviewWithSavedCard(checkout, "1111");
        click(checkout, R.id.btn_and_make_payment);
        OrderCompleteActivity complete = Robolectric.buildActivity(OrderCompleteActivity.class,
                next(checkout, OrderCompleteActivity.class)).setup().get();
        String screen = texts(complete.getWindow().getDecorView());
        // The complete screen shows the £35.00 paid and the card ending.
        assertTrue(screen, screen.contains("£35.00") && screen.contains("1111"));
        click(complete, R.id.complete_order_show_vouchers);
        ShowVoucherActivity voucher = Robolectric.buildActivity(ShowVoucherActivity.class,
                next(complete, ShowVoucherActivity.class)).setup().get();
        // Voucher codes begin with "SV-"; a fresh voucher must not say it has been used.
        waitShown(voucher, "SV-");
        assertFalse(texts(voucher.getWindow().getDecorView()).contains("already been used"));
    }

    /**
     * The card ending 3220 leads to the identification page, and the order then completes.
     */
    @Test
    public void threeDSecureIdentificationThenPaid() {
        ShopServer.setPaymentsAccepted(true);
        CheckoutActivity checkout = checkout(BasketTest.DINNER);
        reviewWithSavedCard(checkout, "3220");
        click(checkout, R.id.btn_and_make_payment);
        Intent identify = next(checkout, PaymentIdentificationActivity.class);
        org.robolectric.android.controller.ActivityController<PaymentIdentificationActivity> controller =
                Robolectric.buildActivity(PaymentIdentificationActivity.class, identify).setup();
        PaymentIdentificationActivity identification = controller.get();
        android.webkit.WebView web = (android.webkit.WebView) identification.findViewById(R.id.web_view);
        // getLastLoadData holds the content last passed to the WebView's loadData, here the bank's
        // page.
        waitFor(() -> shadowOf(web).getLastLoadData() != null);
        String page = shadowOf(web).getLastLoadData().data;
        assertTrue(page, page.contains("Confirm your identity"));
        // The consumer confirms on the bank's page: its form goes to the return address.
        java.util.regex.Matcher form = java.util.regex.Pattern.compile(
                "action=\"([^\"]+)\".*?name=\"MD\" value=\"([^\"]+)\".*?name=\"PaRes\" value=\"([^\"]+)\"").matcher(page);
        // The regex takes the form's action, MD and PaRes values in that order; they are joined
        // into one return URL with MD and PaRes as query parameters.
        assertTrue(form.find());
        String returnUrl = form.group(1) + "?MD=" + form.group(2) + "&PaRes=" + form.group(3);
        // Handing the return URL to the activity's WebViewClient is how the app sees the bank's
        // answer, after which the activity finishes.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, returnUrl);
        waitFor(() -> { tick(); return identification.isFinishing(); });
        // Activities built separately by Robolectric do not pass results to each other, so the
        // result code is delivered to the checkout here.
        shadowOf(checkout).receiveResult(identify, shadowOf(identification).getResultCode(), null);
        // The checkout then starts the order complete screen.
        next(checkout, OrderCompleteActivity.class);
    }
}
