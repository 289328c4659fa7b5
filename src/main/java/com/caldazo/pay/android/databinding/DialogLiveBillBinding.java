/*
 * Binds the live-bill dialog layout: a root, an included title bar, and a tab strip and view pager
 * that it finds by id and exposes to the caller. The binding has no variables. Its one
 * full-invalidation pass (bit 1) gives the title bar a back icon and a localized title code.
 * invalidateAll invalidates the title binding alongside this one, and executeBindings flushes it
 * on every pass.
 */
package com.caldazo.pay.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.caldazo.pay.android.R;

public class DialogLiveBillBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mboundView01;
    private final TitleBarBinding mboundView0;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    /**
     * Starting at -1 marks every bit dirty until the constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;

    static {
        // Four slots: the root at 0, the title bar included under it at slot 1, and the tab layout
        // and view pager at slots 2 and 3 by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
    }

    public DialogLiveBillBinding(android.databinding.DataBindingComponent component, View view) {
        super(component, view, 0);
        Object[] os = mapBindings(component, view, 4, sIncludes, sViewsWithIds);
        // Slot 1 holds the included title bar's binding, not a plain view, so it is cast to that
        // binding type.
        mboundView0 = (TitleBarBinding) os[1];
        mboundView01 = (LinearLayout) os[0];
        mboundView01.setTag(null);
        tabLayout = (TabLayout) os[2];
        // The tab layout and view pager keep their tags because nothing is bound to them here; the
        // caller links and fills them.
        viewPager = (ViewPager) os[3];
        setRootTag(view);
        invalidateAll();
    }

    public static DialogLiveBillBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static DialogLiveBillBinding bind(View view, android.databinding.DataBindingComponent component) {
        // Only the first variant of the dialog layout is accepted; any other root tag throws a
        // RuntimeException that names the tag.
        if ("layout/dialog_live_bill_0".equals(view.getTag())) {
            return new DialogLiveBillBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public static DialogLiveBillBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static DialogLiveBillBinding inflate(LayoutInflater layoutInflater, android.databinding.DataBindingComponent component) {
        return bind(layoutInflater.inflate(R.layout.dialog_live_bill, null, false), component);
    }

    public static DialogLiveBillBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static DialogLiveBillBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, android.databinding.DataBindingComponent component) {
        return (DialogLiveBillBinding) android.databinding.DataBindingUtil.inflate(layoutInflater, R.layout.dialog_live_bill, viewGroup, attachToRoot, component);
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The back icon and title code are applied only on a full invalidation, since nothing else
        // ever sets bit 1.
        if ((dirtyFlags & 1) != 0) {
            this.mboundView0.setLeftRes(getDrawableFromResource(getRoot(), R.drawable.live_icon_back));
            this.mboundView0.setTitleI18nCode("2965");
        }
        // Flushing the title binding after its setters applies the new icon and title in this
        // pass.
        this.mboundView0.executePendingBindings();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // True while this binding or the title binding still holds unapplied changes.
        if (this.mboundView0.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with bit 1, the only bit executeBindings tests.
            this.mDirtyFlags = 1;
        }
        this.mboundView0.invalidateAll();
        requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With no variables declared, every id returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
