/*
 * Gives a checkout AutoCompleteTextView at most one suggestion, taken from the consumer: either
 * the mobile number or the name. Both public methods build the list and pass it to setSuggestions,
 * which installs a new adapter each time. A later call therefore replaces earlier suggestions. A
 * null consumer or empty value leaves an empty list, so the field suggests nothing.
 */
package com.solvilix.bespoke.android.utility.helper;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import com.solvilix.bespoke.android.data.model.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Offers the signed-in consumer's own details as suggestions in checkout fields.
 */
public class AutoCompleteHelper {

    public void configureMobileNumberAutoCompletion(Activity activity, AutoCompleteTextView textView,
            Consumer consumer) {
        List<String> suggestions = new ArrayList<>();
        if (consumer != null && !TextUtils.isEmpty(consumer.getMobileNumber())) {
            suggestions.add(consumer.getMobileNumber());
        }
        setSuggestions(activity, textView, suggestions);
    }

    /**
     * Suggests the name as "first last"; a missing part is left out.
     */
    public void configureConsumerNameAutoCompletion(Activity activity, AutoCompleteTextView textView,
            Consumer consumer) {
        List<String> suggestions = new ArrayList<>();
        if (consumer != null) {
            String firstName = consumer.getFirstName();
            String lastName = consumer.getLastName();
            // With both parts set, getFullName is used; with only "Ann", the suggestion is "Ann".
            if (!TextUtils.isEmpty(firstName) && !TextUtils.isEmpty(lastName)) {
                suggestions.add(consumer.getFullName());
            } else if (!TextUtils.isEmpty(firstName)) {
                suggestions.add(firstName);
            } else if (!TextUtils.isEmpty(lastName)) {
                suggestions.add(lastName);
            }
        }
        setSuggestions(activity, textView, suggestions);
    }

    private void setSuggestions(Activity activity, AutoCompleteTextView textView, List<String> suggestions) {
        // The activity is the context used to inflate each suggestion row.
        ArrayAdapter<String> adapter =
                new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, suggestions);
        textView.setAdapter(adapter);
        // Suggestions show from the first character typed.
        textView.setThreshold(1);
    }
}
