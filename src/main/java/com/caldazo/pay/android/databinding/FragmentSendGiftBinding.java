/*
 * Connects the send-gift layout, which holds an included empty-collection layout, a RefreshLayout
 * and a RecyclerView. The included layout's own binding is kept in mboundView0. Bit 0x1 of
 * mDirtyFlags marks a changed isShow, and bit 0x4 marks a full refresh. executeBindings passes
 * isShow and a localized empty message to the included binding, then runs that binding's pending
 * work in the same pass. invalidateAll, hasPendingBindings and setLifecycleOwner each forward to
 * the included binding as well, so the two refresh and report as one.
 */
package com.caldazo.pay.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.view.refresh.RefreshLayout;
import com.caldazo.pay.android.preference.I18nPreference;

public class FragmentSendGiftBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            new android.databinding.ViewDataBinding.IncludedLayouts(4);
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Records that the view in slot 0 includes layout_empty_collection_view. The binding for
        // that included layout goes into slot 1.
        sIncludes.setIncludes(0, new String[]{"layout_empty_collection_view"}, new int[]{1}, new int[]{R.layout.layout_empty_collection_view});
        sViewsWithIds = new android.util.SparseIntArray();
        // The refresh layout and list are found by id into slots 2 and 3. They have no binding
        // expressions.
        sViewsWithIds.put(com.global.pay.android.R.id.refresh_layout, 2);
        sViewsWithIds.put(com.global.pay.android.R.id.recycler_view, 3);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RefreshLayout refreshLayout;
    @Nullable
    private boolean mIsShow;
    @Nullable
    private final LayoutEmptyCollectionViewBinding mboundView0;
    @NonNull
    private final LinearLayout mboundView01;
    @Nullable
    private String mNotMsg;

    public FragmentSendGiftBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LayoutEmptyCollectionViewBinding) bindings[1];
        // Registers the included binding as contained in this one, so the two are handled
        // together.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.refreshLayout = (RefreshLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 covers both the isShow forwarding (mask 0x5) and the message lookup (mask
            // 0x4).
            mDirtyFlags = 0x4L;
        }
        // The included binding must also redo its views, or its views would keep stale values
        // after a full refresh.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending included binding counts as pending here, because this binding's
        // executeBindings is what runs it.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (114 == variableId) {
            // The cast unboxes to boolean, so a null variable throws a NullPointerException.
            setIsShow((Boolean) variable);
        } else if (166 == variableId) {
            setNotMsg((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setIsShow(boolean IsShow) {
        this.mIsShow = IsShow;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    public boolean getIsShow() {
        return mIsShow;
    }

    /**
     * Only stores the value. executeBindings takes the message it sends to the included layout
     * from I18nPreference, not from this field.
     */
    public void setNotMsg(@Nullable String NotMsg) {
        this.mNotMsg = NotMsg;
    }

    @Nullable
    public String getNotMsg() {
        return mNotMsg;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same lifecycle owner as this binding.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isShow = mIsShow;
        // Stays null unless a full refresh reads the localized text below.
        String notMsg = null;

        if ((dirtyFlags & 0x4L) != 0) {

                // read I18nPreference.getText("2186")
                notMsg = I18nPreference.getText("2186");
        }
        // Mask 0x5 matches either the isShow bit or the full-refresh bit. For example, after
        // setIsShow alone (0x1), isShow is forwarded but the message is not read again.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView0.setIsShow(isShow);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setNotMsg(notMsg);
        }
        // Runs the included binding's pending updates now, so the values set above show up in this
        // same pass.
        executeBindingsOn(mboundView0);
    }

    @NonNull
    public static FragmentSendGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSendGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentSendGiftBinding) android.databinding.DataBindingUtil.<FragmentSendGiftBinding>inflate(inflater, R.layout.fragment_send_gift, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentSendGiftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSendGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_send_gift, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentSendGiftBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSendGiftBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_send_gift_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSendGiftBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): isShow
        flag 2 (0x4L): null
    flag mapping end*/
}
