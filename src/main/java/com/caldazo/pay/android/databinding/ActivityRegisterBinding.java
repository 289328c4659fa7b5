/*
 * Binds the register screen's layout to a single int property that picks which of two header
 * labels is highlighted. The constructor maps the inflated view tree into fields and then calls
 * invalidateAll, which marks bit 2 dirty, invalidates the included title binding and requests a
 * rebind. setIndex stores the new value, ORs in bit 1 and also requests a rebind. Later,
 * executeBindings takes and clears the dirty bits under the lock, recolours both labels when bit 1
 * or 2 is set, sets the localized label text only on bit 2, and then flushes the title binding.
 */
package com.caldazo.pay.android.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.databinding.TextViewBindAdapter;

public class ActivityRegisterBinding extends ViewDataBinding {

    /**
     * Both tables are built once in the static block and shared by every instance; their slot
     * numbers must match the indices read back from the mapBindings array in the constructor.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout btnEmail;
    public final LinearLayout btnMobile;
    public final FrameLayout layoutContent;
    private int mIndex;
    private final CommonTitle01Binding mboundView0;
    private final LinearLayout mboundView01;
    private final TextView mboundView1;
    private final TextView mboundView2;
    /**
     * Starting at -1 sets every bit, so the object counts as dirty even before the constructor's
     * invalidateAll replaces the value with 2.
     */
    private long mDirtyFlags = -1L;

    static {
        // Seven slots: the root, the two labels, the included title layout at slot 3, and the
        // three views found by id at slots 4 to 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"common_title_01"}, new int[]{3}, new int[]{R.layout.common_title_01});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_mobile, 4);
        sViewsWithIds.put(R.id.btn_email, 5);
        sViewsWithIds.put(R.id.layout_content, 6);
    }

    public ActivityRegisterBinding(android.databinding.DataBindingComponent component, View view) {
        super(component, view, 0);
        // mapBindings walks the view tree and returns one object per slot, so each cast below must
        // agree with the view type the layout has at that slot.
        Object[] os = mapBindings(component, view, 7, sIncludes, sViewsWithIds);
        btnEmail = (LinearLayout) os[5];
        btnMobile = (LinearLayout) os[4];
        layoutContent = (FrameLayout) os[6];
        mboundView0 = (CommonTitle01Binding) os[3];
        mboundView01 = (LinearLayout) os[0];
        // Bound views have their binding tag cleared once they are mapped; views looked up only by
        // id keep theirs.
        mboundView01.setTag(null);
        mboundView1 = (TextView) os[1];
        mboundView1.setTag(null);
        mboundView2 = (TextView) os[2];
        mboundView2.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public static ActivityRegisterBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRegisterBinding bind(View view, android.databinding.DataBindingComponent component) {
        // Rejects any view not inflated from the first variant of the register layout, throwing a
        // RuntimeException that shows the tag it found.
        if (!"layout/activity_register_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRegisterBinding(component, view);
    }

    public static ActivityRegisterBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRegisterBinding inflate(LayoutInflater layoutInflater, android.databinding.DataBindingComponent component) {
        // Inflates with no parent and no attachment, then checks and binds the new root view.
        return bind(layoutInflater.inflate(R.layout.activity_register, null, false), component);
    }

    public static ActivityRegisterBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRegisterBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, android.databinding.DataBindingComponent component) {
        return (ActivityRegisterBinding) android.databinding.DataBindingUtil.inflate(layoutInflater, R.layout.activity_register, viewGroup, attachToRoot, component);
    }

    protected void executeBindings() {
        int emailTextColor = 0;
        long dirtyFlags;
        // The dirty bits are copied and reset under the lock, so a setIndex call made during
        // binding marks a fresh pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int mobileTextColor = 0;
        int index = this.mIndex;
        // Mask 3 covers an index change (bit 1) and a full invalidation (bit 2). Example: index 1
        // gives emailSelected true and mobileSelected false, so the second label is white and the
        // first is half transparent. Any index other than 0 or 1 leaves both labels half
        // transparent.
        if ((3 & dirtyFlags) != 0) {
            boolean mobileSelected;
            boolean emailSelected = index == 1;
            if (index == 0) {
                mobileSelected = true;
            } else {
                mobileSelected = false;
            }
            if ((3 & dirtyFlags) != 0) {
                if (emailSelected) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            if ((3 & dirtyFlags) != 0) {
                if (mobileSelected) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            emailTextColor = emailSelected ? getColorFromResource(this.mboundView2, R.color.white) : getColorFromResource(this.mboundView2, R.color.white_half_transparent);
            mobileTextColor = mobileSelected ? getColorFromResource(this.mboundView1, R.color.white) : getColorFromResource(this.mboundView1, R.color.white_half_transparent);
        }
        if ((3 & dirtyFlags) != 0) {
            this.mboundView1.setTextColor(mobileTextColor);
            this.mboundView2.setTextColor(emailTextColor);
        }
        // Only a full invalidation sets bit 2; setIndex ORs in bit 1 alone, so changing the index
        // recolours the labels but leaves their text as it is.
        if ((dirtyFlags & 2) != 0) {
            TextViewBindAdapter.setI18nText(this.mboundView1, "1569");
            TextViewBindAdapter.setI18nText(this.mboundView2, "1748");
        }
        // The included title binding is flushed on every pass, whatever this binding's own flags
        // hold.
        this.mboundView0.executePendingBindings();
    }

    public int getIndex() {
        return this.mIndex;
    }

    /**
     * Returns true if this binding or the included title binding still has unapplied changes.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mboundView0.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns 2 rather than OR-ing it in; that is enough, because bit 2 is inside mask 3
            // and still triggers the colour pass.
            this.mDirtyFlags = 2;
        }
        this.mboundView0.invalidateAll();
        requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setIndex(int index) {
        this.mIndex = index;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Fires a change notification for property id 83 before the rebind request, so observers
        // of that id hear about the new index.
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    /**
     * Variable id 83 is the only one handled; any other id returns false and nothing changes.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        switch (variableId) {
            case 83:
                // The value must be an Integer: null makes the intValue call throw a
                // NullPointerException, and any other type throws a ClassCastException.
                setIndex(((Integer) variable).intValue());
                break;
            default:
                handled = false;
                break;
        }
        return handled;
    }
}
