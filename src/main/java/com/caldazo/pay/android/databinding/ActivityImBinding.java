/*
 * Binds the IM screen: a TabHost with its tab strip and content frame, plus an included title bar
 * whose right-hand drawable comes from the one bindable variable, rightRes. Dirty bits split the
 * work three ways. Bit 4 covers the constant title and background that invalidateAll sets, bit 2
 * marks a setRightRes call, and bit 1 marks changes the title bar reports. executeBindings tests
 * masks over these bits, so a change to rightRes alone re-pushes only the drawable. The title bar
 * is exposed publicly and is observed as local field 0.
 */
package com.caldazo.pay.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

import com.caldazo.pay.android.R;

public class ActivityImBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private Drawable mRightRes;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final FrameLayout tabcontent;
    @NonNull
    public final TabHost tabhost;
    @NonNull
    public final TabWidget tabs;
    @Nullable
    public final TitleBarBinding titleBar;
    private long mDirtyFlags = -1L;

    static {
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabhost, 2);
        // tabs and tabcontent use the platform android.R ids, the ids TabHost looks up for its tab
        // widget and content frame.
        sViewsWithIds.put(android.R.id.tabs, 3);
        sViewsWithIds.put(android.R.id.tabcontent, 4);
    }

    public ActivityImBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves one observed local field, which onFieldChange handles as id 0 for the title
        // bar.
        super(bindingComponent, root, 1);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tabcontent = (FrameLayout) bindings[4];
        this.tabhost = (TabHost) bindings[2];
        this.tabs = (TabWidget) bindings[3];
        this.titleBar = (TitleBarBinding) bindings[1];
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Sets only bit 4, the constant part; rightRes is still reapplied, because mask 6
            // includes bit 4.
            this.mDirtyFlags = 4L;
        }

        this.titleBar.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.titleBar.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 198 is the same id that setRightRes passes to notifyPropertyChanged; any other id
        // returns false to show it was not handled.
        if (198 == variableId) {
            this.setRightRes((Drawable)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setRightRes(@Nullable Drawable RightRes) {
        // Stores the drawable first, then marks bit 2 under the lock, so the next executeBindings
        // reads the new value; for example, flags of 0 become 2.
        this.mRightRes = RightRes;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        // Tells this binding's listeners that property 198 changed, then schedules a rebind.
        this.notifyPropertyChanged(198);
        super.requestRebind();
    }

    @Nullable
    public Drawable getRightRes() {
        return this.mRightRes;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeTitleBar((TitleBarBinding)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitleBar(TitleBarBinding TitleBarBinding, int fieldId) {
        // fieldId 0 means the whole title bar changed; bit 1 is set, and returning true tells the
        // framework a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        Drawable rightRes = null;
        synchronized(this) {
            // Snapshot and clear together, so a setRightRes after this line raises bit 2 again for
            // the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        rightRes = this.mRightRes;
        // Mask 6 covers bits 2 and 4: flags of 2 from setRightRes and flags of 4 from
        // invalidateAll both push the drawable, while flags of 1 alone skip it.
        if ((dirtyFlags & 6L) != 0L) {
            this.titleBar.setRightRes(rightRes);
        }

        // After a setRightRes alone, 2 & 4 is 0, so the constant title code and bg_pay background
        // are reapplied only on a full invalidation.
        if ((dirtyFlags & 4L) != 0L) {
            this.titleBar.setTitleI18nCode("1367");
            this.titleBar.setBackground(android.databinding.adapters.Converters.convertColorToDrawable(getColorFromResource(getRoot(), R.color.bg_pay)));
        }

        // Applies the values set above to the title bar's own views.
        ViewDataBinding.executeBindingsOn(this.titleBar);
    }

    @NonNull
    public static ActivityImBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityImBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityImBinding)DataBindingUtil.<ActivityImBinding>inflate(inflater, R.layout.activity_im, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityImBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityImBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and checks the result through bind.
        return bind(inflater.inflate(R.layout.activity_im, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ActivityImBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityImBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for a null or foreign tag before any cast runs.
        if (!"layout/activity_im_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityImBinding(bindingComponent, view);
        }
    }
}
