package com.solvilix.bespoke.android.ui.controller;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.FragmentManager;

import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.data.model.Fulfillment;
import com.solvilix.bespoke.android.data.model.PostalAddress;
import com.solvilix.bespoke.android.data.model.Saving;
import com.solvilix.bespoke.android.ui.dialog.AddressSourceDialog;
import com.solvilix.bespoke.android.ui.dialog.BespokeAlertDialog;
import com.solvilix.bespoke.android.ui.dialog.BusyDialog;
import com.solvilix.bespoke.android.ui.dialog.ContactMerchantDialog;
import com.solvilix.bespoke.android.ui.dialog.CustomConfigDialog;
import com.solvilix.bespoke.android.ui.dialog.IncentivesOptionsDialog;
import com.solvilix.bespoke.android.ui.dialog.ManualAddressDialog;
import com.solvilix.bespoke.android.ui.dialog.PaymentProgressDialog;
import com.solvilix.bespoke.android.ui.dialog.PostcodeLookupDialog;
import com.solvilix.bespoke.android.ui.dialog.PostcodeLookupDialogV2;
import com.solvilix.bespoke.android.ui.dialog.SavingsValueDialog;
import com.solvilix.bespoke.android.ui.dialog.SelectFulfillmentOptionDialog;
import com.solvilix.bespoke.android.ui.dialog.VerifyPasswordDialog;
import com.solvilix.bespoke.android.ui.dialog.YesNoPromptDialogFragment;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * A controller to help with dialog fragment creation.
 */
public class DialogController {

    /**
     * The tag used for searching for the payment progress dialog.
     */
    public static final String PAYMENT_PROGRESS_TAG = "PaymentProgressDialog";

    /**
     * Every DialogFragment in this class is shown through this manager. Tags given to show() are
     * how callers find a dialog again.
     */
    private final FragmentManager fragmentManager;
    private final Activity activity;

