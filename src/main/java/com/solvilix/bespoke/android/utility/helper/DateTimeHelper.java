package com.solvilix.bespoke.android.utility.helper;

import java.text.DateFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

/**
 * The clock and the date formats of the app. Every parse is strict, must consume the whole text
 * and returns null when the text does not match; every format of a null date returns null.
 * <ul>
 * <li>ISO 8601, the server's timestamps: "2016-02-03T10:15:30Z", "2016-02-03T10:15:30.123+01:00",
 * "2016-02-03T10:15:30+0100" or a plain "2016-02-03" (midnight UTC). Written back in UTC with
 * milliseconds: "2016-02-03T09:15:30.123Z".</li>
 * <li>Full date, shown to the user and used for voucher expiry: "dd/MM/yyyy".</li>
 * <li>Card expiry, typed as "MM/YY" and from the month and year spinners as "MM/YY" (or
 * "MM/YYYY"): a card is valid to the end of its expiry month, so these parse to the last
 * millisecond of that month.</li>
 * </ul>
 * Dates without a zone are read in the device's time zone.
 */
public class DateTimeHelper {

    private static final String FULL_DATE_FORMAT = "dd/MM/yyyy";

    private static final String CARD_EXPIRY_FORMAT = "MM/yy";

    private static final String ISO8601_OUTPUT_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";

    private static final String ISO8601_PARSE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";

    private static final String ISO8601_DATE_FORMAT = "yyyy-MM-dd";

    /**
     * Date, time, optional fraction of a second, zone (Z, +hh, +hhmm or +hh:mm).
     */
    private static final Pattern ISO8601_DATE_TIME = Pattern.compile(
            "(\\d{4}-\\d{2}-\\d{2})T(\\d{2}:\\d{2}:\\d{2})(?:[.,](\\d+))?(Z|[+-]\\d{2}(?::?\\d{2})?)");

    private static final Pattern ISO8601_DATE = Pattern.compile("\\d{4}-\\d{2}-\\d{2}");

    private static final TimeZone UTC = TimeZone.getTimeZone("UTC");

    @Inject
    public DateTimeHelper() {
    }

    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    public Date getCurrentDate() {
        return new Date(currentTimeMillis());
    }

    /**
     * The last millisecond of the day a voucher expiry names, in the device's time zone. The
     * expiry is a full date ("dd/MM/yyyy") or an ISO 8601 date. Text that is neither never
     * expires, so Long.MAX_VALUE is returned for it.
     */
    public long endOfDayMillis(String date) {
        Date day = parseFullDate(date);
        if (day == null) {
            day = parseISO8601Date(date);
        }
        return day == null ? Long.MAX_VALUE : endOfDay(day);
    }

    /**
     * The last millisecond of the given date's day, in the device's time zone.
     */
    private long endOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, calendar.getActualMaximum(Calendar.HOUR_OF_DAY));
        calendar.set(Calendar.MINUTE, calendar.getActualMaximum(Calendar.MINUTE));
        calendar.set(Calendar.SECOND, calendar.getActualMaximum(Calendar.SECOND));
        calendar.set(Calendar.MILLISECOND, calendar.getActualMaximum(Calendar.MILLISECOND));
        return calendar.getTimeInMillis();
    }

    public Date parseISO8601Date(String text) {
        if (text == null) {
            return null;
        }
        String trimmed = text.trim();

        if (ISO8601_DATE.matcher(trimmed).matches()) {
            return parse(trimmed, ISO8601_DATE_FORMAT, UTC);
        }

        Matcher matcher = ISO8601_DATE_TIME.matcher(trimmed);
        if (!matcher.matches()) {
            return null;
        }

        // Rewritten to one fixed shape that SimpleDateFormat reads on every Android version:
        // milliseconds cut or padded to three digits and the zone as +hhmm.
        String fraction = matcher.group(3) == null ? "" : matcher.group(3);
        fraction = (fraction + "000").substring(0, 3);

        String zone = matcher.group(4);
        if ("Z".equals(zone)) {
            zone = "+0000";
        } else {
            zone = zone.replace(":", "");
            if (zone.length() == 3) {
                zone = zone + "00";
            }
        }

        return parse(matcher.group(1) + "T" + matcher.group(2) + "." + fraction + zone,
                ISO8601_PARSE_FORMAT, null);
    }

    public String formatISO8601Date(Date date) {
        return format(date, ISO8601_OUTPUT_FORMAT, UTC);
    }

    public String getFullDateFormat() {
        return FULL_DATE_FORMAT;
    }

    public String formatFullDate(Date date) {
        return format(date, FULL_DATE_FORMAT, null);
    }

    public Date parseFullDate(String text) {
        return parseDate(text, FULL_DATE_FORMAT);
    }

    /**
     * Parses text with the given SimpleDateFormat pattern in the device's time zone.
     */
    public Date parseDate(String text, String pattern) {
        return text == null ? null : parse(text.trim(), pattern, null);
    }

    /**
     * "MM/yy", as shown beside a saved card.
     */
    public String formatCardExpiryDate(Date date) {
        return format(date, CARD_EXPIRY_FORMAT, null);
    }

    /**
     * The "MM/YY" text typed at checkout; valid to the end of that month.
     */
    public Date parseCardExpiryDate(String text) {
        return endOfMonth(parseDate(text, CARD_EXPIRY_FORMAT));
    }

    /**
     * The month and year picked from the card spinners, joined as "MM/YYYY" (the pattern's "yy"
     * takes a four-digit year as it is); valid to the end of that month.
     */
    public Date parseShortenedDate(String text) {
        return endOfMonth(parseDate(text, CARD_EXPIRY_FORMAT));
    }

    private Date endOfMonth(Date date) {
        if (date == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return new Date(endOfDay(calendar.getTime()));
    }

    private Date parse(String text, String pattern, TimeZone timeZone) {
        if (text.isEmpty()) {
            return null;
        }
        // A new format per call: SimpleDateFormat is not thread-safe.
        DateFormat format = new SimpleDateFormat(pattern, Locale.UK);
        format.setLenient(false);
        if (timeZone != null) {
            format.setTimeZone(timeZone);
        }
        ParsePosition position = new ParsePosition(0);
        Date date = format.parse(text, position);
        if (date == null || position.getIndex() != text.length()) {
            return null;
        }
        return date;
    }

    private String format(Date date, String pattern, TimeZone timeZone) {
        if (date == null) {
            return null;
        }
        DateFormat format = new SimpleDateFormat(pattern, Locale.UK);
        if (timeZone != null) {
            format.setTimeZone(timeZone);
        }
        return format.format(date);
    }
}
