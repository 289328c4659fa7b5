/*
 * Binds a title bar layout to two nullable strings, a title and a right-hand text, and updates the
 * views lazily. Each setter stores its value, sets a bit in mDirtyFlags under the object lock,
 * notifies its property id and requests a rebind. executeBindings later takes and clears those
 * bits and rewrites only the views whose inputs changed. An empty title falls back to the app_name
 * string resource, and an empty right text hides its view with GONE.
 */
package com.caldazo.pay.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.caldazo.pay.android.R;

public class TitleBarCommonBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps the ids of views that have no bound expression to their slots in the array built by
     * mapBindings; here slots 3 and 4 hold the two buttons, while slots 0 to 2 are the tagged
     * views.
     */
    private static final android.util.SparseIntArray sViewsWithIds
            = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_left_btn, 3);
        sViewsWithIds.put(R.id.title_right_btn, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.RelativeLayout titleLeftBtn;
    @NonNull
    public final android.widget.LinearLayout titleRightBtn;
    // variables
    @Nullable
    private String mTitle;
    @Nullable
    private String mRightText;

    /**
     * Bit 0x1 marks the title changed, 0x2 the right text, and 0x4 a full refresh. Starting at -1
     * leaves every bit set until the constructor's invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;

    public TitleBarCommonBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 5 is the number of view slots, one more than the highest index read below.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.titleLeftBtn = (android.widget.RelativeLayout) bindings[3];
        this.titleRightBtn = (android.widget.LinearLayout) bindings[4];
        setRootTag(root);
        // Without this the first executeBindings would skip every view, since no setter has run
        // yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone is enough because every update block tests a
                // mask that includes 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x4 alone after invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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

    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // flags, so this change is either seen by the current pass or left for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(215);
        super.requestRebind();
    }
    @Nullable
    public String getTitle() {
        return mTitle;
    }
    public void setRightText(@Nullable String RightText) {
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear in one locked step: a setter running after this point sets its
            // bit again and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        java.lang.String rightText = mRightText;
        int rightTextViewVISIBLEViewGONE = 0;
        boolean textUtilsIsEmptyTitle = false;
        java.lang.String mboundView1Title1 = null;
        boolean textUtilsIsEmptyRightText = false;

        // Mask 0x5 is the title bit or the full-refresh bit; for example, after only setRightText
        // the flags are 0x2, 0x2 & 0x5 is 0, and the title view is left alone.
        if ((dirtyFlags & 0x5L) != 0) {
            // read TextUtils.isEmpty(title)
            textUtilsIsEmptyTitle = android.text.TextUtils.isEmpty(title);
            if ((dirtyFlags & 0x5L) != 0) {
                if(textUtilsIsEmptyTitle) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // read TextUtils.isEmpty(rightText)
            textUtilsIsEmptyRightText = android.text.TextUtils.isEmpty(rightText);
            if ((dirtyFlags & 0x6L) != 0) {
                if(textUtilsIsEmptyRightText) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

            // read TextUtils.isEmpty(rightText) ? View.GONE : View.VISIBLE
            rightTextViewVISIBLEViewGONE = ((textUtilsIsEmptyRightText) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // read TextUtils.isEmpty(title) ? @string/app_name : title
            mboundView1Title1 = textUtilsIsEmptyTitle ? mboundView1.getResources().getString(R.string.app_name) : title;
        }

        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mboundView1Title1);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, rightText);
            // Text and visibility are written in the same 0x6 block, so the view is never shown
            // with stale text.
            this.mboundView2.setVisibility(rightTextViewVISIBLEViewGONE);
        }
    }
    @NonNull
    public static TitleBarCommonBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TitleBarCommonBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<TitleBarCommonBinding>inflate(inflater, R.layout.title_bar_common, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static TitleBarCommonBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TitleBarCommonBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no parent layout params are applied; bind then checks the
        // root tag.
        return bind(inflater.inflate(R.layout.title_bar_common, null, false), bindingComponent);
    }
    @NonNull
    public static TitleBarCommonBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TitleBarCommonBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view from any other layout, or one with no tag,
        // throws here rather than being cast to the wrong view types.
        if (!"layout/title_bar_common_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TitleBarCommonBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor was given 0 observed fields, so no field change can reach this
        // method.
        return false;
    }
}
