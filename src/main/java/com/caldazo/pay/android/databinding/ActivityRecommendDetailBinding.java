/*
 * Binds one Recommend to the activity_recommend_detail layout: its nickname and title go into two
 * text views, and a follow button is exposed for callers to wire up. setRecommend, or setVariable
 * with id 192, stores the object, sets flag bit 0x1 and schedules a rebind, while invalidateAll
 * sets bit 0x2. executeBindings snapshots and clears the flags under the lock and refreshes both
 * texts if either bit is set. The static inflate and bind methods build instances after checking
 * the root's layout tag.
 */
package com.caldazo.pay.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.resp.live.Recommend;

/**
 * Binding for activity_recommend_detail: a recommended anchor: name, title, follow, and the image gallery below.
 */
public class ActivityRecommendDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the follow button is looked up by id, into slot 1. Slots 0, 2 and 3 are the root
        // and the two text views.
        sViewsWithIds.put(R.id.follow_btn, 1);
    }

    @NonNull
    public final Button followBtn;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @Nullable
    private Recommend mRecommend;
    /**
     * -1 sets every bit, so a fresh binding reports pending work. The constructor's invalidateAll
     * then leaves just 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityRecommendDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.followBtn = (Button) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which clears both texts to null while no Recommend is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings clears the flags, and true again after
            // each setter call.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // An argument that is not a Recommend throws ClassCastException at the cast. Unknown ids
        // return false and change nothing.
        if (192 == variableId) {
            setRecommend((Recommend) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setRecommend(@Nullable Recommend recommend) {
        this.mRecommend = recommend;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding hear about id 192 before the rebind is queued.
        notifyPropertyChanged(192);
        super.requestRebind();
    }

    @Nullable
    public Recommend getRecommend() {
        return this.mRecommend;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot, then clear: a setRecommend that lands after this point sets 0x1 again and
        // queues another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Recommend recommend = this.mRecommend;
        if ((dirtyFlags & 0x3L) != 0) {
            // Both texts become null when no Recommend is set; otherwise the getters' values are
            // used as they are.
            this.mboundView2.setText(recommend == null ? null : recommend.getNickname());
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView3.setText(recommend == null ? null : recommend.getTitle());
        }
    }

    @NonNull
    public static ActivityRecommendDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRecommendDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityRecommendDetailBinding>inflate(inflater, R.layout.activity_recommend_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityRecommendDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRecommendDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent or attachment, then passed through bind so the tag check
        // applies.
        return bind(inflater.inflate(R.layout.activity_recommend_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityRecommendDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRecommendDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's, including untagged views, before the
        // constructor casts its children.
        if (!"layout/activity_recommend_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRecommendDetailBinding(bindingComponent, view);
    }
}
