/*
 * Fills a registration form from a Facebook user JSON object. The constructor binds the widgets
 * through ButterKnife, so it must run before prefillFormWithFBInfo. That method copies first name,
 * last name and email as text, maps gender onto a spinner position and reformats the birthday.
 * Each key is read separately, and a missing key or unparsable date is only printed, so that
 * widget stays unchanged while the others still fill.
 */
package com.solvilix.bespoke.android.ui.controller;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solvilix.bespoke.android.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class FacebookUserInfoReceivedViewController {

    @Bind(R.id.first_name)
    protected EditText firstName;

    @Bind(R.id.surname)
    protected EditText surname;

    @Bind(R.id.registration_gender)
    protected Spinner gender;

    @Bind(R.id.dob)
    protected TextView dob;

    @Bind(R.id.email)
    AutoCompleteTextView email;

    public FacebookUserInfoReceivedViewController(View view) {
        ButterKnife.bind(this, view);
    }

    public void prefillFormWithFBInfo(JSONObject userGraph) {
        setFieldIfPresent(firstName, "first_name", userGraph);
        setFieldIfPresent(surname, "last_name", userGraph);
        setFieldIfPresent(email, "email", userGraph);
        setGenderIfPresent(userGraph);
        setBirthdayIfPresent(userGraph);
    }

    /**
     * getString throws JSONException when the key is absent; it is caught here, so the view keeps
     * whatever text it already had.
     */
    private void setFieldIfPresent(TextView view, String name, JSONObject graphObject) {
        try {
            view.setText(graphObject.getString(name));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the birthday as month/day/year and writes it as day/month/year, so "07/04/1990"
     * becomes "04/07/1990". Both formats use the fixed Locale.US rather than the device locale.
     */
    private void setBirthdayIfPresent(JSONObject graphObject) {
        String inputFormat = "MM/dd/yyyy";
        SimpleDateFormat sdfInput = new SimpleDateFormat(inputFormat, Locale.US);
        String outputFormat = "dd/MM/yyyy";
        SimpleDateFormat sdfOutput = new SimpleDateFormat(outputFormat, Locale.US);

        try {
            String birthday = graphObject.getString("birthday");
            Date birthDate = sdfInput.parse(birthday);
            dob.setText(sdfOutput.format(birthDate));
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Position 0 is chosen only for an exact, case-sensitive "male"; any other value, such as
     * "female" or "Male", selects position 1.
     */
    private void setGenderIfPresent(JSONObject graphObject) {
        try {
            if (graphObject.getString("gender").equals("male")) {
                gender.setSelection(0);
            }else {
                gender.setSelection(1);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
