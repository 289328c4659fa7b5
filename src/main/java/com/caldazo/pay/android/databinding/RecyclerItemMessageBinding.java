/*
 * Binds one message row: setMessage stores an UnreadMessage and requests a rebind, and
 * executeBindings later copies its text, avatar, formatted time and visibility rules onto views
 * cached at construction. Dirty bits carry state between the two: 0x1 marks a new message and 0x2
 * a full invalidation, and executeBindings takes and clears them under the object lock before
 * touching any view. The static inflate and bind methods build instances from the row layout, and
 * the constructor maps its twelve views once. Edits made inside a message object after it is set
 * are not observed; set it again to refresh the row.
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
import com.caldazo.pay.android.api.resp.message.UnreadMessage;
import com.caldazo.pay.android.common.databinding.ImageViewBindAdapter;
import com.caldazo.pay.android.common.databinding.TextViewBindAdapter;
import com.caldazo.pay.android.utils.DateUtils;

/**
 * One instance is tied to one inflated row whose views are fixed at construction; showing a
 * different item in that row means calling setMessage with it.
 */
public class RecyclerItemMessageBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with an id but no binding expression, placed in slots 10 and 11 after the ten bound
     * views (0–9), so mapBindings still returns them.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layout_head, 10);
        sViewsWithIds.put(R.id.layout_title, 11);
    }

    /**
     * Bit 0x1 means the message changed and 0x2 means invalidateAll; starting at all ones keeps
     * hasPendingBindings true until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private UnreadMessage mMessage;
    @NonNull
    public final TextView btnCancel;
    @NonNull
    public final TextView btnConfirm;
    @NonNull
    public final TextView btnDelete;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final LinearLayout layoutHead;
    @NonNull
    public final LinearLayout layoutTitle;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    public final TextView tvMsg;
    @NonNull
    public final TextView tvNickName;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTitle;

    public RecyclerItemMessageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills a 12-slot array by walking the inflated tree; each cast below relies on the view
        // sitting in the slot the layout gives it, or the cast fails.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.btnCancel = (TextView) bindings[8];
        // Clears the lookup tag mapBindings used to find this view; layoutHead and layoutTitle are
        // found by id instead and keep their tags.
        this.btnCancel.setTag(null);
        this.btnConfirm = (TextView) bindings[7];
        this.btnConfirm.setTag(null);
        this.btnDelete = (TextView) bindings[9];
        this.btnDelete.setTag(null);
        this.ivIcon = (ImageView) bindings[2];
        this.ivIcon.setTag(null);
        this.layoutHead = (LinearLayout) bindings[10];
        this.layoutTitle = (LinearLayout) bindings[11];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvMsg = (TextView) bindings[6];
        this.tvMsg.setTag(null);
        this.tvNickName = (TextView) bindings[1];
        this.tvNickName.setTag(null);
        this.tvTime = (TextView) bindings[5];
        this.tvTime.setTag(null);
        this.tvTitle = (TextView) bindings[4];
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, so the button labels are set even before any message
        // arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping any earlier 0x1 bit; 0x2 alone still passes the
            // 0x3 mask, so every view is rebound.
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

    /**
     * Only id 152 is handled; any other id returns false and leaves the binding unchanged.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 152 is the generated binding id of the "message" variable
        if (152 == variableId) {
            setMessage((UnreadMessage) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMessage(@Nullable UnreadMessage Message) {
        // The field is written before the flag, so the next pass reads this message; null is
        // accepted and yields an empty row with default visibility.
        this.mMessage = Message;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear of the change first, then executeBindings is scheduled; views change only
        // when that pass runs.
        notifyPropertyChanged(152);
        super.requestRebind();
    }

    @Nullable
    public UnreadMessage getMessage() {
        return mMessage;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers 0 observed fields, so changes inside an UnreadMessage never
        // trigger a rebind on their own.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setMessage arriving during this pass sets fresh
        // bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        final UnreadMessage message = mMessage;
        // Nonzero when a new message was set, everything was invalidated, or both.
        long messageDirty = (dirtyFlags & 0x3L);
        int messageType = 0;
        java.lang.String messageMessage = null;
        boolean messageTypeIsTypeFour1 = false;
        java.lang.String messageAvatar = null;
        int messageTypeIsTypeFour = 0;
        int messageStatusIsConstant = 0;
        java.lang.String messageNickname = null;
        java.lang.String dateFormatyyyyMdHHMmSs = null;

        if (messageDirty != 0) {
            long messageUpdateDate = 0;
            int messageStatus = 0;

            // With a null message these reads are skipped and the defaults stay: type 0, status 0
            // and time 0, so the buttons are gone, the status image shows, and the time shows
            // DateUtils' format of 0.
            if (message != null) {
                // read message.message
                messageMessage = message.getMessage();
                // read message.avatar
                messageAvatar = message.getAvatar();
                // read message.nickname
                messageNickname = message.getNickname();
                // read message.updateDate
                messageUpdateDate = message.getUpdateDate();
                // read message.type
                messageType = message.getType();
                // read message.status
                messageStatus = message.getStatus();
            }

            // read DateUtils.formatDate(message.updateDate,"yyyy/M/d HH:mm:ss")
            dateFormatyyyyMdHHMmSs = DateUtils.formatDate(messageUpdateDate, "yyyy/M/d HH:mm:ss");
            // read message.type == 4
            messageTypeIsTypeFour1 = (messageType) == (4);
            // read message.status == 1
            boolean messageStatusIsConstant1 = (messageStatus) == (1);
            // These higher bits only steer later branches in this call; 0x10 (type not 4) gates
            // the type 6 check below.
            if (messageTypeIsTypeFour1) {
                dirtyFlags |= 0x20L | 0x800L;
            } else {
                dirtyFlags |= 0x10L | 0x400L;
            }
            if (messageStatusIsConstant1) {
                dirtyFlags |= 0x8L;
            } else {
                dirtyFlags |= 0x4L;
            }

            // Status 1 hides the status image but keeps its space; any other status shows it,
            // since 0 is View.VISIBLE.
            messageStatusIsConstant = ((messageStatusIsConstant1)) ? (View.INVISIBLE) : (0);
            // Cancel and confirm appear only for type 4; for any other type GONE removes them from
            // the layout.
            messageTypeIsTypeFour = ((messageTypeIsTypeFour1)) ? (0) : (View.GONE);
        }

        // the title is hidden for message types 4, 6 and 7
        boolean messageTitleIsTypeSix = (dirtyFlags & 0x10L) != 0 && messageType == 6;
        // Folds type 4 into the flag: for type 4 it becomes true here, and for type 6 it was
        // already true.
        if ((dirtyFlags & 0x3L) != 0) {
            if (messageTypeIsTypeFour1) {
                messageTitleIsTypeSix = true;
            }
            if (messageTitleIsTypeSix) {
                dirtyFlags |= 0x200L;
            } else {
                dirtyFlags |= 0x100L;
            }
        } else {
            messageTitleIsTypeSix = false;
        }
        // 0x100 is set only when the previous flag was false, so this type 7 check runs only for
        // types other than 4 and 6.
        boolean messageTitleIsTypeSeven = (dirtyFlags & 0x100L) != 0 && messageType == 7;
        int messageTitleVisibility = 0;
        if ((dirtyFlags & 0x3L) != 0) {
            if (messageTitleIsTypeSix) {
                messageTitleIsTypeSeven = true;
            }
            if (messageTitleIsTypeSeven) {
                dirtyFlags |= 0x80L;
            } else {
                dirtyFlags |= 0x40L;
            }
            // Example: type 6 makes both flags true and the title INVISIBLE; type 5 leaves both
            // false and the title VISIBLE (0).
            messageTitleVisibility = messageTitleIsTypeSeven ? View.INVISIBLE : 0;
        }

        // Skipped when no bits are set, so the views keep their last values.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnCancel.setVisibility(messageTypeIsTypeFour);
            this.btnConfirm.setVisibility(messageTypeIsTypeFour);
            ImageViewBindAdapter.loadUrlImageWithErrorResCircle(this.ivIcon, messageAvatar, getDrawableFromResource(this.ivIcon, R.drawable.ic_launcher_circle), true);
            this.mboundView3.setVisibility(messageStatusIsConstant);
            TextViewBindingAdapter.setText(this.tvMsg, messageMessage);
            TextViewBindingAdapter.setText(this.tvNickName, messageNickname);
            TextViewBindingAdapter.setText(this.tvTime, dateFormatyyyyMdHHMmSs);
            this.tvTitle.setVisibility(messageTitleVisibility);
        }

        // Button labels depend only on 0x2, so they are set on invalidateAll and the first pass,
        // not on each setMessage.
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindAdapter.setI18nText(this.btnCancel, "1340");
            TextViewBindAdapter.setI18nText(this.btnConfirm, "2512");
            TextViewBindAdapter.setI18nText(this.btnDelete, "1491");
        }
    }

    @NonNull
    public static RecyclerItemMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<RecyclerItemMessageBinding>inflate(inflater, R.layout.recycler_item_message, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RecyclerItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout params from a container, then
        // applies bind's tag check.
        return bind(inflater.inflate(R.layout.recycler_item_message, null, false), bindingComponent);
    }

    @NonNull
    public static RecyclerItemMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemMessageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag must name this layout's first variant; a view from any other layout throws,
        // for example "view tag isn't correct on view:null" when the tag is null.
        if (!"layout/recycler_item_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerItemMessageBinding(bindingComponent, view);
    }
}
