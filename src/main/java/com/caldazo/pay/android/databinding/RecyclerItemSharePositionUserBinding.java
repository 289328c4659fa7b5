/*
 * Binds a friend avatar row: a RelativeLayout whose ImageView shows a Member's avatar image.
 * setFriend stores the member, sets a dirty bit and requests a rebind. executeBindings then reads
 * the avatar string and passes it, with a fallback drawable, to
 * ImageViewBindAdapter.loadUrlImageWithErrorResCircle. The static inflate and bind methods build
 * the object from recycler_item_share_position_user after checking the root tag.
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
import com.caldazo.pay.android.entity.friend.Member;

public class RecyclerItemSharePositionUserBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.RelativeLayout userLayout;
    @NonNull
    private final android.widget.ImageView avatarView;
    @Nullable
    private Member mFriend;
    /**
     * Bit 0x1 marks a new friend and bit 0x2 a full refresh; the constructor's invalidateAll call
     * replaces the initial -1 with 0x2.
     */
    private long mDirtyFlags = -1L;

    public RecyclerItemSharePositionUserBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Maps two bound views: index 0 is the root layout and index 1 the avatar image.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.userLayout = (android.widget.RelativeLayout) bindings[0];
        this.userLayout.setTag(null);
        this.avatarView = (android.widget.ImageView) bindings[1];
        this.avatarView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only id 60 is handled; any other id returns false and leaves the friend unchanged.
        if (60 == variableId) {
            setFriend((Member) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFriend(@Nullable Member Friend) {
        // The member object itself is not observed, so an avatar change inside it reaches the view
        // only after setFriend or invalidateAll is called again.
        this.mFriend = Friend;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Nullable
    public Member getFriend() {
        return mFriend;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields were declared to the super constructor.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes a snapshot of the flags and resets them under the lock, so setter calls made
            // meanwhile are kept for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String positionMemberAvatar = null;
        // The local named position holds the friend member, not a position.
        com.caldazo.pay.android.entity.friend.Member position = mFriend;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null friend leaves the avatar string null, and that null is still passed to
                // the adapter below along with the fallback drawable.
                if (position != null) {
                    // read friend.avatar
                    positionMemberAvatar = position.getAvatar();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs on any friend change or full refresh (mask 0x3). The fallback drawable is read
            // from resources through the avatar view each time, and the last argument is passed as
            // true.
            ImageViewBindAdapter.loadUrlImageWithErrorResCircle(this.avatarView, positionMemberAvatar, getDrawableFromResource(this.avatarView, R.drawable.ic_launcher_circle),true);
        }
    }

    @NonNull
    public static RecyclerItemSharePositionUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerItemSharePositionUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (RecyclerItemSharePositionUserBinding)DataBindingUtil.<RecyclerItemSharePositionUserBinding>inflate(inflater, R.layout.recycler_item_share_position_user, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RecyclerItemSharePositionUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerItemSharePositionUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.recycler_item_share_position_user, null, false), bindingComponent);
    }
    @NonNull
    public static RecyclerItemSharePositionUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerItemSharePositionUserBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root tag that does not name this layout means the view came from another layout, so a
        // RuntimeException is thrown.
        if (!"layout/recycler_item_share_position_user_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerItemSharePositionUserBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): friend
        flag 1 (0x2L): null
    flag mapping end*/
}
