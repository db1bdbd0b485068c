/*
 * Drives the delivery step of checkout: a collapsible panel where the user picks a delivery
 * address through a child address fragment and types a mobile number before going on to payment.
 * Opening the panel either reuses a cached address list or fetches one through the address list
 * manager, with a progress bar shown until a callback arrives. Closing it validates the number and
 * writes a summary line into the header. Each place that enables the proceed button first requires
 * a non-empty number field and a selected address. The address list, selected address and typed
 * number are carried across recreation through the saved instance state.
 */
package com.solvilix.bespoke.android.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.analytics.AnalyticsHelper;
import com.solvilix.bespoke.android.dagger.component.InjectionComponent;
import com.solvilix.bespoke.android.data.model.PostalAddress;
import com.solvilix.bespoke.android.data.model.PostalAddressDescriptor;
import com.solvilix.bespoke.android.data.model.PostalAddressDescriptorList;
import com.solvilix.bespoke.android.data.model.ShoppingBasket;
import com.solvilix.bespoke.android.data.model.manager.PostalAddressDescriptorListManager;
import com.solvilix.bespoke.android.utility.Logcat;
import com.solvilix.bespoke.android.utility.helper.AutoCompleteHelper;
import com.solvilix.bespoke.android.utility.helper.ValidationHelper;

import java.util.ArrayList;
import java.util.Locale;

import javax.inject.Inject;

public class CheckoutDeliveryFragment extends BaseCheckoutFragment implements CheckoutAddressFragment.Listener {

    private static final String TAG = CheckoutDeliveryFragment.class.getSimpleName();

    /**
     * Bundle keys written by onSaveInstanceState and read back in onActivityCreated.
     */
    private static final String KEY_MOBILE_NUMBER = "mobileNumber";
    private static final String KEY_ADDRESS_LIST = "addressList";
    private static final String KEY_ADDRESS = "address";

    @Inject protected PostalAddressDescriptorListManager addressListManager;
    @Inject protected ValidationHelper validationHelper;
    @Inject protected AutoCompleteHelper autoCompleteHelper;
    @Inject protected AnalyticsHelper analyticsHelper;

    @Bind(R.id.checkout_fragment_header_layout) protected ViewGroup headerLayout;
    @Bind(R.id.checkout_fragment_detail_layout) protected ViewGroup detailView;
    @Bind(R.id.checkout_fragment_header_title) TextView headerView;
    @Bind(R.id.checkout_fragment_header_detail) View headerDetail;
    @Bind(R.id.checkout_fragment_header_link) View headerLink;
    @Bind(R.id.checkout_fragment_header_progress) ProgressBar headerProgressBar;
    @Bind(R.id.mobile_number) AutoCompleteTextView mobileNumberEditText;
    @Bind(R.id.delivery_terms) TextView deliveryTermsTextView;
    @Bind(R.id.proceed_to_payment) TextView proceedToPaymentButton;

    /**
     * Created in onCreateView; nearly every method here reads it, so they assume the view has been
     * created.
     */
    protected CheckoutAddressFragment addressFragment;
    protected ArrayList<PostalAddressDescriptor> addressList;
    /**
     * Last number taken from the field: trimmed text after a selection or configuration, or the
     * validator's result after proceed, which is null if validation failed. updateShoppingBasket
     * and isDataComplete use this value, not the live text.
     */
    protected String mobileNumber;

    /**
     * Set when hideDetail arrives before the fragment is added; onActivityCreated replays it as
     * hideDetail(false).
     */
    private boolean shouldHide;
    private ViewGroup rootView;

    @Override
    public void inject(InjectionComponent injectionComponent) {
        injectionComponent.inject(this);
    }

    public static BaseCheckoutFragment newInstance() {
        return new CheckoutDeliveryFragment();
    }

