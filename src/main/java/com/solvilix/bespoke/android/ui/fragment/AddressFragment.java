package com.solvilix.bespoke.android.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.dagger.component.InjectionComponent;
import com.solvilix.bespoke.android.data.model.PostalAddress;

import javax.inject.Inject;

/**
 * A form for one postal address, prefilled from the address given to newInstance or later to
 * updateAddress. Save hands the entered address to the host activity, which must implement
 * AddressFragmentListener; Cancel hands back the address the form started with.
 */
public class AddressFragment extends BaseFragment {

    public static final String TITLE_KEY = "title_key";
    public static final String ADDRESS_KEY = "address_key";

    public interface AddressFragmentListener {
        void onAddressEntered(PostalAddress address);

        void onAddressEntryCancelled(PostalAddress address);
    }

    @Inject
    protected ActionBar actionBar;

    private AddressFragmentListener listener;
    private String title;
    private PostalAddress address;

    private EditText buildingNumber;
    private EditText buildingName;
    private EditText street;
    private EditText town;
    private EditText postcode;

    /**
     * address may be null, in which case the form opens empty.
     */
    public static AddressFragment newInstance(String title, PostalAddress address) {
        AddressFragment fragment = new AddressFragment();
        Bundle args = new Bundle();
        args.putString(TITLE_KEY, title);
        args.putParcelable(ADDRESS_KEY, address);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void inject(InjectionComponent injectionComponent) {
        injectionComponent.inject(this);
    }

    /**
     * Throws ClassCastException if the host does not implement AddressFragmentListener.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        listener = (AddressFragmentListener) activity;
    }

    @Override
    public void onDetach() {
        listener = null;
        super.onDetach();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            title = args.getString(TITLE_KEY);
            address = args.getParcelable(ADDRESS_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_address, container, false);
        buildingNumber = (EditText) rootView.findViewById(R.id.building_no);
        buildingName = (EditText) rootView.findViewById(R.id.building_name);
        street = (EditText) rootView.findViewById(R.id.street);
        town = (EditText) rootView.findViewById(R.id.town);
        postcode = (EditText) rootView.findViewById(R.id.postcode);

        rootView.findViewById(R.id.address_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSaveClicked();
            }
        });
        rootView.findViewById(R.id.address_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(v);
                if (listener != null) {
                    listener.onAddressEntryCancelled(address);
                }
            }
        });

        // Restored text wins over the arguments after recreation.
        if (savedInstanceState == null) {
            populateViews(address);
        }
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (title != null) {
            actionBar.setTitle(title);
        }
    }

    /**
     * Fills the form with address, for instance one found by a postcode lookup.
     */
    public void updateAddress(PostalAddress address) {
        this.address = address;
        if (getView() != null) {
            populateViews(address);
        }
    }

    private void populateViews(PostalAddress address) {
        setText(buildingNumber, address != null ? address.getBuildingNumber() : null);
        setText(buildingName, address != null ? address.getBuildingName() : null);
        setText(street, address != null ? address.getStreet() : null);
        setText(town, address != null ? address.getTown() : null);
        setText(postcode, address != null ? address.getPostcode() : null);
    }

    private static void setText(EditText editText, String text) {
        editText.setText(text != null ? text : "");
    }

    /**
     * A blank form is not handed on; the postcode field shows what is missing instead.
     */
    private void onSaveClicked() {
        PostalAddress entered = new PostalAddress();
        entered.setBuildingNumber(validated(buildingNumber));
        entered.setBuildingName(validated(buildingName));
        entered.setStreet(validated(street));
        entered.setTown(validated(town));
        entered.setPostcode(validated(postcode));

        if (entered.isBlank()) {
            postcode.setError(getString(R.string.address_blank_error));
            return;
        }
        // The id ties an edited address to the stored one it replaces.
        if (address != null) {
            entered.setId(address.getId());
        }
        hideKeyboard(postcode);
        if (listener != null) {
            listener.onAddressEntered(entered);
        }
    }

    /**
     * Empty input gives null; other input is trimmed with line breaks removed.
     */
    private static String validated(EditText editText) {
        String text = editText.getText().toString();
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        return text.trim().replace("\n", "").replace("\r", "");
    }
}
