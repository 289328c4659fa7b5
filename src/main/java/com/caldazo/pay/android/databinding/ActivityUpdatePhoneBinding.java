/*
 * Binds the activity_update_phone layout, where mapBindings resolves four view slots and one of
 * them is an included new_title_bar layout held as a nested binding. The class declares no
 * variables of its own, so its dirty flag only marks a full pass. Invalidation, pending checks,
 * lifecycle changes and execution are all forwarded to the nested title bar binding. Instances
 * come from the inflate overloads, which all end in the DataBindingUtil call or in bind, and bind
 * refuses a root view whose tag belongs to another layout.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.caldazo.pay.android.R;

public class ActivityUpdatePhoneBinding extends ViewDataBinding {

	/**
	 * Sized to match the four binding slots: slot 1, the inner LinearLayout, hosts the included
	 * title bar, which lands in slot 2.
	 */
	private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes.setIncludes(1, new String[]{"new_title_bar"}, new int[]{2}, new int[]{R.layout.new_title_bar});
		sViewsWithIds = new SparseIntArray();
		// The container view has an id but no binding expression, so it is found through this id
		// table and placed in slot 3.
		sViewsWithIds.put(R.id.container, 3);
	}

	@NonNull
	public final FrameLayout container;
	@NonNull
	private final LinearLayout mboundView0;
	@NonNull
	private final LinearLayout mboundView1;
	@Nullable
	private final NewTitleBarBinding mboundView11;

	/**
	 * Starting at -1 marks every bit dirty until the constructor's invalidateAll narrows the flags
	 * to 0x1.
	 */
	private long mDirtyFlags = -1L;

	public ActivityUpdatePhoneBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		// Resulting slots: 0 is the root LinearLayout, 1 the inner LinearLayout, 2 the nested
		// title bar binding and 3 the container.
		final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
		this.container = (FrameLayout) bindings[3];
		this.mboundView0 = (LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.mboundView1 = (LinearLayout) bindings[1];
		this.mboundView1.setTag(null);
		this.mboundView11 = (NewTitleBarBinding) bindings[2];
		// Registering the nested binding lets executeBindingsOn drive it from this binding's own
		// pass.
		setContainedBinding(this.mboundView11);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x1L;
		}
		// The nested binding is invalidated too, so a full rebind also reaches the title bar.
		mboundView11.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		// Work is still pending when only the nested title bar has changes, even though this
		// binding's flag is zero.
		if (mboundView11.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
        return variableSet;
	}

	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		mboundView11.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			// Clearing the flag inside the lock means an invalidateAll that arrives during the
			// pass sets a fresh bit for the next pass instead of being wiped.
			mDirtyFlags = 0;
		}
		// The title bar rebind is the only work this binding performs.
		executeBindingsOn(mboundView11);
	}

	@NonNull
	public static ActivityUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivityUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		return DataBindingUtil.<ActivityUpdatePhoneBinding>inflate(inflater, R.layout.activity_update_phone, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static ActivityUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivityUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		// Inflating with a null parent and no attachment leaves the view detached, and bind then
		// checks its tag.
		return bind(inflater.inflate(R.layout.activity_update_phone, null, false), bindingComponent);
	}

	@NonNull
	public static ActivityUpdatePhoneBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivityUpdatePhoneBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// A mismatched tag means the view came from a different layout, so the RuntimeException
		// reports the tag actually found.
		if (!"layout/activity_update_phone_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ActivityUpdatePhoneBinding(bindingComponent, view);
	}
}
