/*
 * Binds one account card: a CardView whose background color comes from a color index, and three
 * text views showing an account's bank name, bank type and bank account. Each setter stores its
 * value, sets its dirty bit and requests a rebind. executeBindings later copies and clears the
 * bits under the instance lock and pushes only the changed parts to the views. Bit 0x1 marks the
 * color index, 0x2 the account and 0x4 a full refresh, so mask 0x5 gates the color work and mask
 * 0x6 gates the text work. The static inflate and bind methods build instances from the
 * item_my_account layout.
 */
package com.caldazo.pay.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.entity.mine.MemberEntity;

public class ItemMyAccountBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Views come from the bindings array by slot: 0 is the card, and 1 to 3 are the bank name,
     * bank type and bank account text views, in that order.
     */
    @NonNull
    private final android.support.v7.widget.CardView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Color choice for the card: 0 gives orange_01, 1 gives blue_02 and any other value gives
     * croci. The value is only stored here and takes effect on the next executeBindings.
     */
    @Nullable
    private int mColorIndex;
    /**
     * Account whose bank fields fill the three text views; when it is null, all three get null
     * text.
     */
    @Nullable
    private MemberEntity mAccount;

    public ItemMyAccountBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings collects the layout's four views into an array indexed by binding slot;
        // their tags are cleared because they were only needed to find the views.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Schedules a first full bind; it replaces the all-ones initial flag value with only the
        // full-refresh bit 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x4 rather than OR-ing is enough, because every section of executeBindings
            // tests a mask that includes 0x4.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means a setter or invalidateAll has run since executeBindings last
            // cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 29 routes to the color index and id 5 to the account; any other id returns false and
        // changes nothing. The color value is unboxed, so it must be a non-null Integer.
        if (29 == variableId) {
            setColorIndex((int) variable);
        } else if (5 == variableId) {
            setAccount((MemberEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setColorIndex(int ColorIndex) {
        this.mColorIndex = ColorIndex;
        // The index is stored before its bit is set, so a rebind that sees bit 0x1 also reads the
        // new index.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    public int getColorIndex() {
        return mColorIndex;
    }

    public void setAccount(@Nullable MemberEntity Account) {
        this.mAccount = Account;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public MemberEntity getAccount() {
        return mAccount;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false: the constructor registers 0 observed fields, so changes inside the
        // account never trigger a rebind on their own.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter called during this pass
        // marks a fresh rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int colorIndex = mColorIndex;
        MemberEntity account = mAccount;
        boolean colorIndexBoolean0 = false;
        boolean colorIndexBoolean = false;
        int cardColor = 0;
        java.lang.String accountBankName = null;
        java.lang.String accountBankType = null;
        java.lang.String accountBankAccount = null;

        // Color section, for an index change or a full refresh: index 0 sets bit 0x10, and any
        // other index sets 0x8, which alone unlocks the blue/croci choice below.
        if ((dirtyFlags & 0x5L) != 0) {
            colorIndexBoolean0 = (colorIndex) == (0);
            if ((dirtyFlags & 0x5L) != 0) {
                if (colorIndexBoolean0) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            if (account != null) {
                // read account.bankType
                accountBankType = account.getBankType();
                // read account.bankAccount
                accountBankAccount = account.getBankAccount();
                // read account.bankName
                accountBankName = account.getBankName();
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Example: index 2 sets 0x8, is not 1, so croci is chosen here, and the next block
            // keeps it because the index is not 0. Index 0 skips this block and leaves cardColor
            // at 0 until orange_01 replaces it.
            colorIndexBoolean = (colorIndex) == (1);
            if ((dirtyFlags & 0x8L) != 0) {
                if (colorIndexBoolean) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            // read colorIndex == 1 ? blue_02 : croci
            cardColor = colorIndexBoolean ? getColorFromResource(mboundView0, R.color.blue_02) : getColorFromResource(mboundView0, R.color.croci);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // read colorIndex == 0 ? orange_01 : (colorIndex == 1 ? blue_02 : croci)
            cardColor = colorIndexBoolean0 ? getColorFromResource(mboundView0, R.color.orange_01) : cardColor;
        }

        // The background is applied only when color inputs are dirty, so a change to the account
        // alone leaves it untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView0.setCardBackgroundColor(cardColor);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // All three texts are rewritten together, even if only one account field differs.
            TextViewBindingAdapter.setText(this.mboundView1, accountBankName);
            TextViewBindingAdapter.setText(this.mboundView2, accountBankType);
            TextViewBindingAdapter.setText(this.mboundView3, accountBankAccount);
        }
    }

    @NonNull
    public static ItemMyAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMyAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_my_account and returns its binding; the cast relies on
        // that layout mapping to this class.
        return (ItemMyAccountBinding) DataBindingUtil.inflate(inflater, R.layout.item_my_account, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemMyAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMyAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the resulting root view.
        return bind(inflater.inflate(R.layout.item_my_account, null, false), bindingComponent);
    }

    @NonNull
    public static ItemMyAccountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMyAccountBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag. Any other view, including an untagged one,
        // throws rather than binding the wrong views.
        if (!"layout/item_my_account_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMyAccountBinding(bindingComponent, view);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
