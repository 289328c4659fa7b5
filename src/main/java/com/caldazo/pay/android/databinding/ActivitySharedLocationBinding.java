/*
 * Binds the shared-location screen: a root layout that holds an included title bar, a map view and
 * a reset icon, with no data variables. Its single dirty bit is set by invalidateAll.
 * executeBindings uses that bit to give the title bar its translated title and right-side text,
 * then flushes the title bar's own bindings. The map and reset views are only exposed as fields
 * for the screen code to use.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.amap.api.maps2d.MapView;
import com.caldazo.pay.android.R;

public class ActivitySharedLocationBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final MapView mapView;
    @Nullable
    private final TitleBarBinding mboundView0;
    @NonNull
    private final LinearLayout mboundView01;
    private long mDirtyFlags;
    @NonNull
    public final ImageView resetIv;

    public ActivitySharedLocationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Four slots: 0 root layout, 1 title-bar include, 2 map view, 3 reset icon, matching the
        // static block.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mapView = (MapView) bindings[2];
        this.mboundView0 = (TitleBarBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        // Only the root's tag is cleared; the map and reset icon are placed by id through
        // sViewsWithIds.
        this.mboundView01.setTag((Object) null);
        this.resetIv = (ImageView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    static {
        // Four-slot include table; the title_bar include sits under the root (index 0) and fills
        // slot 1.
        IncludedLayouts includedLayouts = new IncludedLayouts(4);
        sIncludes = includedLayouts;
        IncludedLayouts includedLayouts2 = sIncludes;
        String[] strArr = new String[1];
        strArr[0] = "title_bar";
        int[] iArr = new int[1];
        iArr[0] = 1;
        int[] iArr2 = new int[1];
        iArr2[0] = R.layout.title_bar;
        includedLayouts2.setIncludes(0, strArr, iArr, iArr2);
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Views that need no expression, placed by id: the map at slot 2 and the reset icon at
        // slot 3.
        sparseIntArray.put(R.id.map_view, 2);
        sViewsWithIds.put(R.id.reset_iv, 3);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag; it means the title-bar texts still have to be set.
            this.mDirtyFlags = 1;
        }
        this.mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar also counts as pending for this screen.
        if (this.mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables; every id is reported as handled and the value is
        // ignored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the title bar shares this screen's lifecycle owner.
        this.mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a later invalidateAll sets the bit again for
            // the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The title texts are fixed translation codes, so they are set only after invalidateAll,
        // as happens once at construction.
        if ((dirtyFlags & 1) != 0) {
            this.mboundView0.setTitleRightI18nCode("2331");
            this.mboundView0.setTitleI18nCode("1648");
        }
        // Runs on every pass, so changes made directly on the title-bar binding are applied even
        // when bit 1 is clear.
        executeBindingsOn(this.mboundView0);
    }

    @NonNull
    public static ActivitySharedLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySharedLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySharedLocationBinding) DataBindingUtil.inflate(inflater, R.layout.activity_shared_location, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySharedLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySharedLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, then validated by bind.
        return bind(inflater.inflate(R.layout.activity_shared_location, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySharedLocationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySharedLocationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for any view that was not inflated from this layout's tagged root.
        if ("layout/activity_shared_location_0".equals(view.getTag())) {
            return new ActivitySharedLocationBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so nothing here causes a rebind.
        return false;
    }
}
