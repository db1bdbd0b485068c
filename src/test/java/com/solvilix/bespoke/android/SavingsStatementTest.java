package com.solvilix.bespoke.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solvilix.bespoke.android.data.model.SavingsStatement;
import com.solvilix.bespoke.android.ui.activity.MainActivity;
import com.solvilix.bespoke.android.ui.activity.ShowVoucherActivity;
import com.solvilix.bespoke.android.ui.dialog.SavingsValueDialog;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The savings statement: loaded, stored, its timeline and total, and the savings value dialog.
 */
public class SavingsStatementTest extends AppTest {

    /**
     * My savings shows the total saved and a row per voucher, newest first, and is stored; a row
     * opens its voucher.
     */
    @Test
    public void statementShowsTheTimelineAndTotal() throws Exception {
        VoucherShop.logIn(AppTest::waitFor);
        VoucherShop.buy(server, VoucherShop.DINNER, 1, 0);
        VoucherShop.claim(server, VoucherShop.COFFEE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View screen = main.getWindow().getDecorView();
        VoucherShop.openSavings(main);
        waitFor(() -> texts(screen).contains("Spent £35.00"));

        assertTrue(texts(screen), texts(screen).contains("My savings\n£\n3\n5\n.\n0\n0\n"
                + "0d\nFree coffee with any pastry\nTo use\nEnter savings\n"
                + "0d\nThree-course dinner for two\nSpent £35.00\nTo use\n£35.00\nsaved\n"));
        SavingsStatement stored = SavingsStatement.load(InjectableApplication.injectionComponent.getBespokeDatabase());
        assertEquals(3500, stored.getSavingsTotalCents());
        assertEquals(2, stored.getSavings().size());

        VoucherShop.click(screen, "Three-course dinner for two");
        ShowVoucherActivity voucher = Robolectric.buildActivity(ShowVoucherActivity.class,
                VoucherShop.delivered(shadowOf(main).getNextStartedActivity())).setup().get();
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
        waitFor(() -> "£35.00 saved".contentEquals(header.getText()));
        VoucherShop.openSavings(main);
        waitFor(() -> texts(screen).contains("Enter savings"));

        enterSavings(main, "Enter savings", "", "2.10");
        waitFor(() -> texts(screen).contains("Free coffee with any pastry\nTo use\n£2.10\nsaved\nEdit savings\n"));
        assertTrue(texts(screen).contains("My savings\n£\n3\n7\n.\n1\n0\n"));
        assertEquals("£37.10 saved", header.getText().toString());

        enterSavings(main, "Edit savings", "2.10", "");
        waitFor(() -> texts(screen).contains("Free coffee with any pastry\nTo use\nEnter savings\n"));
        assertTrue(texts(screen).contains("My savings\n£\n3\n5\n.\n0\n0\n"));
        assertEquals("£35.00 saved", header.getText().toString());
    }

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
