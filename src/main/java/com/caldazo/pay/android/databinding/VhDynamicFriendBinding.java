/*
 * Binds one feed entry layout to a DynamicBean and a single click listener. Each setter stores its
 * value, sets a dirty bit under the object lock, notifies and requests a rebind. executeBindings
 * snapshots and clears the bits, reads each bean field once, turns the counts into strings, works
 * out visibility, selection and delete flags, and writes only the view groups whose inputs
 * changed. The same listener goes on six views, so it has to tell them apart by the clicked view.
 * A nested layout behind a ViewStub is rebound at the end of each pass once the stub has been
 * inflated.
 */
package com.caldazo.pay.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.controller.dynamic.bean.DynamicBean;
import com.caldazo.pay.android.preference.I18nPreference;

public class VhDynamicFriendBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots 12 to 14 hold the untagged views: the content stub, the praise list and the comment
     * layout.
     */
    private static final android.util.SparseIntArray sViewsWithIds
            = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.content_stup, 12);
        sViewsWithIds.put(R.id.rv_praise, 13);
        sViewsWithIds.put(R.id.comment_layout, 14);
    }
    // views
    @NonNull
    public final com.caldazo.pay.android.controller.dynamic.CommentLayout commentLayout;
    @NonNull
    public final android.databinding.ViewStubProxy contentStup;
    @NonNull
    public final android.widget.TextView deleteDy;
    @NonNull
    public final android.widget.ImageView ivUserHead;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvPraise;
    @NonNull
    public final android.widget.TextView tvComment;
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final android.widget.TextView tvGratuity;
    @NonNull
    public final android.widget.TextView tvGratuityDetail;
    @NonNull
    public final android.widget.TextView tvPraise;
    // variables
    @Nullable
    private DynamicBean mDynamicBean;
    @Nullable
    private View.OnClickListener mBottomClick;

    /**
     * Bit 0x1 marks the bean changed, 0x2 the listener, and 0x4 a full refresh. Bits 0x8 and 0x10
     * are set only on the local copy inside executeBindings, to choose whether the admin flag is
     * read.
     */
    private long mDirtyFlags = -1L;

    public VhDynamicFriendBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 15 slots, one more than the highest index, 14, used below.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.commentLayout = (com.caldazo.pay.android.controller.dynamic.CommentLayout) bindings[14];
        // The stub is wrapped in a ViewStubProxy so that, once inflated, the content's binding can
        // be reached through getBinding at the end of executeBindings.
        this.contentStup = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[12]);
        this.contentStup.setContainingBinding(this);
        this.deleteDy = (android.widget.TextView) bindings[6];
        this.deleteDy.setTag(null);
        this.ivUserHead = (android.widget.ImageView) bindings[1];
        this.ivUserHead.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.rvPraise = (android.support.v7.widget.RecyclerView) bindings[13];
        this.tvComment = (android.widget.TextView) bindings[11];
        this.tvComment.setTag(null);
        this.tvContent = (android.widget.TextView) bindings[3];
        this.tvContent.setTag(null);
        this.tvGratuity = (android.widget.TextView) bindings[9];
        this.tvGratuity.setTag(null);
        this.tvGratuityDetail = (android.widget.TextView) bindings[10];
        this.tvGratuityDetail.setTag(null);
        this.tvPraise = (android.widget.TextView) bindings[8];
        this.tvPraise.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough: 0x4 is in both the 0x5 and 0x6 masks, so every block
                // runs.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (54 == variableId) {
            setDynamicBean((DynamicBean) variable);
        }
        else if (17 == variableId) {
            setBottomClick((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The bean itself is not observed, so passing the same bean again is the way changed bean
     * fields reach the views: any call sets 0x1 and the next pass re-reads every field.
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
    /**
     * Changing the listener only sets 0x2, so the next pass reattaches listeners without
     * re-reading the bean.
     */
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter racing with this pass sets its bit
            // again for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int praiseCount = 0;
        java.lang.String praiseTotal = null;
        java.lang.String title = null;
        java.lang.String avatar = null;
        com.caldazo.pay.android.controller.dynamic.bean.DynamicBean dynamicBean = mDynamicBean;
        int commentCount = 0;
        java.lang.String displayTime = null;
        java.lang.String gratuityTip = null;
        boolean praise = false;
        int gratuityCount = 0;
        java.lang.String commentCountTotal = null;
        boolean mine = false;
        boolean textUtilsIsEmptyTitle = false;
        java.lang.String isAdmin = null;
        boolean gratuity = false;
        java.lang.String gratuityCountTotal = null;
        java.lang.String nickname = null;
        java.lang.String address = null;
        boolean hasAddress = false;
        boolean hasTitle = false;
        boolean isAdminEquals1 = false;
        boolean showDelete = false;
        android.view.View.OnClickListener bottomClick = mBottomClick;

        if ((dirtyFlags & 0x5L) != 0) {


                // With a null bean every read is skipped and the defaults stand: counts stay 0,
                // texts stay null and flags stay false.
                if (dynamicBean != null) {
                    // read praiseCount
                    praiseCount = dynamicBean.getPraiseCount();
                    // read title
                    title = dynamicBean.getTitle();
                    // read avatar
                    avatar = dynamicBean.getAvatar();
                    // read displayTime
                    displayTime = dynamicBean.getDisplayTime();
                    // read gratuityTip
                    gratuityTip = dynamicBean.getGratuityTip();
                    // read gratuityCount
                    gratuityCount = dynamicBean.getGratuityCount();
                    // read gratuity
                    gratuity = dynamicBean.isGratuity();
                    // read nickname
                    nickname = dynamicBean.getNickname();
                    // read mine
                    mine = dynamicBean.isMine();
                    // read commentCount
                    commentCount = dynamicBean.getCommentCount();
                    // read isPraise()
                    praise = dynamicBean.isPraise();
                    // read address
                    address = dynamicBean.getAddress();
                }


                // Chooses whether the 0x8 block below reads the admin flag: 0x10 when the entry is
                // the user's own, 0x8 otherwise.
                if ((dirtyFlags & 0x5L) != 0) {
                    if(mine) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    // read String.valueOf(praiseCount)
                    praiseTotal = java.lang.String.valueOf(praiseCount);
                    // read TextUtils.isEmpty(title)
                    textUtilsIsEmptyTitle = android.text.TextUtils.isEmpty(title);
                    // read String.valueOf(gratuityCount)
                    gratuityCountTotal = java.lang.String.valueOf(gratuityCount);
                    // read String.valueOf(commentCount)
                    commentCountTotal = java.lang.String.valueOf(commentCount);
                    // read !TextUtils.isEmpty(address)
                    hasAddress = !android.text.TextUtils.isEmpty(address);
                    // read !TextUtils.isEmpty(title)
                    hasTitle = !textUtilsIsEmptyTitle;
        }
        // the admin flag is only read when the dynamic is not the user's own
        if ((dirtyFlags & 0x8L) != 0) {

                // If the bean is null, isAdmin stays null, and "1".equals(null) is false.
                if (dynamicBean != null) {
                    // read isAdmin
                    isAdmin = dynamicBean.getIsAdmin();
                }
                // read "1".equals(isAdmin)
                isAdminEquals1 = "1".equals(isAdmin);
        }
        // Worked cases: mine true gives true without reading isAdmin; mine false with isAdmin "1"
        // gives true; isAdmin "0" or null gives false.
        if ((dirtyFlags & 0x5L) != 0) {
                // read mine ? true : "1".equals(isAdmin)
                showDelete = ((mine) ? (true) : (isAdminEquals1));
        }
        // Runs only when the listener changed or on a full refresh; passing null clears the
        // listener on all six views.
        if ((dirtyFlags & 0x6L) != 0) {
            this.deleteDy.setOnClickListener(bottomClick);
            this.ivUserHead.setOnClickListener(bottomClick);
            this.tvComment.setOnClickListener(bottomClick);
            this.tvGratuity.setOnClickListener(bottomClick);
            this.tvGratuityDetail.setOnClickListener(bottomClick);
            this.tvPraise.setOnClickListener(bottomClick);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // All bean-derived views are rewritten together under 0x5, so a new bean never leaves
            // part of the entry showing the old one.
            com.caldazo.pay.android.common.databinding.FunctionAdapter.setVisibility(this.deleteDy, showDelete);
            com.caldazo.pay.android.common.databinding.ImageViewBindAdapter.loadUrlImageWithErrorRes(this.ivUserHead, avatar, getDrawableFromResource(this.ivUserHead, R.drawable.app));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, nickname);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, address);
            com.caldazo.pay.android.common.databinding.FunctionAdapter.setVisibility(this.mboundView4, hasAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, displayTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, gratuityTip);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvComment, commentCountTotal);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, title);
            com.caldazo.pay.android.common.databinding.FunctionAdapter.setVisibility(this.tvContent, hasTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvGratuity, gratuityCountTotal);
            com.caldazo.pay.android.common.databinding.FunctionAdapter.setSelected(this.tvGratuity, gratuity);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPraise, praiseTotal);
            com.caldazo.pay.android.common.databinding.FunctionAdapter.setSelected(this.tvPraise, praise);
        }
        // Only on a full refresh, that is construction or invalidateAll: these two labels depend
        // on no variable, so they are not rewritten per bean. The keys are passed as strings, with
        // a literal fallback for the detail label.
        if ((dirtyFlags & 0x4L) != 0) {
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.deleteDy, "1491");
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvGratuityDetail, I18nPreference.getText("2831", "\u6253\u8d4f\u8be6\u60c5"));
        }
        // Runs on every pass whatever the flags are; getBinding stays null until the stub is
        // inflated, so nothing is rebound before then.
        if (this.contentStup.getBinding() != null) {
            executeBindingsOn(this.contentStup.getBinding());
        }
    }
    @NonNull
    public static VhDynamicFriendBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static VhDynamicFriendBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<VhDynamicFriendBinding>inflate(inflater, R.layout.vh_dynamic_friend, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static VhDynamicFriendBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static VhDynamicFriendBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // No parent is given, so no parent layout params are applied before bind checks the tag.
        return bind(inflater.inflate(R.layout.vh_dynamic_friend, null, false), bindingComponent);
    }
    @NonNull
    public static VhDynamicFriendBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static VhDynamicFriendBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root inflated from this layout carries this tag; any other view throws instead of
        // being read with the wrong slot layout.
        if (!"layout/vh_dynamic_friend_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VhDynamicFriendBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were registered, since the super constructor got 0, so there is
        // nothing to react to.
        return false;
    }
}
