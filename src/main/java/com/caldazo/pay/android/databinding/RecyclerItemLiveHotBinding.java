/*
 * Binds one LiveMsg to a list card showing nickname, city, a count line, a title and the avatar
 * twice. The avatar loads as a square with the app drawable as fallback and, separately, as a
 * circle into redHeadIv. A needPay value of exactly 1 shows one TextView badge and any other value
 * hides it. Two fixed texts are set from codes through TextViewBindAdapter, and only on
 * invalidation. setLiveMsg and invalidateAll set dirty bits under a lock, and executeBindings
 * copies and clears them before updating views. liveImageIv is found by view id rather than by
 * binding tag and receives no bound value.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.resp.live.LiveMsg;
import com.caldazo.pay.android.common.databinding.ImageViewBindAdapter;
import com.caldazo.pay.android.common.databinding.TextViewBindAdapter;

public class RecyclerItemLiveHotBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Unlike the other fields, this map is non-null: it assigns a view id to a slot so mapBindings
     * can also pick up a view that carries an id but no binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Public handle to the view in slot 9; it is never written to by executeBindings.
     */
    public final FrameLayout liveImageIv;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final ImageView mboundView7;
    @NonNull
    private final TextView mboundView8;
    /**
     * Public handle to the view in slot 1, which receives the circular avatar.
     */
    public final ImageView redHeadIv;
    private LiveMsg mLiveMsg;
    private long mDirtyFlags = -1L;

    static {
        // Slot 9 follows the tagged views 0 to 8, which is why the constructor asks mapBindings
        // for 10 slots.
        sViewsWithIds.put(R.id.live_image_iv, 9);
    }

    public RecyclerItemLiveHotBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        // This view's tag is left alone because it was found by id, not through a binding tag.
        this.liveImageIv = (FrameLayout) bindings[9];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        // redHeadIv takes slot 1, between the root in slot 0 and the first text view in slot 2.
        this.redHeadIv = (ImageView) bindings[1];
        this.redHeadIv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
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
        // Variable id 141 is the only id accepted, and the value is cast to LiveMsg; any other id
        // returns false.
        if (141 == variableId) {
            setLiveMsg((LiveMsg) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLiveMsg(@Nullable LiveMsg LiveMsg) {
        // Only the dirty bit is set under the lock; the views change later, in executeBindings.
        this.mLiveMsg = LiveMsg;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }

    @Nullable
    public LiveMsg getLiveMsg() {
        return this.mLiveMsg;
    }

    protected void executeBindings() {
        long dirtyFlags;
        int needPay = 0;
        String liveCount = null;
        String countText = null;
        String avatar = null;
        String title = null;
        String city = null;
        String nickname = null;
        synchronized (this) {
            // Flags are copied and zeroed together so bits set during this pass survive for the
            // next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean needPayBoolean = false;
        LiveMsg liveMsg = this.mLiveMsg;
        int badgeVisibility = 0;
        if ((dirtyFlags & 3) != 0) {
            // With a null message, needPay stays 0, which hides the badge, and every string stays
            // null.
            if (liveMsg != null) {
                needPay = liveMsg.getNeedPay();
                title = liveMsg.getTitle();
                liveCount = liveMsg.getLiveCountCustomer();
                avatar = liveMsg.getAvatar();
                city = liveMsg.getCity();
                nickname = liveMsg.getNickname();
            }
            // Only the exact value 1 counts; 0, 2 or a negative value all hide the badge.
            needPayBoolean = needPay == 1;
            // Example: a count of "12" gives "12 {0}", and a null count gives "null {0}"; the
            // result is handed with code "2516" to setI18nTextWithCodes.
            countText = liveCount + " {0}";
            if ((dirtyFlags & 3) != 0) {
                if (needPayBoolean) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            // 0 and 8 are View.VISIBLE and View.GONE, so a hidden badge also takes no space in the
            // layout.
            if (needPayBoolean) {
                badgeVisibility = 0;
            } else {
                badgeVisibility = 8;
            }
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, nickname);
            // The same view also gets a fixed text under bit 2 below, so its visibility follows
            // the message while its text follows invalidation.
            this.mboundView3.setVisibility(badgeVisibility);
            TextViewBindingAdapter.setText(this.mboundView4, city);
            TextViewBindAdapter.setI18nTextWithCodes(this.mboundView5, countText, "2516");
            ImageView imageView = this.mboundView7;
            // The square copy falls back to the app drawable, while the circular copy in redHeadIv
            // falls back to ic_launcher_circle.
            ImageViewBindAdapter.loadImageWithErrorResSquare(imageView, avatar, getDrawableFromResource(imageView, R.drawable.app), true);
            TextViewBindingAdapter.setText(this.mboundView8, title);
            ImageView headView = this.redHeadIv;
            ImageViewBindAdapter.loadUrlImageWithErrorResCircle(headView, avatar, getDrawableFromResource(headView, R.drawable.ic_launcher_circle), true);
        }
        // These texts do not depend on the message, so a plain setLiveMsg leaves them as they are;
        // only invalidation, or the initial -1, sets them.
        if ((dirtyFlags & 2) != 0) {
            TextViewBindAdapter.setI18nText(this.mboundView3, "3060");
            TextViewBindAdapter.setI18nText(this.mboundView6, "1790");
        }
    }

    @NonNull
    public static RecyclerItemLiveHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemLiveHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (RecyclerItemLiveHotBinding) DataBindingUtil.inflate(inflater, R.layout.recycler_item_live_hot, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RecyclerItemLiveHotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemLiveHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and hands the view to bind for the tag check.
        return bind(inflater.inflate(R.layout.recycler_item_live_hot, null, false), bindingComponent);
    }

    @NonNull
    public static RecyclerItemLiveHotBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemLiveHotBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, including none, makes bind throw a RuntimeException.
        if ("layout/recycler_item_live_hot_0".equals(view.getTag())) {
            return new RecyclerItemLiveHotBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * The constructor registers no observed fields, so this returns false and never triggers a
     * rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
