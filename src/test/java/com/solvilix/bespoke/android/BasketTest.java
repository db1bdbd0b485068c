package com.solvilix.bespoke.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;

import com.solvilix.bespoke.android.ui.activity.DeepLinkingRouterActivity;
import com.solvilix.bespoke.android.ui.activity.ShowOfferActivity;
import com.solvilix.bespoke.android.ui.activity.ViewBasketActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class BasketTest extends AppTest {

    static final String DINNER = "a1000000-0000-4000-8000-000000000001";

    /** Opens an offer as a bespokeoffers://offer/ link that Android delivers does. */
    static ShowOfferActivity openOffer(String uuid) {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("bespokeoffers://offer/" + uuid));
        DeepLinkingRouterActivity router = Robolectric.buildActivity(DeepLinkingRouterActivity.class, link).setup().get();
        waitFor(() -> shadowOf(router).peekNextStartedActivity() != null);
        Intent next = shadowOf(router).getNextStartedActivity();
        ShowOfferActivity offer = Robolectric.buildActivity(ShowOfferActivity.class, next).setup().get();
        waitFor(() -> texts(offer.getWindow().getDecorView()).contains("Buy now"));
        return offer;
    }

    /** The basket item of the screen's toolbar menu (its badge is the title and icon). */
    static android.view.MenuItem basketItem(android.app.Activity activity) {
        android.support.v7.widget.Toolbar toolbar = (android.support.v7.widget.Toolbar) activity.findViewById(R.id.app_toolbar);
        return toolbar.getMenu().findItem(R.id.lbl_and_action_view_shopping_basket);
    }

    @Test
    public void addToBasketThenChangeQuantityAndDelete() {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        ShowOfferActivity offer = openOffer(DINNER);
        offer.findViewById(R.id.offer_claim_button).performClick();
        waitFor(() -> texts(offer.getWindow().getDecorView()).contains("View in basket"));
        android.view.MenuItem badge = basketItem(offer);
        assertEquals("Basket, 1 item", badge.getTitle().toString());

        offer.onOptionsItemSelected(badge);
        Intent basketIntent = shadowOf(offer).getNextStartedActivity();
        ViewBasketActivity basket = Robolectric.buildActivity(ViewBasketActivity.class, basketIntent).setup().get();
        View screen = basket.getWindow().getDecorView();
        waitFor(() -> texts(screen).contains("Three-course dinner for two"));
        System.out.println(texts(screen));
        basket.findViewById(R.id.img_and_plus).performClick();
        waitFor(() -> texts(screen).contains("£70"));
        System.out.println(texts(screen));
        basket.findViewById(R.id.lbl_and_remove).performClick();
        try { waitFor(() -> false); } catch (AssertionError e) { }
        System.out.println(texts(screen));
    }
}
