/*
 * Binds one gold-option row. A LiveGold item and a prefix string set the text and colours of two
 * TextViews and the background of the row's LinearLayout. Each setter stores its value, sets a bit
 * in mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * lock and refreshes only the views whose inputs changed. The static inflate and bind methods
 * create instances from the recycler_item_my_gold layout, and the constructor forces a full first
 * pass by calling invalidateAll.
 */
package com.caldazo.pay.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.resp.live.LiveGold;

public class RecyclerItemMyGoldBinding extends ViewDataBinding {

    /**
     * Both stay null because the layout has no included layouts and no views looked up by id
     * alone, so mapBindings fills its array from binding tags only.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    public final TextView goldNumberTv;
    @Nullable
    private String mIsZhCn;
    /**
     * Bit 1 marks mIsZhCn as changed, bit 2 marks mLiveGold, and bit 4 asks for a full refresh.
     * Starting at -1 keeps every bit set until the constructor's invalidateAll narrows it to 4.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private LiveGold mLiveGold;
    @NonNull
    public final TextView moneyTv;

    public RecyclerItemMyGoldBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root layout, 1 the gold number view and 2 the money view. Clearing their
        // tags afterwards removes the markers that mapBindings matched on.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.goldNumberTv = (TextView) bindings[1];
        this.goldNumberTv.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.moneyTv = (TextView) bindings[2];
        this.moneyTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 lies inside both masks that executeBindings tests (6 and 7), so every view is
            // rewritten on the next pass.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Routes by the same ids that the setters pass to notifyPropertyChanged. An unknown id returns
     * false and changes nothing. The value is cast without a check, so a value of the wrong type
     * throws ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (130 == variableId) {
            setIsZhCn((String) variable);
        } else if (139 != variableId) {
            return false;
        } else {
            setLiveGold((LiveGold) variable);
        }
        return true;
    }

    public void setIsZhCn(@Nullable String isZhCn) {
        this.mIsZhCn = isZhCn;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }

    @Nullable
    public String getIsZhCn() {
        return this.mIsZhCn;
    }

    public void setLiveGold(@Nullable LiveGold liveGold) {
        this.mLiveGold = liveGold;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }

    @Nullable
    public LiveGold getLiveGold() {
        return this.mLiveGold;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and resetting under the lock means a setter that runs during this pass sets
            // fresh bits and requests another pass, so its change is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String goldNumberTvAndroidStringString = null;
        Drawable mboundView0Background = null;
        int goldNumberTvColor = 0;
        int moneyTvColor = 0;
        String mIsZhCnLiveGoldMoney = null;
        String str = this.mIsZhCn;
        LiveGold liveGold = this.mLiveGold;
        // Mask 7 catches any change, because the money text depends on both variables. Mask 6
        // below limits the rest to a mLiveGold change or a full refresh. Example: setIsZhCn alone
        // leaves the flags at 1, 1 & 6 is 0, so only moneyTv's text is recomputed.
        if ((dirtyFlags & 7) != 0) {
            // Joins prefix and amount, so "x" with 5 gives "x5". With no LiveGold the amount falls
            // back to 0.
            mIsZhCnLiveGoldMoney = "" + str + (liveGold != null ? liveGold.getMoney() : 0);
            if ((dirtyFlags & 6) != 0) {
                int liveGoldGoldNumber;
                boolean isSelect = false;
                // A null item shows gold number 0 and the unselected look, since isSelect stays
                // false.
                if (liveGold != null) {
                    liveGoldGoldNumber = liveGold.getGoldNumber();
                    isSelect = liveGold.isSelectedIndex();
                } else {
                    liveGoldGoldNumber = 0;
                }
                if ((dirtyFlags & 6) != 0) {
                    if (isSelect) {
                        dirtyFlags |= 16 | 64 | 256;
                    } else {
                        dirtyFlags |= 8 | 32 | 128;
                    }
                }
                goldNumberTvAndroidStringString = String.valueOf(liveGoldGoldNumber);
                // The selected state uses red_01 for both texts and gold_selector_edittext for the
                // background. Otherwise the row uses gray_06 and input_gold_selector_et.
                if (isSelect) {
                    moneyTvColor = getColorFromResource(this.moneyTv, R.color.red_01);
                } else {
                    moneyTvColor = getColorFromResource(this.moneyTv, R.color.gray_06);
                }
                if (isSelect) {
                    mboundView0Background = getDrawableFromResource(this.mboundView0, R.drawable.gold_selector_edittext);
                } else {
                    mboundView0Background = getDrawableFromResource(this.mboundView0, R.drawable.input_gold_selector_et);
                }
                if (isSelect) {
                    goldNumberTvColor = getColorFromResource(this.goldNumberTv, R.color.red_01);
                } else {
                    goldNumberTvColor = getColorFromResource(this.goldNumberTv, R.color.gray_06);
                }
            }
        }
        // Colours, the gold text and the background depend only on the item, so they are written
        // under mask 6 alone.
        if ((dirtyFlags & 6) != 0) {
            this.goldNumberTv.setTextColor(goldNumberTvColor);
            this.goldNumberTv.setText(goldNumberTvAndroidStringString);
            ViewBindingAdapter.setBackground(this.mboundView0, mboundView0Background);
            this.moneyTv.setTextColor(moneyTvColor);
        }
        if ((dirtyFlags & 7) != 0) {
            TextViewBindingAdapter.setText(this.moneyTv, mIsZhCnLiveGoldMoney);
        }
    }

    @NonNull
    public static RecyclerItemMyGoldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemMyGoldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (RecyclerItemMyGoldBinding) DataBindingUtil.inflate(inflater, R.layout.recycler_item_my_gold, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RecyclerItemMyGoldBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemMyGoldBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the view is detached and gets no parent layout params,
        // then binds it.
        return bind(inflater.inflate(R.layout.recycler_item_my_gold, null, false), bindingComponent);
    }

    @NonNull
    public static RecyclerItemMyGoldBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemMyGoldBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag must equal this layout's tag. Any other view, including one with no tag,
        // ends in a RuntimeException that reports the tag it found.
        if ("layout/recycler_item_my_gold_0".equals(view.getTag())) {
            return new RecyclerItemMyGoldBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