    /**
     * @param activity        the Activity used for resources and dialog building.
     * @param fragmentManager the FragmentManager used to show the dialogs.
     */
    @Inject
    public DialogController(Activity activity, FragmentManager fragmentManager) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
    }


    /**
     * <p>
     * Initialise and show a {@link com.solvilix.bespoke.android.ui.dialog.VerifyPasswordDialog}.
     *
     * @param authListener The listener to set.
     */
    public void showVerifyPassword(VerifyPasswordDialog.AuthListener authListener) {
        VerifyPasswordDialog dialog = new VerifyPasswordDialog();
        dialog.setRetryListener(authListener);
        // A null tag means the dialog cannot be found later with findFragmentByTag. Repeated calls
        // stack separate dialogs.
        dialog.show(fragmentManager, null);
    }

    /**
     * Initialise and show a {@link com.solvilix.bespoke.android.ui.dialog.AddressSourceDialog}.
     *
     * @param address               The {@link PostalAddress} to set.
     * @param ADDRESS_SELECTOR_TAG  The tag to set it to.
     */
    public void showAddressSourceDialog(PostalAddress address, String ADDRESS_SELECTOR_TAG) {
        AddressSourceDialog dialog = new AddressSourceDialog();
        Bundle args = new Bundle();
        // The "address_key" key must match the one AddressSourceDialog reads its address from.
        args.putParcelable("address_key", address);
        dialog.setArguments(args);
        // The tag comes from the caller, so the caller can find or dismiss this dialog later.
        dialog.show(fragmentManager, ADDRESS_SELECTOR_TAG);
    }

    /**
     * Initialise and show a {@link BespokeAlertDialog} without a listener.
     *
     * @param title The title of the dialog.
     * @param body  The body text of the dialog.
     */
    public void showAlertDialog(String title, String body) {
        BespokeAlertDialog dialog = BespokeAlertDialog.newInstance(title, body);
        dialog.show(fragmentManager, null);
    }

    /**
     * Initialise and show a {@link BespokeAlertDialog} without a listener.
     *
     * @param title The title of the dialog, as a String resource ID.
     * @param body  The body text of the dialog, as a String resource ID.
     */
    public void showAlertDialog(@StringRes final int title, @StringRes final int body) {
        // Resource ids are resolved against the activity, then passed to the String overload.
        showAlertDialog(activity.getString(title), activity.getString(body));
    }

    /**
     * Initialise and show a {@link BespokeAlertDialog} with the ability to set a listener.
     *
     * @param title          The title of the dialog.
     * @param body           The body text of the dialog.
     * @param dialogListener The listener to set.
     */
    public void showAlertDialog(String title, String body,
                                BespokeAlertDialog.BespokeAlertDialogListener dialogListener) {
        BespokeAlertDialog dialog = BespokeAlertDialog.newInstance(title, body);
        dialog.setListener(dialogListener);
        dialog.show(fragmentManager, null);
    }

    /**
     * Initialise and show a {@link BespokeAlertDialog} with the ability to set a listener.
     *
     * @param titleResId          The title of the dialog, as a String resource ID.
     * @param bodyTextResId           The body text of the dialog, as a String resource ID.
     * @param dialogListener The listener to set.
     */
    public void showAlertDialog(@StringRes final int titleResId, @StringRes final int bodyTextResId,
                                BespokeAlertDialog.BespokeAlertDialogListener dialogListener) {
        BespokeAlertDialog dialog = BespokeAlertDialog.newInstance(activity.getString(titleResId),
                activity.getString(bodyTextResId));
        dialog.setListener(dialogListener);
        dialog.show(fragmentManager, null);
    }

    /**
     * Shows an AlertDialog, using a custom listener and error message.
     * If no listener is given, the positive button just dismisses the dialog.
     *
     * @param error           Title to be shown for the dialog
     * @param errorMessage    Description of the error
     * @param onClickListener Listener for button action.
     */
    public void showAlertDialog(String error, String errorMessage, @Nullable DialogInterface.OnClickListener onClickListener) {
        // A plain AlertDialog, not a DialogFragment, so the FragmentManager does not track it. It
        // is not cancelable, so the OK button is the only way to close it. That is why a
        // dismissing listener is added when none is given.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(error).setMessage(errorMessage).setCancelable(false);
        if (onClickListener != null) {
            builder.setPositiveButton(R.string.ok, onClickListener);
        } else {
            builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int whichButton) {
                    // User clicked OK button
                    dialogInterface.dismiss();
                }
            });
        }
        builder.show();
    }

    /**
     * Initialise and show a {@link ContactMerchantDialog}.
     *
     * @param voucher The {@link Saving} this dialog is related to.
     */
    public void showContactMerchantDialog(Saving voucher) {
        ContactMerchantDialog dialog = ContactMerchantDialog.newInstance(voucher);
        dialog.show(fragmentManager, null);
    }

    /**
     * Initialise and show a {@link CustomConfigDialog}.
     *
     * @param listener The {@link CustomConfigDialog.Listener} to set.
     */
    public void showCustomConfigDialog(CustomConfigDialog.Listener listener) {
        CustomConfigDialog dialog = CustomConfigDialog.newInstance();
        dialog.setListener(listener);
        dialog.show(fragmentManager, "CustomDialog");
    }

    /**
     * Initialise and show a {@link BespokeAlertDialog} when a load does not succeed.
     */
    public void showLoadFailureDialog() {
        // Shown untagged through the String overload, so it cannot be looked up afterwards.
        showAlertDialog(activity.getString(R.string.load_failure_dialog_title), activity.getString(R.string.load_failure_dialog_body));
    }

    /**
     * Initialise and show a {@link ManualAddressDialog}.
     *
     * @param billingAddress The {@link PostalAddress} to set.
     * @param listener       The {@link ManualAddressDialog.Listener} to set.
     */
    public void showManualAddressDialog(PostalAddress billingAddress, ManualAddressDialog.Listener listener) {
        // Show the dialog with User's private address and listener to handle result of dialog
        ManualAddressDialog dialog = ManualAddressDialog.newInstance(billingAddress);
        dialog.setListener(listener);
        dialog.show(fragmentManager, "ManualAddressDialog");
    }

    /**
     * Initialise and show a {@link PostcodeLookupDialogV2}.
     *
     * @param ukPostcode The postcode to be sent in the request.
     * @param listener   The {@link PostcodeLookupDialogV2.Listener} to set.
     */
    public void showPostcodeLookupDialogV2(String ukPostcode, PostcodeLookupDialogV2.Listener listener) {
        PostcodeLookupDialogV2 postcodeDialog = PostcodeLookupDialogV2.newInstance(ukPostcode);
        postcodeDialog.setListener(listener);
        postcodeDialog.show(fragmentManager, "PostcodeLookupDialogV2");
    }

    /**
     * Initialise and show a {@link PostcodeLookupDialog}.
     *
     * @param ukPostcode The postcode to be sent in the request.
     */
    public void showPostcodeLookupDialog(String ukPostcode) {
        PostcodeLookupDialog postcodeDialog = PostcodeLookupDialog.newInstance(ukPostcode);
        postcodeDialog.show(fragmentManager, "PostcodeLookupDialog");
    }


    /**
     * <p>
     * Initialise and show a {@link SavingsValueDialog}.
     *
     * @param maximumValue          The savings value passed to the dialog.
     * @param savingsValueListener  The {@link SavingsValueDialog.SavingsValueListener} to set.
     */
    public void showSavingsValueDialog(float maximumValue, SavingsValueDialog.SavingsValueListener savingsValueListener) {
        SavingsValueDialog savingsValueDialog = SavingsValueDialog.newInstance(maximumValue);
        savingsValueDialog.setSavingsValueListener(savingsValueListener);
        savingsValueDialog.show(fragmentManager, "SavingsValueDialog");
    }

    /**
     * <p>
     * Initialise and show a {@link IncentivesOptionsDialog}.
     *
     * @param promoCode                   The applied or entered promo code
     * @param incentivesOptionsListener   The {@link IncentivesOptionsDialog.IncentivesOptionsListener} to set.
     */
    public void showIncentivesOptionsDialog(String promoCode, IncentivesOptionsDialog.IncentivesOptionsListener incentivesOptionsListener) {
        IncentivesOptionsDialog incentivesOptionsDialog = IncentivesOptionsDialog.newInstance(promoCode);
        incentivesOptionsDialog.setIncentivesOptionsListener(incentivesOptionsListener);
        incentivesOptionsDialog.show(fragmentManager, "IncentiveOptionsDialog");
    }

    /**
     * Initialise and show a {@link SelectFulfillmentOptionDialog}.
     *
     * @param fulfillmentOptions              The fulfillment options to present to the user, for acquiring a voucher.
     * @param listenerActor                   The object listening to status changes of the dialog.
     * @param fulfillmentOptionSelectedListener      The listener for a fulfillment option being selected.
     */
    public void showSelectFulfillmentOptionDialog(ArrayList<Fulfillment> fulfillmentOptions, Object listenerActor,
                                         SelectFulfillmentOptionDialog.FulfillmentOptionSelectedListener fulfillmentOptionSelectedListener) {
        SelectFulfillmentOptionDialog currentDialog = SelectFulfillmentOptionDialog.instance();
        // The activity, options and both listeners are handed over before show().
        currentDialog.initialize(activity, fulfillmentOptions, listenerActor, fulfillmentOptionSelectedListener);
        currentDialog.show(fragmentManager, "SelectFulfillmentOptionDialog");
    }

    /**
     * Initialise and show a {@link com.solvilix.bespoke.android.ui.dialog.YesNoPromptDialogFragment} with the dialog type set to {@link
     * com.solvilix.bespoke.android.ui.dialog.YesNoPromptDialogFragment.DialogType#CONFIRM_LOGOUT_PROMPT}.
     *
     * @param yesNoDialogListener The listener to be provided upon creation.
     */
    public YesNoPromptDialogFragment showLogoutDialog(YesNoPromptDialogFragment.YesNoDialogListener yesNoDialogListener) {
        // Request code handed to the dialog with the listener. The dialog is returned so the
        // caller can keep a reference to it.
        int REQUEST_LOGOUT_CONFIRMATION = 2;
        YesNoPromptDialogFragment logoutDialog = new YesNoPromptDialogFragment();
        logoutDialog.initialize(YesNoPromptDialogFragment.DialogType.CONFIRM_LOGOUT_PROMPT,
                null, REQUEST_LOGOUT_CONFIRMATION, yesNoDialogListener, null);
        logoutDialog.show(fragmentManager, "LogoutDialog");
        return logoutDialog;
    }

    /**
     * Returns null when no fragment tagged "BusyDialog" is added. This tag must stay in step with
     * showBusyDialog. Because show() commits asynchronously, a lookup straight after showing can
     * also return null.
     */
    public BusyDialog getBusyDialog() {
        return (BusyDialog) fragmentManager.findFragmentByTag("BusyDialog");
    }

    /**
     * Initialise and show a {@link BusyDialog}.
     *
     * @return reference to the instantiated dialog.
     */
    public BusyDialog showBusyDialog() {
        BusyDialog dialogFragment = BusyDialog.newInstance();
        // Not cancelable, so Back cannot close it. The caller must dismiss it through the returned
        // reference or getBusyDialog().
        dialogFragment.setCancelable(false);
        dialogFragment.show(fragmentManager, "BusyDialog");
        return dialogFragment;
    }

    /**
     * Initialise and show a {@link com.solvilix.bespoke.android.ui.dialog.PaymentProgressDialog}
     */
    public PaymentProgressDialog showPaymentProgressDialog() {
        PaymentProgressDialog dialogFragment = PaymentProgressDialog.newInstance();
        dialogFragment.setCancelable(false);
        // Uses the public tag, so other code can find this dialog with findFragmentByTag.
        dialogFragment.show(fragmentManager, PAYMENT_PROGRESS_TAG);
        return dialogFragment;
    }
}
