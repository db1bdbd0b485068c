/*
 * An ArrayList of NameValuePair entries for form requests, along with string constants naming the
 * API's form fields. Bracketed names such as address[street] share a prefix, which groups related
 * fields. Values are added one by one, either as plain strings or as the current text of a
 * TextView, and insertion order and duplicates are kept.
 */
package com.solvilix.bespoke.android.data.network;

import android.widget.TextView;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class HttpParameters extends ArrayList<NameValuePair> {

	/**
	 * Set because ArrayList is Serializable.
	 */
	private static final long serialVersionUID = 1L;

	public static final String PASSWORD 						= "password";
	public static final String OLD_PASSWORD 					= "old_password";
	public static final String EMAIL 							= "email";
	public static final String TITLE 							= "title";
	public static final String FIRST_NAME 						= "first_name";
	public static final String LAST_NAME 						= "last_name";
	public static final String DATE_OF_BIRTH 					= "date_of_birth";
	public static final String STREET 							= "address[street]";
	public static final String TOWN 							= "address[town]";
	public static final String BUILDING_NAME 					= "address[building_name]";
	public static final String BUILDING_NUMBER 					= "address[building_number]";
	public static final String POSTCODE 						= "address[postcode]";
	public static final String MOBILE_NUMBER 					= "mobile_number";
	public static final String OFFER_EMAIL_FREQUENCY 			= "offer_email_frequency";	
	public static final String SAVING_AMOUNT_CENTS 				= "savings[amount_cents]";
	public static final String SAVINGS_VOUCHER_UUID 			= "savings[voucher_uuid]";
	public static final String SAVINGS_LAST_UPDATED_AT 			= "last_updated_at";
	public static final String FACEBOOK_ACCESS_TOKEN 			= "facebook_access_token";
	public static final String RESET_CODE 						= "reset_password_token";
	public static final String APID								= "android_apid";
	public static final String ENQUIRY_FIRST_NAME 				= "consumer_enquiry[first_name]";
	public static final String ENQUIRY_LAST_NAME 				= "consumer_enquiry[last_name]";
	public static final String ENQUIRY_PHONE 					= "consumer_enquiry[phone_number]";
	public static final String ENQUIRY_EMAIL 					= "consumer_enquiry[email]";
	public static final String ENQUIRY_TITLE 					= "consumer_enquiry[title]";
	public static final String ENQUIRY_REASON 					= "consumer_enquiry[reason_for_enquiry]";
	public static final String ENQUIRY_DETAILS 					= "consumer_enquiry[details_of_enquiry]";
	public static final String GENDER 							= "gender";

	public void addViewText(String parameter, TextView view) {
		// Reads the view's text at call time. Later edits to the view do not change the stored
		// pair, and a null view throws.
		String value = view.getText().toString();
		addString(parameter, value);
	}

	/**
	 * Appends a new pair. An existing pair with the same name is kept, so a name can appear more
	 * than once.
	 */
	public void addString(String parameter, String value) {
		super.add(new BasicNameValuePair(parameter, value));
	}

	/**
	 * An overload taking the narrower BasicNameValuePair type. The compiler picks it when the
	 * argument has that static type, and it appends the same way ArrayList.add does.
	 */
	public boolean add(BasicNameValuePair nameValuePair) {
		return super.add(nameValuePair);
	}

}
