/*
 * Binds a layout made of a radio group with two radio buttons, a content frame and an included
 * title binding, and exposes typed references to those views. Instances come from the inflate and
 * bind factories, which check the root view's layout tag before the constructor maps the view tree
 * into fixed slots. One dirty bit drives executeBindings, which hands text keys for both buttons
 * to TextViewBindAdapter and then runs the title's bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each forward to the title binding, so the two stay in step.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.databinding.TextViewBindAdapter;

public class ActivityChargeGraborderBinding extends ViewDataBinding {

    /**
     * Describes the one included layout: the title binding is built in slot 3, inside root slot 0,
     * and mapBindings reads this table to create it.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots for views that have ids but no expressions. Here these are the
     * content frame (4) and the radio group (5).
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FrameLayout layoutChargeContent;
    @Nullable
    private final CommonTitle01Binding mboundView0;
    @NonNull
    private final LinearLayout mboundView01;
    @NonNull
    public final RadioButton orderByBt;
    @NonNull
    public final RadioButton orderListBt;
    @NonNull
    public final RadioGroup payRadioGroup;
    /**
     * Bit 0x1 means both button texts must be rewritten. Every read and write happens under
     * synchronized(this).
     */
    private long mDirtyFlags;

    public ActivityChargeGraborderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // -1 marks every bit dirty until invalidateAll at the end of the constructor narrows it to
        // 0x1.
        this.mDirtyFlags = -1L;
        // Six slots: 0 root, 1 list button, 2 by button, 3 title binding, 4 frame, 5 radio group.
        // The casts below depend on this numbering matching sIncludes and sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.layoutChargeContent = ((FrameLayout)bindings[4]);

        this.mboundView0 = ((CommonTitle01Binding)bindings[3]);
        // Registers the title as a child of this binding, which executeBindingsOn later runs.
        this.setContainedBinding(mboundView0);

        this.mboundView01 = ((LinearLayout)bindings[0]);
        // Clears the marker tag that let mapBindings find this view. Id-only views such as the
        // frame and radio group have no such tag to clear.
        this.mboundView01.setTag(null);
        this.orderByBt = ((RadioButton)bindings[2]);
        this.orderByBt.setTag(null);
        this.orderListBt = ((RadioButton)bindings[1]);
        this.orderListBt.setTag(null);
        this.payRadioGroup = ((RadioGroup)bindings[5]);
        this.setRootTag(root);
        // Leaves every binding dirty, so the first executeBindings pass writes both button texts.
        this.invalidateAll();
    }

    @NonNull
    public static ActivityChargeGraborderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChargeGraborderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_charge_graborder, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityChargeGraborderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChargeGraborderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without attaching and goes through bind, so the layout tag check applies here
        // too.
        return bind(inflater.inflate(R.layout.activity_charge_graborder, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityChargeGraborderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChargeGraborderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The fixed slot numbering only fits this layout. A view tagged with any other layout name
        // throws here instead of being cast wrongly.
        if (!"layout/activity_charge_graborder_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChargeGraborderBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing, which leaves only the single flag this binding defines.
            this.mDirtyFlags = 1L;
        }
        // Makes the title rebind fully in the same pass. requestRebind then schedules
        // executeBindings.
        this.mboundView0.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding's own flag is set or the included title still has work.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No layout variables are declared, yet every variable id is reported as accepted.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 observed fields, so no change notification can mark this
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and cleared under the lock. An invalidation that arrives during
            // binding sets fresh bits for another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // True only after invalidateAll. The key strings are passed as-is to TextViewBindAdapter.
        if ((dirtyFlags & 0x1L) != 0) {
            TextViewBindAdapter.setI18nText(this.orderByBt, "1651");
            TextViewBindAdapter.setI18nText(this.orderListBt, "1412");
        }
        // Runs the title's bindings on every pass, even when no local bit was set.
        executeBindingsOn(this.mboundView0);
    }


    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Pairs the include tag name with slot 3 and its layout resource, under root slot 0.
        sIncludes.setIncludes(0, new String[] {"common_title_01"}, new int[] {3}, new int[] {R.layout.common_title_01});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_charge_content, 4);
        sViewsWithIds.put(R.id.pay_radio_group, 5);
    }

}
