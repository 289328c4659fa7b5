/*
 * Binds dialog_chat_gift_list to three values: the receiving Member, an account count and whether
 * sending is allowed. Each setter stores its value, sets the single dirty bit and requests a
 * rebind. executeBindings then writes the receiver's nickname, the count as text and the send
 * button's enabled state. The gift pager and its indicator are only found and exposed as fields;
 * this class does nothing else with them.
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

/**
 * Binding for dialog_chat_gift_list: the gift pages with their indicator and the send button; the receiver, the gold balance and whether a gift is chosen.
 */
public class DialogChatGiftListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers match the constructor's casts: view_pager at 1 becomes viewPager, and
        // tv_user at 5 becomes tvUser.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_pager, 1);
        sViewsWithIds.put(R.id.indicator_view, 2);
        sViewsWithIds.put(R.id.send_btn, 3);
        sViewsWithIds.put(R.id.tv_acc_count, 4);
        sViewsWithIds.put(R.id.tv_user, 5);
    }

    @NonNull
    public final com.caldazo.pay.android.controller.core.live.view.pager.GiftViewPager viewPager;
    @NonNull
    public final com.caldazo.pay.android.common.view.recyclerview.pager.PagerIndicatorView indicatorView;
    @NonNull
    public final android.widget.Button sendBtn;
    @NonNull
    public final android.widget.TextView tvAccCount;
    @NonNull
    public final android.widget.TextView tvUser;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private com.caldazo.pay.android.entity.friend.Member mUser;
    /**
     * The count defaults to 0 and mCanSend to false, so a first pass before any setter shows "0"
     * and a disabled send button.
     */
    private int mAccCount;
    private boolean mCanSend;
    private long mDirtyFlags = -1L;

    public DialogChatGiftListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 6 is the root plus the five mapped views.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.viewPager = (com.caldazo.pay.android.controller.core.live.view.pager.GiftViewPager) bindings[1];
        this.indicatorView = (com.caldazo.pay.android.common.view.recyclerview.pager.PagerIndicatorView) bindings[2];
        this.sendBtn = (android.widget.Button) bindings[3];
        this.tvAccCount = (android.widget.TextView) bindings[4];
        this.tvUser = (android.widget.TextView) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the layout tag that bind checked; setRootTag then attaches this binding to the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variables are set through their setters.
        return false;
    }

    /**
     * Only the reference is stored. Because onFieldChange returns false, a later change inside the
     * same Member goes unseen, so call setUser again to refresh the nickname.
     */
    public void setUser(@Nullable com.caldazo.pay.android.entity.friend.Member user) {
        this.mUser = user;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public com.caldazo.pay.android.entity.friend.Member getUser() {
        return mUser;
    }

    /**
     * For example, setAccCount(250) shows "250" after the next pass.
     */
    public void setAccCount(int accCount) {
        this.mAccCount = accCount;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public int getAccCount() {
        return mAccCount;
    }

    /**
     * Until this is called with true, the send button stays disabled.
     */
    public void setCanSend(boolean canSend) {
        this.mCanSend = canSend;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public boolean getCanSend() {
        return mCanSend;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the views are written, so a setter called meanwhile
            // triggers another pass.
            this.mDirtyFlags = 0;
        }
        // A null user writes null text, which clears tvUser; otherwise the member's nickname is
        // shown.
        tvUser.setText(mUser == null ? null : mUser.getNickname());
        // String.valueOf prints the int as plain decimal with no grouping or unit, e.g. 1250
        // becomes "1250" and -5 becomes "-5".
        tvAccCount.setText(String.valueOf(mAccCount));
        // Enabled follows mCanSend alone; the selected gift is not checked here.
        sendBtn.setEnabled(mCanSend);
    }

    @NonNull
    public static DialogChatGiftListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogChatGiftListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DialogChatGiftListBinding>inflate(inflater, R.layout.dialog_chat_gift_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogChatGiftListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogChatGiftListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind and its tag check.
        return bind(inflater.inflate(R.layout.dialog_chat_gift_list, null, false), bindingComponent);
    }

    @NonNull
    public static DialogChatGiftListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogChatGiftListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of dialog_chat_gift_list carries this tag; any other view throws and its
        // tag is shown in the message.
        if (!"layout/dialog_chat_gift_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogChatGiftListBinding(bindingComponent, view);
    }
}
