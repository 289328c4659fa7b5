/*
 * Wraps the activity_relase_dynamic_video layout: the constructor looks up its views and two
 * included child bindings once, then tracks pending work as bits in mDirtyFlags. invalidateAll, a
 * change reported by layoutRelaseBottom, and the initial -1 value set those bits. requestRebind
 * later runs executeBindings, which applies fixed i18n codes to the edit text and title bar and
 * then flushes both child bindings. The static inflate and bind methods are the entry points.
 */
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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.databinding.TextViewBindAdapter;

public class ActivityRelaseDynamicVideoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout activityRelaseDynamicVideo;
    @NonNull
    public final EditText editText;
    @NonNull
    public final ImageView ivCover;
    @Nullable
    public final LayoutRelaseBottomBinding layoutRelaseBottom;
    @Nullable
    private final TitleBarBinding mboundView0;
    @NonNull
    private final FrameLayout mboundView2;
    /**
     * Bit 1 is set when layoutRelaseBottom reports a change and bit 2 by invalidateAll. Starting
     * at -1 marks every bit, so the first pass binds everything.
     */
    private long mDirtyFlags = -1L;

    static {
        // There are six binding slots in all. title_bar, included at the root (view 0), lands in
        // slot 3, and layout_relase_bottom, included inside view 2, lands in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(2, new String[]{"layout_relase_bottom"}, new int[]{4}, new int[]{R.layout.layout_relase_bottom});
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{3}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        // iv_cover has an id but no binding expression, so it is found by id and placed in slot 5.
        sViewsWithIds.put(R.id.iv_cover, 5);
    }

    public ActivityRelaseDynamicVideoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one local field id for observing, which case 0 in onFieldChange matches.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        activityRelaseDynamicVideo = (LinearLayout) bindings[0];
        // Clears the marker tag that mapBindings used to locate this view, leaving the tag free
        // for other use.
        activityRelaseDynamicVideo.setTag(null);
        editText = (EditText) bindings[1];
        editText.setTag(null);
        ivCover = (ImageView) bindings[5];
        layoutRelaseBottom = (LayoutRelaseBottomBinding) bindings[4];
        // Links the included binding to this one as its container.
        setContainedBinding(layoutRelaseBottom);
        mboundView0 = (TitleBarBinding) bindings[3];
        setContainedBinding(mboundView0);
        mboundView2 = (FrameLayout) bindings[2];
        mboundView2.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, because bit 2 alone drives every expression in
            // executeBindings.
            mDirtyFlags = 2L;
        }
        mboundView0.invalidateAll();
        layoutRelaseBottom.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are checked first under the lock; the children are asked only when this
            // binding has nothing pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (layoutRelaseBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so both included layouts observe on the same lifecycle.
        mboundView0.setLifecycleOwner(lifecycleOwner);
        layoutRelaseBottom.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, backed by layoutRelaseBottom, is handled; any other id returns false
        // and requests no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeLayoutRelaseBottom((LayoutRelaseBottomBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLayoutRelaseBottom(LayoutRelaseBottomBinding LayoutRelaseBottom, int fieldId) {
        // Field id 0 marks bit 1 and returns true, which makes the base class schedule a rebind;
        // other field ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshotting and clearing under the lock means a change arriving mid-pass sets fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidation (bit 2) reapplies the fixed i18n codes. For example, a change
        // from layoutRelaseBottom sets only bit 1, skips this block, and still flushes the
        // children below.
        if ((dirtyFlags & 2L) != 0) {

            TextViewBindAdapter.setI18nHint(this.editText, "2760");
            this.mboundView0.setTitleI18nCode("1465");
            this.mboundView0.setTitleRightI18nCode("2330");
        }
        // Children are flushed after the parent, so the title codes set above take effect in this
        // same pass.
        executeBindingsOn(mboundView0);
        executeBindingsOn(layoutRelaseBottom);
    }

    @NonNull
    public static ActivityRelaseDynamicVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRelaseDynamicVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityRelaseDynamicVideoBinding) DataBindingUtil.<ActivityRelaseDynamicVideoBinding>inflate(inflater, R.layout.activity_relase_dynamic_video, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityRelaseDynamicVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRelaseDynamicVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and binds the result, so the root gets no layout parameters
        // from a container.
        return bind(inflater.inflate(R.layout.activity_relase_dynamic_video, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityRelaseDynamicVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRelaseDynamicVideoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view not inflated from this layout: its root must carry the tag
        // layout/activity_relase_dynamic_video_0, and any other tag, null included, throws.
        if (!"layout/activity_relase_dynamic_video_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRelaseDynamicVideoBinding(bindingComponent, view);
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are held; every id is accepted and ignored.
        return true;
    }
}
