/*
 * Binds a gift row from a LiveMessage, loading the sender's avatar as a circle, showing the
 * nickname and loading the gift image. giftCountTv is exposed but bound to no expression, so
 * callers set it themselves. setGift (or setVariable with id 61) raises dirty bit 0x1 and
 * invalidateAll raises 0x2. executeBindings clears the flags and, when either bit is set, reads
 * the three strings from the message and hands them to the image and text adapters.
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

public class LayoutCombGiftBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // gift_count_tv is mapped to slot 4 by id, which lets mapBindings find it even though no
        // expression writes it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gift_count_tv, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final ImageView mboundView3;
    @Nullable
    private LiveMessage mGift;
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final TextView giftCountTv;

    public LayoutCombGiftBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 5 slots: 0 root, 1 avatar ImageView, 2 nickname TextView, 3 gift ImageView, 4 the count
        // view.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // Unlike slots 0–3, the count view's tag is left untouched, since it is found through the
        // id table rather than by a binding tag.
        this.giftCountTv = (TextView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Schedules the first pass so all three bound views are written even before setGift is
        // called.
        invalidateAll();
    }

    @NonNull
    public static LayoutCombGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutCombGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutCombGiftBinding>inflate(inflater, R.layout.layout_comb_gift, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutCombGiftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutCombGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_comb_gift, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutCombGiftBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutCombGiftBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/layout_comb_gift_0", or a RuntimeException names the
        // tag it found.
        if (!"layout/layout_comb_gift_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutCombGiftBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 alone marks a full refresh; the 0x3 mask in executeBindings treats it the
            // same as a new gift.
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
        // Only id 61 sets the gift, the same id setGift reports through notifyPropertyChanged;
        // other ids return false and leave the gift unchanged.
        if (61 == variableId) {
            setGift((LiveMessage) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setGift(@Nullable LiveMessage gift) {
        // The field is assigned before the bit is raised, so the scheduled pass sees the new
        // message; null is allowed and binds null strings.
        this.mGift = gift;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Nullable
    public LiveMessage getGift() {
        return mGift;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps a bit set concurrently by setGift pending for
        // the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxGiftNickname = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxGiftAvatar = null;
        // The gift is read into a local once, so all three values come from the same message.
        com.caldazo.pay.android.controller.core.live.type.LiveMessage gift = mGift;
        java.lang.String giftGiftImage = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // For a null gift, the avatar, nickname and image strings all stay null, and the
            // adapter calls below still run with those nulls.
            if (gift != null) {
                // read gift.giftImage
                giftGiftImage = gift.getGiftImage();
                // read gift.avatar
                androidxDatabindingViewDataBindingSafeUnboxGiftAvatar = gift.getAvatar();
                // read gift.nickname
                androidxDatabindingViewDataBindingSafeUnboxGiftNickname = gift.getNickname();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The avatar goes through loadUrlImageWithErrorResCircle with the ic_launcher_circle
            // drawable, resolved via mboundView1, and the flag true.
            ImageViewBindAdapter.loadUrlImageWithErrorResCircle(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxGiftAvatar
                    , getDrawableFromResource(mboundView1, R.drawable.ic_launcher_circle), true);
            TextViewBindingAdapter.setText(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxGiftNickname);
            // The gift image uses loadUrlImage, which is given no fallback drawable.
            ImageViewBindAdapter.loadUrlImage(this.mboundView3, giftGiftImage);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
