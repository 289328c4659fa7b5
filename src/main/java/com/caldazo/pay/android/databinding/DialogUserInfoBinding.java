/*
 * Binds a user-info dialog layout to one LiveUserInfo and six boolean role flags, writing the
 * nickname, avatar, account, attention count and per-role visibility into thirteen mapped views.
 * Each setter stores its value, ORs its own bit into mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the same lock and refreshes only the
 * views whose mask overlaps them. invalidateAll sets a shared bit that every mask includes, so the
 * first pass, scheduled from the constructor, fills every view. Instances come from the static
 * inflate and bind factories, which check the layout root's tag before constructing.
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
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.resp.live.LiveUserInfo;
import com.caldazo.pay.android.common.databinding.ImageViewBindAdapter;
import com.caldazo.pay.android.common.databinding.TextViewBindAdapter;
import com.caldazo.pay.android.entity.login.MemberInfo;

public class DialogUserInfoBinding extends ViewDataBinding {

    /**
     * Both are null, so there are no included layouts and no view is found by id alone; every
     * mapped view is located through its binding tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final TextView complaintTv;
    @NonNull
    public final Button followBtn;
    @NonNull
    public final TextView liveKickTv;
    @NonNull
    public final TextView liveSetFieldControlTv;
    @NonNull
    public final TextView liveSilentTv;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final ImageView mboundView12;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TextView mboundView9;
    @NonNull
    public final Button sendMessageBtn;
    @Nullable
    private boolean mCanKick;
    @Nullable
    private boolean mCanSetFieldController;
    @Nullable
    private boolean mCanSilent;
    @Nullable
    private boolean mIsLiveController;
    @Nullable
    private boolean mIsLiver;
    @Nullable
    private boolean mIsSelf;
    @Nullable
    private LiveUserInfo mUserInfo;
    /**
     * Bits 0x1 to 0x40 belong to isLiver, canSilent, userInfo, canKick, isSelf, isLiveController
     * and canSetFieldController in that order, and 0x80 means a full invalidate. Bits from 0x100
     * up are only set inside executeBindings to record which branch was taken. Starts at -1 until
     * the constructor's invalidateAll narrows it to 0x80.
     */
    private long mDirtyFlags = -1L;

    public DialogUserInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 tells the base class there are no observable fields to listen to, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        // Collects the 13 views into an array indexed by binding position; each field below casts
        // its slot to the view type the layout declares.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.complaintTv = (TextView) bindings[2];
        // The tag only served to locate the view during mapBindings, so it is cleared once the
        // view is held in a field.
        this.complaintTv.setTag(null);
        this.followBtn = (Button) bindings[10];
        this.followBtn.setTag(null);
        this.liveKickTv = (TextView) bindings[4];
        this.liveKickTv.setTag(null);
        this.liveSetFieldControlTv = (TextView) bindings[1];
        this.liveSetFieldControlTv.setTag(null);
        this.liveSilentTv = (TextView) bindings[3];
        this.liveSilentTv.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.sendMessageBtn = (Button) bindings[11];
        this.sendMessageBtn.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // No setter uses 0x80, and every condition in executeBindings includes it, so all
            // views are rewritten on the next pass, including the fixed labels that are set only
            // under 0x80.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit, from a setter or from invalidateAll, means executeBindings has not
            // yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each id must match the number its setter passes to notifyPropertyChanged. The boolean
        // casts unbox, so a null passed for a boolean variable throws NullPointerException, and a
        // value of the wrong type throws ClassCastException.
        if (103 == variableId) {
            setIsLiver((boolean) variable);
        } else if (22 == variableId) {
            setCanSilent((boolean) variable);
        } else if (231 == variableId) {
            setUserInfo((LiveUserInfo) variable);
        } else if (19 == variableId) {
            setCanKick((boolean) variable);
        } else if (112 == variableId) {
            setIsSelf((boolean) variable);
        } else if (102 == variableId) {
            setIsLiveController((boolean) variable);
        } else if (21 == variableId) {
            setCanSetFieldController((boolean) variable);
        } else {
            // Returning false tells the caller that this layout has no variable with that id.
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Every setter follows the same order: store the value, mark its bit under the lock, notify
     * observers of the property id, then schedule a rebind. Views change only when executeBindings
     * runs, not inside the setter.
     */
    public void setIsLiver(boolean IsLiver) {
        this.mIsLiver = IsLiver;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    public boolean getIsLiver() {
        return mIsLiver;
    }

    public void setCanSilent(boolean CanSilent) {
        this.mCanSilent = CanSilent;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    public boolean getCanSilent() {
        return mCanSilent;
    }

    /**
     * A null userInfo is accepted; executeBindings then falls back to an attention count of 0 and
     * the not-following button key.
     */
    public void setUserInfo(@Nullable LiveUserInfo UserInfo) {
        this.mUserInfo = UserInfo;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(231);
        super.requestRebind();
    }

    @Nullable
    public LiveUserInfo getUserInfo() {
        return mUserInfo;
    }

    public void setCanKick(boolean CanKick) {
        this.mCanKick = CanKick;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    public boolean getCanKick() {
        return mCanKick;
    }

    public void setIsSelf(boolean IsSelf) {
        this.mIsSelf = IsSelf;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }

    public boolean getIsSelf() {
        return mIsSelf;
    }

    public void setIsLiveController(boolean IsLiveController) {
        this.mIsLiveController = IsLiveController;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    public boolean getIsLiveController() {
        return mIsLiveController;
    }

    public void setCanSetFieldController(boolean CanSetFieldController) {
        this.mCanSetFieldController = CanSetFieldController;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    public boolean getCanSetFieldController() {
        return mCanSetFieldController;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a setter that runs during this
        // pass marks a fresh bit and causes another pass, instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals once, so the whole pass works from one set of values.
        boolean isLiver = mIsLiver;
        boolean canSilent = mCanSilent;
        LiveUserInfo userInfo = mUserInfo;
        boolean canKick = mCanKick;
        boolean isSelf = mIsSelf;
        boolean isLiveController = mIsLiveController;
        boolean canSetFieldController = mCanSetFieldController;
        String userInfoInfoAccount = null;
        String userInfoInfoNickname = null;
        String userInfoInfoSignName = null;
        String userInfoInfoAvatar = null;
        MemberInfo userInfoInfo = null;
        int userInfoAttentionCount = 0;
        int userInfoIsAttention = 0;
        String followBtnText = null;
        String attentionCountText = null;
        String accountText = null;
        String mboundView8Text = null;
        int canSilentVisibility = 0;
        int canKickVisibility = 0;
        int isSelfVisibility = 0;
        int notSelfVisibility = 0;
        int canSetFieldControllerVisibility = 0;
        int mboundView8Visibility = 0;

        // 0xa1 covers isLiver, isLiveController and full invalidate, the three inputs of the role
        // label in mboundView8. The 0x4000 bit set for a non-liver is what the isLiveController
        // block below tests.
        if ((dirtyFlags & 0xa1L) != 0) {
            if (isLiver) {
                dirtyFlags |= 0x8000L;
                dirtyFlags |= 0x800000L;
            } else {
                dirtyFlags |= 0x4000L;
                dirtyFlags |= 0x400000L;
            }
        }
        // 0x82 means canSilent changed or a full invalidate.
        if ((dirtyFlags & 0x82L) != 0) {
            if (canSilent) {
                dirtyFlags |= 0x200000L;
            } else {
                dirtyFlags |= 0x100000L;
            }

            canSilentVisibility = canSilent ? View.VISIBLE : View.GONE;
        }
        // 0x84 means a new userInfo or a full invalidate. With userInfo null, attention stays 0,
        // so notAttention is true and the count text is built from 0.
        if ((dirtyFlags & 0x84L) != 0) {
            if (userInfo != null) {
                userInfoIsAttention = userInfo.getIsAttention();
                userInfoAttentionCount = userInfo.getAttentionCount();
                userInfoInfo = userInfo.getInfo();
            }

            // Only an attention value of exactly 0 counts as not following; any other number
            // selects the other button key.
            boolean notAttention = userInfoIsAttention == 0;
            attentionCountText = "{0}\uff1a" + userInfoAttentionCount;
            if (notAttention) {
                dirtyFlags |= 0x80000L;
            } else {
                dirtyFlags |= 0x40000L;
            }

            // getInfo may return null, which leaves nickname, avatar, account and signName null
            // for the views below.
            if (userInfoInfo != null) {
                userInfoInfoNickname = userInfoInfo.nickname;
                userInfoInfoAvatar = userInfoInfo.avatar;
                userInfoInfoAccount = userInfoInfo.account;
                userInfoInfoSignName = userInfoInfo.signName;
            }

            // Both strings are keys handed to the i18n text adapter, not display text.
            followBtnText = notAttention ? "1230" : "2849";
            accountText = "{0}\uff1a" + userInfoInfoAccount;
        }
        // 0x88 means canKick changed or a full invalidate.
        if ((dirtyFlags & 0x88L) != 0) {
            if (canKick) {
                dirtyFlags |= 0x200L;
            } else {
                dirtyFlags |= 0x100L;
            }

            canKickVisibility = canKick ? View.VISIBLE : View.GONE;
        }
        // 0x90 means isSelf changed or a full invalidate. isSelfVisibility and notSelfVisibility
        // always come out equal: GONE when isSelf is true and VISIBLE otherwise, so the complaint,
        // send-message and follow controls hide together.
        if ((dirtyFlags & 0x90L) != 0) {
            if (isSelf) {
                dirtyFlags |= 0x800L;
            } else {
                dirtyFlags |= 0x400L;
            }

            boolean notSelf = !isSelf;
            isSelfVisibility = isSelf ? View.GONE : View.VISIBLE;

            if (notSelf) {
                dirtyFlags |= 0x20000L;
            } else {
                dirtyFlags |= 0x10000L;
            }

            notSelfVisibility = notSelf ? View.VISIBLE : View.GONE;
        }
        // 0xc0 means canSetFieldController changed or a full invalidate.
        if ((dirtyFlags & 0xc0L) != 0) {
            if (canSetFieldController) {
                dirtyFlags |= 0x2000000L;
            } else {
                dirtyFlags |= 0x1000000L;
            }

            canSetFieldControllerVisibility = canSetFieldController ? View.VISIBLE : View.GONE;
        }
        // 0x4000 and 0x400000 are set only when isLiver was false in the first block, so this
        // computes the non-liver label: key 2846 when isLiveController is true, an empty key
        // otherwise.
        if ((dirtyFlags & 0x404000L) != 0) {
            if ((dirtyFlags & 0x4000L) != 0) {
                if (isLiveController) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }

            if ((dirtyFlags & 0x4000L) != 0) {
                mboundView8Text = isLiveController ? "2846" : "";
            }
        }
        // For example, isLiver true gives key 2845 and VISIBLE whatever isLiveController is.
        // isLiver false with isLiveController false gives an empty key and GONE.
        if ((dirtyFlags & 0xa1L) != 0) {
            // the liver's own label wins and the role label is always shown for the liver
            if (isLiver) {
                mboundView8Text = "2845";
                // Only the local copy is forced true; mIsLiveController keeps the value last set.
                isLiveController = true;
            }
            if (isLiveController) {
                dirtyFlags |= 0x8000000L;
            } else {
                dirtyFlags |= 0x4000000L;
            }

            mboundView8Visibility = isLiveController ? View.VISIBLE : View.GONE;
        } else {
            // The null text is never applied, because the final write block uses the same 0xa1
            // test.
            mboundView8Text = null;
        }

        // Each view write uses the same mask as the block that computed its value, so views whose
        // inputs did not change are not touched.
        if ((dirtyFlags & 0x90L) != 0) {
            this.complaintTv.setVisibility(isSelfVisibility);
            this.followBtn.setVisibility(notSelfVisibility);
            this.sendMessageBtn.setVisibility(isSelfVisibility);
        }
        // Fixed label keys depend on no variable, so they are written only on a full invalidate.
        if ((dirtyFlags & 0x80L) != 0) {
            TextViewBindAdapter.setI18nText(this.complaintTv, "2950");
            TextViewBindAdapter.setI18nText(this.liveKickTv, "2844");
            TextViewBindAdapter.setI18nText(this.liveSetFieldControlTv, "2842");
            TextViewBindAdapter.setI18nText(this.liveSilentTv, "2843");
            TextViewBindAdapter.setI18nText(this.sendMessageBtn, "2851");
        }
        if ((dirtyFlags & 0x84L) != 0) {
            TextViewBindAdapter.setI18nText(this.followBtn, followBtnText);
            // The circular launcher drawable is passed as the error image for the avatar load.
            ImageViewBindAdapter.loadUrlImageWithErrorResCircle(this.mboundView12, userInfoInfoAvatar,
                    getDrawableFromResource(this.mboundView12, R.drawable.ic_launcher_circle), true);
            TextViewBindingAdapter.setText(this.mboundView5, userInfoInfoNickname);
            TextViewBindAdapter.setI18nTextWithCodes(this.mboundView6, accountText, "2748");
            TextViewBindAdapter.setI18nTextWithCodes(this.mboundView7, attentionCountText, "2810");
            TextViewBindingAdapter.setText(this.mboundView9, userInfoInfoSignName);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            this.liveKickTv.setVisibility(canKickVisibility);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            this.liveSetFieldControlTv.setVisibility(canSetFieldControllerVisibility);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            this.liveSilentTv.setVisibility(canSilentVisibility);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            this.mboundView8.setVisibility(mboundView8Visibility);
            TextViewBindAdapter.setI18nText(this.mboundView8, mboundView8Text);
        }
    }

    @NonNull
    public static DialogUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; attachToRoot decides whether the inflated view is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DialogUserInfoBinding) DataBindingUtil.<DialogUserInfoBinding>inflate(inflater, R.layout.dialog_user_info,
                root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind, which checks the root tag before
        // constructing.
        return bind(inflater.inflate(R.layout.dialog_user_info, null, false), bindingComponent);
    }

    @NonNull
    public static DialogUserInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogUserInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's root tag is rejected with a RuntimeException
        // naming the tag that was found.
        if (!"layout/dialog_user_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogUserInfoBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
