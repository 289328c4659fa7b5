/*
 * Binds the signed-in member's avatar, nickname and phone, plus four localized labels, onto the
 * "me" fragment layout. Each setter stores its variable, ORs its bit into mDirtyFlags under the
 * object lock and requests a rebind. executeBindings later takes the flags, derives which login
 * branch applies, and pushes only the affected values to views. invalidateAll sets the
 * full-refresh bit, and the constructor calls it, so the first pass sets every view. Instances
 * come from the static inflate and bind factories, and each of these ends in the tag-checked
 * bind(View, DataBindingComponent).
 */
package com.caldazo.pay.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.global.pay.android.R;
import com.caldazo.pay.android.common.databinding.ImageViewBindAdapter;
import com.caldazo.pay.android.common.databinding.TextViewBindAdapter;
import com.caldazo.pay.android.entity.login.MemberInfo;
import com.caldazo.pay.android.utils.DateUtils;

public class FragmentLightMainMeBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps recycler_view to slot 7, so mapBindings finds it by id instead of by a binding tag; the
     * slot count of 8 in the constructor covers slots 0 to 7.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.recycler_view, 7);
    }

    @NonNull
    public final ImageView meAvatorIv;
    @NonNull
    public final TextView meCollectionBtn;
    @NonNull
    public final TextView meLoginBtn;
    @NonNull
    public final TextView meShopBtn;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Dirty bit 0x1; picks between the logged-in and logged-out text for the name, the phone and
     * the login button.
     */
    @Nullable
    private boolean mHasLogin;
    /**
     * Dirty bit 0x2; when null, the avatar URL and nickname stay null.
     */
    @Nullable
    private MemberInfo mUser;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;

    public FragmentLightMainMeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slots 0 to 6 are tagged views, and each gets setTag(null) below so the binding tag does
        // not stay on the view; recyclerView, found by id in slot 7, is left as found.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.meAvatorIv = (ImageView) bindings[1];
        this.meAvatorIv.setTag(null);
        this.meCollectionBtn = (TextView) bindings[4];
        this.meCollectionBtn.setTag(null);
        this.meLoginBtn = (TextView) bindings[6];
        this.meLoginBtn.setTag(null);
        this.meShopBtn = (TextView) bindings[5];
        this.meShopBtn.setTag(null);
        this.recyclerView = (RecyclerView) bindings[7];
        setRootTag(root);
        // Runs after the field initializers, so mDirtyFlags goes from -1 to the full-refresh bit
        // 0x8 and the first rebind sets every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them: 0x8 alone reaches every branch of
            // executeBindings, since each mask there includes it or is reached through bits it
            // causes to be set.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the initial -1, means executeBindings still has work to do.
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
        if (69 == variableId) {
            setHasLogin((boolean) variable);
        } else if (228 == variableId) {
            setUser((MemberInfo) variable);
        } else if (153 == variableId) {
            setMessageCenterCount((int) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHasLogin(boolean HasLogin) {
        this.mHasLogin = HasLogin;
        synchronized (this) {
            // ORing keeps bits that are already pending, so a user change made before the rebind
            // runs is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    public boolean getHasLogin() {
        return this.mHasLogin;
    }

    public void setUser(@Nullable MemberInfo User) {
        this.mUser = User;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(228);
        super.requestRebind();
    }

    @Nullable
    public MemberInfo getUser() {
        return this.mUser;
    }

    /**
     * Only stores the count: it sets no dirty bit, requests no rebind, and executeBindings never
     * reads it.
     */
    public void setMessageCenterCount(int MessageCenterCount) {
        this.mMessageCenterCount = MessageCenterCount;
    }

    public int getMessageCenterCount() {
        return this.mMessageCenterCount;
    }

    // fields
    @Nullable
    private int mMessageCenterCount;
    /**
     * Bit layout: 0x1 hasLogin, 0x2 user, 0x8 full refresh. Bits from 0x10 upward are set only on
     * the local copy in executeBindings, to record which hasLogin branch is in use.
     */
    private long mDirtyFlags = -1;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a setter that runs during this pass
        // leaves fresh bits for the next pass instead of having them cleared.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        boolean hasLogin = this.mHasLogin;
        MemberInfo user = this.mUser;
        java.lang.String loginBtnTextKey = null;
        java.lang.String userAvatar = null;
        java.lang.String userNickname = null;
        java.lang.String userPhone = null;
        java.lang.String nicknameText = null;
        java.lang.String phoneText = null;

        // 0xb is hasLogin, user or full refresh. Example: a lone setUser gives 0x2. hasLogin is
        // false, so 0x10 and 0x40 are added. The 0x9 test then fails, so the login button keeps
        // its text, the avatar loads, and the name and phone are set to empty strings.
        if ((dirtyFlags & 0xbL) != 0) {
            if (hasLogin) {
                dirtyFlags |= 0x20L;
                dirtyFlags |= 0x80L;
            } else {
                dirtyFlags |= 0x10L;
                dirtyFlags |= 0x40L;
            }
            // Only a hasLogin change or a full refresh picks the login button key. A user-only
            // change leaves loginBtnTextKey null, and the button is not touched because the final
            // 0x9 test also fails.
            if ((dirtyFlags & 0x9L) != 0) {
                if (hasLogin) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                // i18n key of the login button text
                loginBtnTextKey = (hasLogin) ? ("1834") : ("1097");
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            if (user != null) {
                userAvatar = user.avatar;
            }
        }
        // 0x20 and 0x80 are set only when hasLogin is true, so the phone is formatted and the
        // nickname read only for the logged-in state; a null user passes null to replacePhone.
        if ((dirtyFlags & 0xa0L) != 0) {
            if ((dirtyFlags & 0x80L) != 0) {
                userPhone = DateUtils.replacePhone((user != null) ? user.phone : null);
            }
            if ((dirtyFlags & 0x20L) != 0) {
                if (user != null) {
                    userNickname = user.nickname;
                }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // The logged-out branch gives empty strings whatever the user holds, so a logout wipes
            // the shown name and phone.
            phoneText = (hasLogin) ? (userPhone) : ("");
            nicknameText = (hasLogin) ? (userNickname) : ("");
        }
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, nicknameText);
            TextViewBindingAdapter.setText(this.mboundView3, phoneText);
        }
        // The avatar reloads only on a user change or a full refresh, so toggling hasLogin alone
        // leaves it alone; the app drawable is passed as the error image.
        if ((dirtyFlags & 0xaL) != 0) {
            ImageViewBindAdapter.loadUrlImageWithErrorRes(this.meAvatorIv, userAvatar,
                    getDrawableFromResource(this.meAvatorIv, com.caldazo.pay.android.R.drawable.app));
        }
        // Both keys are constants, so they are set only on a full refresh.
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindAdapter.setI18nText(this.meCollectionBtn, "1536");
            TextViewBindAdapter.setI18nText(this.meShopBtn, "1128");
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindAdapter.setI18nText(this.meLoginBtn, loginBtnTextKey);
        }
    }

    @NonNull
    public static FragmentLightMainMeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLightMainMeBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then runs the tag check in bind.
        return ((FragmentLightMainMeBinding) (bind(inflater.inflate(com.caldazo.pay.android.R.layout.fragment_light_main_me, null, false), bindingComponent)));
    }

    @NonNull
    public static FragmentLightMainMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                     boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLightMainMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                     boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return ((FragmentLightMainMeBinding) (DataBindingUtil.<ViewDataBinding>inflate(inflater, com.caldazo.pay.android.R.layout.fragment_light_main_me, root, attachToRoot, bindingComponent)));
    }

    @NonNull
    public static FragmentLightMainMeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLightMainMeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout tag; any other view, including one with no tag, throws
        // RuntimeException instead of getting a mismatched binding.
        if (!"layout/fragment_light_main_me_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentLightMainMeBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
