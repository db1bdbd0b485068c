/*
 * Shows a dialog that lets the user look up an address by postcode or keep the address passed in
 * its arguments. The hosting activity must implement AddressSelectorListener, which onAttach
 * checks. User actions are forwarded to it together with the dialog: Enter or D-pad centre in the
 * postcode field, the configured editor action, the find-address button and the dialog's positive
 * button. The view is inflated and bound in onCreate, before onCreateDialog places it in an
 * AlertDialog, and a passed address prefills both the address line and the postcode.
 */
package com.solvilix.bespoke.android.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.dagger.component.InjectionComponent;
import com.solvilix.bespoke.android.data.model.PostalAddress;

public class AddressSourceDialog extends BaseDialogFragment implements
        TextView.OnEditorActionListener,
        DialogInterface.OnClickListener {

    @Bind(R.id.postcode)
    EditText postcode;
    @Bind(R.id.current_address)
    protected TextView currentAddress;

    private LayoutInflater layoutInflater;
    private View rootView;
    private PostalAddress address;
    private AddressSelectorListener listener;

    @Override
    public void inject(InjectionComponent injectionComponent) {
        injectionComponent.inject(this);
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // The address is read as soon as arguments are set, so it is available when onCreate later
        // calls setupAddress. args is dereferenced directly and must not be null; a missing key
        // yields a null address, which setupAddress handles.
        address = (PostalAddress) args.getParcelable("address_key");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        layoutInflater = LayoutInflater.from(getActivity());
        // The views are built here rather than in onCreateDialog, so rootView and the bound fields
        // exist before the dialog is created.
        setupViews();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Rethrowing with a message that names the activity reports the missing listener
            // interface at attach time rather than at the first user action.
            listener = (AddressSelectorListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement AddressSelectorListener");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getActivity())
                .setPositiveButton(R.string.postcode_manual_address, this)
                .setView(rootView);

        return alertBuilder.create();
    }

    private void setupViews() {
        // Inflated with a null parent because the AlertDialog supplies the container once setView
        // hands it the view.
        rootView = layoutInflater.inflate(R.layout.dialog_address_selector, null, false);
        ButterKnife.bind(this, rootView);
        preparePostcode();
        setupAddress();
    }

    private void preparePostcode() {
        postcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean handled = false;
                // Enter and D-pad centre both start a lookup with the current text, without the
                // emptiness check that findAddress applies, and return true so the key is
                // consumed. Any other key returns false and passes through.
                switch (keyCode) {
                    case KeyEvent.KEYCODE_ENTER:
                    case KeyEvent.KEYCODE_DPAD_CENTER:
                        listener.findAddress(getDialog(), postcode.getText().toString());
                        handled = true;
                        break;

                    default:
                        break;
                }
                return handled;
            }
        });

        postcode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus sets the dialog window's soft input mode to always visible; losing
                // focus leaves the mode unchanged.
                if (hasFocus) {
                    getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                }
            }
        });

        postcode.setOnEditorActionListener(this);
    }

    private void setupAddress() {
        // A missing or blank address hides the address line and leaves the postcode empty.
        // Otherwise the formatted address is shown and its postcode prefills the lookup field.
        if (address == null || address.isBlank()) {
            currentAddress.setVisibility(View.GONE);
        } else {
            currentAddress.setText(address.toFormattedString());
            currentAddress.setVisibility(View.VISIBLE);
            postcode.setText(address.getPostcode());
        }
    }

    @OnClick(R.id.find_address)
    public void findAddress() {
        String postcodeText = postcode.getText().toString();
        // An empty field shows the missing-postcode error on the field instead of calling the
        // listener.
        if (!TextUtils.isEmpty(postcodeText)) {
            listener.findAddress(getDialog(), postcode.getText().toString());
        } else {
            postcode.setError(getString(R.string.missing_postcode));
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.useCurrentAddress(getDialog());
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The action id to match comes from an integer resource. Returning false marks the action
        // as not consumed, so the system may still apply its default handling.
        if (actionId == getResources().getInteger(R.integer.find_address_editor_action)) {
            listener.findAddress(getDialog(), postcode.getText().toString());
        }
        return false;
    }

    /**
     * Implemented by the host activity; each call passes this fragment's dialog along with it.
     */
    public interface AddressSelectorListener {
        /**
         * Perform the address lookup when using a postcode
         */
        void findAddress(Dialog dialog, String postcode);

        /**
         * Use the current address instead of a postcode lookup
         */
        void useCurrentAddress(Dialog dialog);
    }
}
