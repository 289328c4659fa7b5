/*
 * Binds one comment row. A CommentInfo given through setComment or setVariable fills an avatar, a
 * nickname, a formatted date, a star rating, the reply count, the praise and tip counters and the
 * comment body, and two captions get localized text. Setters record what changed in mDirtyFlags
 * and ask for a rebind. executeBindings later reads and clears those flags under the object lock
 * and pushes values into the views only for the bits that are set. Bit 1 means the comment changed
 * and bit 2 means a full refresh, so the constructor's invalidateAll makes the first pass fill
 * every view, using defaults while no comment is set.
 */
package com.caldazo.pay.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.RatingBarBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.global.pay.android.R;
import com.caldazo.pay.android.common.databinding.ImageViewBindAdapter;
import com.caldazo.pay.android.common.databinding.TextViewBindAdapter;
import com.caldazo.pay.android.entity.home.CommentInfo;
import com.caldazo.pay.android.utils.DateUtils;

public class RegionCommentItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView appreciateTv;
    @NonNull
    public final TextView gratuityDetailTv;
    @NonNull
    public final TextView listOfPointsTv;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final RatingBar mboundView4;
    @NonNull
    private final TextView mboundView6;
    /**
     * Null until setComment runs; executeBindings then treats every comment-derived value as its
     * default.
     */
    @Nullable
    private CommentInfo mComment;
    /**
     * Dirty bits: 1 is set by setComment and 2 by invalidateAll. This starting value is
     * overwritten with 2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final TextView praiseCountTv;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvComment;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 11);
    }

    public RegionCommentItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Collects the 12 views of the layout into an array: slots 0 to 10 are found by their
        // binding tags and slot 11 through sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.appreciateTv = (TextView) bindings[7];
        // Each tag-located view has its tag cleared once it is captured; recyclerView, found by
        // id, is left untouched below.
        this.appreciateTv.setTag(null);
        this.gratuityDetailTv = (TextView) bindings[8];
        this.gratuityDetailTv.setTag(null);
        this.listOfPointsTv = (TextView) bindings[10];
        this.listOfPointsTv.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (RatingBar) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.praiseCountTv = (TextView) bindings[9];
        this.praiseCountTv.setTag(null);
        this.recyclerView = (RecyclerView) bindings[11];
        this.tvComment = (TextView) bindings[5];
        this.tvComment.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view, including the two
        // captions that only bit 2 triggers.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags. Because the mask-3 checks in executeBindings
            // also match bit 2, a full refresh redraws every comment-derived view too.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any setter or invalidateAll call until the next executeBindings clears the
            // flags.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean z;
        // Only variable id 30 is handled here; any other id returns false so the caller knows this
        // binding did not take it. A non-null value of another type for id 30 would throw
        // ClassCastException at the cast.
        if (30 != variableId) {
            z = false;
        } else {
            setComment((CommentInfo) variable);
            z = true;
        }
        return z;
    }

    public void setComment(@Nullable CommentInfo Comment) {
        this.mComment = Comment;
        synchronized (this) {
            // ORs bit 1 so a pending full refresh survives; for example, right after construction
            // the flags go from 2 to 3.
            this.mDirtyFlags |= 1;
        }
        // Notifies listeners of property 30, the same id that setVariable accepts.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Nullable
    public CommentInfo getComment() {
        return this.mComment;
    }

    protected void executeBindings() {
        String replyCountText;
        String formatDate;
        String stringValueOfGratuityCountToString;
        String stringValueOfPraiseCountToString;
        Drawable drawableFromRes;
        Drawable drawableFromRes2;
        long dirtyFlags;
        boolean appreciateEnabled;
        int replyCount;
        String avatar;
        String nickname;
        String comment;
        int gratuityCount;
        long createDate;
        int isGratuity;
        int praiseCount;
        String star;
        int isPraise;
        boolean gratuity = false;
        float floatValueOfStarByParseFloat;
        boolean praised;
        int i;
        synchronized (this) {
            // Snapshots the flags and clears them inside the lock, so a setter running during this
            // pass sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Reads the comment once into a local so every view in this pass comes from the same
        // object.
        CommentInfo commentInfo = this.mComment;
        replyCount = 0;
        avatar = null;
        nickname = null;
        comment = null;
        gratuityCount = 0;
        createDate = 0;
        isGratuity = 0;
        praiseCount = 0;
        star = null;
        isPraise = 0;
        // Runs when bit 1 or bit 2 is set. With a null comment the defaults stay: counts 0, date
        // formatted from 0, rating 0, and no tip or praise, so the tip view is enabled and shows
        // the plain icon.
        if ((dirtyFlags & 3) != 0) {
            if (commentInfo != null) {
                replyCount = commentInfo.getReplyCount();
                avatar = commentInfo.getAvatar();
                nickname = commentInfo.getNickname();
                comment = commentInfo.getComment();
                gratuityCount = commentInfo.getGratuityCount();
                createDate = commentInfo.getCreateDate();
                isGratuity = commentInfo.getIsGratuity();
                praiseCount = commentInfo.getPraiseCount();
                star = commentInfo.getTotalComment();
                isPraise = commentInfo.getIsPraise();
            }
            // The reply count follows a fixed "{0}: " prefix, and the result goes to
            // setI18nTextWithCodes together with a text code.
            replyCountText = "{0}: " + replyCount;
            formatDate = DateUtils.formatDate(createDate, "yyyy/MM/dd HH:mm:ss");
            stringValueOfGratuityCountToString = "" + gratuityCount;
            // Only the value 1 counts as tipped; 0 or any other value leaves gratuity false. The
            // same rule decides praised below.
            if (isGratuity == 1) {
                gratuity = true;
            }
            stringValueOfPraiseCountToString = "" + praiseCount;
            try {
                // getTotalComment supplies the star rating as a string. "4.5" becomes 4.5f, while
                // null or a non-number such as "abc" falls back to 0.0f instead of throwing.
                floatValueOfStarByParseFloat = star == null ? 0.0f : Float.parseFloat(star);
            } catch (NumberFormatException e) {
                floatValueOfStarByParseFloat = 0.0f;
            }
            if (isPraise == 1) {
                praised = true;
            } else {
                praised = false;
            }
            if ((dirtyFlags & 3) != 0) {
                if (gratuity) {
                    dirtyFlags |= 8 | 32;
                } else {
                    dirtyFlags |= 4 | 16;
                }
            }
            if ((dirtyFlags & 3) != 0) {
                if (praised) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
            // tipping is only possible once per comment
            if (!gratuity) {
                appreciateEnabled = true;
            } else {
                appreciateEnabled = false;
            }
            // The tipped state selects dy_icon_dashang_yellow, otherwise dy_ic_dashang. The
            // drawable is resolved through appreciateTv, and i is then reused for the praise icon.
            if (gratuity) {
                i = com.caldazo.pay.android.R.drawable.dy_icon_dashang_yellow;
            } else {
                i = com.caldazo.pay.android.R.drawable.dy_ic_dashang;
            }
            drawableFromRes = getDrawableFromResource(this.appreciateTv, i);
            if (praised) {
                i = com.caldazo.pay.android.R.drawable.dy_ic_dianzan_check;
            } else {
                i = com.caldazo.pay.android.R.drawable.dy_ic_dianzan_normal;
            }
            drawableFromRes2 = getDrawableFromResource(this.praiseCountTv, i);
        } else {
            // These nulls are never applied, because the same mask guards the view updates below.
            formatDate = null;
            stringValueOfGratuityCountToString = null;
            drawableFromRes = null;
            appreciateEnabled = false;
            stringValueOfPraiseCountToString = null;
            floatValueOfStarByParseFloat = 0.0f;
            drawableFromRes2 = null;
            replyCountText = null;
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setDrawableLeft(this.appreciateTv, drawableFromRes);
            this.appreciateTv.setEnabled(appreciateEnabled);
            TextViewBindingAdapter.setText(this.appreciateTv, stringValueOfGratuityCountToString);
            // Loads the avatar URL into the image view, passing the app drawable as the error
            // resource.
            ImageViewBindAdapter.loadUrlImageWithErrorRes(this.mboundView1, avatar, getDrawableFromResource(this.mboundView1, com.caldazo.pay.android.R.drawable.app));
            TextViewBindingAdapter.setText(this.mboundView2, nickname);
            TextViewBindingAdapter.setText(this.mboundView3, formatDate);
            RatingBarBindingAdapter.setRating(this.mboundView4, floatValueOfStarByParseFloat);
            // Passes the built reply-count string and the code "2452" to the app's text adapter.
            TextViewBindAdapter.setI18nTextWithCodes(this.mboundView6, replyCountText, "2452");
            TextViewBindingAdapter.setDrawableLeft(this.praiseCountTv, drawableFromRes2);
            TextViewBindingAdapter.setText(this.praiseCountTv, stringValueOfPraiseCountToString);
            TextViewBindingAdapter.setText(this.tvComment, comment);
        }
        // The captions depend on no variable, so they are set only on a full refresh (bit 2), that
        // is after construction or invalidateAll, and not on each setComment.
        if ((dirtyFlags & 2) != 0) {
            TextViewBindAdapter.setI18nText(this.gratuityDetailTv, "2831");
            TextViewBindAdapter.setI18nText(this.listOfPointsTv, "2884");
        }
    }

    @NonNull
    public static RegionCommentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates the row layout under root, attaching it if asked, with the default binding
        // component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RegionCommentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (RegionCommentItemBinding) DataBindingUtil.inflate(inflater, com.caldazo.pay.android.R.layout.region_comment_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RegionCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RegionCommentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks the root tag through bind.
        return bind(inflater.inflate(com.caldazo.pay.android.R.layout.region_comment_item, null, false), bindingComponent);
    }

    @NonNull
    public static RegionCommentItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RegionCommentItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view's tag must name this layout; any other tag, including null, throws
        // RuntimeException.
        if ("layout/region_comment_item_0".equals(view.getTag())) {
            return new RegionCommentItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
