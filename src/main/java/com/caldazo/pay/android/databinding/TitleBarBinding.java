/*
 * Binds a title bar of six views (a root linear layout, left, center and right text views, and two
 * right-side image views) to thirteen settable values. Each setter stores its value, ORs its own
 * bit into mDirtyFlags under the object lock, notifies listeners and requests a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose inputs
 * changed. Bit 8192 marks a full refresh and is part of every mask tested, so the constructor's
 * call to invalidateAll pushes every value on the first pass. Each text label falls back to an
 * I18nPreference lookup when its literal text is null.
 */
package com.caldazo.pay.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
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
import com.caldazo.pay.android.preference.I18nPreference;

public class TitleBarBinding extends ViewDataBinding {
    /**
     * Both are passed to mapBindings as null, so no included layouts or extra id-only views are
     * resolved.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ImageView collectRightIv;
    @NonNull
    public final ImageView delRightIv;
    /**
     * Pending-change bits: 1 through 4096 each belong to one setter and 8192 forces a full rebind.
     * The setters, invalidateAll, hasPendingBindings and executeBindings touch it only inside
     * synchronized (this).
     */
    private long mDirtyFlags;
    @Nullable
    private Drawable mBackground;
    @Nullable
    private String mIsShowDel;
    @Nullable
    private Drawable mLeftRes;
    /**
     * Root layout of the bar; its background is the only value bound to it.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private String mRightCollect;
    @Nullable
    private Drawable mRightRes;
    @Nullable
    private Drawable mRightResDel;
    /**
     * Zero is treated as "no color chosen" and is replaced by the white color resource when bound.
     */
    @Nullable
    private int mTextColor;
    /**
     * Used for the center title only when mTitleText is null.
     */
    @Nullable
    private String mTitleI18nCode;
    @Nullable
    private String mTitleLeftI18nCode;
    @Nullable
    private String mTitleLeftText;
    @Nullable
    private String mTitleRightI18nCode;
    @Nullable
    private String mTitleRightText;
    @Nullable
    private String mTitleText;
    @NonNull
    public final TextView titleBarLeftView;
    @NonNull
    public final TextView titleBarRightView;
    @NonNull
    public final TextView tvCenterTitle;

    /**
     * No observable fields are registered (the super call passes 0), so no observer callback ever
     * marks anything dirty; only the setters do.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public TitleBarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Slots 0 to 5 hold the root, left text, center text, right text, delete icon and collect
        // icon, in that order. The casts below depend on this order.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.collectRightIv = (ImageView) bindings[5];
        this.collectRightIv.setTag(null);
        this.delRightIv = (ImageView) bindings[4];
        this.delRightIv.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleBarLeftView = (TextView) bindings[1];
        this.titleBarLeftView.setTag(null);
        this.titleBarRightView = (TextView) bindings[3];
        this.titleBarRightView.setTag(null);
        this.tvCenterTitle = (TextView) bindings[2];
        this.tvCenterTitle.setTag(null);
        setRootTag(root);
        // Starts with bit 8192 so the first executeBindings pass writes all thirteen values,
        // including nulls and the defaults.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The flags are assigned rather than ORed because 0x2000 alone satisfies every mask in
            // executeBindings. Any bits set earlier would be redundant.
            this.mDirtyFlags = 8192;
        }
        requestRebind();
    }

    /**
     * True from construction until a binding pass clears the flags, and again after any setter
     * call.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Routes an id to its setter and returns false for any other id. A value of the wrong type
     * throws ClassCastException. For id 214 a null value throws NullPointerException when it is
     * unboxed.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (214 == variableId) {
            setTextColor(((Integer) variable).intValue());
        } else if (199 == variableId) {
            setRightResDel((Drawable) variable);
        } else if (218 == variableId) {
            setTitleLeftText((String) variable);
        } else if (116 == variableId) {
            setIsShowDel((String) variable);
        } else if (219 == variableId) {
            setTitleRightI18nCode((String) variable);
        } else if (197 == variableId) {
            setRightCollect((String) variable);
        } else if (221 == variableId) {
            setTitleText((String) variable);
        } else if (217 == variableId) {
            setTitleLeftI18nCode((String) variable);
        } else if (198 == variableId) {
            setRightRes((Drawable) variable);
        } else if (13 == variableId) {
            setBackground((Drawable) variable);
        } else if (216 == variableId) {
            setTitleI18nCode((String) variable);
        } else if (135 == variableId) {
            setLeftRes((Drawable) variable);
        } else if (220 == variableId) {
            setTitleRightText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Every setter follows the same order: store the field, set its bit under the lock, then
     * notify and request a rebind. The pass that the request triggers therefore sees the new
     * value. This one uses bit 1 and affects the text color of all three text views.
     */
    public void setTextColor(int TextColor) {
        this.mTextColor = TextColor;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(214);
        super.requestRebind();
    }

