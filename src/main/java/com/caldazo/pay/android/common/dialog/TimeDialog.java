/*
 * Builds an AlertDialog of side-by-side wheels for year, month, day and, in time mode, hour and
 * minute, limited to a start and end parsed in the constructor. The Calendar mSelected holds the
 * one current choice: each wheel selection updates it in onSelect, then refresh clamps it into the
 * range and refills every wheel, so later columns only offer values the earlier ones allow. To get
 * the time form, call initTimerDialog before show; show alone builds the date-only form.
 */
package com.caldazo.pay.android.common.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.widget.LinearLayout;

import com.caldazo.pay.android.common.PickerView;
import com.caldazo.pay.android.preference.I18nPreference;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Picks a date (initDateDialog) or a date and time (initTimerDialog) between the given start and
 * end ("yyyy-MM-dd HH:mm:ss"), on wheels. Confirming hands the handler a picker carrying this
 * dialog's tag and the text "yyyy-MM-dd" or "yyyy-MM-dd HH:mm".
 */
public class TimeDialog implements PickerView.OnSelectListener {
    /**
     * Input pattern only; the text handed back on confirm never carries seconds (see text()).
     */
    private static final String IN_FORMAT = "yyyy-MM-dd HH:mm:ss";

    private final Context mContext;
    private final IPickerResultHandler mHandler;
    /**
     * Range bounds, set only in the constructor; mEnd is never before mStart.
     */
    private final Calendar mStart = Calendar.getInstance();
    private final Calendar mEnd = Calendar.getInstance();
    /**
     * The current choice, kept within mStart..mEnd by refresh and read by text() on confirm.
     */
    private final Calendar mSelected = Calendar.getInstance();
    /**
     * Wheels are recreated by every build. mHour and mMinute stay null in date mode; refresh only
     * touches them when mWithTime is set, and onSelect compares by identity.
     */
    private PickerView mYear;
    private PickerView mMonth;
    private PickerView mDay;
    private PickerView mHour;
    private PickerView mMinute;
    /**
     * Each init method sets this and rebuilds at once, so the wheels and the output format agree.
     */
    private boolean mWithTime;
    /**
     * Kept so a later build can put it on the new year wheel.
     */
    private Object mTag;
    /**
     * Null until the first build; show uses that to build on demand.
     */
    private AlertDialog mDialog;

    public TimeDialog(Context context, IPickerResultHandler handler, String startTime, String endTime) {
        mContext = context;
        mHandler = handler;
        SimpleDateFormat format = new SimpleDateFormat(IN_FORMAT, Locale.getDefault());
        // A missing or unparseable start falls back to the current moment; a bad end falls back to
        // the start, giving a one-moment range.
        mStart.setTime(parse(format, startTime, new Date()));
        mEnd.setTime(parse(format, endTime, mStart.getTime()));
        // An end before the start is raised to the start, so the range is never inverted and
        // refresh's per-column minimum never exceeds its maximum.
        if (mEnd.before(mStart)) {
            mEnd.setTime(mStart.getTime());
        }
        // The selection begins at the start of the range.
        mSelected.setTime(mStart.getTime());
    }

    /**
     * Null text and a ParseException both yield the fallback.
     */
    private static Date parse(SimpleDateFormat format, String text, Date fallback) {
        try {
            return text == null ? fallback : format.parse(text);
        } catch (ParseException e) {
            return fallback;
        }
    }

    public void initDateDialog() {
        mWithTime = false;
        build();
    }

    public void initTimerDialog() {
        mWithTime = true;
        build();
    }

    /**
     * The tag goes on the year wheel because that wheel is what the handler receives on confirm,
     * which lets one handler tell several dialogs apart.
     */
    public void setTag(Object tag) {
        mTag = tag;
        if (mYear != null) {
            mYear.setTag(tag);
        }
    }

    /**
     * Without a prior init call mWithTime is still false, so this builds the date-only form.
     */
    public void show() {
        if (mDialog == null) {
            build();
        }
        mDialog.show();
    }

