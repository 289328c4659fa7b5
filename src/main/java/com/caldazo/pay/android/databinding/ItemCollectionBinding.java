/*
 * Binds one collection list row to a ProduceInfo store, a discount string and a show-discount
 * flag. Each setter stores its value, sets a bit in mDirtyFlags under the object lock and requests
 * a rebind. executeBindings later reads and clears those bits and writes only the views whose
 * inputs changed. Store fields drive the image, name, rating, price line, area, distance, live tag
 * and collect star. The flag chooses which of two text views shows the discount. Instances come
 * from inflate or bind, which check the root tag and then map 16 views; the full-rebind bit starts
 * set, so the first pass writes every bound view.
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
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.databinding.ImageViewBindAdapter;
import com.caldazo.pay.android.common.imageload.URLImageView;
import com.caldazo.pay.android.entity.home.ProduceInfo;
import com.caldazo.pay.android.preference.I18nPreference;
import com.caldazo.pay.android.utils.DateUtils;

public class ItemCollectionBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Views that have an id but no binding expression, mapped to slots 12 to 15 of the bindings
     * array so mapBindings can find them by id; the tagged views fill slots 0 to 11.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layout1, 12);
        sViewsWithIds.put(R.id.layout2, 13);
        sViewsWithIds.put(R.id.layout_discount, 14);
        sViewsWithIds.put(R.id.item_btn_02, 15);
    }

    // views
    @NonNull
    public final ImageView itemBtn01;
    @NonNull
    public final ImageView itemBtn02;
    @NonNull
    public final TextView itemDiscountTv;
    @NonNull
    public final URLImageView itemImg;
    @NonNull
    public final RatingBar itemRating;
    @NonNull
    public final TextView itemText01;
    @NonNull
    public final TextView itemText02;
    @NonNull
    public final TextView itemText03;
    @NonNull
    public final TextView itemText04;
    @NonNull
    public final TextView itemText07;
    @NonNull
    public final RelativeLayout layout1;
    @NonNull
    public final LinearLayout layout2;
    @NonNull
    public final FrameLayout layoutDiscount;
    @NonNull
    public final ImageView livetagIv;
    @NonNull
    public final TextView merchantTypeTv;
    // variables
    @Nullable
    private boolean mIsShowDiscount;
    @Nullable
    private ProduceInfo mStore;
    @Nullable
    private String mDiscount;
    /**
     * The root LinearLayout, taken from slot 0 of the bindings array; it carries no expression of
     * its own.
     */
    @NonNull
    private final LinearLayout mboundView0;
    // 0x1: isShowDiscount, 0x2: store, 0x4: discount, 0x8: full rebind
    private long mDirtyFlags = -1;

    public ItemCollectionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the view tree once and fills a 16-slot array: tagged views go to the
        // index in their tag, and id-only views go to the index from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.itemBtn01 = (ImageView) bindings[8];
        // Clearing the tag removes the binding marker from each view that has an expression; the
        // id-only views in slots 12 to 15 never had such a tag, so they are left alone.
        this.itemBtn01.setTag(null);
        this.itemBtn02 = (ImageView) bindings[15];
        this.itemDiscountTv = (TextView) bindings[7];
        this.itemDiscountTv.setTag(null);
        this.itemImg = (URLImageView) bindings[1];
        this.itemImg.setTag(null);
        this.itemRating = (RatingBar) bindings[4];
        this.itemRating.setTag(null);
        this.itemText01 = (TextView) bindings[3];
        this.itemText01.setTag(null);
        this.itemText02 = (TextView) bindings[5];
        this.itemText02.setTag(null);
        this.itemText03 = (TextView) bindings[9];
        this.itemText03.setTag(null);
        this.itemText04 = (TextView) bindings[11];
        this.itemText04.setTag(null);
        this.itemText07 = (TextView) bindings[6];
        this.itemText07.setTag(null);
        this.layout1 = (RelativeLayout) bindings[12];
        this.layout2 = (LinearLayout) bindings[13];
        this.layoutDiscount = (FrameLayout) bindings[14];
        this.livetagIv = (ImageView) bindings[2];
        this.livetagIv.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.merchantTypeTv = (TextView) bindings[10];
        this.merchantTypeTv.setTag(null);
        // setRootTag attaches this binding to the root view so it can be found again from that
        // view.
        setRootTag(root);
        // Sets the full-rebind bit so the first executeBindings pass writes every bound view, even
        // before any variable has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough here because 0x8 belongs to every mask that
            // executeBindings tests (0x9, 0xa and 0xc).
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means the views are stale, including a bit set by a setter that ran
            // after the last pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids are the same ones each setter passes to notifyPropertyChanged; an unknown id
        // returns false, which tells the caller that the variable does not belong to this layout.
        if (117 == variableId) {
            setIsShowDiscount((Boolean) variable);
        }
        else if (207 == variableId) {
            setStore((ProduceInfo) variable);
        }
        else if (47 == variableId) {
            setDiscount((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * All three setters follow the same order: store the value, mark its bit under the lock,
     * notify listeners, then schedule a rebind. The views change only in the later executeBindings
     * pass.
     */
    public void setIsShowDiscount(boolean IsShowDiscount) {
        this.mIsShowDiscount = IsShowDiscount;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }
    public boolean getIsShowDiscount() {
        return mIsShowDiscount;
    }
    public void setStore(@Nullable ProduceInfo Store) {
        this.mStore = Store;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(207);
        super.requestRebind();
    }
    @Nullable
    public ProduceInfo getStore() {
        return mStore;
    }
    public void setDiscount(@Nullable String Discount) {
        this.mDiscount = Discount;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Nullable
    public String getDiscount() {
        return mDiscount;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and cleared under the lock, so a setter that runs during this
            // pass sets its bit again and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copying the fields into locals gives this pass one consistent set of inputs, even if a
        // setter changes a field partway through.
        boolean isShowDiscount = mIsShowDiscount;
        ProduceInfo store = mStore;
        String discount = mDiscount;
        int itemDiscountTvandroidVisibleGone = 0;
        int itemText07androidVisibleGone = 0;

        String storeDistance = null;
        String storeIfLiveNow = null;
        boolean storeIfLiveNowlive = false;
        String storeMerchantImage = null;
        String storeMerchantTypeName = null;
        String storeAreaCode = null;
        String storeMchCurrencyCode = null;
        String storeMerchantName = null;
        String storeMerchantPrice = null;
        int storeCollectFlag = 0;
        boolean storeCollected = false;
        String storeTotalScore = null;
        boolean storeTotalScoreIsNull = false;
        float storeTotalScoreFloat = 0.0F;
        String DateUtilsgetAmountstoreMerchantPrice = null;
        String storeMerchantImageFirst = null;
        int livetagIvandroidVisibleGone = 0;
        Drawable itemBtn01androidSrc = null;

        if ((dirtyFlags & 0x9L) != 0) {
            if ((dirtyFlags & 0x9L) != 0) {
                // Bits 0x10 to 0x2000 record which branch each condition took; of these, only
                // 0x400 is read later in this method.
                if (isShowDiscount) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
            }
            // 0 and 8 are View.VISIBLE and View.GONE. When the flag is true, itemDiscountTv shows
            // and itemText07 is hidden; when it is false, the reverse holds, so after a pass
            // exactly one of the two is visible.
            itemDiscountTvandroidVisibleGone = isShowDiscount ? 0 : 8;
            itemText07androidVisibleGone = isShowDiscount ? 8 : 0;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // When store is null, every local keeps its default: the texts become null, the rating
            // 0, the star is star50 and the live tag is hidden.
            if (store != null) {
                storeDistance = store.getDistance();
                storeIfLiveNow = store.getIfLiveNow();
                storeMerchantImage = store.getMerchantImage();
                storeMerchantTypeName = store.getMerchantTypeName();
                storeAreaCode = store.areaCode;
                storeMchCurrencyCode = store.getMchCurrencyCode();
                storeMerchantName = store.getMerchantName();
                storeMerchantPrice = store.getMerchantPrice();
                storeCollectFlag = store.getCollectFlag();
                storeTotalScore = store.getTotalScore();
            }
            if (storeIfLiveNow != null) {
                // Only the exact string "1" counts as live; null or any other value leaves
                // livetagIv hidden.
                storeIfLiveNowlive = storeIfLiveNow.equals("1");
            }
            if ((dirtyFlags & 0xaL) != 0) {
                if (storeIfLiveNowlive) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            String[] storeMerchantImageParts = null;
            if (storeMerchantImage != null) {
                // The image field may hold several entries joined by "|", and only the first one
                // is loaded, trimmed; for "a.jpg | b.jpg" the URL is "a.jpg".
                storeMerchantImageParts = storeMerchantImage.split("\\|");
            }
            DateUtilsgetAmountstoreMerchantPrice = DateUtils.getAmount(storeMerchantPrice);
            // A collect flag of exactly 1 selects the star100 drawable; 0 or any other value
            // selects star50.
            storeCollected = (1 == storeCollectFlag);
            storeTotalScoreIsNull = (storeTotalScore == null);
            if ((dirtyFlags & 0xaL) != 0) {
                if (storeCollected) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0xaL) != 0) {
                if (storeTotalScoreIsNull) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            livetagIvandroidVisibleGone = storeIfLiveNowlive ? 0 : 8;
            itemBtn01androidSrc = getDrawableFromResource(itemBtn01, storeCollected ? R.drawable.star100 : R.drawable.star50);
            if (storeMerchantImageParts != null) {
                // getFromArray returns null for an index outside the array, and the null check
                // protects the trim from that case.
                String storeMerchantImageFirstRaw = getFromArray(storeMerchantImageParts, 0);
                if (storeMerchantImageFirstRaw != null) {
                    storeMerchantImageFirst = storeMerchantImageFirstRaw.trim();
                }
            }
        }
        // 0x400 is only set when the store has a total score
        if ((dirtyFlags & 0x400L) != 0) {
            // The score string is parsed as a float, so "4.5" gives a rating of 4.5. Text that is
            // empty or not a number gives a rating of 0.
            try {
                storeTotalScoreFloat = ViewDataBinding.safeUnbox(Float.valueOf(storeTotalScore));
            } catch (NumberFormatException e) {
                storeTotalScoreFloat = 0.0F;
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Both discount views get the same text whenever the discount bit or the full-rebind
            // bit is set; the visibility set at the end decides which one is seen.
            TextViewBindingAdapter.setText(itemDiscountTv, discount);
            TextViewBindingAdapter.setText(itemText07, discount);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            ImageViewBindingAdapter.setImageDrawable(itemBtn01, itemBtn01androidSrc);
            livetagIv.setVisibility(livetagIvandroidVisibleGone);
            TextViewBindingAdapter.setText(merchantTypeTv, storeMerchantTypeName);
            // The app drawable is passed as the error resource for the image load.
            ImageViewBindAdapter.loadUrlImageWithErrorRes(itemImg, storeMerchantImageFirst, getDrawableFromResource(itemImg, R.drawable.app));
            // A null score always gives a rating of 0; otherwise the value parsed above is used,
            // so a score of "3" gives 3.0.
            RatingBarBindingAdapter.setRating(itemRating, storeTotalScoreIsNull ? 0.0F : storeTotalScoreFloat);
            TextViewBindingAdapter.setText(itemText01, storeMerchantName);
            // The price line is the amount, a space, the currency code, "/", and then the
            // I18nPreference text for "2516". If DateUtils.getAmount returns "10.00" and the code
            // is "USD", the line starts "10.00 USD/". String concatenation turns a null currency
            // code into the word "null".
            String statusTextYuan = DateUtilsgetAmountstoreMerchantPrice + " " + storeMchCurrencyCode;
            String statusTextDescriptionPerUnit = statusTextYuan + "/";
            TextViewBindingAdapter.setText(itemText02, statusTextDescriptionPerUnit + I18nPreference.getText("2516"));
            TextViewBindingAdapter.setText(itemText03, storeAreaCode);
            TextViewBindingAdapter.setText(itemText04, storeDistance);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Visibility depends only on bits 0x1 and 0x8, so changing the discount alone updates
            // the text but leaves visibility as it was.
            this.itemDiscountTv.setVisibility(itemDiscountTvandroidVisibleGone);
            this.itemText07.setVisibility(itemText07androidVisibleGone);
        }

    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registers zero observed fields, so there is never a field change to
        // handle.
        return false;
    }
    @NonNull
    public static ItemCollectionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Overloads without a component use DataBindingUtil's default component. The ones that
        // take a parent inflate through DataBindingUtil; the parentless ones inflate with no
        // parent and then call bind.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCollectionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemCollectionBinding)DataBindingUtil.<ItemCollectionBinding>inflate(inflater, R.layout.item_collection, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemCollectionBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCollectionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_collection, null, false), bindingComponent);
    }
    @NonNull
    public static ItemCollectionBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCollectionBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/item_collection_0". A view from another layout fails
        // this check, and so does a view already bound, because the constructor clears the root's
        // tag.
        if (!"layout/item_collection_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCollectionBinding(bindingComponent, view);
    }
}
