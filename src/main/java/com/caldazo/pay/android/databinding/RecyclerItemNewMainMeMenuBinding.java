/*
 * Binds one menu row. A Drawable and a text go to menuTv, and a message count decides whether
 * msgTv is shown. Each setter records its value, sets its bit in mDirtyFlags and requests a
 * rebind. executeBindings takes and clears the bits under the lock and updates only the views
 * whose inputs changed. Four more views are found by id and exposed as fields, but the bindings
 * never touch them. The static inflate and bind methods build instances from the
 * recycler_item_new_main_me_menu layout.
 */
package com.caldazo.pay.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldazo.pay.android.R;

public class RecyclerItemNewMainMeMenuBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps the four untagged views to array slots 3 to 6, after tagged slots 0 to 2, so
        // mapBindings can place them by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.menu_iv, 3);
        sViewsWithIds.put(R.id.gone_iv, 4);
        sViewsWithIds.put(R.id.gone_two_iv, 5);
        sViewsWithIds.put(R.id.show_iv, 6);
    }

    @NonNull
    public final View goneIv;
    @NonNull
    public final View goneTwoIv;
    @Nullable
    private Drawable mDrawable;
    /**
     * Bit 1 is the drawable, 2 the message count, 4 the text and 8 a full refresh. Starting at -1
     * keeps all bits set until invalidateAll narrows it to 8.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    private int mMessageCount;
    @NonNull
    public final ImageView menuIv;
    @NonNull
    public final TextView menuTv;
    @NonNull
    public final TextView msgTv;
    @Nullable
    private String mText;
    @NonNull
    public final View showIv;

    public RecyclerItemNewMainMeMenuBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Only the tagged views in slots 0 to 2 have their tags cleared. The views found by id are
        // just stored.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.goneIv = (View) bindings[4];
        this.goneTwoIv = (View) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.menuIv = (ImageView) bindings[3];
        this.menuTv = (TextView) bindings[1];
        this.menuTv.setTag(null);
        this.msgTv = (TextView) bindings[2];
        this.msgTv.setTag(null);
        this.showIv = (View) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 lies inside masks 9, 10 and 12, so the next pass rewrites the drawable, the
            // text and the badge visibility.
            this.mDirtyFlags = 8;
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

    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (50 == variableId) {
            setDrawable((Drawable) variable);
        } else if (154 == variableId) {
            // The value is cast to Integer and then unboxed, so it must be a non-null Integer.
            setMessageCount((Integer) variable);
        } else if (213 != variableId) {
            return false;
        } else {
            setText((String) variable);
        }
        return true;
    }

    public void setDrawable(@Nullable Drawable drawable) {
        this.mDrawable = drawable;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Nullable
    public Drawable getDrawable() {
        return this.mDrawable;
    }

    public void setMessageCount(int messageCount) {
        this.mMessageCount = messageCount;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }

    public int getMessageCount() {
        return this.mMessageCount;
    }

    public void setText(@Nullable String text) {
        this.mText = text;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(213);
        super.requestRebind();
    }

    @Nullable
    public String getText() {
        return this.mText;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int messageCountAndroidVisibility = 0;
        boolean isMsgLargerThanZero = false;
        Drawable mDrawable = this.mDrawable;
        int messageCountInt1 = this.mMessageCount;
        String str = this.mText;
        // Mask 10 means a message-count change or a full refresh. A count of 3 leaves visibility
        // at 0 (View.VISIBLE). A count of 0 or any negative count gives 8 (View.GONE).
        if ((dirtyFlags & 10) != 0) {
            if (messageCountInt1 > 0) {
                isMsgLargerThanZero = true;
            }
            if ((dirtyFlags & 10) != 0) {
                if (isMsgLargerThanZero) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            if (!isMsgLargerThanZero) {
                messageCountAndroidVisibility = 8;
            }
        }
        // Masks 9 and 12 each pair one input with the full-refresh bit. So setText alone (flags 4)
        // rewrites the label text but not its left drawable, and setDrawable alone (flags 1) does
        // the reverse.
        if ((dirtyFlags & 9) != 0) {
            TextViewBindingAdapter.setDrawableLeft(this.menuTv, mDrawable);
        }
        if ((dirtyFlags & 12) != 0) {
            TextViewBindingAdapter.setText(this.menuTv, str);
        }
        // The visibility is written only when the count or a full refresh is pending. Otherwise
        // msgTv keeps its last state.
        if ((dirtyFlags & 10) != 0) {
            this.msgTv.setVisibility(messageCountAndroidVisibility);
        }
    }

    @NonNull
    public static RecyclerItemNewMainMeMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemNewMainMeMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which may attach the view to root and returns the
        // binding for this layout.
        return (RecyclerItemNewMainMeMenuBinding) DataBindingUtil.inflate(inflater, R.layout.recycler_item_new_main_me_menu, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RecyclerItemNewMainMeMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemNewMainMeMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the view starts detached, then checks its tag in bind.
        return bind(inflater.inflate(R.layout.recycler_item_new_main_me_menu, null, false), bindingComponent);
    }

    @NonNull
    public static RecyclerItemNewMainMeMenuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemNewMainMeMenuBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view whose tag differs from this layout's tag, including an untagged one, gets a
        // RuntimeException instead of a binding.
        if ("layout/recycler_item_new_main_me_menu_0".equals(view.getTag())) {
            return new RecyclerItemNewMainMeMenuBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
