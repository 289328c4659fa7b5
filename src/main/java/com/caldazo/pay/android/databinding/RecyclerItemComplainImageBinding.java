/*
 * Binds a nullable image address string to the ImageView inside the FrameLayout root of the
 * recycler_item_complain_image layout. setUrl, or setVariable with the matching id, stores the
 * address, sets a dirty bit and schedules a rebind. executeBindings later takes and clears the
 * bits under the object's lock. If any relevant bit is set, it passes the address to
 * ImageViewBindAdapter with the app drawable as the error image. The static inflate and bind
 * methods all end in the constructor, which maps the two tagged views and forces a first full
 * bind.
 */
package com.caldazo.pay.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.databinding.ImageViewBindAdapter;

public class RecyclerItemComplainImageBinding extends android.databinding.ViewDataBinding  {

    /**
     * There are no included layouts and no id-only views, so mapBindings works from the tagged
     * views alone.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // variables
    @Nullable
    private String mUrl;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public RecyclerItemComplainImageBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills an array of two from the view tags: index 0 is the root FrameLayout and index 1
        // the ImageView, and the casts below rely on that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // The first pass runs even before any address is set, so the ImageView is bound with a
        // null address at least once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 is the full-refresh bit, and because it lies inside
                // the 0x3 mask tested in executeBindings, the image reloads even if a pending 0x1
                // bit is overwritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or invalidateAll until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the id routed to setUrl is accepted; any other id returns false, and a non-String
        // value throws ClassCastException at the cast.
        if (227 == variableId) {
            setUrl((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUrl(@Nullable String Url) {
        this.mUrl = Url;
        synchronized(this) {
            // Bit 0x1 marks the address as changed; the lock keeps this OR from racing with
            // executeBindings reading and zeroing the flags.
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding are told first, then requestRebind schedules executeBindings
        // rather than running it at once, so several setter calls can share one pass.
        notifyPropertyChanged(227);
        super.requestRebind();
    }
    @Nullable
    public String getUrl() {
        return mUrl;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear under the lock means a setter running during the pass sets fresh bits
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, flags 0x2 after invalidateAll or 0x1 after setUrl both reload the image,
        // while 0x0 skips the call; a null mUrl is still passed through together with the app
        // drawable.
        if ((dirtyFlags & 0x3L) != 0) {
               ImageViewBindAdapter.loadImageWithErrorResSquare(this.mboundView1, mUrl, getDrawableFromResource(mboundView1, R.drawable.app), true);
        }
    }
    /**
     * Overloads without a component argument use DataBindingUtil's default component.
     */
    public static RecyclerItemComplainImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RecyclerItemComplainImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<RecyclerItemComplainImageBinding>inflate(inflater, com.caldazo.pay.android.R.layout.recycler_item_complain_image, root, attachToRoot, bindingComponent);
    }
    public static RecyclerItemComplainImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RecyclerItemComplainImageBinding inflate(LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then routes the view through bind so the root
        // tag check still applies.
        return bind(inflater.inflate(com.caldazo.pay.android.R.layout.recycler_item_complain_image, null, false), bindingComponent);
    }
    public static RecyclerItemComplainImageBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RecyclerItemComplainImageBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root view must carry exactly this tag string; any other view fails with a
        // RuntimeException that names the tag it found.
        if (!"layout/recycler_item_complain_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerItemComplainImageBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): url
        flag 1 (0x2L): null
    flag mapping end*/
}
