/*
 * Binds one Member to a list row: its avatar, nickname, two tag texts, phone and email, plus
 * whether a grade icon and the two tag views are shown. A caller gets an instance from inflate or
 * bind and then calls setFriend. setFriend or invalidateAll marks bits in mDirtyFlags and requests
 * a rebind. executeBindings later reads and clears those bits and pushes fresh values into the
 * views. Bit 1 means the friend changed and bit 2 means a full refresh; either one makes the whole
 * row update.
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
import com.caldazo.pay.android.entity.friend.Member;
import com.caldazo.pay.android.utils.DateUtils;

public class RecyclerItemImFriendsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 2, so a new
     * binding reports pending work until its first executeBindings.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    /**
     * Null until setFriend is called; executeBindings treats null as a member with no values.
     */
    @Nullable
    private Member mFriend;

    public RecyclerItemImFriendsBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The 0 tells the base class there are no observable fields to watch, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        // mapBindings returns the eight bound views indexed 0 to 7, with the root LinearLayout at
        // 0; the count must match the number of slots cast below.
        final Object[] views = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) views[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) views[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) views[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) views[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) views[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) views[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) views[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) views[7];
        this.mboundView7.setTag(null);
        // Stores this binding on the root view, then invalidateAll schedules the first full bind.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // Bit 2 is the full-refresh flag; executeBindings tests mask 3, so this bit alone
            // updates every view.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            // Any set bit, from setFriend or invalidateAll, counts as pending until
            // executeBindings clears the flags.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {

        boolean variableSet = true;
        // 60 is the id this binding pairs with the friend variable; a value that is not a Member
        // throws ClassCastException, and any other id leaves state unchanged and returns false.
        if (60 == variableId) {
            this.setFriend((Member) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFriend(@Nullable final Member Friend) {

        // The field is written before the dirty bit is set, so the bind triggered by this call
        // reads the new member.
        this.mFriend = Friend;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Listeners hear of property 60 at once, while the views change only when the scheduled
        // executeBindings runs.
        this.notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Nullable
    public Member getFriend() {

        return this.mFriend;
    }

    @Override
    protected void executeBindings() {

        String friendRole = null;
        String friendAvatar = null;
        String friendName = null;
        int friendGrade = 0;
        String friendPhone = null;
        String friendRoleXwb = null;
        String friendEmail = null;
        String digitPhone = null;
        String digitEmail = null;
        long dirtyFlags;
        // Flags are copied and cleared under the same lock the setters use, so a setter that runs
        // during this pass marks the flags again and gets its own later pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final Member friend = this.mFriend;
        int roleTag1Vis = 0;
        int roleTag2Vis = 0;
        int gradeVis = 0;
        // Mask 3 covers bit 1 (friend set) and bit 2 (full refresh); with neither, no value is
        // computed and no view is touched.
        if ((dirtyFlags & 3L) != 0L) {

            // With a null member every string stays null and the grade stays 0, so the row shows
            // empty texts, the grade icon visible and both tag views hidden.
            if (friend != null) {
                friendRole = friend.tagOne();
                friendAvatar = friend.getAvatar();
                friendName = friend.getNickname();
                friendGrade = friend.getGrade();
                friendPhone = friend.getPhone();
                friendRoleXwb = friend.tagTwo();
                friendEmail = friend.getEmail();
            }

            int friendRoleLength = 0;
            if (friendRole != null) {
                friendRoleLength = friendRole.length();
            }

            final boolean isGradeZero = friendGrade == 0;
            // Phone and email go through DateUtils before display, and null is passed along when
            // the member or the field is null.
            digitPhone = DateUtils.replacePhone(friendPhone);

            digitEmail = DateUtils.replaceEmail(friendEmail);

            // The bits OR-ed in here and below only mark which side of each condition applied in
            // the local copy; the view updates at the end test mask 3 alone.
            if ((dirtyFlags & 3L) != 0L) {
                if (isGradeZero) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }

            int friendRoleXwbLength = 0;
            if (!(friendRoleXwb == null)) {
                friendRoleXwbLength = friendRoleXwb.length();
            }

            // A tag counts as present only when it is non-null and at least one character long;
            // for example "ab" gives length 2 and the view is shown, while "" or null gives 0 and
            // it is hidden.
            final boolean hasRole = friendRoleLength > 0;
            // the grade icon is shown only for grade 0
            gradeVis = isGradeZero ? 0 : 8;
            final boolean isRoleXwb = friendRoleXwbLength > 0;

            if ((dirtyFlags & 3L) != 0L) {
                if (hasRole) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }

            if ((dirtyFlags & 3L) != 0L) {
                if (isRoleXwb) {
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 64L;
                }
            }

            // 0 is View.VISIBLE and 8 is View.GONE, so a hidden tag takes no space in the row.
            roleTag1Vis = hasRole ? 0 : 8;

            roleTag2Vis = isRoleXwb ? 0 : 8;
        }
        if ((dirtyFlags & 3L) != 0L) {
            // Loads the avatar into the first image with the app drawable as the error image; the
            // final true is handed to the adapter as given.
            ImageViewBindAdapter.loadImageWithErrorResSquare(this.mboundView1, friendAvatar, getDrawableFromResource(this.mboundView1, R.drawable.app), true);
            this.mboundView2.setVisibility(gradeVis);
            TextViewBindingAdapter.setText(this.mboundView3, friendName);
            TextViewBindingAdapter.setText(this.mboundView4, friendRole);
            this.mboundView4.setVisibility(roleTag1Vis);
            TextViewBindingAdapter.setText(this.mboundView5, friendRoleXwb);
            this.mboundView5.setVisibility(roleTag2Vis);
            TextViewBindingAdapter.setText(this.mboundView6, digitPhone);
            TextViewBindingAdapter.setText(this.mboundView7, digitEmail);
        }
    }

    @NonNull
    public static RecyclerItemImFriendsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {

        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemImFriendsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {

        // DataBindingUtil inflates the layout and creates this binding; root supplies the parent
        // and is attached to only when attachToRoot is true.
        return DataBindingUtil.<RecyclerItemImFriendsBinding>inflate(inflater, R.layout.recycler_item_im_friends, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RecyclerItemImFriendsBinding inflate(@NonNull final LayoutInflater inflater) {

        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemImFriendsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {

        // Inflates with no parent, then passes the new root through bind so its layout tag is
        // checked.
        return bind(inflater.inflate(R.layout.recycler_item_im_friends, null, false), bindingComponent);
    }

    @NonNull
    public static RecyclerItemImFriendsBinding bind(@NonNull final View view) {

        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemImFriendsBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {

        // The root must carry this layout's tag; any other view, including one with a null tag,
        // throws rather than being bound to the wrong slots.
        if (!"layout/recycler_item_im_friends_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerItemImFriendsBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {

        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }
}
