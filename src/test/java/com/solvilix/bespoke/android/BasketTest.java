/*
 * Drives the basket from both ends: adding offers from their details screens, reading the toolbar
 * badge, opening the basket screen, and changing an item's quantity, delivery option or presence
 * while the totals are checked. The tests share helpers with CheckoutTest, HelpContactTest and
 * OfferDetailsTest. Each new screen is built by Robolectric from the intent the previous screen
 * started. Totals are read from the rendered texts, where pounds and pence are separate views and
 * so show as lines such as "£102" and ".94".
 */
package com.solvilix.bespoke.android;

import static com.solvilix.bespoke.android.EventsLibraryTest.openOffer;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.solvilix.bespoke.android.ui.activity.ShowOfferActivity;
import com.solvilix.bespoke.android.ui.activity.ViewBasketActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class BasketTest extends AppTest {

    /**
     * Offer id used here and by CheckoutTest; one of them costs £35.00, as the quantity test's
     * rows show.
     */
    static final String DINNER = "a1000000-0000-4000-8000-000000000001";

    /** The basket item of the screen's toolbar menu (its badge is the title and icon). */
    static android.view.MenuItem basketItem(android.app.Activity activity) {
        // The count is read from the menu item, whose title reads like "Basket, 2 items" and whose
        // icon changes with the basket.
        android.support.v7.widget.Toolbar toolbar = (android.support.v7.widget.Toolbar) activity.findViewById(R.id.app_toolbar);
        return toolbar.getMenu().findItem(R.id.lbl_and_action_view_shopping_basket);
    }

    /**
     * Buying this offer opens a dialog of its variants, one of which is "Weekend", before it goes
     * into the basket.
     */
    static final String SPA = "a1000000-0000-4000-8000-000000000002";
    static final String HEADPHONES = "a1000000-0000-4000-8000-000000000003";

    /**
     * Signs in, buys a spa variant and the headphones, checks that the badge counts both, then
     * opens the basket and changes the headphones' delivery.
     */
    @Test
    public void signedInAddsVariantAndChoosesDelivery() {
        HelpContactTest.logIn();
        ShowOfferActivity spa = openOffer(SPA);
        CheckoutTest.click(spa, R.id.offer_claim_button);
        CheckoutTest.waitDialog(spa, "Weekend");
        android.widget.ListView variants = (android.widget.ListView) ((android.support.v4.app.DialogFragment)
                spa.getSupportFragmentManager().findFragmentByTag("select_quantity_dialog_tag")).getView();
        // The variant dialog's own view is the ListView; row 1 is its second entry.
        shadowOf(variants).performItemClick(1);
        // tick inside the condition moves the looper's clock on each round, so delayed work such
        // as animations can finish before the text is checked.
        waitFor(() -> { CheckoutTest.tick(); return texts(spa.getWindow().getDecorView()).contains("View in basket"); });

        ShowOfferActivity headphones = openOffer(HEADPHONES);
        CheckoutTest.click(headphones, R.id.offer_claim_button);
        waitFor(() -> { CheckoutTest.tick(); return texts(headphones.getWindow().getDecorView()).contains("View in basket"); });
        assertEquals("Basket, 2 items", basketItem(headphones).getTitle().toString());

        // Clears the queue of started activities, so the basket intent is the next one taken.
        shadowOf(headphones).clearNextStartedActivities();
        headphones.onOptionsItemSelected(basketItem(headphones));
        // The basket screen is built from the intent the offer started, and setup runs it through
        // to resumed.
        ViewBasketActivity basket = Robolectric.buildActivity(ViewBasketActivity.class,
                shadowOf(headphones).getNextStartedActivity()).setup().get();
        View screen = basket.getWindow().getDecorView();
        CheckoutTest.waitShown(basket, "Weekend\nSerenity Spa");
        ListView list = (ListView) basket.findViewById(R.id.list_and_shopping_basket);
        // The total is in the list's footer: £69.00 + £29.99 + standard delivery £3.95.
        list.setSelection(list.getCount() - 1);
        CheckoutTest.waitShown(basket, "£102\n.94");
        // Scrolls back and ticks so the item rows are laid out again before they are searched.
        list.setSelection(0);
        CheckoutTest.tick();
        View headphonesRow = null;
        // Looks only through the rows now on screen for the one whose texts mention the
        // headphones.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains("Wireless")) {
                headphonesRow = list.getChildAt(i);
            }
        }
        headphonesRow.findViewById(R.id.layout_and_fulfillment).performClick();
        CheckoutTest.waitDialog(basket, "Next day delivery");
        ListView options = (ListView) basket.getSupportFragmentManager()
                .findFragmentByTag("SelectFulfillmentOptionDialog").getView();
        // Row 1 is next day delivery; the total then becomes £102.94 − £3.95 + £6.95 = £105.94.
        shadowOf(options).performItemClick(1);
        // Next day delivery is £6.95 an item.
        waitFor(() -> { CheckoutTest.tick(); list.setSelection(list.getCount() - 1); return texts(screen).contains("£105\n.94"); });
    }

    /**
     * Adds one dinner from the main list, raises it to two, removes it, and checks the badge on
     * the offer afterwards.
     */
    @Test
    public void addToBasketThenChangeQuantityAndDelete() {
        ShowOfferActivity offer = OfferDetailsTest.openFromList(OfferDetailsTest.startMain(), "Three-course dinner for two");
        offer.findViewById(R.id.offer_claim_button).performClick();
        waitFor(() -> texts(offer.getWindow().getDecorView()).contains("View in basket"));
        android.view.MenuItem badge = basketItem(offer);
        assertEquals("Basket, 1 item", badge.getTitle().toString());

        offer.onOptionsItemSelected(badge);
        Intent basketIntent = shadowOf(offer).getNextStartedActivity();
        // The details controller is OfferDetailsTest's static one; it is paused and stopped while
        // the basket covers it, as when one activity opens over another.
        OfferDetailsTest.detailsController.pause().stop();
        ActivityController<ViewBasketActivity> basketController = Robolectric.buildActivity(ViewBasketActivity.class, basketIntent).setup();
        ViewBasketActivity basket = basketController.get();
        View screen = basket.getWindow().getDecorView();
        waitFor(() -> texts(screen).contains("Three-course dinner for two"));
        // Off to another screen (say checkout) and back: the totals still follow the basket.
        basketController.pause().stop().restart().resume();
        // The row shows quantity, unit price and line total: 1 × £35.00 = £35.00.
        CheckoutTest.waitShown(basket, "1\n£35.00\n£35.00");
        // Plus makes it 2 × £35.00 = £70.00, which both the row and the split footer total must
        // show.
        CheckoutTest.click(basket, R.id.img_and_plus);
        waitFor(() -> texts(screen).contains("2\n£35.00\n£70.00") && texts(screen).contains("£70\n.00"));
        // Removing the only item leaves the empty basket message.
        CheckoutTest.click(basket, R.id.lbl_and_remove);
        waitFor(() -> { CheckoutTest.tick(); return texts(screen).contains("Your basket is empty."); });

        // Back on the offer the badge shows the plain basket, without the old count.
        basket.onBackPressed();
        // The badge is checked only after the offer screen restarts and resumes.
        OfferDetailsTest.detailsController.restart().resume();
        // getCreatedFromResId gives the drawable resource the icon was made from; the plain basket
        // icon carries no count.
        assertEquals(R.drawable.ic_shopping_basket_white_36dp, shadowOf(basketItem(offer).getIcon()).getCreatedFromResId());
    }
}