    /**
     * Each call discards the previous wheels and dialog and builds new ones; mSelected is kept, so
     * the choice carries over to the rebuilt wheels.
     */
    private void build() {
        LinearLayout row = new LinearLayout(mContext);
        row.setOrientation(LinearLayout.HORIZONTAL);
        // Wheel height: 200 dip converted to pixels for the screen density.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200, mContext.getResources().getDisplayMetrics());
        mYear = addPicker(row, height);
        mMonth = addPicker(row, height);
        mDay = addPicker(row, height);
        mHour = mWithTime ? addPicker(row, height) : null;
        mMinute = mWithTime ? addPicker(row, height) : null;
        // Needed on every build, since setTag only reaches the year wheel that existed when it was
        // called.
        mYear.setTag(mTag);
        // Fills the wheels before the dialog exists; they would otherwise be empty.
        refresh();
        // The negative button has no listener and just dismisses; the positive one reports the
        // formatted choice with the year wheel as the source picker.
        mDialog = new AlertDialog.Builder(mContext)
                .setView(row)
                .setNegativeButton(I18nPreference.getText("1447"), null)
                .setPositiveButton(I18nPreference.getText("1462"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Without a handler, confirming only dismisses.
                        if (mHandler != null) {
                            mHandler.onPickerResult(mYear, text());
                        }
                    }
                })
                .create();
    }

    /**
     * Width 0 with weight 1 gives every wheel an equal share of the row; each wheel reports to
     * this dialog's onSelect.
     */
    private PickerView addPicker(LinearLayout row, int height) {
        PickerView picker = new PickerView(mContext);
        picker.setOnSelectListener(this);
        row.addView(picker, new LinearLayout.LayoutParams(0, height, 1f));
        return picker;
    }

    /**
     * Formats mSelected by mode; seconds from the input are dropped.
     */
    private String text() {
        String pattern = mWithTime ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd";
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(mSelected.getTime());
    }

    /**
     * Keeps the selection inside the range and fills each wheel with the values the range allows
     * for the columns before it.
     */
    private void refresh() {
        // Clamping first keeps every value read below inside the range; a year or month change in
        // onSelect can land outside it, e.g. choosing the start year while the month is before the
        // start month.
        if (mSelected.before(mStart)) {
            mSelected.setTime(mStart.getTime());
        }
        if (mSelected.after(mEnd)) {
            mSelected.setTime(mEnd.getTime());
        }
        // Calendar.MONTH counts from 0, so 1 is added to match the wheel text.
        int year = mSelected.get(Calendar.YEAR);
        int month = mSelected.get(Calendar.MONTH) + 1;
        int day = mSelected.get(Calendar.DAY_OF_MONTH);
        // Each column's bounds depend on whether all earlier columns sit on the range's first or
        // last value. Example: range starting on day 15 of month 3; in the start year the month
        // wheel offers 3 upward, and only with month 3 selected does the day wheel start at 15,
        // otherwise at 1.
        boolean startYear = year == mStart.get(Calendar.YEAR);
        boolean endYear = year == mEnd.get(Calendar.YEAR);
        int minMonth = startYear ? mStart.get(Calendar.MONTH) + 1 : 1;
        int maxMonth = endYear ? mEnd.get(Calendar.MONTH) + 1 : 12;
        boolean startMonth = startYear && month == minMonth;
        boolean endMonth = endYear && month == maxMonth;
        int minDay = startMonth ? mStart.get(Calendar.DAY_OF_MONTH) : 1;
        // Outside the end month the day wheel runs to the selected month's last day, e.g. 30 for
        // month 4, 28 or 29 for month 2 by year.
        int maxDay = endMonth ? mEnd.get(Calendar.DAY_OF_MONTH) : mSelected.getActualMaximum(Calendar.DAY_OF_MONTH);
        // The year wheel always spans the whole range.
        fill(mYear, mStart.get(Calendar.YEAR), mEnd.get(Calendar.YEAR), year, "%04d");
        fill(mMonth, minMonth, maxMonth, month, "%02d");
        fill(mDay, minDay, maxDay, day, "%02d");
        // Hours are narrowed only on the range's first or last day, and minutes only at that day's
        // first or last hour too.
        if (mWithTime) {
            boolean startDay = startMonth && day == minDay;
            boolean endDay = endMonth && day == maxDay;
            int hour = mSelected.get(Calendar.HOUR_OF_DAY);
            int minHour = startDay ? mStart.get(Calendar.HOUR_OF_DAY) : 0;
            int maxHour = endDay ? mEnd.get(Calendar.HOUR_OF_DAY) : 23;
            boolean startHour = startDay && hour == minHour;
            boolean endHour = endDay && hour == maxHour;
            fill(mHour, minHour, maxHour, hour, "%02d");
            fill(mMinute, startHour ? mStart.get(Calendar.MINUTE) : 0, endHour ? mEnd.get(Calendar.MINUTE) : 59,
                    mSelected.get(Calendar.MINUTE), "%02d");
        }
    }

    /**
     * Builds zero-padded strings from..to, then selects selected clamped into that span, e.g. from
     * 3, to 12, selected 1 selects "03". Locale.US keeps ASCII digits so onSelect can parse them
     * back.
     */
    private static void fill(PickerView picker, int from, int to, int selected, String format) {
        List<String> values = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            values.add(String.format(Locale.US, format, i));
        }
        picker.setData(values);
        picker.setSelected(String.format(Locale.US, format, Math.max(from, Math.min(to, selected))));
    }

    @Override
    public void onSelect(PickerView view, String selected) {
        // Wheel text comes from fill as padded decimal digits, which parseInt reads back.
        int value = Integer.parseInt(selected);
        if (view == mYear) {
            // The day is parked at 1 while the year changes, since a lenient Calendar would roll
            // an invalid day into the next month; it is then restored, capped at the new month's
            // end, e.g. day 29 of month 2 becomes 28 in a non-leap year.
            int day = mSelected.get(Calendar.DAY_OF_MONTH);
            mSelected.set(Calendar.DAY_OF_MONTH, 1);
            mSelected.set(Calendar.YEAR, value);
            mSelected.set(Calendar.DAY_OF_MONTH, Math.min(day, mSelected.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else if (view == mMonth) {
            // Same parking as for the year: day 31 with month 4 picked gives day 30. Wheel months
            // are 1-based, Calendar's 0-based.
            int day = mSelected.get(Calendar.DAY_OF_MONTH);
            mSelected.set(Calendar.DAY_OF_MONTH, 1);
            mSelected.set(Calendar.MONTH, value - 1);
            mSelected.set(Calendar.DAY_OF_MONTH, Math.min(day, mSelected.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else if (view == mDay) {
            mSelected.set(Calendar.DAY_OF_MONTH, value);
        } else if (view == mHour) {
            mSelected.set(Calendar.HOUR_OF_DAY, value);
        } else if (view == mMinute) {
            mSelected.set(Calendar.MINUTE, value);
        }
        // Re-clamps and refills all wheels, because a change in one column can alter the bounds of
        // every later one.
        refresh();
    }
}
