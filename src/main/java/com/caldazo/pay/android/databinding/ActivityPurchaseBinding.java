/*
 * Binds the purchase screen layout to a MerchantAddress: it looks up the layout's views and two
 * included sub-bindings (a title bar and an address row), and on each pass pushes the address into
 * the address row and toggles the select-address button. Changes flow through one shared
 * dirty-flag word: setAddress and invalidateAll set bits under a lock and schedule a rebind, and
 * executeBindings takes and clears the bits, updates only the views those bits cover, then runs
 * both included bindings. Title-bar styling and button texts are applied only on a full
 * invalidation, which the constructor requests once after wiring every view.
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

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.resp.customer.MerchantAddress;
import com.caldazo.pay.android.common.databinding.TextViewBindAdapter;

public class ActivityPurchaseBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven binding slots: the tagged views take 0–3, the title bar include 4, the address-row
        // include 5 and the id-looked-up RecyclerView 6; the casts in the constructor depend on
        // these indices.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The first argument is the slot of the view that hosts the include: the root in slot 0
        // holds the title bar, and the LinearLayout in slot 1 holds the address row.
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {4},
            new int[] {R.layout.title_bar});
        sIncludes.setIncludes(1, 
            new String[] {"recycler_item_receive_address"},
            new int[] {5},
            new int[] {R.layout.recycler_item_receive_address});
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView is never written by executeBindings; it is only located by id so it can
        // be exposed as a public field.
        sViewsWithIds.put(com.global.pay.android.R.id.recycler_view, 6);
    }
    // views
    @Nullable
    private final com.caldazo.pay.android.databinding.TitleBarBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.Button selectReceiveAddressBtn;
    @NonNull
    public final android.widget.Button submitOrderBtn;
    @Nullable
    private final com.caldazo.pay.android.databinding.RecyclerItemReceiveAddressBinding mboundView11;
    // variables
    @Nullable
    private MerchantAddress mAddress;

    public ActivityPurchaseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the inflated tree once and fills the array by slot index; the tags on
        // slots 0–3 are then cleared, and invalidateAll at the end schedules the first full bind.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (com.caldazo.pay.android.databinding.TitleBarBinding) bindings[4];
        // Marks the include as contained by this binding, so its rebind requests go through this
        // binding's pass.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.caldazo.pay.android.databinding.RecyclerItemReceiveAddressBinding) bindings[5];
        setContainedBinding(this.mboundView11);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[6];
        this.selectReceiveAddressBtn = (android.widget.Button) bindings[2];
        this.selectReceiveAddressBtn.setTag(null);
        this.submitOrderBtn = (android.widget.Button) bindings[3];
        this.submitOrderBtn.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces any pending bits; that alone is enough because
                // executeBindings tests the address mask 0x3, which contains 0x2, so a full
                // invalidation rebinds both the address views and the static resources.
                mDirtyFlags = 0x2L;
        }
        mboundView0.invalidateAll();
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if this binding has any dirty bit or either include still has its
            // own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Id 7 is the one setAddress reports through notifyPropertyChanged; any other id
            // returns false, telling the caller the variable does not belong to this layout.
            case 7 :
                setAddress((MerchantAddress) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setAddress(@Nullable MerchantAddress address) {
        // Only the dirty bit is guarded by the lock; the views change later, in the scheduled
        // executeBindings pass, not here.
        this.mAddress = address;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Nullable
    public MerchantAddress getAddress() {
        return mAddress;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both includes get the same owner as this screen.
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change inside the address object is shown only
        // after another setAddress or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setAddress that arrives during the pass sets a
        // fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.caldazo.pay.android.api.resp.customer.MerchantAddress address = mAddress;
        boolean addressNull = false;
        int addressNullViewVISIBLEViewGONE = 0;

        addressNull = (address) == (null);
        // Entered when the address changed (0x1) or on a full invalidation (0x2); for example, a
        // null address gives VISIBLE and any non-null address gives GONE.
        if ((dirtyFlags & 0x3L) != 0) {
            if (addressNull) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
            // the select button is only shown while no address is set
            addressNullViewVISIBLEViewGONE = ((addressNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // A null address is forwarded unchanged to the address row.
            this.mboundView11.setAddress(address);
            this.selectReceiveAddressBtn.setVisibility(addressNullViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Runs only on a full invalidation: the title-bar colours, the back icon and the three
            // fixed i18n codes do not depend on the address, so ordinary address updates skip
            // them.
            this.mboundView0.setBackground(Converters.convertColorToDrawable(getColorFromResource(getRoot(), R.color.white)));
            this.mboundView0.setLeftRes(getDrawableFromResource(getRoot(), R.drawable.icon_back_black));
            this.mboundView0.setTextColor(getColorFromResource(getRoot(), R.color.black_02));
            this.mboundView0.setTitleI18nCode("1223");
            TextViewBindAdapter.setI18nText(this.selectReceiveAddressBtn, "3153");
            TextViewBindAdapter.setI18nText(this.submitOrderBtn, "2356");
        }
        // The includes run after their values are set above, so they bind in this same pass.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView11);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): address
        flag 1 (0x2L): null
        flag 2 (0x4L): address == null ? VISIBLE : GONE
        flag 3 (0x8L): address == null ? VISIBLE : GONE
    flag mapping end*/

    @NonNull
    public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Every overload ends on one of two paths: with a parent, DataBindingUtil.inflate creates
        // the binding; without one, the layout is inflated detached and handed to bind.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityPurchaseBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_purchase, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with a null parent and attachToRoot false leaves the returned root unattached.
        return bind(inflater.inflate(R.layout.activity_purchase, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityPurchaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPurchaseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view from another layout fails here with a
        // RuntimeException before the constructor casts any slot.
        if (!"layout/activity_purchase_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPurchaseBinding(bindingComponent, view);
    }
}
