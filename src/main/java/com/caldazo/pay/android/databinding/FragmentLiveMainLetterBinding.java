/*
 * Binds fragment_live_main_letter: a root layout, a title text view, a letter text view and a list
 * found by id, with no included layouts. One variable, isShow, drives the letter view's
 * visibility, and a full rebind also sets both text views from i18n keys. setIsShow and
 * invalidateAll record bits in mDirtyFlags under the instance lock and request a rebind.
 * executeBindings takes and clears those bits and applies only the dirty parts. The static inflate
 * and bind methods create the binding and check the layout tag first.
 */
package com.caldazo.pay.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.global.pay.android.R;

public class FragmentLiveMainLetterBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only recycler_view is found by id, in slot 3; slots 0 to 2 hold tagged views.
        sViewsWithIds.put(R.id.recycler_view, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mRootLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView titleBarLeftView;
    @NonNull
    private final android.widget.TextView mLetterView;
    @Nullable
    private boolean mIsShow;

    public FragmentLiveMainLetterBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: root at 0, title text at 1, letter text at 2 and list at 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mLetterView = (android.widget.TextView) bindings[2];
        this.mLetterView.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[3];
        this.titleBarLeftView = (android.widget.TextView) bindings[1];
        this.titleBarLeftView.setTag(null);
        setRootTag(root);
        // Starts with only the full-rebind bit 0x2 set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask, so a full pass sets the visibility as well as both
                // texts.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 114 is isShow, and other ids return false. A null value throws NullPointerException
        // on unboxing.
        if (114 == variableId) {
            setIsShow((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value, sets bit 0x1, notifies property 114 and requests a rebind.
     */
    public void setIsShow(boolean IsShow) {
        this.mIsShow = IsShow;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }
    public boolean getIsShow() {
        return mIsShow;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears the bits under the lock, so setters that run during the
            // pass queue a later one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isShow = mIsShow;
        // Starts at 0, which equals View.VISIBLE. It is applied only when the 0x3 check passes,
        // and by then it has been computed.
        int isShowMboundView1AndroidViewVisibleInt0Int8 = 0;

        // Mask 0x3 covers the isShow bit and the full-rebind bit.
        if ((dirtyFlags & 0x3L) != 0) {


                // Records in the local copy which branch was taken; these bits go no further than
                // this pass.
                if (isShow) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }


                    // read isShow ? android.view.View.VISIBLE : android.view.View.GONE
                    isShowMboundView1AndroidViewVisibleInt0Int8 = isShow ? View.VISIBLE : View.GONE;
        }
        // For example, setIsShow(false) leaves 0x1, which passes this check, so the letter view
        // gets GONE while the 0x2 text step below is skipped.
        if ((dirtyFlags & 0x3L) != 0) {
                this.mLetterView.setVisibility(isShowMboundView1AndroidViewVisibleInt0Int8);
        }
        // The texts come from i18n keys and change only on a full rebind.
        if ((dirtyFlags & 0x2L) != 0) {
                com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.mLetterView, "2186");
                com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.titleBarLeftView, "2851");
        }
    }

    @NonNull
    public static FragmentLiveMainLetterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLiveMainLetterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentLiveMainLetterBinding) DataBindingUtil.inflate(inflater, com.caldazo.pay.android.R.layout.fragment_live_main_letter, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentLiveMainLetterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLiveMainLetterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Uses no parent, and bind checks the tag.
        return bind(inflater.inflate(com.caldazo.pay.android.R.layout.fragment_live_main_letter, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentLiveMainLetterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLiveMainLetterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Views from any other layout fail here with a RuntimeException that names the tag found.
        if (!"layout/fragment_live_main_letter_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentLiveMainLetterBinding(bindingComponent, view);
    }
    // dirty flag: 0x1L isShow, 0x2L full rebind, 0x4L/0x8L visibility branch
    private long mDirtyFlags = 0xffffffffffffffffL;
}
