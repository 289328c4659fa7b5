/*
 * Binds one chat row to its views by holding typed references to the views, storing three
 * variables (chat data, a group flag and an expanded flag), and pushing derived values into text,
 * visibility, background, avatar and arrow drawables. Each setter records a bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the lock and updates
 * only the views whose inputs changed. Instances come from the static inflate and bind methods,
 * which check the root view's tag before constructing.
 */
package com.caldazo.pay.android.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caldazo.pay.android.R;

public class RecyclerItemChatChildBinding extends android.databinding.ViewDataBinding  {

    /**
     * No other layouts are included in this row, so mapBindings receives null for includes.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that carry no binding expression to their slots in the bindings
        // array: layout1 goes to 11 and livetagIv to 12, after the bound views at 0 to 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout1, 11);
        sViewsWithIds.put(R.id.livetag_iv, 12);
    }
    // views
    @NonNull
    public final android.widget.TextView chatName;
    @NonNull
    public final android.widget.ImageView expandView;
    @NonNull
    public final android.widget.RelativeLayout layout1;
    @NonNull
    public final android.widget.ImageView livetagIv;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView10;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    public final android.widget.TextView tvAt;
    // variables
    @Nullable
    private com.caldazo.pay.android.controller.chat.presenter.ImChatsData mChatData;
    /**
     * These fields are read back by executeBindings, and each setter writes its field before it
     * raises the matching dirty bit.
     */
    @Nullable
    private boolean mIsExpanded;
    @Nullable
    private boolean mIsGroup;
    // dirty flags: 0x1 isGroup, 0x2 chatData, 0x4 isExpanded, 0x8 invalidate all
    private long mDirtyFlags = -1L;

