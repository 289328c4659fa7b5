/*
 * Binds the main menu layout: it finds the menu's views once in an inflated tree, exposes them as
 * public fields, and fills eight TextView buttons with localized text through
 * TextViewBindAdapter.setI18nText. Every static inflate and bind method ends in the constructor,
 * either directly or through DataBindingUtil. The constructor maps the views by index, clears
 * their lookup tags and schedules the first pass through invalidateAll. mDirtyFlags is the only
 * state that invalidateAll, hasPendingBindings and executeBindings share, and each reads or writes
 * it under the instance lock.
 */
package com.caldazo.pay.android.databinding;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.databinding.TextViewBindAdapter;

public class LayoutMainMenuBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.main_menu_bg, 9);
        sViewsWithIds.put(R.id.main_menu, 10);
        sViewsWithIds.put(R.id.main_menu_btn, 11);
    }

    // views
    @NonNull
    public final LinearLayout mainMenu;
    @NonNull
    public final ImageView mainMenuBg;
    @NonNull
    public final ImageView mainMenuBtn;
    @NonNull
    public final TextView mainMenuCalculatorBtn;
    @NonNull
    public final TextView mainMenuChargeOffBtn;
    @NonNull
    public final TextView mainMenuExchangeBtn;
    @NonNull
    public final TextView mainMenuExpenseBookBtn;
    @NonNull
    public final TextView mainMenuGrabListBtn;
    @NonNull
    public final FrameLayout mainMenuLayout;
    @NonNull
    public final TextView mainMenuQuickChargeOffBtn;
    @NonNull
    public final TextView mainMenuReceiptBtn;
    @NonNull
    public final TextView mainMenuTransferBtn;

    /**
     * Starts at -1L, with all bits set, so hasPendingBindings is true from construction until the
     * first executeBindings clears it. Bit 0x1L is the only one executeBindings tests.
     */
    private long mDirtyFlags = -1L;

    public LayoutMainMenuBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are 12 slots: indices 0 to 8 for tagged views and 9 to 11 from sViewsWithIds. Each
        // cast below needs the layout to hold the matching widget type at that index.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.mainMenu = (LinearLayout) bindings[10];
        this.mainMenuBg = (ImageView) bindings[9];
        this.mainMenuBtn = (ImageView) bindings[11];
        this.mainMenuCalculatorBtn = (TextView) bindings[6];
        // Only views that were found by tag are untagged, so a later getTag on them returns null.
        // mainMenu, mainMenuBg and mainMenuBtn were found by id and keep their tags.
        this.mainMenuCalculatorBtn.setTag(null);
        this.mainMenuChargeOffBtn = (TextView) bindings[5];
        this.mainMenuChargeOffBtn.setTag(null);
        this.mainMenuExchangeBtn = (TextView) bindings[1];
        this.mainMenuExchangeBtn.setTag(null);
        this.mainMenuExpenseBookBtn = (TextView) bindings[4];
        this.mainMenuExpenseBookBtn.setTag(null);
        this.mainMenuGrabListBtn = (TextView) bindings[8];
        this.mainMenuGrabListBtn.setTag(null);
        this.mainMenuLayout = (FrameLayout) bindings[0];
        this.mainMenuLayout.setTag(null);
        this.mainMenuQuickChargeOffBtn = (TextView) bindings[2];
        this.mainMenuQuickChargeOffBtn.setTag(null);
        this.mainMenuReceiptBtn = (TextView) bindings[3];
        this.mainMenuReceiptBtn.setTag(null);
        this.mainMenuTransferBtn = (TextView) bindings[7];
        this.mainMenuTransferBtn.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil can find it later from that
        // view.
        setRootTag(root);
        // The button texts are not set here; they are applied when the scheduled binding pass
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since 0x1L is the only flag this binding uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change report is declined and causes no
        // rebind.
        switch (localFieldId) {
            case 0:
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a concurrent invalidateAll either
        // lands before the copy and is handled now, or lands after it and raises the flag for
        // another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The strings are constant, so the views are written only when invalidateAll has raised
        // this bit. A pass that finds the flags already cleared leaves the views untouched.
        if ((dirtyFlags & 0x1L) != 0) {

            // Each button gets a fixed code string, passed as given, which setI18nText turns into
            // the shown text.
            TextViewBindAdapter.setI18nText(this.mainMenuCalculatorBtn, "1850");
            TextViewBindAdapter.setI18nText(this.mainMenuChargeOffBtn, "1070");
            TextViewBindAdapter.setI18nText(this.mainMenuExchangeBtn, "1260");
            TextViewBindAdapter.setI18nText(this.mainMenuExpenseBookBtn, "1311");
            TextViewBindAdapter.setI18nText(this.mainMenuGrabListBtn, "1851");
            TextViewBindAdapter.setI18nText(this.mainMenuQuickChargeOffBtn, "1348");
            TextViewBindAdapter.setI18nText(this.mainMenuReceiptBtn, "1547");
            TextViewBindAdapter.setI18nText(this.mainMenuTransferBtn, "1838");
        }
    }

    @NonNull
    public static LayoutMainMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutMainMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout resource and returns the binding it creates for the
        // root. attachToRoot decides whether the inflated view is added to root.
        return (LayoutMainMenuBinding) DataBindingUtil.<LayoutMainMenuBinding>inflate(inflater, R.layout.layout_main_menu, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutMainMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root element gets no layout params from a parent, and
        // then passes the tree to bind for the tag check.
        return bind(inflater.inflate(R.layout.layout_main_menu, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutMainMenuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutMainMenuBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The mapping indices fit only this layout's tree. Any other view, including one with a
        // null tag, throws here instead of being cast wrongly.
        if (!"layout/layout_main_menu_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutMainMenuBinding(bindingComponent, view);
    }

}
