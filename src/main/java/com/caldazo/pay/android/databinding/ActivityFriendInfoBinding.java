/*
 * Binds the activity_friend_info layout to one Member and keeps an included title bar binding in
 * step with it. The constructor maps the inflated views into fields, clears their binding tags and
 * calls invalidateAll, which marks every binding stale and requests a rebind. setFriend stores the
 * member, sets a dirty bit and requests a rebind. executeBindings later reads and clears the dirty
 * bits under the object's lock, writes the tag texts and visibilities from the member, writes the
 * fixed i18n texts only after a full invalidation, and then runs the title bar's own pending
 * bindings. mDirtyFlags is shared by the setters, onChangeTitleBar and executeBindings, so each
 * access to it is synchronized.
 */
package com.caldazo.pay.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caldazo.pay.android.R;

public class ActivityFriendInfoBinding extends android.databinding.ViewDataBinding {
    /**
     * Static tables are shared by every instance. They tell mapBindings how to fill the view slot
     * array.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 24 slots in all. Slot 8, under the root at slot 0, is filled by a binding for
        // the included title_bar layout rather than by a plain view.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(0, new String[] {"title_bar"}, new int[] {8}, new int[] {R.layout.title_bar});
        // Views that have an android:id but no bound expression go in slots 9 to 23. mapBindings
        // places them by id through this map.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.avator_layout, 9);
        sViewsWithIds.put(R.id.iv_image, 10);
        sViewsWithIds.put(R.id.tv_name, 11);
        sViewsWithIds.put(R.id.tag_layout, 12);
        sViewsWithIds.put(R.id.tv_mobile, 13);
        sViewsWithIds.put(R.id.tv_email, 14);
        sViewsWithIds.put(R.id.tv_sign, 15);
        sViewsWithIds.put(R.id.remark_layout, 16);
        sViewsWithIds.put(R.id.et_remark, 17);
        sViewsWithIds.put(R.id.tv_area_name, 18);
        sViewsWithIds.put(R.id.rel_product_info, 19);
        sViewsWithIds.put(R.id.iv_product_image, 20);
        sViewsWithIds.put(R.id.rating_bar, 21);
        sViewsWithIds.put(R.id.product_name, 22);
        sViewsWithIds.put(R.id.btn_send_msg, 23);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout avatorLayout;
    @NonNull
    public final android.widget.Button btnSendMsg;
    @NonNull
    public final android.widget.TextView etRemark;
    @NonNull
    public final com.caldazo.pay.android.common.imageload.URLImageView ivImage;
    @NonNull
    public final com.caldazo.pay.android.common.imageload.URLImageView ivProductImage;
    /**
     * The mboundView fields are private because only executeBindings writes to them. mboundView0
     * is the root LinearLayout at slot 0.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    public final android.widget.TextView productName;
    @NonNull
    public final com.caldazo.pay.android.controller.region.view.SDRatingBar ratingBar;
    @NonNull
    public final android.widget.RelativeLayout relProductInfo;
    @NonNull
    public final android.widget.LinearLayout remarkLayout;
    @NonNull
    public final android.widget.LinearLayout tagLayout;
    @Nullable
    public final com.caldazo.pay.android.databinding.TitleBarBinding titleBar;
    @NonNull
    public final android.widget.TextView tvArea;
    @NonNull
    public final android.widget.TextView tvAreaName;
    @NonNull
    public final android.widget.TextView tvEmail;
    @NonNull
    public final android.widget.TextView tvMobile;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvSign;
    @NonNull
    public final android.widget.TextView tvSignTag;
    // variables
    @Nullable
    private com.caldazo.pay.android.entity.friend.Member mFriend;

    public ActivityFriendInfoBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The argument 1 is the number of observed local fields. Local field 0 is the title bar,
        // which onFieldChange handles.
        super(bindingComponent, root, 1);
        // mapBindings walks the view tree once and fills the 24 slots by binding tag and by
        // sViewsWithIds. Every cast below depends on the slot numbers matching those tables.
        final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.avatorLayout = (android.widget.FrameLayout) bindings[9];
        this.btnSendMsg = (android.widget.Button) bindings[23];
        this.etRemark = (android.widget.TextView) bindings[17];
        this.ivImage = (com.caldazo.pay.android.common.imageload.URLImageView) bindings[10];
        this.ivProductImage = (com.caldazo.pay.android.common.imageload.URLImageView) bindings[20];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view found through its binding tag has that tag cleared once it is mapped. Views
        // found by id, such as avatorLayout, are left as they are.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.productName = (android.widget.TextView) bindings[22];
        this.ratingBar = (com.caldazo.pay.android.controller.region.view.SDRatingBar) bindings[21];
        this.relProductInfo = (android.widget.RelativeLayout) bindings[19];
        this.remarkLayout = (android.widget.LinearLayout) bindings[16];
        this.tagLayout = (android.widget.LinearLayout) bindings[12];
        this.titleBar = (com.caldazo.pay.android.databinding.TitleBarBinding) bindings[8];
        // Registering the include as a contained binding makes it a child of this one. It is then
        // covered by invalidateAll, hasPendingBindings and setLifecycleOwner.
        setContainedBinding(this.titleBar);
        this.tvArea = (android.widget.TextView) bindings[6];
        this.tvArea.setTag(null);
        this.tvAreaName = (android.widget.TextView) bindings[18];
        this.tvEmail = (android.widget.TextView) bindings[14];
        this.tvMobile = (android.widget.TextView) bindings[13];
        this.tvName = (android.widget.TextView) bindings[11];
        this.tvSign = (android.widget.TextView) bindings[15];
        this.tvSignTag = (android.widget.TextView) bindings[4];
        this.tvSignTag.setTag(null);
        setRootTag(root);
        // This forces the first executeBindings to run every block, including the fixed texts
        // guarded by bit 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Setting only 0x4 is enough. executeBindings tests 0x6 for the friend values and
                // 0x4 for the fixed texts, so a value of 0x4 runs both blocks.
                mDirtyFlags = 0x4L;
        }
        // The title bar keeps its own dirty flags. Invalidating it here makes its next pass
        // rewrite all of its views too.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The lock is released before the child is queried. The method returns true if either this
        // binding or the title bar still has work.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 60 is accepted. Any other id leaves the state unchanged and returns
        // false, so the caller can tell that the variable does not belong to this layout.
        if (60 == variableId) {
            setFriend((com.caldazo.pay.android.entity.friend.Member) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only bit 0x2 is set, so only the friend-dependent views are rewritten. The fixed texts under
     * 0x4 stay as they are. null is allowed and is handled in executeBindings.
     */
    public void setFriend(@Nullable com.caldazo.pay.android.entity.friend.Member Friend) {
        this.mFriend = Friend;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding are notified under the same id 60 that setVariable accepts.
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    @Nullable
    public com.caldazo.pay.android.entity.friend.Member getFriend() {
        return mFriend;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The same owner is passed to the included title bar so that its lifecycle-aware bindings
        // follow this one.
        super.setLifecycleOwner(lifecycleOwner);
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title bar, is observed. Any other local field reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.caldazo.pay.android.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.caldazo.pay.android.databinding.TitleBarBinding TitleBar, int fieldId) {
        // Only field id 0 from the title bar counts. It sets bit 0x1 and returns true, which makes
        // the base class request a rebind. Other field ids return false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The dirty bits are copied and cleared under the lock. A setter that runs during the rest
        // of this pass sets fresh bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int visibilityTagType0 = 0;
        int visibilityTagType1 = 0;

        int visibilityTagType = 0;
        com.caldazo.pay.android.entity.friend.Member friend = mFriend;
        int gradeFriend = 0;
        java.lang.String tagTypeTwoNameFriend = null;
        java.lang.String tagTypeOneNameFriend = null;
        boolean visibilityTagType0Grade0Friend0Gradevisibilitygone8 = false;
        int lengthTagTypeOneName = 0;
        int lengthTagTypeTwoName = 0;
        boolean lengthTagTypeOneName0 = false;
        boolean lengthTagTypeTwoName0 = false;

        // 0x6 covers a changed friend (0x2) or a full invalidation (0x4). In either case all
        // friend values are read again.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null friend both tags stay null and the grade stays 0. That gives text
                // lengths of 0, so both tag views are GONE, while mboundView1 is VISIBLE because
                // the grade equals 0.
                if (friend != null) {
                    // read friend.tagOne()
                    tagTypeOneNameFriend = friend.tagOne();
                    // read friend.getGrade()
                    gradeFriend = friend.getGrade();
                    // read friend.tagTwo()
                    tagTypeTwoNameFriend = friend.tagTwo();
                }


                // read friend.tagOne().length()
                lengthTagTypeOneName = ((tagTypeOneNameFriend) != null) ? (tagTypeOneNameFriend.length()) : 0;
                // read (friend.getGrade()) == (0)
                visibilityTagType0Grade0Friend0Gradevisibilitygone8 = ((gradeFriend) == (0));
            // The branch taken for grade == 0 is recorded only in the local copy: 0x40 when true,
            // 0x20 otherwise. mDirtyFlags is not touched. For example, grade 3 sets 0x20, and
            // mboundView1 gets 8, which is View.GONE.
            if((dirtyFlags & 0x6L) != 0) {
                if(visibilityTagType0Grade0Friend0Gradevisibilitygone8) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


            // read friend.tagTwo().length()
            lengthTagTypeTwoName = ((tagTypeTwoNameFriend) != null) ? (tagTypeTwoNameFriend.length()) : 0;
            // read friend.tagOne().length() > 0
            lengthTagTypeOneName0 = (lengthTagTypeOneName) > (0);
            // read (friend.getGrade()) == (0) ? View.VISIBLE : View.GONE
            visibilityTagType = ((visibilityTagType0Grade0Friend0Gradevisibilitygone8) ? (0) : (8));
            // read (friend.tagTwo().length()) > (0)
            lengthTagTypeTwoName0 = ((lengthTagTypeTwoName) > (0));
            // The same branch recording applies to the first tag: 0x10 for a non-empty tagOne, 0x8
            // for an empty or null one.
            if((dirtyFlags & 0x6L) != 0) {
                if(lengthTagTypeOneName0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // The branch recording for the second tag uses 0x100 for a non-empty tagTwo and 0x80
            // otherwise.
            if((dirtyFlags & 0x6L) != 0) {
                if(lengthTagTypeTwoName0) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


            // read friend.tagOne().length() > 0 ? View.VISIBLE : View.GONE
            visibilityTagType0 = ((lengthTagTypeOneName0) ? (0) : (8));
            // read friend.tagTwo().length() > 0 ? View.VISIBLE : View.GONE
            visibilityTagType1 = ((lengthTagTypeTwoName0) ? (0) : (8));
        }
        // The writes use the same 0x6 test as the reads, so the values computed above are exactly
        // the ones applied. For example, tagOne "VIP" has length 3, so mboundView2 shows it
        // VISIBLE. An empty tagTwo has length 0, so mboundView3 is GONE.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView1.setVisibility(visibilityTagType);
            // The text is set even when the view is about to be hidden, so a hidden tag never
            // keeps the text of a previous friend.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, tagTypeOneNameFriend);
            this.mboundView2.setVisibility(visibilityTagType0);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, tagTypeTwoNameFriend);
            this.mboundView3.setVisibility(visibilityTagType1);
        }
        // Bit 0x4 is set by invalidateAll and is also present in the all-ones start value. These
        // fixed texts, the drawable and the color are written on the first pass and after any full
        // invalidation, but never after setFriend alone.
        if ((dirtyFlags & 0x4L) != 0) {

            // The quoted values are lookup keys passed to setI18nText, not the text that is shown.
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.mboundView5, "2242");
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.mboundView7, "1128");
            // The drawable and the color below are resolved through the root view's resources.
            this.titleBar.setRightRes(getDrawableFromResource(getRoot(), R.drawable.icon_friend_top_right));
            this.titleBar.setTitleI18nCode("1677");
            this.titleBar.setBackground(android.databinding.adapters.Converters.convertColorToDrawable(getColorFromResource(getRoot(), R.color.bg_pay)));
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.tvArea, "1107");
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.tvSignTag, "1863");
        }
        // The title bar's pending bindings run within this pass, after the setters above have
        // changed its values, so its views reflect them straight away.
        executeBindingsOn(titleBar);
    }

    @NonNull
    public static ActivityFriendInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The overloads that take no component fill in DataBindingUtil's default component and
        // delegate to the explicit form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFriendInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates the binding registered for it. The cast
        // holds only while that registration is this class.
        return (ActivityFriendInfoBinding) DataBindingUtil.inflate(inflater, R.layout.activity_friend_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityFriendInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFriendInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent and then passed to bind, so the tag check there
        // still applies.
        return bind(inflater.inflate(R.layout.activity_friend_info, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityFriendInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFriendInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry the tag this layout's bindings were built for. Any other view,
        // including one with no tag, throws before any slot is mapped.
        if (!"layout/activity_friend_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFriendInfoBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): friend
        flag 2 (0x4L): null
        flag 3 (0x8L): friend.tagOne().length() > 0 ? View.VISIBLE : View.GONE
        flag 4 (0x10L): friend.tagOne().length() > 0 ? View.VISIBLE : View.GONE
        flag 5 (0x20L): (friend.getGrade()) == (0) ? View.VISIBLE : View.GONE
        flag 6 (0x40L): (friend.getGrade()) == (0) ? View.VISIBLE : View.GONE
        flag 7 (0x80L): friend.tagTwo().length() > 0 ? View.VISIBLE : View.GONE
        flag 8 (0x100L): friend.tagTwo().length() > 0 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
