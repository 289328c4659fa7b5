/*
 * Binds the dialog_recharge_protocol layout, which has a root LinearLayout, an inner LinearLayout
 * that hosts an included title_bar layout, and a WebView exposed to callers. The static tables
 * tell mapBindings where each view lands in the bindings array, and the constructor keeps those
 * references and marks everything dirty. executeBindings then pushes fixed colours, a back icon
 * and a title code into the included title bar before running that child's own bindings. Bit 0x1
 * of mDirtyFlags is the only dirty bit: invalidateAll sets it and executeBindings clears it; the
 * binding has no observable variables.
 */
package com.caldazo.pay.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.caldazo.pay.android.R;

public class DialogRechargeProtocolBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @Nullable
    private final TitleBarBinding mboundView11;
    private long mDirtyFlags = -1L;
    @NonNull
    public final WebView webview;

    static {
        // Four slots in total: 0 and 1 are the LinearLayouts, 2 is the included title bar and 3 is
        // the WebView; the include entry says that the view in slot 1 contains title_bar, whose
        // binding goes to index 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, new String[]{"title_bar"}, new int[]{2}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        // The WebView is located through its R.id rather than a binding tag, so it needs this
        // entry to land at index 3.
        sViewsWithIds.put(R.id.webview, 3);
    }

    public DialogRechargeProtocolBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the inflated tree once and fills a four-element array laid out as the
        // static tables describe; each cast below depends on those indices matching.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The binding tags were only needed for mapBindings to find these views, so they are
        // cleared once the references are held.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (TitleBarBinding) bindings[2];
        // Registers the included title bar as a child of this binding so it is treated as part of
        // this one.
        setContainedBinding(this.mboundView11);
        this.webview = (WebView) bindings[3];
        // Stores this binding on the root view so it can later be found from the view.
        setRootTag(root);
        // Starts with the dirty bit set so the first pass applies the title bar styling.
        invalidateAll();
    }

    /**
     * Sets the single dirty bit, cascades to the title bar binding so it also refreshes, then
     * schedules executeBindings.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        mboundView11.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding's flag is set or if the included title bar still has
     * bindings of its own to run.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @NonNull
    public static DialogRechargeProtocolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogRechargeProtocolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DialogRechargeProtocolBinding) DataBindingUtil.<DialogRechargeProtocolBinding>inflate(inflater, R.layout.dialog_recharge_protocol, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogRechargeProtocolBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogRechargeProtocolBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then hands the root to bind, which checks
        // its tag.
        return bind(inflater.inflate(R.layout.dialog_recharge_protocol, null, false), bindingComponent);
    }

    @NonNull
    public static DialogRechargeProtocolBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogRechargeProtocolBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root view of this layout carries this tag; a view from another layout, or one
        // with a null tag, fails the equals check and triggers the exception.
        if ("layout/dialog_recharge_protocol_0".equals(view.getTag())) return new DialogRechargeProtocolBinding(bindingComponent, view);
        throw new RuntimeException(("view tag isn't correct on view:" + view.getTag()));
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)  {
        return false;
    }

    protected void executeBindings()  {
        long dirtyFlags;
        synchronized(this) {
            // Takes a snapshot of the flags and clears them under the lock, so a change made while
            // the binding pass runs sets a bit for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The static values are applied only after invalidateAll; on any other pass only the
        // child's bindings run.
        if ((dirtyFlags & 0x1L) != 0) {

            mboundView11.setBackground(Converters.convertColorToDrawable(getColorFromResource(getRoot(), R.color.white)));
            mboundView11.setLeftRes(getDrawableFromResource(getRoot(), R.drawable.icon_back_black));
            mboundView11.setTextColor(getColorFromResource(getRoot(), R.color.black_02));
            mboundView11.setTitleI18nCode("2758");
        }
        // Runs after the setters above so the title bar applies those values to its views in the
        // same pass.
        executeBindingsOn(mboundView11);
    }
}
