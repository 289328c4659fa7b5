/*
 * Binds the complaint reason layout, which holds an included title bar binding and text views set
 * from fixed strings. There are no variables: one dirty bit covers the whole layout, and each pass
 * sets the texts and then runs the title bar's own bindings. Invalidation, pending checks and the
 * lifecycle owner are passed on to the included binding.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.databinding.TextViewBindAdapter;
import com.talrirel.ui.base.view.recyclerview.imagesdisplay.ImagesDisplayView;

public class ActivityComplaintReasonBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout complaint2Root;
    private long mDirtyFlags;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    public final LinearLayout llChat;
    @Nullable
    private final TitleBarBinding mboundView0;
    @NonNull
    public final ImagesDisplayView recyclerView;
    @NonNull
    public final TextView tvComplaint;
    @NonNull
    public final TextView tvText;
    
    static {
        (sIncludes = new ViewDataBinding.IncludedLayouts(8)).setIncludes(0, new String[] { "title_bar" }, new int[] { 4 }, new int[] { R.layout.title_bar });
        (sViewsWithIds = new SparseIntArray()).put(R.id.llChat, 5);
        // The title_bar include sits in slot 4 under root slot 0, and views found by id take slots
        // 5 to 7, giving the 8 slots mapped below.
        ActivityComplaintReasonBinding.sViewsWithIds.put(R.id.tvText, 6);
        ActivityComplaintReasonBinding.sViewsWithIds.put(com.global.pay.android.R.id.recycler_view, 7);
    }
    
    public ActivityComplaintReasonBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        final Object[] mapBindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, ActivityComplaintReasonBinding.sIncludes, ActivityComplaintReasonBinding.sViewsWithIds);
        this.complaint2Root = (LinearLayout)mapBindings[0];
        this.complaint2Root.setTag((Object)null);
        this.llChat = (LinearLayout)mapBindings[5];
        this.mboundView0 = (TitleBarBinding)mapBindings[4];
        // Registers the title bar as a child binding so this binding drives its updates.
        this.setContainedBinding(this.mboundView0);
        this.mboundView1 = (TextView)mapBindings[1];
        this.mboundView1.setTag((Object)null);
        this.mboundView2 = (TextView)mapBindings[2];
        this.mboundView2.setTag((Object)null);
        this.recyclerView = (ImagesDisplayView)mapBindings[7];
        this.tvComplaint = (TextView)mapBindings[3];
        this.tvComplaint.setTag((Object)null);
        this.tvText = (TextView)mapBindings[6];
        this.setRootTag(root);
        // Must run after mboundView0 is assigned, since invalidateAll also invalidates the title
        // bar.
        this.invalidateAll();
    }
    
    public void invalidateAll() {
        synchronized (this) {
            // The single bit 0x1 stands for every text in this layout.
            this.mDirtyFlags = 1L;
        }
        this.mboundView0.invalidateAll();
        this.requestRebind();
    }
    
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending title bar bindings also count, so a caller waiting on this binding covers the
        // included layout too.
        if (this.mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    /**
     * Declares no variables; returns true for any id without storing anything.
     */
    public boolean setVariable(final int n, @Nullable final Object o) {
        return true;
    }
    
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the title bar observes the same lifecycle.
        this.mboundView0.setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    protected void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        if ((mDirtyFlags & 0x1L) != 0x0L) {
            // Sets the title text before the child's bindings run below, using the same fixed
            // string as tvComplaint.
            this.mboundView0.setTitleI18nCode("1629");
            TextViewBindAdapter.setI18nText(this.mboundView1, "2450");
            TextViewBindAdapter.setI18nText(this.mboundView2, "2451");
            TextViewBindAdapter.setI18nText(this.tvComplaint, "1629");
        }
        // Runs even when bit 0x1 is clear, so title bar changes are applied on every pass.
        this.executeBindingsOn((ViewDataBinding)this.mboundView0);
    }
    
    /**
     * Uses the default DataBindingComponent; the boolean decides whether the inflated root is
     * attached to viewGroup.
     */
    @NonNull
    public static ActivityComplaintReasonBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityComplaintReasonBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent dataBindingComponent) {
        return (ActivityComplaintReasonBinding)DataBindingUtil.inflate(layoutInflater, R.layout.activity_complaint_reason, viewGroup, b, dataBindingComponent);
    }
    
    @NonNull
    public static ActivityComplaintReasonBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityComplaintReasonBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflates without a parent, then binds the detached root.
        return bind(layoutInflater.inflate(R.layout.activity_complaint_reason, (ViewGroup)null, false), dataBindingComponent);
    }
    
    @NonNull
    public static ActivityComplaintReasonBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityComplaintReasonBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // Accepts only a root tagged for this layout and throws RuntimeException for any other
        // tag, including null.
        if ("layout/activity_complaint_reason_0".equals(view.getTag())) {
            return new ActivityComplaintReasonBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    
    /**
     * Nothing observable is registered, so field changes never request a rebind.
     */
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
}
