/*
 * Alert dialog for stepping a date backward and forward by month or by year. The current value is
 * kept in the data binding as milliseconds. show sets it, the four arrow buttons rewrite it
 * through dealDate, and the positive button passes the value held at that moment to
 * OnMonthSelectedListener. The negative button only closes the dialog. ClickUtils.invokeClick
 * wires the arrow clicks using this object and the binding; onClickView carries BindClick with the
 * four button ids.
 */
package com.caldazo.pay.android.common.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.click.ClickUtils;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.databinding.DialogMonthPickerBinding;
import com.caldazo.pay.android.preference.I18nPreference;

import java.util.Calendar;

/**
 * 选择月份和年份
 */
public class MonthPicker {

    /**
     * Built once in the constructor and reused by every call to show.
     */
    private AlertDialog mAlertDialog;
    private DialogMonthPickerBinding mDataBinding;

    public MonthPicker(final Context mContext, final OnMonthSelectedListener listener) {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(mContext);
        mDataBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_month_picker, null, false);
        // The title and both button labels are looked up from I18nPreference by key.
        mBuilder.setTitle(I18nPreference.getText("1877"))
                .setView(mDataBinding.getRoot())
                .setPositiveButton(I18nPreference.getText("1461"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (listener != null) {
                            // Reads the binding at click time, so the result includes every arrow
                            // step taken since show.
                            listener.onMonthSelected(mDataBinding.getDate());
                        }
                    }
                })
                .setNegativeButton(I18nPreference.getText("1447"),null);
        // Runs after the binding is inflated, because it is given mDataBinding.
        ClickUtils.invokeClick(this, mDataBinding);
        mAlertDialog = mBuilder.create();
    }

    /**
     * @param date 默认选择的时间  毫秒
     */
    public void show(long date) {
        // The date is held only in the binding, which dealDate reads. Each show resets it, so
        // steps taken during an earlier opening are dropped.
        mDataBinding.setDate(date);
        mAlertDialog.show();
    }

    @BindClick(value = {R.id.month_picker_month_decrease_btn, R.id.month_picker_month_increase_btn,
            R.id.month_picker_year_decrease_btn, R.id.month_picker_year_increase_btn})
    public void onClickView(View view) {
        // Any other view id matches no case and changes nothing.
        switch (view.getId()) {
            case R.id.month_picker_month_decrease_btn: //月份减少
                dealDate(false, false);
                break;
            case R.id.month_picker_month_increase_btn: //月份增加
                dealDate(false, true);
                break;
            case R.id.month_picker_year_decrease_btn: //年份减少
                dealDate(true, false);
                break;
            case R.id.month_picker_year_increase_btn: //年份增加
                dealDate(true, true);
                break;
        }
    }

    /**
     * Calendar in the default time zone; add() rolls month 11 + 1 to January of the next year and
     * 0 - 1 to December of the previous one, and clamps the day, so Jan 31 plus one month becomes
     * the last day of February and Feb 29 plus one year Feb 28.
     */
    private void dealDate(boolean isYear,boolean isIncrease){
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(mDataBinding.getDate());
        if(isYear){
            if(isIncrease){
                calendar.add(Calendar.YEAR, 1);
            }else {
                calendar.add(Calendar.YEAR, -1);
            }
        }else{
            if(isIncrease){
                calendar.add(Calendar.MONTH, 1);
            }else {
                calendar.add(Calendar.MONTH, -1);
            }
        }
        // Writing back to the binding makes each next step, and the positive button, work from the
        // new value.
        mDataBinding.setDate(calendar.getTimeInMillis());
    }

    public interface OnMonthSelectedListener {
        /**
         * @param date selected time in milliseconds
         */
        void onMonthSelected(long date);
    }

}
