/*
 * Binds a video post made of an included top block, the video view and an included bottom block.
 * The setters for the post, the show flag and the bottom click each store the value, set the one
 * dirty bit and request a rebind. executeBindings then passes the post and listener to both
 * included bindings, the show flag to the bottom one only, and runs both included passes. No bound
 * value reaches the video view, which is only exposed as a field. invalidateAll and
 * hasPendingBindings cover the nested bindings, and every inflate and bind path reaches the
 * constructor after the tag check.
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

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.controller.dynamic.bean.DynamicBean;

/**
 * Binding for vh_dynamic_type_video: a video post: top block, the inline player and the bottom block.
 */
public class VhDynamicTypeVideoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: the root at 0, the video at 1 by id, the top include at 2 and the bottom
        // include at 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"layout_vh_dynamic_top", "layout_vh_dynamic_bottom"}, new int[]{2, 3}, new int[]{R.layout.layout_vh_dynamic_top, R.layout.layout_vh_dynamic_bottom});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.small_video, 1);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Exposed for callers; executeBindings never writes to it.
     */
    @NonNull
    public final com.caldazo.pay.android.controller.dynamic.video.SmallVideoView smallVideo;
    @Nullable
    public final com.caldazo.pay.android.databinding.LayoutVhDynamicTopBinding layoutVhDynamicTop;
    @Nullable
    public final com.caldazo.pay.android.databinding.LayoutVhDynamicBottomBinding layoutVhDynamicBottom;
    @Nullable
    private DynamicBean mDynamicBean;
    /**
     * Stays false until setIsShow is called.
     */
    @Nullable
    private boolean mIsShow;
    @Nullable
    private View.OnClickListener mBottomClick;
    private long mDirtyFlags = -1L;

    public VhDynamicTypeVideoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The slot count must match the indexes used in sIncludes and sViewsWithIds, or the casts
        // below would read the wrong entries.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.smallVideo = (com.caldazo.pay.android.controller.dynamic.video.SmallVideoView) bindings[1];
        this.layoutVhDynamicTop = (com.caldazo.pay.android.databinding.LayoutVhDynamicTopBinding) bindings[2];
        setContainedBinding(this.layoutVhDynamicTop);
        this.layoutVhDynamicBottom = (com.caldazo.pay.android.databinding.LayoutVhDynamicBottomBinding) bindings[3];
        setContainedBinding(this.layoutVhDynamicBottom);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static VhDynamicTypeVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.vh_dynamic_type_video, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VhDynamicTypeVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.vh_dynamic_type_video, null, false), DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VhDynamicTypeVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VhDynamicTypeVideoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/vh_dynamic_type_video_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VhDynamicTypeVideoBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Both includes get a full refresh along with this binding, so the next pass rebinds all
        // three.
        layoutVhDynamicTop.invalidateAll();
        layoutVhDynamicBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Either include having its own pending work is enough for this binding to report pending.
        if (layoutVhDynamicTop.hasPendingBindings()) {
            return true;
        }
        if (layoutVhDynamicBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No generic variable ids are handled; every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setDynamicBean(@Nullable DynamicBean DynamicBean) {
        this.mDynamicBean = DynamicBean;
        synchronized (this) {
            // All three setters share this bit, so the next pass resends all three values.
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Nullable
    public DynamicBean getDynamicBean() {
        return mDynamicBean;
    }

    public void setIsShow(@Nullable boolean IsShow) {
        this.mIsShow = IsShow;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Nullable
    public boolean getIsShow() {
        return mIsShow;
    }

    public void setBottomClick(@Nullable View.OnClickListener BottomClick) {
        this.mBottomClick = BottomClick;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Nullable
    public View.OnClickListener getBottomClick() {
        return mBottomClick;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Example: setIsShow(true) sets dirtyFlags to 1, so all five setter calls below run,
        // resending the unchanged post and listener as well.
        if (dirtyFlags != 0) {
            this.layoutVhDynamicTop.setDynamicBean(mDynamicBean);
            this.layoutVhDynamicTop.setBottomClick(mBottomClick);
            this.layoutVhDynamicBottom.setDynamicBean(mDynamicBean);
            this.layoutVhDynamicBottom.setBottomClick(mBottomClick);
            // Only the bottom block receives the show flag; the top block gets just the post and
            // listener.
            this.layoutVhDynamicBottom.setIsShow(mIsShow);
        }
        // The included passes come after their setters so they see the fresh values, and they run
        // even when this binding had no dirty bit.
        executeBindingsOn(layoutVhDynamicTop);
        executeBindingsOn(layoutVhDynamicBottom);
    }
}
