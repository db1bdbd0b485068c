/*
 * Shows a simple alert with a title, a message and an OK button, both strings passed in through
 * fragment arguments by newInstance. An error icon is shown unless disableAlertIcon is called
 * before the dialog is built, and an optional listener is told whenever the dialog is dismissed.
 */
package com.solvilix.bespoke.android.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.dagger.component.InjectionComponent;

public class BespokeAlertDialog extends BaseDialogFragment {

    public interface BespokeAlertDialogListener {
        void onDialogDismissed();
    }

    private static final String TITLE_KEY = "title_key";
    private static final String MESSAGE_KEY = "message_key";

    /**
     * The icon flag and the listener live only in fields, not in the arguments, so a fragment
     * recreated by the system starts with the icon shown and no listener.
     */
    private boolean shouldDisplayAlertIcon = true;
    private BespokeAlertDialogListener listener;

    @Override
    public void inject(InjectionComponent component) {
        component.inject(this);
    }

    public BespokeAlertDialog() {
    }

    public static BespokeAlertDialog newInstance(String title, String message) {
        BespokeAlertDialog fragment = new BespokeAlertDialog();
        Bundle bundle = new Bundle();
        bundle.putString(TITLE_KEY, title);
        bundle.putString(MESSAGE_KEY, message);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String title = getArguments().getString(TITLE_KEY);
        String message = getArguments().getString(MESSAGE_KEY);

        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setPositiveButton(android.R.string.ok, null)
                .setMessage(message);

        // The flag is read only here, so disableAlertIcon has an effect only if it is called
        // before the dialog is created.
        if (shouldDisplayAlertIcon) {
            alertBuilder.setIcon(R.drawable.ic_action_error);
        }

        return alertBuilder.create();
    }

    /**
     * Runs for OK, back and outside-touch alike, so the listener cannot tell how the dialog was
     * closed.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onDialogDismissed();
        }
    }

    public void disableAlertIcon() {
        shouldDisplayAlertIcon = false;
    }

    public void setListener(BespokeAlertDialogListener listener) {
        this.listener = listener;
    }
}
