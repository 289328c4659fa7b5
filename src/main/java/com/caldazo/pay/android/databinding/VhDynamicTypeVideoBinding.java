package com.caldazo.pay.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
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

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.controller.dynamic.bean.DynamicBean;
import com.caldazo.pay.android.controller.dynamic.video.SmallVideoView;

/**
 * Row binding of a video post: the small video view between the shared top and bottom includes.
 * The holder sizes the video view and hands it the post itself. Dirty bits are 0x1 for a bottom
 * include change, 0x2 for dynamicBean, 0x4 for bottomClick, 0x8 for isShow and 0x10 for a full
 * refresh.
 */
public class VhDynamicTypeVideoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // There are four slots: 0 root, 1 the video view, 2 top include and 3 bottom include.
        sIncludes.setIncludes(0, new String[]{"layout_vh_dynamic_top", "layout_vh_dynamic_bottom"}, new int[]{2, 3}, new int[]{R.layout.layout_vh_dynamic_top, R.layout.layout_vh_dynamic_bottom});
    }

    @NonNull
    public final SmallVideoView smallVideo;
    @Nullable
    public final LayoutVhDynamicBottomBinding layoutVhDynamicBottom;
    @Nullable
    private final LayoutVhDynamicTopBinding mboundView0;
    private long mDirtyFlags = -1;
    @Nullable
    private DynamicBean mDynamicBean;
    @Nullable
    private View.OnClickListener mBottomClick;
    @Nullable
    private boolean mIsShow;
    @NonNull
    private final LinearLayout mboundView01;

    public VhDynamicTypeVideoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One local field is observed: the bottom include, as id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.smallVideo = (SmallVideoView) bindings[1];
        this.smallVideo.setTag(null);
        this.layoutVhDynamicBottom = (LayoutVhDynamicBottomBinding) bindings[3];
        setContainedBinding(this.layoutVhDynamicBottom);
        this.mboundView0 = (LayoutVhDynamicTopBinding) bindings[2];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view and include.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 alone matches masks 0x12, 0x14 and 0x18, so a full refresh needs no other bits.
            mDirtyFlags = 0x10L;
        }
        mboundView0.invalidateAll();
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
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (layoutVhDynamicBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id not handled here returns false, so the caller knows the variable does not belong
        // to this layout.
        boolean variableSet = true;
        if (54 == variableId) {
            setDynamicBean((DynamicBean) variable);
        } else if (17 == variableId) {
            setBottomClick((View.OnClickListener) variable);
        } else if (114 == variableId) {
            setIsShow((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDynamicBean(@Nullable DynamicBean dynamicBean) {
        this.mDynamicBean = dynamicBean;
        synchronized (this) {
            // Set under the same lock as the swap in executeBindings, so nothing set mid-pass is
            // lost.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Nullable
    public DynamicBean getDynamicBean() {
        return mDynamicBean;
    }

    public void setBottomClick(@Nullable View.OnClickListener bottomClick) {
        this.mBottomClick = bottomClick;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getBottomClick() {
        return mBottomClick;
    }

    public void setIsShow(boolean isShow) {
        this.mIsShow = isShow;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    public boolean getIsShow() {
        return mIsShow;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        layoutVhDynamicBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLayoutVhDynamicBottom((LayoutVhDynamicBottomBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLayoutVhDynamicBottom(LayoutVhDynamicBottomBinding ViewLayoutVhDynamicBottom, int fieldId) {
        if (fieldId == 0) {
            // Other field ids from the bottom include are ignored.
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
            // Snapshot and clear under the lock; the pass works on the copy only.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.caldazo.pay.android.controller.dynamic.bean.DynamicBean dynamicBean = mDynamicBean;
        android.view.View.OnClickListener bottomClick = mBottomClick;
        boolean isShow = mIsShow;
        if ((dirtyFlags & 0x12L) != 0) {
            this.layoutVhDynamicBottom.setDynamicBean(dynamicBean);
            this.mboundView0.setDynamicBean(dynamicBean);
        }
        // 0x14 means bottomClick changed or a full refresh was requested. The same listener goes
        // to both includes.
        if ((dirtyFlags & 0x14L) != 0) {
            this.layoutVhDynamicBottom.setBottomClick(bottomClick);
            this.mboundView0.setBottomClick(bottomClick);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.layoutVhDynamicBottom.setIsShow(isShow);
        }
        // This runs after the setters above, so the includes bind this pass's values.
        executeBindingsOn(mboundView0);
        executeBindingsOn(layoutVhDynamicBottom);
    }

    @NonNull
    public static VhDynamicTypeVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VhDynamicTypeVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (VhDynamicTypeVideoBinding) DataBindingUtil.<VhDynamicTypeVideoBinding>inflate(inflater, R.layout.vh_dynamic_type_video, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static VhDynamicTypeVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VhDynamicTypeVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.vh_dynamic_type_video, null, false), bindingComponent);
    }

    @NonNull
    public static VhDynamicTypeVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VhDynamicTypeVideoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other view throws, and the message shows the
        // tag found.
        if (!"layout/vh_dynamic_type_video_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VhDynamicTypeVideoBinding(bindingComponent, view);
    }
}
