/*
 * Binds the activity_payment layout: a prompt text, three radio buttons, a QR code area, a scroll
 * view and an included common title. Besides view references it holds one variable, mIsGoPlayApp,
 * set through setVariable or setIsGoPlayApp, which marks bit 0x1 dirty and requests a rebind.
 * executeBindings snapshots the flags and sets the four texts through
 * TextViewBindAdapter.setI18nText only on a full refresh, when invalidateAll has set bit 0x2. It
 * recomputes the receivables button's visibility whenever either bit is set, and finally runs the
 * title's own bindings. Setting the variable therefore changes visibility only and leaves the
 * texts as they were.
 */
package com.caldazo.pay.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.databinding.TextViewBindAdapter;
import com.caldazo.pay.android.common.imageload.URLImageView;

public class ActivityPaymentBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: 0 is the root, 1 to 4 the views carrying binding expressions, 5 the
        // common_title_01 include, and 6 to 10 the id-only views mapped below.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"common_title_01"},
            new int[] {5},
            new int[] {R.layout.common_title_01});
        // Only the id-only views are listed here; tvPrompt and the three buttons carry binding
        // expressions and are found in slots 1 to 4 without an entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.capture_view, 6);
        sViewsWithIds.put(R.id.rl_qr_code, 7);
        sViewsWithIds.put(R.id.iv_qr_code, 8);
        sViewsWithIds.put(R.id.download_lv, 9);
        sViewsWithIds.put(R.id.pay_radio_group, 10);
    }
    // views
    @NonNull
    public final ScrollView captureView;
    @NonNull
    public final ImageView downloadLv;
    @NonNull
    public final URLImageView ivQrCode;
    @Nullable
    private final CommonTitle01Binding commonTitle;
    @NonNull
    private final LinearLayout paymentLayout;
    @NonNull
    public final RadioButton payBt;
    @NonNull
    public final RadioGroup payRadioGroup;
    @NonNull
    public final RadioButton receivablesBt;
    @NonNull
    public final LinearLayout rlQrCode;
    @NonNull
    public final RadioButton scanBt;
    @NonNull
    public final TextView tvPrompt;
    // variables
    @Nullable
    private boolean mIsGoPlayApp;

    // runtime flag
    private long mDirtyFlags = -1;
    /**
     * No observed-field slots, because the variable is a plain field and not an observable.
     */
    public ActivityPaymentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.captureView = (ScrollView) bindings[6];
        this.downloadLv = (ImageView) bindings[9];
        this.ivQrCode = (URLImageView) bindings[8];
        this.commonTitle = (CommonTitle01Binding) bindings[5];
        setContainedBinding(this.commonTitle);
        this.paymentLayout = (LinearLayout) bindings[0];
        // Clears the marker tags on the root and on each view that carries a binding expression,
        // freeing those tags for app code.
        this.paymentLayout.setTag(null);
        this.payBt = (RadioButton) bindings[2];
        this.payBt.setTag(null);
        this.payRadioGroup = (RadioGroup) bindings[10];
        this.receivablesBt = (RadioButton) bindings[3];
        this.receivablesBt.setTag(null);
        this.rlQrCode = (LinearLayout) bindings[7];
        this.scanBt = (RadioButton) bindings[4];
        this.scanBt.setTag(null);
        this.tvPrompt = (TextView) bindings[1];
        this.tvPrompt.setTag(null);
        setRootTag(root);
        // Sets 0x2, so the first pass applies both the texts and the visibility; mIsGoPlayApp is
        // still false then, so the receivables button starts visible.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is set only here, and it is the only bit that reapplies the four texts.
                mDirtyFlags = 0x2L;
        }
        commonTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work is reported while either this binding or the included title has unapplied
        // changes.
        if (commonTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 95 is the only id this layout handles; any other id returns false so the caller knows it
        // was ignored.
        if (95 == variableId) {
            // The value must be a non-null Boolean, because null fails when it is unboxed into the
            // boolean parameter.
            setIsGoPlayApp((Boolean) variable);
        }
        else {
            variableSet = false;
            }
            return variableSet;
    }

    public void setIsGoPlayApp(boolean IsGoPlayApp) {
        this.mIsGoPlayApp = IsGoPlayApp;
        synchronized(this) {
            // Bit 0x1 on its own reruns only the visibility step, not the texts.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers of this binding under the same id that setVariable accepts,
        // then schedules a pass.
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    /**
     * Returns the last value passed to setIsGoPlayApp or setVariable, and false before either is
     * called.
     */
    public boolean getIsGoPlayApp() {
        return mIsGoPlayApp;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included title on the same lifecycle owner.
        commonTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reset under the lock, so a setIsGoPlayApp call during the pass leaves bit 0x1 set
            // for the next one.
            mDirtyFlags = 0;
        }
        boolean isGoPlayApp = mIsGoPlayApp;
        // Stays 0 when neither bit is set, but the same 0x3 guard then skips the setVisibility
        // call.
        int isGoPlayAppRadioButtonVISIBLEGONE = 0;

        // Either bit triggers the visibility step. After setIsGoPlayApp(true) alone the flags are
        // 0x1, so the texts are skipped and GONE is computed; after invalidateAll they are 0x2 and
        // both steps run.
        if ((dirtyFlags & 0x3L) != 0) {
            if ((dirtyFlags & 0x3L) != 0) {
                if (isGoPlayApp) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }

            // the receivables button is hidden when going to the Play app
            isGoPlayAppRadioButtonVISIBLEGONE = isGoPlayApp ? View.GONE : View.VISIBLE;
        }
        // Fixed codes go through TextViewBindAdapter.setI18nText, so the texts are set on a full
        // refresh only.
        if ((dirtyFlags & 0x2L) != 0) {

                com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.payBt, "1186");
                com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.receivablesBt, "2715");
                com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.scanBt, "1487");
                com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.tvPrompt, "1457");
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // Applies the value computed above under the same 0x3 test.
                this.receivablesBt.setVisibility(isGoPlayAppRadioButtonVISIBLEGONE);
        }
        // Runs the included title's pending bindings after this layout's own updates.
        executeBindingsOn(commonTitle);
    }
    @NonNull
    public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityPaymentBinding)DataBindingUtil.<ActivityPaymentBinding>inflate(inflater, com.caldazo.pay.android.R.layout.activity_payment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and detached; the caller must add the root to a container.
        return bind(inflater.inflate(com.caldazo.pay.android.R.layout.activity_payment, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityPaymentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPaymentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from any other layout throws here, and the message shows the tag it found.
        if (!"layout/activity_payment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPaymentBinding(bindingComponent, view);
    }
/* flag mapping
    flag 0 (0x1L): isGoPlayApp
    flag 1 (0x2L): null
    flag 2 (0x4L): isGoPlayApp ? View.GONE : View.VISIBLE
    flag 3 (0x8L): isGoPlayApp ? View.GONE : View.VISIBLE
flag mapping end*/
}
