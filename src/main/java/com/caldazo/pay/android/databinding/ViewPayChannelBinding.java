/*
 * Binds the view_pay_channel layout. One boolean decides whether the TextView above the
 * RecyclerView is visible, and that TextView's text is loaded through TextViewBindAdapter by a
 * fixed key. setIsShowHint, or setVariable with id 119, stores the flag, raises its dirty bit,
 * fires a property change for the same id and requests a rebind. executeBindings copies and clears
 * the dirty bits under the lock, then updates only what those bits name. The RecyclerView is
 * public, and this class gives it no data.
 */
package com.caldazo.pay.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.databinding.FunctionAdapter;
import com.caldazo.pay.android.common.databinding.TextViewBindAdapter;

/**
 * Binding for view_pay_channel, the pay channel picker: a "Payment method" hint that
 * isShowHint shows, over the list of channels. Dirty bits: 1 isShowHint, 2 a full refresh.
 */
public class ViewPayChannelBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Gives R.id.recycler_view slot 2, so mapBindings finds it by id. Slots 0 and 1 come from
        // binding tags.
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * All bits are set at first; invalidateAll in the constructor replaces this with 0x2 before
     * any bind runs.
     */
    private long mDirtyFlags = -1L;
    private boolean mIsShowHint;

    public ViewPayChannelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root, the hint TextView and the RecyclerView.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The highest bit stands for a full refresh.
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 119 is accepted. The variable is cast to Boolean and then unboxed, so a null
        // value or a non-Boolean value throws instead of returning false.
        if (119 == variableId) {
            setIsShowHint((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setIsShowHint(boolean isShowHint) {
        this.mIsShowHint = isShowHint;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // Uses the same id 119 that setVariable matches, so property listeners on this binding
        // hear of the change.
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    public boolean getIsShowHint() {
        return this.mIsShowHint;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean isShowHint = this.mIsShowHint;
        // Mask 0x3 means that either a flag change (bit 1) or a full refresh (bit 2) updates
        // visibility. After setIsShowHint(false) alone, dirtyFlags is 1: 1 & 3 is 1, so visibility
        // is set; 1 & 2 is 0, so the text is not reloaded.
        if ((dirtyFlags & 0x3L) != 0) {
            FunctionAdapter.setVisibility(this.mboundView1, isShowHint);
        }
        // The text is applied only on a full refresh, as on the first bind, because no setter here
        // changes it.
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindAdapter.setI18nText(this.mboundView1, "1796");
        }
    }

    @NonNull
    public static ViewPayChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewPayChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The three-argument inflate delegates here with the default component; this overload lets
        // a caller pass its own DataBindingComponent.
        return DataBindingUtil.<ViewPayChannelBinding>inflate(inflater, R.layout.view_pay_channel, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewPayChannelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewPayChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.view_pay_channel, null, false), bindingComponent);
    }

    @NonNull
    public static ViewPayChannelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewPayChannelBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view not inflated from view_pay_channel fails this check and throws a
        // RuntimeException.
        if (!"layout/view_pay_channel_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewPayChannelBinding(bindingComponent, view);
    }
}
