/*
 * Binds the activity_friend_request layout to one Member, showing the member's avatar, nickname,
 * phone, email, signature and nation, with an included title_bar_01 binding as a child. The
 * constructor maps 12 slots, clears each view's binding tag and calls invalidateAll. setMember
 * sets bit 0x1 and requests a rebind. executeBindings copies and clears the dirty bits under the
 * lock, rereads every member field when either bit is set, writes fixed i18n texts and the title
 * only for bit 0x2, and finally runs the title bar's pending bindings. No observable fields are
 * registered, so changes to the title bar never mark this binding dirty.
 */
package com.caldazo.pay.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caldazo.pay.android.R;

public class ActivityFriendRequestBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 11, under the root at slot 0, holds the included title_bar_01 binding. The id map
        // is null because every mapped view is found through its binding tag.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[] {"title_bar_01"}, new int[] {11}, new int[] {R.layout.title_bar_01});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.Button addBtn;
    @NonNull
    public final android.widget.Button cancelBtn;
    /**
     * mboundView0 is the included title bar binding, while mboundView01 is the root LinearLayout
     * in slot 0.
     */
    @Nullable
    private final com.caldazo.pay.android.databinding.TitleBar01Binding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    // variables
    @Nullable
    private com.caldazo.pay.android.entity.friend.Member mMember;

    public ActivityFriendRequestBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // With zero observed local fields nothing is registered for change tracking, and
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        // Fills the 12 slots from the view tree. The buttons are in slots 9 and 10, and the slot
        // numbers must match the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.addBtn = (android.widget.Button) bindings[10];
        this.addBtn.setTag(null);
        this.cancelBtn = (android.widget.Button) bindings[9];
        this.cancelBtn.setTag(null);
        this.mboundView0 = (com.caldazo.pay.android.databinding.TitleBar01Binding) bindings[11];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 alone still drives every block, because the member block tests 0x3, which
                // includes 0x2.
                mDirtyFlags = 0x2L;
        }
        // The child keeps its own flags, so it is invalidated separately so that its next pass
        // rewrites its views.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock is released before the child is queried. The result is true when either binding
        // has work left.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 149 is accepted. Any other id is ignored and reported with false.
        if (149 == variableId) {
            setMember((com.caldazo.pay.android.entity.friend.Member) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null member is allowed. Every string read in executeBindings then stays null, so the text
     * views get null text and the avatar loader gets a null URL along with the fallback drawable.
     */
    public void setMember(@Nullable com.caldazo.pay.android.entity.friend.Member Member) {
        this.mMember = Member;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers under the same id 149 that setVariable accepts.
        notifyPropertyChanged(149);
        super.requestRebind();
    }
    @Nullable
    public com.caldazo.pay.android.entity.friend.Member getMember() {
        return mMember;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The included title bar follows the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the dirty bits under the lock keeps a concurrent setMember from
        // being lost. Its bit lands in the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.caldazo.pay.android.entity.friend.Member member = mMember;
        java.lang.String memberNation = null;
        java.lang.String memberAvatar = null;
        java.lang.String memberNickname = null;
        java.lang.String memberEmail = null;
        java.lang.String memberSignature = null;
        java.lang.String memberPhone = null;

        // 0x3 covers a new member (0x1) or a full invalidation (0x2). Either way all six fields
        // are read again, or left null when there is no member.
        if ((dirtyFlags & 0x3L) != 0) {



                if (member != null) {
                    // read member.getNation()
                    memberNation = member.getNation();
                    // read member.getAvatar()
                    memberAvatar = member.getAvatar();
                    // read member.getNickname()
                    memberNickname = member.getNickname();
                    // read member.getEmail()
                    memberEmail = member.getEmail();
                    // read member.getSignature()
                    memberSignature = member.getSignature();
                    // read member.getPhone()
                    memberPhone = member.getPhone();
                }
        }
        // Only a full invalidation reaches this block. setMember alone never rewrites these fixed
        // labels or the title.
        if ((dirtyFlags & 0x2L) != 0) {

            // The quoted values are lookup keys passed to setI18nText, not the text that is shown.
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.addBtn, "2512");
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.cancelBtn, "1340");
            // The title is looked up through I18nPreference.getText and handed to the included
            // binding as a variable. It appears when that binding executes at the end of this
            // method.
            this.mboundView0.setTitle(com.caldazo.pay.android.preference.I18nPreference.getText("2230"));
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.mboundView5, "1863");
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.mboundView7, "1107");
        }
        // Uses the same 0x3 test as the reads, so the values gathered above are the ones written.
        if ((dirtyFlags & 0x3L) != 0) {

            // R.drawable.app is resolved through mboundView1's resources and passed to the loader
            // as its error drawable.
            com.caldazo.pay.android.common.databinding.ImageViewBindAdapter.loadUrlImageWithErrorRes(this.mboundView1, memberAvatar, getDrawableFromResource(this.mboundView1, R.drawable.app));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, memberNickname);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, memberPhone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, memberEmail);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, memberSignature);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, memberNation);
        }
        // The title bar's bindings run now, so the title set above appears in this same pass.
        executeBindingsOn(mboundView0);
    }

    @NonNull
    public static ActivityFriendRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The overloads that take no component fill in DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFriendRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns the binding registered for it. The cast
        // depends on that registration being this class.
        return (ActivityFriendRequestBinding) DataBindingUtil.inflate(inflater, R.layout.activity_friend_request, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityFriendRequestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFriendRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent and then bound, so the tag check in bind still
        // runs.
        return bind(inflater.inflate(R.layout.activity_friend_request, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityFriendRequestBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFriendRequestBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root view whose tag is not this layout's binding tag throws before anything is mapped.
        // This also applies to a view with no tag at all.
        if (!"layout/activity_friend_request_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFriendRequestBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): member
        flag 1 (0x2L): null
    flag mapping end*/
}
