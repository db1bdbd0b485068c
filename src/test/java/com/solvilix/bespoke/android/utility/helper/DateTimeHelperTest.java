/*
 * Checks how DateTimeHelper parses and formats dates. ISO 8601 timestamps in any offset form must
 * read as one instant, and MM/yy card expiry dates as the last millisecond of their month.
 * dd/MM/yyyy dates must round-trip and give an end-of-day value in milliseconds.
 */
package com.solvilix.bespoke.android.utility.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.util.Calendar;
import java.util.Date;

public class DateTimeHelperTest {

    private final DateTimeHelper helper = new DateTimeHelper();

    @Test
    public void serverTimestampsInEveryZoneFormReadAsOneInstant() {
        Date utc = helper.parseISO8601Date("2026-03-01T09:15:30.5Z");
        assertEquals("2026-03-01T09:15:30.500Z", helper.formatISO8601Date(utc));
        // 10:15:30.5 at +01:00 is 09:15:30.5 UTC, and the offset written as +01:00, +0100 or +01
        // must all give the same Date.
        assertEquals(utc, helper.parseISO8601Date("2026-03-01T10:15:30.500+01:00"));
        assertEquals(utc, helper.parseISO8601Date("2026-03-01T10:15:30.5+0100"));
        assertEquals(utc, helper.parseISO8601Date("2026-03-01T10:15:30.5+01"));
        // A date with no time reads as midnight UTC, as the Z form of the formatted result shows.
        assertEquals("2026-03-01T00:00:00.000Z",
                helper.formatISO8601Date(helper.parseISO8601Date("2026-03-01")));
        // Text in another layout gives null rather than an exception.
        assertNull(helper.parseISO8601Date("01/03/2026 10:15"));
    }

    @Test
    public void cardExpiryIsValidToTheLastMillisecondOfItsMonth() {
        Calendar expiry = Calendar.getInstance();
        // 02/28 is February 2028, a leap year, so the parsed Date falls on the 29th; adding 1 ms
        // crosses into March, which proves it is the month's last millisecond.
        expiry.setTime(helper.parseCardExpiryDate("02/28"));
        assertEquals(2028, expiry.get(Calendar.YEAR));
        assertEquals(Calendar.FEBRUARY, expiry.get(Calendar.MONTH));
        assertEquals(29, expiry.get(Calendar.DAY_OF_MONTH));
        expiry.add(Calendar.MILLISECOND, 1);
        assertEquals(Calendar.MARCH, expiry.get(Calendar.MONTH));
        assertEquals("02/28", helper.formatCardExpiryDate(helper.parseShortenedDate("02/28")));
        // Month 13 gives null instead of rolling over into the next year.
        assertNull(helper.parseCardExpiryDate("13/28"));
    }

    @Test
    public void voucherExpiryEndsWithItsDayAndUnreadableTextNeverExpires() {
        Calendar day = Calendar.getInstance();
        day.setTime(helper.parseFullDate("31/12/2026"));
        day.add(Calendar.DAY_OF_MONTH, 1);
        // Expected value: parse 31/12/2026, add one day to reach the start of 1 January 2027, then
        // subtract 1 ms.
        assertEquals(day.getTimeInMillis() - 1, helper.endOfDayMillis("31/12/2026"));
        // Unreadable text gives Long.MAX_VALUE, which no current time can pass.
        assertEquals(Long.MAX_VALUE, helper.endOfDayMillis("soon"));
        assertEquals("31/12/2026", helper.formatFullDate(helper.parseFullDate("31/12/2026")));
    }
}
