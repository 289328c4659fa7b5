/*
 * Binds the photo screen: a root linear layout, a frame layout found by id and an included title
 * bar, all three exposed as public fields. The constructor declares one observed field, the title
 * bar at local id 0; a change it reports with field id 0 sets bit 0x1. invalidateAll sets bit 0x2,
 * which is the bit executeBindings tests before writing the title bar's right icon and title code.
 * Every pass ends by running the title bar's own pending bindings.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.caldazo.pay.android.R;

public class ActivityMimePhotoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Three slots: 0 is the root, 1 is the included title bar, and 2 is the frame found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.minePhotoFragment, 2);
    }

    @NonNull
    public final LinearLayout activityMimePhoto;
    @NonNull
    public final FrameLayout minePhotoFragment;
    @Nullable
    public final TitleBarBinding titleBar;
    /**
     * Bit 0x1 is set by title bar changes and bit 0x2 by invalidateAll; all bits start set until
     * the constructor's call replaces them.
     */
    private long mDirtyFlags = -1;

    public ActivityMimePhotoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument declares one observed field, the title bar, which onFieldChange
        // handles under local id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.activityMimePhoto = (LinearLayout) bindings[0];
        // Clears the root's marker tag; the frame found by id keeps its tag.
        this.activityMimePhoto.setTag(null);
        this.minePhotoFragment = (FrameLayout) bindings[2];
        this.titleBar = (TitleBarBinding) bindings[1];
        // Links the included title bar binding to this one as its container.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x2 alone, which also drops a pending 0x1, then invalidates the
     * title bar and schedules a rebind.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    /**
     * True while either dirty bit is set or the title bar still reports pending work.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns true for every id without storing anything.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title bar, is handled; any other id returns false and changes
        // nothing.
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((com.caldazo.pay.android.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleBar(com.caldazo.pay.android.databinding.TitleBarBinding titleBarBinding, int fieldId) {
        // Field id 0 sets bit 0x1 and returns true, so hasPendingBindings reports true until the
        // next executeBindings clears it; other field ids are ignored.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change arriving during the pass sets
        // its bit again.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x2 writes values, so a pass triggered by 0x1 alone writes nothing here and
        // just runs the title bar.
        if ((dirtyFlags & 0x2L) != 0) {


            this.titleBar.setRightRes(getDrawableFromResource(getRoot(), R.drawable.dy_ic_xiaoxi));
            this.titleBar.setTitleI18nCode("2709");
        }
        // Runs after the setters above, so the title bar applies them in this same call.
        executeBindingsOn(titleBar);
    }

    @NonNull
    public static ActivityMimePhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMimePhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks the root tag through bind.
        return bind(inflater.inflate(R.layout.activity_mime_photo, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMimePhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMimePhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMimePhotoBinding) DataBindingUtil.inflate(inflater, R.layout.activity_mime_photo, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMimePhotoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMimePhotoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view with a missing or different tag throws a RuntimeException that names the tag it
        // found.
        if (!"layout/activity_mime_photo_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMimePhotoBinding(bindingComponent, view);
    }
}
