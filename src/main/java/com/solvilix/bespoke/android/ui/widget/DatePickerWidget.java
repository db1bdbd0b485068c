/*
 * Shows a date picker for a birth date. The dialog opens on today or on a given day/month/year
 * string, and its latest selectable day is one year before now. showSetAgeDatePicker builds a
 * fresh dialog, then applies the date and the limit, because both steps use that new dialog.
 */
package com.solvilix.bespoke.android.ui.widget;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.os.Build;

import java.util.Calendar;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;

public class DatePickerWidget
{
    /**
     * Lengths in milliseconds. YEAR is a fixed 365 days, so the limit ignores leap days.
     */
    private final static long HOUR = 1000 * 60 * 60;
    private final static long DAY = HOUR * 24;
    private final static long YEAR = DAY * 365;
    private final static long MINUTE = 1000 * 60;
    private final static long SECOND = 1000;
    private DatePickerDialog mDatePickerDialog;
    private Activity mActivity;
    private DatePickerDialog.OnDateSetListener mDateSetListener;

    public DatePickerWidget(Activity activity, DatePickerDialog.OnDateSetListener dateSetListener)
    {
        this.mActivity = activity;
        this.mDateSetListener = dateSetListener;
    }

    public void showSetAgeDatePicker(String dateString)
    {
        initializeDatePicker();
        setDate(dateString);
        setMaxDate();
        mDatePickerDialog.show();
    }

    private void initializeDatePicker()
    {
        final Calendar c = Calendar.getInstance();

        int cyear = c.get(Calendar.YEAR);
        int cmonth = c.get(Calendar.MONTH);
        int cday = c.get(Calendar.DAY_OF_MONTH);

        mDatePickerDialog = new DatePickerDialog(this.mActivity, this.mDateSetListener, cyear, cmonth, cday);
    }

    private void setDate(String dateString)
    {
        boolean dateWasPassedIn = StringUtils.isNotEmpty(dateString);

        if (dateWasPassedIn)
        {
            // Expects day/month/year with a one-based month: "25/12/1990" becomes updateDate(1990,
            // 11, 25). A string with fewer than three parts, or with non-numeric parts, throws out
            // of showSetAgeDatePicker. A null or empty string leaves today's date.
            String[] dobArray = dateString.split("/");
            int day = Integer.parseInt(dobArray[0]);
            int month = Integer.parseInt(dobArray[1]);
            int year = Integer.parseInt(dobArray[2]);
            mDatePickerDialog.updateDate(year, month - 1, day);
        }
    }

    private void setMaxDate()
    {
        // DatePicker.setMaxDate exists only from API 11, so older devices get no limit.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
        {
            long oneYearAgo = getDateFromOneYearAgo();
            mDatePickerDialog.getDatePicker().setMaxDate(oneYearAgo);
        }
    }

    private long getDateFromOneYearAgo()
    {
        Date currentDate = new Date(System.currentTimeMillis());

        final Date oneYearAgo = new Date(currentDate.getTime() - YEAR);

        return (oneYearAgo).getTime();
    }
}
