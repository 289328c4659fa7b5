/*
 * Binds a nullable LanguageInfo to a LinearLayout row of the recycler_item_drop_down_lang layout.
 * Its image address goes to the ImageView through ImageViewBindAdapter.loadUrlImage, and its code
 * goes to the TextView. setLang, or setVariable with the matching id, stores the object, sets a
 * dirty bit and schedules a rebind. executeBindings takes and clears the bits under the lock and
 * updates both views together. The static inflate and bind methods lead to the constructor, which
 * maps three tagged views and requests a first full bind.
 */
package com.caldazo.pay.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caldazo.pay.android.common.databinding.ImageViewBindAdapter;

public class RecyclerItemDropDownLangBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    @Nullable
    private com.caldazo.pay.android.api.resp.language.LanguageInfo mLang;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public RecyclerItemDropDownLangBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are three tagged views: index 0 is the root LinearLayout, 1 the ImageView and 2
        // the TextView; the casts depend on this order.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Forces a first pass, so both views are bound from a null LanguageInfo before setLang is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit and falls inside the 0x3 mask that guards both view
                // updates.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only the LanguageInfo id is handled; other ids return false, and a value of another type
        // throws ClassCastException.
        if (132 == variableId) {
            setLang((com.caldazo.pay.android.api.resp.language.LanguageInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLang(@Nullable com.caldazo.pay.android.api.resp.language.LanguageInfo Lang) {
        this.mLang = Lang;
        synchronized(this) {
            // Bit 0x1 means a new LanguageInfo reference was set; changes inside the same object
            // set no bit.
            mDirtyFlags |= 0x1L;
        }
        // The views are updated later in executeBindings, not here, so several calls before a
        // frame share one pass.
        notifyPropertyChanged(132);
        super.requestRebind();
    }
    @Nullable
    public com.caldazo.pay.android.api.resp.language.LanguageInfo getLang() {
        return mLang;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a setter running during the pass leaves its
            // bit for the next one.
            mDirtyFlags = 0;
        }
        // One read of the field keeps the image and the code from two different objects apart.
        com.caldazo.pay.android.api.resp.language.LanguageInfo lang = mLang;
        java.lang.String langImage = null;
        java.lang.String langCode = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // Both values come from the same object; with a null LanguageInfo both stay null,
                // so loadUrlImage gets a null address and the text is cleared.
                if (lang != null) {
                    // read lang.image
                    langImage = lang.getImage();
                    // read lang.code
                    langCode = lang.getCode();
                }
        }
        // The image and the text are updated together, because both depend only on bit 0x1 or the
        // full bit 0x2.
        if ((dirtyFlags & 0x3L) != 0) {
            ImageViewBindAdapter.loadUrlImage(this.mboundView1, langImage);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, langCode);
        }
    }
    /**
     * Overloads without a component use DataBindingUtil's default component.
     */
    public static RecyclerItemDropDownLangBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RecyclerItemDropDownLangBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<RecyclerItemDropDownLangBinding>inflate(inflater, com.caldazo.pay.android.R.layout.recycler_item_drop_down_lang, root, attachToRoot, bindingComponent);
    }
    public static RecyclerItemDropDownLangBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RecyclerItemDropDownLangBinding inflate(LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The detached inflate is passed through bind, which enforces the root tag.
        return bind(inflater.inflate(com.caldazo.pay.android.R.layout.recycler_item_drop_down_lang, null, false), bindingComponent);
    }
    public static RecyclerItemDropDownLangBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RecyclerItemDropDownLangBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root tag that is not exactly this string makes bind throw a RuntimeException naming
        // the tag found.
        if (!"layout/recycler_item_drop_down_lang_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerItemDropDownLangBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): lang
        flag 1 (0x2L): null
    flag mapping end*/
}
