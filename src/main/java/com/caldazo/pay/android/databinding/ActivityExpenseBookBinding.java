/*
 * Binds the expense-book layout, a tab screen below an included title bar, and styles that title
 * bar. On the first pass, executeBindings gives it a white background, a black back icon, a text
 * color and a fixed i18n title code, then runs the title bar's own bindings. The tab host, tab
 * strip and content frame are exposed as fields found by id, and this binding sets nothing on
 * them. Construction maps five slots, assigns the fields, then calls invalidateAll so the
 * title-bar setup is scheduled.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

import com.caldazo.pay.android.R;

public class ActivityExpenseBookBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FrameLayout tabcontent;
    @NonNull
    public final TabHost tabhost;
    @NonNull
    public final TabWidget tabs;
    @Nullable
    private final TitleBarBinding mboundView0;
    @NonNull
    private final LinearLayout mboundView01;
    private long mDirtyFlags = -1L;

    public ActivityExpenseBookBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: 0 is the tagged root, 1 is the included title bar, and 2–4 are the tab views
        // found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (TitleBarBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        // The tab views come from id lookup rather than a binding tag, so their tags are not
        // cleared.
        this.tabcontent = (FrameLayout) bindings[4];
        this.tabhost = (TabHost) bindings[2];
        this.tabs = (TabWidget) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The title_bar include sits inside the root (slot 0), and its binding goes into slot 1.
        sIncludes.setIncludes(0, new String[] {"title_bar"}, new int[] {1}, new int[] {R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabhost, 2);
        // TabHost finds its strip and content frame by these framework ids, so the layout must use
        // android.R.id.tabs and android.R.id.tabcontent rather than app ids.
        sViewsWithIds.put(android.R.id.tabs, 3);
        sViewsWithIds.put(android.R.id.tabcontent, 4);
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Without this, the title bar would report nothing pending and executeBindingsOn would
        // skip it.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read-and-clear under the lock: a concurrent invalidateAll sets a new bit for a later
        // pass instead of being wiped out here.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Colors and drawables are resolved through the root view's resources on each pass
            // that has bit 0x1 set. The background color is wrapped as a ColorDrawable for the
            // title bar's setter.
            this.mboundView0.setBackground(Converters.convertColorToDrawable(getColorFromResource(getRoot(), R.color.white)));
            this.mboundView0.setLeftRes(getDrawableFromResource(getRoot(), R.drawable.icon_back_black));
            this.mboundView0.setTextColor(getColorFromResource(getRoot(), R.color.black_02));
            this.mboundView0.setTitleI18nCode("1311");
        }
        // Must follow the setters above so the title bar applies the values they just passed in
        // during this same pass.
        executeBindingsOn(mboundView0);
    }

    @NonNull
    public static ActivityExpenseBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityExpenseBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityExpenseBookBinding) DataBindingUtil.inflate(inflater, R.layout.activity_expense_book, root,
                attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityExpenseBookBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityExpenseBookBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_expense_book, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityExpenseBookBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityExpenseBookBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from any other layout, or one with a null tag, fails here before any slot is
        // cast.
        if (!"layout/activity_expense_book_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityExpenseBookBinding(bindingComponent, view);
    }
}
