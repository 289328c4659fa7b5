/*
 * Shows a full-width popup with a minimum and a maximum amount field that the caller can prefill
 * through setAmount and read back through a listener. Tapping the confirm button hands both raw
 * field texts to the listener, if one is set, and then closes the popup; a touch outside the
 * window also closes it. The setters return this so they can be chained before the popup is shown.
 */
package com.caldazo.pay.android.controller.core.globalorders.pop;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.click.ClickBinder;
import com.caldazo.pay.android.common.click.ClickUtils;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.databinding.PopAmountBinding;

public class AmountPop extends PopupWindow implements ClickBinder {

    private PopAmountBinding mDataBinding;

    private Context mContext;

    private OnAmountSelectedListener mOnAmountSelectedListener;

    public AmountPop(Context context) {
        mContext = context;
        init();
    }

    private void init() {
        // Inflates the layout with no parent and passes this object with the binding to
        // ClickUtils.invokeClick, for which onClickView carries its @BindClick id list; the
        // binding must exist before setAmount or onClickView touch its fields.
        mDataBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.pop_amount, null, false);
        ClickUtils.invokeClick(this, mDataBinding);

        setContentView(mDataBinding.getRoot());
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);

        setOutsideTouchable(true);

        setFocusable(true);
        setTouchable(true); // 设置PopupWindow可触摸
        setBackgroundDrawable(new BitmapDrawable()); // 要为popWindow设置一个背景才有效
        // An ACTION_OUTSIDE touch dismisses the popup and is consumed; every other event returns
        // false so it reaches the content views as usual.
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    dismiss();

                    return true;
                }
                return false;
            }
        });
    }

    @Override
    @BindClick({R.id.confirm_btn})
    public void onClickView(View v) {
        // The texts go out unparsed, so empty fields arrive as empty strings; the popup is
        // dismissed even when no listener has been set.
        if (v.getId() == R.id.confirm_btn) {
            if (mOnAmountSelectedListener != null) {
                String minAmount = mDataBinding.minAmountEt.getText().toString();
                String maxAmount = mDataBinding.maxAmountEt.getText().toString();
                mOnAmountSelectedListener.onAmountSelected(minAmount, maxAmount);
            }

            dismiss();
        }
    }

    public AmountPop setOnAmountSelectedListener(OnAmountSelectedListener listener){
        mOnAmountSelectedListener = listener;

        return this;
    }

    public AmountPop setAmount(String min, String max){
        mDataBinding.minAmountEt.setText(min);
        mDataBinding.maxAmountEt.setText(max);

        return this;
    }

    public interface OnAmountSelectedListener{
        public void onAmountSelected(String min, String max);
    }
}
