/*
 * Binds the recorder screen layout: three text views get localized text from fixed codes, while
 * the camera preview, two progress bars and a relative layout are exposed as fields found by id.
 * Construction maps eight slots, marks the binding dirty and schedules one rebind. executeBindings
 * then applies the text once per invalidation through TextViewBindAdapter. There are no included
 * layouts, variables or observed fields, so bit 1 of mDirtyFlags is the whole state.
 */
package com.caldazo.pay.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.databinding.TextViewBindAdapter;
import com.caldazo.pay.android.controller.message.ui.CameraPreviewView;

public class ActivityDyRecorderBinding extends ViewDataBinding {
    /**
     * There are no included layouts, so mapBindings gets null here and only tag-based and id-based
     * lookup applies.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout activityRecorder;
    public final CameraPreviewView cameraPreviewView;
    public final TextView cancelTv;
    private long mDirtyFlags;
    private final TextView mboundView3;
    public final ProgressBar progressBarLeft;
    public final ProgressBar progressBarRight;
    public final TextView tvTip;
    public final RelativeLayout view;

    static {
        sViewsWithIds = new SparseIntArray();
        // Id-mapped views take slots 4 to 7, after the tagged views at 0 to 3, which gives the
        // array length of 8 used in the constructor.
        sViewsWithIds.put(R.id.cameraPreviewView, 4);
        sViewsWithIds.put(R.id.progressBar_left, 5);
        sViewsWithIds.put(R.id.progressBar_right, 6);
        sViewsWithIds.put(R.id.view, 7);
    }

    public ActivityDyRecorderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.activityRecorder = (LinearLayout) bindings[0];
        this.activityRecorder.setTag(null);
        // Views found by id keep their tags; only the tagged slots 0 to 3 are cleared.
        this.cameraPreviewView = (CameraPreviewView) bindings[4];
        this.cancelTv = (TextView) bindings[1];
        this.cancelTv.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.progressBarLeft = (ProgressBar) bindings[5];
        this.progressBarRight = (ProgressBar) bindings[6];
        this.tvTip = (TextView) bindings[2];
        this.tvTip.setTag(null);
        this.view = (RelativeLayout) bindings[7];
        setRootTag(root);
        // Sets the dirty bit and schedules the first pass, which fills the three labels.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any earlier value with the single bit that executeBindings checks.
            this.mDirtyFlags = 1;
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

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The flags are cleared inside the lock before anything is applied, so a concurrent
            // invalidateAll is picked up by the next pass.
            this.mDirtyFlags = 0;
        }
        // Only the three tagged TextViews get text; the id-mapped views are never touched here.
        if ((dirtyFlags & 1) != 0) {
            TextViewBindAdapter.setI18nText(this.cancelTv, "1447");
            TextViewBindAdapter.setI18nText(this.mboundView3, "2852");
            TextViewBindAdapter.setI18nText(this.tvTip, "2853");
        }
    }

    public static ActivityDyRecorderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDyRecorderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityDyRecorderBinding) DataBindingUtil.inflate(inflater, R.layout.activity_dy_recorder, root, attachToRoot, bindingComponent);
    }

    public static ActivityDyRecorderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDyRecorderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // No parent is given, so no container layout params are applied to the root; bind then
        // enforces the layout tag.
        return bind(inflater.inflate(R.layout.activity_dy_recorder, null, false), bindingComponent);
    }

    public static ActivityDyRecorderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDyRecorderBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, including none, throws RuntimeException rather than returning a binding
        // for the wrong layout.
        if ("layout/activity_dy_recorder_0".equals(view.getTag())) {
            return new ActivityDyRecorderBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public boolean setVariable(int variableId, Object variable) {
        // There is nothing to store, and true is returned for every id.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields were declared to the superclass, so change callbacks never set
        // dirty bits.
        return false;
    }
}
