/*
 * Binds one RedPacketInfo onto a user row that shows a circular avatar, a nickname and an amount.
 * setInfo, or setVariable with id 83, stores the info, ORs bit 1 into mDirtyFlags under the lock
 * and requests a rebind; invalidateAll sets bit 2 instead. executeBindings takes and clears the
 * flags. When either bit is set, it reads the info and rewrites all three views. inflate and bind
 * build the object from the row layout after checking the root view's tag.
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
import com.caldazo.pay.android.entity.redpacket.RedPacketInfo;
import com.caldazo.pay.android.utils.DateUtils;

public class RecyclerItemRedPacketUserListBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 1 means the info changed and bit 2 means a full refresh. Mask 3 in executeBindings
     * matches either one, so every pass that has flags rewrites all views.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private RedPacketInfo mInfo;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;

    public RecyclerItemRedPacketUserListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Collects the layout's 4 views by binding slot, and setTag(null) then clears the tags
        // that were used to find them.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Sets bit 2, so the first pass fills the row even if setInfo is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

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

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id other than 83 returns false. For id 83 the value is cast, so an object of another
        // type throws ClassCastException.
        if (83 != variableId) {
            return false;
        }
        setInfo((RedPacketInfo) variable);
        return true;
    }

    /**
     * Null is accepted; the next pass then loads a null avatar URL and clears the nickname.
     */
    public void setInfo(@Nullable RedPacketInfo Info) {
        this.mInfo = Info;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Nullable
    public RedPacketInfo getInfo() {
        return this.mInfo;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        String infoGetCurrency;
        String infoGetMoney;
        String infoGetAvatar;
        String currencyPrefix;
        // The flags are taken and cleared under the lock, so a setInfo call during this pass
        // schedules a new pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        infoGetAvatar = null;
        infoGetCurrency = null;
        infoGetMoney = null;
        String amountText = null;
        String infoGetNickName = null;
        RedPacketInfo info = this.mInfo;
        // The four getters are called only when the info is present; with no info, the avatar URL
        // and nickname stay null.
        if ((3 & dirtyFlags) != 0) {
            if (info != null) {
                infoGetAvatar = info.getAvatar();
                infoGetCurrency = info.getCurrency();
                infoGetNickName = info.getNickname();
                infoGetMoney = info.getMoney();
            }
            // Example: a currency of "USD" gives the prefix "USD ", which is followed by whatever
            // DateUtils.getAmount returns for the money string.
            currencyPrefix = infoGetCurrency + " ";
            amountText = currencyPrefix + DateUtils.getAmount(infoGetMoney);
        }
        if ((3 & dirtyFlags) != 0) {
            // The avatar loads into mboundView1 with the launcher circle drawable as its fallback
            // image, while the nickname and the combined amount text go to the two text views.
            ImageViewBindAdapter.loadUrlImageWithErrorResCircle(this.mboundView1, infoGetAvatar, getDrawableFromResource(this.mboundView1, R.drawable.ic_launcher_circle), true);
            TextViewBindingAdapter.setText(this.mboundView2, infoGetNickName);
            TextViewBindingAdapter.setText(this.mboundView3, amountText);
        }
    }

    @NonNull
    public static RecyclerItemRedPacketUserListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemRedPacketUserListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (RecyclerItemRedPacketUserListBinding) DataBindingUtil.inflate(inflater, R.layout.recycler_item_red_packet_user_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RecyclerItemRedPacketUserListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemRedPacketUserListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the layout with no parent and hands the view to bind, whereas the parent-taking
        // overload goes through DataBindingUtil.
        return bind(inflater.inflate(R.layout.recycler_item_red_packet_user_list, null, false), bindingComponent);
    }

    @NonNull
    public static RecyclerItemRedPacketUserListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemRedPacketUserListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this row layout's tag is accepted. Any other view throws a
        // RuntimeException that names the tag it found.
        if ("layout/recycler_item_red_packet_user_list_0".equals(view.getTag())) {
            return new RecyclerItemRedPacketUserListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
