/*
 * Binds one notice row. A NoticeMessage supplies the title, the content and a formatted creation
 * time to three TextViews inside a LinearLayout. setMessage stores the item, sets bit 1 of
 * mDirtyFlags and requests a rebind. executeBindings takes and clears the bits under the lock and
 * writes all three texts whenever any bit in mask 3 is set. The static inflate and bind methods
 * build instances from the recycler_item_notice_message layout.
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
import com.caldazo.pay.android.api.resp.message.NoticeMessage;
import com.caldazo.pay.android.utils.DateUtils;

public class RecyclerItemNoticeMessageBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @Nullable
    private NoticeMessage mMessage;
    /**
     * Bit 1 marks a new message and bit 2 a full refresh. Starting at -1 keeps every bit set until
     * the constructor's invalidateAll narrows it to 2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvCreateDate;
    @NonNull
    public final TextView tvTitle;

    public RecyclerItemNoticeMessageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root, 1 the title, 2 the date and 3 the content, matching the assignments
        // below.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvContent = (TextView) bindings[3];
        this.tvContent.setTag(null);
        this.tvCreateDate = (TextView) bindings[2];
        this.tvCreateDate.setTag(null);
        this.tvTitle = (TextView) bindings[1];
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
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
     * Only id 152, the one setMessage announces, is accepted. Any other id returns false and
     * leaves the binding unchanged.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (152 == variableId) {
            setMessage((NoticeMessage) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMessage(@Nullable NoticeMessage message) {
        this.mMessage = message;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(152);
        super.requestRebind();
    }

    @Nullable
    public NoticeMessage getMessage() {
        return this.mMessage;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String tvTitleAndroidTextMovementMethodText = null;
        String str = null;
        String movementMethodFormatDateLong = null;
        // The flags are copied and reset together under the lock, so a setMessage call that
        // arrives during this pass sets bit 1 again and causes another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        NoticeMessage noticeMessage = this.mMessage;
        if ((dirtyFlags & 3) != 0) {
            long noticeMessageCreateDate;
            // With a null message the title and content stay null, and the date is formatted from
            // 0.
            if (noticeMessage != null) {
                tvTitleAndroidTextMovementMethodText = noticeMessage.getTitle();
                noticeMessageCreateDate = noticeMessage.getCreateDate();
                str = noticeMessage.getContent();
            } else {
                noticeMessageCreateDate = 0;
            }
            // The long creation date is passed with a year-month-day hour:minute:second pattern,
            // so the row shows both date and time.
            movementMethodFormatDateLong = DateUtils.formatDate(noticeMessageCreateDate, "yyyy-MM-dd HH:mm:ss");
        }
        // All three texts depend on the one message, so a single mask covers them. A new message
        // (flags 1) and a full refresh (flags 2) both pass 3.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.tvContent, str);
            TextViewBindingAdapter.setText(this.tvCreateDate, movementMethodFormatDateLong);
            TextViewBindingAdapter.setText(this.tvTitle, tvTitleAndroidTextMovementMethodText);
        }
    }

    @NonNull
    public static RecyclerItemNoticeMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemNoticeMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaching it to root when asked, and returns this
        // binding for it.
        return (RecyclerItemNoticeMessageBinding) DataBindingUtil.inflate(inflater, R.layout.recycler_item_notice_message, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RecyclerItemNoticeMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemNoticeMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the view starts detached, then validates it through bind.
        return bind(inflater.inflate(R.layout.recycler_item_notice_message, null, false), bindingComponent);
    }

    @NonNull
    public static RecyclerItemNoticeMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemNoticeMessageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag must equal this layout's tag. Any other view, including one without a tag,
        // throws a RuntimeException that shows the tag it found.
        if ("layout/recycler_item_notice_message_0".equals(view.getTag())) {
            return new RecyclerItemNoticeMessageBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
