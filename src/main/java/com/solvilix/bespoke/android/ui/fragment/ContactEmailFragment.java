/*
 * A contact form screen that sends a consumer enquiry to the server. In onStart it fills the title
 * and reason spinners from string arrays, prefills name, email and phone from the injected
 * Consumer when logged in, wires focus hops and the details send action, and registers itself as
 * the network listener. Submitting from the menu or the keyboard calls validateAndSendEnquiry.
 * There, theFormIsValid reads every field, caches the cleaned values and collects error messages;
 * if no message was collected the cached values are posted, otherwise a single alert lists every
 * error. A successful response shows a toast and pops the back stack, and a failed one shows a
 * dialog.
 */
package com.solvilix.bespoke.android.ui.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.analytics.AnalyticsHelper;
import com.solvilix.bespoke.android.dagger.component.InjectionComponent;
import com.solvilix.bespoke.android.data.model.Consumer;
import com.solvilix.bespoke.android.data.model.ErrorObject;
import com.solvilix.bespoke.android.data.network.BaseNetworkRequestHelper;
import com.solvilix.bespoke.android.data.network.NetworkRequestHelper;
import com.solvilix.bespoke.android.ui.controller.DialogController;
import com.solvilix.bespoke.android.ui.dialog.BespokeAlertDialog;
import com.solvilix.bespoke.android.ui.listener.LoadingListener;
import com.solvilix.bespoke.android.utility.helper.ValidationHelper;

import java.util.HashMap;

import javax.inject.Inject;

import org.json.JSONObject;

public class ContactEmailFragment extends BaseFragment implements BaseNetworkRequestHelper.NetworkRequestListener<JSONObject, ErrorObject>, TextView.OnEditorActionListener {

    /**
     * Passed as the maximum length for first name and surname; their minimum is 0.
     */
    private static final int MAX_FIELD_LENGTH = 40;
    /**
     * Passed with MAX_DETAILS_LENGTH as the length range for the enquiry details.
     */
    private static final int MIN_DETAILS_LENGTH = 12;
    private static final int MAX_DETAILS_LENGTH = 1000;

    @Bind(R.id.lbl_and_ce_title_spinner)
    protected Spinner title;
    @Bind(R.id.lbl_and_ce_first_name)
    protected EditText firstName;
    @Bind(R.id.lbl_and_ce_surname)
    protected EditText surname;
    @Bind(R.id.lbl_and_ce_email)
    protected EditText email;
    @Bind(R.id.lbl_and_ce_phone)
    protected EditText phone;
    @Bind(R.id.lbl_and_ce_reason_spinner)
    protected Spinner reason;
    @Bind(R.id.lbl_and_ce_details)
    protected EditText details;

    @Inject
    protected AnalyticsHelper analyticsHelper;
    @Inject
    protected Consumer consumer;
    @Inject
    protected ValidationHelper validationHelper;
    @Inject
    protected LoadingListener loadingListener;
    @Inject
    protected NetworkRequestHelper networkRequestHelper;

    @Inject
    protected DialogController dialogController;

    /**
     * Replaced on every validation run; a zero length afterwards is the only test for a valid
     * form.
     */
    private StringBuilder alertMessageBuilder;
    /**
     * These cached values are filled by theFormIsValid and read by sendTheEnquiry; a field that
     * failed validation holds null, so they are only posted after a passing run.
     */
    private String emailText;
    private String phoneText;
    private String detailsText;
    private String reasonText;
    private String lastNameText;
    private String titleText;
    private String firstNameText;

    /**
     * Kept so the submit handler can hide the keyboard from this view.
     */
    private View rootView;

    @Override
    public void inject(InjectionComponent injectionComponent) {
        injectionComponent.inject(this);
    }

