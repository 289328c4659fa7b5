/*
 * Binds one expenditure row from an OutAccount: setOutAccount stores it and requests a rebind, and
 * executeBindings later writes avatar, nickname, formatted time, amount, destination account,
 * postscript, status and fee into nine views found by slot index. Dirty bits 0x1 (account changed)
 * and 0x2 (invalidateAll) are taken and cleared under the object lock at the start of each pass,
 * and either bit rebinds every view. The static inflate and bind methods create instances from the
 * row layout after checking its root tag. Edits made inside the OutAccount after it is set are not
 * observed.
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
import com.caldazo.pay.android.entity.home.OutAccount;
import com.caldazo.pay.android.utils.DateUtils;

public class RecyclerItemMyExpenditureBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every mapped view carries a binding expression, so none are found by id alone.
     */
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts at all ones so a pending bind is reported until the constructor's invalidateAll sets
     * exactly 0x2.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private OutAccount mOutAccount;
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
    @NonNull
    private final TextView mboundView8;

    public RecyclerItemMyExpenditureBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots: 0 for the root layout and 1–8 for the image and text views; each cast below
        // relies on the layout's slot order.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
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
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // Requests the first pass, which fills the row from a null account until setOutAccount is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 174 is handled; any other id returns false and changes nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 174 is the generated binding id of the "outAccount" variable
        if (174 == variableId) {
            setOutAccount((OutAccount) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOutAccount(@Nullable OutAccount OutAccount) {
        this.mOutAccount = OutAccount;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear of the change before the rebind is scheduled; views update only when
        // executeBindings runs.
        notifyPropertyChanged(174);
        super.requestRebind();
    }

    @Nullable
    public OutAccount getOutAccount() {
        return mOutAccount;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Constructed with 0 observed fields, so this never reports a change, and edits inside an
        // OutAccount need another setOutAccount.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setOutAccount during this pass re-marks the bits
        // and schedules another pass instead of being dropped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        final OutAccount outAccount = mOutAccount;
        boolean outAccountPayTypeEqual1 = false;
        java.lang.String outAccountAvatar = null;
        java.lang.String outAccountNickname = null;
        java.lang.String outAccountPostscriptField00 = null;
        java.lang.CharSequence outAccountCstMoney = null;
        java.lang.String stringValueOfOutAccountStatus = null;
        java.lang.String dateFormatyyyyMMddHHMmSsOutAccountUpdateDate = null;
        java.lang.String stringValueOfFeePlusOutAccountFeePecent = null;

        long outAccountDirtyFlag = (dirtyFlags & 0x3L);
        if (outAccountDirtyFlag != 0) {
            long outAccountUpdateDate = 0;
            java.lang.String outAccountPayType = null;
            java.lang.String outAccountFeePecent = null;
            java.lang.String outAccountPostscript = null;
            int outAccountStatus = 0;

            // With a null account the strings stay null, and status 0 and updateDate 0 are used
            // below.
            if (outAccount != null) {
                // read outAccount.postscript
                outAccountPostscript = outAccount.getPostscript();
                // read outAccount.payType
                outAccountPayType = outAccount.getPayType();
                // read outAccount.nickname
                outAccountNickname = outAccount.getNickname();
                // read outAccount.cstMoney
                outAccountCstMoney = outAccount.getCstMoney();
                // read outAccount.feePecent
                outAccountFeePecent = outAccount.getFeePecent();
                // read outAccount.status
                outAccountStatus = outAccount.getStatus();
                // read outAccount.avatar
                outAccountAvatar = outAccount.getAvatar();
                // read outAccount.updateDate
                outAccountUpdateDate = outAccount.getUpdateDate();
            }

            // Concatenation turns a null postscript into "{0}: null"; postscript "rent" gives
            // "{0}: rent". The result is passed to setI18nTextWithCodes together with "1191".
            outAccountPostscriptField00 = "{0}: " + outAccountPostscript;

            // read outAccount.payType == '1'
            outAccountPayTypeEqual1 = "1".equals(outAccountPayType);
            // Concatenation again: fee "0.5" gives "+ 0.5", and null gives "+ null".
            stringValueOfFeePlusOutAccountFeePecent = "+ " + outAccountFeePecent;
            // read outAccount.status+""
            stringValueOfOutAccountStatus = "" + outAccountStatus;
            // read DateUtils.formatDate(outAccount.updateDate,"yyyy-MM-dd HH:mm:ss")
            dateFormatyyyyMMddHHMmSsOutAccountUpdateDate = DateUtils.formatDate(outAccountUpdateDate, "yyyy-MM-dd HH:mm:ss");
            // "1".equals handles null, so a null or any other pay type sets 0x4, which selects the
            // bank name below.
            if (outAccountPayTypeEqual1) {
                dirtyFlags |= 0x8L;
            } else {
                dirtyFlags |= 0x4L;
            }
        }

        // Each getter runs only when its branch bit was set in this pass and the account is
        // non-null; otherwise the value stays null.
        java.lang.String outAccountBankName = (dirtyFlags & 0x4L) != 0 && outAccount != null ? outAccount.getBankName() : null;
        java.lang.String outAccountAliAccount = (dirtyFlags & 0x8L) != 0 && outAccount != null ? outAccount.getAliAccount() : null;
        // pay type "1" shows the Alipay account, any other the bank name
        java.lang.String outAccountPayTypeEqual1OutAccountAliAccountOutAccountBankName = (dirtyFlags & 0x3L) != 0 ? (outAccountPayTypeEqual1 ? outAccountAliAccount : outAccountBankName) : null;

        // Runs on 0x1 or 0x2; with no bits set the views keep their previous content.
        if ((dirtyFlags & 0x3L) != 0) {
            ImageViewBindAdapter.loadUrlImageWithErrorResCircle(this.mboundView1, outAccountAvatar, getDrawableFromResource(this.mboundView1, R.drawable.ic_launcher_circle), true);
            TextViewBindingAdapter.setText(this.mboundView2, outAccountNickname);
            TextViewBindingAdapter.setText(this.mboundView3, dateFormatyyyyMMddHHMmSsOutAccountUpdateDate);
            TextViewBindingAdapter.setText(this.mboundView4, outAccountCstMoney);
            TextViewBindingAdapter.setText(this.mboundView5, outAccountPayTypeEqual1OutAccountAliAccountOutAccountBankName);
            TextViewBindAdapter.setI18nTextWithCodes(this.mboundView6, outAccountPostscriptField00, "1191");
            // Status goes in as its decimal text, for example 2 becomes "2", together with the
            // "accountStatus" key.
            TextViewBindAdapter.setI18nStatusText(this.mboundView7, "accountStatus", stringValueOfOutAccountStatus);
            TextViewBindingAdapter.setText(this.mboundView8, stringValueOfFeePlusOutAccountFeePecent);
        }
    }

    @NonNull
    public static RecyclerItemMyExpenditureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemMyExpenditureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<RecyclerItemMyExpenditureBinding>inflate(inflater, R.layout.recycler_item_my_expenditure, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RecyclerItemMyExpenditureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemMyExpenditureBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout params from a container, then
        // applies bind's tag check.
        return bind(inflater.inflate(R.layout.recycler_item_my_expenditure, null, false), bindingComponent);
    }

    @NonNull
    public static RecyclerItemMyExpenditureBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemMyExpenditureBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's first variant is accepted; any other tag,
        // including null, throws with the tag in the message.
        if (!"layout/recycler_item_my_expenditure_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerItemMyExpenditureBinding(bindingComponent, view);
    }
}
