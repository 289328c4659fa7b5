/*
 * Binds the appreciate dialog layout to four values: an amount and a currency joined into one
 * money text, a comment whose avatar is loaded as a round image, and a flag that shows or hides
 * two text views. Each setter stores its value, sets one bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the lock and pushes only the changed
 * values into the views. Bit 0x10, set by invalidateAll and so by the constructor, refreshes every
 * view, including three texts set from fixed i18n codes. Instances come from the inflate and bind
 * factories, and bind checks the root's layout tag first.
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
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.databinding.ImageViewBindAdapter;
import com.caldazo.pay.android.common.databinding.TextViewBindAdapter;
import com.caldazo.pay.android.entity.home.CommentInfo;

public class AppreciateDialogBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView appreciateMoneyTv;
    @NonNull
    public final ImageView closeIv;
    @NonNull
    public final ImageView commentHeadImg;
    @NonNull
    public final TextView enterTv;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final TextView restMoneyTv;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView5;
    @Nullable
    private boolean mIsVisibility;
    @Nullable
    private CommentInfo mComment;
    @Nullable
    private String mCurrency;
    @Nullable
    private String mAmount;
    /**
     * Starts at -1 so every bit reads as dirty before the constructor replaces it with the
     * full-refresh bit.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        // Views 6 and 7 carry no binding tag, so mapBindings finds them by these ids instead.
        sViewsWithIds = new SparseIntArray();
        AppreciateDialogBinding.sViewsWithIds.put(R.id.close_iv, 6);
        AppreciateDialogBinding.sViewsWithIds.put(R.id.radio_group, 7);
    }

    public AppreciateDialogBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Fills 8 slots: 0 to 5 come from the layout's binding tags and 6 and 7 come by id; each
        // tagged view then has its tag set to null.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, AppreciateDialogBinding.sIncludes, AppreciateDialogBinding.sViewsWithIds);
        this.appreciateMoneyTv = (TextView) bindings[2];
        (this.appreciateMoneyTv).setTag(null);
        this.closeIv = (ImageView) bindings[6];
        this.commentHeadImg = (ImageView) bindings[1];
        (this.commentHeadImg).setTag(null);
        this.enterTv = (TextView) bindings[4];
        (this.enterTv).setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        (this.mboundView0).setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        (this.mboundView5).setTag(null);
        this.radioGroup = (RadioGroup) bindings[7];
        this.restMoneyTv = (TextView) bindings[3];
        (this.restMoneyTv).setTag(null);
        // Stores this binding on the root view so the view can be mapped back to it.
        this.setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs the flags; 0x10 alone is enough because every update test in
            // executeBindings includes that bit.
            this.mDirtyFlags = 16L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial -1, means a rebind is still pending.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Maps variable ids to setters; an unknown id returns false and changes nothing. For 128
        // the value is unboxed, so it must be a non-null Boolean.
        if (8 == variableId) {
            this.setAmount((String) variable);
        } else if (41 == variableId) {
            this.setCurrency((String) variable);
        } else if (30 == variableId) {
            this.setComment((CommentInfo) variable);
        } else if (128 == variableId) {
            this.setIsVisibility((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAmount(@Nullable final String amount) {
        // The field is written before the bit is set, so a rebind that sees bit 0x1 also sees the
        // new amount.
        this.mAmount = amount;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Nullable
    public String getAmount() {
        return this.mAmount;
    }

    public void setCurrency(@Nullable final String currency) {
        // Bit 0x2 refreshes the same money text as the amount does.
        this.mCurrency = currency;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Nullable
    public String getCurrency() {
        return this.mCurrency;
    }

    public void setComment(@Nullable final CommentInfo comment) {
        // Bit 0x4 triggers only the avatar reload.
        this.mComment = comment;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Nullable
    public CommentInfo getComment() {
        return this.mComment;
    }

    public void setIsVisibility(final boolean isVisibility) {
        // Bit 0x8 updates the visibility of appreciateMoneyTv and mboundView5 together.
        this.mIsVisibility = isVisibility;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(128);
        super.requestRebind();
    }

    public boolean getIsVisibility() {
        return this.mIsVisibility;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes and clears the flags in one locked step; a setter that runs after this sets
            // its bit again and requests its own rebind.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final String mAmount = this.mAmount;
        final String mCurrency = this.mCurrency;
        final CommentInfo comment = this.mComment;
        final boolean mIsVisibility = this.mIsVisibility;
        String moneyStr = null;
        // 0x13 covers amount, currency or a full refresh. Plain string concatenation is used, so
        // amount 5 and currency USD give "5 USD", and a null part shows as the word null.
        if ((dirtyFlags & 0x13L) != 0x0L) {
            moneyStr = mAmount + " ";
            moneyStr += mCurrency;
        }
        String commentHeadImgUrl = null;
        // 0x14 covers comment or a full refresh; with a null comment the adapter is called with a
        // null URL.
        if ((dirtyFlags & 0x14L) != 0x0L && comment != null) {
            commentHeadImgUrl = comment.getAvatar();
        }
        int visibility1 = 0;
        int visibility2 = 0;
        if ((dirtyFlags & 0x18L) != 0x0L) {
            if ((dirtyFlags & 0x18L) != 0x0L) {
                if (mIsVisibility) {
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 32L;
                }
            }
            // 0 is View.VISIBLE and 8 is View.GONE, so false hides both views and frees their
            // space.
            visibility1 = (mIsVisibility ? 0 : 8);
            visibility2 = (mIsVisibility ? 0 : 8);
        }
        if ((dirtyFlags & 0x18L) != 0x0L) {
            this.appreciateMoneyTv.setVisibility(visibility1);
            this.mboundView5.setVisibility(visibility2);
        }
        if ((dirtyFlags & 0x13L) != 0x0L) {
            TextViewBindingAdapter.setText(this.appreciateMoneyTv, moneyStr);
        }
        if ((dirtyFlags & 0x14L) != 0x0L) {
            ImageViewBindAdapter.loadUrlImageWithErrorResCircle(this.commentHeadImg, commentHeadImgUrl, this.getDrawableFromResource(this.commentHeadImg, R.drawable.ic_launcher_circle), true);
        }
        if ((dirtyFlags & 0x10L) != 0x0L) {
            // These fixed i18n texts are set only on a full refresh (bit 0x10), never by the
            // setters.
            TextViewBindAdapter.setI18nText(this.enterTv, "2376");
            TextViewBindAdapter.setI18nTextWithCodes(this.mboundView5, "{0}：", "1783");
            TextViewBindAdapter.setI18nText(this.restMoneyTv, "2428");
        }
    }

    @NonNull
    public static AppreciateDialogBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return AppreciateDialogBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AppreciateDialogBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, honours root and attachToRoot, and returns this
        // binding for it.
        return DataBindingUtil.<AppreciateDialogBinding>inflate(inflater, R.layout.appreciate_dialog, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AppreciateDialogBinding inflate(@NonNull final LayoutInflater inflater) {
        return AppreciateDialogBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AppreciateDialogBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the resulting root directly.
        return AppreciateDialogBinding.bind(inflater.inflate(R.layout.appreciate_dialog, null, false), bindingComponent);
    }

    @NonNull
    public static AppreciateDialogBinding bind(@NonNull final View view) {
        return AppreciateDialogBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AppreciateDialogBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other tag, or none, throws a RuntimeException
        // before any view is cast.
        if (!"layout/appreciate_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AppreciateDialogBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Returns false because this binding watches no observable fields; the constructor
        // registers 0 of them.
        return false;
    }
}
