/*
 * Shows one WishmeLive in the item_wishme_live_list layout by writing its getLiveId value into the
 * text view under the root LinearLayout. The image view is public and never written by this
 * binding, so callers fill it themselves. setWishmeLive stores the object, sets dirty bit 0x1,
 * notifies observers of variable 234 and requests a rebind. executeBindings then applies the
 * change after it reads and clears the flags under a lock. The static inflate and bind overloads
 * all end in the constructor, which collects three views and starts with a full bind.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.resp.live.WishmeLive;

/**
 * Binding for item_wishme_live_list: one past live.
 */
public class ItemWishmeLiveListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Puts the live_image_iv view in slot 1 by its id, because it carries no binding tag.
        sViewsWithIds.put(R.id.live_image_iv, 1);
    }

    @NonNull
    public final ImageView liveImageIv;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @Nullable
    private WishmeLive mWishmeLive;
    /**
     * All bits are set at first; invalidateAll in the constructor narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemWishmeLiveListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the tagged root, slot 1 is the view found by id and slot 2 is the tagged text
        // view.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.liveImageIv = (ImageView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        // Only the views found by tag have their tags cleared; the image view was found by id.
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 on its own makes executeBindings rewrite the text, so any earlier bits can
            // be dropped.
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
        // 234 is the id of wishmeLive. False tells the caller that any other id is not declared
        // here.
        if (234 == variableId) {
            setWishmeLive((WishmeLive) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setWishmeLive(@Nullable WishmeLive wishmeLive) {
        this.mWishmeLive = wishmeLive;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // Observers of variable 234 learn of the change, and the text is redrawn on the scheduled
        // bind, not here.
        notifyPropertyChanged(234);
        super.requestRebind();
    }

    @Nullable
    public WishmeLive getWishmeLive() {
        return this.mWishmeLive;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The copy and the reset share one lock, so a setter that runs concurrently is never
            // lost; it causes another bind.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        WishmeLive wishmeLive = this.mWishmeLive;
        // Example: after construction the flags are 0x2, and setting a live makes them 0x3.
        // Because 0x3 & 0x3 is non-zero, the text is written. A null live writes null text.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView2.setText(wishmeLive == null ? null : wishmeLive.getLiveId());
        }
    }

    @NonNull
    public static ItemWishmeLiveListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemWishmeLiveListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the layout through DataBindingUtil, which attaches the view to the parent when
        // attachToRoot is true.
        return DataBindingUtil.<ItemWishmeLiveListBinding>inflate(inflater, R.layout.item_wishme_live_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemWishmeLiveListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemWishmeLiveListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the layout with no parent and then binds it, passing through the tag check.
        return bind(inflater.inflate(R.layout.item_wishme_live_list, null, false), bindingComponent);
    }

    @NonNull
    public static ItemWishmeLiveListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemWishmeLiveListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects with an exception any view that is not this layout's root as shown by its tag.
        if (!"layout/item_wishme_live_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemWishmeLiveListBinding(bindingComponent, view);
    }
}
