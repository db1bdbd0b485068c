/*
 * Hosts AddressFragment for viewing or entering a postal address and returns the outcome to its
 * caller. onCreate reads the starting address, title, dialog flag and caller origin from the
 * intent and attaches the fragment. By default it then opens the address source dialog, whose
 * callbacks either fill the fragment or open a postcode lookup. Leaving through back or
 * onAddressEntered sets RESULT_OK with an address under ADDRESS_KEY, while onAddressEntryCancelled
 * sets RESULT_CANCELED with no data.
 */
package com.solvilix.bespoke.android.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.dagger.component.InjectionComponent;
import com.solvilix.bespoke.android.data.model.PostalAddress;
import com.solvilix.bespoke.android.ui.controller.DialogController;
import com.solvilix.bespoke.android.ui.dialog.AddressSourceDialog;
import com.solvilix.bespoke.android.ui.dialog.PostcodeLookupDialog;
import com.solvilix.bespoke.android.ui.fragment.AddressFragment;
import com.solvilix.bespoke.android.ui.fragment.ChooseCreditCardFragment;

import javax.inject.Inject;

public class AddressActivity extends BaseActivity implements PostcodeLookupDialog.PostcodeLookupFragmentListener,
        AddressSourceDialog.AddressSelectorListener, AddressFragment.AddressFragmentListener {

    public static final String ADDRESS_KEY = "address_key";
    public static final String TITLE_KEY = "title_key";
    public static final String POSTCODE_KEY = "postcode_key";
    public static final String SHOW_SELECTOR_DIALOG_KEY = "show_selector_dialog_key";

    private static final String ADDRESS_TAG = "accountAddress";
    private static final String ADDRESS_SELECTOR_TAG = "address_selector";

    @Inject
    DialogController dialogController;

    private AddressFragment addressFragment;
    private PostcodeLookupDialog postcodeDialog;

    private PostalAddress address;
    private String title;
    /**
     * Defaults to showing the source dialog; loadExtraParameters overrides it from
     * SHOW_SELECTOR_DIALOG_KEY, again defaulting to true when that extra is absent.
     */
    private boolean showDialog = true;
    private ChooseCreditCardFragment.RequestedFrom from;

    @Override
    public void inject(InjectionComponent injectionComponent) {
        injectionComponent.inject(this);
    }

    @Override
    int getBaseLayoutId() {
        return R.layout.base_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);

        // Must run before setupFragment, which passes title and address into the new fragment.
        loadExtraParameters();
        setupFragment();

        if (showDialog) {
            startAddressSelectorDialog();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        closeLookupDialog();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // No analytics state is recorded when the caller passed no from_key extra.
        if (from != null) {
            if (from == ChooseCreditCardFragment.RequestedFrom.CHECKOUT) {
                analyticsHelper.trackState(" android:buy:billing:add");
            } else {
                analyticsHelper.trackState(" android:profile:billing:add");
            }
        }
    }

    /**
     * Cancels any pending lookup and drops the reference, so after the first call, repeated calls
     * from onStop and the exit paths do nothing.
     */
    private synchronized void closeLookupDialog() {
        if (postcodeDialog != null) {
            postcodeDialog.cancelLookup();
            postcodeDialog = null;
        }
    }

    private void startAddressSelectorDialog() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(ADDRESS_SELECTOR_TAG);
        // A fragment already held under this tag, such as one the FragmentManager restored after
        // recreation, is kept instead of stacking a second dialog.
        if (fragment == null) {
            dialogController.showAddressSourceDialog(address, ADDRESS_SELECTOR_TAG);
        }
    }

    private void loadExtraParameters() {
        Intent intent = getIntent();
        address = intent.getParcelableExtra(ADDRESS_KEY);
        title = intent.getStringExtra(TITLE_KEY);
        showDialog = intent.getBooleanExtra(SHOW_SELECTOR_DIALOG_KEY, true);
        if (intent.getSerializableExtra("from_key") != null) {
            from = (ChooseCreditCardFragment.RequestedFrom) intent.getSerializableExtra("from_key");
        }
    }

    private void setupFragment() {
        FragmentManager fm = getSupportFragmentManager();
        addressFragment = (AddressFragment) fm.findFragmentById(R.id.content_frame);

        // On recreation the restored fragment is found in content_frame and kept, so no duplicate
        // is added.
        if (addressFragment == null) {
            addressFragment = AddressFragment.newInstance(title, address);
            fm.beginTransaction().add(R.id.content_frame, addressFragment, ADDRESS_TAG).commit();
        }
    }

    @Override
    public void onAddressFound(Dialog dialog, PostalAddress address) {
        addressFragment.updateAddress(address);
        dialog.dismiss();
    }

    @Override
    public void onManualAddressClicked(Dialog dialog) {
        dialog.dismiss();
    }

    @Override
    public void onLookupCancelled(Dialog dialog) {
        dialog.dismiss();
    }

    @Override
    public void onBackPressed() {
        closeLookupDialog();
        Intent intent = new Intent();
        // Returns the address the activity was started with, not one chosen in the fragment, still
        // as RESULT_OK.
        intent.putExtra(ADDRESS_KEY, address);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void findAddress(Dialog dialog, String postcode) {
        // The source dialog is closed before the postcode lookup dialog opens for the typed
        // postcode.
        dialog.dismiss();
        dialogController.showPostcodeLookupDialog(postcode);
    }

    @Override
    public void useCurrentAddress(Dialog dialog) {
        dialog.dismiss();
        // Fills the fragment with the address received through ADDRESS_KEY.
        addressFragment.updateAddress(address);
    }

    @Override
    public void onAddressEntered(PostalAddress address) {
        closeLookupDialog();
        Intent intent = new Intent();
        intent.putExtra(ADDRESS_KEY, address);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onAddressEntryCancelled(PostalAddress address) {
        closeLookupDialog();
        // Callers get no ADDRESS_KEY extra on this path.
        setResult(Activity.RESULT_CANCELED);
        finish();
    }
}
