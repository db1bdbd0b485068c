/*
 * Lets the user choose between a main and an alternate postal address during checkout, or add a
 * new one by postcode lookup or manual entry. initialiseLocalAddresses reduces a list of typed
 * address descriptors to the mainAddress and alternateAddress fields. configureAddressViews turns
 * those fields plus selectedAddress into checked buttons and visible layouts, and the click
 * handlers and saveAddressToServer change the fields and views together. The Listener is told when
 * a choice is made, and the owning screen reads the result through getSelectedAddress. Arguments
 * are read in onCreate, views are bound in onCreateView, and configureAddressViews runs again in
 * onActivityCreated.
 */
package com.solvilix.bespoke.android.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.analytics.AnalyticsHelper;
import com.solvilix.bespoke.android.dagger.component.InjectionComponent;
import com.solvilix.bespoke.android.data.model.PostalAddress;
import com.solvilix.bespoke.android.data.model.PostalAddressDescriptor;
import com.solvilix.bespoke.android.data.model.manager.PostalAddressAddManager;
import com.solvilix.bespoke.android.data.model.manager.PostalAddressDescriptorListManager;
import com.solvilix.bespoke.android.ui.animation.AnimationHelper;
import com.solvilix.bespoke.android.ui.controller.DialogController;
import com.solvilix.bespoke.android.ui.dialog.ManualAddressDialog;
import com.solvilix.bespoke.android.ui.dialog.PostcodeLookupDialogV2;

import java.util.ArrayList;

import javax.inject.Inject;

public class CheckoutAddressFragment extends BaseFragment {

    public static final String TAG = CheckoutAddressFragment.class.getSimpleName();

    /**
     * Bundle keys shared by newInstance, which writes the arguments, and onCreate, which reads
     * them back.
     */
    private static final String SELECTED_ADDRESS_KEY = "selected_address";
    private static final String ADDRESS_LIST_KEY = "address_list";

    @Inject PostalAddressDescriptorListManager addressListManager;
    @Inject DialogController dialogController;
    @Inject AnimationHelper animationHelper;
    @Inject PostalAddressAddManager postalAddressAddManager;
    @Inject AnalyticsHelper analyticsHelper;

    @Bind(R.id.post_code_entry) TextView postCodeEntryTextView;
    @Bind(R.id.address_selection_layout) ViewGroup addressSelectionLayout;
    @Bind(R.id.add_alternate_address_layout) ViewGroup addAlternateAddressLayout;
    @Bind(R.id.main_address_layout) ViewGroup mainAddressLayout;

    @Bind(R.id.main_address_checkbox) RadioButton mainAddressCheckBox;
    @Bind(R.id.main_address) TextView mainAddressTextView;

    @Bind(R.id.alternate_address_layout) ViewGroup alternateAddressLayout;
    @Bind(R.id.alternate_address_checkbox) RadioButton alternateAddressCheckBox;
    @Bind(R.id.alternate_address) TextView alternateAddressTextView;

    protected PostalAddress selectedAddress; // This is the address that's currently--or most recently--selected by the user. Note that it might not be selected any more
    protected PostalAddress mainAddress; // This is the home address, or the delivery address when there is no home address.
    protected PostalAddress alternateAddress; // This is the alternative delivery address. There is only one, but the user can replace it.
    /**
     * Receives onAddressSelected; its runtime type (delivery or payment fragment) also decides
     * which analytics events are sent.
     */
    protected Listener listener;

    public CheckoutAddressFragment() {
    }
    public static CheckoutAddressFragment newInstance() {
        return new CheckoutAddressFragment();
    }

    /**
     * Stores the list and the selection as fragment arguments so they are available again in
     * onCreate; either may be null.
     */
    public static CheckoutAddressFragment newInstance(ArrayList<PostalAddressDescriptor> addressList, PostalAddress selectedAddress){
        Bundle args = new Bundle();
        args.putParcelableArrayList(ADDRESS_LIST_KEY, addressList);
        args.putParcelable(SELECTED_ADDRESS_KEY, selectedAddress);

        CheckoutAddressFragment fragment = new CheckoutAddressFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // Without arguments (the no-arg newInstance) all three address fields stay null until the
        // setters or setAddressList fill them.
        if (args != null) {
            selectedAddress = args.getParcelable(SELECTED_ADDRESS_KEY);
            ArrayList<PostalAddressDescriptor> addressList = args.getParcelableArrayList(ADDRESS_LIST_KEY);
            initialiseLocalAddresses(addressList);
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_checkout_address, container, false);

        // Views must be bound before completeViewInitialisation, which reads and changes them.
        ButterKnife.bind(this, rootView);

        completeViewInitialisation();

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Reapplies the address state to the views; the listener may be told of the selection
        // again here.
        configureAddressViews();
    }

    @Override
    public void inject(InjectionComponent injectionComponent) {
        injectionComponent.inject(this);
    }

    @SuppressWarnings("unused") // Called via ButterKnife
    @OnClick(R.id.main_address_checkbox)
    protected void onPreviousDeliveryCheckBoxChanged() {
        // Both buttons are set explicitly so only one appears checked, then the selection follows
        // the tapped row.
        mainAddressCheckBox.setChecked(true);
        alternateAddressCheckBox.setChecked(false);
        selectedAddress = mainAddress;
        tellListener(true);
    }

