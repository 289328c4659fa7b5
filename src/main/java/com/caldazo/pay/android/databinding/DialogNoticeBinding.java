/*
 * Binds the notice dialog layout and shows a NoticeMessage's title and content in two text views.
 * The constructor locates six views, keeps references to them and marks everything dirty.
 * setMessage stores a new message, sets a dirty bit and schedules a rebind, and executeBindings
 * later reads the message and writes both strings. The close icon, the image and the search layout
 * are located only by id and receive no bound values.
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
import com.caldazo.pay.android.api.resp.message.NoticeMessage;

public class DialogNoticeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView closeIv;
    @NonNull
    public final LinearLayout layoutStoreSearch;
    @NonNull
    private final LinearLayout noticeLayout;
    @NonNull
    private final TextView titleTv;
    /**
     * Current message; it may be null, in which case both texts receive null.
     */
    private NoticeMessage mMessage;
    /**
     * Bit 1 marks a new message and bit 2 a full refresh; executeBindings covers both with its 3
     * mask.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final TextView contentTv;
    @NonNull
    public final ImageView sysNoticIv;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_store_search, 3);
        sViewsWithIds.put(R.id.close_iv, 4);
        sViewsWithIds.put(R.id.sys_notic_iv, 5);
    }

    public DialogNoticeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots, 0 through 5, reaching the highest id-mapped slot.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.closeIv = (ImageView) bindings[4];
        this.layoutStoreSearch = (LinearLayout) bindings[3];
        this.noticeLayout = (LinearLayout) bindings[0];
        this.noticeLayout.setTag(null);
        this.titleTv = (TextView) bindings[1];
        this.titleTv.setTag(null);
        this.contentTv = (TextView) bindings[2];
        this.contentTv.setTag(null);
        this.sysNoticIv = (ImageView) bindings[5];
        setRootTag(root);
        // Sets bit 2, so the first pass writes whatever message is present, or nulls if none has
        // been set yet.
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }
    /**
     * Reports pending work until executeBindings clears the bits.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 152 is accepted and cast to NoticeMessage, so a value of another type
        // throws ClassCastException; other ids return false.
        if (152 == variableId) {
            setMessage((NoticeMessage) variable);
            return true;
        }
        return false;
    }
    /**
     * Assigns the field before setting bit 1, so the scheduled pass reads the new message; the
     * same id 152 is passed to property-change listeners.
     */
    public void setMessage(@Nullable NoticeMessage message) {
        this.mMessage = message;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(152);
        super.requestRebind();
    }
    @Nullable
    public NoticeMessage getMessage() {
        return this.mMessage;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /**
     * Snapshots and clears the bits under the lock, then reads the message field once, so both
     * texts come from the same object.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        NoticeMessage message = this.mMessage;
        String noticeMessageGetTitleString = null;
        String noticeMessageGetContentString = null;
        if ((3L & dirtyFlags) != 0) {
            // A null message leaves both strings null; for example, setMessage(null) after a
            // message was shown passes null for both title and content.
            if (message != null) {
                noticeMessageGetTitleString = message.getTitle();
                noticeMessageGetContentString = message.getContent();
            }
        }
        // Same mask as above, so the texts are written only in a pass where they were just read.
        if ((3L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.titleTv, noticeMessageGetTitleString);
            TextViewBindingAdapter.setText(this.contentTv, noticeMessageGetContentString);
        }
    }

    @NonNull
    public static DialogNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates dialog_notice through DataBindingUtil, attaching to root only when asked.
        return (DialogNoticeBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_notice, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Parentless inflation followed by a direct bind on the new view.
        return bind(inflater.inflate(R.layout.dialog_notice, null, false), bindingComponent);
    }
    @NonNull
    public static DialogNoticeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogNoticeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any root not tagged layout/dialog_notice_0 with a RuntimeException that carries
        // the tag found.
        if (!"layout/dialog_notice_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogNoticeBinding(bindingComponent, view);
    }
}
