/*
 * Binds one reply row. A ReplyEntity given through setReply or setVariable fills a circular
 * avatar, the nickname, a formatted creation time and the reply text. setReply records bit 1 in
 * mDirtyFlags and invalidateAll sets bit 2. executeBindings takes and clears the flags under the
 * lock, then refreshes all four views whenever either bit is set. Because the constructor calls
 * invalidateAll, the first pass runs even before a reply exists: the texts are null and the date
 * is formatted from 0.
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
import com.caldazo.pay.android.controller.region.model.ReplyEntity;
import com.caldazo.pay.android.utils.DateUtils;

public class RegionReplyItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @Nullable
    private ReplyEntity mReply;
    /**
     * Bit 1 comes from setReply and bit 2 from invalidateAll. This starting value is overwritten
     * with 2 during construction.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final TextView tvReplyContent;

    public RegionReplyItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root at 0, the avatar at 1, nickname and date labels at 2 and 3, and the
        // reply text at 4. Each one's tag is cleared after capture.
        Object[] mapBindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) mapBindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) mapBindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) mapBindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) mapBindings[3];
        this.mboundView3.setTag(null);
        this.tvReplyContent = (TextView) mapBindings[4];
        this.tvReplyContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 2, which the mask-3 checks in executeBindings also match, so
            // a full refresh redraws every view.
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
        // Only variable id 196 is accepted; other ids return false. For id 196, a non-null value
        // that is not a ReplyEntity would throw ClassCastException.
        if (196 != variableId) {
            return false;
        }
        setReply((ReplyEntity) variable);
        return true;
    }

    public void setReply(@Nullable ReplyEntity Reply) {
        this.mReply = Reply;
        synchronized (this) {
            // ORs bit 1 so a pending full refresh survives; right after construction the flags
            // become 3.
            this.mDirtyFlags |= 1;
        }
        // Notifies listeners of property 196, the id setVariable accepts.
        notifyPropertyChanged(196);
        super.requestRebind();
    }

    @Nullable
    public ReplyEntity getReply() {
        return this.mReply;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot-and-clear under the lock, so a setReply made during this pass sets a new
            // bit and gets its own pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ReplyEntity reply = this.mReply;
        String avatarOfReply = null;
        String nicknameOfReply = null;
        String replyContent = null;
        String createDateText = null;
        // With a null reply the avatar and texts stay null and the date is formatted from 0.
        if ((dirtyFlags & 3) != 0) {
            long replyCreateDate = 0;
            if (reply != null) {
                nicknameOfReply = reply.getNickname();
                replyContent = reply.getReplyContent();
                replyCreateDate = reply.getCreateDate();
                avatarOfReply = reply.getAvatar();
            }
            // Uses a dash-separated date pattern, unlike the slash-separated one in the comment
            // row.
            createDateText = DateUtils.formatDate(replyCreateDate, "yyyy-MM-dd HH:mm:ss");
        }
        // Same mask as the block above, so the values built there are always the ones applied
        // here.
        if ((dirtyFlags & 3) != 0) {
            // Loads the avatar URL with ic_launcher_circle as the error drawable, passing true as
            // the adapter's last argument.
            ImageViewBindAdapter.loadUrlImageWithErrorResCircle(this.mboundView1, avatarOfReply, getDrawableFromResource(this.mboundView1, R.drawable.ic_launcher_circle), true);
            TextViewBindingAdapter.setText(this.mboundView2, nicknameOfReply);
            TextViewBindingAdapter.setText(this.mboundView3, createDateText);
            TextViewBindingAdapter.setText(this.tvReplyContent, replyContent);
        }
    }

    @NonNull
    public static RegionReplyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RegionReplyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (RegionReplyItemBinding) DataBindingUtil.inflate(inflater, R.layout.region_reply_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RegionReplyItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RegionReplyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then routes through bind so the root tag is checked.
        return bind(inflater.inflate(R.layout.region_reply_item, null, false), bindingComponent);
    }

    @NonNull
    public static RegionReplyItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RegionReplyItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view's tag must name this layout; anything else throws RuntimeException.
        if ("layout/region_reply_item_0".equals(view.getTag())) {
            return new RegionReplyItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