    @SuppressWarnings("unused") // Called via ButterKnife
    @OnClick(R.id.alternate_address_checkbox)
    protected void onRegisteredCheckBoxChanged() {
        alternateAddressCheckBox.setChecked(true);
        mainAddressCheckBox.setChecked(false);
        selectedAddress = alternateAddress;
        tellListener(true);
    }

    @SuppressWarnings("unused") // Called via ButterKnife
    @OnClick(R.id.use_alternate_address)
    protected void onUseAlternateAddressClicked(View v) {
        hideKeyboard(v);
        // Only reveals the add-address form when it is hidden, so repeated taps neither re-animate
        // it nor log the state again.
        if (addAlternateAddressLayout.getVisibility() != View.VISIBLE){
            animationHelper.showViewInline((ViewGroup)addAlternateAddressLayout.getParent(), addAlternateAddressLayout, null);
            if (listener instanceof CheckoutPaymentFragment) {
                analyticsHelper.trackState(" android:buy:billing:add");
            }
        }
    }

    @SuppressWarnings("unused") // Called via ButterKnife
    @OnClick(R.id.find_address)
    protected void onFindAddressClicked(View v) {
        String postcode = postCodeEntryTextView.getText().toString();
        hideKeyboard(v);
        // An empty postcode only hides the keyboard; a non-empty one opens the lookup dialog, and
        // the address it finds is saved the same way as a manual entry.
        if (postcode.length() != 0) {
            dialogController.showPostcodeLookupDialogV2(postcode, new PostcodeLookupDialogV2.Listener() {
                @Override
                public void onAddressFound(Dialog dialog, PostalAddress address) {
                    saveAddressToServer(address);
                }
            });
        }
    }

    @SuppressWarnings("unused") // Called via ButterKnife
    @OnClick(R.id.manual_address)
    protected void onManualAddressEntryClicked(View v) {
        hideKeyboard(v);
        dialogController.showManualAddressDialog(null, new ManualAddressDialog.Listener() {
            @Override
            public void onAddressEntered(PostalAddress address) {
                saveAddressToServer(address);
            }
        });
    }

    private void completeViewInitialisation(){
        // Runs on every view creation and from setAddressList, so the editor listener is set again
        // each time.
        configureAddressViews();
        setEditorActionListeners();
    }


    public void configureAddressViews() {
        // Everything starts unchecked, with both the selection and add-address areas hidden, so
        // the outcome depends only on the three address fields.
        mainAddressCheckBox.setChecked(false);
        alternateAddressCheckBox.setChecked(false);
        addressSelectionLayout.setVisibility(View.GONE);
        addAlternateAddressLayout.setVisibility(View.GONE);

        if (!isEmptyAddress(alternateAddress)) {
            alternateAddressLayout.setVisibility(View.VISIBLE);
            alternateAddressTextView.setText(alternateAddress.toFormattedString());
            // Example: if selectedAddress formats the same as the alternate address, the alternate
            // button is checked, and the main block below then leaves main unchecked and
            // selectedAddress unchanged.
            if (addressesAreIdentical(alternateAddress, selectedAddress)) {
                alternateAddressCheckBox.setChecked(true);
            }
        }

        if (!isEmptyAddress(mainAddress)) {
            mainAddressLayout.setVisibility(View.VISIBLE);
            mainAddressTextView.setText(mainAddress.toFormattedString());
            // When no alternate is selected, the main address wins and overwrites selectedAddress,
            // even when selectedAddress held some other address.
            if (!alternateAddressCheckBox.isChecked()) {
                mainAddressCheckBox.setChecked(true);
                selectedAddress = mainAddress;
            }
        }
        // With no main address the user can only add one, so the add form shows instead of the
        // selection list.
        if (isEmptyAddress(mainAddress)){
            addAlternateAddressLayout.setVisibility(View.VISIBLE);

        } else {
            addressSelectionLayout.setVisibility(View.VISIBLE);
        }
        // The listener is called only when a button ended up checked; with both addresses empty it
        // is not called.
        if (mainAddressCheckBox.isChecked() || alternateAddressCheckBox.isChecked()){
            tellListener(true);
        }

    }

