/*
 * Binds the gift list dialog: a recharge label that shows the integer accCount, and a send button
 * whose background colour and enabled state follow canSend. It also holds a view pager and an
 * indicator that are found by id only and never written. Each setter sets one dirty bit and
 * requests a rebind. executeBindings clears the bits under the lock and updates only the views
 * whose bits are set. The send button's translated caption is applied only on a full invalidation.
 */
package com.caldazo.pay.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.databinding.TextViewBindAdapter;
import com.caldazo.pay.android.common.view.recyclerview.pager.PagerIndicatorView;
import com.caldazo.pay.android.controller.core.live.view.pager.GiftViewPager;

public class DialogGiftListBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, so the first pass writes the label, the colour, the enabled state
     * and the caption.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final PagerIndicatorView indicatorView;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView rechargeTv;
    @NonNull
    public final Button sendBtn;
    @NonNull
    public final GiftViewPager viewPager;

    static {
        sViewsWithIds.put(R.id.view_pager, 3);
        sViewsWithIds.put(R.id.indicator_view, 4);
    }

    public DialogGiftListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root,0);

        // Five slots. Slots 0 to 2 come from tagged views, and slots 3 and 4 come from the id map
        // above.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
       
        this.indicatorView = ((PagerIndicatorView) bindings[4]);
        this.mboundView0 = ((LinearLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.rechargeTv = ((TextView) bindings[1]);
        this.rechargeTv.setTag(null);
        this.sendBtn = ((Button) bindings[2]);
        this.sendBtn.setTag(null);
        this.viewPager = ((GiftViewPager) bindings[3]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is bit 2, which is in the masks 0x5 and 0x6 and is the only bit in 0x4. A full
            // invalidation therefore refreshes every bound view, including the send caption.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue) {
        boolean variableSet = true;
        // The casts are to Boolean and Integer and then unboxed for the setters. A null value
        // throws NullPointerException, and a value of another type throws ClassCastException.
        if (20 == variableId) {
            setCanSend((Boolean) variableValue);
        } else if (3 == variableId) {
            setAccCount((Integer) variableValue);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Nullable
    private boolean mCanSend;

    public void setCanSend(boolean canSend) {
        this.mCanSend = canSend;
        synchronized (this) {
            // Bit 0 feeds mask 0x5: the button's colour and enabled state.
            this.mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    public boolean getCanSend() {
        return mCanSend;
    }

    @Nullable
    private int mAccCount;

    public void setAccCount(int accCount) {
        this.mAccCount = accCount;
        synchronized (this) {
            // Bit 1 feeds mask 0x6: the recharge label.
            this.mDirtyFlags |= 0x2;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public int getAccCount() {
        return mAccCount;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are read and zeroed together under the lock, so a setter that runs during
            // binding leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean canSend = mCanSend;
        int accCount = mAccCount;
        int canSendSendBtnAndroidColorGray06SendBtnAndroidColorRed02 = 0;


        String accCountJavaLangStringAccCount = null;

        // Mask 0x5 is bits 0 (canSend) and 2 (invalidate all).
        if ((dirtyFlags & 0x5L) != 0) {



            if ((dirtyFlags & 0x5L) != 0) {
                if ((canSend)) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // red_02 when sending is allowed, otherwise gray_06. Each colour is resolved through
            // sendBtn's own resources.
            canSendSendBtnAndroidColorGray06SendBtnAndroidColorRed02 = ((canSend) ? (getColorFromResource(this.sendBtn, R.color.red_02)) : (getColorFromResource(this.sendBtn, R.color.gray_06)));
        }

        if ((dirtyFlags & 0x6L) != 0) {

            // String concatenation turns the count into text, so 12 shows as "12" and 0 shows as
            // "0", never as an empty label.
            accCountJavaLangStringAccCount = "" + accCount;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.rechargeTv, accCountJavaLangStringAccCount);

        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The colour is wrapped as a drawable background. setEnabled keeps the button's
            // clickability in step with the colour.
            ViewBindingAdapter.setBackground(this.sendBtn, Converters.convertColorToDrawable(canSendSendBtnAndroidColorGray06SendBtnAndroidColorRed02));
            this.sendBtn.setEnabled(canSend);
        }
        // No setter raises bit 2, so the caption is set only at construction or by invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            TextViewBindAdapter.setI18nText(this.sendBtn, "2330");
        }
    }

    @NonNull
    public static DialogGiftListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogGiftListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DialogGiftListBinding>inflate(inflater, R.layout.dialog_gift_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogGiftListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogGiftListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.dialog_gift_list, null, false), bindingComponent);
    }

    @NonNull
    public static DialogGiftListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogGiftListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, or one with no tag, throws a RuntimeException that names the
        // tag it found.
        if (!"layout/dialog_gift_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogGiftListBinding(bindingComponent, view);
    }

    // flag mapping
    //   0: canSend
    //   1: accCount
    //   2: invalidate all
    //   3: !canSend
    //   4: canSend
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are tracked, so outside changes never mark this binding dirty.
        return false;
    }
}
