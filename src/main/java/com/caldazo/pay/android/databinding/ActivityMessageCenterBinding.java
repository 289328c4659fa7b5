/*
 * Binds the message-center screen layout: a root linear layout holding an included title bar, a
 * refresh layout and three sections, each with a header text, a tag image, a container layout and
 * a recycler view. The constructor maps the inflated view tree into fields, then invalidateAll
 * sets the single dirty bit and schedules a rebind. executeBindings later consumes that bit,
 * writes the fixed i18n texts and the title bar's icon and codes, and then runs the title bar's
 * own pending bindings. The class holds no data variables, so after the first pass only another
 * invalidateAll sets the bit again.
 */
package com.caldazo.pay.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.view.refresh.RefreshLayout;

public class ActivityMessageCenterBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Fifteen slots: index 0 is the root, 1 to 3 are the bound text views, 4 is the included
        // title bar, and 5 to 14 are the views found by id; setIncludes places the include at slot
        // 4 inside the root view at index 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{4}, new int[]{R.layout.title_bar});
        // Maps each view id to its slot in the bindings array; these views carry no bound
        // expressions, so they are located by id alone.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.global.pay.android.R.id.refresh_layout, 5);
        sViewsWithIds.put(R.id.layout_system, 6);
        sViewsWithIds.put(R.id.system_ivTag, 7);
        sViewsWithIds.put(R.id.system_recycler_view, 8);
        sViewsWithIds.put(R.id.layout_around, 9);
        sViewsWithIds.put(R.id.around_ivTag, 10);
        sViewsWithIds.put(R.id.around_recycler_view, 11);
        sViewsWithIds.put(R.id.layout_friend, 12);
        sViewsWithIds.put(R.id.friend_ivTag, 13);
        sViewsWithIds.put(R.id.friend_recycler_view, 14);
    }

    @NonNull
    public final ImageView aroundIvTag;
    @NonNull
    public final RecyclerView aroundRecyclerView;
    @NonNull
    public final TextView aroundTv;
    @NonNull
    public final ImageView friendIvTag;
    @NonNull
    public final RecyclerView friendRecyclerView;
    @NonNull
    public final TextView friendTv;
    @NonNull
    public final LinearLayout layoutAround;
    @NonNull
    public final LinearLayout layoutFriend;
    @NonNull
    public final LinearLayout layoutSystem;
    @NonNull
    public final RefreshLayout refreshLayout;
    @NonNull
    public final ImageView systemIvTag;
    @NonNull
    public final RecyclerView systemRecyclerView;
    @NonNull
    public final TextView systemTv;
    @Nullable
    private final TitleBarBinding titleBarBinding;
    /**
     * Starts with all bits set until the constructor's invalidateAll replaces it with 0x1, the
     * only bit executeBindings reads; every read and write happens under this object's lock.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;

    public ActivityMessageCenterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the inflated tree and returns the views and the title bar binding at the indices
        // fixed by sIncludes and sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.aroundIvTag = (ImageView) bindings[10];
        this.aroundRecyclerView = (RecyclerView) bindings[11];
        this.aroundTv = (TextView) bindings[2];
        // Clears the marker tag that mapBindings used to find this view; the views found by id
        // keep their tags.
        this.aroundTv.setTag(null);
        this.friendIvTag = (ImageView) bindings[13];
        this.friendRecyclerView = (RecyclerView) bindings[14];
        this.friendTv = (TextView) bindings[3];
        this.friendTv.setTag(null);
        this.layoutAround = (LinearLayout) bindings[9];
        this.layoutFriend = (LinearLayout) bindings[12];
        this.layoutSystem = (LinearLayout) bindings[6];
        this.titleBarBinding = (TitleBarBinding) bindings[4];
        // Links the included title bar binding to this one as its container.
        setContainedBinding(this.titleBarBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.refreshLayout = (RefreshLayout) bindings[5];
        this.systemIvTag = (ImageView) bindings[7];
        this.systemRecyclerView = (RecyclerView) bindings[8];
        this.systemTv = (TextView) bindings[1];
        this.systemTv.setTag(null);
        // Stores this binding on the root view so the library can find it from the view later.
        setRootTag(root);
        // All fields must be assigned before this call, because the pass it schedules reads them.
        invalidateAll();
    }

    /**
     * Sets only bit 0x1, invalidates the included title bar too and schedules a rebind; the writes
     * themselves happen later in executeBindings.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        titleBarBinding.invalidateAll();
        requestRebind();
    }

    /**
     * True while this binding's own bit is set or the title bar still reports pending work.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns true for every id without storing anything; this class has no variable setters.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change that arrives while the views are
        // being written sets the bit again and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The texts are fixed codes, so they are written once for each invalidation.
        if ((dirtyFlags & 0x1L) != 0) {
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.aroundTv, "1823");
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.friendTv, "1852");
            // The title bar values are set before executeBindingsOn below, so that the title bar's
            // pass in this same call sees them.
            this.titleBarBinding.setRightRes(getDrawableFromResource(getRoot(), R.drawable.del_msg_icon));
            this.titleBarBinding.setTitleI18nCode("1683");
            this.titleBarBinding.setTitleRightI18nCode("2608");
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.systemTv, "1666");
        }
        executeBindingsOn(titleBarBinding);
    }

    @NonNull
    public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_message_center, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMessageCenterBinding) DataBindingUtil.inflate(inflater, R.layout.activity_message_center, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMessageCenterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMessageCenterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_message_center_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMessageCenterBinding(bindingComponent, view);
    }
}
