/*
 * Binds the card-entry screen, whose layout holds a card input widget from the Stripe Android
 * library, two labels, a recharge button and an included title bar. The binding takes no
 * variables. All of its bound values are set on a full invalidation, which sets bit 1: the title
 * bar gets a white background, a black back icon, black text and a localized title, and the two
 * labels and the button get localized text. The included title binding is invalidated alongside
 * this one and is flushed on every pass.
 */
package com.caldazo.pay.android.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.databinding.TextViewBindAdapter;
import com.stripe.android.view.CardInputWidget;

public class ActivityStripeCardBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final CardInputWidget card;
    private final TitleBarBinding mboundView0;
    private final LinearLayout mboundView01;
    private final TextView mboundView1;
    private final TextView mboundView2;
    public final Button rechargeBtn;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to bit 1.
     */
    private long mDirtyFlags = -1L;

    static {
        // Six slots: the root, two labels, the button, the included title bar at slot 4 and the
        // card widget at slot 5. The card widget is the only view found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{4}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card, 5);
    }

    public ActivityStripeCardBinding(android.databinding.DataBindingComponent component, View view) {
        super(component, view, 0);
        Object[] os = mapBindings(component, view, 6, sIncludes, sViewsWithIds);
        // The card widget gets no bound values, so it is only cast and exposed, and it keeps its
        // tag.
        card = (CardInputWidget) os[5];
        mboundView0 = (TitleBarBinding) os[4];
        mboundView01 = (LinearLayout) os[0];
        mboundView01.setTag(null);
        mboundView1 = (TextView) os[1];
        mboundView1.setTag(null);
        mboundView2 = (TextView) os[2];
        mboundView2.setTag(null);
        // The button's tag is cleared like the labels' because it receives bound text in
        // executeBindings.
        rechargeBtn = (Button) os[3];
        rechargeBtn.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public static ActivityStripeCardBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityStripeCardBinding bind(View view, android.databinding.DataBindingComponent component) {
        // Any view whose tag is not the first variant of the card layout is refused with a
        // RuntimeException.
        if ("layout/activity_stripe_card_0".equals(view.getTag())) {
            return new ActivityStripeCardBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public static ActivityStripeCardBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityStripeCardBinding inflate(LayoutInflater layoutInflater, android.databinding.DataBindingComponent component) {
        return bind(layoutInflater.inflate(R.layout.activity_stripe_card, null, false), component);
    }

    public static ActivityStripeCardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityStripeCardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, android.databinding.DataBindingComponent component) {
        return (ActivityStripeCardBinding) android.databinding.DataBindingUtil.inflate(layoutInflater, R.layout.activity_stripe_card, viewGroup, attachToRoot, component);
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        if ((dirtyFlags & 1) != 0) {
            // The white colour is turned into a drawable, because the title binding's background
            // setter takes a drawable rather than a colour int. Every resource is resolved against
            // the root view.
            this.mboundView0.setBackground(android.databinding.adapters.Converters.convertColorToDrawable(getColorFromResource(getRoot(), R.color.white)));
            this.mboundView0.setLeftRes(getDrawableFromResource(getRoot(), R.drawable.icon_back_black));
            this.mboundView0.setTextColor(getColorFromResource(getRoot(), R.color.black_02));
            this.mboundView0.setTitleI18nCode("1223");
            TextViewBindAdapter.setI18nText(this.mboundView1, "3063");
            TextViewBindAdapter.setI18nText(this.mboundView2, "3321");
            TextViewBindAdapter.setI18nText(this.rechargeBtn, "2730");
        }
        // Runs after the setters above, so the title bar applies the values it was just given in
        // this same pass.
        this.mboundView0.executePendingBindings();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if this binding's own bits or the title binding's state are not yet
        // applied.
        if (this.mboundView0.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only bit executeBindings checks, so assigning it is enough to reapply
            // every bound value.
            this.mDirtyFlags = 1;
        }
        this.mboundView0.invalidateAll();
        requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no variables, so nothing is ever handled here.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
