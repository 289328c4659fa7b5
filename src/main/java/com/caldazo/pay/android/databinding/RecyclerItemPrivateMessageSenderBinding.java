/*
 * Binds one PrivateMessage onto a row layout: a root LinearLayout holding the message text, the
 * sender's nickname, the formatted creation date and the sender's avatar. Callers get an instance
 * through inflate or bind and hand it a message through setPrivateMessage or setVariable. The
 * data-binding framework later calls executeBindings, which copies the message fields into the
 * views. A single mDirtyFlags word, guarded by synchronizing on this instance, records what
 * changed between those calls: bit 1 means a new message, and bit 2 means every view must be
 * refreshed.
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
import com.caldazo.pay.android.api.resp.live.PrivateMessage;
import com.caldazo.pay.android.common.databinding.ImageViewBindAdapter;
import com.caldazo.pay.android.utils.DateUtils;

public class RecyclerItemPrivateMessageSenderBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final TextView content;
    @Nullable
    private PrivateMessage mPrivateMessage;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final ImageView mboundView4;
    /**
     * Starts as -1, with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 2.
     */
    private long mDirtyFlags = -1;

    public RecyclerItemPrivateMessageSenderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Collects the 5 mapped views into an array indexed by binding position: 0 is the root, 1
        // the nickname, 2 the date, 3 the message text and 4 the avatar, as the assignments below
        // and executeBindings show.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.content = (TextView) bindings[3];
        this.content.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Marks every view dirty, so the first rebind fills them all even if no message is ever
        // set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the refresh-all bit; executeBindings tests it together with bit 1 through
            // the mask 3.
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

    /**
     * Only variable id 185 is handled, and it is routed to setPrivateMessage; any other id returns
     * false. The cast throws ClassCastException if an object that is not a PrivateMessage arrives
     * under that id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (185 == variableId) {
            setPrivateMessage((PrivateMessage) variable);
            return true;
        }
        return false;
    }

    public void setPrivateMessage(@Nullable PrivateMessage PrivateMessage) {
        // Null is accepted; executeBindings then passes null texts and a null image URL to the
        // views and formats a time of 0.
        this.mPrivateMessage = PrivateMessage;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Nullable
    public PrivateMessage getPrivateMessage() {
        return this.mPrivateMessage;
    }

    /**
     * Takes a snapshot of the dirty bits and clears them under the lock, so a setter that runs
     * during this pass sets fresh bits and schedules another rebind instead of being lost.
     */
    protected void executeBindings() {
        long dirtyFlags = 0;
        String mipmapToString = null;
        String content = null;
        String imageUrl = null;
        String name = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PrivateMessage privateMessage = this.mPrivateMessage;
        // Any change (bit 1 or 2) recomputes all four values; with a null message the time stays 0
        // and is still passed to DateUtils.formatDate with the pattern.
        if ((dirtyFlags & 3) != 0) {
            long time = 0;
            if (privateMessage != null) {
                time = privateMessage.getCreateDate();
                content = privateMessage.getContent();
                imageUrl = privateMessage.getSendAvatar();
                name = privateMessage.getSendNickName();
            }
            mipmapToString = DateUtils.formatDate(time, "yyyy-MM-dd HH:mm:ss");
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.content, content);
            TextViewBindingAdapter.setText(this.mboundView1, name);
            TextViewBindingAdapter.setText(this.mboundView2, mipmapToString);
            // The avatar uses the ic_launcher_circle drawable as its error image, and the trailing
            // true is passed through to loadUrlImageWithErrorResCircle.
            ImageViewBindAdapter.loadUrlImageWithErrorResCircle(this.mboundView4, imageUrl, getDrawableFromResource(this.mboundView4, R.drawable.ic_launcher_circle), true);
        }
    }

    @NonNull
    public static RecyclerItemPrivateMessageSenderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemPrivateMessageSenderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (RecyclerItemPrivateMessageSenderBinding) DataBindingUtil.inflate(inflater, R.layout.recycler_item_private_message_sender, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RecyclerItemPrivateMessageSenderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemPrivateMessageSenderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.recycler_item_private_message_sender, null, false), bindingComponent);
    }

    @NonNull
    public static RecyclerItemPrivateMessageSenderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemPrivateMessageSenderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root view carrying this layout's tag is accepted; any other view, including one
        // with no tag, makes bind throw RuntimeException.
        if ("layout/recycler_item_private_message_sender_0".equals(view.getTag())) {
            return new RecyclerItemPrivateMessageSenderBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * No observable fields are registered, so field changes never trigger a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
