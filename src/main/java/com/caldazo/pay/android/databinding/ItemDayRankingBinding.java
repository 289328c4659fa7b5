/*
 * Binds one ranking row: an AccRankingDto set through setAccRankingDto or setVariable is stored,
 * its dirty bit is set and a rebind is requested, and executeBindings later copies the DTO's
 * nickname, income and avatar into two TextViews and an ImageView. mDirtyFlags is the state the
 * setters and executeBindings share, and every change to it happens under synchronized(this).
 * Instances come from the static inflate and bind overloads. bind checks the root tag before
 * calling the constructor.
 */
package com.caldazo.pay.android.databinding;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.databinding.ImageViewBindAdapter;
import com.caldazo.pay.android.common.databinding.TextViewBindAdapter;
import com.caldazo.pay.android.entity.home.AccRankingDto;

public class ItemDayRankingBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final ImageView redHeadIv;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @Nullable
    private AccRankingDto mAccRankingDto;
    /**
     * Starts with every bit set so the binding counts as pending until the constructor's
     * invalidateAll replaces it; bit 1 marks a new DTO and bit 2 a full redraw.
     */
    private long mDirtyFlags = -1L;

    public ItemDayRankingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.redHeadIv = (ImageView) bindings[1];
        this.redHeadIv.setTag(null);
        setRootTag(root);
        // Forces a first pass so the row is drawn even before a DTO is set; in that case the name,
        // income and avatar values are all null.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because bit 2 alone already passes the mask 3 tested in
            // executeBindings, so a pending bit 1 adds nothing.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only this id is accepted; any other id returns false so the caller knows the variable
        // does not belong to this layout.
        if (4 == variableId) {
            this.setAccRankingDto((AccRankingDto)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setAccRankingDto(@Nullable AccRankingDto AccRankingDto) {
        this.mAccRankingDto = AccRankingDto;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Nullable
    public AccRankingDto getAccRankingDto() {
        return this.mAccRankingDto;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            // Flags are copied and cleared under the lock, so a setter that runs during this pass
            // sets its bit again for the next pass instead of losing it.
            this.mDirtyFlags = 0L;
        }

        AccRankingDto AccRankingDto = this.mAccRankingDto;
        String avatar = null;
        String nickname = null;
        String liveAccIncome = null;
        String incomeText = null;
        if ((dirtyFlags & 3L) != 0L) {
            if (AccRankingDto != null) {
                avatar = AccRankingDto.getAvatar();
                nickname = AccRankingDto.getNickname();
                liveAccIncome = AccRankingDto.getLiveAccIncome();
            }

            // The income follows a {0} placeholder, and the text goes to the adapter below
            // together with the key "2732"; an income of "150" gives "{0} 150".
            incomeText = "{0} " + liveAccIncome;
        }

        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView2, nickname);
            TextViewBindAdapter.setI18nTextWithCodes(this.mboundView3, incomeText, "2732");
            ImageViewBindAdapter.loadUrlImageWithErrorResCircle(this.redHeadIv, avatar, this.getDrawableFromResource(this.redHeadIv, R.drawable.ic_launcher_circle), true);
        }

    }

    @NonNull
    public static ItemDayRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDayRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemDayRankingBinding)DataBindingUtil.inflate(inflater, R.layout.item_day_ranking, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemDayRankingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDayRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_day_ranking, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ItemDayRankingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDayRankingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose root tag is missing or names another layout is refused, since equals on a
        // null tag returns false.
        if (!"layout/item_day_ranking_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemDayRankingBinding(bindingComponent, view);
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so only the setters cause rebinds.
        return false;
    }
}
