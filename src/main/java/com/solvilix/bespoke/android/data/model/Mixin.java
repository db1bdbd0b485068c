/*
 * Names a mixin by its type string and maps the saved offer reminder type to localized name and
 * message strings. Any other type yields empty strings, and a null type makes the mixin blank.
 */
package com.solvilix.bespoke.android.data.model;

import android.content.Context;

import com.solvilix.bespoke.android.R;

public class Mixin extends SerializableModel {

    public static final String SAVED_OFFER_REMINDER_MIXIN = "saved_offer_reminder_mixin";

    private String type;

    public Mixin(String type) {
        this.type = type;
    }

    @Override
    public boolean isBlank() {
        return type == null;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName(Context context) {
        String result = "";
        // The match ignores case; type must be non-null here, so check isBlank first.
        if (type.equalsIgnoreCase(SAVED_OFFER_REMINDER_MIXIN)) {
            result = context.getString(R.string.mixin_name_saved_offer_reminder);
        }
        return result;
    }

    public String getMessage(Context context) {
        String result = "";
        if (type.equalsIgnoreCase(SAVED_OFFER_REMINDER_MIXIN)) {
            result = context.getString(R.string.mixin_message_saved_offer_reminder);
        }
        return result;
    }
}
