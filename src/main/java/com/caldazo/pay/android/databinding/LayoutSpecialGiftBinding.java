/*
 * Binds a special-gift overlay from one LiveMessage. setGift stores the message, marks bit 1 and
 * requests a rebind. executeBindings builds a caption from the sender's nickname and gift count
 * and loads the gift image URL. invalidateAll marks bit 2, and either bit makes the pass update
 * both views. The two frame layouts are exposed only by id for callers, and instances come from
 * inflate or bind, which check the root's layout tag.
 */
package com.caldazo.pay.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.R;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldazo.pay.android.common.databinding.ImageViewBindAdapter;
import com.caldazo.pay.android.common.databinding.TextViewBindAdapter;
import com.caldazo.pay.android.controller.core.live.type.LiveMessage;

public class LayoutSpecialGiftBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final FrameLayout giftBarrageView;
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps the container id, taken from the android.support.design resource class, and the barrage
     * id, taken from the app's resource class, to slots 3 and 4.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final ImageView mboundView2;
    /**
     * Bit 1 means the gift changed and bit 2 means a full refresh. All bits start set until the
     * constructor's invalidateAll writes 2.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private LiveMessage mGift;

    static {
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(com.caldazo.pay.android.R.id.gift_barrage_view, 4);
    }

    public LayoutSpecialGiftBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: 0 to 2 are tagged bound views whose tags are cleared, and 3 and 4 are the
        // id-only frame layouts.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.container = (FrameLayout) bindings[3];
        this.giftBarrageView = (FrameLayout) bindings[4];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 61 is handled; other ids return false, and a value that is not a
        // LiveMessage throws ClassCastException.
        if (61 != variableId) {
            return false;
        }
        setGift((LiveMessage) variable);
        return true;
    }

    public void setGift(@Nullable LiveMessage gift) {
        // The message is stored before its dirty bit is set, so a pass that sees the bit reads the
        // new message.
        this.mGift = gift;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Nullable
    public LiveMessage getGift() {
        return this.mGift;
    }

    protected void executeBindings() {
        // The gift count defaults to 0 and stays 0 when no message is set.
        int i = 0;
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a setGift during the pass schedules
            // another one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LiveMessage gift = this.mGift;
        String last = null;
        String nickName = null;
        String giftUrl = null;
        // Mask 3 covers a gift change or a full refresh.
        if ((dirtyFlags & 3) != 0) {
            if (gift != null) {
                giftUrl = gift.getGiftImage();
                nickName = gift.getNickname();
                i = gift.getGiftCount();
            }
            // String concatenation turns a null nickname into "null". Nickname "star" with count 3
            // gives "star {0} X3", and no message gives "null {0} X0".
            last = ((nickName + " {0} X") + i);
        }
        if ((dirtyFlags & 3) != 0) {
            // The caption goes to the text adapter with a fixed key, and the image URL, which
            // stays null without a message, goes to the image adapter.
            TextViewBindAdapter.setI18nTextWithCodes(this.mboundView1, last, "2988");
            ImageViewBindAdapter.loadUrlImage(this.mboundView2, giftUrl);
        }
    }

    @NonNull
    public static LayoutSpecialGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (LayoutSpecialGiftBinding) DataBindingUtil.inflate(inflater, com.caldazo.pay.android.R.layout.layout_special_gift, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutSpecialGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LayoutSpecialGiftBinding) DataBindingUtil.inflate(inflater, com.caldazo.pay.android.R.layout.layout_special_gift, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutSpecialGiftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutSpecialGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.caldazo.pay.android.R.layout.layout_special_gift, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutSpecialGiftBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutSpecialGiftBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag must equal this layout's tag string; otherwise a RuntimeException names
        // the tag found.
        if ("layout/layout_special_gift_0".equals(view.getTag())) {
            return new LayoutSpecialGiftBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
