/*
 * Shows one nearby person in a list row: a nickname, a signature text, a distance with an " m"
 * suffix and a circular avatar. The single setter stores the NearByPeople object, marks bit 0x1
 * and requests a rebind. executeBindings then reads all four values in one go and writes every
 * view whenever the person changed or a full refresh is pending. The static inflate and bind
 * methods create the binding and reject a view without the expected layout tag.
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
import com.caldazo.pay.android.api.resp.customer.NearByPeople;
import com.caldazo.pay.android.common.databinding.ImageViewBindAdapter;
import com.caldazo.pay.android.utils.DateUtils;

public class ItemPeopleNearbyBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * The root LinearLayout from slot 0 of the mapped views, exposed publicly together with the
     * avatar ImageView.
     */
    @NonNull
    public final LinearLayout layoutFollow;
    @NonNull
    public final ImageView redHeadIv;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @Nullable
    private NearByPeople mNearByPeople;
    /**
     * Bit 0x1 marks a new person and 0x2 a full refresh. It starts as -1L but is set to 0x2 by
     * invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ItemPeopleNearbyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: slot 0 is the root layout, slot 1 the avatar image and slots 2 to 4 the
        // three text views.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.layoutFollow = ((LinearLayout) bindings[0]);
        this.layoutFollow.setTag(null);
        this.mboundView2 = ((TextView) bindings[2]);
        this.mboundView2.setTag(null);
        this.mboundView3 = ((TextView) bindings[3]);
        this.mboundView3.setTag(null);
        this.mboundView4 = ((TextView) bindings[4]);
        this.mboundView4.setTag(null);
        this.redHeadIv = ((ImageView) bindings[1]);
        this.redHeadIv.setTag(null);
        // Links the binding to the root view, then requests a full refresh so the first pass fills
        // all views.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits with the full-refresh bit, which the 0x3 mask in
            // executeBindings always matches.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero bits mean a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 163 is accepted. Any other id returns false without changing anything, and a
        // value that is not a NearByPeople throws ClassCastException.
        if (163 == variableId) {
            setNearByPeople((NearByPeople) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setNearByPeople(@Nullable NearByPeople NearByPeople) {
        this.mNearByPeople = NearByPeople;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners get id 163, the same id setVariable dispatches on. The views update later,
        // when executeBindings runs.
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Nullable
    public NearByPeople getNearByPeople() {
        return mNearByPeople;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the bits together under the lock keeps a concurrent setNearByPeople
        // from being lost; its bit survives for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NearByPeople nearByPeople = mNearByPeople;
        String nearByPeopleAvatar = null;
        String nearByPeopleNickname = null;
        String nearByPeopleSignName = null;
        String nearByPeopleJuliStrM = null;
        // Either bit (mask 0x3) triggers a complete recompute, because all four values come from
        // the one object.
        if ((dirtyFlags & 0x3L) != 0) {
            String nearByPeopleJuli = null;
            // With a null person, the nickname, signature and avatar stay null. The distance then
            // becomes DateUtils.getAmount(null) followed by " m".
            if (nearByPeople != null) {
                nearByPeopleAvatar = nearByPeople.getAvatar();
                nearByPeopleNickname = nearByPeople.getNickname();
                nearByPeopleJuli = nearByPeople.getJuli();
                nearByPeopleSignName = nearByPeople.getSignName();
            }
            // Example: a person whose getJuli value formats to "120" shows "120 m".
            nearByPeopleJuliStrM = DateUtils.getAmount(nearByPeopleJuli) + " m";
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(mboundView2, nearByPeopleNickname);
            TextViewBindingAdapter.setText(mboundView3, nearByPeopleSignName);
            TextViewBindingAdapter.setText(mboundView4, nearByPeopleJuliStrM);
            // The avatar loads as a circle, falling back to R.drawable.app when the URL fails to
            // load. The trailing true is passed through to the adapter.
            ImageViewBindAdapter.loadUrlImageWithErrorResCircle(redHeadIv, nearByPeopleAvatar, getDrawableFromResource(redHeadIv, R.drawable.app), true);
        }
    }

    @NonNull
    public static ItemPeopleNearbyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPeopleNearbyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemPeopleNearbyBinding>inflate(inflater, R.layout.item_people_nearby, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemPeopleNearbyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPeopleNearbyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and hands the view to bind, so the tag check below runs.
        return bind(inflater.inflate(R.layout.item_people_nearby, null, false), bindingComponent);
    }

    @NonNull
    public static ItemPeopleNearbyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPeopleNearbyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Requires the root tag layout/item_people_nearby_0; any other tag, including none, throws
        // a RuntimeException with the tag in the message.
        if (!"layout/item_people_nearby_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPeopleNearbyBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
