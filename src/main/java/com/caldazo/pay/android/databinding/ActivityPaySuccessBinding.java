/*
 * Holds typed references to the activity_pay_success layout: six TextViews, the root LinearLayout
 * and an included common title binding. It binds no expressions of its own. The TextViews are
 * public so calling code fills them directly, and executeBindings only clears the dirty bits and
 * forwards to the included title. The constructor fills every field from the mapBindings slots,
 * registers the title as contained and calls invalidateAll, which schedules the first pass. The
 * static inflate and bind methods create instances, and bind rejects any view whose tag does not
 * match this layout.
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

public class ActivityPaySuccessBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 is the root, 1 the common_title_02 include, and 2 to 7 the six TextViews
        // mapped below.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"common_title_02"},
            new int[] {1},
            new int[] {R.layout.common_title_02});
        // Maps each TextView id to its slot, and the constructor's casts must use the same
        // numbers; for example tv_reason sits in slot 7 and is read from bindings[7].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_success, 2);
        sViewsWithIds.put(com.global.pay.android.R.id.tv_time, 3);
        sViewsWithIds.put(R.id.tv_price, 4);
        sViewsWithIds.put(R.id.tv_payway, 5);
        sViewsWithIds.put(R.id.tv_pay_obj, 6);
        sViewsWithIds.put(R.id.tv_reason, 7);
    }
    // views
    @Nullable
    private final CommonTitle02Binding commonTitle;
    @NonNull
    private final LinearLayout successLayout;
    /**
     * Public so callers can set the text directly; no binding expression in this class updates
     * these views.
     */
    @NonNull
    public final TextView tvPayObj;
    @NonNull
    public final TextView tvPayway;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvReason;
    @NonNull
    public final TextView tvSuccess;
    @NonNull
    public final TextView tvTime;

    // runtime flag
    private long mDirtyFlags = -1;

    public ActivityPaySuccessBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observed-field slots, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.commonTitle = (CommonTitle02Binding) bindings[1];
        // Registering the include lets executeBindingsOn and setLifecycleOwner reach it through
        // this binding.
        setContainedBinding(this.commonTitle);
        this.successLayout = (LinearLayout) bindings[0];
        // Clears the layout marker read during mapping; setRootTag below then records this binding
        // on the same root view.
        this.successLayout.setTag(null);
        this.tvPayObj = (TextView) bindings[6];
        this.tvPayway = (TextView) bindings[5];
        this.tvPrice = (TextView) bindings[4];
        this.tvReason = (TextView) bindings[7];
        this.tvSuccess = (TextView) bindings[2];
        this.tvTime = (TextView) bindings[3];
        setRootTag(root);
        // Replaces the starting -1 with the full-refresh bit 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Also invalidates the title, so both layouts refresh together.
        commonTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // True while either this binding or the included title still has unapplied work.
        if (commonTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included title on the same lifecycle owner.
        commonTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Every variable id is reported as handled, and nothing is stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, change notices never mark this binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock is what lets hasPendingBindings report false once the pass
            // has run.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The title's pending bindings run on every pass.
        executeBindingsOn(commonTitle);
    }
    @NonNull
    public static ActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityPaySuccessBinding)DataBindingUtil.<ActivityPaySuccessBinding>inflate(inflater, com.caldazo.pay.android.R.layout.activity_pay_success, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and detached, then bind checks the root's tag.
        return bind(inflater.inflate(com.caldazo.pay.android.R.layout.activity_pay_success, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityPaySuccessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPaySuccessBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from any other layout fails this check and throws with the tag it found.
        if (!"layout/activity_pay_success_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPaySuccessBinding(bindingComponent, view);
    }
/* flag mapping
    flag 0 (0x1L): null
flag mapping end*/
}
