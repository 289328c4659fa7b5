/*
 * Binds a merchant list row. A ProduceInfo fills the cover image, live badge, name, rating,
 * average price, favourite star and an area/type/distance line. A discount string and an
 * isShowDiscount flag choose which of two text views shows that discount. Setters store their
 * value, set a dirty bit (1 flag, 2 merchant, 4 discount, 8 full refresh), notify the property id
 * and request a rebind. executeBindings snapshots and clears the bits and recomputes only the
 * groups whose masks (9, 10, 12) match. Because merchant fields are read only in that pass,
 * changes inside the ProduceInfo appear only after setMerchant or invalidateAll. Instances come
 * from inflate or bind, which check the root's layout tag.
 */
package com.caldazo.pay.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.RatingBarBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.databinding.ImageViewBindAdapter;
import com.caldazo.pay.android.entity.home.ProduceInfo;
import com.caldazo.pay.android.preference.I18nPreference;

public class RecyclerItemMerchantBinding extends ViewDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  @NonNull
  public final TextView itemDiscountTv;
  @NonNull
  public final TextView itemText07;
  @NonNull
  public final LinearLayout layout2;
  @NonNull
  public final FrameLayout layoutDiscount;
  @NonNull
  public final FrameLayout layoutHead;
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final ImageView mboundView1;
  @NonNull
  private final ImageView mboundView2;
  @NonNull
  private final TextView mboundView3;
  @NonNull
  private final RatingBar mboundView4;
  @NonNull
  private final TextView mboundView5;
  @NonNull
  private final ImageView mboundView8;
  @NonNull
  private final TextView mboundView9;
  @NonNull
  public final ImageView shareIv;
  @Nullable
  private boolean mIsShowDiscount;
  @Nullable
  private ProduceInfo mMerchant;
  @Nullable
  private String mDiscount;
  /**
   * Bits 1, 2 and 4 mark the three variables and 8 a full refresh. Bits 16 to 8192 are set inside
   * executeBindings only to record branch outcomes. The value -1 covers everything until the
   * constructor calls invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public RecyclerItemMerchantBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Slots 0-9 are views found by their binding tags. Slots 10-13 come from sViewsWithIds by id,
    // which is why those four views get no setTag(null) call.
    Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
    this.itemDiscountTv = (TextView) bindings[7];
    this.itemDiscountTv.setTag(null);
    this.itemText07 = (TextView) bindings[6];
    this.itemText07.setTag(null);
    this.layout2 = (LinearLayout) bindings[11];
    this.layoutDiscount = (FrameLayout) bindings[12];
    this.layoutHead = (FrameLayout) bindings[10];
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (ImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (RatingBar) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView8 = (ImageView) bindings[8];
    this.mboundView8.setTag(null);
    this.mboundView9 = (TextView)bindings[9];
    this.mboundView9.setTag(null);
    this.shareIv = (ImageView) bindings[13];
    this.setRootTag(root);
    // Schedules the first full bind with the default values: false, a null merchant and a null
    // discount.
    this.invalidateAll();
  }

  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 8L;
    }

    this.requestRebind();
  }

  public boolean hasPendingBindings() {
    synchronized (this) {
      return this.mDirtyFlags != 0L;
    }
  }

  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (117 == variableId) {
      // A null value for id 117 throws NullPointerException when the Boolean is unboxed. A value
      // of the wrong type for any id throws ClassCastException.
      this.setIsShowDiscount((Boolean) variable);
    } else if (151 == variableId) {
      this.setMerchant((ProduceInfo) variable);
    } else if (47 == variableId) {
      this.setDiscount((String) variable);
    } else {
      variableSet = false;
    }

    return variableSet;
  }

  public void setIsShowDiscount(boolean IsShowDiscount) {
    this.mIsShowDiscount = IsShowDiscount;
    synchronized (this) {
      this.mDirtyFlags |= 1L;
    }

    this.notifyPropertyChanged(117);
    super.requestRebind();
  }

  public boolean getIsShowDiscount() {
    return this.mIsShowDiscount;
  }

  public void setMerchant(@Nullable ProduceInfo Merchant) {
    this.mMerchant = Merchant;
    synchronized (this) {
      this.mDirtyFlags |= 2L;
    }

    this.notifyPropertyChanged(151);
    super.requestRebind();
  }

  @Nullable
  public ProduceInfo getMerchant() {
    return this.mMerchant;
  }

  public void setDiscount(@Nullable String Discount) {
    this.mDiscount = Discount;
    synchronized (this) {
      this.mDirtyFlags |= 4L;
    }

    this.notifyPropertyChanged(47);
    super.requestRebind();
  }

  @Nullable
  public String getDiscount() {
    return this.mDiscount;
  }

  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Snapshot and reset happen under the lock, so setters running alongside this bind mark the
      // next pass.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }

    boolean isShowDiscount = this.mIsShowDiscount;
    ProduceInfo merchant = this.mMerchant;
    String discount = this.mDiscount;
    long dirtyFlagsOrig = dirtyFlags;
    int itemDiscountTvVisi = 0;
    int itemText07Visi = 0;
    if ((dirtyFlags & 9L) != 0L) {
      if ((dirtyFlags & 9L) != 0L) {
        dirtyFlags |= isShowDiscount ? 2048L | 8192L : 1024L | 4096L;
      }

      // 8 is View.GONE and 0 is View.VISIBLE. With isShowDiscount true, itemDiscountTv shows and
      // itemText07 hides; false swaps them.
      itemText07Visi = isShowDiscount ? 8 : 0;
      itemDiscountTvVisi = isShowDiscount ? 0 : 8;
    }

    // These defaults are used when merchant is null, and they still flow into the text built
    // below. A null merchant therefore gives a price line starting "0.0 null/" and an info line of
    // "  null null".
    float merchantRating = 0.0F;
    int merchantIsLiveVisi = 0;
    String merchantCurrency = null;
    String merchantTypeName = null;
    String merchantRealDistance = null;
    int merchantCollectFlag = 0;
    String merchantAreaCode = null;
    String merchantPriceText = null;
    float merchantAveragePrice = 0.0F;
    String merchantImage = null;
    String merchantName = null;
    String merchantIsLive = null;
    String merchantImageUrl = null;
    Drawable merchantCollectDrawable = null;
    boolean hasAreaCode = false;
    if ((dirtyFlags & 10L) != 0L) {
      if (merchant != null) {
        merchantRating = merchant.getRating();
        merchantCurrency = merchant.getMchCurrencyCode();
        merchantTypeName = merchant.getMerchantTypeName();
        merchantIsLive = merchant.isLive;
        merchantRealDistance = merchant.getRealDistance();
        merchantAveragePrice = merchant.getAveragePrice();
        merchantImage = merchant.getMerchantImage();
        merchantCollectFlag = merchant.getCollectFlag();
        merchantAreaCode = merchant.areaCode;
        merchantName = merchant.getMerchantName();
      }

      boolean merchantLiveVisiBool = false;
      if (merchantIsLive != null) {
        // Only the exact string "1" shows the live badge; null or any other value hides it.
        merchantLiveVisiBool = merchantIsLive.equals("1");
      }

      if ((dirtyFlags & 10L) != 0L) {
        dirtyFlags |= merchantLiveVisiBool ? 32L : 16L;
      }

      // Price text is the average price, a space, the currency code, a slash and the text
      // I18nPreference returns for "2516". For example, 25.0 and "USD" give "25.0 USD/" followed
      // by that text.
      merchantPriceText = merchantAveragePrice + " ";
      boolean isCollected = false;
      // Only a collect flag of exactly 1 selects star100; 0 or any other value gets star40.
      if (merchantCollectFlag == 1) {
        isCollected = true;
      }

      if (merchantAreaCode != null) {
        hasAreaCode = true;
      }

      if ((dirtyFlags & 10L) != 0L) {
        dirtyFlags |= isCollected ? 512L : 256L;
      }

      if ((dirtyFlags & 10L) != 0L) {
        dirtyFlags |= hasAreaCode ? 128L : 64L;
      }

      // the first entry of the "|"-separated image list is used as the cover
      String[] splitAttr = null;
      if (merchantImage != null) {
        // A string with no "|" yields a one-element array, so the whole string becomes the URL;
        // "a.jpg|b.jpg" gives "a.jpg".
        splitAttr = merchantImage.split("\\|");
      }

      merchantIsLiveVisi = merchantLiveVisiBool ? 0 : 8;
      merchantPriceText = merchantPriceText + merchantCurrency;
      merchantPriceText = merchantPriceText + "/";
      merchantPriceText = merchantPriceText + I18nPreference.getText("2516");
      int collectDrawableRes = isCollected ? R.drawable.star100 : R.drawable.star40;
      // The drawable is resolved through mboundView8's context. It is computed here but applied
      // with the other merchant views below.
      merchantCollectDrawable = this.getDrawableFromResource(this.mboundView8, collectDrawableRes);
      if (splitAttr != null) {
        merchantImageUrl = getFromArray(splitAttr, 0);
      }
    }

    // Both discount views always receive the same text; which one is visible is decided by the
    // flag block that follows.
    if ((dirtyFlagsOrig & 12L) != 0L) {
      TextViewBindingAdapter.setText(this.itemDiscountTv, discount);
      TextViewBindingAdapter.setText(this.itemText07, discount);
    }

    if ((dirtyFlagsOrig & 9L) != 0L) {
      this.itemDiscountTv.setVisibility(itemDiscountTvVisi);
      this.itemText07.setVisibility(itemText07Visi);
    }

    if ((dirtyFlagsOrig & 10L) != 0L) {
      // A null merchant or a null image string leaves the URL null. R.drawable.app is passed
      // alongside the URL in every case.
      ImageViewBindAdapter.loadImageWithErrorResSquare(this.mboundView1, merchantImageUrl, this.getDrawableFromResource(this.mboundView1, R.drawable.app), true);
      this.mboundView2.setVisibility(merchantIsLiveVisi);
      TextViewBindingAdapter.setText(this.mboundView3, merchantName);
      RatingBarBindingAdapter.setRating(this.mboundView4, merchantRating);
      TextViewBindingAdapter.setText(this.mboundView5, merchantPriceText);
      ImageViewBindingAdapter.setImageDrawable(this.mboundView8, merchantCollectDrawable);

      // The area code falls back to a single space. With area "A1", type "Cafe" and distance
      // "1.2km" the line reads "A1 Cafe 1.2km", and without an area code it reads "  Cafe 1.2km".
      // A null type or distance prints as "null".
      String merchantInfoText = (hasAreaCode ? merchantAreaCode : " ") + " ";
      merchantInfoText = merchantInfoText + merchantTypeName;
      merchantInfoText = merchantInfoText + " ";
      merchantInfoText = merchantInfoText + merchantRealDistance;
      TextViewBindingAdapter.setText(this.mboundView9, merchantInfoText);
    }

  }

  @NonNull
  public static RecyclerItemMerchantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecyclerItemMerchantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // Lets DataBindingUtil inflate the layout and build the binding in one step, attaching to root
    // when asked.
    return (RecyclerItemMerchantBinding) DataBindingUtil.<RecyclerItemMerchantBinding>inflate(inflater, R.layout.recycler_item_merchant, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static RecyclerItemMerchantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecyclerItemMerchantBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflated with no parent, then passed through bind so the root tag is still verified.
    return bind(inflater.inflate(R.layout.recycler_item_merchant, null, false), bindingComponent);
  }

  @NonNull
  public static RecyclerItemMerchantBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecyclerItemMerchantBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Any root without exactly this layout tag, including one with a null tag, throws
    // RuntimeException.
    if (!"layout/recycler_item_merchant_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
    } else {
      return new RecyclerItemMerchantBinding(bindingComponent, view);
    }
  }

  /**
   * Zero observed fields are registered in the constructor, so this never schedules a rebind.
   */
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  static {
    sIncludes = null;
    // Lets mapBindings place these four views, which are located by id, into slots 10-13 of the
    // bindings array.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_head, 10);
    sViewsWithIds.put(R.id.layout2, 11);
    sViewsWithIds.put(R.id.layout_discount, 12);
    sViewsWithIds.put(R.id.share_iv, 13);
  }
}