    public static ContactEmailFragment newInstance() {
        return new ContactEmailFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_contact_email, container, false);
        // Must run before onStart, which reads every bound widget.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Adapters go in before populateForm, because setSpinnerValue selects an index within the
        // adapter's items; the selection listeners are added only after prefilling.
        setSpinnerAdapters();
        setEditorActionListener();
        populateForm();
        setSpinnerNextFields();
        // Makes the host call onCreateOptionsMenu, which adds the submit action.
        setHasOptionsMenu(true);
        // Registered on every start because onStop clears it.
        networkRequestHelper.setListener(this);
    }

    private void setSpinnerAdapters() {
        ArrayAdapter<String> spinnerTextAdapter =  new ArrayAdapter<>(getActivity(), R.layout.widget_spinner_text_view, getResources().getStringArray(R.array.title_array));
        title.setAdapter(spinnerTextAdapter);
        // Spinner positions in reason_array are later mapped by index into
        // reason_http_parameter_array, so the two arrays must line up item for item.
        ArrayAdapter<String> reasonSpinnerTextAdapter =  new ArrayAdapter<>(getActivity(), R.layout.widget_spinner_text_view, getResources().getStringArray(R.array.reason_array));
        reason.setAdapter(reasonSpinnerTextAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The loading view is set to BLOCKING each time the screen resumes.
        loadingListener.configureLoadingView(LoadingListener.Type.BLOCKING);
    }

    @Override
    public void onStop() {
        // Detached before super.onStop, so this fragment is no longer the listener for requests
        // that finish after it stops.
        networkRequestHelper.setListener(null);
        super.onStop();
    }

    private void setSpinnerNextFields() {
        // The first selection event comes from the initial layout, not from the user
        title.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            private boolean firstTime = true;
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (firstTime) {
                    firstTime = false;
                } else {
                    // Later selections move focus to the next input, so the user can keep typing
                    // without touching it.
                    firstName.requestFocus();
                }
            }
            @Override public void onNothingSelected(AdapterView<?> parent) {}
        });
        reason.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            private boolean firstTime = true;
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (firstTime) {
                    firstTime = false;
                } else {
                    details.requestFocus();
                }
            }
            @Override public void onNothingSelected(AdapterView<?> parent) {}
        });
    }

    private void setEditorActionListener() {
        // Only details, the last input, gets the listener, so its send action submits the form.
        details.setOnEditorActionListener(this);
    }

    private void populateForm() {
        // When not logged in, every field keeps its layout default.
        if (consumer.isLoggedIn()) {
            setSpinnerValue(title, consumer.getTitle(), R.array.title_array);
            firstName.setText(consumer.getFirstName());
            surname.setText(consumer.getLastName());
            email.setText(consumer.getEmail());
            String mobileNumber = consumer.getMobileNumber();
            // A null mobile number leaves the phone field as it was rather than writing into it.
            if (mobileNumber != null) {
                phone.setText(mobileNumber);
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clears items already in the menu before adding contact_us, so only this screen's actions
        // show.
        menu.clear();
        inflater.inflate(R.menu.contact_us, menu);
        final MenuItem item = menu.findItem(R.id.action_submit);
        // Clicks on a custom action view do not reach onOptionsItemSelected by themselves, so this
        // listener forwards them as if the item had been chosen.
        if (item.getActionView() != null) {
            item.getActionView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onOptionsItemSelected(item);
                }
            });
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        switch (item.getItemId()) {
            case R.id.action_submit:
                // The keyboard is hidden before validation, so the error alert or the result is
                // not hidden behind it.
                hideKeyboard(rootView);
                validateAndSendEnquiry();
                break;
            default:
                // Returns false for other ids so the host can handle them.
                handled = false;
                break;
        }

        return handled;
    }

    private void validateAndSendEnquiry() {
        if (theFormIsValid()) {
            sendTheEnquiry();
        } else {
            displayFormErrors();
        }
    }

    private boolean theFormIsValid() {
        boolean valid;
        String[] reason_http_values = getResources().getStringArray(R.array.reason_http_parameter_array);
        // A new builder each run, so errors from an earlier submit do not carry over.
        alertMessageBuilder = new StringBuilder("");
        // The title is taken as the displayed text and is not validated.
        this.titleText = this.title.getSelectedItem().toString();
        this.firstNameText = validateText(this.firstName, R.string.first_name_validate_short, R.string.first_name_validate, 0, MAX_FIELD_LENGTH);
        this.lastNameText = validateText(this.surname, R.string.surname_validate_short, R.string.surname_validate, 0, MAX_FIELD_LENGTH);
        this.emailText = validateRegex(this.email, "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$", R.string.email_validate_short, R.string.email_validate);
        this.phoneText = validatePhone(this.phone, R.string.phone_validate_short, R.string.phone_validate);
        // The reason's position selects its request value from the parallel array.
        this.reasonText = reason_http_values[this.reason.getSelectedItemPosition()];
        // Every validator runs even after one fails, so each bad field gets its inline error in a
        // single pass.
        this.detailsText = validateText(this.details, R.string.details_validate_short, R.string.details_validate, MIN_DETAILS_LENGTH, MAX_DETAILS_LENGTH);
        valid = (alertMessageBuilder.length() == 0);
        return valid;
    }

    private void sendTheEnquiry() {
        // Sized for the seven keys below; the bracketed names nest each value under
        // consumer_enquiry in the posted form.
        HashMap<String, String> params = new HashMap<>(7);
        params.put("consumer_enquiry[title]", titleText);
        params.put("consumer_enquiry[first_name]", firstNameText);
        params.put("consumer_enquiry[last_name]", lastNameText);
        params.put("consumer_enquiry[email]", emailText);
        params.put("consumer_enquiry[phone_number]", phoneText);
        params.put("consumer_enquiry[reason_for_enquiry]", reasonText);
        params.put("consumer_enquiry[details_of_enquiry]", detailsText);
        // The response comes back through onSuccessfulRequest or onFailedRequest.
        networkRequestHelper.postJSONObjectRequest("/mobile-api/v3/consumer_enquiries.json", params);
    }

    private void displayFormErrors() {
        // Shows every message collected by this run's validators in one alert.
        dialogController.showAlertDialog(getString(R.string.form_error_title), alertMessageBuilder.toString());
    }

    /**
     * A null result from ValidationHelper means failure: the field shows the short message inline
     * and the long message goes to the alert text.
     */
    private String validateText(TextView editText, int shortMessageId, int messageId, int minLength, int maxLength) {
        String txt = validationHelper.validateText(editText.getText().toString(), minLength, maxLength, true);
        if (txt == null) {
            editText.setError(getResources().getString(shortMessageId));
            appendToAlertMessage(messageId);
        }
        return txt;
    }

    private String validateRegex(EditText editText, String regex, int shortMessageId, int messageId) {
        String txt = validationHelper.validateRegex(editText.getText().toString().trim(), regex);
        if (txt == null) {
            editText.setError(getResources().getString(shortMessageId));
            appendToAlertMessage(messageId);
        }
        return txt;
    }

    private String validatePhone(EditText editText, int shortMessageId, int messageId) {
        String txt = validationHelper.validatePhone(editText.getText().toString(), false);
        if (txt == null) {
            editText.setError(getString(shortMessageId));
            appendToAlertMessage(messageId);
        }
        return txt;
    }

    private void setSpinnerValue(Spinner spinner, String currentValue, int arrayId) {
        // Scans from the last entry to the first and selects every case-insensitive match, so with
        // duplicates the lowest index ends up selected; a null currentValue matches nothing and
        // leaves the selection unchanged.
        CharSequence[] values = getResources().getTextArray(arrayId);
        for (int i = values.length - 1; i >= 0; i--) {
            if (values[i].toString().equalsIgnoreCase(currentValue)) {
                spinner.setSelection(i);
            }
        }
    }

    private void appendToAlertMessage(int resourceId) {
        // Each message is followed by a blank line, so errors A and B build "A\n\nB\n\n".
        alertMessageBuilder.append(getResources().getString(resourceId));
        alertMessageBuilder.append("\n\n");
    }

    @Override
    public void onSuccessfulRequest(JSONObject response) {
        Toast.makeText(getActivity(), getString(R.string.enquiry_sent_confirmation), Toast.LENGTH_LONG).show();
        // Returns to the previous screen once the confirmation is shown.
        getFragmentManager().popBackStack();
    }

    @Override
    public void onFailedRequest(ErrorObject errorObject) {
        BespokeAlertDialog dialog = BespokeAlertDialog.newInstance(
                getString(R.string.sorry),
                getString(R.string.unexpected_response));
        // Shown through the child fragment manager with no tag.
        dialog.show(getChildFragmentManager(), null);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The send action id is read from an integer resource and not from a framework constant.
        int SEND_ACTION = getResources().getInteger(R.integer.send_editor_action);
        if (actionId == SEND_ACTION) validateAndSendEnquiry();
        // Returning false leaves the event unconsumed, so the default editor handling still runs.
        return false;
    }
}
