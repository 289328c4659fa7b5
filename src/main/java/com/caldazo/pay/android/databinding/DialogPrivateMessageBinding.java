/*
 * Binds the dialog_private_message layout: a title text showing a nickname, a RefreshLayout
 * wrapping a RecyclerView, and an EditText with a send text view. The container, list, input and
 * send views are public for callers to wire up. Two variables, isDialog and nickName, each own one
 * dirty bit, and invalidateAll owns a third. The setters store the value, set their bit, notify
 * property observers and request a rebind. executeBindings snapshots and clears the bits, then
 * sets the title text when the nickName bit or the full-refresh bit is present.
 */
package com.caldazo.pay.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.view.refresh.RefreshLayout;

/**
 * Binding for dialog_private_message: a private-message thread: the peer's name, the messages, the input.
 */
public class DialogPrivateMessageBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five views are found by id in slots 1 to 5; the title text in slot 6 is found by its
        // binding tag instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.content_et, 4);
        sViewsWithIds.put(R.id.send_tv, 5);
    }

    @NonNull
    public final LinearLayout container;
    @NonNull
    public final RefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final EditText contentEt;
    @NonNull
    public final TextView sendTv;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView6;
    @Nullable
    private boolean mIsDialog;
    @Nullable
    private String mNickName;
    /**
     * -1 until the constructor's invalidateAll sets it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public DialogPrivateMessageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are 7 slots: the root at 0, the five id'd views at 1 to 5, and the title text at
        // 6.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[1];
        this.refreshLayout = (RefreshLayout) bindings[2];
        this.recyclerView = (RecyclerView) bindings[3];
        this.contentEt = (EditText) bindings[4];
        this.sendTv = (TextView) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        // The title's binding tag is only needed for the lookup, so it is cleared here.
        this.mboundView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 sits above the isDialog bit 0x1 and the nickName bit 0x2, so it flags a full
            // refresh.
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
        // The two accepted ids route to their setters, and any other id returns false.
        if (92 == variableId) {
            // The Boolean is unboxed to fit the primitive parameter, so a null value throws
            // NullPointerException and a non-Boolean value throws ClassCastException.
            setIsDialog((Boolean) variable);
        } else if (165 == variableId) {
            setNickName((String) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setIsDialog(@Nullable boolean isDialog) {
        this.mIsDialog = isDialog;
        synchronized (this) {
            // The isDialog bit is outside the 0x6 mask, so changing only isDialog leaves the title
            // text untouched.
            this.mDirtyFlags |= 0x1L;
        }
        // Observers of property 92 are told before the rebind is queued.
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    @Nullable
    public boolean getIsDialog() {
        return this.mIsDialog;
    }

    public void setNickName(@Nullable String nickName) {
        this.mNickName = nickName;
        synchronized (this) {
            // The nickName bit is inside the 0x6 mask, so it makes the next pass rewrite the
            // title.
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(165);
        super.requestRebind();
    }

    @Nullable
    public String getNickName() {
        return this.mNickName;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing the flags in one lock keeps a bit set by a concurrent setter for
            // the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean isDialog = this.mIsDialog;
        String nickName = this.mNickName;
        // With flags 0x1 after setIsDialog alone, 0x1 & 0x6 is 0 and nothing is written. With 0x2
        // after setNickName, or 0x4 after invalidateAll, the title is set.
        if ((dirtyFlags & 0x6L) != 0) {
            // A null nickName goes to setText as it is.
            this.mboundView6.setText(nickName);
        }
    }

    @NonNull
    public static DialogPrivateMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogPrivateMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates into root, attaching when asked, and returns the binding.
        return DataBindingUtil.<DialogPrivateMessageBinding>inflate(inflater, R.layout.dialog_private_message, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogPrivateMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogPrivateMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated with no parent, so the root's layout_ attributes are not applied,
        // and bind then checks the tag.
        return bind(inflater.inflate(R.layout.dialog_private_message, null, false), bindingComponent);
    }

    @NonNull
    public static DialogPrivateMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogPrivateMessageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view whose tag is exactly this string passes; a null or other tag throws.
        if (!"layout/dialog_private_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogPrivateMessageBinding(bindingComponent, view);
    }
}
