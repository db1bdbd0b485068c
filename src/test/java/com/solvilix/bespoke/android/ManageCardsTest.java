package com.solvilix.bespoke.android;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.DialogFragment;
import android.widget.TextView;

import com.solvilix.bespoke.android.ui.activity.LogInActivity;
import com.solvilix.bespoke.android.ui.activity.ManageCreditCardsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ManageCardsTest extends AppTest {

    /**
     * Signs in with the seeded account on the log-in screen. The sign-in tells the beacon
     * scanning service, which is not part of these jobs: a messenger that takes its commands
     * stands in for its binding.
     */
    static void logIn() {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(new android.content.ComponentName(app,
                com.solvilix.bespoke.android.service.beacon.BeaconScanningService.class),
                new android.os.Messenger(new android.os.Handler(android.os.Looper.getMainLooper())).getBinder());
        LogInActivity login = Robolectric.buildActivity(LogInActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.email)).setText("test@shop.example");
        ((TextView) login.findViewById(R.id.password)).setText("password1");
        CheckoutTest.click(login, R.id.log_in_button);
        waitFor(() -> { CheckoutTest.tick(); return login.isFinishing(); });
    }

    @Test
    public void savedCardsListedAndOneDeleted() {
        logIn();
        // The profile's payment row opens this screen with a plain intent.
        ManageCreditCardsActivity cards = Robolectric.buildActivity(ManageCreditCardsActivity.class).setup().get();
        CheckoutTest.waitShown(cards, "************3220");
        assertTrue(texts(cards.getWindow().getDecorView()).contains("************1111"));
        android.view.ViewGroup list = (android.view.ViewGroup) cards.findViewById(R.id.credit_card_list);
        list.getChildAt(1).performClick();
        CheckoutTest.click(cards, R.id.credit_card_delete_button);
        CheckoutTest.waitDialog(cards, "Delete the VISA card ending 3220 expiring 12/30?");
        DialogFragment prompt = (DialogFragment) cards.getSupportFragmentManager()
                .findFragmentByTag("CONFIRM_DELETE_CREDIT_CARD");
        ((android.app.AlertDialog) prompt.getDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> { CheckoutTest.tick(); return !texts(cards.getWindow().getDecorView()).contains("3220"); });
        assertTrue(texts(cards.getWindow().getDecorView()).contains("************1111"));
    }
}
