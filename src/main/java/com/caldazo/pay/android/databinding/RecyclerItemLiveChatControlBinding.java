/*
 * Binds one LiveMessage to a chat row made of a LinearLayout and two TextViews. The first TextView
 * shows the sender name followed by a separator, and the second shows the message text in a fixed
 * colour. setLiveMessage and invalidateAll set bits in mDirtyFlags under the object's lock and ask
 * the base class for a rebind. executeBindings later copies and clears those bits and pushes only
 * the affected values into the views. The inflate and bind factories create instances, and bind
 * requires the root view to carry this layout's tag.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.controller.core.live.type.LiveMessage;

public class RecyclerItemLiveChatControlBinding extends ViewDataBinding {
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
    private LiveMessage mLiveMessage;
    /**
     * Bit 1 marks a new message and bit 2 a full invalidation. Starting at -1 sets every bit, so a
     * pass before the constructor finishes treats everything as changed.
     */
    private long mDirtyFlags = -1L;

    public RecyclerItemLiveChatControlBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the inflated tree and returns the 3 tagged views by index; their
        // binding tags are cleared right after with setTag(null).
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root view so the root can be mapped back to it later.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 instead of OR-ing drops a pending bit 1; every view that reads the
            // message checks mask 3, so it still refreshes.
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
        // Only variable id 140 is accepted. Any other id returns false and leaves the binding
        // untouched, so the caller can tell the variable belongs elsewhere.
        if (140 == variableId) {
            setLiveMessage((LiveMessage) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLiveMessage(@Nullable LiveMessage LiveMessage) {
        // The field itself is written outside the lock; only the dirty bit is guarded, and
        // requestRebind defers the view updates to executeBindings.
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
        int colorFromResource;
        long dirtyFlags;
        String messageText = null;
        String text = null;
        String senderText = null;
        // Flags are copied and zeroed under the lock, so a setter called during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        boolean isTextMessage = false;
        LiveMessage liveMessage = this.mLiveMessage;
        if ((dirtyFlags & 3) != 0) {
            // With a null message, isTextMessage stays false and both strings stay null.
            if (liveMessage != null) {
                isTextMessage = liveMessage.isTextMessage();
                senderText = liveMessage.getSetNickName();
                messageText = liveMessage.getText();
            }
            if ((dirtyFlags & 3) != 0) {
                if (isTextMessage) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            // Example: sender "abc" on a text message gives "abc" plus the full-width colon, and a
            // non-text message gives "abc " with a space; a null sender concatenates as the
            // literal "null".
            text = senderText + (isTextMessage ? "：" : " ");
        }
        // Mask 3 refreshes both text views on either a new message or a full invalidation.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, text);
            TextViewBindingAdapter.setText(this.mboundView2, messageText);
        }
        // The colour comes only from a resource, so it is applied on invalidation (bit 2) and not
        // on each setLiveMessage.
        if ((dirtyFlags & 2) != 0) {
            TextView textView = this.mboundView2;
            colorFromResource = getColorFromResource(textView, R.color.color_live_common_message);
            textView.setTextColor(colorFromResource);
        }
    }

    @NonNull
    public static RecyclerItemLiveChatControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemLiveChatControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (RecyclerItemLiveChatControlBinding) DataBindingUtil.inflate(inflater, R.layout.recycler_item_live_chat_control, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RecyclerItemLiveChatControlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemLiveChatControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and passes the view to bind, which checks the layout tag.
        return bind(inflater.inflate(R.layout.recycler_item_live_chat_control, null, false), bindingComponent);
    }

    @NonNull
    public static RecyclerItemLiveChatControlBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemLiveChatControlBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is missing or names another layout is rejected with a RuntimeException.
        if ("layout/recycler_item_live_chat_control_0".equals(view.getTag())) {
            return new RecyclerItemLiveChatControlBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * The constructor registers 0 observed fields with super, so no field change ever asks for a
     * rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
