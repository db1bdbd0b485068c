/*
 * Dialog for typing a postal address by hand. It opens with an optional starting PostalAddress and
 * shows it in five text fields. On save it builds a fresh PostalAddress from the fields, passes it
 * to the registered Listener and dismisses itself. The starting address travels through the
 * fragment arguments, is read back in onCreate, and is copied into the views once onCreateDialog
 * has bound them. Clear empties the fields, and cancel dismisses without calling the listener.
 */
package com.solvilix.bespoke.android.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.dagger.component.InjectionComponent;
import com.solvilix.bespoke.android.data.model.PostalAddress;

public class ManualAddressDialog extends BaseDialogFragment {
    public static final String ADDRESS_KEY = "address_key";

    private PostalAddress address;
    private Listener listener;
    private Dialog dialog;

    @Bind(R.id.building_no) EditText buildingNumber;
    @Bind(R.id.building_name) EditText buildingName;
    @Bind(R.id.street) EditText street;
    @Bind(R.id.town) EditText town;
    @Bind(R.id.postcode) EditText postcode;

    @Override
    public void inject(InjectionComponent injectionComponent) {
        injectionComponent.inject(this);
    }

    public static ManualAddressDialog newInstance(PostalAddress address)
    {
        ManualAddressDialog dialogFragment = new ManualAddressDialog();
        Bundle args = new Bundle();
        args.putParcelable(ADDRESS_KEY, address);
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The address is read from the arguments, so it survives re-creation of the fragment. A
        // null address from newInstance leaves every field empty.
        address = getArguments().getParcelable(ADDRESS_KEY);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = new Dialog(getActivity());
        View root = dialog.getLayoutInflater().inflate(R.layout.dialog_manual_address, null, false);
        // Binding must happen before populateViews, because the EditText fields are null until
        // then.
        ButterKnife.bind(this, root);
        dialog.setContentView(root);
        dialog.setTitle(R.string.enter_an_address);
        dialog.show();

        populateViews();
        return dialog;
    }

    private void populateViews()
    {
        // The fields are cleared first, so any part the address lacks (null) shows as empty
        // instead of keeping earlier text.
        clearAddressFields();
        if (address != null) {
            if (address.getBuildingNumber() != null) {
                buildingNumber.setText(address.getBuildingNumber());
            }

            if (address.getBuildingName() != null) {
                buildingName.setText(address.getBuildingName());
            }

            if (address.getStreet() != null) {
                street.setText(address.getStreet());
            }

            if (address.getTown() != null) {
                town.setText(address.getTown());
            }

            if (address.getPostcode() != null) {
                postcode.setText(address.getPostcode());
            }
        }
    }

    private void clearAddressFields()
    {
        buildingNumber.setText("");
        buildingName.setText("");
        street.setText("");
        town.setText("");
        postcode.setText("");
    }

    private PostalAddress validateAddress()
    {
        PostalAddress newAddress = new PostalAddress();
        newAddress.setBuildingName(validated(buildingName));
        newAddress.setBuildingNumber(validated(buildingNumber));
        newAddress.setStreet(validated(street));
        newAddress.setTown(validated(town));
        newAddress.setPostcode(validated(postcode));

        return newAddress;
    }

    /**
     * Returns null for an empty field. Otherwise it returns the text trimmed and with line breaks
     * removed: ' 12\nA ' trims to '12\nA' and then becomes '12A'. A field holding only spaces is
     * not empty, so it comes back as an empty string rather than null.
     */
    private String validated(EditText editText)
    {
        String validatedText = editText.getText().toString();

        if (TextUtils.isEmpty(validatedText))
        {
            return null;
        }
        else {
            validatedText = validatedText.trim();
            validatedText = validatedText.replace("\n", "");
            validatedText = validatedText.replace("\r", "");
        }

        return validatedText;
    }

    @OnClick (R.id.clear_fields)
    protected void onClearClicked()
    {
        clearAddressFields();
    }

    @OnClick (R.id.save_address)
    protected void onSaveClicked() {
        PostalAddress address = validateAddress();
        // Without a listener, or when isBlank reports true for the built address, the click does
        // nothing and the dialog stays open.
        if (address != null && !address.isBlank() && listener != null) {

            listener.onAddressEntered(address);
            dismiss();
        }
    }

    @OnClick (R.id.cancel)
    protected void cancelDialog()
    {
        dismiss();
    }

    /**
     * Call this before save can be clicked. The listener is a plain field, so a re-created
     * fragment starts without one.
     */
    public void setListener(Listener listener)
    {
        this.listener = listener;
    }

    public interface Listener {
        void onAddressEntered(PostalAddress address);
    }
}
