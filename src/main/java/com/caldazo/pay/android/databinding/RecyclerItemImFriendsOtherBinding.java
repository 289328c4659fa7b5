/*
 * Binds three values to a list row: a drawable into the image, a name into the text, and a message
 * count that decides whether messageTv is shown. Each setter stores its value, sets its own dirty
 * bit (1 for count, 2 for icon, 4 for name) and requests a rebind, while invalidateAll sets bit 8.
 * executeBindings then updates only the views whose own bit or the full-refresh bit is set, so
 * changing one value leaves the other views alone.
 */
package com.caldazo.pay.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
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
import android.widget.TextView;

import com.caldazo.pay.android.R;

public class RecyclerItemImFriendsOtherBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * All bits set at first; the constructor's invalidateAll narrows this to 8.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    public final TextView messageTv;
    @Nullable
    private Drawable mIcon;
    @Nullable
    private String mName;
    /**
     * Defaults to 0, which keeps messageTv hidden until a positive count is set.
     */
    @Nullable
    private int mMsgCount;

    public RecyclerItemImFriendsOtherBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Four slots: root at 0, image at 1, name text at 2 and messageTv at 3.
        final Object[] views = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) views[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) views[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) views[2];
        this.mboundView2.setTag(null);
        this.messageTv = (TextView) views[3];
        this.messageTv.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // Bit 8 is part of every mask in executeBindings (9, 10 and 12), so it refreshes all
            // three views.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {

        // Ids 158, 75 and 161 pair with count, icon and name. A null count fails when the Integer
        // is unboxed, a value of the wrong type throws ClassCastException, and any other id
        // returns false.
        boolean variableSet = true;
        if (158 == variableId) {
            this.setMsgCount((Integer) variable);
        } else if (75 == variableId) {
            this.setIcon((Drawable) variable);
        } else if (161 == variableId) {
            this.setName((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMsgCount(final int MsgCount) {

        this.mMsgCount = MsgCount;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(158);
        super.requestRebind();
    }

    public int getMsgCount() {

        return this.mMsgCount;
    }

    public void setIcon(@Nullable final Drawable Icon) {

        this.mIcon = Icon;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Nullable
    public Drawable getIcon() {

        return this.mIcon;
    }

    public void setName(@Nullable final String Name) {

        this.mName = Name;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(161);
        super.requestRebind();
    }

    @Nullable
    public String getName() {

        return this.mName;
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // All three values are read after the flags are cleared, so a setter racing with this pass
        // sets its bit again and its value is shown by the next pass at the latest.
        final int MsgCount = this.mMsgCount;
        int messageTvVisibility = 0;
        final Drawable Icon = this.mIcon;
        final String Name = this.mName;
        // Mask 9 is bit 1 (count) or bit 8 (full refresh); for example a count of 3 gives
        // visibility 0 (shown), while 0 or -1 gives 8 (gone).
        if ((dirtyFlags & 9L) != 0L) {
            final boolean isMsgCount = MsgCount > 0;

            // Bits 16 and 32 only record the chosen branch in the local copy; nothing below reads
            // them.
            if ((dirtyFlags & 9L) != 0L) {
                if (isMsgCount) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }
            messageTvVisibility = isMsgCount ? 0 : 8;
        }
        // Mask 10 is icon or full refresh; a call to setName alone leaves the flags at 4, which
        // fails this test, so the image is not reset.
        if ((dirtyFlags & 10L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView1, Icon);
        }
        // Mask 12 is name or full refresh; a call to setIcon alone gives flags 2, which fails this
        // test, so the name text is left as it was.
        if ((dirtyFlags & 12L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView2, Name);
        }
        if ((dirtyFlags & 9L) != 0L) {
            // Only visibility is bound here; this binding never writes the text of messageTv.
            this.messageTv.setVisibility(messageTvVisibility);
        }
    }

    @NonNull
    public static RecyclerItemImFriendsOtherBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {

        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemImFriendsOtherBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {

        return DataBindingUtil.<RecyclerItemImFriendsOtherBinding>inflate(inflater, R.layout.recycler_item_im_friends_other, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RecyclerItemImFriendsOtherBinding inflate(@NonNull final LayoutInflater inflater) {

        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemImFriendsOtherBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {

        return bind(inflater.inflate(R.layout.recycler_item_im_friends_other, null, false), bindingComponent);
    }

    @NonNull
    public static RecyclerItemImFriendsOtherBinding bind(@NonNull final View view) {

        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemImFriendsOtherBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {

        // Rejects any root view not tagged for this layout with a RuntimeException that names the
        // tag it found.
        if (!"layout/recycler_item_im_friends_other_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerItemImFriendsOtherBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {

        // No observable fields are registered, so this always reports no change.
        return false;
    }
}
