/*
 * Dialog that looks up the addresses for one postcode on the server and lets the user pick one,
 * reporting the choice to the host activity. The host must implement
 * PostcodeLookupFragmentListener. Each onStart strips whitespace from the postcode and sends a
 * request through the injected NetworkRequestHelper with this dialog as listener, and each onStop
 * cancels it. On success the list gets one row per address; on failure it shows the error text and
 * a single manual-address row. The manualAddressShowing flag tells onItemClick which of the two
 * lists a tapped row belongs to.
 */
package com.solvilix.bespoke.android.ui.dialog;

import android.app.Activity;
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
import com.solvilix.bespoke.android.data.model.ErrorObject;
import com.solvilix.bespoke.android.data.model.PostalAddress;
import com.solvilix.bespoke.android.data.model.PostalAddressList;
import com.solvilix.bespoke.android.data.network.BaseNetworkRequestHelper;
import com.solvilix.bespoke.android.data.network.NetworkRequestHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import javax.inject.Inject;

public class PostcodeLookupDialog extends BaseDialogFragment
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
    private PostcodeLookupFragmentListener fragmentListener;
    private ArrayList<String> addressListData;
    /**
     * True only while the list holds the single manual-address row. It is reset to false whenever
     * a new lookup is sent.
     */
    private boolean manualAddressShowing = false;

    @Override
    public void inject(InjectionComponent injectionComponent) {
        injectionComponent.inject(this);
    }

    public static PostcodeLookupDialog newInstance(String postcode)
    {
        PostcodeLookupDialog dialogFragment = new PostcodeLookupDialog();
        Bundle args = new Bundle();
        args.putString(POSTCODE_KEY, postcode);
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        try
        {
            fragmentListener = (PostcodeLookupFragmentListener) activity;
        }
        catch (ClassCastException ex)
        {
            String fragmentListenerName = PostcodeLookupFragmentListener.class.getSimpleName();
            // Rethrown with the activity and the required interface named in the message, so a
            // host that lacks the interface fails at attach time rather than at the first click.
            throw new ClassCastException(activity.toString() + " must implement " + fragmentListenerName);
        }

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
        dialog.setContentView(R.layout.dialog_postcode_lookup);
        dialog.setTitle(R.string.choose_your_address);
        // The views are found inside the dialog's own content under the postcode_lookup id. They
        // are bound here so that the search started in onStart can use them.
        View root = dialog.findViewById(R.id.postcode_lookup);
        ButterKnife.bind(this, root);
        dialog.show();

        return dialog;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Because the request is cancelled on stop and started again in onStart, a dialog that
        // goes to the background and comes back sends a fresh request.
        cancelLookup();
    }

    @Override
    public void onStart() {
        super.onStart();
        startPostcodeSearch();
    }

    /**
     * startPostcodeSearch, onSuccessfulRequest and cancelLookup are all synchronized on this
     * dialog, so none of them runs while another is in progress.
     */
    private synchronized void startPostcodeSearch() {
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
        manualAddressShowing = false;
        // The listener is set before each request so that its result comes back to this dialog.
        networkRequestHelper.setListener(this);
        // For 'AB12CD' this builds '/mobile-api/v3/post_codes/AB12CD.json'.
        String url = String.format(Locale.UK, "/mobile-api/v3/post_codes/%s.json", postcodeText);
        networkRequestHelper.getRequest(url, (HashMap) null, PostalAddressList.class, parser);
    }

    @Override
    public synchronized void onSuccessfulRequest(PostalAddressList response) {
        // A result is ignored once the fragment is no longer added. The response is kept so
        // onItemClick can map a row position back to its PostalAddress.
        if (isAdded()) {
            progressBar.setVisibility(View.GONE);
            responseData = response;
            if (loadAddressListData(response)) {
                setListAdapterForListView();
            }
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
        // Rows are built in response order from each address's toString, so row i is
        // getAddresses().get(i). An empty response gives a visible list with no rows.
        addressListData = new ArrayList<>(postalAddresses.size());

        for (PostalAddress address : postalAddresses) {
            addressListData.add(address.toString());
        }

        return true;
    }

    public synchronized void cancelLookup() {
        networkRequestHelper.cancelRequest();
    }

    @Override
    public void onFailedRequest(ErrorObject errorObject) {
        progressBar.setVisibility(View.GONE);
        showErrorMessage(errorObject.getMessage());
        // After the error text, the list is replaced by the manual-address row, so the user still
        // has something to tap.
        addManualAddressOption();
    }

    public void showErrorMessage(String message)
    {
        errorMessage.setText(message);
        errorMessage.setVisibility(View.VISIBLE);
    }

    private void addManualAddressOption()
    {
        // The single row shows the manual_address string. The same item click listener is reused,
        // and manualAddressShowing switches what a tap means.
        ArrayList<String> data = new ArrayList<>(1);
        data.add(getString(R.string.manual_address));

        ArrayAdapter adapter = new ArrayAdapter(getActivity(), R.layout.list_postcode_address_item,
                R.id.tv_address, data);
        addressList.setOnItemClickListener(this);
        addressList.setAdapter(adapter);
        addressList.setVisibility(View.VISIBLE);
        manualAddressShowing = true;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // In manual mode the only row means entering the address by hand, so position is not used.
        // Otherwise position indexes the stored response.
        if (manualAddressShowing)
        {
            fragmentListener.onManualAddressClicked(dialog);
        }
        else
        {
            PostalAddress address = responseData.getAddresses().get(position);
            // The dialog is passed on but not dismissed here; closing it is left to the listener.
            fragmentListener.onAddressFound(dialog, address);
        }
    }

    public interface PostcodeLookupFragmentListener
    {
        // These methods are the different events need to pass to the activity
        void onAddressFound(Dialog dialog, PostalAddress address);
        void onManualAddressClicked(Dialog dialog);
        void onLookupCancelled(Dialog dialog);
    }
}
