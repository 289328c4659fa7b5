/*
 * Binds the activity_consumption layout, which holds a title_bar include, a refresh layout with a
 * recycler view and a layout_empty_collection_view include, and exposes the isShow and notMsg
 * variables. Two dirty bits drive rebinding: setIsShow sets bit 1 and invalidateAll sets bit 4.
 * executeBindings takes and clears the flags under the lock, styles the title bar and reads the
 * empty view's message only for bit 4, passes isShow to the empty view when either bit is set, and
 * then lets both included bindings run their own pending work. Each inflate and bind path ends in
 * the constructor once the root's layout tag matches.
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
import android.widget.LinearLayout;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.view.refresh.RefreshLayout;
import com.caldazo.pay.android.preference.I18nPreference;

public class ActivityConsumptionBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Last value given to setIsShow; executeBindings reads it and hands it to the empty view
     * binding.
     */
    @Nullable
    private boolean mIsShow;
    @Nullable
    private String mNotMsg;
    @Nullable
    private final TitleBarBinding mboundView0;
    @NonNull
    private final LinearLayout mboundView01;
    @NonNull
    private final LinearLayout mboundView1;
    @Nullable
    private final LayoutEmptyCollectionViewBinding mboundView11;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RefreshLayout refreshLayout;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 4.
     */
    private long mDirtyFlags = -1;

    static {
        // Six slots: 0 is the root, 1 the LinearLayout holding the empty view include, 2 the title
        // bar binding, 3 the empty view binding, 4 the refresh layout and 5 the recycler view.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The empty view include lives in the view at slot 1 and lands in slot 3; the title bar
        // include lives in slot 0 and lands in slot 2.
        sIncludes.setIncludes(1, new String[]{"layout_empty_collection_view"}, new int[]{3}, new int[]{R.layout.layout_empty_collection_view});
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{2}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        // The refresh layout and recycler view are found by id only; they carry no bound
        // expressions, so the constructor leaves their tags alone.
        sViewsWithIds.put(com.global.pay.android.R.id.refresh_layout, 4);
        sViewsWithIds.put(com.global.pay.android.R.id.recycler_view, 5);
    }

    public ActivityConsumptionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (TitleBarBinding) bindings[2];
        // Both includes are registered as contained, and invalidation, pending checks, lifecycle
        // owner and execution are forwarded to each of them.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (LayoutEmptyCollectionViewBinding) bindings[3];
        setContainedBinding(this.mboundView11);
        this.recyclerView = (RecyclerView) bindings[5];
        this.refreshLayout = (RefreshLayout) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns bit 4 alone, dropping bit 1; isShow is still pushed because the 5 mask in
            // executeBindings also matches bit 4.
            this.mDirtyFlags = 4;
        }
        // Both includes are invalidated so they are redrawn in the same pass.
        this.mboundView0.invalidateAll();
        this.mboundView11.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts, because executeBindings runs both.
        if (this.mboundView0.hasPendingBindings()) {
            return true;
        } else if (this.mboundView11.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 114 selects isShow and 166 selects notMsg; any other id returns false so the caller
        // knows the variable was not taken. A null or non-Boolean value for 114 throws on the cast
        // or unboxing.
        if (114 == variableId) {
            setIsShow(((Boolean) variable).booleanValue());
        } else if (166 == variableId) {
            setNotMsg((String) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setIsShow(boolean IsShow) {
        this.mIsShow = IsShow;
        synchronized (this) {
            // Sets only bit 1, so the next pass updates the empty view's isShow without restyling
            // the title bar.
            this.mDirtyFlags |= 1;
        }
        // Uses property id 114, the same id setVariable maps to isShow.
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    public boolean getIsShow() {
        return this.mIsShow;
    }

    public void setNotMsg(@Nullable String NotMsg) {
        this.mNotMsg = NotMsg;
    }

    @Nullable
    public String getNotMsg() {
        return this.mNotMsg;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView0.setLifecycleOwner(lifecycleOwner);
        // The owner goes to both includes so all three bindings share one lifecycle.
        this.mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable object is registered, so no field change can mark this binding dirty.
        return false;
    }

    protected void executeBindings() {
        String textMsg1 = null;
        long dirtyFlags;
        synchronized (this) {
            // Copy and clear under the lock, so a bit set by another thread afterwards survives
            // for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean IsShow = this.mIsShow;
        // Bit 4 is the full refresh: the title bar gets its background, back icon, text color and
        // title key, and the empty message is taken from I18nPreference.getText for a fixed key.
        if ((dirtyFlags & 4) != 0) {
            this.mboundView0.setBackground(Converters.convertColorToDrawable(getColorFromResource(getRoot(), R.color.white)));
            this.mboundView0.setLeftRes(getDrawableFromResource(getRoot(), R.drawable.icon_back_black));
            this.mboundView0.setTextColor(getColorFromResource(getRoot(), R.color.black_02));
            this.mboundView0.setTitleI18nCode("1679");
            // textMsg1 stays null unless bit 4 is set, which is why the setNotMsg call below uses
            // the same test.
            textMsg1 = I18nPreference.getText("2186");
        }
        // Mask 5 covers bits 1 and 4: after setIsShow the flags are 1 and 5 & 1 = 1, so only
        // isShow reaches the empty view; after invalidateAll the flags are 4 and 5 & 4 = 4, so it
        // is pushed along with the title bar setup.
        if ((5 & dirtyFlags) != 0) {
            this.mboundView11.setIsShow(IsShow);
        }
        if ((dirtyFlags & 4) != 0) {
            this.mboundView11.setNotMsg(textMsg1);
        }
        // Runs on every pass, outside the bit tests, so each include applies its own pending
        // bindings.
        executeBindingsOn(this.mboundView0);
        executeBindingsOn(this.mboundView11);
    }

    @NonNull
    public static ActivityConsumptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityConsumptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityConsumptionBinding) DataBindingUtil.inflate(inflater, R.layout.activity_consumption, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityConsumptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityConsumptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the new root.
        return bind(inflater.inflate(R.layout.activity_consumption, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityConsumptionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityConsumptionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this exact tag, null included, ends in the RuntimeException.
        if ("layout/activity_consumption_0".equals(view.getTag())) {
            return new ActivityConsumptionBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
