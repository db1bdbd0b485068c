/*
 * Checks what buy now does under each basket animation. With no override the app starts the basket
 * screen, and with a forced animation the user stays on the offer, which shows a panel, a button
 * bar, a shrinking image or a toast. Every test buys the same offer through buyHeadphones, which
 * opens its details against the shop server that AppTest starts. The override is set either
 * straight in the shared injected Config through override, or through the server configuration
 * dialog's own controls and its OK button.
 */
package com.solvilix.bespoke.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.solvilix.bespoke.android.ui.activity.ShowOfferActivity;
import com.solvilix.bespoke.android.ui.activity.ViewBasketActivity;
import com.solvilix.bespoke.android.ui.activity.WelcomeActivity;
import com.solvilix.bespoke.android.ui.dialog.CustomConfigDialog;
import com.solvilix.bespoke.android.utility.Config;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * What buy now shows: the basket animation Test&Target chooses, or the one the server
 * configuration dialog overrides it with.
 */
public class BasketAnimationTest extends AppTest {

    /**
     * Offer id handed to openOffer; the toast test expects the headphones' title for it.
     */
    static final String HEADPHONES = "a1000000-0000-4000-8000-000000000003";

    /** Buy now on the headphones' details. */
    static ShowOfferActivity buyHeadphones() {
        // buyHeadphones does not wait, so each caller waits with waitFor for the outcome it
        // expects.
        ShowOfferActivity offer = EventsLibraryTest.openOffer(HEADPHONES);
        offer.findViewById(R.id.offer_claim_button).performClick();
        return offer;
    }

    /** The override as the dialog's OK leaves it applied. */
    static void override(String animation) {
        // Both setters are needed: the flag switches the override on, and the name picks the
        // animation, here button_bar, image_animation or toast.
        Config config = InjectableApplication.injectionComponent.getConfig();
        config.setOverrideAnimations(true);
        config.setAnimation(animation);
    }

    /**
     * No override is set, so the app follows its own choice, and buying starts the basket screen
     * instead of animating on the offer.
     */
    @Test
    public void controlGoesStraightToTheBasket() {
        ShowOfferActivity offer = buyHeadphones();
        // peek leaves the intent queued, so getNextStartedActivity below still returns it.
        waitFor(() -> shadowOf(offer).peekNextStartedActivity() != null);
        Intent next = shadowOf(offer).getNextStartedActivity();
        assertEquals(ViewBasketActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void configDialogOverrideFliesDownAPanel() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        CustomConfigDialog dialog = CustomConfigDialog.newInstance();
        dialog.setListener(welcome);
        // Showing the fragment only queues a transaction; the idle runs it, so getDialog returns
        // the built AlertDialog.
        dialog.show(welcome.getSupportFragmentManager(), "CustomDialog");
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog alert = (AlertDialog) dialog.getDialog();
        View view = alert.getWindow().getDecorView();
        ListView servers = (ListView) view.findViewById(R.id.server_list);
        // The custom server entry is the list's last row; performItemClick takes the row view, its
        // position and an id, and the position is passed as the id too.
        int custom = servers.getCount() - 1;
        servers.performItemClick(servers.getChildAt(custom), custom, custom);
        ((EditText) view.findViewById(R.id.api_server_domain)).setText("http://127.0.0.1:" + server.port());
        ((CheckBox) view.findViewById(R.id.web_same_as_api)).performClick();
        ((CheckBox) view.findViewById(R.id.override_animation)).performClick();
        ((Spinner) view.findViewById(R.id.animation)).setSelection(2);
        // OK applies every choice made above; the idle lets what it posted run before the offer is
        // opened.
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ShowOfferActivity offer = buyHeadphones();
        // The panel shows the quantity and "Added to basket" on the offer screen itself, and the
        // null below shows that no activity was started.
        waitFor(() -> texts(offer.getWindow().getDecorView()).contains("Quantity: 1"));
        assertTrue(texts(offer.getWindow().getDecorView()).contains("Added to basket"));
        assertNull(shadowOf(offer).getNextStartedActivity());
    }

    @Test
    public void buttonBarOffersBasketAndCheckout() {
        override("button_bar");
        ShowOfferActivity offer = buyHeadphones();
        // The checkout button exists only once the bar has been added, so the wait is for the view
        // itself.
        waitFor(() -> offer.findViewById(R.id.goto_checkout) != null);
        offer.findViewById(R.id.goto_checkout).performClick();
        // ButterKnife takes clicks again only when the main looper runs; later tests need them.
        shadowOf(Looper.getMainLooper()).idle();
        // CheckoutActivity is matched by its class name as a string.
        Intent next = shadowOf(offer).getNextStartedActivity();
        assertEquals("com.solvilix.bespoke.android.ui.activity.CheckoutActivity", next.getComponent().getClassName());
    }

    @Test
    public void imageShrinksOntoTheBasketIcon() {
        override("image_animation");
        ShowOfferActivity offer = buyHeadphones();
        View decor = offer.getWindow().getDecorView();
        // The image view must exist before its visibility can be read, hence both checks in the
        // condition.
        waitFor(() -> decor.findViewById(R.id.image_view) != null
                && decor.findViewById(R.id.image_view).getVisibility() == View.GONE);
        // At the end of the shrink the image is scaled to one hundredth, with 0.001 of tolerance.
        assertEquals(0.01f, decor.findViewById(R.id.image_view).getScaleX(), 0.001f);
    }

    @Test
    public void toastSaysAddedToBasket() {
        override("toast");
        buyHeadphones();
        // ShadowToast holds the text of the latest toast the app showed, and null until one is
        // shown.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // The toast text is the offer's title followed by "added to basket".
        assertEquals("Wireless noise-cancelling headphones added to basket", ShadowToast.getTextOfLatestToast());
    }
}
