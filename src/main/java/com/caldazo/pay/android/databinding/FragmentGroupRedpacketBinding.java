/*
 * Binds the views of the fragment_group_redpacket layout to typed fields and fills their texts and
 * hints through TextViewBindAdapter using fixed i18n keys. The two-argument inflate and both bind
 * methods end in bind(View, DataBindingComponent), which checks the root tag and then runs the
 * constructor. The constructor takes the fourteen views from the array that mapBindings returns
 * and clears their tags. It then calls invalidateAll, which sets dirty bit 0x2 and requests a
 * rebind. executeBindings later reads and clears the dirty bits under the object lock, and applies
 * the keys only when bit 0x2 is set.
 */
package com.caldazo.pay.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caldazo.pay.android.R;

public class FragmentGroupRedpacketBinding extends android.databinding.ViewDataBinding  {

    /**
     * Both lookup tables stay null because this layout includes no other layouts and maps no views
     * by resource id.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.TextView currentGoldTv;
    @NonNull
    public final android.widget.EditText goldNumberEt;
    @NonNull
    public final android.widget.Button intoRedpacketBt;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    public final android.widget.TextView msgTv;
    @NonNull
    public final android.widget.EditText numberEt;
    @NonNull
    public final android.widget.TextView promptTv;
    @NonNull
    public final android.widget.TextView rechargeProtocolTv;
    @NonNull
    public final android.widget.EditText remarkEt;
    @NonNull
    public final android.widget.TextView toCurrencyTv;
    // variables
    @Nullable
    private String mImageAvatar;

    public FragmentGroupRedpacketBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 14 sizes the array that mapBindings fills, and the code below reads each index
        // from 0 through 13. A bound view added to or removed from the layout means changing this
        // count and the casts together.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.currentGoldTv = (android.widget.TextView) bindings[9];
        // Each view's tag is cleared once the view is captured, and the root's tag is then
        // replaced by setRootTag below.
        this.currentGoldTv.setTag(null);
        this.goldNumberEt = (android.widget.EditText) bindings[7];
        this.goldNumberEt.setTag(null);
        this.intoRedpacketBt = (android.widget.Button) bindings[11];
        this.intoRedpacketBt.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.msgTv = (android.widget.TextView) bindings[1];
        this.msgTv.setTag(null);
        this.numberEt = (android.widget.EditText) bindings[3];
        this.numberEt.setTag(null);
        this.promptTv = (android.widget.TextView) bindings[5];
        this.promptTv.setTag(null);
        this.rechargeProtocolTv = (android.widget.TextView) bindings[12];
        this.rechargeProtocolTv.setTag(null);
        this.remarkEt = (android.widget.EditText) bindings[10];
        this.remarkEt.setTag(null);
        this.toCurrencyTv = (android.widget.TextView) bindings[8];
        this.toCurrencyTv.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, so the first executeBindings pass finds all
        // thirteen target views in place.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving 0x2 as the only set bit. After construction the
                // flags are 0x2, so the next executeBindings sees 0x2 & 0x2 != 0, applies every
                // text, and leaves the flags at 0.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports true from invalidateAll until executeBindings has taken and cleared the bits.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 77 is accepted, and any other id returns false. A value that is not a
        // String for id 77 fails the cast with ClassCastException.
        if (77 == variableId) {
            setImageAvatar((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value for getImageAvatar to return; it sets no dirty bit and requests no rebind.
     */
    public void setImageAvatar(@Nullable String ImageAvatar) {
        this.mImageAvatar = ImageAvatar;
    }
    @Nullable
    public String getImageAvatar() {
        return mImageAvatar;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step. An invalidateAll arriving after this
        // point sets its bit afresh for a later pass instead of being wiped out by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The keys are constant strings, so they are applied only when the full-invalidation bit
        // is set.
        if ((dirtyFlags & 0x2L) != 0) {
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.currentGoldTv, "2736");
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nHint(this.goldNumberEt, "2739");
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.intoRedpacketBt, "1484");
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.mboundView13, "2728");
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.mboundView2, "1246");
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.mboundView4, "1199");
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.mboundView6, "2738");
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.msgTv, "2727");
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nHint(this.numberEt, "2739");
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.promptTv, "2742");
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.rechargeProtocolTv, "2737");
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nHint(this.remarkEt, "1898");
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.toCurrencyTv, "2732");
        }
    }

    @NonNull
    public static FragmentGroupRedpacketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentGroupRedpacketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentGroupRedpacketBinding>inflate(inflater, R.layout.fragment_group_redpacket, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentGroupRedpacketBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentGroupRedpacketBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the root tag
        // check still applies.
        return bind(inflater.inflate(R.layout.fragment_group_redpacket, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentGroupRedpacketBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentGroupRedpacketBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, including a missing one (null fails the equals), makes bind throw instead
        // of constructing on a foreign layout.
        if (!"layout/fragment_group_redpacket_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentGroupRedpacketBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
