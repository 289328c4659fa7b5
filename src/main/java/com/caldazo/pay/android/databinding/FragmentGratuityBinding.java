/*
 * Binds the gratuity panel, a RelativeLayout holding an avatar image, an amount text, a label, an
 * enter text, a rest-money text, a close icon and a radio group. Four variables drive it: amount,
 * currency, avatar URL and a visibility flag. Setters mark bits 0x1 to 0x8 and request a rebind,
 * and executeBindings applies each view update only when one of its inputs' bits, or the all bit
 * 0x10, is set. Amount and currency are joined into one display string, and the flag shows or
 * hides the amount text and its label together. Localized texts come from constant keys, so they
 * are written only on full invalidation.
 */
package com.caldazo.pay.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caldazo.pay.android.R;

public class FragmentGratuityBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts. The close icon and the radio group have ids only and go into slots
        // 6 and 7.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close_iv, 6);
        sViewsWithIds.put(R.id.radio_group, 7);
    }

    // views
    @NonNull
    public final android.widget.TextView appreciateMoneyTv;
    @NonNull
    public final android.widget.ImageView closeIv;
    @NonNull
    public final android.widget.ImageView commentHeadImg;
    @NonNull
    public final android.widget.TextView enterTv;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    public final android.widget.RadioGroup radioGroup;
    @NonNull
    public final android.widget.TextView restMoneyTv;
    // variables
    @Nullable
    private String mAmount;
    @Nullable
    private String mCurrency;
    @Nullable
    private String mUserAvater;
    @Nullable
    private boolean mIsVisibility;
    // dirty flags
    private long mDirtyFlags = -1L;

    public FragmentGratuityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields, which is why onFieldChange below always returns false.
        super(bindingComponent, root, 0);
        // Eight slots: 0 to 5 are tagged views with expressions, 6 and 7 are found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.appreciateMoneyTv = (android.widget.TextView) bindings[2];
        // Tags are cleared only on views found by tag; closeIv and radioGroup keep theirs.
        this.appreciateMoneyTv.setTag(null);
        this.closeIv = (android.widget.ImageView) bindings[6];
        this.commentHeadImg = (android.widget.ImageView) bindings[1];
        this.commentHeadImg.setTag(null);
        this.enterTv = (android.widget.TextView) bindings[4];
        this.enterTv.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.radioGroup = (android.widget.RadioGroup) bindings[7];
        this.restMoneyTv = (android.widget.TextView) bindings[3];
        this.restMoneyTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 matches every mask in executeBindings, so the first pass writes all texts, the
            // visibility and the avatar.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // No included bindings here, so only this binding's own flags count.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ids 8, 41, 230 and 128 go to their setters; any other id returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (8 == variableId) {
            setAmount((String) variable);
        } else if (41 == variableId) {
            setCurrency((String) variable);
        } else if (230 == variableId) {
            setUserAvater((String) variable);
        } else if (128 == variableId) {
            // The Boolean is unboxed for the primitive setter.
            setIsVisibility((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x1; executeBindings rebuilds the amount text whenever 0x1, 0x2 or 0x10 is set
     * (mask 0x13).
     */
    public void setAmount(@Nullable String Amount) {
        this.mAmount = Amount;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Nullable
    public String getAmount() {
        return mAmount;
    }

    public void setCurrency(@Nullable String Currency) {
        this.mCurrency = Currency;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Nullable
    public String getCurrency() {
        return mCurrency;
    }

    public void setUserAvater(@Nullable String UserAvater) {
        this.mUserAvater = UserAvater;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(230);
        super.requestRebind();
    }

    @Nullable
    public String getUserAvater() {
        return mUserAvater;
    }

    /**
     * Sets bit 0x8, which reaches the visibility of two views through mask 0x18.
     */
    public void setIsVisibility(boolean IsVisibility) {
        this.mIsVisibility = IsVisibility;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }

    public boolean getIsVisibility() {
        return mIsVisibility;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so setters that run during binding queue a new pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String amount = mAmount;
        java.lang.String currency = mCurrency;
        java.lang.String userAvater = mUserAvater;
        boolean isVisibility = mIsVisibility;
        java.lang.String appreciateMoneyTvIsVisibileCurrencyAmount = null;
        // Defaults are read only under the same masks that assign them, so the initial 0 is never
        // applied on its own.
        int isVisibilityViewVISIBLEViewGONE = 0;
        String amountTemp = null;

        // Joins amount and currency with a space. Example: "12" and "USD" give "12 USD". A null on
        // either side becomes the text "null", so a null amount with "USD" gives "null USD".
        if ((dirtyFlags & 0x13L) != 0) {
                // read amount + " " + currency
                java.lang.StringBuilder builder = new java.lang.StringBuilder();
                builder.append(amount);
                builder.append(" ");
                amountTemp = builder.toString();
                appreciateMoneyTvIsVisibileCurrencyAmount = amountTemp + currency;
        }
        if ((dirtyFlags & 0x18L) != 0) {
                // True gives VISIBLE; false gives GONE, so the views also stop taking layout
                // space.
                isVisibilityViewVISIBLEViewGONE = isVisibility ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x13L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.appreciateMoneyTv, appreciateMoneyTvIsVisibileCurrencyAmount);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The amount text and the label in slot 5 always share one visibility.
            this.appreciateMoneyTv.setVisibility(isVisibilityViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(isVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Redrawn only when the avatar URL changes (0x4) or on full invalidation. The image
            // loads into a circle, with the ic_launcher_circle drawable passed as the error image.
            com.caldazo.pay.android.common.databinding.ImageViewBindAdapter.loadUrlImageWithErrorResCircle(this.commentHeadImg, userAvater, getDrawableFromResource(commentHeadImg, R.drawable.ic_launcher_circle), true);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Constant localization keys, so they are applied only when 0x10 is set.
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.enterTv, "2376");
            // The pattern holds one {0} placeholder, which is filled from the given code.
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nTextWithCodes(this.mboundView5, "{0}：", "1783");
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.restMoneyTv, "2428");
        }
    }

    @NonNull
    public static FragmentGratuityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentGratuityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentGratuityBinding) DataBindingUtil.<FragmentGratuityBinding>inflate(inflater, com.caldazo.pay.android.R.layout.fragment_gratuity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentGratuityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentGratuityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and validates the view through bind.
        return bind(inflater.inflate(com.caldazo.pay.android.R.layout.fragment_gratuity, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentGratuityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentGratuityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted. Any other view throws, and the message
        // shows the tag it found.
        if (!"layout/fragment_gratuity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentGratuityBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): amount
        flag 1 (0x2L): currency
        flag 2 (0x4L): userAvater
        flag 3 (0x8L): isVisibility
        flag 4 (0x10L): null
    flag mapping end*/
}
