/*
 * Lets the user pick, add or edit a postal address and hands the chosen one back to the hosting
 * activity. On start it reads its arguments, sets the action bar title, binds the injected adapter
 * to the list and asks the descriptor-list manager for addresses. Those addresses arrive later
 * through onAddressDescriptorListSuccess and are kept in addressList. A row tap, or an address
 * that AddressActivity returns and the add manager then accepts, ends in
 * updateResultDataAndFinish. That method stores the address on the shopping basket, sets RESULT_OK
 * with the address extra and finishes the activity.
 */
package com.solvilix.bespoke.android.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.analytics.AnalyticsHelper;
import com.solvilix.bespoke.android.analytics.PurchaseAnalyticsHelper;
import com.solvilix.bespoke.android.dagger.component.InjectionComponent;
import com.solvilix.bespoke.android.data.model.BespokeOffersModel;
import com.solvilix.bespoke.android.data.model.Consumer;
import com.solvilix.bespoke.android.data.model.PostalAddress;
import com.solvilix.bespoke.android.data.model.PostalAddressDescriptorList;
import com.solvilix.bespoke.android.data.model.ShoppingBasket;
import com.solvilix.bespoke.android.data.model.manager.PostalAddressAddManager;
import com.solvilix.bespoke.android.data.model.manager.PostalAddressDescriptorListManager;
import com.solvilix.bespoke.android.ui.activity.AddressActivity;
import com.solvilix.bespoke.android.ui.activity.BaseActivity;
import com.solvilix.bespoke.android.ui.adapter.PostalAddressDescriptorListAdapter;
import com.solvilix.bespoke.android.ui.dialog.BespokeAlertDialog;

import javax.inject.Inject;

