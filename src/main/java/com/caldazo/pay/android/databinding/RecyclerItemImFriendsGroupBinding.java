/*
 * Binds a single letter string to the header text of a grouped list section and exposes that
 * section's inner RecyclerView as a public field. setLetter stores the value, sets dirty bit 1 and
 * requests a rebind, while invalidateAll sets bit 2. executeBindings copies and clears the flags
 * and writes the letter into the header when either bit is set. No variable is bound to the
 * RecyclerView; it is public so code outside this binding can set it up.
 */
package com.caldazo.pay.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldazo.pay.android.R;

public class RecyclerItemImFriendsGroupBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the RecyclerView's resource id to slot 2, so mapBindings finds it by id rather than by
     * binding tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.group_recycler_view, 2);
    }

    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    public final RecyclerView groupRecyclerView;
    @Nullable
    private String mLetter;

    public RecyclerItemImFriendsGroupBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Three slots: root LinearLayout at 0, header text at 1 and RecyclerView at 2; only slots
        // 0 and 1 have their tags reset below.
        final Object[] views = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.groupRecyclerView = (RecyclerView) views[2];
        this.mboundView0 = (LinearLayout) views[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) views[1];
        this.mboundView1.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // Bit 2 alone still passes the mask-3 test in executeBindings, so the header text is
            // rewritten even if setLetter was never called.
            this.mDirtyFlags = 2L;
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

        boolean variableSet = true;
        // 136 is the id paired with the letter variable; a non-String value throws
        // ClassCastException, and any other id returns false with no change.
        if (136 == variableId) {
            this.setLetter((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLetter(@Nullable final String Letter) {

        this.mLetter = Letter;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Listeners hear of the change at once, while the header text updates only on the
        // scheduled rebind.
        this.notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Nullable
    public String getLetter() {

        return this.mLetter;
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags;
        // Reading and clearing under the lock lets a setLetter that arrives mid-pass set bit 1
        // again for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final String letter = this.mLetter;
        // Mask 3 is bit 1 (letter set) or bit 2 (full refresh); after only invalidateAll the flags
        // are 2, and 2 & 3 = 2, so the text is written.
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView1, letter);
        }
    }

    @NonNull
    public static RecyclerItemImFriendsGroupBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {

        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemImFriendsGroupBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {

        return DataBindingUtil.<RecyclerItemImFriendsGroupBinding>inflate(inflater, R.layout.recycler_item_im_friends_group, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RecyclerItemImFriendsGroupBinding inflate(@NonNull final LayoutInflater inflater) {

        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemImFriendsGroupBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {

        return bind(inflater.inflate(R.layout.recycler_item_im_friends_group, null, false), bindingComponent);
    }

    @NonNull
    public static RecyclerItemImFriendsGroupBinding bind(@NonNull final View view) {

        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemImFriendsGroupBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {

        // Rejects any root view not tagged for this layout with a RuntimeException that names the
        // tag it found.
        if (!"layout/recycler_item_im_friends_group_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerItemImFriendsGroupBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {

        // The constructor registers no observable fields, so this always reports no change.
        return false;
    }
}
