/*
 * Turns a failed Volley request into an ErrorObject holding a user-facing message, the raw body
 * and the server's errors. Parser.parse takes messages from resources when there is no response or
 * on a 404. Otherwise it reads the body as a JSON object, maps it with Gson and keeps its "errors"
 * object in jsonErrors. It then picks a message from the typed Errors lists in a fixed order,
 * falling back to scanning jsonErrors. hasError, sessionInvalid and reauthorizationRequired search
 * only jsonErrors, so they return false unless parse stored an "errors" object there.
 */
package com.solvilix.bespoke.android.data.model;

import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.VolleyError;
import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.utility.Logcat;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.util.ArrayList;
import java.util.Iterator;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class ErrorObject {

	public static final String LOGIN_FB_NEEDS_VERIFICATION = "bespoke_account_not_verified_for_fb_link";
	public static final String LOGIN_FB_ACCOUNT_NOT_FOUND = "bespoke_account_not_found_from_facebook";

	private static final String REAUTHORIZATION_REQUIRED = "reauthorization_required";
	private static final String AUTHENTICATION_KEY = "authentication";

	public static final int TYPE_OTHER = 0;
	public static final int TYPE_CONTENT_CHANGE = 1;
	public static final int TYPE_QUANTITY = 2;

	private String message;
	@SerializedName("failure_reason")
	private ArrayList failureReason;
	/**
	 * Transient so Gson skips it; Parser sets it separately from the body's "errors" object.
	 */
	protected transient JSONObject jsonErrors;
	private transient String json;
	private transient VolleyError volleyError;
	private int errorType = TYPE_OTHER;
	private Errors errors;
	private ArrayList quantity;

	public String getJson() {
		return json;
	}

	public void setJson(String json) {
		this.json = json;
	}

	public VolleyError getVolleyError() {
		return volleyError;
	}

	public void setVolleyError(VolleyError volleyError) {
		this.volleyError = volleyError;
	}

	public ArrayList getFailureReason() {
		// A missing list yields a new empty list, so callers of this getter never get null.
		return this.failureReason != null ? this.failureReason : new ArrayList();
	}

	public void setFailureReason(ArrayList reason) {
		this.failureReason = reason;
	}

	public Errors getErrors() {
		return this.errors;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	/**
	 * @return true if the volley error is an authentication failure.
	 */
	public boolean isAuthenticationFailure() {
		// instanceof is false for a null error, so an object with no attached Volley error is
		// never an authentication failure.
		return volleyError instanceof AuthFailureError == true;
	}

	private static final String INVALID_SESSION = "invalid_mobile_token";

	public boolean sessionInvalid() {
		return hasError(AUTHENTICATION_KEY, INVALID_SESSION);
	}

	public boolean reauthorizationRequired() {
		return hasError(AUTHENTICATION_KEY, REAUTHORIZATION_REQUIRED);
	}

	public JSONObject getJsonErrors() {
		return jsonErrors;
	}

	public int getErrorType() {
		return errorType;
	}

	public void setErrorType(int type) {
		errorType = type;

		// now that we know the error type, set the proper error message
		if (quantity != null) {
			setMessage(quantity.get(0).toString());
		}

	}

	public ArrayList getQuantity() {
		return quantity;
	}

	/**
	 * True only if jsonErrors maps category to an array holding exactly this string. For example,
	 * {"authentication":["invalid_mobile_token"]} makes sessionInvalid true. A missing key, or a
	 * value that is not an array, gives false.
	 */
	public boolean hasError(String category, String error) {
		if (jsonErrors != null && jsonErrors.has(category)) {
			try {
				JSONArray array = jsonErrors.getJSONArray(category);
				for (int i = 0; i < array.length(); i++) {
					String item = (String) array.get(i);
					if (item.equals(error)) {
						return true;
					}
				}
			} catch (JSONException e) {
			}
		}
		return false;
	}

	//
	// Inner classes
	//

	public class Errors {
		@SerializedName("authentication")
		private ArrayList authentication;

		@SerializedName("credentials")
		private ArrayList credentials;

		@SerializedName("facebook_access_token")
		private ArrayList facebookAccessToken;

		@SerializedName("email")
		private ArrayList email;

		@SerializedName("current_password")
		private ArrayList currentPassword;
	}

	/* Custom JSON parser for the class */
	public static class Parser {

		private static final String TAG = "ErrorObject Parser";
		private Resources resources;

		/**
		 * Resources arrive through injection; the branches that check resources for null fall back
		 * to other messages instead of reading strings.
		 */
		@Inject
		public Parser(Resources resources) {
			this.resources = resources;
		}

		public ErrorObject parse(VolleyError volleyError) {
			ErrorObject errorObject = new ErrorObject();

			// With no error or no network response there is no body to read, so a generic
			// communication message is used.
			if ((volleyError == null || volleyError.networkResponse == null) && resources !=null) {

				errorObject.setMessage(resources.getString(R.string.communication_error));

			} else {
				// A 404 gets a fixed not-found message and its body is never read.
				if (volleyError.getResponseStatusCode() == 404
						&& resources != null) {
					errorObject.setMessage(resources.getString(R.string.not_found_message));
				} else {

					try {
						// The body bytes are decoded with the platform default charset.
						String jsonData = new String(volleyError.networkResponse.data);

						// Null when the body is empty or is not a JSON object.
						JSONObject response = parseJSONObjectFromJsonData(jsonData);
						if (response != null) {
							try {
								Gson gsonParser = new Gson();
								// Replaces the object made at the start, so every later setter
								// applies to the Gson result.
								errorObject = GsonInstrumentation.fromJson(gsonParser, jsonData, ErrorObject.class);
							} catch (Exception e) {
								// If Gson cannot map the body, only a plain "errors" array is
								// read, and the early return leaves the Volley error unattached.
								errorObject = findErrorsInBadAPIAnyway(response);
								return errorObject;
							}
							try {
								// When "errors" is missing or not an object, jsonErrors stays null
								// and the failure is only logged.
								errorObject.jsonErrors = (JSONObject) response.get("errors");
							} catch (JSONException e) {
								if (!TextUtils.isEmpty(e.getMessage())) {
									Logcat.d(TAG, "Unexpected JSON error: " + e.toString());
								}
							} catch (ClassCastException e) {
								if (!TextUtils.isEmpty(e.getMessage())) {
									Logcat.d(TAG, "Unexpected class cast error: " + e.toString());
								}
							}
							errorObject.setJson(jsonData);
							// Runs after jsonErrors is set because the fallback scan reads it from
							// the object.
							String errorMessage = findErrorsInTheResponse(errorObject);
							errorObject.setMessage(errorMessage);

						} else {
							// Reached with a null response, so the helper yields the
							// unexpected-response message; this early return also skips attaching
							// the Volley error.
							errorObject = findErrorsInBadAPIAnyway(response);
							return errorObject;
						}
					} catch (Exception e) {
						// Any other failure while reading the body keeps whatever object exists at
						// that point and gives it the no-error-found message.
						errorObject.setMessage(resources.getString(R.string.error_no_error_found));
					}
				}
			}
			// Only paths that reach here attach the Volley error, which isAuthenticationFailure
			// depends on.
			errorObject.setVolleyError(volleyError);

			return errorObject;
		}

		/**
		 * Handles bodies whose "errors" is an array of strings by joining each entry followed by a
		 * space, e.g. ["Bad","input"] gives "Bad input ". With no "errors" key, or an empty array,
		 * the message stays null.
		 */
		private ErrorObject findErrorsInBadAPIAnyway(JSONObject response) throws JSONException {
			ErrorObject errorObject = new ErrorObject();
			String errorMessage = null;

			if (response == null && resources != null) {
				errorMessage = resources.getString(R.string.unexpected_response);
			} else {
				if (response.has("errors")) {
					JSONArray array = response.getJSONArray("errors");
					if (array != null && array.length() != 0) {
						StringBuilder builder = new StringBuilder("");
						for (int i = 0; i < array.length(); i++) {
							builder.append(array.getString(i) + " ");
						}
						errorMessage = builder.toString();
					}

				}
			}
			errorObject.setMessage(errorMessage);

			return errorObject;
		}

		private JSONObject parseJSONObjectFromJsonData(String jsonData) {

			JSONObject responseObject = null;
			// An empty body is not parsed and gives null.
			if (!TextUtils.isEmpty(jsonData)) {
				try {
					JSONTokener parser = new JSONTokener(jsonData);
					// A body that is a JSON array or a bare value fails this cast; the generic
					// catch logs it and null is returned.
					responseObject = (JSONObject) parser.nextValue();
				} catch (JSONException e) {
					if (!TextUtils.isEmpty(e.getMessage())) {
						android.util.Log.e(TAG, "Unexpected JSON error: " + e.toString());
					}
				} catch (Exception e) {
					if (!TextUtils.isEmpty(e.getMessage())) {
						Logcat.d(TAG, "Unexpected response received: " + e.toString());
					}
				}
			}
			return responseObject;
		}

		/**
		 * Checks the typed lists in a fixed order: authentication, credentials,
		 * facebookAccessToken, email, then currentPassword. The first non-null list wins.
		 * Authentication always gives the generic unexpected-response text whatever the list
		 * holds. Any other matched list becomes failureReason. With no Errors at all, the message
		 * is "".
		 */
		private String findErrorsInTheResponse(ErrorObject errorObject) throws JSONException {
			String errorMessage = "";
			Errors errors = errorObject.getErrors();
			if (errors != null) {

				if (errors.authentication != null) {
					errorMessage = resources.getString(R.string.unexpected_response);
					errorObject.setFailureReason(errors.authentication);
				} else if (errors.credentials != null) {
					errorMessage = getErrorMessageFromArray(errors.credentials);
					errorObject.setFailureReason(errors.credentials);
				} else if (errors.facebookAccessToken != null) {
					errorObject.setFailureReason(errors.facebookAccessToken);
					// The verification case shows the readable entries. The not-found and
					// already-linked cases return an empty message, leaving the code only in
					// failureReason.
					if (errors.facebookAccessToken.contains(LOGIN_FB_NEEDS_VERIFICATION)) {
						errorMessage = getErrorMessageFromArray(errors.facebookAccessToken);
					} else if (errors.facebookAccessToken.contains(LOGIN_FB_ACCOUNT_NOT_FOUND)
							|| errors.facebookAccessToken.contains("fb_account_already_linked")) {
						errorMessage = "";
					} else {
						errorMessage = lastDitchEffortToFindErrors(errorObject);
					}
				} else if (errors.email != null) {
					// Each readable entry gets a prefix, e.g. ["is already taken"] becomes "Email
					// is already taken ".
					errorMessage = getErrorMessageWithContextFromArray("Email", errors.email);
					errorObject.setFailureReason(errors.email);

				} else if (errors.currentPassword != null) {
					errorMessage = getErrorMessageWithContextFromArray("Old password",
							errors.currentPassword);
					errorObject.setFailureReason(errors.currentPassword);
				} else {
					errorMessage = lastDitchEffortToFindErrors(errorObject);
				}
			}
			return errorMessage;
		}

		/**
		 * Keeps only entries that contain a space and do not start with "{" or "[", so single-word
		 * values and nested JSON are dropped. For example, with context "Old password",
		 * ["too_short","is too short"] gives "Old password is too short ". A null context adds
		 * entries bare.
		 */
		private String getErrorMessageWithContextFromArray(String context, ArrayList arrayList) {
			StringBuilder builder = new StringBuilder("");
			for (int i = 0; i < arrayList.size(); i++) {
				if (!arrayList.get(i).toString().startsWith("{") && !arrayList.get(i).toString().startsWith("[")
						&& arrayList.get(i).toString().contains(" ")) {
					if (context != null) {
						builder.append(context + " " + arrayList.get(i).toString() + " ");
					} else {
						builder.append(arrayList.get(i).toString() + " ");
					}
				}
			}
			return builder.toString();

		}

		private String getErrorMessageFromArray(ArrayList arrayList) {
			return getErrorMessageWithContextFromArray(null, arrayList);
		}

		/**
		 * Starts from the unexpected-response text, or "" without resources, then walks every key
		 * of jsonErrors. Readable strings are collected from array values, using the same filter
		 * as getErrorMessageWithContextFromArray. The default text is replaced only if something
		 * was collected.
		 */
		private String lastDitchEffortToFindErrors(ErrorObject errorObject) throws JSONException {
			JSONObject errors = errorObject.getJsonErrors();
			String message = "";
			if (resources != null) {
				message = resources.getString(R.string.unexpected_response);
			}
			if (errors != null) {
				StringBuilder builder = new StringBuilder("");
				Iterator<String> keys = errors.keys();
				String key = "";
				while (keys.hasNext()) {
					key = keys.next();
					try {
						Object object = errors.get(key);
						if (object instanceof JSONObject) {
							JSONObject jsonObject = (JSONObject) object;
							if (!JSONObjectInstrumentation.toString(jsonObject).startsWith("{")
									&& !JSONObjectInstrumentation.toString(jsonObject).startsWith("[")
									&& JSONObjectInstrumentation.toString(jsonObject).contains(" ")) {
								builder.append(JSONObjectInstrumentation.toString(jsonObject) + " ");
							}
						} else if (object instanceof JSONArray) {
							JSONArray array = (JSONArray) object;
							for (int i = 0; i < array.length(); i++) {
								if (!array.getString(i).startsWith("{") && !array.getString(i).startsWith("[")
										&& array.getString(i).contains(" ")) {
									builder.append(array.getString(i).toString() + " ");
								}
							}
						}
					} catch (JSONException e) {
						// A bad value under one key is logged and skipped; the scan goes on with
						// the remaining keys.
						if (!TextUtils.isEmpty(e.getMessage())) {
							android.util.Log.e(TAG, "Unexpected JSON error: " + e.toString());
						}
					}
				}
				if (!TextUtils.isEmpty(builder.toString())) {
					message = builder.toString();
				}
			}

			return message;

		}

	}

}
