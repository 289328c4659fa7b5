/*
 * Binds a screen with four fixed translated labels, a TextSearchView, a ListView, a LetterBarView
 * and a dialog text view, and holds no variables. Only invalidateAll sets the single dirty bit
 * 0x1. So executeBindings writes the labels once per full refresh and then always runs the
 * included new title bar binding. The include is invalidated, checked for pending work and given
 * the lifecycle owner together with this binding. Instances come from the inflate and bind
 * factories, which check the root's layout tag.
 */
package com.caldazo.pay.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.LetterBarView;
import com.caldazo.pay.android.common.databinding.TextViewBindAdapter;
import com.caldazo.pay.android.common.view.TextSearchView;

public class ActivityTransferAccountBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * All bits are set at first; the constructor's invalidateAll narrows this to 0x1.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private final NewTitleBarBinding mboundView0;
    @NonNull
    public final LetterBarView llLetter;
    @NonNull
    public final ListView lvFriend;
    @NonNull
    private final LinearLayout mboundView01;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    public final FrameLayout searchLayout;
    @NonNull
    public final TextSearchView searchView;
    @NonNull
    public final TextView textDialog;

    public ActivityTransferAccountBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 11 slots: 0 to 4 are the root and the four label views, 5 is the included title bar, and
        // 6 to 10 are the views found by id through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.llLetter = (LetterBarView) bindings[10];
        this.lvFriend = (ListView) bindings[8];
        this.mboundView0 = (NewTitleBarBinding) bindings[5];
        // Registering the include as a contained binding ties it to this binding's rebinds.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        // Clearing the tag removes the binding marker used by mapBindings. Only views with
        // expressions carry one, so the id-only views below keep their tags.
        this.mboundView01.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.searchLayout = (FrameLayout) bindings[7];
        this.searchView = (TextSearchView) bindings[6];
        this.textDialog = (TextView) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit in use, and it stands for a full refresh.
            mDirtyFlags = 0x1L;
        }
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
        // The include's own pending work also counts as pending here.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        mboundView0.setLifecycleOwner(owner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so any change is reported as not handled.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so an invalidateAll during this pass causes another
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The labels use fixed codes, so they are written only when the full-refresh bit is set.
        if ((dirtyFlags & 0x1L) != 0) {
            TextViewBindAdapter.setI18nText(this.mboundView1, "1837");
            TextViewBindAdapter.setI18nText(this.mboundView2, "1835");
            TextViewBindAdapter.setI18nText(this.mboundView3, "1836");
            TextViewBindAdapter.setI18nText(this.mboundView4, "1348");
        }
        // The include is executed on every pass, even when this binding's own bits were clear.
        executeBindingsOn(mboundView0);
    }
    public static ActivityTransferAccountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTransferAccountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates into the given parent through DataBindingUtil, which creates this binding for
        // the layout.
        return android.databinding.DataBindingUtil.<ActivityTransferAccountBinding>inflate(inflater, com.caldazo.pay.android.R.layout.activity_transfer_account, root, attachToRoot, bindingComponent);
    }
    public static ActivityTransferAccountBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTransferAccountBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, then checks and binds the new root.
        return bind(inflater.inflate(com.caldazo.pay.android.R.layout.activity_transfer_account, null, false), bindingComponent);
    }
    public static ActivityTransferAccountBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTransferAccountBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout's root tag is rejected with a RuntimeException
        // naming the tag found.
        if (!"layout/activity_transfer_account_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTransferAccountBinding(bindingComponent, view);
    }
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The root in slot 0 includes new_title_bar, whose binding goes into slot 5.
        sIncludes.setIncludes(0, 
            new String[] {"new_title_bar"},
            new int[] {5},
            new int[] {com.caldazo.pay.android.R.layout.new_title_bar});
        // Id-only views and their slots; these fill the public fields searchView, searchLayout,
        // lvFriend, textDialog and llLetter.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_view, 6);
        sViewsWithIds.put(R.id.search_layout, 7);
        sViewsWithIds.put(R.id.lv_friend, 8);
        sViewsWithIds.put(R.id.textDialog, 9);
        sViewsWithIds.put(R.id.ll_letter, 10);
    }
}
