/*
 * Binds the live application form layout. It maps the inflated view tree into eight slots: the
 * root, two labels, the reason field, the apply button, the included title bar, and a checkbox and
 * list that are found by id. The constructor clears the marker tags on the bound views and calls
 * invalidateAll, which sets the one dirty bit and requests a rebind. On the next executeBindings
 * pass the labels, button text, reason hint and title bar title are filled from fixed i18n codes
 * through TextViewBindAdapter, and then the title bar's own bindings run. The static inflate and
 * bind methods are how instances are made.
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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.databinding.TextViewBindAdapter;

public class ActivityApplyLiveBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * All bits set at construction, so the first pass applies the fixed texts even before
     * invalidateAll is called; bit 0x1 is the only one read.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final CheckBox cbOpen;
    @NonNull
    public final EditText etReason;
    @Nullable
    private final TitleBarBinding mboundView0;
    @NonNull
    private final LinearLayout mboundView01;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    public final RecyclerView recyclerview;
    @NonNull
    public final Button tvApply;

    static {
        // Eight slots: 0 root, 1 to 4 views bound by tag, 5 the title_bar include, and 6 and 7 the
        // views found by id below.
        sIncludes = new IncludedLayouts(8);
        ActivityApplyLiveBinding.sIncludes.setIncludes(0, new String[] {"title_bar"}, new int[] {5}, new int[] {R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        // The checkbox and the list have no binding expression, so they are located by view id and
        // not by tag.
        ActivityApplyLiveBinding.sViewsWithIds.put(R.id.cb_open, 6);
        ActivityApplyLiveBinding.sViewsWithIds.put(R.id.recyclerview, 7);
    }

    public ActivityApplyLiveBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Fills the slot array in a single walk of the hierarchy, following the two static tables.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, ActivityApplyLiveBinding.sIncludes, ActivityApplyLiveBinding.sViewsWithIds);
        this.cbOpen = (CheckBox)bindings[6];
        this.etReason = (EditText)bindings[2];
        // Each view that had a binding marker tag gets it cleared once its reference is captured.
        this.etReason.setTag(null);
        // Makes the title bar a child binding, so its rebinds are driven from this binding.
        this.setContainedBinding(this.mboundView0 = (TitleBarBinding)bindings[5]);
        (this.mboundView01 = (LinearLayout)bindings[0]).setTag(null);
        this.mboundView1 = (TextView)bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (TextView)bindings[3];
        this.mboundView3.setTag(null);
        this.recyclerview = (RecyclerView)bindings[7];
        this.tvApply = (Button)bindings[4];
        this.tvApply.setTag(null);
        this.setRootTag(root);
        // Requests the first bind; the texts set in executeBindings are not shown until it runs.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Shares the lock with executeBindings, so setting and clearing the flags cannot
        // interleave.
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // The include is marked dirty too, so its title and views are refreshed in the same pass.
        this.mboundView0.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Work left in the title bar alone still counts as pending for this binding.
        if (this.mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included title bar on the same lifecycle owner as this binding.
        this.mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Nothing observable is bound here, so field changes never ask for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Accepts every variable id as handled and keeps nothing; there are no variable fields.
        return true;
    }

    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            // Copies the flags and resets them to 0 together, so an invalidation that arrives
            // mid-pass is kept for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Example: on the first pass the flags are -1 and -1 & 1 is nonzero, so every text is set;
        // once the flags are 0 this block is skipped.
        if ((dirtyFlags & 0x1) != 0x0) {
            // The reason field gets its hint, not its text, from the code, so whatever the user
            // typed is left untouched on a rebind.
            TextViewBindAdapter.setI18nHint(this.etReason, "2985");
            this.mboundView0.setTitleI18nCode("2987");
            TextViewBindAdapter.setI18nText(this.mboundView1, "2984");
            TextViewBindAdapter.setI18nText(this.mboundView3, "2986");
            TextViewBindAdapter.setI18nText(this.tvApply, "2993");
        }
        // Runs after the title code is set, so the title bar shows it in this same pass.
        this.executeBindingsOn(this.mboundView0);
    }

    @NonNull
    public static ActivityApplyLiveBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityApplyLiveBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent dataBindingComponent) {
        // Goes through DataBindingUtil when a parent and attach flag are given; the cast is valid
        // because the resource is this class's layout.
        return (ActivityApplyLiveBinding)DataBindingUtil.inflate(layoutInflater, R.layout.activity_apply_live, viewGroup, b, dataBindingComponent);
    }

    @NonNull
    public static ActivityApplyLiveBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityApplyLiveBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflates detached from any parent, then validates and binds the root through bind.
        return bind(layoutInflater.inflate(R.layout.activity_apply_live, null, false), dataBindingComponent);
    }

    @NonNull
    public static ActivityApplyLiveBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityApplyLiveBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // A missing or different tag throws below; the literal-first equals means a null tag does
        // not cause a NullPointerException.
        if ("layout/activity_apply_live_0".equals(view.getTag())) {
            return new ActivityApplyLiveBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
