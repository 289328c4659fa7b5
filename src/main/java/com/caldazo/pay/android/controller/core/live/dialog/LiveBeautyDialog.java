/*
 * Bottom panel for choosing a beauty filter. It opens with the given BeautyType shown as selected.
 * A tap on any of the four options marks it, posts LIVE_SET_BEAUTY_TYPE with the choice on the
 * RxBus and closes the panel. The dialog applies no filter itself; that is left to the receivers
 * of the event.
 */
package com.caldazo.pay.android.controller.core.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.click.ClickBinder;
import com.caldazo.pay.android.common.click.ClickUtils;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.rxbus.RxBus;
import com.caldazo.pay.android.common.rxbus.event.RxEvent;
import com.caldazo.pay.android.common.rxbus.event.RxEventType;
import com.caldazo.pay.android.controller.core.live.push.BeautyType;
import com.caldazo.pay.android.databinding.DialogLiveBeautyBinding;

public class LiveBeautyDialog extends Dialog implements ClickBinder {
    private DialogLiveBeautyBinding mDataBinding;

    /**
     * beautyType is the current filter, shown as selected when the panel opens.
     */
    public LiveBeautyDialog(Context context, BeautyType beautyType) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        init(beautyType);
    }

    private void init(BeautyType beautyType) {
        mDataBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_live_beauty, null,
                false);
        ClickUtils.invokeClick(this, mDataBinding);
        setContentView(mDataBinding.getRoot());

        // Full width at the bottom with a transparent background and no dimming.
        Window window = getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setDimAmount(0);

        mDataBinding.setBeautyType(beautyType);
    }

    /**
     * Each option maps to one type: the skin-white layout selects REDDEN, while the white layout
     * selects WHITEN.
     */
    @BindClick(value = {
            R.id.beauty_original_layout, R.id.beauty_skin_layout, R.id.beauty_white_layout,
            R.id.beauty_skin_white_layout
    }) @Override public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.beauty_original_layout:
                setBeautyType(BeautyType.NONE);
                break;
            case R.id.beauty_skin_layout:
                setBeautyType(BeautyType.BUFFING);
                break;
            case R.id.beauty_skin_white_layout:
                setBeautyType(BeautyType.REDDEN);
                break;
            case R.id.beauty_white_layout:
                setBeautyType(BeautyType.WHITEN);
                break;
            default:
                break;
        }
    }

    /**
     * Updates the binding first, then posts the event and dismisses, so a single tap both records
     * the choice and closes the panel.
     */
    private void setBeautyType(BeautyType beautyType) {
        mDataBinding.setBeautyType(beautyType);
        RxBus.get().post(new RxEvent(RxEventType.LIVE_SET_BEAUTY_TYPE, beautyType));
        dismiss();
    }
}
