/*
 * Binds the fragment_main_me profile layout to three variables: a login flag, a MemberInfo user
 * and a message count. From these it shows the avatar, nickname, phone, login button key and an
 * unread-count badge, and it sets fixed keys on 16 menu entries. Each setter sets its own bit in
 * mDirtyFlags and requests a rebind. executeBindings takes and clears the bits under the object
 * lock, computes values only for dirty inputs, adds branch bits to its local copy so later steps
 * know which case was taken, and then writes only the affected views.
 */
package com.caldazo.pay.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caldazo.pay.android.R;

public class FragmentMainMeBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // layoutMsg is the one view found by resource id, in slot 22. Slots 0 to 21 are the views
        // this class writes to.
        sViewsWithIds.put(com.caldazo.pay.android.R.id.layout_msg, 22);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout layoutMsg;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView meAccountBtn;
    @NonNull
    public final android.widget.TextView meAroundBtn;
    @NonNull
    public final android.widget.ImageView meAvatorIv;
    @NonNull
    public final android.widget.TextView meBillBtn;
    @NonNull
    public final android.widget.TextView meBlanceBtn;
    @NonNull
    public final android.widget.TextView meCollectionBtn;
    @NonNull
    public final android.widget.TextView meExpenditureBtn;
    @NonNull
    public final android.widget.TextView meFriendsBtn;
    @NonNull
    public final android.widget.TextView meGrabListBtn;
    @NonNull
    public final android.widget.TextView meLiveBtn;
    @NonNull
    public final android.widget.TextView meLoginBtn;
    @NonNull
    public final android.widget.TextView meMessageBtn;
    @NonNull
    public final android.widget.TextView mePurchaseBtn;
    @NonNull
    public final android.widget.TextView meRedPackageBtn;
    @NonNull
    public final android.widget.TextView meSettingsBtn;
    @NonNull
    public final android.widget.TextView meShareManageBtn;
    @NonNull
    public final android.widget.TextView meShopBtn;
    @NonNull
    public final android.widget.TextView meTravelBtn;
    // variables
    @Nullable
    private boolean mHasLogin;
    @Nullable
    private com.caldazo.pay.android.entity.login.MemberInfo mUser;
    @Nullable
    private int mMessageCenterCount;

    public FragmentMainMeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array has 23 slots, 0 to 22. Each cast assumes the view type the layout puts in that
        // slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.layoutMsg = (android.widget.LinearLayout) bindings[22];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.meAccountBtn = (android.widget.TextView) bindings[8];
        this.meAccountBtn.setTag(null);
        this.meAroundBtn = (android.widget.TextView) bindings[19];
        this.meAroundBtn.setTag(null);
        this.meAvatorIv = (android.widget.ImageView) bindings[1];
        this.meAvatorIv.setTag(null);
        this.meBillBtn = (android.widget.TextView) bindings[9];
        this.meBillBtn.setTag(null);
        this.meBlanceBtn = (android.widget.TextView) bindings[7];
        this.meBlanceBtn.setTag(null);
        this.meCollectionBtn = (android.widget.TextView) bindings[4];
        this.meCollectionBtn.setTag(null);
        this.meExpenditureBtn = (android.widget.TextView) bindings[15];
        this.meExpenditureBtn.setTag(null);
        this.meFriendsBtn = (android.widget.TextView) bindings[13];
        this.meFriendsBtn.setTag(null);
        this.meGrabListBtn = (android.widget.TextView) bindings[16];
        this.meGrabListBtn.setTag(null);
        this.meLiveBtn = (android.widget.TextView) bindings[17];
        this.meLiveBtn.setTag(null);
        this.meLoginBtn = (android.widget.TextView) bindings[6];
        this.meLoginBtn.setTag(null);
        this.meMessageBtn = (android.widget.TextView) bindings[12];
        this.meMessageBtn.setTag(null);
        this.mePurchaseBtn = (android.widget.TextView) bindings[10];
        this.mePurchaseBtn.setTag(null);
        this.meRedPackageBtn = (android.widget.TextView) bindings[18];
        this.meRedPackageBtn.setTag(null);
        this.meSettingsBtn = (android.widget.TextView) bindings[21];
        this.meSettingsBtn.setTag(null);
        this.meShareManageBtn = (android.widget.TextView) bindings[20];
        this.meShareManageBtn.setTag(null);
        this.meShopBtn = (android.widget.TextView) bindings[5];
        this.meShopBtn.setTag(null);
        this.meTravelBtn = (android.widget.TextView) bindings[14];
        this.meTravelBtn.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with only the initial-bind bit. Every input
                // mask in executeBindings includes 0x8, so this one bit recomputes every view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids must match the ones the setters notify: 69 is the login flag, 228 the user and
        // 153 the message count. The Boolean and Integer values are unboxed, so null for 69 or 153
        // throws NullPointerException, while user may be null. An unknown id returns false.
        if (69 == variableId) {
            setHasLogin((Boolean) variable);
        }
        else if (228 == variableId) {
            setUser((com.caldazo.pay.android.entity.login.MemberInfo) variable);
        }
        else if (153 == variableId) {
            setMessageCenterCount((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHasLogin(boolean HasLogin) {
        this.mHasLogin = HasLogin;
        synchronized(this) {
            // The bit is ORed under the same lock that executeBindings uses to take and clear the
            // flags, so setter calls made before the rebind runs are handled in one pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }
    public boolean getHasLogin() {
        return mHasLogin;
    }
    public void setUser(@Nullable com.caldazo.pay.android.entity.login.MemberInfo User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(228);
        super.requestRebind();
    }
    @Nullable
    public com.caldazo.pay.android.entity.login.MemberInfo getUser() {
        return mUser;
    }
    /**
     * Any int is accepted. Zero or a negative value hides the badge, and a value above 99 shows a
     * capped label, as traced in executeBindings.
     */
    public void setMessageCenterCount(int MessageCenterCount) {
        this.mMessageCenterCount = MessageCenterCount;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(153);
        super.requestRebind();
    }
    public int getMessageCenterCount() {
        return mMessageCenterCount;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The read and the reset happen together under the lock, so bits set after this belong
            // to the next pass.
            mDirtyFlags = 0;
        }
        boolean hasLogin = mHasLogin;
        com.caldazo.pay.android.entity.login.MemberInfo user = mUser;
        int messageCenterCount = mMessageCenterCount;
        java.lang.String loginBtnText = null;
        java.lang.String userAvatar = null;
        java.lang.String nicknameText = null;
        java.lang.String phoneText = null;
        boolean hasMessages = false;
        boolean messageCountOver99 = false;
        int messageCountVisibility = 0;
        java.lang.String messageCountString = null;
        java.lang.String messageCountText = null;

        // Mask 0xb means login flag, user or initial bind. The nickname and phone depend on both
        // hasLogin and user, so a change to either recomputes them. Branch bits 0x20 and 0x800
        // mark the logged-in case for the nickname and phone lookups further down.
        if ((dirtyFlags & 0xbL) != 0) {
            if (hasLogin) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800L;
            }
            else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x400L;
            }
            // Mask 0x9 leaves out the user bit, so calling setUser alone never recomputes the
            // login button key.
            if ((dirtyFlags & 0x9L) != 0) {
                if (hasLogin) {
                            dirtyFlags |= 0x2000L;
                }
                else {
                            dirtyFlags |= 0x1000L;
                }
                // i18n keys of the login button text
                loginBtnText = hasLogin ? "1834" : "1097";
            }
        }
        // Mask 0xa means user or initial bind. With a null user, userAvatar stays null and that
        // null goes to the image adapter together with the fallback drawable.
        if ((dirtyFlags & 0xaL) != 0) {

                if (user != null) {
                    userAvatar = user.avatar;
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

                // Example: a count of 150 makes both tests true, so the badge is VISIBLE with text
                // 99+. A count of 42 gives VISIBLE with 42, and 0 or below gives GONE. Branch bit
                // 0x40 is set only for counts up to 99, the case where the number string is
                // needed.
                hasMessages = messageCenterCount > 0;
                messageCountOver99 = messageCenterCount > 99;
                if (hasMessages) {
                            dirtyFlags |= 0x200L;
                }
                else {
                            dirtyFlags |= 0x100L;
                }
                if (messageCountOver99) {
                            dirtyFlags |= 0x80L;
                }
                else {
                            dirtyFlags |= 0x40L;
                }
                messageCountVisibility = hasMessages ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Mask 0x820 holds only the logged-in branch bits, which are set only inside the 0xb
        // block. So this runs only when the user is logged in and the login flag, user or initial
        // bind is dirty.
        if ((dirtyFlags & 0x820L) != 0) {
            if ((dirtyFlags & 0x800L) != 0) {
                // masked phone number of the logged-in user
                phoneText = com.caldazo.pay.android.utils.DateUtils.replacePhone(user != null ? user.phone : null);
            }
            if ((dirtyFlags & 0x20L) != 0) {
                if (user != null) {
                    nicknameText = user.nickname;
                }
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {

                // This string is built only for counts up to 99. For a larger count it stays null,
                // because the 99+ label takes its place.
                messageCountString = "" + messageCenterCount;
        }
        // When logged out, the nickname and phone are forced to empty strings, overriding anything
        // computed above. When 0xb is clean they are reset to null, but the same mask then skips
        // the text views below, so nothing is written.
        if ((dirtyFlags & 0xbL) != 0) {
            if (!hasLogin) {
                nicknameText = "";
                phoneText = "";
            }
        }
        else {
            nicknameText = null;
            phoneText = null;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // A negative count is not over 99, so its number becomes the text. Example: -3 gives
            // text -3, yet the badge stays GONE because hasMessages is false.
            messageCountText = messageCountOver99 ? "99+" : messageCountString;
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Text and visibility come from the same count in the same pass, both under mask 0xc.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, messageCountText);
            this.mboundView11.setVisibility(messageCountVisibility);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, nicknameText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, phoneText);
        }
        // Menu labels depend on no variable, so they are set only on the initial bind and after
        // invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.meAccountBtn, (java.lang.String) "1660");
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.meAroundBtn, (java.lang.String) "1854");
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.meBillBtn, (java.lang.String) "1777");
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.meBlanceBtn, (java.lang.String) "1752");
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.meCollectionBtn, (java.lang.String) "1536");
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.meExpenditureBtn, (java.lang.String) "1894");
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.meFriendsBtn, (java.lang.String) "1656");
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.meGrabListBtn, (java.lang.String) "1657");
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.meLiveBtn, (java.lang.String) "2987");
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.meMessageBtn, (java.lang.String) "1683");
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.mePurchaseBtn, (java.lang.String) "1679");
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.meRedPackageBtn, (java.lang.String) "1655");
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.meSettingsBtn, (java.lang.String) "1516");
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.meShareManageBtn, (java.lang.String) "2320");
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.meShopBtn, (java.lang.String) "1128");
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.meTravelBtn, (java.lang.String) "1348");
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // getDrawableFromResource loads R.drawable.app through the avatar view and passes it
            // as the error image for the URL load.
            com.caldazo.pay.android.common.databinding.ImageViewBindAdapter.loadUrlImageWithErrorRes(this.meAvatorIv, userAvatar, getDrawableFromResource(meAvatorIv, R.drawable.app));
        }
        if ((dirtyFlags & 0x9L) != 0) {

            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.meLoginBtn, (java.lang.String) loginBtnText);
        }
    }

    @NonNull
    public static FragmentMainMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMainMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, which can attach the root to the given parent. The cast
        // assumes fragment_main_me maps to this class.
        return (FragmentMainMeBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_main_me, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentMainMeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMainMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_main_me, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentMainMeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMainMeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this exact layout tag, otherwise RuntimeException is thrown, so
        // views from other layouts can't be bound here.
        if (!"layout/fragment_main_me_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMainMeBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hasLogin
        flag 1 (0x2L): user
        flag 2 (0x4L): messageCenterCount
        flag 3 (0x8L): initial bind
        flag 4 (0x10L): hasLogin is false (nickname)
        flag 5 (0x20L): hasLogin is true (nickname)
        flag 6 (0x40L): messageCenterCount <= 99
        flag 7 (0x80L): messageCenterCount > 99
        flag 8 (0x100L): messageCenterCount <= 0
        flag 9 (0x200L): messageCenterCount > 0
        flag 10 (0x400L): hasLogin is false (phone)
        flag 11 (0x800L): hasLogin is true (phone)
        flag 12 (0x1000L): hasLogin is false (login button)
        flag 13 (0x2000L): hasLogin is true (login button)
      flag mapping end*/
}
