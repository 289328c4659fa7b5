/*
 * Shows a dialog pinned to the bottom of the screen with year, month and day wheels starting on
 * today, and reports the picked day as a Date on submit. onCreateView inflates getResLayoutId and
 * hands it to initView, which wires the buttons and builds a WheelTime over the same view. onStart
 * then stretches the window across the bottom of the screen.
 */
package com.quarilia.android_pickview_lib;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.quarilia.android_pickview_lib.adapter.WheelTime;

import java.util.Calendar;
import java.util.Date;

/**
 * A date picker at the bottom of the screen: year, month and day wheels with submit and cancel.
 * Subclasses give their own layout (getResLayoutId) and may add views in initView.
 */
public class PhoneDatePickerDialog extends DialogFragment {

    /** Called with the picked date on submit. */
    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    protected TextView mBtnSubmit;
    protected TextView mBtnCancel;
    protected OnTimeSelectListener mTimeSelectListener;
    protected WheelTime mWheelTime;

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        mTimeSelectListener = listener;
    }

    public int getResLayoutId() {
        return R.layout.pickerview_phone_date;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getDialog() != null) {
            // The title must be turned off before the dialog's content is set, which happens after
            // onCreateView returns.
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        View v = inflater.inflate(getResLayoutId(), container, false);
        initView(v);
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        // When the fragment is shown without a dialog, getDialog is null and the window layout is
        // left as it is.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    public void initView(View v) {
        if (v == null) {
            return;
        }
        mBtnSubmit = v.findViewById(R.id.btnSubmit);
        mBtnCancel = v.findViewById(R.id.btnCancel);
        if (mBtnSubmit != null) {
            mBtnSubmit.setOnClickListener(view -> {
                if (mTimeSelectListener != null) {
                    try {
                        // getTime's string is parsed back with the same format, giving midnight
                        // local time of the picked day, for example 2024-02-29 00:00.
                        mTimeSelectListener.onTimeSelect(WheelTime.dateFormat.parse(mWheelTime.getTime()));
                    } catch (java.text.ParseException e) {
                        // A parse failure is only logged; the dialog still closes, without a
                        // callback.
                        e.printStackTrace();
                    }
                }
                dismiss();
            });
        }
        if (mBtnCancel != null) {
            mBtnCancel.setOnClickListener(view -> dismiss());
        }
        // Created after the buttons are wired; the submit handler reads mWheelTime only at click
        // time.
        mWheelTime = new WheelTime(v);
        Calendar today = Calendar.getInstance();
        // Calendar.MONTH counts from 0, as setPicker expects.
        mWheelTime.setPicker(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
    }
}
