/*
 * Binds a PrivateMessage to a row that holds two TextViews: one for the sender's nickname and one
 * for the message content. setPrivateMessage stores the message, sets bit 0x1 under the object
 * lock and schedules a rebind. executeBindings copies and clears the bits, then writes both texts
 * from the same local copy. The static inflate and bind overloads build the row from
 * recycler_item_private_message_receiver and then call the constructor.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.resp.live.PrivateMessage;

/**
 * Binding for recycler_item_private_message_receiver: a message received in a private thread.
 */
public class RecyclerItemPrivateMessageReceiverBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view is exposed by id; all three views come from mapBindings slots.
     */
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @Nullable
    private PrivateMessage mPrivateMessage;
    /**
     * 0x1 means the message changed and 0x2 means a full rebind. The all-ones start value is
     * narrowed to 0x2 by the constructor.
     */
    private long mDirtyFlags = -1L;

    public RecyclerItemPrivateMessageReceiverBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 the root LinearLayout, 1 the sender nickname and 2 the content. Each
        // bound view has its tag cleared after it is stored.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Schedules a first bind that, with no message set yet, writes null to both texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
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
        // 185 is the id that setPrivateMessage notifies; other ids return false, and a value of
        // the wrong type throws at the cast.
        if (185 == variableId) {
            setPrivateMessage((PrivateMessage) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setPrivateMessage(@Nullable PrivateMessage privateMessage) {
        this.mPrivateMessage = privateMessage;
        synchronized (this) {
            // OR keeps a pending full rebind: 0x2 | 0x1 = 0x3.
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(185);
        // Only requests a rebind, so the text views are updated on a later pass rather than inside
        // this call.
        super.requestRebind();
    }

    @Nullable
    public PrivateMessage getPrivateMessage() {
        return this.mPrivateMessage;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The lock makes the copy and the reset one step, so a setter running concurrently
            // either lands in this pass or in the next one.
            this.mDirtyFlags = 0;
        }
        // Copying the field once means both texts come from the same message even if
        // setPrivateMessage is called during the pass.
        PrivateMessage privateMessage = this.mPrivateMessage;
        if ((dirtyFlags & 0x3L) != 0) {
            // For a null message both text views receive null, which clears any text left from a
            // recycled row.
            this.mboundView1.setText(privateMessage == null ? null : privateMessage.getSendNickName());
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView2.setText(privateMessage == null ? null : privateMessage.getContent());
        }
    }

    @NonNull
    public static RecyclerItemPrivateMessageReceiverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemPrivateMessageReceiverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<RecyclerItemPrivateMessageReceiverBinding>inflate(inflater, R.layout.recycler_item_private_message_receiver, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RecyclerItemPrivateMessageReceiverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemPrivateMessageReceiverBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent and not attached, then checked by bind in the same way as any
        // other view.
        return bind(inflater.inflate(R.layout.recycler_item_private_message_receiver, null, false), bindingComponent);
    }

    @NonNull
    public static RecyclerItemPrivateMessageReceiverBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemPrivateMessageReceiverBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag has to name this layout, and a mismatch throws RuntimeException with the
        // tag that was found.
        if (!"layout/recycler_item_private_message_receiver_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerItemPrivateMessageReceiverBinding(bindingComponent, view);
    }
}
