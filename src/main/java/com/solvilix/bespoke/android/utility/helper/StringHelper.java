/*
 * Static helpers for form and analytics text: reordering a slash-separated date, checking that a
 * date of birth is at least 18 years back, replacing line-break and tab characters, and making
 * lowercase underscore keys. The private log method has an empty body, so the validation messages
 * are never output.
 */
package com.solvilix.bespoke.android.utility.helper;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class StringHelper
{
    private static final String TAG = StringHelper.class.getSimpleName();

    /**
     * Reorder a dd/MM/yyyy date into yyyy-MM-dd.
     * 
     * @param date date to reformat
     * @return reformatted date
     */
    public static String formatDate(String date)
    {
        // The parts are not checked: input with fewer than three parts throws
        // ArrayIndexOutOfBoundsException. For example, 25/12/1990 becomes 1990-12-25.
        String[] dateArray = date.split("/");
        String formattedDate = dateArray[2] + "-" + dateArray[1] + "-" + dateArray[0];
        return formattedDate;
    }

    /**
     * Validate given date of birth.
     * 
     * Rules:
     * <ul>
     * <li>people younger than 18 cannot create an account</li>
     * </ul>
     * 
     * @param givenDateOfBirth dateOfBirth to check, as dd/MM/yyyy
     * @return true if it's valid
     */
    public static boolean validateDateOfBirth(String givenDateOfBirth)
    {
        boolean isValid = true;
        Calendar c = Calendar.getInstance();
        int cyear = c.get(Calendar.YEAR);
        int cmonth = c.get(Calendar.MONTH);
        int cday = c.get(Calendar.DAY_OF_MONTH);

        // The cutoff is today's date minus 18 years, at midnight.
        cyear = cyear - 18;
        c.clear();
        c = Calendar.getInstance();
        c.set(Calendar.YEAR, cyear);
        c.set(Calendar.MONTH, cmonth);
        c.set(Calendar.DAY_OF_MONTH, cday);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        Date minDate = c.getTime();

        String[] date = givenDateOfBirth.split("/");

        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(Calendar.YEAR, Integer.parseInt(date[2]));
        // Calendar months are zero-based, hence the minus one; non-numeric parts make parseInt
        // throw NumberFormatException.
        cal.set(Calendar.MONTH, Integer.parseInt(date[1]) - 1);
        cal.set(Calendar.DAY_OF_MONTH, Integer.parseInt(date[0]));
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);

        Date dateOfBirth = cal.getTime();
        log("min date = " + minDate.toString());
        log("Entered Date = " + dateOfBirth.toString());

        // The comparison is strict, so a birth date exactly 18 years before today equals the
        // cutoff and is not valid, while one a day earlier is.
        if (dateOfBirth.before(minDate))
        {
            log("DOB Validated");
        }
        else
        {
            log("DOB NOT Validated");

            isValid = false;
        }

        return isValid;
    }

    public static String sanitize(String string)
    {
        // Regex matching a newline, tab, form feed or carriage return; each match becomes a single
        // space.
        String escapeCharacters = "\\n|\\t|\\f|\\r";
        return string.replaceAll(escapeCharacters, " ");
    }

    public String formatStringForAnalytics(String string)
    {
        // Null gives an empty string; Hello World gives hello_world.
        return string != null ? string.toLowerCase(Locale.UK).replaceAll(" ", "_") : "";
    }

    // Logging is disabled
    private static void log(String message)
    {
    }
}
