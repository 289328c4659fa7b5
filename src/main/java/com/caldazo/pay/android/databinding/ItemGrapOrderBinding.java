/*
 * Fills item_grap_order from one GrapOrder, seven views in all: a circular avatar, the nickname,
 * the money text, a name, a bank line, a deadline and a remark. setGrapOrder and setVariable store
 * the order, raise bit 1, notify listeners and schedule a rebind, while invalidateAll raises bit
 * 2. executeBindings rewrites every view whenever either bit is set, taking each text from one
 * getter of the order, and writes nulls when no order is set.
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
import com.caldazo.pay.android.entity.order.GrapOrder;

/**
 * Binding for item_grap_order, the head of a grabbed withdrawal order: the owner, the amount,
 * the payee's name and bank account (masked for others' open orders), the deadline and the note.
 * Dirty bits: 1 grapOrder, 2 a full refresh.
 */
public class ItemGrapOrderBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    /**
     * Every bit set, so the first executeBindings passes the 0x3 test even before an order is set.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private GrapOrder mGrapOrder;

    public ItemGrapOrderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight tagged views: the root at 0, the image at 1 and six TextViews at 2 to 7.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The highest bit stands for a full refresh.
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only this id is accepted; any other returns false and leaves the stored order as it was.
        if (63 == variableId) {
            setGrapOrder((GrapOrder) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setGrapOrder(@Nullable GrapOrder grapOrder) {
        this.mGrapOrder = grapOrder;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // Reports the change under the same id that setVariable matches, before the views are
        // rewritten.
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Nullable
    public GrapOrder getGrapOrder() {
        return this.mGrapOrder;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are taken and cleared together, so a setter running during the writes
            // below raises a fresh bit and gets another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        GrapOrder grapOrder = this.mGrapOrder;
        String avatar = null;
        String nickname = null;
        // Kept as CharSequence, so whatever getCstMoney and getCstRemark return, spans included,
        // goes to the view unchanged.
        CharSequence money = null;
        String name = null;
        String bankAccount = null;
        String deadline = null;
        CharSequence remark = null;
        if ((dirtyFlags & 0x3L) != 0) {
            if (grapOrder != null) {
                avatar = grapOrder.getAvatar();
                nickname = grapOrder.getNickname();
                money = grapOrder.getCstMoney();
                // The name and the account come from finalName and finalBankAccount, so what is
                // shown is decided by those getters and not by this binding.
                name = grapOrder.finalName();
                // The bank and the account are joined by one space: bank Alpha and account 1234
                // give Alpha 1234.
                bankAccount = grapOrder.getBank() + " " + grapOrder.finalBankAccount();
                deadline = grapOrder.getCstTime();
                remark = grapOrder.getCstRemark();
            }
            // The adapter receives the avatar URL, null when no order is set, together with the
            // ic_launcher_circle drawable from this view's resources.
            ImageViewBindAdapter.loadUrlImageWithErrorResCircle(this.mboundView1, avatar, getDrawableFromResource(this.mboundView1, R.drawable.ic_launcher_circle), true);
            // TextViewBindingAdapter.setText skips the write when the text equals the current one,
            // so rebinding the same order causes no relayout.
            TextViewBindingAdapter.setText(this.mboundView2, nickname);
            TextViewBindingAdapter.setText(this.mboundView3, money);
            TextViewBindingAdapter.setText(this.mboundView4, name);
            TextViewBindingAdapter.setText(this.mboundView5, bankAccount);
            TextViewBindingAdapter.setText(this.mboundView6, deadline);
            TextViewBindingAdapter.setText(this.mboundView7, remark);
        }
    }

    @NonNull
    public static ItemGrapOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGrapOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemGrapOrderBinding>inflate(inflater, R.layout.item_grap_order, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemGrapOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGrapOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent means the root gets no layout params from a container until it is added to
        // one.
        return bind(inflater.inflate(R.layout.item_grap_order, null, false), bindingComponent);
    }

    @NonNull
    public static ItemGrapOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGrapOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for a view from another layout, or for a root whose tag a constructor has already
        // cleared.
        if (!"layout/item_grap_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGrapOrderBinding(bindingComponent, view);
    }
}
