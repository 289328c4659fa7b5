/*
 * Binds a list row that shows one GratuityUser: an avatar loaded from a URL and three text views
 * for nickname, time and money. setUser, or setVariable with id 228, stores the object, sets bit 1
 * and requests a rebind. executeBindings clears the flags under the instance lock. When bit 1 or
 * the full-rebind bit 2 is set, it reads all four values from the user and pushes them to the
 * views. A null user clears the texts and passes a null URL to the image loader.
 */
package com.caldazo.pay.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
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
import com.caldazo.pay.android.common.databinding.ImageViewBindAdapter;
import com.caldazo.pay.android.controller.dynamic.bean.GratuityUser;

public class DynamicItemUserListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 1 means the user reference was replaced and bit 2 means a full rebind; mask 3 in
     * executeBindings accepts either one.
     */
    private long mDirtyFlags;
    @Nullable
    private GratuityUser mUser;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;

    public DynamicItemUserListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // There are no includes or id-mapped views, so five tagged views fill the slots: the root
        // at 0, the avatar image at 1 and the three texts at 2 to 4.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static DynamicItemUserListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DynamicItemUserListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.dynamic_item_user_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DynamicItemUserListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DynamicItemUserListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.dynamic_item_user_list, null, false), bindingComponent);
    }

    @NonNull
    public static DynamicItemUserListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DynamicItemUserListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is bound; any other view throws a
        // RuntimeException.
        if (!"layout/dynamic_item_user_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DynamicItemUserListBinding(bindingComponent, view);
    }

    public void invalidateAll() {
        Object lock = this;
        synchronized (lock) {
            // Bit 2 marks a full rebind, and 2 & 3 is nonzero. So the first pass fills every view
            // even before any user is set, in which case every view gets null.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        Object lock = this;
        synchronized (lock) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 228 is handled. A value that is not a GratuityUser fails the cast with
        // ClassCastException, while null is accepted and empties the row on the next pass.
        if (228 == variableId) {
            this.setUser((GratuityUser) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setUser(@Nullable GratuityUser User) {
        this.mUser = User;
        Object lock = this;
        synchronized (lock) {
            // Only the reference change is tracked. onFieldChange returns false, so mutating the
            // same GratuityUser later marks nothing dirty; call setUser or invalidateAll again to
            // refresh the row.
            this.mDirtyFlags |= 1;
        }

        this.notifyPropertyChanged(228);
        super.requestRebind();
    }

    @Nullable
    public GratuityUser getUser() {
        return this.mUser;
    }

    protected void executeBindings() {
        long dirtyFlags;
        Object lock = this;
        synchronized (lock) {
            // The snapshot and the reset share one lock, so a setUser arriving mid-bind keeps its
            // bit for the following pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // The locals start null, so when the user is null every view receives null rather than a
        // stale value.
        String userTime = null;
        String userGratuityNickName = null;
        GratuityUser User = this.mUser;
        String userMoney = null;
        String userGratuityAvatar = null;
        long _fxiFlags = dirtyFlags & 3L;
        if (_fxiFlags != 0L) {
            if (User != null) {
                userMoney = User.getMoney();
                userTime = User.getTime();
                userGratuityNickName = User.getGratuityNickName();
                userGratuityAvatar = User.getGratuityAvatar();
            }
        }

        if (_fxiFlags != 0L) {
            // The avatar URL goes to the image adapter with the app drawable as the error resource
            // argument. The three texts are then set in view order: nickname, time, money.
            ImageViewBindAdapter.loadUrlImageWithErrorRes(this.mboundView1, userGratuityAvatar, this.getDrawableFromResource(this.mboundView1, R.drawable.app));
            TextViewBindingAdapter.setText(this.mboundView2, userGratuityNickName);
            TextViewBindingAdapter.setText(this.mboundView3, userTime);
            TextViewBindingAdapter.setText(this.mboundView4, userMoney);
        }

    }
}
