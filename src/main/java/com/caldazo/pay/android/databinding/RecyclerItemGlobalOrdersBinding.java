/*
 * Fills an order row from a GrapOrder and a hideChat flag: an avatar image, the nickname, the
 * amount, the name, the bank with its account, the deadline and the remark, plus the chat icon,
 * which is located by its id. setGlobalOrder and setHideChat each OR their own dirty bit, notify
 * listeners under their id and schedule a rebind. executeBindings splits its work into two groups:
 * bits 0x1 or 0x4 rewrite the seven order views, and bits 0x2 or 0x4 set the chat icon's
 * visibility. So a change to hideChat alone leaves the order views untouched, and the values that
 * finalName and finalBankAccount return are shown as they come.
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
import com.caldazo.pay.android.common.databinding.FunctionAdapter;
import com.caldazo.pay.android.common.databinding.ImageViewBindAdapter;
import com.caldazo.pay.android.entity.order.GrapOrder;

/**
 * Binding for recycler_item_global_orders, one withdrawal order of the global order list: the
 * owner, the amount, the payee's name and bank account (masked for others' open orders), the
 * deadline and the note, and a chat button (chat_iv) that hideChat hides.
 * Dirty bits: 1 globalOrder, 2 hideChat, 4 a full refresh.
 */
public class RecyclerItemGlobalOrdersBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // chat_iv goes in slot 8, so it is found by id; slots 1 to 7 are found through binding
        // tags.
        sViewsWithIds.put(R.id.chat_iv, 8);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    public final ImageView chatIv;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x4.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private GrapOrder mGlobalOrder;
    /**
     * Defaults to false, so the chat icon is handled as visible until hideChat is set.
     */
    private boolean mHideChat;

    public RecyclerItemGlobalOrdersBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots: 0 the root, 1 the avatar, 2 to 7 the TextViews, 8 the chat icon.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        // The chat icon's tag is left alone, because this view was found by id and not through a
        // binding tag.
        this.chatIv = (ImageView) bindings[8];
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The highest bit stands for a full refresh.
            this.mDirtyFlags = 0x4L;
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
        if (62 == variableId) {
            setGlobalOrder((GrapOrder) variable);
        } else if (72 == variableId) {
            // The Boolean is unboxed for setHideChat, so a null value here throws a
            // NullPointerException.
            setHideChat((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setGlobalOrder(@Nullable GrapOrder globalOrder) {
        this.mGlobalOrder = globalOrder;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // Property id 62 matches the one handled in setVariable, so listeners and the variable
        // lookup agree.
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Nullable
    public GrapOrder getGlobalOrder() {
        return this.mGlobalOrder;
    }

    public void setHideChat(boolean hideChat) {
        this.mHideChat = hideChat;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        // Sets only bit 0x2, so the pass that follows rewrites just the chat icon.
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    public boolean getHideChat() {
        return this.mHideChat;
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
            this.mDirtyFlags = 0;
        }
        // Both fields are read into locals after the flags are taken, and the whole pass works
        // from these copies.
        GrapOrder globalOrder = this.mGlobalOrder;
        boolean hideChat = this.mHideChat;
        // Every local starts as null, so a null order clears all seven views instead of leaving
        // values from an earlier order.
        String avatar = null;
        String nickname = null;
        CharSequence money = null;
        String name = null;
        String bankAccount = null;
        String deadline = null;
        CharSequence remark = null;
        // After the constructor the flags are 0x4, and both 0x4 & 0x5 and 0x4 & 0x6 are non-zero,
        // so both blocks run; after setHideChat alone the flags are 0x2, and 0x2 & 0x5 = 0, so
        // only the chat block runs.
        if ((dirtyFlags & 0x5L) != 0) {
            if (globalOrder != null) {
                avatar = globalOrder.getAvatar();
                nickname = globalOrder.getNickname();
                money = globalOrder.getCstMoney();
                name = globalOrder.finalName();
                // Bank and account are joined with one space, and string concatenation turns a
                // null part into the text "null"; with a null order this line is skipped and the
                // value stays null.
                bankAccount = globalOrder.getBank() + " " + globalOrder.finalBankAccount();
                deadline = globalOrder.getCstTime();
                remark = globalOrder.getCstRemark();
            }
            // The adapter receives the avatar URL, which may be null, along with
            // ic_launcher_circle as its error drawable and a final true flag, passed as is.
            ImageViewBindAdapter.loadUrlImageWithErrorResCircle(this.mboundView1, avatar, getDrawableFromResource(this.mboundView1, R.drawable.ic_launcher_circle), true);
            // TextViewBindingAdapter.setText returns early when the new text matches the current
            // one, so unchanged fields are not reset.
            TextViewBindingAdapter.setText(this.mboundView2, nickname);
            TextViewBindingAdapter.setText(this.mboundView3, money);
            TextViewBindingAdapter.setText(this.mboundView4, name);
            TextViewBindingAdapter.setText(this.mboundView5, bankAccount);
            TextViewBindingAdapter.setText(this.mboundView6, deadline);
            TextViewBindingAdapter.setText(this.mboundView7, remark);
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // The adapter is given the inverse of hideChat, so true hides the icon and false shows
            // it.
            FunctionAdapter.setVisibility(this.chatIv, !hideChat);
        }
    }

    @NonNull
    public static RecyclerItemGlobalOrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemGlobalOrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates this layout and returns its binding, attaching it to root only
        // when attachToRoot is true.
        return DataBindingUtil.<RecyclerItemGlobalOrdersBinding>inflate(inflater, R.layout.recycler_item_global_orders, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RecyclerItemGlobalOrdersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemGlobalOrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then hands the root to bind for the tag check.
        return bind(inflater.inflate(R.layout.recycler_item_global_orders, null, false), bindingComponent);
    }

    @NonNull
    public static RecyclerItemGlobalOrdersBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemGlobalOrdersBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from any other layout fails this tag check and throws a RuntimeException.
        if (!"layout/recycler_item_global_orders_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerItemGlobalOrdersBinding(bindingComponent, view);
    }
}
