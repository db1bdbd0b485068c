package com.solvilix.bespoke.android.utility.helper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

import javax.inject.Inject;

public class TextFormatHelper {

	public static final String WEB_LINK_FORMAT = "<a href=\"%1$s\">%2$s</a>";

	public static final String TAG = TextFormatHelper.class.getSimpleName();
	
	@Inject
	public TextFormatHelper() {
	}

	/**
	 * Return Spanned styled text from a HTML string resource
	 */
	public Spanned styledTextFromHtml(final Context context, final int stringId, final Object... args) {
	    final String sourceHTML = context.getResources().getString(stringId);
	    return styledTextFromHtml(sourceHTML, args);
	}
	
	/**
	 * Return Spanned styled text from a HTML string
	 */
	public static Spanned styledTextFromHtml(String sourceHTML, Object... args) {
		// FIXME: We need to take into account a single % as that will not be
		// substituted in
		String htmlString;
		// Only strings with a positional %1$ go through String.format. Other strings keep any % as
		// it is and ignore args. Locale.US keeps number formatting independent of the device.
		if (sourceHTML.contains("%1$")) {
			// Each run of CR/LF becomes a single <br/>, so "a\r\n\r\nb" becomes "a<br/>b".
			// Html.fromHtml would otherwise render the line breaks as spaces.
			htmlString = String.format(Locale.US, sourceHTML, args).replaceAll("[\r\n]+", "<br/>");
		} else {
			htmlString = sourceHTML.replaceAll("[\r\n]+", "<br/>");
		}

		Spanned sequence = Html.fromHtml(htmlString, null, null);
		// The copy holds the same span objects, so spans found on sequence can be located and
		// swapped in strBuilder.
		SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
		URLSpan[] urls = sequence.getSpans(0, sequence.length(), URLSpan.class);
		for (URLSpan span : urls) {
			makeLinkClickable(strBuilder, span);
		}

		return strBuilder;
	}

	/**
	 * Replaces a URLSpan with a ClickableSpan over the same range and flags. The click opens the
	 * URL with ACTION_VIEW from the clicked view's context.
	 */
	protected static void makeLinkClickable(SpannableStringBuilder strBuilder, final URLSpan span) {
		int start = strBuilder.getSpanStart(span);
		int end = strBuilder.getSpanEnd(span);
		int flags = strBuilder.getSpanFlags(span);
		ClickableSpan clickable = new ClickableSpan() {
			public void onClick(View view) {
				Uri uri = Uri.parse(span.getURL());
				Intent ai = new Intent(Intent.ACTION_VIEW, uri);
				view.getContext().startActivity(ai);
			}
		};
		strBuilder.setSpan(clickable, start, end, flags);
		// Removing the URLSpan leaves the new span as the only link handler.
		strBuilder.removeSpan(span);

	}

	public String formattedLongDate(String dateStr) {
		return getFormattedDate(dateStr, "dd/MM/yy", "d MMMM, yyyy");
	}

	public String formattedShortDate(String dateStr) {
		return getFormattedDate(dateStr, "dd/MM/yy", "dd/MM/yy");
	}

	/**
	 * The literal 'Z' is only matched, not read as a zone, so no time-zone shift is applied.
	 * Lowercase am/pm markers are upper-cased.
	 */
	public String formattedFlubitDate(String dateString) {
		return getFormattedDate(dateString, "yyyy-MM-dd'T'HH:mm:ss'Z'", "dd/MM/yyyy hh:mma").replace("am", "AM")
				.replace("pm", "PM");
	}

	public String httpParameterDate(String dateStr) {
		return getFormattedDate(dateStr, "dd/MM/yyyy", "yyyy-MM-dd");
	}

	/**
	 * Parses with Locale.US and formats with Locale.UK, so month names are English on any device.
	 * Two-digit yy years are resolved by SimpleDateFormat relative to the current date. Null or
	 * unparseable input gives "".
	 */
	private String getFormattedDate(String dateStr, String inputFormat, String outputFormat) {
		String date = "";
		try {
			DateFormat inputDF = new SimpleDateFormat(inputFormat, Locale.US);
			DateFormat outputDF = new SimpleDateFormat(outputFormat, Locale.UK);
			date = outputDF.format(inputDF.parse(dateStr));
		} catch (Exception ex) {
			// unparseable dates give an empty string
		}

		return date;

	}

    /**
     * Order matters. Spaces go first so a spaced prefix still matches ^\+44, and +44 becomes 0
     * before the symbol pass strips the plus: "+44 1234 567 890" becomes "01234567890". A null
     * number throws.
     */
    public String sanitisePhoneNumberForServer(String telephoneNumber) {
        // No API interaction should have any spaces in the telephone numbers
        telephoneNumber = telephoneNumber.replaceAll(" ", "");
        // Replace a +44 with a 0 as the server expects a *domestic* telephone number.
        telephoneNumber = telephoneNumber.replaceAll("^\\+44", "0");
        // Remove the phone number display separators and the remaining symbol characters
        telephoneNumber = telephoneNumber.replaceAll("[\\-\\. \\+\\(/\\)\\,N\\*\\#\\;]", "");

        return telephoneNumber;
    }
}
