/*
 * Binds one drop-down row whose only content is the public textTv TextView inside a root
 * LinearLayout. setText stores the string, sets the single dirty bit 0x1 and requests a rebind.
 * executeBindings then writes the stored string to textTv whenever any flag was pending. Both
 * inflate overloads and the one-argument bind use the default binding component, and bind rejects
 * views without this layout's tag.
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
import com.caldazo.pay.android.R;

/**
 * Binding for recycler_item_drop_down_transaction_type: one line of a drop-down list.
 */
public class RecyclerItemDropDownTransactionTypeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // text_tv is found by its id and goes into slot 1; the root fills slot 0.
        sViewsWithIds.put(R.id.text_tv, 1);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView textTv;
    @Nullable
    private String mText;
    /**
     * All bits start set until the constructor's invalidateAll assigns 0x1.
     */
    private long mDirtyFlags = -1L;

    public RecyclerItemDropDownTransactionTypeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root and the text view.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textTv = (android.widget.TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit covers the whole row, so a full refresh and a text change lead to the same
            // work.
            this.mDirtyFlags = 0x1L;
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
        // Variables are set through their setters; no generated ids are kept.
        return false;
    }

    public void setText(@Nullable String text) {
        // The field is written before the bit is set, so the rebind that follows reads the new
        // text.
        this.mText = text;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public String getText() {
        return mText;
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
        // With no pending flag there is nothing to redraw. Otherwise the whole row is rewritten,
        // since a single bit cannot tell changes apart.
        if (dirtyFlags == 0) {
            return;
        }
        // A null text goes straight to TextView.setText, which shows it as empty.
        textTv.setText(mText);
    }

    @NonNull
    public static RecyclerItemDropDownTransactionTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates with the default binding component; attaching to root follows attachToRoot.
        return DataBindingUtil.<RecyclerItemDropDownTransactionTypeBinding>inflate(inflater, R.layout.recycler_item_drop_down_transaction_type, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemDropDownTransactionTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and not attached, then checked and bound by bind.
        return bind(inflater.inflate(R.layout.recycler_item_drop_down_transaction_type, null, false), DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemDropDownTransactionTypeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemDropDownTransactionTypeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/recycler_item_drop_down_transaction_type_0" is accepted; any
        // other view throws a RuntimeException.
        if (!"layout/recycler_item_drop_down_transaction_type_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerItemDropDownTransactionTypeBinding(bindingComponent, view);
    }
}
