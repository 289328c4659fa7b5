/*
 * Binds a group row made of a LinearLayout, a RecyclerView and an included chat row that has its
 * own nested binding. Its three variables mirror those of the nested row, and executeBindings
 * forwards each changed one to the nested binding, then runs that binding's pending work in the
 * same pass. invalidateAll, hasPendingBindings and setLifecycleOwner also reach the nested
 * binding, so the two behave as one unit.
 */
package com.caldazo.pay.android.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caldazo.pay.android.R;

public class RecyclerItemChatGroupBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: the LinearLayout root at 0 contains an include of recycler_item_chat_child,
        // whose binding is stored at slot 1.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"recycler_item_chat_child"},
            new int[] {1},
            new int[] {R.layout.recycler_item_chat_child});
        sViewsWithIds = new android.util.SparseIntArray();
        // The RecyclerView has no expressions and is located by id into slot 2.
        sViewsWithIds.put(R.id.group_recycler_view, 2);
    }
    // views
    @NonNull
    public final android.support.v7.widget.RecyclerView groupRecyclerView;
    @Nullable
    private final com.caldazo.pay.android.databinding.RecyclerItemChatChildBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    // variables
    @Nullable
    private com.caldazo.pay.android.controller.chat.presenter.ImChatsData mChatData;
    @Nullable
    private boolean mIsExpanded;
    @Nullable
    private boolean mIsGroup;
    // dirty flags: 0x1 isGroup, 0x2 chatData, 0x4 isExpanded, 0x8 invalidate all
    private long mDirtyFlags = -1L;

    public RecyclerItemChatGroupBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.groupRecyclerView = (android.support.v7.widget.RecyclerView) bindings[2];
        // Slot 1 holds the nested binding object, not a view, and setContainedBinding ties it to
        // this binding.
        this.mboundView0 = (com.caldazo.pay.android.databinding.RecyclerItemChatChildBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The full refresh is pushed into the nested binding too, otherwise its views would keep
        // their old values.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding also counts, so this returns true until both bindings
        // are up to date.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Uses the same ids as the nested row: 96 is isGroup, 26 is chatData and 93 is isExpanded, and
     * any other id returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (96 == variableId) {
            setIsGroup((boolean) variable);
        }
        else if (26 == variableId) {
            setChatData((com.caldazo.pay.android.controller.chat.presenter.ImChatsData) variable);
        }
        else if (93 == variableId) {
            setIsExpanded((boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Setters only record the value and its dirty bit, and nothing reaches the nested binding
     * until executeBindings forwards it.
     */
    public void setIsGroup(boolean IsGroup) {
        this.mIsGroup = IsGroup;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }
    public boolean getIsGroup() {
        return this.mIsGroup;
    }
    public void setChatData(@Nullable com.caldazo.pay.android.controller.chat.presenter.ImChatsData ChatData) {
        this.mChatData = ChatData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Nullable
    public com.caldazo.pay.android.controller.chat.presenter.ImChatsData getChatData() {
        return this.mChatData;
    }
    public void setIsExpanded(boolean IsExpanded) {
        this.mIsExpanded = IsExpanded;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }
    public boolean getIsExpanded() {
        return this.mIsExpanded;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested binding receives the same owner, so both follow one lifecycle.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isGroup = this.mIsGroup;
        com.caldazo.pay.android.controller.chat.presenter.ImChatsData chatData = this.mChatData;
        boolean isExpanded = this.mIsExpanded;
        // Forwards each changed variable to the nested binding: 0xa covers chatData, 0x9 covers
        // isGroup and 0xc covers isExpanded, each combined with invalidate all. The nested setters
        // mark the nested binding's own dirty bits.
        if ((dirtyFlags & 0xaL) != 0) {

                this.mboundView0.setChatData(chatData);
        }
        if ((dirtyFlags & 0x9L) != 0) {

                this.mboundView0.setIsGroup(isGroup);
        }
        if ((dirtyFlags & 0xcL) != 0) {

                this.mboundView0.setIsExpanded(isExpanded);
        }
        // Runs the nested binding's pending work within this pass instead of waiting for its own
        // scheduled rebind, so the included views update together with this row.
        executeBindingsOn(mboundView0);
    }

    @NonNull
    public static RecyclerItemChatGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerItemChatGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<RecyclerItemChatGroupBinding>inflate(inflater, R.layout.recycler_item_chat_group, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RecyclerItemChatGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerItemChatGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.recycler_item_chat_group, null, false), bindingComponent);
    }
    @NonNull
    public static RecyclerItemChatGroupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Only a root tagged for recycler_item_chat_group is accepted, and any other view throws
     * RuntimeException.
     */
    @NonNull
    public static RecyclerItemChatGroupBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/recycler_item_chat_group_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerItemChatGroupBinding(bindingComponent, view);
    }

    /**
     * No observable fields are registered, so this always returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
