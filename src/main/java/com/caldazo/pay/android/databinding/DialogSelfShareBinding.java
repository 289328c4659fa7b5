/*
 * Holds the content TextView of dialog_self_share and two plain setters for values shown with it.
 * setShareContent keeps the content and copies its title into contentTv at once, without touching
 * the dirty flags; setIsPublic only stores its value. Because executeBindings writes nothing, the
 * flags only record that a rebind was requested after construction or invalidateAll. Instances
 * come from DataBindingUtil.inflate or from bind, which checks the root tag and uses the default
 * component.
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

/**
 * Holds the views of dialog_self_share that its callers use. Each variable writes straight to its view.
 */
public class DialogSelfShareBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView contentTv;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Replaced by 1 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 receives the content_tv view; slot 0 is the root, hence the count of 2 passed to
        // mapBindings.
        sViewsWithIds.put(R.id.content_tv, 1);
    }

    public DialogSelfShareBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Returns the root at index 0 and content_tv at index 1.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        // A view of another type under content_tv fails this cast with ClassCastException.
        contentTv = (TextView) bindings[1];
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Only stored and returned; no view reflects it.
     */
    private Boolean mIsPublic;

    public void setIsPublic(@Nullable Boolean value) {
        // Does not touch contentTv or the dirty flags.
        mIsPublic = value;
    }

    @Nullable
    public Boolean getIsPublic() {
        return mIsPublic;
    }

    /**
     * Kept so getShareContent can return what was last set; contentTv holds only its title.
     */
    private com.caldazo.pay.android.common.share.data.ShareContent mShareContent;

    public void setShareContent(@Nullable com.caldazo.pay.android.common.share.data.ShareContent value) {
        mShareContent = value;
        // A null content clears the text; otherwise the title is written right here rather than in
        // executeBindings, so the call must come from the thread that owns the views.
        contentTv.setText(value == null ? null : value.getTitle());
    }

    @Nullable
    public com.caldazo.pay.android.common.share.data.ShareContent getShareContent() {
        return mShareContent;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the bit only; contentTv changes only through setShareContent, so
            // invalidateAll does not restore its text.
            mDirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    public static DialogSelfShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Always uses the default component; no overload here takes another one.
        return DataBindingUtil.<DialogSelfShareBinding>inflate(inflater, R.layout.dialog_self_share, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogSelfShareBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching; the tag check in bind still runs.
        return bind(inflater.inflate(R.layout.dialog_self_share, null, false));
    }

    @NonNull
    public static DialogSelfShareBinding bind(@NonNull View view) {
        // Throws for any view not carrying this layout's root tag, including one with no tag.
        if (!"layout/dialog_self_share_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Built with the default component, since bind has no parameter for another.
        return new DialogSelfShareBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
