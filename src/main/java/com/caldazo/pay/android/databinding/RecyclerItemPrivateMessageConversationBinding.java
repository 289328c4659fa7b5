/*
 * Binds a PrivateMessageConversation to a LinearLayout row whose single TextView shows the
 * conversation's nickname. setConversation stores the object, sets bit 0x1 under the object lock
 * and schedules a rebind. executeBindings later copies and clears the bits and writes the text
 * once per pass. The static inflate and bind methods build the row from
 * recycler_item_private_message_conversation and hand it to the constructor.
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
import com.caldazo.pay.android.api.resp.live.PrivateMessageConversation;

/**
 * Binding for recycler_item_private_message_conversation: one private-message conversation; delete_btn removes it.
 */
public class RecyclerItemPrivateMessageConversationBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null: neither view is referenced by id, and both are located through mapBindings slots.
     */
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @Nullable
    private PrivateMessageConversation mConversation;
    /**
     * 0x1 marks a new conversation and 0x2 a full rebind; the constructor's invalidateAll turns
     * the all-ones start value into 0x2.
     */
    private long mDirtyFlags = -1L;

    public RecyclerItemPrivateMessageConversationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: 0 the root LinearLayout and 1 the nickname TextView, and both have their tags
        // cleared after mapping.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // The first bind runs with a null conversation, so the text starts empty until a
        // conversation is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning discards earlier bits, but 0x2 alone still triggers every write, because
            // the mask is 0x3.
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
        // 37 is the id setConversation notifies. Any other id is refused with false, and a wrong
        // type fails the cast.
        if (37 == variableId) {
            setConversation((PrivateMessageConversation) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setConversation(@Nullable PrivateMessageConversation conversation) {
        this.mConversation = conversation;
        synchronized (this) {
            // OR merges with a pending 0x2 to give 0x3, so a full rebind requested earlier is not
            // lost.
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        // Only schedules the rebind, so repeated calls before the next frame are collapsed into
        // one pass.
        super.requestRebind();
    }

    @Nullable
    public PrivateMessageConversation getConversation() {
        return this.mConversation;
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
            // Reading and zeroing in one locked block means each setter's bit is handled by
            // exactly one pass.
            this.mDirtyFlags = 0;
        }
        PrivateMessageConversation conversation = this.mConversation;
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs for either bit in 0x3. A null conversation clears the text instead of leaving a
            // recycled row's nickname.
            this.mboundView1.setText(conversation == null ? null : conversation.getNickname());
        }
    }

    @NonNull
    public static RecyclerItemPrivateMessageConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemPrivateMessageConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<RecyclerItemPrivateMessageConversationBinding>inflate(inflater, R.layout.recycler_item_private_message_conversation, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RecyclerItemPrivateMessageConversationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemPrivateMessageConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and does not attach, then routes through bind so the tag check
        // still applies.
        return bind(inflater.inflate(R.layout.recycler_item_private_message_conversation, null, false), bindingComponent);
    }

    @NonNull
    public static RecyclerItemPrivateMessageConversationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemPrivateMessageConversationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from any other layout fails this tag check and causes a RuntimeException before a
        // binding is created.
        if (!"layout/recycler_item_private_message_conversation_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerItemPrivateMessageConversationBinding(bindingComponent, view);
    }
}
