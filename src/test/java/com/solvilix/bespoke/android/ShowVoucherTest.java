package com.solvilix.bespoke.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solvilix.bespoke.android.data.model.Voucher;
import com.solvilix.bespoke.android.ui.activity.MainActivity;
import com.solvilix.bespoke.android.ui.activity.ShowOfferActivity;
import com.solvilix.bespoke.android.ui.activity.ShowVoucherActivity;
import com.solvilix.bespoke.android.ui.dialog.BespokeAlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.TreeMap;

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

    /**
     * The page of each barcode follows what it carries: an image shows the barcode, else a
     * redemption link shows the online page (tapping it opens the link and copies it), else the
     * plain code; a used voucher says so on every page, and a free offer has no merchant terms.
     * Back from the link the screen is as it was.
     */
    @Test
    public void redemptionPagesFollowTheirBarcodes() {
        JsonObject json = VoucherShop.claim(server, VoucherShop.COFFEE).getAsJsonObject();
        json.addProperty("voucher_status", "used");
        JsonArray barcodes = json.getAsJsonArray("barcodes");
        JsonObject online = new JsonObject();
        online.addProperty("code", "ONLINE-2");
        online.addProperty("redemption_url", "https://www.cornercafe.example/redeem");
        JsonObject code = new JsonObject();
        code.addProperty("code", "CODE-3");
        barcodes.add(online);
        barcodes.add(code);
        ActivityController<ShowVoucherActivity> controller = open(json);
        ShowVoucherActivity voucher = controller.get();

        ViewPager pager = (ViewPager) voucher.findViewById(R.id.redemption_pager);
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        Map<String, String> pages = new TreeMap<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            for (int layout : new int[] {R.id.redemption_barcode_layout, R.id.redemption_online_layout,
                    R.id.redemption_code_layout}) {
                if (page.findViewById(layout).getVisibility() == View.VISIBLE) {
                    pages.put(voucher.getResources().getResourceEntryName(layout), texts(page));
                }
            }
        }
        String primary = json.get("primary_code").getAsString();
        assertEquals(3, pages.size());
        assertEquals(primary + "\nThis voucher has already been used\nHow to use\n", pages.get("redemption_barcode_layout"));
        assertEquals("CODE-3\nThis voucher has already been used\nHow to use\n", pages.get("redemption_code_layout"));
        assertTrue(pages.get("redemption_online_layout"), pages.get("redemption_online_layout").contains(
                "https://www.cornercafe.example/redeem\n"));
        assertTrue(pages.get("redemption_online_layout").contains("ONLINE-2\n"));

        VoucherShop.click(pager, "https://www.cornercafe.example/redeem");
        // The click's debouncing is lifted by a posted runnable (a static flag of ButterKnife).
        shadowOf(Looper.getMainLooper()).idle();
        Intent browser = shadowOf(voucher).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.cornercafe.example/redeem", browser.getDataString());
        ClipboardManager clipboard = (ClipboardManager) voucher.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://www.cornercafe.example/redeem", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Back from the browser the voucher is shown as it was, with one banner.
        controller.pause().stop().restart().start().resume();
        assertEquals(1, ((ViewGroup) voucher.findViewById(R.id.banner_container)).getChildCount());
    }

    /**
     * A resend the server refuses (a voucher it does not know) says so.
     */
    @Test
    public void refusedResendSaysSo() {
        JsonObject json = VoucherShop.claim(server, VoucherShop.COFFEE).getAsJsonObject();
        json.addProperty("uuid", "00000000-0000-4000-8000-000000000000");
        ShowVoucherActivity voucher = open(json).get();
        voucher.findViewById(R.id.lbl_and_resend_voucher).performClick();
        waitFor(() -> alert(voucher) != null);
        assertTrue(texts(alert(voucher)).startsWith("Sorry\nSorry, we could not find what you were looking for.\n"));
    }

    /**
     * The voucher screen as the app opens it for a voucher fetched from the server (as the view
     * voucher notification does).
     */
    private static ActivityController<ShowVoucherActivity> open(JsonObject json) {
        Voucher voucher = new Voucher.Parser().parse(json.toString());
        Intent intent = ShowVoucherActivity.buildIntent(RuntimeEnvironment.getApplication(), voucher.getSavings());
        return Robolectric.buildActivity(ShowVoucherActivity.class, VoucherShop.delivered(intent)).setup();
    }

    private static View alert(ShowVoucherActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BespokeAlertDialog && ((BespokeAlertDialog) fragment).getDialog() != null) {
                return ((BespokeAlertDialog) fragment).getDialog().getWindow().getDecorView();
            }
        }
        return null;
    }
}
