/*
 * Binds a PayLive record, a show flag and a name string onto a list-item layout. Each setter
 * stores its value, sets a dirty bit under the lock and requests a rebind. executeBindings later
 * takes and clears those bits and writes only the views whose inputs changed. The show flag picks
 * which avatar, which amount and which pair of localized labels appear. The static inflate and
 * bind methods build the binding, and bind checks the root view's tag first.
 */
package com.caldazo.pay.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.resp.live.PayLive;
import com.caldazo.pay.android.common.databinding.ImageViewBindAdapter;
import com.caldazo.pay.android.common.imageload.URLImageView;
import com.caldazo.pay.android.preference.I18nPreference;
import com.caldazo.pay.android.utils.DateUtils;

public class ItemPayLiveBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final URLImageView ivIcon;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    /**
     * Written only by the setters, which also set the matching dirty bit; executeBindings reads
     * them when the rebind runs.
     */
    @Nullable
    private PayLive mPayLive;
    @Nullable
    private boolean mIsShow;
    @Nullable
    private String mNameMsg;
    /**
     * Bit 0x1 marks the PayLive, 0x2 the flag, 0x4 the name and 0x8 a full refresh, and each mask
     * in executeBindings combines these. For example, 0xb means PayLive, flag or full refresh. The
     * starting value -1L is replaced by 0x8 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ItemPayLiveBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array is filled by view index: slot 0 is the root layout, slot 1 the icon and slots
        // 2 to 6 the text views, matching the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.ivIcon = ((URLImageView) bindings[1]);
        this.ivIcon.setTag(null);
        this.mboundView0 = ((LinearLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.mboundView2 = ((TextView) bindings[2]);
        this.mboundView2.setTag(null);
        this.mboundView3 = ((TextView) bindings[3]);
        this.mboundView3.setTag(null);
        this.mboundView4 = ((TextView) bindings[4]);
        this.mboundView4.setTag(null);
        this.mboundView5 = ((TextView) bindings[5]);
        this.mboundView5.setTag(null);
        this.mboundView6 = ((TextView) bindings[6]);
        this.mboundView6.setTag(null);
        // Links the root view to this binding, then marks everything dirty so the first pass fills
        // every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing replaces any pending bits, and 0x8 alone is enough
            // because every mask tested in executeBindings includes it, directly or through the
            // branch bits it triggers.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the full-refresh bit, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each id routes to its typed setter and the value is cast, so an object of the wrong type
        // throws ClassCastException. An unknown id changes nothing and returns false.
        if (176 == variableId) {
            setPayLive((PayLive) variable);
        } else if (114 == variableId) {
            setIsShow((Boolean) variable);
        } else if (162 == variableId) {
            setNameMsg((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Listeners are notified with id 176, the same id setVariable accepts. The views only change
     * later, when executeBindings runs.
     */
    public void setPayLive(@Nullable PayLive PayLive) {
        this.mPayLive = PayLive;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(176);
        super.requestRebind();
    }

    @Nullable
    public PayLive getPayLive() {
        return mPayLive;
    }

    /**
     * Sets bit 0x2. The flag switches the avatar, the amount and both labels, so it dirties more
     * views than the other setters.
     */
    public void setIsShow(boolean IsShow) {
        this.mIsShow = IsShow;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    public boolean getIsShow() {
        return mIsShow;
    }

    /**
     * Sets bit 0x4, which only the name text view depends on.
     */
    public void setNameMsg(@Nullable String NameMsg) {
        this.mNameMsg = NameMsg;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Nullable
    public String getNameMsg() {
        return mNameMsg;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the bits in one locked step means a setter that runs during this
        // pass re-marks its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PayLive payLive = mPayLive;
        boolean isShow = mIsShow;
        String nameMsg = mNameMsg;
        String payLiveCreateDate = null;
        String isShowPayLabel = null;
        String isShowAmountLabel = null;
        String payLiveAvatar = null;
        String payLivePayAvatar = null;
        String payLivePayMoney = null;
        String payLiveToMoney = null;
        String iconUrl = null;
        String amountAcc = null;
        // Only a PayLive change or a full refresh (0x9) recomputes the date, and a null PayLive
        // formats 0L.
        if ((dirtyFlags & 0x9L) != 0) {
            payLiveCreateDate = DateUtils.formatDate((payLive != null ? payLive.getCreateDate() : 0L));
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // bits 0x10..0x80 mark which avatar and amount branch gets evaluated below
            if (isShow) {
                // Example: with the flag true, a full refresh adds 0x20 and 0x80, so only the pay
                // avatar and the to-money amount are read below. With the flag false, 0x10 and
                // 0x40 select the avatar and the pay money.
                dirtyFlags = dirtyFlags | 0x20L | 0x80L;
            } else {
                dirtyFlags = dirtyFlags | 0x10L | 0x40L;
            }
            if ((dirtyFlags & 0xaL) != 0) {
                if (isShow) {
                    dirtyFlags = dirtyFlags | 0x200L | 0x800L;
                } else {
                    dirtyFlags = dirtyFlags | 0x100L | 0x400L;
                }
            }
            // The labels depend only on the flag (0xa). A PayLive-only change (0x1) skips both
            // I18nPreference lookups and leaves the two label views untouched.
            if ((dirtyFlags & 0xaL) != 0) {
                isShowPayLabel = I18nPreference.getText(isShow ? "3072" : "2631") + ":";
                isShowAmountLabel = I18nPreference.getText(isShow ? "2522" : "1798") + ":";
            }
        }
        // 0xf0 covers the four branch bits. Each value is read only if its branch was chosen, and
        // a null PayLive yields null.
        if ((dirtyFlags & 0xf0L) != 0) {
            if ((dirtyFlags & 0x40L) != 0) {
                payLivePayMoney = DateUtils.getAmount((payLive != null ? payLive.getPayMoney() : null));
            }
            if ((dirtyFlags & 0x20L) != 0) {
                payLivePayAvatar = (payLive != null ? payLive.getPayAvatar() : null);
            }
            if ((dirtyFlags & 0x80L) != 0) {
                payLiveToMoney = DateUtils.getAmount((payLive != null ? payLive.getToMoney() : null));
            }
            if ((dirtyFlags & 0x10L) != 0) {
                payLiveAvatar = (payLive != null ? payLive.getAvatar() : null);
            }
        }
        // The icon URL and amount are rebuilt on any PayLive or flag change. The amount text is
        // the chosen value followed by " ACC".
        if ((dirtyFlags & 0xbL) != 0) {
            iconUrl = isShow ? payLivePayAvatar : payLiveAvatar;
            amountAcc = (isShow ? payLiveToMoney : payLivePayMoney) + " ACC";
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // Loads the URL into the icon with R.drawable.ic_launcher_circle as the error image.
            // The trailing true is passed to the adapter unchanged.
            ImageViewBindAdapter.loadUrlImageWithErrorResCircle(ivIcon, iconUrl, getDrawableFromResource(ivIcon, R.drawable.ic_launcher_circle), true);
            mboundView4.setText(amountAcc);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(mboundView2, nameMsg);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            mboundView3.setText(isShowAmountLabel);
            mboundView5.setText(isShowPayLabel);
        }
        // The date view is written on the same condition (0x9) under which the date string was
        // computed above.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(mboundView6, payLiveCreateDate);
        }
    }

    @NonNull
    public static ItemPayLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPayLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemPayLiveBinding>inflate(inflater, R.layout.item_pay_live, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemPayLiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPayLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the tag check still applies.
        return bind(inflater.inflate(R.layout.item_pay_live, null, false), bindingComponent);
    }

    @NonNull
    public static ItemPayLiveBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPayLiveBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry the tag layout/item_pay_live_0; otherwise a RuntimeException
        // reports the tag that was found.
        if (!"layout/item_pay_live_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPayLiveBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
