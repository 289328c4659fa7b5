/*
 * Shows a NoticeMessage on a screen made of a root layout, an included title bar binding and a
 * content text view. Two bits in mDirtyFlags record pending work: 1 for a changed message and 2
 * for a full refresh. Setters and invalidateAll set these bits under the object lock and request a
 * rebind. executeBindings then reads and clears them, and pushes the title into the title bar and
 * the content into the text view. Instances come from bind or inflate, which check the root view's
 * tag before building the binding.
 */
package com.caldazo.pay.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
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

public class ActivityNoticeDescBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 marks a changed message and bit 2 marks a full refresh; the constructor's -1 is
     * narrowed to 2 by its own invalidateAll call.
     */
    private long mDirtyFlags;
    @Nullable
    private NoticeMessage mMessage;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView contentText;
    @Nullable
    private final TitleBarBinding titleBarBinding;

    public ActivityNoticeDescBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Three slots are mapped: 0 is the root layout, 1 is the content text and 2 is the
        // included title bar, as declared in sIncludes.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.titleBarBinding = (TitleBarBinding)bindings[2];
        this.setContainedBinding(this.titleBarBinding);
        this.rootLayout = (LinearLayout)bindings[0];
        // The tags on these views have served to locate them, so they are cleared once the views
        // are held in fields.
        this.rootLayout.setTag((Object)null);
        this.contentText = (TextView)bindings[1];
        this.contentText.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Only the full-refresh bit is set, but executeBindings masks with 3, so the message
            // fields are re-pushed as well.
            this.mDirtyFlags = 2L;
        }

        this.titleBarBinding.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the included title bar also counts, so false means both bindings are
        // clean.
        if (this.titleBarBinding.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id is rejected by returning false, leaving the message unchanged.
        if (152 == variableId) {
            this.setMessage((NoticeMessage)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setMessage(@Nullable NoticeMessage Message) {
        this.mMessage = Message;
        synchronized(this) {
            // OR-ing keeps a full refresh that is already pending, so a message set right after
            // construction still restyles the title bar.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(152);
        super.requestRebind();
    }

    @Nullable
    public NoticeMessage getMessage() {
        return this.mMessage;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.titleBarBinding.setLifecycleOwner(lifecycleOwner);
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        NoticeMessage message = this.mMessage;
        String messageTitle = null;
        String messageContent = null;
        // For example, flags of 2 after invalidateAll give 2 & 3 = 2, so title and content are
        // pushed even if no message was set; a null message then writes null to both.
        long messageDirtyFlags = dirtyFlags & 3L;
        if (messageDirtyFlags != 0L && message != null) {
            messageTitle = message.getTitle();
            messageContent = message.getContent();
        }

        // The colours and back icon do not depend on the message, so they are applied only on a
        // full refresh.
        if ((dirtyFlags & 2L) != 0L) {
            this.titleBarBinding.setBackground(Converters.convertColorToDrawable(getColorFromResource(this.getRoot(), R.color.white)));
            this.titleBarBinding.setLeftRes(getDrawableFromResource(this.getRoot(), R.drawable.icon_back_black));
            this.titleBarBinding.setTextColor(getColorFromResource(this.getRoot(), R.color.black_02));
        }

        if (messageDirtyFlags != 0L) {
            this.titleBarBinding.setTitleText(messageTitle);
            TextViewBindingAdapter.setText(this.contentText, messageContent);
        }

        // The included binding runs its own pending work in this same pass, after its setters
        // above.
        executeBindingsOn(this.titleBarBinding);
    }

    @NonNull
    public static ActivityNoticeDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (ActivityNoticeDescBinding)inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNoticeDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityNoticeDescBinding)DataBindingUtil.inflate(inflater, R.layout.activity_notice_desc, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityNoticeDescBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNoticeDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_notice_desc, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ActivityNoticeDescBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNoticeDescBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, or one without the tag, is refused rather than cast into the
        // wrong field types.
        if (!"layout/activity_notice_desc_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityNoticeDescBinding(bindingComponent, view);
        }
    }

    /**
     * No observable fields are registered, so no field change ever triggers a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        // One include: the title_bar layout, at binding index 2, placed inside the view at index
        // 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{2}, new int[]{R.layout.title_bar});
        sViewsWithIds = null;
    }
}
