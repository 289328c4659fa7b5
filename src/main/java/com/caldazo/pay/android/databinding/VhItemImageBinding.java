/*
 * Connects the vh_item_image layout to two values, an image URL and a width, and applies them to
 * the ImageView inside the root LinearLayout. A caller gets an instance from inflate or bind, then
 * calls setImageUrl and setImageWidth. Each setter stores its value, raises the same dirty bit and
 * asks the data binding library for a rebind. executeBindings later applies both values together.
 * The dirty flag is read and cleared under the binding's own lock, but the two value fields are
 * written outside it.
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
import com.caldazo.pay.android.common.databinding.ImageViewBindAdapter;

/**
 * Binding for vh_item_image: one square image of a post, sized to the given width.
 */
public class VhItemImageBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @Nullable
    private String mImageUrl;
    @Nullable
    private int mImageWidth;
    /**
     * Starts with every bit set. The constructor's invalidateAll then narrows it to bit 1, the
     * only bit this class uses.
     */
    private long mDirtyFlags = -1L;

    public VhItemImageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root and slot 1 the ImageView, and both are found through binding tags. No
        // view is looked up by id, so sViewsWithIds stays null.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings, so the view receives its values even if no setter
        // is ever called.
        invalidateAll();
    }

    @NonNull
    public static VhItemImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.vh_item_image, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VhItemImageBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.vh_item_image, null, false), DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VhItemImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VhItemImageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from vh_item_image carries this tag. Any other view, or a view with
        // no tag, ends here with a RuntimeException.
        if (!"layout/vh_item_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VhItemImageBinding(bindingComponent, view);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable can be set by id; the typed setters below are the only way to supply values.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setImageUrl(@Nullable String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Nullable
    public String getImageUrl() {
        return mImageUrl;
    }

    public void setImageWidth(@Nullable int ImageWidth) {
        this.mImageWidth = ImageWidth;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Nullable
    public int getImageWidth() {
        return mImageWidth;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0) {
                return;
            }
            mDirtyFlags = 0L;
        }
        // A width of zero or less keeps the layout parameters from the layout file. A positive
        // width, say 240, makes the image 240 by 240 pixels.
        if (mImageWidth > 0) {
            ViewGroup.LayoutParams params = this.mboundView1.getLayoutParams();
            params.width = mImageWidth;
            params.height = mImageWidth;
            this.mboundView1.setLayoutParams(params);
        }
        // Runs on every rebind, including one caused only by a width change, because both setters
        // raise the same bit.
        ImageViewBindAdapter.loadUrlImage(this.mboundView1, mImageUrl);
    }
}
