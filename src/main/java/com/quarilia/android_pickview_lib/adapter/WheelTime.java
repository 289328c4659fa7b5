/*
 * Fills the year, month and day wheels of a view and reads the picked date back as a yyyy-MM-dd
 * string. setPicker loads the years 1900 to 2100 and the months 1 to 12. Any later change of year
 * or month rebuilds the day wheel to that month's length. A missing wheel makes its part of the
 * date use a fallback.
 */
package com.quarilia.android_pickview_lib.adapter;

import android.view.View;

import com.quarilia.android_pickview_lib.R;
import com.quarilia.android_pickview_lib.view.WheelView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The year, month and day wheels of a date picker (the ids year, month and day in its view).
 */
public class WheelTime {

    /**
     * Shared by every WheelTime and by the dialog, which parses getTime's output with it.
     */
    public static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;

    private final WheelView wvYear;
    private final WheelView wvMonth;
    private final WheelView wvDay;

    public WheelTime(View view) {
        wvYear = view.findViewById(R.id.year);
        wvMonth = view.findViewById(R.id.month);
        wvDay = view.findViewById(R.id.day);
    }

    /** Shows the given date; month counts from 0. */
    public void setPicker(int year, int month, int day) {
        if (wvYear != null) {
            wvYear.setAdapter(new ArrayWheelAdapter<>(range(START_YEAR, END_YEAR)));
            // Listeners are attached only after the initial positions are set, so these calls
            // trigger no update, and updateDays below is run once by hand. A year outside
            // 1900..2100 is clamped to the nearest end.
            wvYear.setCurrentItem(year - START_YEAR);
            wvYear.setOnItemSelectedListener(index -> updateDays());
        }
        if (wvMonth != null) {
            wvMonth.setAdapter(new ArrayWheelAdapter<>(range(1, 12)));
            wvMonth.setCurrentItem(month);
            wvMonth.setOnItemSelectedListener(index -> updateDays());
        }
        updateDays();
        if (wvDay != null) {
            // Set after updateDays, because rebuilding the day adapter resets and clamps the day;
            // day counts from 1.
            wvDay.setCurrentItem(day - 1);
        }
    }

    private void updateDays() {
        if (wvDay == null) {
            return;
        }
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(selectedYear(), selectedMonth(), 1);
        int current = wvDay.getCurrentItem();
        // setAdapter resets to index 0, then the old index is restored and clamped. With day 31
        // picked, moving to February 2023 gives 28 items, so index 30 becomes 27, the 28th.
        wvDay.setAdapter(new ArrayWheelAdapter<>(range(1, c.getActualMaximum(Calendar.DAY_OF_MONTH))));
        wvDay.setCurrentItem(current);
    }

    private int selectedYear() {
        return wvYear == null ? Calendar.getInstance().get(Calendar.YEAR) : START_YEAR + wvYear.getCurrentItem();
    }

    private int selectedMonth() {
        return wvMonth == null ? 0 : wvMonth.getCurrentItem();
    }

    /** The picked date, in dateFormat. */
    public String getTime() {
        // With no day wheel, the date is the first of the month.
        int day = wvDay == null ? 1 : wvDay.getCurrentItem() + 1;
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(selectedYear(), selectedMonth(), day);
        return dateFormat.format(c.getTime());
    }

    private static List<Integer> range(int from, int to) {
        List<Integer> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(i);
        }
        return list;
    }
}
