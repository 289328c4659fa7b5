/*
 * Wraps the activity_scan_pay_globle layout and binds one variable, the avatar URL in
 * mImageAvatar, plus fixed i18n texts and styling for an included title bar. mDirtyFlags tracks
 * two bits: 1 for an avatar change arriving through setImageAvatar or setVariable(77), and 2 for
 * invalidateAll. executeBindings loads the avatar when either bit is set and applies the static
 * texts only on bit 2. The amount field, currency texts, pay amount and pay channel view are only
 * looked up by id and exposed as public fields.
 */
package com.caldazo.pay.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.databinding.ImageViewBindAdapter;
import com.caldazo.pay.android.common.databinding.TextViewBindAdapter;
import com.caldazo.pay.android.common.thirdpay.view.PayChannelView;

public class ActivityScanPayGlobleBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final EditText fromAmtEt;
    @NonNull
    public final ImageView fromAmtIv;
    @NonNull
    public final TextView fromCurrencyTv;
    @NonNull
    public final ImageView headIv;
    /**
     * Avatar URL, which may be null; it is handed as-is to the image loader on each avatar pass.
     */
    @Nullable
    private String mImageAvatar;
    @NonNull
    public final LinearLayout layoutContent;
    @Nullable
    private final TitleBarBinding mboundView0;
    @NonNull
    private final LinearLayout mboundView01;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    /**
     * Bit 1 means the avatar changed and bit 2 means a full invalidation. Starting at -1 marks
     * both until the first pass.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final TextView payAmt;
    @NonNull
    public final PayChannelView payChanelView;
    @NonNull
    public final Button paymentBt;
    @NonNull
    public final TextView textName;
    @NonNull
    public final TextView toCurrencyTv;

    static {
        // Sixteen slots: views with binding expressions at 0 to 6, the title_bar include at 7, and
        // id-only views at 8 to 15.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{7}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_content, 8);
        sViewsWithIds.put(R.id.text_name, 9);
        sViewsWithIds.put(R.id.from_amt_et, 10);
        sViewsWithIds.put(R.id.from_amt_iv, 11);
        sViewsWithIds.put(R.id.to_currency_tv, 12);
        sViewsWithIds.put(R.id.pay_amt, 13);
        sViewsWithIds.put(R.id.from_currency_tv, 14);
        sViewsWithIds.put(R.id.pay_chanel_view, 15);
    }

    public ActivityScanPayGlobleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        fromAmtEt = (EditText) bindings[10];
        fromAmtIv = (ImageView) bindings[11];
        fromCurrencyTv = (TextView) bindings[14];
        headIv = (ImageView) bindings[1];
        // Clears the marker tag that mapBindings used to locate this view.
        headIv.setTag(null);
        layoutContent = (LinearLayout) bindings[8];
        mboundView0 = (TitleBarBinding) bindings[7];
        setContainedBinding(mboundView0);
        mboundView01 = (LinearLayout) bindings[0];
        mboundView01.setTag(null);
        mboundView2 = (TextView) bindings[2];
        mboundView2.setTag(null);
        mboundView3 = (TextView) bindings[3];
        mboundView3.setTag(null);
        mboundView4 = (TextView) bindings[4];
        mboundView4.setTag(null);
        mboundView5 = (TextView) bindings[5];
        mboundView5.setTag(null);
        payAmt = (TextView) bindings[13];
        payChanelView = (PayChannelView) bindings[15];
        // The payment button has a bound text, so it sits in the low slots and its tag is cleared,
        // unlike the id-only views around it.
        paymentBt = (Button) bindings[6];
        paymentBt.setTag(null);
        textName = (TextView) bindings[9];
        toCurrencyTv = (TextView) bindings[12];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with bit 2; executeBindings still reloads the avatar, because
            // its mask 3 includes bit 2.
            mDirtyFlags = 2L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 77 is the property id used for imageAvatar. Any other id returns false, telling the
        // caller the variable was not handled here.
        if (77 == variableId) {
            setImageAvatar((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setImageAvatar(@Nullable String ImageAvatar) {
        // The field is written outside the lock; executeBindings reads it only after clearing the
        // flags, so a value set during a pass is still picked up by the pass that bit 1 schedules.
        this.mImageAvatar = ImageAvatar;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Notifies observers of property 77, then schedules executeBindings.
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Nullable
    public String getImageAvatar() {
        return mImageAvatar;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the title bar observes on the same lifecycle.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every change reports false.
        switch (localFieldId) {
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setter call during this pass leaves bits for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The avatar is read once after the flags are cleared and used for the whole pass.
        String imageAvatar = mImageAvatar;
        // Mask 3 means either bit. For example, setImageAvatar alone leaves the flags at 1: 1 & 3
        // = 1, so the avatar reloads, while 1 & 2 = 0 skips the static block below.
        if ((dirtyFlags & 3L) != 0) {
            // ic_launcher_circle is loaded from resources and passed as the fallback drawable; a
            // null URL is passed through unchanged.
            ImageViewBindAdapter.loadUrlImageWithErrorResCircle(this.headIv, imageAvatar, getDrawableFromResource(this.headIv, R.drawable.ic_launcher_circle), true);
        }
        // Bit 2 only: the title bar's white background, black back icon, text color and title
        // code, plus the fixed i18n codes for the four labels and the payment button, are set once
        // per full invalidation.
        if ((dirtyFlags & 2L) != 0) {
            this.mboundView0.setBackground(Converters.convertColorToDrawable(getColorFromResource(getRoot(), R.color.white)));
            this.mboundView0.setLeftRes(getDrawableFromResource(getRoot(), R.drawable.icon_back_black));
            this.mboundView0.setTextColor(getColorFromResource(getRoot(), R.color.black_02));
            this.mboundView0.setTitleI18nCode("2605");
            TextViewBindAdapter.setI18nText(this.mboundView2, "2522");
            TextViewBindAdapter.setI18nText(this.mboundView3, "2467");
            TextViewBindAdapter.setI18nText(this.mboundView4, "2523");
            TextViewBindAdapter.setI18nText(this.mboundView5, "1036");

            TextViewBindAdapter.setI18nText(this.paymentBt, "1470");

        }
        // The title bar is flushed on every pass, after the setters above, so its new styling
        // applies in the same pass.
        executeBindingsOn(mboundView0);
    }

    @NonNull
    public static ActivityScanPayGlobleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityScanPayGlobleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityScanPayGlobleBinding) DataBindingUtil.<ActivityScanPayGlobleBinding>inflate(inflater, R.layout.activity_scan_pay_globle, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityScanPayGlobleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityScanPayGlobleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and binds the result, so the root gets no layout parameters
        // from a container.
        return bind(inflater.inflate(R.layout.activity_scan_pay_globle, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityScanPayGlobleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityScanPayGlobleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged layout/activity_scan_pay_globle_0 is accepted; any other tag, null
        // included, throws before construction.
        if (!"layout/activity_scan_pay_globle_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityScanPayGlobleBinding(bindingComponent, view);
    }
}
