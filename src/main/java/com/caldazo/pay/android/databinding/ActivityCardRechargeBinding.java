/*
 * Gives typed access to the card recharge screen's three text fields, their three image views and
 * the root layout, with no expressions to bind. The inflate and bind methods check the root tag,
 * the constructor takes the seven views from the mapped array, and the dirty flag only records a
 * queued rebind.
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
import android.widget.LinearLayout;
import android.widget.EditText;
import android.widget.ImageView;
import com.caldazo.pay.android.R;

/**
 * Holds the views of activity_card_recharge that its callers use. It binds no variables.
 */
public class ActivityCardRechargeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final EditText cardNumberEt;
    @NonNull
    public final ImageView cardNumberImg;
    @NonNull
    public final EditText cardPasswordEt;
    @NonNull
    public final ImageView cardPasswordImg;
    @NonNull
    public final EditText cardParamEt;
    @NonNull
    public final ImageView cardParamImg;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * -1 makes a new binding pending; invalidateAll in the constructor then sets it to 1.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_number_et, 1);
        sViewsWithIds.put(R.id.card_number_img, 2);
        sViewsWithIds.put(R.id.card_password_et, 3);
        sViewsWithIds.put(R.id.card_password_img, 4);
        sViewsWithIds.put(R.id.card_param_et, 5);
        // The numbers are slots in the array that mapBindings returns and must match the casts
        // below; slot 0 is the root, so six ids need an array of 7.
        sViewsWithIds.put(R.id.card_param_img, 6);
    }

    public ActivityCardRechargeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // If a view with one of these ids is not of the type it is cast to, construction fails
        // with ClassCastException.
        cardNumberEt = (EditText) bindings[1];
        cardNumberImg = (ImageView) bindings[2];
        cardPasswordEt = (EditText) bindings[3];
        cardPasswordImg = (ImageView) bindings[4];
        cardParamEt = (EditText) bindings[5];
        cardParamImg = (ImageView) bindings[6];
        mboundView0 = (LinearLayout) bindings[0];
        // Dropping the root's layout tag makes a repeat bind on the same view throw.
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks work as pending; requestRebind later runs executeBindings, which sets the flag
            // back to 0.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Claims to accept every variable id while storing nothing.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is no expression to evaluate, so only the flag is reset.
            mDirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given 0 observed fields, so no change can need handling.
        return false;
    }

    @NonNull
    public static ActivityCardRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.<ActivityCardRechargeBinding>inflate(inflater, R.layout.activity_card_recharge, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCardRechargeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, so layout_ attributes on the root are ignored, and goes straight to
        // bind.
        return bind(inflater.inflate(R.layout.activity_card_recharge, null, false));
    }

    @NonNull
    public static ActivityCardRechargeBinding bind(@NonNull View view) {
        if (!"layout/activity_card_recharge_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCardRechargeBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @NonNull
    public static ActivityCardRechargeBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The tag check runs before any view is cast, so a view from another layout fails here
        // with a message showing its actual tag.
        if (!"layout/activity_card_recharge_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCardRechargeBinding(bindingComponent, view);
    }
}
