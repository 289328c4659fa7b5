/*
 * Binds the create-group screen layout to typed view fields and fills its labels, hints and button
 * text from fixed localized codes through TextViewBindAdapter. The constructor maps the inflated
 * hierarchy into an 11-slot array, including a nested title-bar binding at slot 9. It then marks
 * the binding dirty so the first rebind applies the text. Invalidation, pending checks, lifecycle
 * owner and each binding pass first handle this binding's single dirty bit, then pass the same
 * call on to the nested title bar.
 */
package com.caldazo.pay.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.databinding.TextViewBindAdapter;
import com.caldazo.pay.android.common.imageload.URLImageView;
import com.caldazo.pay.android.widget.ClearableEditText;

public class ActivityCreateGroupBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final Button btnCreate;
    public final LinearLayout createGroupRoot;
    public final ClearableEditText etGroupMs;
    public final ClearableEditText etGroupName;
    public final ClearableEditText etMaxNum;
    public final URLImageView ivUserinfoHead;
    private long mDirtyFlags;
    private final NewTitleBarBinding mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView4;
    private final TextView mboundView6;

    static {
        // Slot 0, the root, includes the new_title_bar layout, whose binding lands at slot 9 of
        // the 11-slot array filled by mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"new_title_bar"}, new int[]{9}, new int[]{R.layout.new_title_bar});
        sViewsWithIds = new SparseIntArray();
        // The avatar view is found by id rather than by binding tag, so it takes slot 10 and the
        // constructor leaves its tag untouched.
        sViewsWithIds.put(R.id.iv_userinfo_head, 10);
    }

    public ActivityCreateGroupBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // All bits are set until invalidateAll below narrows the pending work to bit 1.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btnCreate = (Button) bindings[8];
        // Clearing the tag that mapBindings matched on frees it for other uses; the id-mapped view
        // at slot 10 and the included binding at slot 9 are not cleared.
        this.btnCreate.setTag(null);
        this.createGroupRoot = (LinearLayout) bindings[0];
        this.createGroupRoot.setTag(null);
        this.etGroupMs = (ClearableEditText) bindings[5];
        this.etGroupMs.setTag(null);
        this.etGroupName = (ClearableEditText) bindings[3];
        this.etGroupName.setTag(null);
        this.etMaxNum = (ClearableEditText) bindings[7];
        this.etMaxNum.setTag(null);
        this.ivUserinfoHead = (URLImageView) bindings[10];
        this.mboundView0 = (NewTitleBarBinding) bindings[9];
        // Registers the included title bar as a child of this binding, so its rebinds are driven
        // from here.
        setContainedBinding(this.mboundView0);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, which sets all the localized text.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this binding uses, and it gates every text and hint update in
            // executeBindings.
            this.mDirtyFlags = 1;
        }
        // The nested title bar is invalidated as well; otherwise its own values would not be
        // reapplied on the next pass.
        this.mboundView0.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Even with this binding's own flags clean, work may still be pending in the included
        // title bar.
        if (this.mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking a snapshot and clearing it under the lock means an invalidateAll that arrives
            // during the pass sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Runs once after each invalidateAll; the codes are fixed, so passes with no bit set skip
        // these calls.
        if ((dirtyFlags & 1) != 0) {
            TextViewBindAdapter.setI18nText(this.btnCreate, "2238");
            TextViewBindAdapter.setI18nHint(this.etGroupMs, "2903");
            TextViewBindAdapter.setI18nHint(this.etGroupName, "2902");
            TextViewBindAdapter.setI18nHint(this.etMaxNum, "2219");
            TextViewBindAdapter.setI18nText(this.mboundView1, "2301");
            TextViewBindAdapter.setI18nText(this.mboundView2, "2907");
            TextViewBindAdapter.setI18nText(this.mboundView4, "2908");
            TextViewBindAdapter.setI18nText(this.mboundView6, "2909");
        }
        // The title bar is executed on every pass, whether or not this binding had dirty bits.
        executeBindingsOn(this.mboundView0);
    }

    public static ActivityCreateGroupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCreateGroupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which can attach to root; the cast assumes
        // activity_create_group yields this binding class.
        return (ActivityCreateGroupBinding) DataBindingUtil.inflate(inflater, R.layout.activity_create_group, root, attachToRoot, bindingComponent);
    }

    public static ActivityCreateGroupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCreateGroupBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then validates the root tag through bind.
        return bind(inflater.inflate(R.layout.activity_create_group, null, false), bindingComponent);
    }

    public static ActivityCreateGroupBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCreateGroupBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's binding tag is accepted; a missing tag also fails the
        // equals check and reaches the exception, whose message shows the tag found.
        if ("layout/activity_create_group_0".equals(view.getTag())) {
            return new ActivityCreateGroupBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public boolean setVariable(int variableId, Object variable) {
        // There are no variables to store, and true is returned for any id.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was told of zero observed fields, so no change callback ever marks this
        // binding dirty.
        return false;
    }
}
