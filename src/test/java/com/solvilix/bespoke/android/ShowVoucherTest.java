package com.solvilix.bespoke.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.solvilix.bespoke.android.ui.activity.MainActivity;
import com.solvilix.bespoke.android.ui.activity.ShowOfferActivity;
import com.solvilix.bespoke.android.ui.activity.ShowVoucherActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * A voucher's screen: its redemption pages, delivery state and resend.
 */
public class ShowVoucherTest extends AppTest {

    @Before
    public void logIn() {
        VoucherShop.logIn(AppTest::waitFor);
    }

    /**
     * Claiming a free offer from its details opens the voucher: its code to use, dates and
     * recipient; resend has the server send it again.
     */
    @Test
    public void claimedVoucherShowsItsCodeAndIsResent() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> texts(main.getWindow().getDecorView()).contains("Three-course dinner for two"));
        VoucherShop.openOffer(main, "Free coffee with any pastry");
        ShowOfferActivity offer = Robolectric.buildActivity(ShowOfferActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        offer.findViewById(R.id.offer_claim_button).performClick();
        waitFor(() -> shadowOf(offer).peekNextStartedActivity() != null);

        ShowVoucherActivity voucher = Robolectric.buildActivity(ShowVoucherActivity.class,
                VoucherShop.delivered(shadowOf(offer).getNextStartedActivity())).setup().get();
        String screen = texts(voucher.getWindow().getDecorView());
        assertTrue(screen, screen.matches("(?s).*Free coffee with any pastry\nCL-\\d+\nHow to use\n"
                + "Valid from\n01/01/2026\nValid until\n30/06/2031\nTest Shopper\n.*"));
        voucher.findViewById(R.id.lbl_and_resend_voucher).performClick();
        waitFor(() -> "Your voucher has been sent again".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * A voucher for two delivered items, opened from the savings statement: a page per unit with
     * its own code, the counter following the pages, the fulfilment option and delivery state,
     * and the how-to-use and merchant terms pages, back returning to the voucher.
     */
    @Test
    public void boughtVoucherHasAPagePerUnitAndItsDelivery() {
        String code = VoucherShop.buy(server, VoucherShop.HEADPHONES, 2, 2).getAsJsonObject()
                .getAsJsonArray("vouchers").get(0).getAsJsonObject().get("primary_code").getAsString();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View screen = main.getWindow().getDecorView();
        VoucherShop.openSavings(main);
        waitFor(() -> texts(screen).contains("Wireless noise-cancelling headphones"));
        VoucherShop.click(screen, "Wireless noise-cancelling headphones");
        ShowVoucherActivity voucher = Robolectric.buildActivity(ShowVoucherActivity.class,
                VoucherShop.delivered(shadowOf(main).getNextStartedActivity())).setup().get();
        View page = voucher.getWindow().getDecorView();

        ViewPager pager = (ViewPager) voucher.findViewById(R.id.redemption_pager);
        TextView counter = (TextView) voucher.findViewById(R.id.page_counter);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("Voucher 1 of 2", counter.getText().toString());
        assertTrue(texts(pager).startsWith(code + "-1\n"));
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Voucher 2 of 2", counter.getText().toString());
        assertTrue(texts(pager).contains(code + "-2\n"));
        assertTrue(texts(page).contains("Test Shopper\nNext day delivery\n1 working day \u2013 £6.95 per item\n"
                + "Not yet dispatched\n"));

        VoucherShop.click(page, "How to use");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(page).contains("Delivered to your door."));
        voucher.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        VoucherShop.click(page, "SoundWorks terms and conditions");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(page).contains("Subject to availability. Not valid with any other offer."));
        assertFalse(texts(page).contains("Delivered to your door."));
        voucher.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(voucher.isFinishing());
        // The voucher fragment's views are new: the counter follows the page the pager kept.
        assertEquals(1, ((ViewPager) voucher.findViewById(R.id.redemption_pager)).getCurrentItem());
        assertEquals("Voucher 2 of 2", ((TextView) voucher.findViewById(R.id.page_counter)).getText().toString());
    }
}
