/*
 * Gives a binding over the activity_live_follow layout whose only bound view is the root
 * LinearLayout. No variables are declared, and executeBindings merely clears the dirty flags, so a
 * rebind changes no view. The class mainly supplies bind and inflate helpers that check the root's
 * layout tag and hand back the root.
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
import android.widget.LinearLayout;

import com.caldazo.pay.android.R;

public class ActivityLiveFollowBinding extends ViewDataBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	@NonNull
	private final LinearLayout mboundView0;
	/**
	 * Set to -1 here, then narrowed to 1 by the constructor's invalidateAll; any nonzero value
	 * makes hasPendingBindings report work until a pass runs.
	 */
	private long mDirtyFlags = -1L;
	
	public ActivityLiveFollowBinding(@NonNull final DataBindingComponent component, @NonNull final View root) {
		super(component, root, 0);
		this.mDirtyFlags = -1L;
		// A single slot: index 0 is the root itself.
		this.mboundView0 = (LinearLayout) mapBindings(component, root, 1, ActivityLiveFollowBinding.sIncludes, ActivityLiveFollowBinding.sViewsWithIds)[0];
		this.mboundView0.setTag(null);
		this.setRootTag(root);
		this.invalidateAll();
	}
	
	@NonNull
	public static ActivityLiveFollowBinding bind(@NonNull final View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	
	@NonNull
	public static ActivityLiveFollowBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
		// Only a root tagged with exactly this layout tag is accepted; any other tag, null
		// included, throws a RuntimeException.
		if ("layout/activity_live_follow_0".equals(view.getTag())) {
			return new ActivityLiveFollowBinding(dataBindingComponent, view);
		}
		throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
	}
	
	@NonNull
	public static ActivityLiveFollowBinding inflate(@NonNull final LayoutInflater layoutInflater) {
		return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
	}
	
	@NonNull
	public static ActivityLiveFollowBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
		// Inflates detached with no parent, then goes through the tag check in bind.
		return bind(layoutInflater.inflate(R.layout.activity_live_follow, null, false), dataBindingComponent);
	}
	
	@NonNull
	public static ActivityLiveFollowBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
		return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
	}
	
	@NonNull
	public static ActivityLiveFollowBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent dataBindingComponent) {
		return (ActivityLiveFollowBinding) DataBindingUtil.inflate(layoutInflater, R.layout.activity_live_follow, viewGroup, b, dataBindingComponent);
	}
	
	@Override
	protected void executeBindings() {
		long mDirtyFlags;
		// Clearing the flags under the lock is all a pass does; the copied value feeds no view.
		synchronized (this) {
			mDirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
	}
	
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return this.mDirtyFlags != 0L;
		}
	}
	
	@Override
	protected boolean onFieldChange(final int n, final Object o, final int n2) {
		// Nothing observable is bound, so no change marks this binding dirty.
		return false;
	}
	
	@Override
	public boolean setVariable(final int n, @Nullable final Object o) {
		// Any id is answered with true and the value is dropped.
		return true;
	}
	
	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 1 is the only bit used; it just makes the next pass, and hasPendingBindings, see
			// pending work.
			this.mDirtyFlags = 1L;
		}
		this.requestRebind();
	}
	
	static {
		// Nothing is included and no view is looked up by id.
		sIncludes = null;
		sViewsWithIds = null;
	}
}
