/*
 * Postcode lookup that sends its single request when the dialog is created and reports the picked
 * address to a Listener set by the caller instead of to the activity. The postcode from the
 * arguments loses its whitespace and goes into a request through the injected
 * NetworkRequestHelper. On success the list gets one row per address and the response is kept for
 * the click handler; on failure only the error text appears. Tapping a row passes its
 * PostalAddress and the dialog to the listener, then dismisses the dialog.
 */
package com.solvilix.bespoke.android.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.dagger.component.InjectionComponent;
import com.solvilix.bespoke.android.data.model.Consumer;
import com.solvilix.bespoke.android.data.model.ErrorObject;
import com.solvilix.bespoke.android.data.model.PostalAddress;
import com.solvilix.bespoke.android.data.model.PostalAddressList;
import com.solvilix.bespoke.android.data.network.BaseNetworkRequestHelper;
import com.solvilix.bespoke.android.data.network.NetworkRequestHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import javax.inject.Inject;

public class PostcodeLookupDialogV2 extends BaseDialogFragment
        implements BaseNetworkRequestHelper.NetworkRequestListener<PostalAddressList, ErrorObject>,
        AdapterView.OnItemClickListener {
    public static final String POSTCODE_KEY = "postcode_key";

    @Inject protected NetworkRequestHelper networkRequestHelper;
    @Inject protected PostalAddressList.Parser parser;

    @Bind(R.id.address_list) ListView addressList;
    @Bind(R.id.error_message) TextView errorMessage;
    @Bind(R.id.progress_bar) ProgressBar progressBar;

    private PostalAddressList responseData;
    private Dialog dialog;
    private String postcode;
    private Listener listener;
    private ArrayList<String> addressListData;
    private PostalAddress address;
    private Consumer consumer;

    @Override
    public void inject(InjectionComponent injectionComponent) {
        injectionComponent.inject(this);
    }

    public static PostcodeLookupDialogV2 newInstance(String postcode)
    {
        PostcodeLookupDialogV2 dialogFragment = new PostcodeLookupDialogV2();
        Bundle args = new Bundle();
        args.putString(POSTCODE_KEY, postcode);
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        postcode = getArguments().getString(POSTCODE_KEY);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = new Dialog(getActivity());

        View root = dialog.getLayoutInflater().inflate(R.layout.dialog_postcode_lookup, null, false);
        ButterKnife.bind(this, root);
        dialog.setContentView(root);
        dialog.setTitle(R.string.choose_your_address);
        dialog.show();

        // The search starts here, after binding, so a request goes out each time the dialog is
        // created rather than on each start.
        startPostcodeSearch();
        return dialog;
    }

    private void startPostcodeSearch() {
        // First hide any UI elements.
        addressList.setVisibility(View.GONE);
        errorMessage.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);

        // All whitespace is removed, so 'AB1 2CD' becomes 'AB12CD'. The postcode from the
        // arguments must not be null here.
        String cleanPostcode = postcode.replaceAll("\\s", "");
        loadAddressesFromServer(cleanPostcode);
    }

    private void loadAddressesFromServer(String postcodeText) {
        networkRequestHelper.setListener(this);
        // For that example this builds '/mobile-api/v3/post_codes/AB12CD.json'. The listener is
        // registered first so the result returns to this dialog.
        String url = String.format(Locale.UK, "/mobile-api/v3/post_codes/%s.json", postcodeText);
        networkRequestHelper.getRequest(url, (HashMap) null, PostalAddressList.class, parser);
    }

    @Override
    public void onSuccessfulRequest(PostalAddressList response) {
        // The response can arrive after the dialog has been dismissed; no list is built then.
        progressBar.setVisibility(View.GONE);

        responseData = response;
        if (isAdded() && loadAddressListData(response)) {
            setListAdapterForListView();
        }
    }

    private void setListAdapterForListView()
    {
        ArrayAdapter adapter = new ArrayAdapter(getActivity(), R.layout.list_postcode_address_item,
                R.id.tv_address, addressListData);
        addressList.setOnItemClickListener(this);
        addressList.setAdapter(adapter);
        addressList.setVisibility(View.VISIBLE);
    }

    private boolean loadAddressListData(PostalAddressList response) {
        ArrayList<PostalAddress> postalAddresses = response.getAddresses();
        // Rows follow response order, so list position i is getAddresses().get(i). onItemClick
        // relies on this.
        addressListData = new ArrayList<>(postalAddresses.size());

        for (PostalAddress address : postalAddresses) {
            addressListData.add(address.toString());
        }

        return true;
    }

    @Override
    public void onFailedRequest(ErrorObject errorObject) {
        // On failure the list stays hidden, so there is no row to pick and only the error text is
        // shown.
        progressBar.setVisibility(View.GONE);
        showErrorMessage(errorObject.getMessage());
    }

    public void showErrorMessage(String message)
    {
        errorMessage.setText(message);
        errorMessage.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // Position indexes the stored response directly, because every row was built from it.
        PostalAddress address = responseData.getAddresses().get(position);
        listener.onAddressFound(dialog, address);
        // The listener runs while the dialog is still showing, and the dialog is dismissed
        // afterwards. setListener must have been called before any row is tapped.
        dialog.dismiss();
    }

    /**
     * The listener is only a field, so it is not kept when the fragment is re-created.
     */
    public void setListener(Listener listener)
    {
        this.listener = listener;
    }

    public interface Listener
    {
        void onAddressFound(Dialog dialog, PostalAddress address);
    }
}
