/*
 * Binds a PraiseUser to a row that holds an avatar image and a nickname text. setUser stores the
 * user, sets the dirty bit and schedules a rebind. When the framework runs executeBindings, it
 * clears the bit and fills both views from the user, or blanks both when no user is set. The views
 * are found by binding tags, not ids, so they stay private and callers change them only through
 * the user.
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
import com.caldazo.pay.android.common.databinding.ImageViewBindAdapter;
import com.caldazo.pay.android.controller.dynamic.bean.PraiseUser;

/**
 * Binding for dynamic_item_user_parsier: one user who praised a post: avatar and nickname.
 */
public class DynamicItemUserParsierBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, mapBindings places views by the numbered binding tags that the layout
        // puts on the root and its bound children.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Read by executeBindings outside the lock. Null means the row shows neither avatar nor name.
     */
    @Nullable
    private com.caldazo.pay.android.controller.dynamic.bean.PraiseUser mUser;
    private long mDirtyFlags = -1L;

    public DynamicItemUserParsierBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root at 0 and the two bound children at 1 and 2.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        // Clears each view's binding tag once the view is mapped, so the tag is free for other
        // use.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static DynamicItemUserParsierBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This overload has no component parameter, so it passes the default one.
        return DataBindingUtil.inflate(inflater, R.layout.dynamic_item_user_parsier, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DynamicItemUserParsierBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.dynamic_item_user_parsier, null, false), DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DynamicItemUserParsierBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DynamicItemUserParsierBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/dynamic_item_user_parsier_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DynamicItemUserParsierBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag, and it covers the user.
            mDirtyFlags = 1L;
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
        // The user is set only through setUser; every id passed here is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setUser(@Nullable com.caldazo.pay.android.controller.dynamic.bean.PraiseUser User) {
        // The user is stored before the flag is set, so the rebind that the flag triggers sees the
        // new user.
        this.mUser = User;
        synchronized (this) {
            // ORs in the bit, so a flag that is already pending is kept rather than replaced.
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Nullable
    public com.caldazo.pay.android.controller.dynamic.bean.PraiseUser getUser() {
        return mUser;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Returns early when no change is pending. A second run after a single setUser
            // therefore leaves the views as they are.
            if (mDirtyFlags == 0) {
                return;
            }
            mDirtyFlags = 0L;
        }
        if (mUser != null) {
            // The avatar value goes through ImageViewBindAdapter.loadUrlImage; the nickname goes
            // straight to the TextView.
            ImageViewBindAdapter.loadUrlImage(this.mboundView1, mUser.getCommentAvatar());
            this.mboundView2.setText(mUser.getCommentNickname());
        } else {
            // With no user, both views are cleared, so nothing from an earlier user stays on
            // screen.
            this.mboundView1.setImageDrawable(null);
            this.mboundView2.setText(null);
        }
    }
}
