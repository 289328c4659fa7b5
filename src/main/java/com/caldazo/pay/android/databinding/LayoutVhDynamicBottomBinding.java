/*
 * Binds one DynamicBean, one shared click listener and a boolean show switch onto the
 * bottom-section views of the layout_vh_dynamic_bottom layout. The static inflate and bind methods
 * wrap an inflated view tree in an instance, and the constructor collects its 13 views and then
 * calls invalidateAll. Each setter stores its value, ORs a dirty bit into mDirtyFlags and requests
 * a rebind. executeBindings later takes and clears those bits and updates only the views tied to
 * them. mDirtyFlags is the state the setters and executeBindings share, and it is only read or
 * written while holding the instance lock.
 */
package com.caldazo.pay.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.controller.dynamic.CommentLayout;
import com.caldazo.pay.android.controller.dynamic.bean.DynamicBean;

public class LayoutVhDynamicBottomBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps R.id.rv_praise and R.id.comment_layout to slots 11 and 12 of the bindings array, so
        // these two views are found by id; they get no binding expression and are only exposed as
        // public fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv_praise, 11);
        sViewsWithIds.put(R.id.comment_layout, 12);
    }
    // views
    @NonNull
    public final CommentLayout commentLayout;
    /**
     * Private fields hold views that only executeBindings writes to; public fields are the views
     * callers may reach directly.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvPraise;
    @NonNull
    public final android.widget.TextView tvComment;
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final android.widget.TextView tvForward;
    @NonNull
    public final android.widget.TextView tvGratuity;
    @NonNull
    public final android.widget.TextView tvGratuityDetail;
    @NonNull
    public final android.widget.TextView tvPraise;
    @NonNull
    public final android.widget.TextView tvRead;
    // variables
    @Nullable
    private DynamicBean mDynamicBean;
    @Nullable
    private View.OnClickListener mBottomClick;
    /**
     * Starts false, and the first full pass turns that into View.GONE for mboundView3, so that
     * section stays hidden until setIsShow(true) is called.
     */
    @Nullable
    private boolean mIsShow;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutVhDynamicBottomBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Collects the 13 views into an array indexed by binding slot; each cast below depends on
        // the slot order matching the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.commentLayout = (CommentLayout) bindings[12];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.rvPraise = (android.support.v7.widget.RecyclerView) bindings[11];
        this.tvComment = (android.widget.TextView) bindings[8];
        this.tvComment.setTag(null);
        this.tvContent = (android.widget.TextView) bindings[1];
        this.tvContent.setTag(null);
        this.tvForward = (android.widget.TextView) bindings[5];
        this.tvForward.setTag(null);
        this.tvGratuity = (android.widget.TextView) bindings[7];
        this.tvGratuity.setTag(null);
        this.tvGratuityDetail = (android.widget.TextView) bindings[9];
        this.tvGratuityDetail.setTag(null);
        this.tvPraise = (android.widget.TextView) bindings[6];
        this.tvPraise.setTag(null);
        this.tvRead = (android.widget.TextView) bindings[4];
        this.tvRead.setTag(null);
        setRootTag(root);
        // Runs last so that the first executeBindings fills every view from the current, still
        // unset, variables.
        invalidateAll();
    }

    /**
     * Replaces all bits with 0x8 alone; that bit passes every test in executeBindings (0x9, 0xc,
     * 0xa and 0x8 all contain it), so a full pass follows, and it is the only bit that reloads the
     * gratuity-detail label.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Reports true whenever any bit is left, that is, from a setter call until the next
     * executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches on the same id that each setter passes to notifyPropertyChanged; an unknown id
     * changes nothing and returns false. For id 114 a null value throws NullPointerException when
     * the Boolean is unboxed, and a value of the wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (54 == variableId) {
                setDynamicBean((DynamicBean) variable);
            }
            else if (17 == variableId) {
                setBottomClick((View.OnClickListener) variable);
            }
            else if (114 == variableId) {
                setIsShow((Boolean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Each setter stores the value before marking its bit (bean 0x1, click 0x2, isShow 0x4), so
     * the pass it triggers reads the new value; passing the same value again still marks dirty and
     * rebinds.
     */
    public void setDynamicBean(@Nullable DynamicBean DynamicBean) {
        this.mDynamicBean = DynamicBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    @Nullable
    public DynamicBean getDynamicBean() {
        return mDynamicBean;
    }
    public void setBottomClick(@Nullable View.OnClickListener BottomClick) {
        this.mBottomClick = BottomClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Nullable
    public View.OnClickListener getBottomClick() {
        return mBottomClick;
    }
    public void setIsShow(boolean IsShow) {
        this.mIsShow = IsShow;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }
    public boolean getIsShow() {
        return mIsShow;
    }

    /**
     * No observable fields are tracked, so a change made inside a DynamicBean after it is set only
     * shows after setDynamicBean or invalidateAll runs again.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a setter that runs during this pass
        // adds its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DynamicBean dynamicBean = mDynamicBean;
        android.view.View.OnClickListener bottomClick = mBottomClick;
        boolean isShow = mIsShow;
        java.lang.String dynamicBeanTotalCommentTip = null;
        boolean dynamicBeanIsShowCommentTip = false;
        java.lang.String dynamicBeanAddress = null;
        boolean dynamicBeanAddressIsEmptyInverse = false;
        java.lang.String dynamicBeanTitle = null;
        boolean dynamicBeanTitleIsEmptyInverse = false;
        int dynamicBeanPraiseCount = 0;
        int dynamicBeanForwardCount = 0;
        int dynamicBeanGratuityCount = 0;
        int dynamicBeanCommentCount = 0;
        int dynamicBeanReadCount = 0;
        java.lang.String stringValueOfDynamicBeanPraiseCount = null;
        java.lang.String stringValueOfDynamicBeanForwardCount = null;
        java.lang.String stringValueOfDynamicBeanGratuityCount = null;
        java.lang.String stringValueOfDynamicBeanCommentCount = null;
        java.lang.String stringValueOfDynamicBeanReadCount = null;
        boolean dynamicBeanIsGratuity = false;
        boolean dynamicBeanIsPraise = false;
        int isShowViewVISIBLEViewGONE = 0;
        java.lang.String i18nPreferenceGetText2831 = null;

        // Runs for bit 0x1 or 0x8. With a null bean the getters are skipped, so the counters stay
        // 0 and every counter view shows "0", while the null title and address make both non-empty
        // tests false.
        if ((dirtyFlags & 0x9L) != 0) {

                if (dynamicBean != null) {
                    // read dynamicBean.showCommentTip
                    dynamicBeanIsShowCommentTip = dynamicBean.isShowCommentTip();
                    // read dynamicBean.praiseCount
                    dynamicBeanPraiseCount = dynamicBean.getPraiseCount();
                    // read dynamicBean.title
                    dynamicBeanTitle = dynamicBean.getTitle();
                    // read dynamicBean.forwardCount
                    dynamicBeanForwardCount = dynamicBean.getForwardCount();
                    // read dynamicBean.totalCommentTip
                    dynamicBeanTotalCommentTip = dynamicBean.getTotalCommentTip();
                    // read dynamicBean.gratuityCount
                    dynamicBeanGratuityCount = dynamicBean.getGratuityCount();
                    // read dynamicBean.gratuity
                    dynamicBeanIsGratuity = dynamicBean.isGratuity();
                    // read dynamicBean.commentCount
                    dynamicBeanCommentCount = dynamicBean.getCommentCount();
                    // read dynamicBean.praise
                    dynamicBeanIsPraise = dynamicBean.isPraise();
                    // read dynamicBean.address
                    dynamicBeanAddress = dynamicBean.getAddress();
                    // read dynamicBean.readCount
                    dynamicBeanReadCount = dynamicBean.getReadCount();
                }
            // read String.valueOf(dynamicBean.praiseCount)
            stringValueOfDynamicBeanPraiseCount = java.lang.String.valueOf(dynamicBeanPraiseCount);
            // read !TextUtils.isEmpty(dynamicBean.title)
            dynamicBeanTitleIsEmptyInverse = !android.text.TextUtils.isEmpty(dynamicBeanTitle);
            // read String.valueOf(dynamicBean.forwardCount)
            stringValueOfDynamicBeanForwardCount = java.lang.String.valueOf(dynamicBeanForwardCount);
            // read String.valueOf(dynamicBean.gratuityCount)
            stringValueOfDynamicBeanGratuityCount = java.lang.String.valueOf(dynamicBeanGratuityCount);
            // read String.valueOf(dynamicBean.commentCount)
            stringValueOfDynamicBeanCommentCount = java.lang.String.valueOf(dynamicBeanCommentCount);
            // read !TextUtils.isEmpty(dynamicBean.address)
            dynamicBeanAddressIsEmptyInverse = !android.text.TextUtils.isEmpty(dynamicBeanAddress);
            // read String.valueOf(dynamicBean.readCount)
            stringValueOfDynamicBeanReadCount = java.lang.String.valueOf(dynamicBeanReadCount);
        }
        // Runs for bit 0x4 or 0x8. For example, setIsShow(true) leaves only 0x4 set, so this block
        // and the mboundView3 update are the only work done, and the section becomes View.VISIBLE.
        if ((dirtyFlags & 0xcL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {
                if (isShow) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
            // read isShow ? View.VISIBLE : View.GONE
            isShowViewVISIBLEViewGONE = isShow ? View.VISIBLE : View.GONE;
        }
        // The gratuity-detail label is fetched only when bit 0x8 is set, which means on full
        // invalidation and never on a setter call.
        if ((dirtyFlags & 0x8L) != 0) {
            // read I18nPreference.getText("2831", "打赏详情")
            i18nPreferenceGetText2831 = com.caldazo.pay.android.preference.I18nPreference.getText("2831", "打赏详情");
        }

        // For example, setDynamicBean leaves flags at 0x1, which passes 0x9 but fails 0xc, 0xa and
        // 0x8, so of all the view writes only this group runs.
        if ((dirtyFlags & 0x9L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, dynamicBeanTotalCommentTip);
            com.caldazo.pay.android.common.databinding.FunctionAdapter.setVisibility(this.mboundView10, dynamicBeanIsShowCommentTip);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dynamicBeanAddress);
            com.caldazo.pay.android.common.databinding.FunctionAdapter.setVisibility(this.mboundView2, dynamicBeanAddressIsEmptyInverse);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvComment, stringValueOfDynamicBeanCommentCount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, dynamicBeanTitle);
            com.caldazo.pay.android.common.databinding.FunctionAdapter.setVisibility(this.tvContent, dynamicBeanTitleIsEmptyInverse);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvForward, stringValueOfDynamicBeanForwardCount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvGratuity, stringValueOfDynamicBeanGratuityCount);
            com.caldazo.pay.android.common.databinding.FunctionAdapter.setSelected(this.tvGratuity, dynamicBeanIsGratuity);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPraise, stringValueOfDynamicBeanPraiseCount);
            com.caldazo.pay.android.common.databinding.FunctionAdapter.setSelected(this.tvPraise, dynamicBeanIsPraise);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvRead, stringValueOfDynamicBeanReadCount);
            com.caldazo.pay.android.common.databinding.FunctionAdapter.setSelected(this.tvRead, dynamicBeanIsPraise);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView3.setVisibility(isShowViewVISIBLEViewGONE);
        }
        // Runs for bit 0x2 or 0x8; one listener instance serves all four views, while tvRead and
        // tvForward get no listener here.
        if ((dirtyFlags & 0xaL) != 0) {

            this.tvComment.setOnClickListener(bottomClick);
            this.tvGratuity.setOnClickListener(bottomClick);
            this.tvGratuityDetail.setOnClickListener(bottomClick);
            this.tvPraise.setOnClickListener(bottomClick);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvGratuityDetail, i18nPreferenceGetText2831);
        }
    }
    @NonNull
    public static LayoutVhDynamicBottomBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Overloads without a component argument fall back to
        // DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutVhDynamicBottomBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (LayoutVhDynamicBottomBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.caldazo.pay.android.R.layout.layout_vh_dynamic_bottom, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutVhDynamicBottomBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutVhDynamicBottomBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the root tag
        // check below still applies.
        return bind(inflater.inflate(com.caldazo.pay.android.R.layout.layout_vh_dynamic_bottom, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutVhDynamicBottomBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutVhDynamicBottomBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Refuses any view that is not the root of layout_vh_dynamic_bottom and throws
        // RuntimeException naming the tag it found.
        if (!"layout/layout_vh_dynamic_bottom_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutVhDynamicBottomBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): dynamicBean
        flag 1 (0x2L): bottomClick
        flag 2 (0x4L): isShow
        flag 3 (0x8L): null
        flag 4 (0x10L): isShow ? View.VISIBLE : View.GONE
        flag 5 (0x20L): isShow ? View.VISIBLE : View.GONE
    flag mapping end*/
}
