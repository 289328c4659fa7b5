/*
 * Binds one screen's inflated view tree to typed fields through Android data binding and fills it
 * with fixed localized texts and title-bar styling. The constructor maps views into a six-slot
 * array by index, keeps references to them, registers the included title bar and calls
 * invalidateAll. That sets the single dirty bit in mDirtyFlags, and the next executeBindings
 * clears the bit, applies the constant values and runs the title bar's own bindings. The static
 * inflate and bind methods create instances, and bind rejects any root whose tag does not name
 * this layout.
 */
package com.caldazo.pay.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

public class ActivityFeedbackBinding extends ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final android.widget.EditText commentEt;
    @Nullable
    private final com.caldazo.pay.android.databinding.TitleBarBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    public final com.talrirel.ui.base.view.recyclerview.imagesdisplay.ImagesDisplayView recyclerView;
    @NonNull
    public final android.widget.Button submitBt;
    private long mDirtyFlags = -1;

    static {
        // Six slots cover tagged views 0–3, the included title bar at 4 and the id-only view at 5;
        // the include entry says the layout at slot 0 holds title_bar, bound into slot 4.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{4}, new int[]{com.caldazo.pay.android.R.layout.title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // The image list is found by id rather than by tag, so it lands in slot 5 and its tag is
        // not cleared in the constructor.
        sViewsWithIds.put(com.global.pay.android.R.id.recycler_view, 5);
    }

    public ActivityFeedbackBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings fills the array by index; slots 0–3 come from view tags, which is why each
        // of those views has its tag reset to null right after being cast.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.commentEt = (android.widget.EditText) bindings[2];
        this.commentEt.setTag(null);
        this.mboundView0 = (com.caldazo.pay.android.databinding.TitleBarBinding) bindings[4];
        // Registering the include lets this binding pass rebinds and lifecycle changes down to the
        // title bar.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView = (com.talrirel.ui.base.view.recyclerview.imagesdisplay.ImagesDisplayView) bindings[5];
        this.submitBt = (android.widget.Button) bindings[3];
        this.submitBt.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings applies all the constant texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag used: nothing here is variable, so it just means "apply the
            // constant values again".
            mDirtyFlags = 0x1L;
        }
        // The title bar keeps its own dirty state and must be invalidated separately.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if either this binding or the title bar has work; after invalidateAll both
            // are true until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables to store, so any id is accepted and true is returned with no
        // effect.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means an invalidateAll racing with this pass either
        // is seen now or leaves the bit set for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After the first pass the flags are 0, so these setters run again only after another
        // invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nHint(this.commentEt, "3328");
            this.mboundView0.setBackground(android.databinding.adapters.Converters.convertColorToDrawable(getColorFromResource(getRoot(), com.caldazo.pay.android.R.color.white)));
            this.mboundView0.setLeftRes(getDrawableFromResource(getRoot(), com.caldazo.pay.android.R.drawable.feed_back_icon));
            this.mboundView0.setTextColor(getColorFromResource(getRoot(), com.caldazo.pay.android.R.color.black_02));
            this.mboundView0.setTitleI18nCode("3326");
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.mboundView1, "3327");
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.submitBt, "3329");
        }
        // Runs the title bar's pending bindings after its properties were set above.
        executeBindingsOn(mboundView0);
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent component) {
        return android.databinding.DataBindingUtil.<ActivityFeedbackBinding>inflate(inflater, com.caldazo.pay.android.R.layout.activity_feedback, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent component) {
        // Inflates with no parent and validates through bind, so the root must carry this layout's
        // tag.
        return bind(inflater.inflate(com.caldazo.pay.android.R.layout.activity_feedback, null, false), component);
    }

    @NonNull
    public static ActivityFeedbackBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFeedbackBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent component) {
        // A null or different tag means the view did not come from this layout, and the
        // cast-by-slot mapping would be wrong, so it throws instead.
        if (!"layout/activity_feedback_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFeedbackBinding(component, view);
    }
}
