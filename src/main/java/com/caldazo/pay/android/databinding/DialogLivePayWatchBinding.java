/*
 * Binds a pay-to-watch live dialog layout. It keeps a LiveEntity and two strings, and records
 * which of them changed as bits in a mask. Each setter stores its value, sets its bit, notifies
 * listeners with the variable id and requests a rebind. executeBindings then snapshots and clears
 * the mask and updates only the views whose mask test passes. The included title-bar binding is
 * invalidated, checked for pending work, rebound and given the lifecycle owner together with this
 * binding. Instances come from the static inflate and bind factories, which require the root view
 * to carry this layout's tag.
 */
package com.caldazo.pay.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.resp.live.LiveEntity;
import com.caldazo.pay.android.common.databinding.ImageViewBindAdapter;
import com.caldazo.pay.android.common.databinding.TextViewBindAdapter;

public class DialogLivePayWatchBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * currencyTv and moneyBalanceTv are found by view id (slots 13 and 14 in the static block),
     * not by binding tag, so the constructor never clears their tags and executeBindings never
     * writes to them.
     */
    public final TextView currencyTv;
    @Nullable
    private final TitleBarBinding titleBarBinding;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView avatarIv;
    @NonNull
    private final TextView freeSecondTv;
    @NonNull
    private final TextView hintTv;
    @NonNull
    private final TextView titleTv;
    @NonNull
    private final TextView firstLabelTv;
    @NonNull
    private final TextView secondLabelTv;
    @NonNull
    private final TextView thirdLabelTv;
    @NonNull
    private final TextView fourthLabelTv;
    @NonNull
    private final TextView colonTv;
    public final TextView moneyBalanceTv;
    public final Button payBt;
    public final TextView redNameTv;
    /**
     * Bound variables: each setter writes its field before setting its dirty bit, so
     * executeBindings always reads a value at least as new as the bit it sees.
     */
    @Nullable
    private LiveEntity mLiveData;
    @Nullable
    private String mFreeSecond;
    @Nullable
    private String mMoney;
    /**
     * Pending-change mask: 1 is live data, 2 is free-second text, 4 is money and 8 is a full
     * refresh. It starts at -1 until the constructor's invalidateAll replaces it with 8.
     */
    private long mDirtyFlags = -1L;

    public DialogLivePayWatchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the view tree into a 15-slot array: slot 0 is the root, slot 12 the
        // included title bar, and slots 13 and 14 the views registered by id.
        Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.currencyTv = (TextView) bindings[13];
        this.titleBarBinding = (TitleBarBinding) bindings[12];
        this.setContainedBinding(this.titleBarBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        // Each view located through its binding tag has that tag cleared once it has been picked
        // up.
        this.rootLayout.setTag(null);
        this.avatarIv = (ImageView) bindings[1];
        this.avatarIv.setTag(null);
        this.freeSecondTv = (TextView) bindings[10];
        this.freeSecondTv.setTag(null);
        this.hintTv = (TextView) bindings[11];
        this.hintTv.setTag(null);
        this.titleTv = (TextView) bindings[3];
        this.titleTv.setTag(null);
        this.firstLabelTv = (TextView) bindings[4];
        this.firstLabelTv.setTag(null);
        this.secondLabelTv = (TextView) bindings[5];
        this.secondLabelTv.setTag(null);
        this.thirdLabelTv = (TextView) bindings[6];
        this.thirdLabelTv.setTag(null);
        this.fourthLabelTv = (TextView) bindings[8];
        this.fourthLabelTv.setTag(null);
        this.colonTv = (TextView) bindings[9];
        this.colonTv.setTag(null);
        this.moneyBalanceTv = (TextView) bindings[14];
        this.payBt = (Button) bindings[7];
        this.payBt.setTag(null);
        this.redNameTv = (TextView) bindings[2];
        this.redNameTv.setTag(null);
        // The root is tagged with this binding, then invalidateAll schedules the first full pass.
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning 8 rather than OR-ing drops any single bits already set, which loses
            // nothing because bit 8 passes both masks in executeBindings and rebinds every view.
            this.mDirtyFlags = 8;
        }

        // The included binding is invalidated too, so its icon and title are pushed again on the
        // next pass.
        this.titleBarBinding.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Work is pending if this mask is non-zero or if the included title bar still has unbound
        // changes.
        if (this.titleBarBinding.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 138, 59 and 156 go to the matching setter. Any other id returns false and stores
        // nothing. A value of the wrong type fails the cast with ClassCastException.
        if (138 == variableId) {
            this.setLiveData((LiveEntity) variable);
        } else if (59 == variableId) {
            this.setFreeSecond((String) variable);
        } else {
            if (156 != variableId) {
                variableSet = false;
                return variableSet;
            }

            this.setMoney((String) variable);
        }

        return variableSet;
    }

    public void setLiveData(@Nullable LiveEntity LiveData) {
        this.mLiveData = LiveData;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }

        // The property is announced under the same id that setVariable accepts, then a rebind is
        // requested, which applies the new value later in executeBindings.
        this.notifyPropertyChanged(138);
        super.requestRebind();
    }

    @Nullable
    public LiveEntity getLiveData() {
        return this.mLiveData;
    }

    public void setFreeSecond(@Nullable String freeSecond) {
        this.mFreeSecond = freeSecond;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }

        this.notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Nullable
    public String getFreeSecond() {
        return this.mFreeSecond;
    }

    public void setMoney(@Nullable String money) {
        this.mMoney = money;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }

        this.notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Nullable
    public String getMoney() {
        return this.mMoney;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is forwarded so the included title-bar binding follows the same lifecycle.
        this.titleBarBinding.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes made inside a LiveEntity after
        // setLiveData are not picked up until setLiveData is called again.
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing under the lock means a setter that runs during this pass sets a
            // fresh bit for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        LiveEntity liveData = this.mLiveData;
        String freeSecond = this.mFreeSecond;
        String money = this.mMoney;
        // Mask 9 is live data (1) plus full refresh (8). For example, flags 8 give 9 & 8 = 8, so
        // the avatar, title and nickname are bound.
        long titleBuilder = 9L & dirtyFlags;
        String title;
        String avatar;
        String nickname;
        // When live data is null, all three values stay null and are still written to the views,
        // which clears them.
        if (titleBuilder != 0L && liveData != null) {
            nickname = liveData.getNickname();
            avatar = liveData.getAvatar();
            title = liveData.getTitle();
        } else {
            title = null;
            avatar = null;
            nickname = null;
        }

        // Mask 14 is free second (2), money (4) and full refresh (8). For example, setMoney alone
        // leaves flags at 4: 9 & 4 = 0 skips the live-data views, while 14 & 4 = 4 rewrites
        // freeSecondTv.
        long freeSecondBuilder = 14L & dirtyFlags;
        // Fixed translated texts and the title-bar icon and title are applied only on a full
        // refresh, never on single-variable changes.
        if ((dirtyFlags & 8L) != 0L) {
            this.titleBarBinding.setLeftRes(getDrawableFromResource(this.getRoot(), R.drawable.live_icon_back));
            this.titleBarBinding.setTitleI18nCode("3056");
            TextViewBindAdapter.setI18nText(this.hintTv, "3066");
            TextViewBindAdapter.setI18nText(this.firstLabelTv, "3048");
            TextViewBindAdapter.setI18nText(this.secondLabelTv, "3049");
            TextViewBindAdapter.setI18nText(this.thirdLabelTv, "2431");
            TextViewBindAdapter.setI18nText(this.fourthLabelTv, "1783");
            TextViewBindAdapter.setI18nTextWithCodes(this.colonTv, "{0}:", "2889");
            TextViewBindAdapter.setI18nText(this.payBt, "1223");
        }

        if (titleBuilder != 0L) {
            // Avatar URL is loaded into a circular image, with the launcher circle drawable
            // supplied as the error image.
            ImageViewBindAdapter.loadUrlImageWithErrorResCircle(this.avatarIv, avatar, getDrawableFromResource(this.avatarIv, R.drawable.ic_launcher_circle), true);
            TextViewBindingAdapter.setText(this.titleTv, title);
            TextViewBindingAdapter.setText(this.redNameTv, nickname);
        }

        if (freeSecondBuilder != 0L) {
            // Both strings fill one template, so a change to either rebinds this single view.
            TextViewBindAdapter.setI18nTextWithVars(this.freeSecondTv, "3065", freeSecond, money);
        }

        // The included title bar runs its own pending bindings after this layout's views are
        // updated.
        executeBindingsOn(this.titleBarBinding);
    }

    @NonNull
    public static DialogLivePayWatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogLivePayWatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        return (DialogLivePayWatchBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_live_pay_watch, container, attachToParent, bindingComponent);
    }

    @NonNull
    public static DialogLivePayWatchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogLivePayWatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent and not attached, then passed through bind for the
        // tag check.
        return bind(inflater.inflate(R.layout.dialog_live_pay_watch, null, false), bindingComponent);
    }

    @NonNull
    public static DialogLivePayWatchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogLivePayWatchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is not exactly this layout's marker, including a null tag, is rejected
        // with a RuntimeException.
        if (!"layout/dialog_live_pay_watch_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new DialogLivePayWatchBinding(bindingComponent, view);
        }
    }

    static {
        // The tables are built once per class: 15 slots, with title_bar included under root slot 0
        // at slot 12.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{12}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.currency_tv, 13);
        sViewsWithIds.put(R.id.money_balance_tv, 14);
    }
}
