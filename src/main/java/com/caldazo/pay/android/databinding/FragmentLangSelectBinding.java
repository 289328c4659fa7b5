/*
 * Binds the fragment_lang_select layout to two variables, a CurrencyTypeInfo and a LanguageInfo,
 * and shows the currency code, the language image and the language code. Each setter stores its
 * value, ORs its own dirty bit under the lock, notifies its property id and requests a rebind.
 * executeBindings then snapshots and clears the bits and updates only the views whose source
 * changed. Bit 0x4 is set only by invalidateAll and is part of both masks, so a full invalidation
 * refreshes every view.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.resp.language.LanguageInfo;
import com.caldazo.pay.android.entity.home.CurrencyTypeInfo;

public class FragmentLangSelectBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // drop_down_lang is located by id at slot 4, so its tag is not cleared in the constructor.
    sViewsWithIds.put(R.id.drop_down_lang, 4);
  }

  // views
  @NonNull
  public final TextView dropDownCurrency;
  @NonNull
  public final LinearLayout dropDownLang;
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final ImageView mboundView1;
  @NonNull
  private final TextView mboundView2;
  // variables
  @Nullable
  private CurrencyTypeInfo mCurreny;
  @Nullable
  private LanguageInfo mLang;

  /**
   * Starts with all bits set, and the constructor's invalidateAll replaces it with 0x4.
   */
  private long mDirtyFlags = -1L;

  public FragmentLangSelectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Five slots: 0 for the root, 1 to 3 for the bound views, and 4 for the view found by id.
    final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    this.dropDownCurrency = (TextView) bindings[3];
    this.dropDownCurrency.setTag(null);
    this.dropDownLang = (LinearLayout) bindings[4];
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public static FragmentLangSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentLangSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<FragmentLangSelectBinding>inflate(inflater, R.layout.fragment_lang_select, root, attachToRoot, bindingComponent);
  }

  public static FragmentLangSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentLangSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(R.layout.fragment_lang_select, null, false), bindingComponent);
  }

  public static FragmentLangSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentLangSelectBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    if (!"layout/fragment_lang_select_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentLangSelectBinding(bindingComponent, view);
  }

  public void invalidateAll() {
    synchronized (this) {
      // Sets only the full-refresh bit, which both masks in executeBindings include.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Ids 43 and 132 are the same ids that setCurreny and setLang notify. Any other id returns
    // false, and a value of the wrong type fails the cast.
    if (43 == variableId) {
      setCurreny((CurrencyTypeInfo) variable);
    } else if (132 == variableId) {
      setLang((LanguageInfo) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setCurreny(@Nullable CurrencyTypeInfo Curreny) {
    this.mCurreny = Curreny;
    synchronized (this) {
      // ORing keeps a bit set by the other setter pending until the next pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(43);
    super.requestRebind();
  }

  @Nullable
  public CurrencyTypeInfo getCurreny() {
    return mCurreny;
  }

  public void setLang(@Nullable LanguageInfo Lang) {
    this.mLang = Lang;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(132);
    super.requestRebind();
  }

  @Nullable
  public LanguageInfo getLang() {
    return mLang;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CurrencyTypeInfo curreny = mCurreny;
    LanguageInfo lang = mLang;

    // 0x5 is the currency bit 0x1 plus the full-refresh bit 0x4. For example, after only setLang
    // the flags are 0x2: 0x2 & 0x5 is 0, so the currency text is skipped, while 0x2 & 0x6 is 2, so
    // both language views update.
    long supprotedFlags = dirtyFlags & 0x5L;
    java.lang.String curreny_code = null;
    // A null curreny leaves the code null, and that null is what the text view receives.
    if (supprotedFlags != 0) {
      // read curreny.code
      curreny_code = (curreny != null) ? curreny.getCode() : null;
    }
    // 0x6 is the language bit 0x2 plus the full-refresh bit 0x4.
    long supprotedFlags_1 = dirtyFlags & 0x6L;
    java.lang.String lang_image = null;
    java.lang.String lang_code = null;
    if (supprotedFlags_1 != 0) {
      // read lang.image
      lang_image = (lang != null) ? lang.getImage() : null;
      // read lang.code
      lang_code = (lang != null) ? lang.getCode() : null;
    }
    // The values are all read before any view is touched, and each write is guarded by the same
    // mask that guarded its read.
    if (supprotedFlags != 0) {
      android.databinding.adapters.TextViewBindingAdapter.setText(this.dropDownCurrency, curreny_code);
    }
    if (supprotedFlags_1 != 0) {
      // lang_image may be null here when lang is null, and it is passed to loadUrlImage unchanged.
      com.caldazo.pay.android.common.databinding.ImageViewBindAdapter.loadUrlImage(this.mboundView1, lang_image);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, lang_code);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  /* flag mapping
      flag 0 (0x1L): curreny
      flag 1 (0x2L): lang
  flag mapping end*/
}
