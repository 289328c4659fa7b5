/*
 * Binds the fragment_msg_notice layout. The layout is a root LinearLayout that holds a
 * RefreshLayout, a RecyclerView and an included empty-collection view. The binding forwards an
 * isShow flag and one localized text to that included binding. Setters record what changed as bits
 * in mDirtyFlags and request a rebind. executeBindings later reads and clears those bits and
 * pushes only the affected values. Every inflate and bind factory ends in the constructor, whose
 * invalidateAll call makes the first pass write everything.
 */
package com.caldazo.pay.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.view.refresh.RefreshLayout;
import com.caldazo.pay.android.preference.I18nPreference;

public class FragmentMsgNoticeBinding extends ViewDataBinding {
    /**
     * Tells mapBindings that the root view, in slot 0, contains an include of
     * layout_empty_collection_view whose binding goes into slot 1. It is sized 4 to match the
     * bindings array.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Views found by resource id rather than by binding tag: the refresh layout goes into slot 2
     * and the recycler view into slot 3.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RefreshLayout refreshLayout;
    @Nullable
    private final LayoutEmptyCollectionViewBinding mboundView0;
    @NonNull
    private final LinearLayout mboundView01;
    @Nullable
    private boolean mIsShow;
    @Nullable
    private String mNotMsg;
    /**
     * Pending-change bits: 1 means isShow changed and 4 means a full invalidation. It is read and
     * written under synchronized(this), and the constructor replaces the initial -1 through
     * invalidateAll.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"layout_empty_collection_view"},
                new int[]{1}, new int[]{R.layout.layout_empty_collection_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.global.pay.android.R.id.refresh_layout, 2);
        sViewsWithIds.put(com.global.pay.android.R.id.recycler_view, 3);
    }

    public FragmentMsgNoticeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Array indices match the slots declared above: 0 is the root, 1 the include binding, 2
        // the refresh layout and 3 the recycler view.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LayoutEmptyCollectionViewBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checked and mapBindings consumed, before setRootTag
        // stores this binding on the root.
        this.mboundView01.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.refreshLayout = (RefreshLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 4 falls inside both masks that executeBindings
            // tests (5 and 4). The next pass therefore rewrites isShow and the text whatever bits
            // were set before.
            mDirtyFlags = 4;
        }
        // The include is invalidated too, so its own views are rewritten on the next pass.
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
        // A clean parent still reports pending work while the include has changes it has not yet
        // executed.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than 114 or 166 returns false, telling the caller this binding has no such
        // variable. A null for 114 fails when it is unboxed to boolean, and a value of the wrong
        // type throws ClassCastException.
        if (114 == variableId) {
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
            // Bit 1 makes executeBindings push isShow to the include but skip the text, which is
            // tied to bit 4.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    public boolean getIsShow() {
        return this.mIsShow;
    }

    public void setNotMsg(@Nullable String NotMsg) {
        this.mNotMsg = NotMsg;
    }

    @Nullable
    public String getNotMsg() {
        return this.mNotMsg;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the constructor passes 0 to super), so there is
        // nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs after this point sets fresh
        // bits and gets another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        final boolean isShow = this.mIsShow;
        // Example: after setIsShow(true) alone the flags are 1. 1 & 5 is nonzero, so the include
        // receives true; 1 & 4 is zero, so the text lookup is skipped.
        if ((dirtyFlags & 5) != 0) {

            this.mboundView0.setIsShow(isShow);
        }
        if ((dirtyFlags & 4) != 0) {
            mboundView0.setNotMsg(I18nPreference.getText("2186"));
        }
        // Runs the include's pending bindings now, so its views match this pass.
        executeBindingsOn(mboundView0);
    }

    @NonNull
    public static FragmentMsgNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMsgNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentMsgNoticeBinding) DataBindingUtil.<FragmentMsgNoticeBinding>inflate(inflater, R.layout.fragment_msg_notice, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentMsgNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMsgNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then bind validates the tag on the result.
        return bind(inflater.inflate(R.layout.fragment_msg_notice, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentMsgNoticeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMsgNoticeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A view from another layout, or one with no tag,
        // throws with the tag in the message.
        if (!"layout/fragment_msg_notice_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMsgNoticeBinding(bindingComponent, view);
    }
}