public class AddressSelectorFragment extends BaseFragment implements PostalAddressDescriptorListManager.Listener, PostalAddressAddManager.Listener,
        AdapterView.OnItemClickListener, PostalAddressDescriptorListAdapter.EditAddressListener {

    private static final String INSTRUCTION_KEY = "instruction_key";
    /**
     * The same extra name is used three ways: the address sent to AddressActivity, the address
     * read back from its result, and the address returned to this fragment's own activity.
     */
    public static final String ADDRESS_KEY = "address_key";

    private static final String REQUEST_KEY = "request_key";
    private static final String TITLE_KEY = "title_key";

    /**
     * This request code is shared by the add and edit flows, and onActivityResult ignores results
     * carrying any other code.
     */
    private static final int REQUEST_FOR_NEW_ADDRESS = 1;

    @Inject Consumer consumer;
    @Inject PostalAddressDescriptorListManager postalAddressDescriptorListManager;
    @Inject PostalAddressDescriptorListAdapter adapter;
    @Inject PostalAddressAddManager postalAddressAddManager;
    @Inject PurchaseAnalyticsHelper purchaseAnalyticsHelper;
    @Inject AnalyticsHelper analyticsHelper;
    @Inject protected BespokeOffersModel model;

    @Bind(R.id.instruction) TextView instruction;
    @Bind(R.id.addresses) ListView addressListView;
    @Bind(R.id.address_message) TextView addressMessage;

    private String title;
    private String instructionText;
    private String request;
    private BaseActivity activity;
    /**
     * Stays null when the caller passed no origin, and in that case the success and failure
     * analytics events are skipped.
     */
    private ChooseCreditCardFragment.RequestedFrom from;
    private ShoppingBasket shoppingBasket;
    /**
     * Null until the first list load succeeds, and onItemClick indexes into it by row position.
     */
    private PostalAddressDescriptorList addressList;

    @Override public void inject(InjectionComponent injectionComponent) {
        injectionComponent.inject(this);
    }

    public static AddressSelectorFragment newInstance(String request, String title, String instruction, ShoppingBasket shoppingBasket,
            ChooseCreditCardFragment.RequestedFrom from) {

        AddressSelectorFragment fragment = new AddressSelectorFragment();
        Bundle bundle = new Bundle();

        bundle.putString(REQUEST_KEY, request);
        bundle.putString(TITLE_KEY, title);
        bundle.putString(INSTRUCTION_KEY, instruction);

        // The "from_key" literal must match the one read in unpackArguments and the extra sent to
        // AddressActivity.
        bundle.putSerializable("from_key", from);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_address_selector, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * The order matters. activity is cached for finishActivityWithAddressResult, arguments are
     * unpacked before the title and instruction are used, and the adapter and item listener are
     * set before the list request can answer. Because this runs on every start, the list is
     * requested again after returning from AddressActivity.
     */
    @Override public void onStart() {
        super.onStart();
        activity = (BaseActivity) getActivity();
        unpackArguments();
        configureActionBar();
        populateInstructionText();
        setupListAdapter();
        loadAddressList();

        // request must be non-null here. The match ignores case, so "delivery" also shows the
        // merchant message.
        if (request.equalsIgnoreCase("DELIVERY")) {
            loadAddressMessage();
        } else {
            addressMessage.setVisibility(View.GONE);
        }
    }

    private void loadAddressMessage() {
        // On the DELIVERY path shoppingBasket must be non-null, because it is used without a
        // check.
        String legalese = shoppingBasket.getMerchantNamesForDelivery();
        addressMessage.setText(legalese);
        addressMessage.setVisibility(View.VISIBLE);
    }

    private void populateInstructionText() {
        instruction.setText(instructionText);
    }

    private void configureActionBar() {
        getActivity().getActionBar().setTitle(title);
    }

    private void setupListAdapter() {
        adapter.setListener(this);
        addressListView.setAdapter(adapter);
        addressListView.setOnItemClickListener(this);
    }

    private void loadAddressList() {
        postalAddressDescriptorListManager.setListener(this);
        postalAddressDescriptorListManager.getAddressList();
    }

    /**
     * getArguments returns null for an instance built without newInstance, so this method needs
     * newInstance to have been used.
     */
    private void unpackArguments() {
        Bundle bundle = getArguments();

        request = bundle.getString(REQUEST_KEY);
        title = bundle.getString(TITLE_KEY);
        instructionText = bundle.getString(INSTRUCTION_KEY);
        shoppingBasket = model.getShoppingBasket();

        // If no origin was passed, from keeps its current value, which is null on a fresh
        // instance.
        if (bundle.getSerializable("from_key") != null) {
            from = (ChooseCreditCardFragment.RequestedFrom) bundle.getSerializable("from_key");
        }
    }

    @OnClick(R.id.add_new_address) protected void addNewAddressClicked() {
        // Add-new pre-fills AddressActivity with the consumer's own address and sets the
        // selector-dialog flag to true, while editAddress passes the tapped address and false.
        startAddressActivity(consumer.getAddress(), true);
    }

    @Override
    public void editAddress(PostalAddress address) {
        startAddressActivity(address, false);
    }

    private void startAddressActivity(final PostalAddress address, boolean showSelectorDialog) {
        Intent intent = new Intent(getActivity(), AddressActivity.class);
        intent.putExtra(TITLE_KEY, title);
        intent.putExtra(ADDRESS_KEY, address);
        intent.putExtra("show_selector_dialog_key", showSelectorDialog);
        intent.putExtra("from_key", from);
        // Both flows use one request code, so an edited address that comes back with RESULT_OK is
        // also posted through postalAddressAddManager.
        startActivityForResult(intent, REQUEST_FOR_NEW_ADDRESS);
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_FOR_NEW_ADDRESS) {
            processActivityResult(resultCode, data);
        }
    }

    private void processActivityResult(int resultCode, Intent data) {
        // Cancelled results, and results that carry no address extra, are dropped without any
        // message.
        if (resultCode == Activity.RESULT_OK) {
            PostalAddress address = (PostalAddress) data.getParcelableExtra(ADDRESS_KEY);
            if (address != null) {
                postNewAddress(address);
            }
        }
    }

    private void postNewAddress(PostalAddress address) {
        // The listener is registered just before each add so that onAddressAddSuccess or
        // onAddressAddError reaches this fragment.
        postalAddressAddManager.setListener(this);
        postalAddressAddManager.addAddress(address);
    }

    @Override public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The row position is used directly as an index into addressList; for example, the third
        // row selects getAddresses().get(2). addressList must already have loaded.
        PostalAddress selectedPostalAddress = addressList.getAddresses().get(position).getAddressFields();
        updateResultDataAndFinish(selectedPostalAddress);
    }

    private void updateResultDataAndFinish(PostalAddress selectedPostalAddress) {
        // The basket is updated before the activity finishes, so anything reading the model
        // afterwards sees the new delivery address. A null basket is skipped.
        setShoppingBasketDeliveryAddress(selectedPostalAddress);
        finishActivityWithAddressResult(selectedPostalAddress);
    }

    private void setShoppingBasketDeliveryAddress(PostalAddress selectedPostalAddress) {
        if (shoppingBasket != null) {
            shoppingBasket.setDeliveryAddress(selectedPostalAddress);
        }
    }

    private void finishActivityWithAddressResult(PostalAddress selectedPostalAddress) {
        Intent intent = new Intent();
        intent.putExtra(ADDRESS_KEY, selectedPostalAddress);
        // The result has to be set before finish() so that it is delivered to the caller.
        activity.setResult(Activity.RESULT_OK, intent);
        // When from is CHECKOUT the buy event is tracked, any other non-null value tracks the
        // profile event, and null tracks nothing.
        if (from != null) {
            if (from == ChooseCreditCardFragment.RequestedFrom.CHECKOUT) {
                analyticsHelper.trackAction("android:buy:billing:success");
            } else {
                analyticsHelper.trackAction("android:profile:billing:success");
            }
        }
        activity.finish();
    }

    @Override
    public void onAddressDescriptorListSuccess(PostalAddressDescriptorList addressList) {
        this.addressList = addressList;
        adapter.setAddressDescriptorList(this.addressList);
    }

    @Override
    public void onAddressDescriptorListError(String error) {
        // On error only a dialog appears; the list stays empty and addressList stays null.
        BespokeAlertDialog.newInstance(getString(R.string.sorry), getString(R.string.unable_to_obtain_addresses))
                .show(getFragmentManager(), "address_list_error");
    }

    @Override
    public void onAddressAddSuccess(PostalAddress postalAddress) {
        // A newly added address counts as the selection straight away: the basket and result are
        // set and the activity closes.
        updateResultDataAndFinish(postalAddress);
    }

    @Override
    public void onAddressAddError(String error) {
        // A failed add only records analytics; the screen stays open and the user sees no message.
        if (from != null) {
            if (from == ChooseCreditCardFragment.RequestedFrom.CHECKOUT) {
                analyticsHelper.trackAction("android:buy:billing:fail");
            } else {
                analyticsHelper.trackAction("android:profile:billing:fail");
            }
        }
    }
}
