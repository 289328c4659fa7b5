/*
 * Binds the fragment_new_main_me layout, rooted in an InterceptScrollView. From two inputs, a
 * hasLogin flag and a MemberInfo user, it fills an avatar ImageView, two TextViews for nickname
 * and phone, and three button labels. Setters set dirty bits (1 for hasLogin, 2 for user, 4 for
 * full invalidation) and request a rebind. executeBindings copies and clears the bits and widens
 * them with derived bits that record which hasLogin branch applies. It then writes only the views
 * those bits touch, and labels go through I18n keys passed to TextViewBindAdapter.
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
import android.widget.TextView;

import com.global.pay.android.R;
import com.caldazo.pay.android.base.InterceptScrollView;
import com.caldazo.pay.android.common.databinding.ImageViewBindAdapter;
import com.caldazo.pay.android.common.databinding.TextViewBindAdapter;
import com.caldazo.pay.android.entity.login.MemberInfo;
import com.caldazo.pay.android.utils.DateUtils;

public class FragmentNewMainMeBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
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
    @NonNull
    public final InterceptScrollView scrollView;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @Nullable
    private boolean mHasLogin;
    @Nullable
    private MemberInfo mUser;
    private long mDirtyFlags = -1;

    static {
        // There are no includes. Only the recycler view is found by id, into slot 7; slots 0 to 6
        // come from binding tags in the layout.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 7);
    }

    public FragmentNewMainMeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slots: 0 is the scroll view root, 1 the avatar, 2 the nickname text, 3 the phone text, 4
        // collection, 5 shop, 6 login and 7 the recycler view. Each tagged view has its tag
        // cleared after mapping.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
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
        this.scrollView = (InterceptScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 falls inside every mask that executeBindings tests, so the next pass rewrites all
            // the bound views.
            mDirtyFlags = 4;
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
        // Ids other than 69 and 228 return false. A null for 69 fails when unboxed, and a wrong
        // type throws ClassCastException.
        if (69 == variableId) {
            setHasLogin((Boolean) variable);
        } else if (228 == variableId) {
            setUser((MemberInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHasLogin(boolean HasLogin) {
        this.mHasLogin = HasLogin;
        synchronized (this) {
            // Bit 1 affects the nickname, the phone and the login label, but not the avatar.
            mDirtyFlags |= 1;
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
            // Bit 2 affects the nickname, the phone and the avatar, but not the login label.
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(228);
        super.requestRebind();
    }

    @Nullable
    public MemberInfo getUser() {
        return this.mUser;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call passed 0 observed fields, so no field change can arrive here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step keeps later setter calls queued for
        // another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String userPhone = null;
        final boolean hasLogin = this.mHasLogin;
        String stringLoginTextCellPhone = null;
        MemberInfo user = this.mUser;
        String nickName = null;
        String userAvator = null;
        // Inside mask 7, hasLogin picks derived bits: 0x10 and 0x40 when logged in, 8 and 0x20
        // otherwise. These bits exist only for this pass and decide below whether the user's
        // nickname and phone are read.
        if ((dirtyFlags & 7) != 0) {
        if ((dirtyFlags & 7) != 0) {
            if (hasLogin) {
                dirtyFlags |= 0x10L | 0x40L;
            } else {
                dirtyFlags |= 8L | 0x20L;
            }
        }
            // Mask 5 (hasLogin or full invalidation) also records 0x100 or 0x80 and chooses one of
            // two string keys for the login label. When the mask is clear the key stays null and
            // the label is not written.
            if ((dirtyFlags & 0x5) != 0) {
            if (hasLogin) {
                dirtyFlags |= 0x100L;
            } else {
                dirtyFlags |= 0x80L;
            }
        }
            // read hasLogin ? "1834" : "1097"
            stringLoginTextCellPhone = ((dirtyFlags & 0x5) != 0) ? (hasLogin ? "1834" : "1097") : null;
        }
        if ((dirtyFlags & 0x6) != 0) {

            // A null user leaves userAvator null.
            if (user != null) {
                // read user.avatar
                userAvator = user.avatar;
            }
        }
        // 0x50 is only ever added on the logged-in branch, so the phone and nickname are read only
        // then. replacePhone receives null when user is null.
        if ((dirtyFlags & 0x50) != 0) {
                userPhone = ((dirtyFlags & 0x40) != 0) ? DateUtils.replacePhone(user != null ? user.phone : null) : null;
                nickName = ((dirtyFlags & 0x10) != 0 && user != null) ? user.nickname : null;
        }
        // When logged out, both texts become empty strings; when logged in, they keep the values
        // read above, which may be null.
        if ((dirtyFlags & 7) != 0) {
                nickName = (!hasLogin ? "" : nickName);
                userPhone = (hasLogin ? userPhone : "");
        }
        // Example: setHasLogin(false) alone gives flags 1. Bits 8, 0x20 and 0x80 are added and
        // 0x50 is absent, so both texts become "" and the avatar (mask 6) is left alone.
        if ((dirtyFlags & 7) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, nickName);
            TextViewBindingAdapter.setText(this.mboundView3, userPhone);
        }
        if ((dirtyFlags & 0x6) != 0) {
            // Reloaded when the user changes or on full invalidation, with the app drawable as the
            // error fallback.
            ImageViewBindAdapter.loadImageWithErrorResCorners(this.meAvatorIv, userAvator, getDrawableFromResource(this.meAvatorIv, com.caldazo.pay.android.R.drawable.app), 2);
        }
        if ((dirtyFlags & 4) != 0) {
            // The collection and shop labels depend on no variable, so they are set only on full
            // invalidation.
            TextViewBindAdapter.setI18nText(meCollectionBtn, "1536");
            TextViewBindAdapter.setI18nText(meShopBtn, "1128");
        }
        if ((dirtyFlags & 5) != 0) {
            // Example: setUser(u) alone gives flags 2. 2 & 5 is zero, so the login label stays as
            // it is while the nickname, phone and avatar are refreshed.
            TextViewBindAdapter.setI18nText(meLoginBtn, stringLoginTextCellPhone);
        }
    }

    @NonNull
    public static FragmentNewMainMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentNewMainMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentNewMainMeBinding) DataBindingUtil.<FragmentNewMainMeBinding>inflate(inflater, com.caldazo.pay.android.R.layout.fragment_new_main_me, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentNewMainMeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentNewMainMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then validates the tag through bind.
        return bind(inflater.inflate(com.caldazo.pay.android.R.layout.fragment_new_main_me, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentNewMainMeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentNewMainMeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; otherwise a RuntimeException reports the tag that
        // was found.
        if (!"layout/fragment_new_main_me_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentNewMainMeBinding(bindingComponent, view);
    }
}
