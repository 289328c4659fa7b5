/*
 * Binds the activity_setting layout: a root LinearLayout, seven TextView rows and an included
 * title bar. The constructor maps all nine views and calls invalidateAll. On the next rebind pass,
 * executeBindings gives the title bar a white background, a black back icon, a text color and a
 * title key, and gives each row its localized text key. Only dirty bit 0x1 is used, and the title
 * bar binding is invalidated, checked and executed together with this one.
 */
package com.caldazo.pay.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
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

public class ActivitySettingBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Nine slots: 0 is the root, 1 to 7 are the TextView rows and 8 is the included title_bar.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{8}, new int[]{R.layout.title_bar});
        // Null, because every view this class exposes has an expression and is found by its
        // binding tag rather than by an id.
        sViewsWithIds = null;
    }

    /**
     * Starting from -1 guarantees the first executeBindings applies every row text.
     */
    private long mDirtyFlags = -1;

    @NonNull
    public final TextView tvChangePayPassword;

    ;
    @NonNull
    public final TextView tvEmailBinding;

    ;
    @NonNull
    public final TextView tvForgetPayPassword;

    ;
    @NonNull
    public final TextView tvLoginPassword;

    ;
    @NonNull
    public final TextView tvPayPassword;

    ;
    @NonNull
    public final TextView tvPhoneBinding;

    ;
    @NonNull
    public final TextView tvRreceivingAddress;

    ;
    @Nullable
    private final TitleBarBinding mboundView0;

    ;
    @NonNull
    private final LinearLayout mboundView01;

    ;

    public ActivitySettingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the hierarchy once and returns the views indexed by slot, so each cast
        // below depends on the slot layout set in sIncludes.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (TitleBarBinding) bindings[8];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.tvChangePayPassword = (android.widget.TextView) bindings[3];
        // Each row's binding tag is cleared once the view has been found.
        this.tvChangePayPassword.setTag(null);
        this.tvEmailBinding = (android.widget.TextView) bindings[6];
        this.tvEmailBinding.setTag(null);
        this.tvForgetPayPassword = (android.widget.TextView) bindings[4];
        this.tvForgetPayPassword.setTag(null);
        this.tvLoginPassword = (android.widget.TextView) bindings[1];
        this.tvLoginPassword.setTag(null);
        this.tvPayPassword = (android.widget.TextView) bindings[2];
        this.tvPayPassword.setTag(null);
        this.tvPhoneBinding = (android.widget.TextView) bindings[5];
        this.tvPhoneBinding.setTag(null);
        this.tvRreceivingAddress = (android.widget.TextView) bindings[7];
        this.tvRreceivingAddress.setTag(null);
        setRootTag(root);
        // Runs only after mboundView0 is set, since invalidateAll calls into it.
        invalidateAll();
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivitySettingBinding>inflate(inflater, R.layout.activity_setting, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The detached view must still be the root of activity_setting, or bind rejects it.
        return bind(inflater.inflate(R.layout.activity_setting, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view with the wrong tag is rejected here before any cast in the constructor can fail.
        if (!"layout/activity_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySettingBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs because 0x1 is the only flag this class uses.
            mDirtyFlags = 0x1L;
        }
        mboundView0.invalidateAll();
        // requestRebind schedules executeBindings rather than running it, so several invalidations
        // before the next pass collapse into one.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The lock keeps this read consistent with the snapshot-and-clear in executeBindings.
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking a copy and zeroing the field under the lock means flags set while the views
            // are updated are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // The title bar values are set first, then applied by executeBindingsOn below in this
            // same pass.
            this.mboundView0.setBackground(Converters.convertColorToDrawable(getColorFromResource(getRoot(), R.color.white)));
            this.mboundView0.setLeftRes(getDrawableFromResource(getRoot(), R.drawable.icon_back_black));
            this.mboundView0.setTextColor(getColorFromResource(getRoot(), R.color.black_02));
            this.mboundView0.setTitleI18nCode("1516");
            // Each row receives a fixed text key through the adapter; no variable feeds these
            // values, so they change only on invalidateAll.
            TextViewBindAdapter.setI18nText(this.tvChangePayPassword, "1699");
            TextViewBindAdapter.setI18nText(this.tvEmailBinding, "1742");
            TextViewBindAdapter.setI18nText(this.tvForgetPayPassword, "2475");
            TextViewBindAdapter.setI18nText(this.tvLoginPassword, "1100");
            TextViewBindAdapter.setI18nText(this.tvPayPassword, "1802");
            TextViewBindAdapter.setI18nText(this.tvPhoneBinding, "1556");
            TextViewBindAdapter.setI18nText(this.tvRreceivingAddress, "3102");
        }
        // Called on every pass, even when bit 0x1 is clear, so changes pending in the title bar
        // still reach its views.
        executeBindingsOn(mboundView0);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding observes no fields, so no change notification ever marks it dirty.
        return false;
    }
}
