/*
 * Binds the activity_set_pay_password layout: two password EditTexts, each with a label TextView
 * and an ImageView, a confirm Button and an included title bar. Building the binding through
 * inflate or bind maps the views and calls invalidateAll. The following executeBindings pass sets
 * the localized label, hint and button texts and styles the title bar with a white background, a
 * black back icon and a text color. The single dirty bit 0x1 drives the whole pass, and the title
 * bar binding is invalidated, checked and executed alongside this one.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.databinding.TextViewBindAdapter;

public class ActivitySetPayPasswordBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Nine slots: 0 is the root, 1 and 3 are the label TextViews, 2 and 4 the EditTexts, 5 the
        // Button, 6 the included title_bar, and 7 and 8 the two ImageViews.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{6}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        // The two ImageViews have no expressions, so they are found by id; unlike the tagged
        // views, the constructor leaves their tags alone.
        sViewsWithIds.put(R.id.imgPayPassword, 7);
        sViewsWithIds.put(R.id.imgNewPayPassword, 8);
    }

    /**
     * -1 sets every bit, so the first pass applies all texts and the title bar style.
     */
    private long mDirtyFlags = -1;

    @NonNull
    public final Button confirmBtn;

    @NonNull
    public final EditText etNewPayPassword;

    @NonNull
    public final EditText etPayPassword;

    @NonNull
    public final ImageView imgNewPayPassword;

    @NonNull
    public final ImageView imgPayPassword;

    @Nullable
    private final TitleBarBinding mboundView0;

    ;
    @NonNull
    private final LinearLayout mboundView01;

    ;
    @NonNull
    private final TextView mboundView1;

    ;
    @NonNull
    private final TextView mboundView3;

    ;

    public ActivitySetPayPasswordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The slot count passed here must match the nine slots declared for sIncludes, or views
        // land at the wrong index.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.confirmBtn = (android.widget.Button) bindings[5];
        this.confirmBtn.setTag(null);
        this.etNewPayPassword = (android.widget.EditText) bindings[4];
        this.etNewPayPassword.setTag(null);
        this.etPayPassword = (android.widget.EditText) bindings[2];
        this.etPayPassword.setTag(null);
        this.imgNewPayPassword = (android.widget.ImageView) bindings[8];
        this.imgPayPassword = (android.widget.ImageView) bindings[7];
        this.mboundView0 = (TitleBarBinding) bindings[6];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // This comes after every field is assigned, because invalidateAll reaches into
        // mboundView0.
        invalidateAll();
    }

    @NonNull
    public static ActivitySetPayPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySetPayPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivitySetPayPasswordBinding>inflate(inflater, R.layout.activity_set_pay_password, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySetPayPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySetPayPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_set_pay_password, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySetPayPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySetPayPasswordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Guards against binding a view inflated from another layout, which would make the casts
        // in the constructor fail or bind the wrong widgets.
        if (!"layout/activity_set_pay_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySetPayPasswordBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending means either this binding's own flags are non-zero or the included title bar
        // still has work queued.
        synchronized (this) {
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
        // The included title bar gets the same lifecycle owner, so any lifecycle-aware values
        // inside it follow this screen.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout declares no variables; nothing is stored and true is returned for any id.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All nine assignments share bit 0x1, so one invalidateAll reapplies every text and the
        // full title bar style at once.
        if ((dirtyFlags & 0x1L) != 0) {
            TextViewBindAdapter.setI18nText(this.confirmBtn, "1462");
            TextViewBindAdapter.setI18nHint(this.etNewPayPassword, "1773");
            TextViewBindAdapter.setI18nHint(this.etPayPassword, "1591");
            // Title bar setters run before executeBindingsOn below, so the included binding picks
            // up these values in the same pass.
            this.mboundView0.setBackground(Converters.convertColorToDrawable(getColorFromResource(getRoot(), R.color.white)));
            this.mboundView0.setLeftRes(getDrawableFromResource(getRoot(), R.drawable.icon_back_black));
            this.mboundView0.setTextColor(getColorFromResource(getRoot(), R.color.black_02));
            this.mboundView0.setTitleI18nCode("1519");
            TextViewBindAdapter.setI18nText(this.mboundView1, "1800");
            TextViewBindAdapter.setI18nText(this.mboundView3, "1469");
        }
        executeBindingsOn(mboundView0);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