    /**
     * Runs after onCreateView in the fragment lifecycle, so addressFragment and the bound views
     * exist when state is restored here; setting the text fires the number watcher, which
     * recomputes the proceed button.
     */
    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            addressList = savedInstanceState.getParcelableArrayList(KEY_ADDRESS_LIST);
            addressFragment.setSelectedAddress((PostalAddress) savedInstanceState.getParcelable(KEY_ADDRESS));
            mobileNumber = savedInstanceState.getString(KEY_MOBILE_NUMBER);
            mobileNumberEditText.setText(mobileNumber);
        }

        initialiseHeader(getDisplayedStepIndex());

        if (shouldHide) {
            hideDetail(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_checkout_delivery, container, false);
        // Binding must come before the watcher registration below, which uses the bound number
        // field.
        ButterKnife.bind(this, rootView);
        mobileNumberEditText.addTextChangedListener(new MobileNumberTextWatcher(
            new MobileNumberTextWatcher.MobileNumberTextListener() {
                @Override public void onMobileNumberChanged(int count) {
                    // Typing the first digit with an address chosen gives count 1 and enables the
                    // button; clearing the field gives 0 and disables it. addressFragment is read
                    // at each change, not at registration.
                    proceedToPaymentButton.setEnabled((count != 0) && (addressFragment.getSelectedAddress() != null));
                }
            }));
        addressFragment = addAddressFragment();
        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Each key is written only when there is a value, so absent entries read back as null on
        // restore.
        if (addressList != null) {
            outState.putParcelableArrayList(KEY_ADDRESS_LIST, addressList);
        }
        if (addressFragment.getSelectedAddress() != null) {
            outState.putParcelable(KEY_ADDRESS, addressFragment.getSelectedAddress());
        }
        // The text is re-read and trimmed at save time, so the saved number is the current text
        // even if it was never validated; the cached number is left as it is.
        String mobileNumber = mobileNumberEditText.getText().toString().trim();
        if (!TextUtils.isEmpty(mobileNumber)) {
            outState.putString(KEY_MOBILE_NUMBER, mobileNumber);
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * Collapses only when the number validates and an address is selected; otherwise the panel
     * stays open.
     */
    @OnClick(R.id.proceed_to_payment) protected void onProceedToPaymentClicked() {
        hideKeyboard(rootView);
        if (validateFormData()) {
            hideDetail(true);
        }
    }

    @Override public ViewGroup getRootView() {
        return rootView;
    }

    @Override public ViewGroup getHeaderLayout() {
        return headerLayout;
    }

    @Override public ViewGroup getDetailView() {
        return detailView;
    }

    /**
     * Called once the collapse finishes: fills the header summary and tells the base class this
     * step is done.
     */
    @Override public void detailHidden() {
        populateHeaderDetail();
        stepCompleted();
    }

    @Override public void detailShown() {
        // nop
    }

    @Override public void initialiseHeader(int stepNumber) {
        // The title format receives the step index, so step 2 puts 2 in the title; Locale.UK fixes
        // how the number is rendered.
        headerView.setText(String.format(Locale.UK, getString(R.string.checkout_delivery_details_title), stepNumber));
    }

    @Override public void showDetail() {
        headerLayout.setBackgroundResource(R.color.checkout_blue_light);
        setMobileNumberAutoComplete();
        if (addressFragment != null) {
            addressFragment.setAddressList(addressList);
            addressFragment.setMainAddress(addressFragment.getSelectedAddress());
        }
        analyticsHelper.trackState("android:buy:delivery");
        // A visible summary means the step was completed before, so the cached list is reused
        // without a fetch; otherwise the summary is hidden and the list is loaded. edit() hides
        // the summary first to force the loading branch.
        if (headerDetail.getVisibility() == View.VISIBLE) {
            headerLink.setVisibility(View.GONE);
            animationHelper.hideViewInline(headerLayout, headerDetail, null);
            configureAndShowDetailView(addressList);
        } else {
            hideAllDetailViewsAndStartAddressLoad();
        }
    }

    @Override
    public void hideDetail(boolean isListenerCalledOnAnimationEnd) {
        // Before the fragment is added, the request is only recorded in shouldHide and replayed
        // from onActivityCreated.
        if (isAdded()) {
            headerLink.setVisibility(View.VISIBLE);
            // isDataComplete checks the cached number, not the current field text, before the
            // summary is shown.
            if (isDataComplete()) {
                populateHeaderDetail();
                animationHelper.showViewInline((ViewGroup) headerDetail.getParent(), headerDetail, null);
            }
            super.hideDetail(isListenerCalledOnAnimationEnd);
        } else {
            shouldHide = true;
        }
    }


    @Override public void edit() {
        // Hiding the summary makes showDetail take the loading branch.
        headerDetail.setVisibility(View.GONE);
        showDetail();
    }

    @Override
    public void updateShoppingBasket(ShoppingBasket shoppingBasket) {
        // Uses the cached number, which is null if the last validation failed.
        shoppingBasket.setDeliveryAddress(addressFragment.getSelectedAddress());
        shoppingBasket.setMobileNumber(mobileNumber);
    }

    private void setMobileNumberAutoComplete() {
        // consumer comes from the base class; tapping a suggestion only hides the keyboard, since
        // the view itself fills in the chosen text.
        autoCompleteHelper.configureMobileNumberAutoCompletion(getActivity(), mobileNumberEditText, consumer);
        mobileNumberEditText.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                hideKeyboard(parent);
            }
        });
    }

    private void hideAllDetailViewsAndStartAddressLoad() {
        headerLink.setVisibility(View.GONE);
        headerDetail.setVisibility(View.GONE);
        headerProgressBar.setVisibility(View.VISIBLE);
        // Stays disabled until the load callback runs configureDetailView, which re-enables it
        // only with a selected address and non-empty number.
        proceedToPaymentButton.setEnabled(false);
        loadPostalAddresses();
    }

    private void loadPostalAddresses() {
        headerProgressBar.setVisibility(View.VISIBLE);
        // The listener is set before the request so the result reaches this fragment; on error the
        // panel still opens, with a null list handed to the address fragment.
        addressListManager.setListener(new PostalAddressDescriptorListManager.Listener() {
            @Override public void onAddressDescriptorListSuccess(PostalAddressDescriptorList postalAddressDescriptorList) {
                addressList = postalAddressDescriptorList.getAddresses();
                configureAndShowDetailView(addressList);
            }

            @Override public void onAddressDescriptorListError(String errorDescription) {
                configureAndShowDetailView(null);
            }
        });
        headerProgressBar.setVisibility(View.VISIBLE);
        addressListManager.getAddressList();
    }

    // ---- address stuff ----

    private void configureDetailView(ArrayList<PostalAddressDescriptor> addressList) {
        headerProgressBar.setVisibility(View.GONE);

        addressFragment.setAddressList(addressList);

        addDeliveryHelperText();

        // Without a selected address the button keeps its state; with one, the trimmed text is
        // cached, so a field of two spaces caches an empty string and leaves the button disabled.
        if (addressFragment.getSelectedAddress() != null) {
            addressFragment.configureAddressViews();

            mobileNumber = mobileNumberEditText.getText().toString().trim();
            proceedToPaymentButton.setEnabled(!TextUtils.isEmpty(mobileNumber));
        }
    }

    private void configureAndShowDetailView(ArrayList<PostalAddressDescriptor> addressList) {
        // Configures first so the base showDetail opens an already filled panel.
        configureDetailView(addressList);
        super.showDetail();
    }

    private void addDeliveryHelperText() {
        String merchantsForDelivery = model.getShoppingBasket().getMerchantNamesForDelivery();
        String format = getActivity().getString(R.string.delivery_helper_text_format);
        // The merchant names string is substituted into the helper text format under Locale.UK.
        String deliveryTerms = String.format(Locale.UK, format, merchantsForDelivery);
        deliveryTermsTextView.setText(deliveryTerms);
    }

    @OnClick(R.id.checkout_fragment_header_link)
    protected void onHeaderLinkClicked() {
        proceedToPaymentButton.setEnabled(false);
        showDetail();
        // The button is disabled before reopening; the listener is told which step's header link
        // was tapped.
        listener.onHeaderLinkClicked(this);
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    @Override public void onAddressSelected(boolean isSelected) {
        Logcat.i(TAG, "onAddressSelected: " + isSelected);
        mobileNumber = mobileNumberEditText.getText().toString().trim();
        // A cleared selection disables the button even with a number typed.
        proceedToPaymentButton.setEnabled(!TextUtils.isEmpty(mobileNumber) && isSelected);
    }

    // ---- validation ----

    private boolean validateFormData() {
        boolean isFormInvalid = false;

        // validatePhone returns null for an invalid number and its result replaces the cached
        // number, so a failed check leaves mobileNumber null.
        mobileNumber = validationHelper.validatePhone(mobileNumberEditText.getText().toString(), true);
        if (mobileNumber == null) {
            setErrorMessage(R.string.R_id_mobile_number_error, mobileNumberEditText);
            isFormInvalid = true;
        }
        // A missing address fails validation without any message; only the number field shows an
        // error.
        return !isFormInvalid && addressFragment.getSelectedAddress() != null;
    }

    private void setErrorMessage(int errorTextResId, EditText editText) {
        String errorText = this.getResources().getString(errorTextResId);
        editText.setError(errorText);
    }

    private boolean populateHeaderDetail() {
        String address = "";
        // With no selection the address part stays the empty string.
        if (addressFragment.getSelectedAddress() != null) {
            address = addressFragment.getSelectedAddress().toFormattedString();
        }
        // The trimmed text is shown here; the cached number is left as it is.
        String mobileNumber = mobileNumberEditText.getText().toString().trim();
        // Both parts empty hides the summary; otherwise the format takes address then number, so
        // an address with an empty field still gets a summary.
        if (TextUtils.isEmpty(address) && TextUtils.isEmpty(mobileNumber)) {
            headerDetail.setVisibility(View.GONE);
        } else {
            String text = String.format(Locale.UK, getString(R.string.delivery_header_detail_format),
                    address, mobileNumber);
            ((TextView) headerDetail).setText(text);
            animationHelper.showViewInline(headerLayout, headerDetail, null);
            headerLink.setVisibility(View.VISIBLE);
            headerLayout.setBackgroundResource(R.color.checkout_blue_light);
        }

        // True only when both the address and the number are present.
        return !TextUtils.isEmpty(address) && !TextUtils.isEmpty(mobileNumber);
    }

    @Override
    protected boolean isDataComplete() {
        // Text typed after the cached number was last refreshed is not considered here.
        return addressFragment.getSelectedAddress() != null && validationHelper.validatePhone(mobileNumber, true) != null;
    }

    /**
     * Reports only the text length after each edit; the other two callbacks do nothing.
     */
    public static class MobileNumberTextWatcher implements TextWatcher {

        private final MobileNumberTextListener listener;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            listener.onMobileNumberChanged(s.length());
        }

        private interface MobileNumberTextListener {
            void onMobileNumberChanged(int count);
        }

        public MobileNumberTextWatcher(MobileNumberTextListener listener) {
            this.listener = listener;
        }
    }
}
