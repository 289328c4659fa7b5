/*
 * Binds the identity application form layout. It maps the inflated tree into seventeen slots: the
 * root, nine text views and the apply button bound by tag, the included title bar, and six views
 * found by id, namely the two identity fields, the add-tag icon, the tag row, the reason field and
 * the list. invalidateAll sets the single dirty bit and schedules a rebind. The next
 * executeBindings styles the title bar and fills every label, the button and one hint from fixed
 * i18n codes. Three of the labels are built by hand to end in a colon. The title bar's own pending
 * bindings then run, and the static inflate and bind methods are the ways to get an instance.
 */
package com.caldazo.pay.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.databinding.TextViewBindAdapter;
import com.caldazo.pay.android.preference.I18nPreference;

public class ActivityApplyVBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Every bit is set at the start, so the first pass fills all labels even without
     * invalidateAll; bit 0x1 is the only one tested.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final EditText etIdentityName;
    @NonNull
    public final EditText etIdentityNo;
    @NonNull
    public final EditText etReason;
    @NonNull
    public final ImageView ivAddTag;
    @NonNull
    public final LinearLayout llTag;
    @Nullable
    private final TitleBarBinding mboundView0;
    @NonNull
    private final LinearLayout mboundView01;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    public final RecyclerView recyclerview;
    @NonNull
    public final Button tvApply;
    @NonNull
    public final TextView tvIdentityType;

    static {
        // Seventeen slots: 0 root, 1 to 9 views with binding expressions, 10 the title_bar
        // include, and 11 to 16 the views listed by id below.
        sIncludes = new IncludedLayouts(17);
        ActivityApplyVBinding.sIncludes.setIncludes(0, new String[] {"title_bar"}, new int[] {10}, new int[] {R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        // These input and container views have no binding expressions, so mapBindings locates them
        // by id and places them in slots 11 to 16.
        ActivityApplyVBinding.sViewsWithIds.put(R.id.et_identity_no, 11);
        ActivityApplyVBinding.sViewsWithIds.put(R.id.et_identity_name, 12);
        ActivityApplyVBinding.sViewsWithIds.put(R.id.iv_add_tag, 13);
        ActivityApplyVBinding.sViewsWithIds.put(R.id.ll_tag, 14);
        ActivityApplyVBinding.sViewsWithIds.put(R.id.et_reason, 15);
        ActivityApplyVBinding.sViewsWithIds.put(R.id.recyclerview, 16);
    }

    public ActivityApplyVBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // A single walk of the root hierarchy fills the seventeen-entry array according to both
        // static tables.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 17, ActivityApplyVBinding.sIncludes, ActivityApplyVBinding.sViewsWithIds);
        this.etIdentityName = (EditText)bindings[12];
        this.etIdentityNo = (EditText)bindings[11];
        this.etReason = (EditText)bindings[15];
        this.ivAddTag = (ImageView)bindings[13];
        this.llTag = (LinearLayout)bindings[14];
        // The title bar is registered as contained, so its rebinds go through this binding.
        this.setContainedBinding(this.mboundView0 = (TitleBarBinding)bindings[10]);
        (this.mboundView01 = (LinearLayout)bindings[0]).setTag(null);
        this.mboundView1 = (TextView)bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (TextView)bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView)bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView)bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView)bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView)bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView)bindings[8];
        this.mboundView8.setTag(null);
        this.recyclerview = (RecyclerView)bindings[16];
        this.tvApply = (Button)bindings[9];
        this.tvApply.setTag(null);
        this.tvIdentityType = (TextView)bindings[2];
        // The identity type view is bound by tag, unlike the identity input fields, because it
        // receives a hint in executeBindings.
        this.tvIdentityType.setTag(null);
        this.setRootTag(root);
        // Triggers the first bind; labels stay unset until that pass runs.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Uses the same lock that executeBindings uses to read and reset the flags.
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Also marks the title bar dirty, so its colours and title are applied in the next pass.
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
        // The include can hold pending work while this binding's bit is clear.
        if (this.mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included title bar on the same lifecycle owner.
        this.mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are bound, so no change notification triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Returns true for any variable id without storing it; this class keeps no variables.
        return true;
    }

    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            // The flags are captured and reset atomically, so an invalidation during the pass
            // survives for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Example: the first pass reads -1, and -1 & 1 = 1, so the whole block runs; a pass with
        // flags 0 skips it and only refreshes the title bar.
        if ((dirtyFlags & 0x1) != 0x0) {
            // Background and text colours are resolved against the root view's resources, so they
            // follow the current theme and configuration.
            this.mboundView0.setBackground(Converters.convertColorToDrawable(this.getColorFromResource(this.getRoot(), R.color.white)));
            this.mboundView0.setLeftRes(this.getDrawableFromResource(this.getRoot(), R.drawable.icon_back_black));
            this.mboundView0.setTextColor(this.getColorFromResource(this.getRoot(), R.color.black_02));
            this.mboundView0.setTitleI18nCode("3004");
            TextViewBindAdapter.setI18nText(this.mboundView1, "1792");
            // These three labels skip the adapter and append a colon and a space to the looked-up
            // text: if getText returns T, the label reads "T: ". The text is fixed at bind time
            // and does not follow later language changes until the next full pass.
            this.mboundView3.setText(I18nPreference.getText("1791") + ": ");
            this.mboundView4.setText(I18nPreference.getText("3034") + ": ");
            TextViewBindAdapter.setI18nText(this.mboundView5, "2995");
            this.mboundView6.setText(I18nPreference.getText("1358") + ": ");
            TextViewBindAdapter.setI18nText(this.mboundView7, "2994");
            TextViewBindAdapter.setI18nText(this.mboundView8, "3024");
            TextViewBindAdapter.setI18nText(this.tvApply, "2993");
            // The identity type view gets a hint rather than text, so any value set on it later is
            // not overwritten by rebinds.
            TextViewBindAdapter.setI18nHint(this.tvIdentityType, "3023");
        }
        // Runs after the title bar setters above, so the included views show the new values in
        // this pass.
        this.executeBindingsOn(this.mboundView0);
    }

    @NonNull
    public static ActivityApplyVBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityApplyVBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent dataBindingComponent) {
        // DataBindingUtil inflates this layout into the given parent and returns its binding; the
        // cast holds because the resource is this class's own.
        return (ActivityApplyVBinding)DataBindingUtil.inflate(layoutInflater, R.layout.activity_apply_v, viewGroup, b, dataBindingComponent);
    }

    @NonNull
    public static ActivityApplyVBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityApplyVBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflates unattached, then hands the root to bind for validation.
        return bind(layoutInflater.inflate(R.layout.activity_apply_v, null, false), dataBindingComponent);
    }

    @NonNull
    public static ActivityApplyVBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityApplyVBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // Only the layout's own marker tag passes. The literal-first comparison makes a missing
        // tag fall through to the exception instead of failing with a NullPointerException.
        if ("layout/activity_apply_v_0".equals(view.getTag())) {
            return new ActivityApplyVBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
