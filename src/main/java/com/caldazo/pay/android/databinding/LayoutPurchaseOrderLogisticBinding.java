/*
 * Binds a purchase order's logistics panel from five values: status, delivery number, logistics
 * name, logistics type and buyer flag. Each setter stores its value, marks its own bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * lock, derives visibility and text from the stored values, and updates only the views whose input
 * bits are set. invalidateAll sets a separate bit that forces every update, including the fixed
 * translated labels. Instances come from inflate or bind, both of which require the root view to
 * carry this layout's tag.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.databinding.FunctionAdapter;
import com.caldazo.pay.android.common.databinding.TextViewBindAdapter;

public class LayoutPurchaseOrderLogisticBinding extends ViewDataBinding {
    /**
     * Both null: no included layouts and no views captured by id alone, so every bound view must
     * carry a binding tag.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final Button deliverBtn;
    @NonNull
    public final EditText deliverNoEt;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView4;
    /**
     * Pending-change bits: 1 status, 2 delivery number, 4 logistics name, 8 logistics type, 16
     * buyer flag, 32 full refresh. Higher bits are set only inside executeBindings to record which
     * derived branches were taken.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private String mDeliverNo;
    @Nullable
    private boolean mIsBuyer;
    @Nullable
    private String mLogisticsName;
    @Nullable
    private int mLogisticsType;
    @Nullable
    private int mStatus;

    /**
     * Looks up the six tagged views by index and clears their tags so they are not mapped again.
     * It then tags the root with this binding and marks everything dirty, so the first pass fills
     * every view.
     */
    public LayoutPurchaseOrderLogisticBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.deliverBtn = (Button) bindings[5];
        this.deliverBtn.setTag(null);
        this.deliverNoEt = (EditText) bindings[3];
        this.deliverNoEt.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing into them; 32 alone is enough because every
            // update mask below includes it.
            this.mDirtyFlags = 32L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Routes a value by its variable id to the matching setter and returns false for ids this
     * layout does not use. A null for status, logistics type or buyer flag fails on unboxing, and
     * a value of the wrong type throws ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (206 == variableId) {
            setStatus((Integer) variable);
        } else if (45 == variableId) {
            setDeliverNo((String) variable);
        } else if (144 == variableId) {
            setLogisticsName((String) variable);
        } else if (145 == variableId) {
            setLogisticsType((Integer) variable);
        } else if (90 != variableId) {
            return false;
        } else {
            setIsBuyer((Boolean) variable);
        }
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setStatus(int Status) {
        // The field is written before the dirty bit, so a pass that sees the bit also sees the new
        // value; the other setters keep the same order.
        this.mStatus = Status;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(206);
        super.requestRebind();
    }

    public int getStatus() {
        return this.mStatus;
    }

    public void setDeliverNo(@Nullable String DeliverNo) {
        this.mDeliverNo = DeliverNo;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Nullable
    public String getDeliverNo() {
        return this.mDeliverNo;
    }

    public void setLogisticsName(@Nullable String logisticsName) {
        this.mLogisticsName = logisticsName;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(144);
        super.requestRebind();
    }

    @Nullable
    public String getLogisticsName() {
        return this.mLogisticsName;
    }

    public void setLogisticsType(int logisticsType) {
        this.mLogisticsType = logisticsType;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(145);
        super.requestRebind();
    }

    public int getLogisticsType() {
        return this.mLogisticsType;
    }

    public void setIsBuyer(boolean isBuyer) {
        this.mIsBuyer = isBuyer;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }

    public boolean getIsBuyer() {
        return this.mIsBuyer;
    }

    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a setter called during this pass sets
        // fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int status = this.mStatus;
        String deliverNo = this.mDeliverNo;
        String logisticsName = this.mLogisticsName;
        int logisticsType = this.mLogisticsType;
        boolean isBuyer = this.mIsBuyer;
        boolean rootVisible = true;
        boolean deliverNoNotNull;
        boolean deliverNoNull;
        // 59 covers every input except the logistics name. 51 (status, delivery number, buyer,
        // full refresh) drives root visibility, and 42 (delivery number, type, full refresh)
        // drives button and input visibility.
        if ((dirtyFlags & 59) != 0) {
            if ((dirtyFlags & 51) != 0) {
                deliverNoNotNull = deliverNo != null;
                if (deliverNoNotNull) {
                    dirtyFlags |= 2048;
                } else {
                    dirtyFlags |= 1024;
                }
            } else {
                deliverNoNotNull = false;
            }
            if ((dirtyFlags & 42) != 0) {
                deliverNoNull = deliverNo == null;
                if (deliverNoNull) {
                    dirtyFlags |= 8192;
                    dirtyFlags |= 131072;
                } else {
                    dirtyFlags |= 4096;
                    dirtyFlags |= 65536;
                }
            } else {
                deliverNoNull = false;
            }
        } else {
            deliverNoNotNull = false;
            deliverNoNull = false;
        }
        boolean hasLogisticsType;
        if ((dirtyFlags & 44) != 0) {
            // A type above -1 counts as chosen: -1 gives false and 2 gives true.
            hasLogisticsType = logisticsType > -1;
            if (hasLogisticsType) {
                dirtyFlags |= 128;
            } else {
                dirtyFlags |= 64;
            }
        } else {
            hasLogisticsType = false;
        }
        boolean statusIsOne;
        // Bit 1024 is set only when the delivery number is null during a root-visibility update,
        // so the status test runs only in that case.
        if ((dirtyFlags & 1024) != 0) {
            statusIsOne = status == 1;
            if (statusIsOne) {
                dirtyFlags |= 32768;
            } else {
                dirtyFlags |= 16384;
            }
        } else {
            statusIsOne = false;
        }
        boolean deliverBtnVisible;
        if ((dirtyFlags & 73728) != 0) {
            // True when the delivery number is non-null and the type is exactly -1; bit 65536
            // comes from the non-null branch above.
            deliverBtnVisible = (dirtyFlags & 65536) != 0 && logisticsType == -1;
            if ((dirtyFlags & 8192) != 0) {
                // Recomputes the type test when only the delivery number changed, because the
                // earlier type check left it false when neither type, name nor full refresh was
                // dirty.
                hasLogisticsType = logisticsType > -1;
                if ((dirtyFlags & 44) != 0) {
                    if (hasLogisticsType) {
                        dirtyFlags |= 128;
                    } else {
                        dirtyFlags |= 64;
                    }
                }
            }
        } else {
            deliverBtnVisible = false;
        }
        boolean deliverNoEtVisible;
        if ((dirtyFlags & 42) != 0) {
            // A null delivery number always shows the button and shows the input only for a chosen
            // type: null with type 2 shows both, null with type -1 shows only the button. A
            // non-null number hides the input and keeps the button rule computed above.
            deliverNoEtVisible = deliverNoNull ? hasLogisticsType : false;
            if (deliverNoNull) {
                deliverBtnVisible = true;
            }
        } else {
            deliverNoEtVisible = false;
            deliverBtnVisible = false;
        }
        boolean notBuyer = (dirtyFlags & 32768) != 0 ? !isBuyer : false;
        if ((dirtyFlags & 44) != 0) {
            if (!hasLogisticsType) {
                // When no type is chosen, the stored name is swapped for the literal "{0}" before
                // it reaches the text adapter.
                logisticsName = "{0}";
            }
        } else {
            logisticsName = null;
        }
        // notBuyer can only stay true when the delivery number is null and the status is 1.
        if ((dirtyFlags & 1024) == 0 || !statusIsOne) {
            notBuyer = false;
        }
        int rootVisibility;
        // The root is shown (0, View.VISIBLE) whenever a delivery number exists. Without one it is
        // shown only for status 1 and a non-buyer, and is otherwise hidden with 8, View.GONE. For
        // example, a null number, status 1 and buyer true give 8.
        if ((dirtyFlags & 51) != 0) {
            if (!deliverNoNotNull) {
                rootVisible = notBuyer;
            }
            dirtyFlags = rootVisible ? dirtyFlags | 512 : dirtyFlags | 256;
            rootVisibility = rootVisible ? 0 : 8;
        } else {
            rootVisibility = 0;
        }
        if ((dirtyFlags & 42) != 0) {
            FunctionAdapter.setVisibility(this.deliverBtn, deliverBtnVisible);
            FunctionAdapter.setVisibility(this.deliverNoEt, deliverNoEtVisible);
        }
        // Only a full refresh applies these fixed text keys, so they are set once per
        // invalidateAll.
        if ((dirtyFlags & 32) != 0) {
            TextViewBindAdapter.setI18nText(this.deliverBtn, "3156");
            TextViewBindAdapter.setI18nHint(this.deliverNoEt, "3147");
            TextViewBindAdapter.setI18nText(this.mboundView1, "3124");
        }
        if ((dirtyFlags & 51) != 0) {
            this.mboundView0.setVisibility(rootVisibility);
        }
        if ((dirtyFlags & 44) != 0) {
            TextViewBindAdapter.setI18nTextWithCodes(this.mboundView2, logisticsName, "3154");
        }
        // The number view shows the delivery number and is visible only when that number is
        // non-null.
        if ((dirtyFlags & 34) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, deliverNo);
            FunctionAdapter.setVisibility(this.mboundView4, deliverNoNotNull);
        }
    }

    @NonNull
    public static LayoutPurchaseOrderLogisticBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (LayoutPurchaseOrderLogisticBinding) DataBindingUtil.inflate(inflater, R.layout.layout_purchase_order_logistic, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutPurchaseOrderLogisticBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LayoutPurchaseOrderLogisticBinding) DataBindingUtil.inflate(inflater, R.layout.layout_purchase_order_logistic, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutPurchaseOrderLogisticBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutPurchaseOrderLogisticBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and binds the detached root directly.
        return bind(inflater.inflate(R.layout.layout_purchase_order_logistic, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutPurchaseOrderLogisticBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutPurchaseOrderLogisticBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag must equal this layout's tag string; any other view, including one with
        // no tag, throws RuntimeException.
        if ("layout/layout_purchase_order_logistic_0".equals(view.getTag())) {
            return new LayoutPurchaseOrderLogisticBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
