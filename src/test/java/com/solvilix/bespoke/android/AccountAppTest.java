package com.solvilix.bespoke.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.solvilix.bespoke.android.data.local.SharedPreferencesHelper;
import com.solvilix.bespoke.android.data.model.Consumer;
import com.solvilix.bespoke.android.service.beacon.BeaconScanningService;
import com.solvilix.bespoke.android.ui.activity.LogInActivity;
import com.solvilix.bespoke.android.ui.activity.MainActivity;
import com.solvilix.bespoke.android.ui.dialog.BespokeAlertDialog;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookSdk;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Date;

/**
 * What the account tests share: MainActivity with the tutorial already seen, following a started
 * activity, typing into a field, and the consumer the app holds.
 */
public abstract class AccountAppTest extends AppTest {

    /**
     * Log-in and log-out tell the beacon scanning service through a binding: the binding reaches
     * the app's own service, as on a device.
     */
    @Before
    public void bindBeaconService() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BeaconScanningService.class);
        BeaconScanningService service = Robolectric.buildService(BeaconScanningService.class, intent).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), BeaconScanningService.class), service.onBind(intent));
    }

    /**
     * The SDK keeps its token in a static: no Facebook user from an earlier test.
     */
    @Before
    public void noFacebookUser() {
        AccessToken.setCurrentAccessToken(null);
    }

    protected static void welcomeSeen() {
        new SharedPreferencesHelper(RuntimeEnvironment.getApplication()).setWelcomeAlreadySeen(true);
    }

    protected MainActivity startMain() {
        welcomeSeen();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * The activity that from started last, built and set up, after checking its class.
     */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Activity from, Class<T> expected) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /**
     * Hands an activity's result back to the one that started it, as Android does.
     */
    protected static void returnResult(Activity from, Activity to) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent started;
        do {
            started = shadowOf(to).getNextStartedActivityForResult().intent;
        } while (!started.getComponent().getClassName().equals(from.getClass().getName()));
        shadowOf(to).receiveResult(started, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Logs in through the app's log-in screen, as the consumer would.
     */
    protected static void logIn(String email, String password) {
        LogInActivity logIn = Robolectric.buildActivity(LogInActivity.class).setup().get();
        type(logIn, R.id.email, email);
        type(logIn, R.id.password, password);
        click(logIn, R.id.log_in_button);
        waitFor(logIn::isFinishing);
    }

    /**
     * The dialog fragment of that class the activity shows, once it is there.
     */
    protected static <T extends DialogFragment> T dialog(FragmentActivity activity, Class<T> type) {
        waitFor(() -> find(activity, type) != null);
        return find(activity, type);
    }

    private static <T extends DialogFragment> T find(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && ((DialogFragment) fragment).getDialog() != null
                    && ((DialogFragment) fragment).getDialog().isShowing()) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /**
     * The texts of the alert the activity shows, which is then closed with its OK button.
     */
    protected static String alert(FragmentActivity activity) {
        BespokeAlertDialog alert = dialog(activity, BespokeAlertDialog.class);
        String text = texts(alert.getDialog().getWindow().getDecorView());
        ((android.app.AlertDialog) alert.getDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return text;
    }

    /**
     * Acts as the Facebook sign-in service: hands the SDK a signed-in user's token.
     */
    protected static void facebookSignedIn(String token, String userId) {
        AccessToken.setCurrentAccessToken(new AccessToken(token, FacebookSdk.getApplicationId(), userId,
                Arrays.asList("public_profile", "email", "user_birthday"), null, AccessTokenSource.FACEBOOK_APPLICATION_NATIVE,
                new Date(System.currentTimeMillis() + 3600000L), new Date()));
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static Consumer consumer() {
        return InjectableApplication.injectionComponent.getConsumer();
    }

    protected static View navHeader(MainActivity main) {
        return ((NavigationView) main.findViewById(R.id.navigation)).getHeaderView(0);
    }
}