    private void setEditorActionListeners() {
        postCodeEntryTextView.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Returns true, consuming the editor action, only when text is present; with an
                // empty field the action falls through to default handling.
                if (!v.getText().toString().equals("")){
                    onFindAddressClicked(v);
                    handled = true;
                }
                return handled;
            }
        });
    }

    private void saveAddressToServer(PostalAddress postalAddress) {
        // setListener is called before addAddress on every save, so each save installs its own
        // result handlers first.
        postalAddressAddManager.setListener(new PostalAddressAddManager.Listener() {
            @Override
            public void onAddressAddSuccess(PostalAddress address) {
                // A successful save makes the returned address both the alternate and the selected
                // one; a failed save changes no views and only logs analytics.
                updateAlternateAddressView(address);
                reportAnalytics(true, null);
            }

            @Override
            public void onAddressAddError(String errorMessage) {
                reportAnalytics(false, errorMessage);
            }
        });

        postalAddressAddManager.addAddress(postalAddress);
    }

    private void reportAnalytics(boolean success, String failureMessage){
        // The listener's type picks the event names; a listener of any other type produces no
        // event.
        if (listener instanceof CheckoutDeliveryFragment) {
            if (success){
                analyticsHelper.trackAction("android:buy:delivery:success");
            } else {
                analyticsHelper.trackActionWithFailureMessage(
                        "android:buy:delivery:error", "delivery.fail", failureMessage);
            }
        }

        if (listener instanceof CheckoutPaymentFragment) {
            if (success){
                analyticsHelper.trackAction("android:buy:billing:success");
            } else {
                analyticsHelper.trackActionWithFailureMessage("android:buy:billing:fail",
                        "billing.add.fail", failureMessage);
            }
        }
    }

    private void updateAlternateAddressView(PostalAddress address) {
        alternateAddress = address;
        alternateAddressTextView.setText(address.toFormattedString());
        alternateAddressCheckBox.setChecked(true);
        mainAddressCheckBox.setChecked(false);
        selectedAddress = alternateAddress;

        // If the alternate row is already shown, its new text is flashed; otherwise the row is
        // revealed, and the whole selection area is animated in when that was hidden too.
        if (alternateAddressLayout.getVisibility() == View.VISIBLE){
            animationHelper.flash(alternateAddressTextView);
        } else {
            if (addressSelectionLayout.getVisibility() != View.VISIBLE) {
                alternateAddressLayout.setVisibility(View.VISIBLE);
                animationHelper.showViewInline((ViewGroup) addressSelectionLayout.getParent(),
                        addressSelectionLayout, null);
            } else {
                animationHelper.showViewInline((ViewGroup) alternateAddressLayout.getParent(),
                        alternateAddressLayout, null);
            }
        }
        // The add form is collapsed in every branch, since the new address now sits in the
        // alternate row.
        animationHelper.hideViewInline((ViewGroup) addAlternateAddressLayout.getParent(),
                addAlternateAddressLayout, null);
        listener.onAddressSelected(true);
    }

    /**
     * The last HOME entry becomes main and the last DELIVERY entry becomes alternate; other types
     * are ignored, and a null list leaves both fields as they were before the checks below.
     */
    public void initialiseLocalAddresses(ArrayList<PostalAddressDescriptor> addressList) {
        if (addressList != null) {
            for (PostalAddressDescriptor postalAddressDescriptor : addressList) {
                if (postalAddressDescriptor.getAddressType() == PostalAddressDescriptor.AddressType.HOME) {
                    mainAddress = postalAddressDescriptor.getAddressFields();
                }
                if (postalAddressDescriptor.getAddressType() == PostalAddressDescriptor.AddressType.DELIVERY) {
                    alternateAddress = postalAddressDescriptor.getAddressFields();
                }
            }
        }
        if (addressesAreIdentical(mainAddress, alternateAddress)) {
            // If the alternate address looks the same as the main address, get rid of it.
            alternateAddress = null;
        }
        // Example: a list holding only a DELIVERY address ends with that address as main and
        // alternate null, so the view shows it as the single choice.
        if (isEmptyAddress(mainAddress) && !isEmptyAddress(alternateAddress)){
            mainAddress = alternateAddress;
            alternateAddress = null;
        }
    }

    private boolean isEmptyAddress(PostalAddress postalAddress) {
        // An address whose formatted text is blank counts as empty, just like null.
        return postalAddress == null || postalAddress.toFormattedString().trim().isEmpty();
    }

    private void tellListener(boolean checked) {
        if (listener != null) {
            listener.onAddressSelected(checked);
        }
    }

    /**
     * Compares formatted text, so two different objects that print the same text match; two empty
     * addresses never count as identical.
     */
    private boolean addressesAreIdentical(PostalAddress leftHandAddress, PostalAddress rightHandAddress){
        return !isEmptyAddress(leftHandAddress) && !isEmptyAddress(rightHandAddress) && leftHandAddress.toFormattedString().equals(rightHandAddress.toFormattedString());
    }

    public PostalAddress getSelectedAddress() {
        return selectedAddress;
    }

    public void setAlternateAddress(PostalAddress alternateAddress) {
        this.alternateAddress = alternateAddress;
    }

    /**
     * Needs bound views, since it reconfigures them right after rebuilding the address fields.
     */
    public void setAddressList(ArrayList<PostalAddressDescriptor> addressList){
        initialiseLocalAddresses(addressList);
        completeViewInitialisation();
    }

    /**
     * The plain setters change state only; views follow after the next configureAddressViews.
     */
    public void setMainAddress(PostalAddress mainAddress) {
        this.mainAddress = mainAddress;
    }

    public void setSelectedAddress(PostalAddress selectedAddress) {
        this.selectedAddress = selectedAddress;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }


    public interface Listener {
        /**
         * Every call in this class passes true.
         */
        void onAddressSelected(boolean selectDeliveryAddress);
    }
}