    public int getTextColor() {
        return this.mTextColor;
    }

    /**
     * Bit 2; affects only the delete icon's image.
     */
    public void setRightResDel(@Nullable Drawable RightResDel) {
        this.mRightResDel = RightResDel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(199);
        super.requestRebind();
    }

    @Nullable
    public Drawable getRightResDel() {
        return this.mRightResDel;
    }

    /**
     * Bit 4; a non-null value here overrides the left i18n code.
     */
    public void setTitleLeftText(@Nullable String TitleLeftText) {
        this.mTitleLeftText = TitleLeftText;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(218);
        super.requestRebind();
    }

    @Nullable
    public String getTitleLeftText() {
        return this.mTitleLeftText;
    }

    /**
     * Bit 8; only the exact string "1" shows the delete icon.
     */
    public void setIsShowDel(@Nullable String IsShowDel) {
        this.mIsShowDel = IsShowDel;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }

    @Nullable
    public String getIsShowDel() {
        return this.mIsShowDel;
    }

    /**
     * Bit 16; consulted only while mTitleRightText is null.
     */
    public void setTitleRightI18nCode(@Nullable String TitleRightI18nCode) {
        this.mTitleRightI18nCode = TitleRightI18nCode;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Nullable
    public String getTitleRightI18nCode() {
        return this.mTitleRightI18nCode;
    }

    /**
     * Bit 32; controls both the icon and the visibility of the collect image.
     */
    public void setRightCollect(@Nullable String RightCollect) {
        this.mRightCollect = RightCollect;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(197);
        super.requestRebind();
    }

    @Nullable
    public String getRightCollect() {
        return this.mRightCollect;
    }

    /**
     * Bit 64; a non-null value here overrides the center i18n code.
     */
    public void setTitleText(@Nullable String TitleText) {
        this.mTitleText = TitleText;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(221);
        super.requestRebind();
    }

    @Nullable
    public String getTitleText() {
        return this.mTitleText;
    }

    /**
     * Bit 128; consulted only while mTitleLeftText is null.
     */
    public void setTitleLeftI18nCode(@Nullable String TitleLeftI18nCode) {
        this.mTitleLeftI18nCode = TitleLeftI18nCode;
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        notifyPropertyChanged(217);
        super.requestRebind();
    }

    @Nullable
    public String getTitleLeftI18nCode() {
        return this.mTitleLeftI18nCode;
    }

    /**
     * Bit 256; shown as the left-side drawable of the right text view.
     */
    public void setRightRes(@Nullable Drawable RightRes) {
        this.mRightRes = RightRes;
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        notifyPropertyChanged(198);
        super.requestRebind();
    }

    @Nullable
    public Drawable getRightRes() {
        return this.mRightRes;
    }

    /**
     * Bit 512; applied to the root layout.
     */
    public void setBackground(@Nullable Drawable Background) {
        this.mBackground = Background;
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Nullable
    public Drawable getBackground() {
        return this.mBackground;
    }

    /**
     * Bit 1024; the center title's fallback key.
     */
    public void setTitleI18nCode(@Nullable String TitleI18nCode) {
        this.mTitleI18nCode = TitleI18nCode;
        synchronized (this) {
            this.mDirtyFlags |= 1024;
        }
        notifyPropertyChanged(216);
        super.requestRebind();
    }

    @Nullable
    public String getTitleI18nCode() {
        return this.mTitleI18nCode;
    }

    /**
     * Bit 2048; null means the back icon resource is used instead.
     */
    public void setLeftRes(@Nullable Drawable LeftRes) {
        this.mLeftRes = LeftRes;
        synchronized (this) {
            this.mDirtyFlags |= 2048;
        }
        notifyPropertyChanged(135);
        super.requestRebind();
    }

    @Nullable
    public Drawable getLeftRes() {
        return this.mLeftRes;
    }

    /**
     * Bit 4096; a non-null value here overrides the right i18n code.
     */
    public void setTitleRightText(@Nullable String TitleRightText) {
        this.mTitleRightText = TitleRightText;
        synchronized (this) {
            this.mDirtyFlags |= 4096;
        }
        notifyPropertyChanged(220);
        super.requestRebind();
    }

    @Nullable
    public String getTitleRightText() {
        return this.mTitleRightText;
    }

    /**
     * Runs in two phases. It first computes derived values for each dirty group, then writes them
     * to the views, with each write guarded by the same mask as its computation.
     */
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock. A setter called during this pass sets
        // its bit again and is handled by the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int textColor = this.mTextColor;
        Drawable rightResDel = this.mRightResDel;
        String titleLeftText = this.mTitleLeftText;
        String isShowDel = this.mIsShowDel;
        String titleRightI18nCode = this.mTitleRightI18nCode;
        String rightCollect = this.mRightCollect;
        String titleText = this.mTitleText;
        String titleLeftI18nCode = this.mTitleLeftI18nCode;
        Drawable rightRes = this.mRightRes;
        Drawable background = this.mBackground;
        String titleI18nCode = this.mTitleI18nCode;
        Drawable leftRes = this.mLeftRes;
        String titleRightText = this.mTitleRightText;

        boolean textColorIsZero = false;
        // Mask 0x2001 is the text color bit plus the full-refresh bit.
        if ((dirtyFlags & 0x2001L) != 0) {
            textColorIsZero = textColor == 0;
            if (textColorIsZero) {
                dirtyFlags |= 0x80000L | 0x20000000L | 0x800000000L;
            } else {
                dirtyFlags |= 0x40000L | 0x10000000L | 0x400000000L;
            }
        }

        boolean titleLeftTextIsNull = false;
        // Mask 0x2084 is left text (4), left i18n code (128) or full refresh. The left label is
        // recomputed when either source changes.
        if ((dirtyFlags & 0x2084L) != 0) {
            titleLeftTextIsNull = titleLeftText == null;
            if (titleLeftTextIsNull) {
                dirtyFlags |= 0x8000000L;
            } else {
                dirtyFlags |= 0x4000000L;
            }
        }

        int delRightIvVisibility = 0;
        // Example: "1" gives 0 (View.VISIBLE). "true", "0" or null give 8 (View.GONE).
        if ((dirtyFlags & 0x2008L) != 0) {
            boolean isShowDelBoolean = "1".equals(isShowDel);
            if (isShowDelBoolean) {
                dirtyFlags |= 0x80000000L;
            } else {
                dirtyFlags |= 0x40000000L;
            }
            delRightIvVisibility = isShowDelBoolean ? 0 : 8;
        }

        boolean rightCollectIsOne = false;
        boolean rightCollectIsZero = false;
        Drawable collectRightIvDrawable = null;
        // Example: "1" picks the pressed icon. "0", null or any other string picks the unpressed
        // icon, although only "0" and "1" leave the view visible.
        if ((dirtyFlags & 0x2020L) != 0) {
            rightCollectIsOne = "1".equals(rightCollect);
            rightCollectIsZero = "0".equals(rightCollect);
            if (rightCollectIsOne) {
                dirtyFlags |= 0x200000L;
            } else {
                dirtyFlags |= 0x100000L;
            }
            if (rightCollectIsZero) {
                dirtyFlags |= 0x2000000L;
            } else {
                dirtyFlags |= 0x1000000L;
            }
            if (rightCollectIsOne) {
                collectRightIvDrawable = getDrawableFromResource(this.collectRightIv, R.drawable.concern_press_icon);
            } else {
                collectRightIvDrawable = getDrawableFromResource(this.collectRightIv, R.drawable.concern_unpress_icon);
            }
        }

        boolean titleTextIsNull = false;
        // Mask 0x2440 is title text (64), title i18n code (1024) or full refresh.
        if ((dirtyFlags & 0x2440L) != 0) {
            titleTextIsNull = titleText == null;
            if (titleTextIsNull) {
                dirtyFlags |= 0x8000L;
            } else {
                dirtyFlags |= 0x4000L;
            }
        }

        boolean leftResIsNull = false;
        if ((dirtyFlags & 0x2800L) != 0) {
            leftResIsNull = leftRes == null;
            if (leftResIsNull) {
                dirtyFlags |= 0x200000000L;
            } else {
                dirtyFlags |= 0x100000000L;
            }
        }

        boolean titleRightTextIsNull = false;
        // Mask 0x3010 is right i18n code (16), right text (4096) or full refresh.
        if ((dirtyFlags & 0x3010L) != 0) {
            titleRightTextIsNull = titleRightText == null;
            if (titleRightTextIsNull) {
                dirtyFlags |= 0x800000L;
            } else {
                dirtyFlags |= 0x400000L;
            }
        }

        String titleRightI18nText = null;
        // Bit 0x800000 was set just above only when the right text is null. The preference lookup
        // therefore runs only when its result will be shown.
        if ((dirtyFlags & 0x800000L) != 0) {
            titleRightI18nText = "" + I18nPreference.getText(titleRightI18nCode);
        }

        int titleBarLeftViewTextColor = 0;
        int titleBarRightViewTextColor = 0;
        int tvCenterTitleTextColor = 0;
        if ((dirtyFlags & 0x2001L) != 0) {
            // Example: the default color 0 resolves R.color.white against each view's own
            // resources, while 0xFF000000 is used as given. A color value of exactly 0 can never
            // reach the views.
            titleBarLeftViewTextColor = textColorIsZero ? getColorFromResource(this.titleBarLeftView, R.color.white) : textColor;
            titleBarRightViewTextColor = textColorIsZero ? getColorFromResource(this.titleBarRightView, R.color.white) : textColor;
            tvCenterTitleTextColor = textColorIsZero ? getColorFromResource(this.tvCenterTitle, R.color.white) : textColor;
        }

        String titleLeftI18nText = null;
        // Runs only when the left text was found null, with the current left code even if just the
        // text changed.
        if ((dirtyFlags & 0x8000000L) != 0) {
            titleLeftI18nText = "" + I18nPreference.getText(titleLeftI18nCode);
        }

        // the collect icon is shown only when rightCollect is "0" or "1"
        int collectRightIvVisibility = 0;
        if ((dirtyFlags & 0x2020L) != 0) {
            boolean showCollect = rightCollectIsZero || rightCollectIsOne;
            if (showCollect) {
                dirtyFlags |= 0x20000L;
            } else {
                dirtyFlags |= 0x10000L;
            }
            collectRightIvVisibility = showCollect ? 0 : 8;
        }

        String titleI18nText = null;
        // Runs only when titleText was found null. For example, titleText null with a code set
        // shows the looked-up text, while a non-null titleText skips the lookup entirely.
        if ((dirtyFlags & 0x8000L) != 0) {
            titleI18nText = "" + I18nPreference.getText(titleI18nCode);
        }

        Drawable titleBarLeftViewDrawable = null;
        if ((dirtyFlags & 0x2800L) != 0) {
            // This branch is reached on full refresh or when leftRes changed. A null leftRes shows
            // the back icon rather than no icon.
            if (leftResIsNull) {
                titleBarLeftViewDrawable = getDrawableFromResource(this.titleBarLeftView, R.drawable.icon_back);
            } else {
                titleBarLeftViewDrawable = leftRes;
            }
        }

        String centerTitle = null;
        if ((dirtyFlags & 0x2440L) != 0) {
            // titleI18nText is non-null here exactly when titleTextIsNull is true, because both
            // come from the same dirty mask and null test.
            centerTitle = titleTextIsNull ? titleI18nText : titleText;
        }

        String rightTitle = null;
        if ((dirtyFlags & 0x3010L) != 0) {
            rightTitle = titleRightTextIsNull ? titleRightI18nText : titleRightText;
        }

        String leftTitle = null;
        if ((dirtyFlags & 0x2084L) != 0) {
            leftTitle = titleLeftTextIsNull ? titleLeftI18nText : titleLeftText;
        }

        // Apply phase: views whose masks did not match are not touched, so a single setter call
        // updates only the views that depend on it.
        if ((dirtyFlags & 0x2020L) != 0) {
            this.collectRightIv.setVisibility(collectRightIvVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.collectRightIv, collectRightIvDrawable);
        }
        // The drawable is passed through unchanged, so a null value clears the delete icon's
        // image.
        if ((dirtyFlags & 0x2002L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.delRightIv, rightResDel);
        }
        if ((dirtyFlags & 0x2008L) != 0) {
            this.delRightIv.setVisibility(delRightIvVisibility);
        }
        // Only bit 512 or a full refresh reaches this write.
        if ((dirtyFlags & 0x2200L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView0, background);
        }
        // The left text view gets both a drawable and text, each under its own mask, so changing
        // one leaves the other alone.
        if ((dirtyFlags & 0x2800L) != 0) {
            TextViewBindingAdapter.setDrawableLeft(this.titleBarLeftView, titleBarLeftViewDrawable);
        }
        if ((dirtyFlags & 0x2084L) != 0) {
            TextViewBindingAdapter.setText(this.titleBarLeftView, leftTitle);
        }
        // All three text views share one color computation and are updated together.
        if ((dirtyFlags & 0x2001L) != 0) {
            this.titleBarLeftView.setTextColor(titleBarLeftViewTextColor);
            this.titleBarRightView.setTextColor(titleBarRightViewTextColor);
            this.tvCenterTitle.setTextColor(tvCenterTitleTextColor);
        }
        // Unlike the left side, a null rightRes has no default icon and is applied as null.
        if ((dirtyFlags & 0x2100L) != 0) {
            TextViewBindingAdapter.setDrawableLeft(this.titleBarRightView, rightRes);
        }
        if ((dirtyFlags & 0x3010L) != 0) {
            TextViewBindingAdapter.setText(this.titleBarRightView, rightTitle);
        }
        if ((dirtyFlags & 0x2440L) != 0) {
            TextViewBindingAdapter.setText(this.tvCenterTitle, centerTitle);
        }
    }

    @NonNull
    public static TitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only if layout title_bar is bound to this class by DataBindingUtil.
        return (TitleBarBinding) DataBindingUtil.inflate(inflater, R.layout.title_bar, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static TitleBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root view gets no parent layout params, then goes
        // through bind and its tag check.
        return bind(inflater.inflate(R.layout.title_bar, null, false), bindingComponent);
    }

    @NonNull
    public static TitleBarBinding bind(@NonNull View view) {
        // Binds an already inflated view with the default component; the view must carry the tag
        // checked below.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TitleBarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must carry the exact tag "layout/title_bar_0". Any other tag, including null,
        // throws a RuntimeException whose message shows the tag it found.
        if ("layout/title_bar_0".equals(view.getTag())) {
            return new TitleBarBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
