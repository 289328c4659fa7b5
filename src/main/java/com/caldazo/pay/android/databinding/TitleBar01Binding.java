/*
 * Binds two nullable strings, a title and a right-side text, onto a title bar layout made of a
 * linear root, two text views and two button containers. Each setter stores its value, sets a
 * dirty bit under the object's lock (0x1 for title, 0x2 for right text) and requests a rebind.
 * executeBindings later takes and clears those bits under the same lock and writes only the views
 * whose bits are set. An empty or null title falls back to the app_name string resource, and an
 * empty right text hides its view. Static inflate and bind overloads build the binding, and bind
 * rejects a view whose tag does not match this layout.
 */
package com.caldazo.pay.android.databinding;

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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldazo.pay.android.R;

public class TitleBar01Binding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The two button containers are found by id and placed at binding slots 3 and 4, which the
        // constructor reads back from the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_left_btn, 3);
        sViewsWithIds.put(R.id.title_right_btn, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    public final RelativeLayout titleLeftBtn;
    @NonNull
    public final LinearLayout titleRightBtn;
    // variables
    @Nullable
    private String mRightText;
    @Nullable
    private String mTitle;
    /**
     * Starts with every bit set so the binding counts as pending before invalidateAll narrows it
     * to 0x4; the bits 0x8 to 0x40 are only ever set on the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    public TitleBar01Binding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Five slots, indices 0 to 4, each cast below to a view type that must match the layout or
        // a ClassCastException is thrown.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView)bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView)bindings[2];
        this.mboundView2.setTag(null);
        this.titleLeftBtn = (RelativeLayout)bindings[3];
        this.titleRightBtn = (LinearLayout)bindings[4];
        setRootTag(root);
        // Marking everything dirty makes the first pass write the title fallback and the
        // right-text visibility even if neither setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 falls inside both masks tested later, 0x5 and 0x6, so this one bit refreshes
            // both text views.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 215 or 200 returns false; a non-String value for either id throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        // 215 = title, 200 = rightText
        if (215 == variableId) {
            setTitle((String) variable);
        }
        else if (200 == variableId) {
            setRightText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitle(@Nullable final String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Setting the bit under the lock pairs with executeBindings swapping the flags out
            // under the same lock, so a change made during a pass stays dirty for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(215);
        super.requestRebind();
    }
    @Nullable
    public String getTitle() {
        return mTitle;
    }
    public void setRightText(@Nullable final String RightText) {
        this.mRightText = RightText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(200);
        super.requestRebind();
    }
    @Nullable
    public String getRightText() {
        return mRightText;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound here, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing together means bits set after this point belong to the next
            // pass, not this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleTitleAppName = null;
        boolean titleTitleIsEmpty = false;
        int titleRightTextVisibility = 0;
        java.lang.String titleTitle = null;
        java.lang.String titleRightText = null;
        boolean titleRightTextIsNotEmpty = false;

        titleTitle = mTitle;
        titleRightText = mRightText;

        // Example: after setRightText("Help") only 0x2 is set; 0x2 & 0x6 is nonzero, so visibility
        // becomes VISIBLE, while 0x2 & 0x5 is zero and the title view is left alone.
        if ((dirtyFlags & 0x6L) != 0) {

                // read !TextUtils.isEmpty(rightText)
                titleRightTextIsNotEmpty = !android.text.TextUtils.isEmpty(titleRightText);
            if((dirtyFlags & 0x6L) != 0) {
                if(titleRightTextIsNotEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

            // read !TextUtils.isEmpty(rightText) ? View.VISIBLE : View.GONE
            titleRightTextVisibility = ((titleRightTextIsNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }


        // Example: title null or "" makes isEmpty true and the view shows the app_name resource;
        // title "Pay" is shown unchanged.
        if ((dirtyFlags & 0x5L) != 0) {

                // read TextUtils.isEmpty(title)
                titleTitleIsEmpty = android.text.TextUtils.isEmpty(titleTitle);
            if((dirtyFlags & 0x5L) != 0) {
                if(titleTitleIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read TextUtils.isEmpty(title) ? @string/app_name : title
                titleTitleAppName = ((titleTitleIsEmpty) ? (this.mboundView1.getResources().getString(R.string.app_name)) : (titleTitle));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, titleTitleAppName);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, titleRightText);
            // With null or empty right text the text is still set and the view is then hidden with
            // GONE so it takes no space.
            this.mboundView2.setVisibility(titleRightTextVisibility);
        }
    }

    @NonNull
    public static TitleBar01Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TitleBar01Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<TitleBar01Binding>inflate(inflater, R.layout.title_bar_01, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static TitleBar01Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TitleBar01Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params apply, and then passes through bind
        // for the tag check.
        return bind(inflater.inflate(R.layout.title_bar_01, null, false), bindingComponent);
    }

    @NonNull
    public static TitleBar01Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TitleBar01Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from another layout, or one with no tag, fails here, and the message
        // includes the tag found.
        if (!"layout/title_bar_01_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TitleBar01Binding(bindingComponent, view);
    }
}
