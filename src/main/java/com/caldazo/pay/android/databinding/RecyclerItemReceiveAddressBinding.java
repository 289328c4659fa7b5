/*
 * Binds one MerchantAddress and an isInList flag onto a receive-address list row. Callers set the
 * two values through setAddress and setIsInList, or through setVariable with ids 7 and 100. Each
 * setter stores its value, ORs one bit into mDirtyFlags under the instance lock and requests a
 * rebind. executeBindings later takes and clears those flags, works out text, drawables and
 * visibilities, and writes only the views whose inputs changed. The static inflate and bind
 * methods build the object from the row layout after checking the root view's tag.
 */
package com.caldazo.pay.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.resp.customer.MerchantAddress;
import com.caldazo.pay.android.preference.I18nPreference;

public class RecyclerItemReceiveAddressBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two views that carry no bound expressions to binding slots 9 and 10, so mapBindings
     * places the delete and edit icons in the array by their ids.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.delete_iv, 9);
        sViewsWithIds.put(R.id.edit_iv, 10);
    }

    @NonNull
    public final RelativeLayout addressRootView;
    @NonNull
    public final ImageView arrowRightIv;
    @NonNull
    public final TextView defaultAddressTv;
    @NonNull
    public final ImageView deleteIv;
    @NonNull
    public final ImageView editIv;
    /**
     * Bit 1 means isInList changed, bit 2 means the address changed and bit 4 means a full
     * refresh. The starting -1 has every bit set until the constructor's invalidateAll replaces it
     * with 4.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private boolean mIsInList;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final View mboundView6;
    @NonNull
    private final RelativeLayout mboundView7;
    @NonNull
    public final TextView phoneTv;
    @NonNull
    public final TextView receiverNameTv;
    @Nullable
    private MerchantAddress mAddress;

    public RecyclerItemReceiveAddressBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Collects the layout's 11 views into an array indexed by binding slot. The setTag(null)
        // calls that follow clear the tags used to find them; deleteIv and editIv were found by
        // id, so their tags are left alone.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.addressRootView = (RelativeLayout) bindings[1];
        this.addressRootView.setTag(null);
        this.arrowRightIv = (ImageView) bindings[2];
        this.arrowRightIv.setTag(null);
        this.defaultAddressTv = (TextView) bindings[8];
        this.defaultAddressTv.setTag(null);
        this.deleteIv = (ImageView) bindings[9];
        this.editIv = (ImageView) bindings[10];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.phoneTv = (TextView) bindings[4];
        this.phoneTv.setTag(null);
        this.receiverNameTv = (TextView) bindings[3];
        this.receiverNameTv.setTag(null);
        // setRootTag links the root view back to this object. invalidateAll makes the first pass
        // write every view, even if no setter is ever called.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs because bit 4 is in both masks 5 and 6, so the next
            // pass recomputes every view anyway.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    /**
     * True while any flag is set, meaning a setter or invalidateAll has run since executeBindings
     * last took the flags.
     */
    public boolean hasPendingBindings() {
        boolean z;
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                z = true;
            } else {
                z = false;
            }
        }
        return z;
    }

    /**
     * Any id other than 7 or 100 returns false. A null value for id 100 throws
     * NullPointerException when it is unboxed, and a value of the wrong type throws
     * ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            case 7:
                setAddress((MerchantAddress) variable);
                return true;
            case 100:
                setIsInList(((Boolean) variable).booleanValue());
                return true;
            default:
                return false;
        }
    }

    public void setIsInList(boolean IsInList) {
        // The field is written before its flag, so the pass that requestRebind triggers reads the
        // new value. Further calls before that pass only OR more bits into the same flags.
        this.mIsInList = IsInList;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }

    public boolean getIsInList() {
        return this.mIsInList;
    }

    public void setAddress(@Nullable MerchantAddress Address) {
        // Null is accepted; the next pass then hides addressRootView and clears the address text
        // views.
        this.mAddress = Address;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Nullable
    public MerchantAddress getAddress() {
        return this.mAddress;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        String defaultAddress = null;
        String phone = null;
        String defaultAddressText = null;
        String addressText = null;
        String receivedPeople = null;
        Drawable defaultAddressDrawable = null;
        boolean isDefaultAddress;
        int addressRootViewVisibility = 0;
        int arrowRightIvAndroidVisibleInvisible = 0;
        int mboundView7AndroidVisibleInvisible = 0;
        // The flags are read and zeroed together under the lock, so a setter that runs during the
        // rest of this pass marks a new pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean isInList = this.mIsInList;
        MerchantAddress address = this.mAddress;
        // Mask 5 matches isInList or a full refresh. The values are View visibility constants: 0
        // is visible, 4 invisible and 8 gone. With isInList true the arrow is invisible and views
        // 6 and 7 show; with false the arrow shows and views 6 and 7 are gone.
        if ((dirtyFlags & 5) != 0) {
            if ((dirtyFlags & 5) != 0) {
                if (isInList) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            if (isInList) {
                arrowRightIvAndroidVisibleInvisible = 4;
            } else {
                arrowRightIvAndroidVisibleInvisible = 0;
            }
            if (isInList) {
                mboundView7AndroidVisibleInvisible = 0;
            } else {
                mboundView7AndroidVisibleInvisible = 8;
            }
        }
        // Mask 6 matches the address or a full refresh. A null address leaves all four strings
        // null, which empties the text views, and sets addressRootView to 8 (gone).
        if ((dirtyFlags & 6) != 0) {
            int hasAddress;
            if (address != null) {
                defaultAddress = address.getDefaultAddress();
                phone = address.getPhone();
                receivedPeople = address.getReceivedPeople();
                addressText = address.getAddress();
            }
            if (address != null) {
                hasAddress = 1;
            } else {
                hasAddress = 0;
            }
            if ((dirtyFlags & 6) != 0) {
                if (hasAddress != 0) {
                    dirtyFlags |= 1024;
                } else {
                    dirtyFlags |= 512;
                }
            }
            // "1" marks the default address
            isDefaultAddress = "1".equals(defaultAddress);
            if (hasAddress != 0) {
                addressRootViewVisibility = 0;
            } else {
                addressRootViewVisibility = 8;
            }
            if ((dirtyFlags & 6) != 0) {
                if (isDefaultAddress) {
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
            }
            // Example: a defaultAddress of "1" gives the text for key "3240" and the selected
            // radio drawable. "0", null or a missing address give key "3239" and the normal radio
            // drawable.
            if (isDefaultAddress) {
                defaultAddressText = I18nPreference.getText("3240");
            } else {
                defaultAddressText = I18nPreference.getText("3239");
            }
            if (isDefaultAddress) {
                defaultAddressDrawable = getDrawableFromResource(this.defaultAddressTv, R.drawable.radio_button_selected_black);
            } else {
                defaultAddressDrawable = getDrawableFromResource(this.defaultAddressTv, R.drawable.radio_button_normal_black);
            }
        }
        // Only views whose inputs changed are written. After setIsInList alone the flags are 1, so
        // this block is skipped and the address texts stay as they are.
        if ((6 & dirtyFlags) != 0) {
            this.addressRootView.setVisibility(addressRootViewVisibility);
            TextViewBindingAdapter.setDrawableLeft(this.defaultAddressTv, defaultAddressDrawable);
            TextViewBindingAdapter.setText(this.defaultAddressTv, defaultAddressText);
            TextViewBindingAdapter.setText(this.mboundView5, addressText);
            TextViewBindingAdapter.setText(this.phoneTv, phone);
            TextViewBindingAdapter.setText(this.receiverNameTv, receivedPeople);
        }
        if ((5 & dirtyFlags) != 0) {
            this.arrowRightIv.setVisibility(arrowRightIvAndroidVisibleInvisible);
            // mboundView6 reuses the value computed for mboundView7, so these two views always
            // share the same visibility.
            this.mboundView6.setVisibility(mboundView7AndroidVisibleInvisible);
            this.mboundView7.setVisibility(mboundView7AndroidVisibleInvisible);
        }
    }

    @NonNull
    public static RecyclerItemReceiveAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemReceiveAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (RecyclerItemReceiveAddressBinding) DataBindingUtil.inflate(inflater, R.layout.recycler_item_receive_address, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RecyclerItemReceiveAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemReceiveAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the layout with no parent and hands the view to bind, whereas the parent-taking
        // overload goes through DataBindingUtil.
        return bind(inflater.inflate(R.layout.recycler_item_receive_address, null, false), bindingComponent);
    }

    @NonNull
    public static RecyclerItemReceiveAddressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemReceiveAddressBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root that carries this row layout's tag is accepted. Any other view throws a
        // RuntimeException that names the tag it found.
        if ("layout/recycler_item_receive_address_0".equals(view.getTag())) {
            return new RecyclerItemReceiveAddressBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
