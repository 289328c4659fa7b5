/*
 * Binds a DynamicBean, a click listener and a show flag onto a live-type item view. The view is a
 * root LinearLayout holding a clickable inner LinearLayout, a cover ImageView, a TextView and two
 * included sub-layouts (top and bottom). Each setter stores its value, sets a bit in mDirtyFlags
 * and requests a rebind. executeBindings then snapshots and clears those bits and pushes only the
 * affected values into the views and the two child bindings, flushing the children last. The bean
 * drives the cover, the text and both children; the listener drives the inner layout and both
 * children; the flag reaches only the bottom child.
 */
package com.caldazo.pay.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.databinding.ImageViewBindAdapter;
import com.caldazo.pay.android.controller.dynamic.bean.DynamicBean;

public class VhDynamicTypeLiveBinding extends ViewDataBinding {
    /**
     * Six bound slots in all; the two includes sit under slot 0 (the root) and land in slots 4 and
     * 5, top then bottom.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because every bound view here is found through binding tags, none by plain id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"layout_vh_dynamic_top", "layout_vh_dynamic_bottom"}, new int[]{4, 5}, new int[]{R.layout.layout_vh_dynamic_top, R.layout.layout_vh_dynamic_bottom});
    }

    @NonNull
    public final ImageView image;
    @Nullable
    public final LayoutVhDynamicBottomBinding layoutVhDynamicBottom;
    @NonNull
    public final LinearLayout llLive;
    @Nullable
    private final LayoutVhDynamicTopBinding mboundView0;
    /**
     * Bits: 0x1 bottom child change, 0x2 dynamicBean, 0x4 bottomClick, 0x8 isShow, 0x10 full
     * invalidate; 0x20 and 0x40 are only set on the local copy in executeBindings to choose
     * content or title. The -1 start value is replaced by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private DynamicBean mDynamicBean;
    @Nullable
    private View.OnClickListener mBottomClick;
    @Nullable
    private boolean mIsShow;
    @NonNull
    private final LinearLayout mboundView01;
    @NonNull
    private final TextView mboundView3;

    public VhDynamicTypeLiveBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 tells the base class there is one local observable field slot, which onFieldChange
        // handles as slot 0.
        super(bindingComponent, root, 1);
        // mapBindings returns views and child bindings by slot index, so each cast below must
        // match the slot layout in sIncludes.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.image = (ImageView) bindings[2];
        // Clears the binding tag mapBindings used to find this view, leaving the view's tag free
        // for other use.
        this.image.setTag(null);
        this.layoutVhDynamicBottom = (LayoutVhDynamicBottomBinding) bindings[5];
        // Links the child to this binding so a rebind the child requests is routed through this
        // binding.
        setContainedBinding(this.layoutVhDynamicBottom);
        this.llLive = (LinearLayout) bindings[1];
        this.llLive.setTag(null);
        this.mboundView0 = (LayoutVhDynamicTopBinding) bindings[4];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it from the view later.
        setRootTag(root);
        // Starts fully dirty so the first pass fills every view even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing: 0x10 is part of every mask tested in executeBindings
            // (0x12, 0x14, 0x18), so this single bit forces all branches.
            mDirtyFlags = 0x10L;
        }
        // Children are invalidated too, otherwise their own views would keep stale values after a
        // full rebind.
        mboundView0.invalidateAll();
        layoutVhDynamicBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own bits are read under the same lock the setters use; children are asked only when
            // this binding itself is clean.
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
        // Routes a variable id to its setter and returns false for any other id so callers can
        // tell it was ignored. A value of the wrong type throws ClassCastException, and a null for
        // id 114 throws NullPointerException when the Boolean is unboxed into setIsShow.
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
        // Bit 0x2 makes the next pass redo the cover, the text and both children's bean;
        // notifyPropertyChanged informs observers of this binding before the rebind is scheduled.
        this.mDynamicBean = dynamicBean;
        synchronized (this) {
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
        // Bit 0x4 limits the next pass to the click branch: the inner layout and both children.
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
        // Bit 0x8 limits the next pass to handing the flag to the bottom child; no view of this
        // layout reads it.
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
        // Only field id 0 counts as a change here; it sets 0x1 and returns true so the base class
        // requests a rebind. Other ids return false.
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
        // Snapshot and clear under the lock, so a setter running during this pass sets fresh bits
        // for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dynamicBeanContent = null;
        // Fields are copied to locals once, so the whole pass works from one set of values.
        com.caldazo.pay.android.controller.dynamic.bean.DynamicBean dynamicBean = mDynamicBean;
        java.lang.String dynamicBeanTitle = null;
        java.lang.String dynamicBeanText = null;
        java.lang.String dynamicBeanCoverImg = null;
        android.view.View.OnClickListener bottomClick = mBottomClick;
        boolean showTitle = false;
        boolean isShow = mIsShow;
        // Bean-derived values are recomputed only on a bean change or full invalidate. With a null
        // bean, type and cover URL stay null, and TextUtils.equals("5", null) is false, so the
        // content path is taken.
        if ((dirtyFlags & 0x12L) != 0) {
            java.lang.String dynamicBeanType = null;
            if (dynamicBean != null) {
                // read dynamicBean.type
                dynamicBeanType = dynamicBean.getType();
                // read dynamicBean.coverImg
                dynamicBeanCoverImg = dynamicBean.getCoverImg();
            }
            // read @{"5".equals(dynamicBean.type)}
            showTitle = TextUtils.equals("5", dynamicBeanType);
            // Sets 0x40 (title) or 0x20 (content) on the local copy so only one of the two getters
            // is called. Example: type "5" sets 0x40 and reads getTitle; type "2" sets 0x20 and
            // reads getContent.
            if((dirtyFlags & 0x12L) != 0) {
                if(showTitle) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {

                if (dynamicBean != null) {
                        // read dynamicBean.title
                        dynamicBeanTitle = dynamicBean.getTitle();
                }
        }
        if ((dirtyFlags & 0x20L) != 0) {

                if (dynamicBean != null) {
                        // read dynamicBean.content
                        dynamicBeanContent = dynamicBean.getContent();
                }
        }
        if((dirtyFlags & 0x12L) != 0) {

                // read @{"5".equals(dynamicBean.type) ? dynamicBean.title : dynamicBean.content}
                dynamicBeanText = showTitle ? dynamicBeanTitle : dynamicBeanContent;
        }

        if ((dirtyFlags & 0x12L) != 0) {
            // Hands the cover URL, possibly null, to the image adapter with the ease_default_image
            // drawable as the third argument.
            ImageViewBindAdapter.loadUrlImageWithErrorRes(this.image, dynamicBeanCoverImg, getDrawableFromResource(this.image, R.drawable.ease_default_image));
            // This only sets the children's variables; their views change when executeBindingsOn
            // runs below.
            this.layoutVhDynamicBottom.setDynamicBean(dynamicBean);
            this.mboundView0.setDynamicBean(dynamicBean);
            TextViewBindingAdapter.setText(this.mboundView3, dynamicBeanText);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.layoutVhDynamicBottom.setIsShow(isShow);
        }
        // The same listener, possibly null, goes to the inner layout and both children.
        if ((dirtyFlags & 0x14L) != 0) {
            this.layoutVhDynamicBottom.setBottomClick(bottomClick);
            this.llLive.setOnClickListener(bottomClick);
            this.mboundView0.setBottomClick(bottomClick);
        }
        // Flushes each child now so the values just set reach its views in this same pass.
        executeBindingsOn(mboundView0);
        executeBindingsOn(layoutVhDynamicBottom);
    }

    @NonNull
    public static VhDynamicTypeLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static VhDynamicTypeLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (VhDynamicTypeLiveBinding)DataBindingUtil.<VhDynamicTypeLiveBinding>inflate(inflater, R.layout.vh_dynamic_type_live, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static VhDynamicTypeLiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static VhDynamicTypeLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then lets bind check the root tag.
        return bind(inflater.inflate(R.layout.vh_dynamic_type_live, null, false), bindingComponent);
    }
    @NonNull
    public static VhDynamicTypeLiveBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static VhDynamicTypeLiveBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view from another layout fails here with a
        // RuntimeException before any cast.
        if (!"layout/vh_dynamic_type_live_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VhDynamicTypeLiveBinding(bindingComponent, view);
    }
}
