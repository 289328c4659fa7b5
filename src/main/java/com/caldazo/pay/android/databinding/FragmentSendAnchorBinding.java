/*
 * Connects the send-anchor layout to its views. The constructor loads the layout's twelve views
 * into fields. On a full refresh the binding sets fixed localized texts and hints, and it loads a
 * round avatar image from the imageAvatar string. Pending work lives in mDirtyFlags: bit 0x1 marks
 * a new avatar and bit 0x2 marks a full refresh. Setters and invalidateAll set these bits and
 * request a rebind. executeBindings later reads and clears the bits under the same lock, then
 * updates only the views whose bits were set.
 */
package com.caldazo.pay.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldazo.pay.android.R;

public class FragmentSendAnchorBinding extends android.databinding.ViewDataBinding {

    /**
     * The layout includes no sub-layouts with bindings of their own, so no include table is
     * needed.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // These views are found by resource id rather than by binding tag. They take slots 10 and
        // 11, after the ten tagged views in slots 0 to 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_name, 10);
        sViewsWithIds.put(R.id.current_gold_tv, 11);
    }

    /**
     * Starting with every bit set means the binding counts as pending from the start. The
     * constructor's invalidateAll then narrows this to 0x2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final TextView currentGoldTv;
    @NonNull
    public final EditText goldNumberEt;
    @NonNull
    public final ImageView headIv;
    @NonNull
    public final Button intoRedpacketBt;
    @Nullable
    private String mImageAvatar;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    public final TextView msgTv;
    @NonNull
    public final TextView rechargeProtocolTv;
    @NonNull
    public final EditText remarkEt;
    @NonNull
    public final TextView textName;
    @NonNull
    public final TextView toCurrencyTv;

    public FragmentSendAnchorBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the view tree and fills 12 slots. Each cast below depends on the slot
        // index matching that view's position.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.currentGoldTv = (TextView) bindings[11];
        this.goldNumberEt = (EditText) bindings[5];
        // Views with binding expressions carry tags that mapBindings uses to find them, so the tag
        // is cleared once the view is mapped. textName and currentGoldTv were found by id and have
        // no tag to clear.
        this.goldNumberEt.setTag(null);
        this.headIv = (ImageView) bindings[2];
        this.headIv.setTag(null);
        this.intoRedpacketBt = (Button) bindings[8];
        this.intoRedpacketBt.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.msgTv = (TextView) bindings[1];
        this.msgTv.setTag(null);
        this.rechargeProtocolTv = (TextView) bindings[9];
        this.rechargeProtocolTv.setTag(null);
        this.remarkEt = (EditText) bindings[7];
        this.remarkEt.setTag(null);
        this.textName = (TextView) bindings[10];
        this.toCurrencyTv = (TextView) bindings[6];
        this.toCurrencyTv.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first executeBindings, which applies the localized texts and the default
        // avatar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x2 is set here. The avatar test in executeBindings uses mask 0x3, which
            // also matches 0x2, so a full refresh reloads the avatar as well.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings still has views to update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 77 is the id this binding uses for imageAvatar, and the same id goes to
        // notifyPropertyChanged. Any other id returns false, telling the caller that this layout
        // has no such variable.
        if (77 == variableId) {
            setImageAvatar((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setImageAvatar(@Nullable String ImageAvatar) {
        this.mImageAvatar = ImageAvatar;
        synchronized (this) {
            // OR keeps a pending 0x2 bit, so a full refresh that has not run yet is not lost when
            // the avatar changes.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Nullable
    public String getImageAvatar() {
        return mImageAvatar;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared inside the lock. A setter that runs while views are
        // being updated therefore sets fresh bits for the next pass, and those bits are not wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String imageAvatar = mImageAvatar;

        // The fixed text keys are applied only on a full refresh. For example, with dirtyFlags
        // 0x1: 0x1 & 0x2 is 0, so the texts are skipped, while 0x1 & 0x3 is 1, so the avatar
        // loads.
        if ((dirtyFlags & 0x2L) != 0) {
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nHint(this.goldNumberEt, "2739");
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.intoRedpacketBt, "1484");
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.mboundView3, "2735");
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.mboundView4, "2738");
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.msgTv, "2727");
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.rechargeProtocolTv, "2737");
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nHint(this.remarkEt, "1898");
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.toCurrencyTv, "2732");
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // ic_launcher_circle is passed as the error drawable for the round image load.
            com.caldazo.pay.android.common.databinding.ImageViewBindAdapter.loadUrlImageWithErrorResCircle(this.headIv, imageAvatar, getDrawableFromResource(headIv, R.drawable.ic_launcher_circle), true);
        }
    }

    @NonNull
    public static FragmentSendAnchorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSendAnchorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentSendAnchorBinding) android.databinding.DataBindingUtil.<FragmentSendAnchorBinding>inflate(inflater, R.layout.fragment_send_anchor, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentSendAnchorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSendAnchorBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind, which checks the root tag.
        return bind(inflater.inflate(R.layout.fragment_send_anchor, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentSendAnchorBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSendAnchorBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout's root view carries this tag. Any other view, or a view with a null tag,
        // throws a RuntimeException before the constructor runs.
        if (!"layout/fragment_send_anchor_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSendAnchorBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field-change callbacks never trigger a rebind.
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): imageAvatar
        flag 1 (0x2L): null
    flag mapping end*/
}
