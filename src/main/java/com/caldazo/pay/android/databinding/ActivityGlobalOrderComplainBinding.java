/*
 * Binds a complaint screen layout made of a text field, a submit button, a thumbnail list and an
 * included title bar, and keeps the button colour in step with one boolean. Callers obtain an
 * instance through inflate or bind, which check the root view's tag and run the constructor to
 * collect the views. setEnable and invalidateAll record work as bits in mDirtyFlags and ask for a
 * rebind. executeBindings later reads and clears those bits and applies only the matching view
 * updates. The title bar's own binding is invalidated, checked, given the lifecycle owner and
 * executed alongside this one.
 */
package com.caldazo.pay.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.adapters.Converters;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caldazo.pay.android.R;

public class ActivityGlobalOrderComplainBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five view slots: 0 root layout, 1 edit text, 2 button, 3 included title bar, 4 recycler
        // view; the include is registered under the root at index 0 and the recycler view is found
        // by id.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"title_bar"},
            new int[] {3},
            new int[] {com.caldazo.pay.android.R.layout.title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.caldazo.pay.android.R.id.thumbs_rv, 4);
    }
    // views
    @NonNull
    public final android.widget.Button complainBtn;
    @NonNull
    public final android.widget.EditText complaintContentEt;
    @Nullable
    private final com.caldazo.pay.android.databinding.TitleBarBinding titleBar;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView thumbsRv;
    // variables
    @Nullable
    private boolean mEnable;

    public ActivityGlobalOrderComplainBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills the slot array by the indices declared above, so each cast below depends on that
        // numbering.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.complainBtn = (android.widget.Button) bindings[2];
        this.complainBtn.setTag(null);
        this.complaintContentEt = (android.widget.EditText) bindings[1];
        this.complaintContentEt.setTag(null);
        this.titleBar = (com.caldazo.pay.android.databinding.TitleBarBinding) bindings[3];
        setContainedBinding(this.titleBar);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.thumbsRv = (android.support.v7.widget.RecyclerView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 means "apply everything": it triggers both the static text and title bar
            // setup and, because 0x2 & 0x3 is nonzero, the button background too.
            mDirtyFlags = 2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included title bar also counts, so this can return true while
        // mDirtyFlags is zero.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 55 is accepted; any other id returns false and changes nothing. A null
        // value fails when unboxed to boolean.
        if (55 == variableId) {
            setEnable((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEnable(boolean Enable) {
        this.mEnable = Enable;
        synchronized(this) {
            // Bit 0x1 marks only the enable-dependent background as stale; the text and title
            // setup guarded by 0x2 are not repeated.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    public boolean getEnable() {
        return mEnable;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included title bar observes the same lifecycle as this binding.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setter that runs during this pass sets fresh
        // bits and gets its own rebind rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean enable = mEnable;
        int enableViewBtnColorRedGrayComplain = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                if (enable) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
        }


        // After setEnable alone the flags are 0x1, so 0x1 & 0x3 is nonzero and the background is
        // redone while the 0x2 block below is skipped.
        if ((dirtyFlags & 0x3L) != 0) {

                if (enable) {
                        enableViewBtnColorRedGrayComplain = getColorFromResource(complainBtn, R.color.red_01);
                }
                else {
                        enableViewBtnColorRedGrayComplain = getColorFromResource(complainBtn, R.color.gray_6d);
                }

            // The colour chosen from enable is turned into a drawable and set as the button
            // background.
            ViewBindingAdapter.setBackground(this.complainBtn, Converters.convertColorToDrawable(enableViewBtnColorRedGrayComplain));
        }
        // Runs only after invalidateAll, which includes the constructor's call, so the i18n texts
        // and title bar styling are set once and not on every enable change.
        if ((dirtyFlags & 0x2L) != 0) {

            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.complainBtn, "1629");
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nHint(this.complaintContentEt, "2363");
            this.titleBar.setBackground(Converters.convertColorToDrawable(getColorFromResource(getRoot(), R.color.white)));
            this.titleBar.setLeftRes(getDrawableFromResource(getRoot(), R.drawable.icon_back_black));
            this.titleBar.setTextColor(getColorFromResource(getRoot(), R.color.black_02));
            this.titleBar.setTitleI18nCode("1629");
        }
        // Runs the title bar's pending bindings after the values above have been handed to it.
        executeBindingsOn(titleBar);
    }

    @NonNull
    public static ActivityGlobalOrderComplainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGlobalOrderComplainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityGlobalOrderComplainBinding) DataBindingUtil.inflate(inflater, R.layout.activity_global_order_complain, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityGlobalOrderComplainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGlobalOrderComplainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so the layout tag check still applies.
        return bind(inflater.inflate(R.layout.activity_global_order_complain, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityGlobalOrderComplainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGlobalOrderComplainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // only views inflated from this layout carry the expected tag
        if (!"layout/activity_global_order_complain_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGlobalOrderComplainBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