    /**
     * Resolves the 13 slots once, keeps typed references, then calls invalidateAll so the first
     * executeBindings fills every view. Bound views have their tags set to null after lookup,
     * while layout1 and livetagIv, which are found by id, keep theirs.
     */
    public RecyclerItemChatChildBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 13 must cover the highest slot index used below, which is 12.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.chatName = (android.widget.TextView) bindings[4];
        this.chatName.setTag(null);
        this.expandView = (android.widget.ImageView) bindings[8];
        this.expandView.setTag(null);
        this.layout1 = (android.widget.RelativeLayout) bindings[11];
        this.livetagIv = (android.widget.ImageView) bindings[12];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvAt = (android.widget.TextView) bindings[5];
        this.tvAt.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, and 0x8 alone is enough because every mask tested
                // in executeBindings (0xa, 0xb, 0xc) contains it, so all views are refreshed.
                mDirtyFlags = 0x8L;
        }
        // Schedules executeBindings instead of running it now, and hasPendingBindings reports true
        // until it has run.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a value by its numeric id: 96 is isGroup, 26 is chatData and 93 is isExpanded, while
     * any other id returns false and changes nothing. A null passed for 96 or 93 throws
     * NullPointerException when it is unboxed to boolean.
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
     * Every setter follows the same order: store the value, OR its bit (0x1, 0x2 or 0x4) into
     * mDirtyFlags under the lock, notify listeners with the same id that setVariable uses, then
     * request a rebind. Several setter calls made before the rebind runs merge into one pass.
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
    protected void executeBindings() {
        // Copies and clears mDirtyFlags atomically, so bits set by setters while this method runs
        // stay in mDirtyFlags for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, and every later step uses only these snapshots.
        boolean isGroup = this.mIsGroup;
        com.caldazo.pay.android.controller.chat.presenter.ImChatsData chatData = this.mChatData;
        boolean isExpanded = this.mIsExpanded;
        // These defaults are what the views get when chatData is null: no name, count text "0"
        // hidden, white background, silence icon invisible, @ tag gone, and the app drawable as
        // the avatar fallback because type 0 is not 2.
        java.lang.String chatDataName = null;
        java.lang.String chatDataAvator = null;
        boolean chatDataIsAtme = false;
        int chatDataUnreadCount = 0;
        boolean chatDataIsTop = false;
        java.lang.String chatDataDate = null;
        java.lang.CharSequence chatDataMessage = null;
        boolean chatDataIsSilence = false;
        int chatDataType = 0;
        int chatDataIsAtmeVisibility = 0;
        boolean chatDataUnreadCountInt0 = false;
        java.lang.String chatDataUnreadCountText = null;
        int chatDataIsTopBackgroundColor = 0;
        int chatDataIsSilenceVisibility = 0;
        boolean chatDataTypeInt2 = false;
        int chatDataUnreadCountVisibility = 0;
        android.graphics.drawable.Drawable chatDataTypeInt2AvatorErrorDrawable = null;
        android.graphics.drawable.Drawable isExpandedArrowDrawable = null;
        boolean chatDataTypeInt1 = false;
        boolean isGroupChatDataTypeInt1 = false;
        int isGroupChatDataTypeInt1Visibility = 0;
        float isGroupChatDataTypeInt1PaddingTop = 0.0F;

        // Mask 0xb means isGroup, chatData or invalidate all. Bit 0x80000 is added, only on the
        // local copy, when isGroup is true, and it later decides whether the chat type is read for
        // the type-1 check.
        if ((dirtyFlags & 0xbL) != 0) {
                if (isGroup) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
        }

        // Mask 0xa means chatData or invalidate all, and only then are the chat fields read and
        // the derived values rebuilt.
        if ((dirtyFlags & 0xaL) != 0) {

                if (chatData != null) {
                        chatDataAvator = chatData.getAvator();
                        chatDataIsAtme = chatData.isAtme();
                        chatDataName = chatData.getName();
                        chatDataUnreadCount = chatData.getUnreadCount();
                        chatDataIsTop = chatData.isTop();
                        chatDataDate = chatData.getDate();
                        chatDataMessage = chatData.getMessage();
                        chatDataIsSilence = chatData.isSilence();
                        chatDataType = chatData.getType();
                }
                if ((dirtyFlags & 0xaL) != 0) {
                        if (chatDataIsAtme) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                }
                if ((dirtyFlags & 0xaL) != 0) {
                        if (chatDataIsTop) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                }
                if ((dirtyFlags & 0xaL) != 0) {
                        if (chatDataIsSilence) {
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                        }
                }

                        // If isAtme is true, tvAt is VISIBLE; if false, it is GONE and takes no
                        // space.
                        chatDataIsAtmeVisibility = chatDataIsAtme
                            ? android.view.View.VISIBLE
                            : android.view.View.GONE;
                        // An unread count of 5 yields the text "5" shown. A count of 0 or below
                        // still yields its text, but the badge is INVISIBLE and keeps its space.
                        chatDataUnreadCountInt0 = chatDataUnreadCount > 0;
                        // read "" + chatData.getUnreadCount()
                        chatDataUnreadCountText = "" + chatDataUnreadCount;
                        // Pinned chats (isTop) get deep_white and others get white, with the color
                        // resolved through mboundView1's context.
                        chatDataIsTopBackgroundColor = chatDataIsTop
                            ? getColorFromResource(mboundView1, R.color.deep_white)
                            : getColorFromResource(mboundView1, R.color.white);
                        chatDataIsSilenceVisibility = chatDataIsSilence
                            ? android.view.View.VISIBLE
                            : android.view.View.INVISIBLE;
                        // read (chatData.getType()) == (2)
                        chatDataTypeInt2 = (chatDataType) == (2);
                if ((dirtyFlags & 0xaL) != 0) {
                        if (chatDataUnreadCountInt0) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                }
                if ((dirtyFlags & 0xaL) != 0) {
                        if (chatDataTypeInt2) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                }
                        // Type 2 picks ease_group_icon as the avatar fallback and any other type
                        // picks the app drawable, for example type 1 gets app.
                        chatDataUnreadCountVisibility = chatDataUnreadCountInt0
                            ? android.view.View.VISIBLE
                            : android.view.View.INVISIBLE;
                        // read chatData.type == 2 ? @drawable/ease_group_icon : @drawable/app
                        chatDataTypeInt2AvatorErrorDrawable = chatDataTypeInt2
                            ? getDrawableFromResource(mboundView2, R.drawable.ease_group_icon)
                            : getDrawableFromResource(mboundView2, R.drawable.app);
        }
        // Mask 0xc means isExpanded or invalidate all: an expanded row shows the up arrow and a
        // collapsed one shows the down arrow.
        if ((dirtyFlags & 0xcL) != 0) {
                if ((dirtyFlags & 0xcL) != 0) {
                        if (isExpanded) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                }

                        // read isExpanded ? @drawable/icon_gray_arrow_up : @drawable/icon_gray_arrow_down
                        isExpandedArrowDrawable = (isExpanded) ? (getDrawableFromResource(expandView, R.drawable.icon_gray_arrow_up)) : (getDrawableFromResource(expandView, R.drawable.icon_gray_arrow_down));
        }
        // Reached only when isGroup is true. The type is read again here because the chatData
        // block above runs only when chatData or a full refresh is dirty, so a change to isGroup
        // alone would otherwise leave chatDataType at 0.
        if ((dirtyFlags & 0x80000L) != 0) {

                if (chatData != null) {
                        chatDataType = chatData.getType();
                }

                        // read (chatData.getType()) == (1)
                        chatDataTypeInt1 = (chatDataType) == (1);
        }
        // For example, isGroup true with type 1 shows expandView and uses margin_01 as the top
        // padding of mboundView7, while any other combination hides expandView (GONE) and uses
        // margin_10.
        if ((dirtyFlags & 0xbL) != 0) {

                        // read isGroup ? chatData.type == 1 : false
                        isGroupChatDataTypeInt1 = ((isGroup) ? (chatDataTypeInt1) : (false));
            if ((dirtyFlags & 0xbL) != 0) {
                    if (isGroupChatDataTypeInt1) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
            }

                        isGroupChatDataTypeInt1Visibility = (isGroupChatDataTypeInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                        isGroupChatDataTypeInt1PaddingTop = (isGroupChatDataTypeInt1) ? (mboundView7.getResources().getDimension(R.dimen.margin_01)) : (mboundView7.getResources().getDimension(R.dimen.margin_10));
        }
        // Chat values are applied only when chatData or a full refresh is dirty. The avatar URL
        // goes through ImageViewBindAdapter with the type-based fallback drawable, and the
        // background color is wrapped in a drawable by Converters.
        if ((dirtyFlags & 0xaL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.chatName, chatDataName);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, android.databinding.adapters.Converters.convertColorToDrawable(chatDataIsTopBackgroundColor));
            this.mboundView10.setVisibility(chatDataIsSilenceVisibility);
            com.caldazo.pay.android.common.databinding.ImageViewBindAdapter.loadUrlImageWithErrorRes(this.mboundView2, chatDataAvator, chatDataTypeInt2AvatorErrorDrawable);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, chatDataUnreadCountText);
            this.mboundView3.setVisibility(chatDataUnreadCountVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, chatDataMessage);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, chatDataDate);
            this.tvAt.setVisibility(chatDataIsAtmeVisibility);
        }
        // The arrow image and expandView's visibility are driven by different masks, so either
        // block can update expandView without the other.
        if ((dirtyFlags & 0xcL) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.expandView, isExpandedArrowDrawable);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            this.expandView.setVisibility(isGroupChatDataTypeInt1Visibility);
            ViewBindingAdapter.setPaddingTop(this.mboundView7,isGroupChatDataTypeInt1PaddingTop);
        }
    }

    /**
     * The overloads without a DataBindingComponent use DataBindingUtil's default one.
     */
    @NonNull
    public static RecyclerItemChatChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With a parent, DataBindingUtil inflates and binds in one step, and attachToRoot decides
     * whether the row is added to that parent.
     */
    @NonNull
    public static RecyclerItemChatChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<RecyclerItemChatChildBinding>inflate(inflater, R.layout.recycler_item_chat_child, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RecyclerItemChatChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, then passes through bind, so the tag check
     * applies.
     */
    @NonNull
    public static RecyclerItemChatChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.recycler_item_chat_child, null, false), bindingComponent);
    }
    @NonNull
    public static RecyclerItemChatChildBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * bind accepts only a root view that carries this layout's tag. Any other view, including one
     * with a null tag, throws RuntimeException before a binding is built.
     */
    @NonNull
    public static RecyclerItemChatChildBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/recycler_item_chat_child_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerItemChatChildBinding(bindingComponent, view);
    }

    /**
     * The constructor registers zero observable fields, so no field change is handled and this
     * always returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
