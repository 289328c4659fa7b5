/*
 * Binds a comment detail screen: a root LinearLayout that includes a title bar and a comment item
 * layout, plus a reply list, a reply input and a send label. setComment stores a CommentInfo,
 * which executeBindings forwards to the included comment layout. The title bar colours, back icon
 * and texts are set only on a full refresh. Invalidation, pending-binding checks, the lifecycle
 * owner and binding execution are all passed on to both included bindings, and a property change
 * reported by the comment layout marks this binding dirty.
 */
package com.caldazo.pay.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.databinding.TextViewBindAdapter;
import com.caldazo.pay.android.entity.home.CommentInfo;

public class RegionCommentDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final com.caldazo.pay.android.databinding.RegionCommentItemBinding commentLayout;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    @Nullable
    private final com.caldazo.pay.android.databinding.TitleBarBinding titleBar;
    /**
     * The recycler view, reply edit and send label are exposed publicly. The recycler view and
     * reply edit get no values here; they are located by id through sViewsWithIds.
     */
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.EditText replyEdit;
    @NonNull
    public final android.widget.TextView sendReplyTv;
    @Nullable
    private CommentInfo mComment;
    /**
     * The bits are 0x1 for a change reported by the comment layout, 0x2 for a new comment and 0x4
     * for a full refresh.
     */
    private long mDirtyFlags = -1L;

    public RegionCommentDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 passed here is the number of local field slots. Slot 0 is the included comment
        // layout, which is handled in onFieldChange.
        super(bindingComponent, root, 1);
        // Seven slots: 0 root, 1 content layout, 2 send label, 3 title bar include, 4 comment
        // include, 5 recycler view and 6 reply edit, as laid out by sIncludes and sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.commentLayout = (com.caldazo.pay.android.databinding.RegionCommentItemBinding) bindings[4];
        // Marks the included binding as contained by this one, and the same is done for the title
        // bar below.
        setContainedBinding(this.commentLayout);
        this.titleBar = (com.caldazo.pay.android.databinding.TitleBarBinding) bindings[3];
        setContainedBinding(this.titleBar);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        // The recycler view and reply edit are not tag-cleared, because they were found by id
        // rather than by a binding tag.
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[5];
        this.replyEdit = (android.widget.EditText) bindings[6];
        this.sendReplyTv = (android.widget.TextView) bindings[2];
        this.sendReplyTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-refresh bit, then passes the refresh to both included bindings so
            // the whole screen rebinds together.
            mDirtyFlags = 0x4L;
        }
        titleBar.invalidateAll();
        commentLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending for the whole screen.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (commentLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (30 == variableId) {
            setComment((CommentInfo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setComment(@Nullable CommentInfo Comment) {
        this.mComment = Comment;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Nullable
    public CommentInfo getComment() {
        return mComment;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Also passed to both includes, so they use the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
        commentLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the comment layout include; any other id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeCommentLayout((com.caldazo.pay.android.databinding.RegionCommentItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommentLayout(com.caldazo.pay.android.databinding.RegionCommentItemBinding CommentLayout, int fieldId) {
        // Only property id 0 from the include sets 0x1 and returns true; any other property id
        // returns false and leaves the flags alone.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.caldazo.pay.android.entity.home.CommentInfo commentInfo = mComment;

        // Mask 0x6 covers a new comment or a full refresh, either of which pushes the comment into
        // the include. A change from the include alone (flags 0x1) skips this, since 0x1 & 0x6 is
        // 0.
        if ((dirtyFlags & 0x6L) != 0) {
            this.commentLayout.setComment(commentInfo);
        }
        // The title bar styling and the two i18n codes never change, so they are applied only when
        // the full-refresh bit is set through invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            this.titleBar.setBackground(Converters.convertColorToDrawable(getColorFromResource(getRoot(), R.color.white)));
            this.titleBar.setLeftRes(getDrawableFromResource(getRoot(), R.drawable.icon_back_black));
            this.titleBar.setTextColor(getColorFromResource(getRoot(), R.color.black_02));
            this.titleBar.setTitleI18nCode("2370");
            TextViewBindAdapter.setI18nText(this.sendReplyTv, "2330");
        }
        // Runs on every pass whatever the flags, and after the parent has handed the children new
        // values, so the comment set above is applied in this same pass.
        executeBindingsOn(titleBar);
        executeBindingsOn(commentLayout);
    }

    @NonNull
    public static RegionCommentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RegionCommentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (RegionCommentDetailBinding)DataBindingUtil.<RegionCommentDetailBinding>inflate(inflater, R.layout.region_comment_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RegionCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RegionCommentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.region_comment_detail, null, false), bindingComponent);
    }
    @NonNull
    public static RegionCommentDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RegionCommentDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws RuntimeException when the root tag does not name this layout.
        if (!"layout/region_comment_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RegionCommentDetailBinding(bindingComponent, view);
    }
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Inside the content layout (index 1), the region_comment_item include takes binding index
        // 4.
        sIncludes.setIncludes(1, 
            new String[] {"region_comment_item"},
            new int[] {4},
            new int[] {R.layout.region_comment_item});
        // Inside the root layout (index 0), the title_bar include takes binding index 3.
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {3},
            new int[] {R.layout.title_bar});
        // Lists the views found only by id, with their binding indexes 5 and 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.global.pay.android.R.id.recycler_view, 5);
        sViewsWithIds.put(R.id.reply_edit, 6);
    }
    /* flag mapping
        flag 0 (0x1L): commentLayout
        flag 1 (0x2L): comment
        flag 2 (0x4L): null
    flag mapping end*/
}
