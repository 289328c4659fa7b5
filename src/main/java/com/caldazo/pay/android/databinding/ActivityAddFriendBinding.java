/*
 * Binds the add-friend screen: it gathers the layout's views into numbered slots, wraps the
 * included title_bar binding, and fills five labels plus the title through code strings. The
 * constructor maps the tree, assigns the fields, tags the root and calls invalidateAll, which sets
 * dirty bit 0x1 and requests a rebind. executeBindings then takes and clears that bit under the
 * lock. It gives the title bar its title code through setTitleI18nCode, sets the label texts
 * through TextViewBindAdapter, and finally executes the title bar binding. The search view, the
 * row layouts and the icons are only exposed as fields; nothing here writes to them.
 */
package com.caldazo.pay.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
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
import com.caldazo.pay.android.common.databinding.TextViewBindAdapter;
import com.caldazo.pay.android.common.view.TextSearchView;

public class ActivityAddFriendBinding extends ViewDataBinding {
    /**
     * Root slot 0 includes one title_bar layout, whose binding is placed in slot 6.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-only views, including searchView and the row layouts, go to slots 7 to 12.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivQrCode;
    @NonNull
    public final ImageView ivScan;
    /**
     * Included title bar binding; this class passes invalidation, pending checks, the lifecycle
     * owner and execution through to it.
     */
    @Nullable
    private final TitleBarBinding mboundView0;
    @NonNull
    private final LinearLayout mboundView01;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    public final RelativeLayout rlMyQrcode;
    @NonNull
    public final LinearLayout rlPople;
    @NonNull
    public final RelativeLayout rlScan;
    @NonNull
    public final TextSearchView searchView;
    @NonNull
    public final TextView tvQrCode;
    @NonNull
    public final TextView tvScan;
    /**
     * All bits set at first; invalidateAll in the constructor narrows it to 0x1, and it is always
     * accessed under synchronized(this).
     */
    private long mDirtyFlags = -1;

    static {
        // Size 13 covers slots 0 to 12: views with bound text in 0 to 5, the include in 6, and
        // id-only views in 7 to 12.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{6}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_view, 7);
        sViewsWithIds.put(R.id.rl_my_qrcode, 8);
        sViewsWithIds.put(R.id.iv_qr_code, 9);
        sViewsWithIds.put(R.id.rl_scan, 10);
        sViewsWithIds.put(R.id.iv_scan, 11);
        sViewsWithIds.put(R.id.rl_pople, 12);
    }

    public ActivityAddFriendBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The slot counts and tables must match the layout for the casts that follow to be valid.
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        ivQrCode = (ImageView) bindings[9];
        ivScan = (ImageView) bindings[11];
        mboundView0 = (TitleBarBinding) bindings[6];
        // Makes the title bar binding a child of this one.
        setContainedBinding(this.mboundView0);
        mboundView01 = (LinearLayout) bindings[0];
        mboundView01.setTag(null);
        mboundView2 = (TextView) bindings[2];
        mboundView2.setTag(null);
        mboundView4 = (TextView) bindings[4];
        mboundView4.setTag(null);
        mboundView5 = (TextView) bindings[5];
        mboundView5.setTag(null);
        rlMyQrcode = (RelativeLayout) bindings[8];
        rlPople = (LinearLayout) bindings[12];
        rlScan = (RelativeLayout) bindings[10];
        searchView = (TextSearchView) bindings[7];
        tvQrCode = (TextView) bindings[1];
        // tvQrCode and tvScan are public yet also receive bound text, so their binding tags are
        // cleared like those of the private labels.
        tvQrCode.setTag(null);
        tvScan = (TextView) bindings[3];
        tvScan.setTag(null);
        // Stores this binding on the root so DataBindingUtil can look it up from the view.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    /**
     * True from construction until executeBindings clears bit 0x1, and also while the title bar
     * binding has work pending.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Nothing observable is bound, so no field change is ever reported.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes the flags and resets them under the lock, so an invalidateAll that arrives mid-pass
     * sets the bit again for the next pass.
     */
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // The title text goes through the included binding's own setter rather than
            // TextViewBindAdapter; the title bar then applies it during executeBindingsOn below.
            mboundView0.setTitleI18nCode("1620");
            TextViewBindAdapter.setI18nText(this.mboundView2, "1488");
            TextViewBindAdapter.setI18nText(this.mboundView4, "1485");
            TextViewBindAdapter.setI18nText(this.mboundView5, "3325");
            TextViewBindAdapter.setI18nText(this.tvQrCode, "1653");
            TextViewBindAdapter.setI18nText(this.tvScan, "1487");
        }
        // Must run after setTitleI18nCode so the title bar picks up the code in this same pass.
        executeBindingsOn(mboundView0);
    }

    @NonNull
    public static ActivityAddFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_add_friend, attaching it only when attachToRoot is
        // true, and returns the binding.
        return (ActivityAddFriendBinding) DataBindingUtil.<ActivityAddFriendBinding>inflate(inflater, R.layout.activity_add_friend, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAddFriendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent, and then checks the root tag through bind.
        return bind(inflater.inflate(R.layout.activity_add_friend, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityAddFriendBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddFriendBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not layout/activity_add_friend_0, including a view with a
        // null tag.
        if (!"layout/activity_add_friend_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddFriendBinding(bindingComponent, view);
    }
}
