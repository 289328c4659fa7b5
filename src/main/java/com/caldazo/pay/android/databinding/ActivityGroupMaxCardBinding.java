/*
 * Binds a group card screen from three string variables: a name, an image address and a group
 * code. Each setter sets its own dirty bit, 1, 2 and 4, and schedules a rebind. executeBindings
 * then updates only the views whose masks overlap the pending bits. Bit 8 is a full invalidate: it
 * passes every mask and also sets the included title bar's icon and title code. A scroll view is
 * exposed as a field but not bound here.
 */
package com.caldazo.pay.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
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
import android.widget.ScrollView;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.databinding.ImageViewBindAdapter;

public class ActivityGroupMaxCardBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ScrollView captureView;
    @NonNull
    public final ImageView ivGroupIcon;
    @NonNull
    private final LinearLayout mboundView01;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final ImageView mboundView3;
    @Nullable
    private String mGroupCode;
    @Nullable
    private String mGroupImg;
    @Nullable
    private String mGroupName;

    /**
     * Bits are 1 for the name, 2 for the image, 4 for the code and 8 for everything; the starting
     * value of -1 becomes 8 in the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private final TitleBarBinding mboundView0;
    static {
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{4}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.capture_view, 5);
    }

    public ActivityGroupMaxCardBinding(@NonNull DataBindingComponent bindings, @NonNull View root) {
        super(bindings, root, 0);
        // Fills the six-slot array in one pass over the view tree.
        final Object[] bindings2 = mapBindings(bindings, root, 6, sIncludes, sViewsWithIds);
        this.captureView = (ScrollView) bindings2[5];
        this.ivGroupIcon = (ImageView) bindings2[1];
        this.ivGroupIcon.setTag((Object) null);
        this.mboundView0 = (TitleBarBinding) bindings2[4];
        // Registers the title bar as a child of this binding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings2[0];
        this.mboundView01.setTag((Object) null);
        this.mboundView2 = (TextView) bindings2[2];
        this.mboundView2.setTag((Object) null);
        this.mboundView3 = (ImageView) bindings2[3];
        this.mboundView3.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is part of all three masks in executeBindings, so a single assignment redraws
            // the name, both images and the title bar.
            this.mDirtyFlags = 8;
        }
        this.mboundView0.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes ids 66, 67 and 68 to their setters and returns false for any other id. A non-String
     * value throws ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            case 66:
                setGroupCode((String) variable);
                return true;
            case 67:
                setGroupImg((String) variable);
                return true;
            case 68:
                setGroupName((String) variable);
                return true;
            default:
                return false;
        }
    }

    /**
     * The value is written outside the lock and its bit is ORed inside it, so several setters
     * called before the rebind merge into a single pass.
     */
    public void setGroupName(@Nullable String GroupName) {
        this.mGroupName = GroupName;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Nullable
    public String getGroupName() {
        return this.mGroupName;
    }

    /**
     * Sets bit 2, which affects only the group icon.
     */
    public void setGroupImg(@Nullable String GroupImg) {
        this.mGroupImg = GroupImg;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Nullable
    public String getGroupImg() {
        return this.mGroupImg;
    }

    /**
     * Sets bit 4, which affects only the image in slot 3.
     */
    public void setGroupCode(@Nullable String GroupCode) {
        this.mGroupCode = GroupCode;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Nullable
    public String getGroupCode() {
        return this.mGroupCode;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.mboundView0.setLifecycleOwner(owner);
    }

    /**
     * Snapshots the bits and zeroes them under the lock, then reads the three values, so each view
     * is updated from a single snapshot of the variables.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String varGroup0 = this.mGroupName;
        String varGroup1 = this.mGroupImg;
        String varGroup2 = this.mGroupCode;
        // Each mask pairs a variable's bit with 8. After only setGroupImg the flags are 2, so
        // flag2 = 2 & 10 = 2 while flag0 = 2 & 9 = 0 and flag1 = 2 & 12 = 0, and only the group
        // icon reloads.
        long flag0 = dirtyFlags & 9;
        long flag1 = dirtyFlags & 12;
        long flag2 = dirtyFlags & 10;
        if (flag2 != 0) {
            // The image address is handed to the app's URL image adapter, which loads it into the
            // icon view.
            ImageViewBindAdapter.loadUrlImage(ivGroupIcon, varGroup1);
        }
        if ((dirtyFlags & 8) != 0) {
            // Fixed title bar values, written only on a full invalidate.
            this.mboundView0.setRightRes(getDrawableFromResource(getRoot(), R.drawable.icon_friend_top_right));
            this.mboundView0.setTitleI18nCode("3116");
        }
        if (flag0 != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, varGroup0);
        }
        if (flag1 != 0) {
            // The group code string is loaded into the slot-3 image view through the same URL
            // image adapter.
            ImageViewBindAdapter.loadUrlImage(this.mboundView3, varGroup2);
        }
        // Runs the title bar's pending bindings after its inputs are set, in this same pass.
        executeBindingsOn(this.mboundView0);
    }

    @NonNull
    public static ActivityGroupMaxCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGroupMaxCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityGroupMaxCardBinding) DataBindingUtil.inflate(inflater, R.layout.activity_group_max_card, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityGroupMaxCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGroupMaxCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_group_max_card, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivityGroupMaxCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGroupMaxCardBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged as this layout's root is bound; any other view throws
        // RuntimeException with its tag in the message.
        if ("layout/activity_group_max_card_0".equals(view.getTag())) {
            return new ActivityGroupMaxCardBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
