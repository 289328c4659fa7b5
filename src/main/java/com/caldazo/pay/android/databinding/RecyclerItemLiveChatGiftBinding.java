/*
 * Binds one LiveMessage to a gift row with four views: the sender nickname followed by a space,
 * the message text, a gift image loaded from a URL, and a count shown as "x" plus the number.
 * setLiveMessage and invalidateAll record dirty bits under the object's lock and request a rebind.
 * executeBindings then copies and clears the bits and writes all four views together. No view here
 * depends only on resources, so both dirty bits lead to the same full refresh. The inflate and
 * bind factories create instances, and bind checks the layout tag on the root view.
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
import com.caldazo.pay.android.controller.core.live.type.LiveMessage;

public class RecyclerItemLiveChatGiftBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final TextView mboundView4;
    private LiveMessage mLiveMessage;
    /**
     * Bit 1 marks a new message and bit 2 a full invalidation; -1 sets every bit before the first
     * pass.
     */
    private long mDirtyFlags = -1L;

    public RecyclerItemLiveChatGiftBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slots 0 to 4 hold the root LinearLayout and the four bound child views, matching the
        // casts below.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Schedules the first bind, which fills all four views from whatever message is set by
        // then, or from null.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Every bound view in this row reads the message, so the invalidation bit takes effect
            // only through the mask 3 check in executeBindings.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 140 is the only id accepted; for any other id nothing changes and false is
        // returned.
        if (140 == variableId) {
            setLiveMessage((LiveMessage) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLiveMessage(@Nullable LiveMessage LiveMessage) {
        // Only the dirty bit is set under the lock; the views change later, in executeBindings.
        this.mLiveMessage = LiveMessage;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }

    @Nullable
    public LiveMessage getLiveMessage() {
        return this.mLiveMessage;
    }

    protected void executeBindings() {
        String nickname;
        int giftCount;
        String countText;
        String nicknameText;
        String giftImage;
        String messageText = null;
        long dirtyFlags;
        // Copying and clearing the flags in one locked step keeps bits set during this pass for
        // the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LiveMessage liveMessage = this.mLiveMessage;
        if ((dirtyFlags & 3) != 0) {
            // messageText is declared null, so it needs no reset in the null branch below.
            if (liveMessage != null) {
                giftCount = liveMessage.getGiftCount();
                giftImage = liveMessage.getGiftImage();
                messageText = liveMessage.getText();
                nickname = liveMessage.getNickname();
            } else {
                // A null message gives a null nickname, count 0 and no image URL.
                nickname = null;
                giftCount = 0;
                giftImage = null;
            }
            // Example: a count of 3 gives "x3", and a null message gives "x0"; a null nickname
            // becomes the text "null " through string concatenation.
            countText = "x" + giftCount;
            nicknameText = nickname + " ";
        } else {
            // These nulls are never written to a view, because the same mask 3 guards every setter
            // below.
            nicknameText = null;
            countText = null;
            giftImage = null;
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, nicknameText);
            TextViewBindingAdapter.setText(this.mboundView2, messageText);
            // The gift image URL goes through the app's ImageViewBindAdapter rather than a plain
            // setter.
            ImageViewBindAdapter.loadUrlImage(this.mboundView3, giftImage);
            TextViewBindingAdapter.setText(this.mboundView4, countText);
        }
    }

    @NonNull
    public static RecyclerItemLiveChatGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemLiveChatGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (RecyclerItemLiveChatGiftBinding) DataBindingUtil.inflate(inflater, R.layout.recycler_item_live_chat_gift, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RecyclerItemLiveChatGiftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemLiveChatGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and hands the view to bind for the tag check.
        return bind(inflater.inflate(R.layout.recycler_item_live_chat_gift, null, false), bindingComponent);
    }

    @NonNull
    public static RecyclerItemLiveChatGiftBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemLiveChatGiftBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, including none, ends in a RuntimeException naming the tag found.
        if ("layout/recycler_item_live_chat_gift_0".equals(view.getTag())) {
            return new RecyclerItemLiveChatGiftBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * No observable fields are registered, so this always returns false and never triggers a
     * rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
