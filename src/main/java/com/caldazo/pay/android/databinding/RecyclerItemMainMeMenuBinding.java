/*
 * Binds a menu item layout made of a frame and two text views. The label text and top drawable go
 * to menuTv, and a message count goes to a badge text view. The badge is hidden when the count is
 * zero or less and shows "99+" when it is above 99. Each setter stores its value, sets one bit in
 * mDirtyFlags, notifies its property id and requests a rebind. executeBindings later snapshots and
 * clears those bits and updates only the views they touch. Instances come from the inflate
 * overloads or from bind, which checks the root's layout tag before constructing.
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
import android.widget.FrameLayout;
import android.widget.TextView;

import com.caldazo.pay.android.R;

/**
 * 菜单UI DataBinding
 */
public class RecyclerItemMainMeMenuBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    public final TextView menuTv;
    @Nullable
    private Drawable mDrawable;
    @Nullable
    private int mMessageCount;
    @Nullable
    private String mText;
    /**
     * Bit set of pending changes: 1 is the drawable, 2 the message count, 4 the text and 8 a full
     * refresh. The value -1 marks every bit until the constructor's invalidateAll replaces it with
     * 8.
     */
    private long mDirtyFlags = -1L;

    public RecyclerItemMainMeMenuBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Collects the three tagged views into slots 0-2 of the bindings array. Both static tables
        // are null, so no included layouts or id-only views are mapped.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        // The tag was only needed to locate the view during mapBindings, so it is cleared
        // afterwards.
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.menuTv = (TextView) bindings[1];
        this.menuTv.setTag(null);//菜单按钮
        this.setRootTag(root);
        // Schedules the first full bind, so every view reflects the initial values before any
        // setter is called.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone matches every mask used in executeBindings (9, 10 and 12), so all views
            // are refreshed.
            this.mDirtyFlags = 8L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Dispatches a value by binding id to the matching setter and returns false for ids this
     * layout does not use. A null value for id 154 throws NullPointerException when the Integer is
     * unboxed.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (50 == variableId) {
            this.setDrawable((Drawable) variable);
        } else if (154 == variableId) {
            this.setMessageCount(((Integer) variable).intValue());
        } else if (213 == variableId) {
            this.setText((String) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setDrawable(@Nullable Drawable Drawable) {
        this.mDrawable = Drawable;
        // The lock guards mDirtyFlags against the snapshot-and-clear in executeBindings. A change
        // made during a bind keeps its bit for the next pass.
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Nullable
    public Drawable getDrawable() {
        return this.mDrawable;
    }

    public void setMessageCount(int messageCount) {
        this.mMessageCount = messageCount;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(154);
        super.requestRebind();
    }

    public int getMessageCount() {
        return this.mMessageCount;
    }

    public void setText(@Nullable String Text) {
        this.mText = Text;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(213);
        super.requestRebind();
    }

    @Nullable
    public String getText() {
        return this.mText;
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and reset happen under one lock, so bits set after this point schedule another
        // bind instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        Drawable drawable = this.mDrawable;
        int messageCount = this.mMessageCount;
        String text = this.mText;
        long dirtyFlagsOrig = dirtyFlags;
        int messageCountVisi = 0;
        int messageCountOverFlag = 0;
        // Mask 10 is the count bit or the full refresh. Bits 16/32 and 64/128 only record which
        // branch the count took.
        if ((dirtyFlags & 10L) != 0L) {
            boolean gtFlagMessageCount = messageCount > 0;
            messageCountOverFlag = messageCount > 99 ? 1 : 0;
            if ((dirtyFlags & 10L) != 0L) {
                dirtyFlags |= gtFlagMessageCount ? 32L : 16L;
            }

            if ((dirtyFlags & 10L) != 0L) {
                dirtyFlags |= messageCountOverFlag != 0 ? 128L : 64L;
            }

            // 0 is View.VISIBLE and 8 is View.GONE, so a count of 0 or a negative count hides the
            // badge.
            messageCountVisi = gtFlagMessageCount ? 0 : 8;
        }

        String messageCountText = null;
        // Bit 64 is set only when the count is 99 or less, so the plain number string is built
        // only when it will be shown.
        if ((dirtyFlags & 64L) != 0L) {
            messageCountText = messageCount + "";
        }

        String messageCountLabel = null;
        if ((dirtyFlagsOrig & 10L) != 0L) {
            // Worked cases: 5 gives "5", 150 gives "99+", and 0 gives "0" on a badge that is
            // hidden.
            messageCountLabel = messageCountOverFlag != 0 ? "99+" : messageCountText;
        }

        if ((dirtyFlags & 10L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView2, messageCountLabel);
            this.mboundView2.setVisibility(messageCountVisi);
        }

        if ((dirtyFlags & 9L) != 0L) {
            // Places the drawable above menuTv's label text.
            TextViewBindingAdapter.setDrawableTop(this.menuTv, drawable);
        }

        if ((dirtyFlagsOrig & 12L) != 0L) {
            TextViewBindingAdapter.setText(this.menuTv, text);
        }

    }

    @NonNull
    public static RecyclerItemMainMeMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                        boolean attachToRoot) {
        // Uses the default DataBindingComponent. The four-argument overload lets DataBindingUtil
        // inflate and bind in one step.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemMainMeMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                        boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (RecyclerItemMainMeMenuBinding) DataBindingUtil
                .<RecyclerItemMainMeMenuBinding>inflate(inflater,
                        R.layout.recycler_item_main_me_menu, root, attachToRoot,
                        bindingComponent);
    }

    @NonNull
    public static RecyclerItemMainMeMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemMainMeMenuBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, so no parent layout params are applied, then
        // goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.recycler_item_main_me_menu, null, false),
                bindingComponent);
    }

    @NonNull
    public static RecyclerItemMainMeMenuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemMainMeMenuBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this exact tag; any other view, including one with a null tag,
        // throws RuntimeException.
        if (!"layout/recycler_item_main_me_menu_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new RecyclerItemMainMeMenuBinding(bindingComponent, view);
        }
    }

    /**
     * The constructor registers zero observed fields, so no field change ever triggers a rebind
     * here; only the setters do.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
