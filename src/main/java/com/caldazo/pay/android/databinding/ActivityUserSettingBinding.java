/*
 * Binds the activity_user_setting layout to four boolean flags: three drive SwitchView states and
 * one drives the visibility of four views, alongside fixed localized texts and an included title
 * bar. Each setter stores its value, ORs in its own dirty bit, notifies its property id and
 * requests a rebind. executeBindings then snapshots and clears the bits under the lock and applies
 * only the groups whose mask overlaps them. Bit 0x20 marks a full pass set by invalidateAll, and
 * it is part of every group mask, so the first pass writes every view. Instances come from the
 * inflate overloads, which end in the DataBindingUtil call or in bind, and bind checks the layout
 * tag first.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.databinding.FunctionAdapter;
import com.caldazo.pay.android.preference.I18nPreference;
import com.caldazo.pay.android.widget.SwitchView;

public class ActivityUserSettingBinding extends ViewDataBinding {

	/**
	 * There are twelve slots: 0 to 10 are views in this layout and 11 is the included title_bar
	 * binding.
	 */
	private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(12);
	private static final SparseIntArray sViewsWithIds;

	static {
		// The title_bar layout is included inside the root view (slot 0) and its binding is placed
		// in slot 11.
		sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{11}, new int[]{R.layout.title_bar});
		// No view needs an id-only lookup, so no id table is built.
		sViewsWithIds = null;
	}

	@NonNull
	public final LinearLayout activityGratuityMeList;
	@NonNull
	public final SwitchView switchTopView;
	@Nullable
	public final TitleBarBinding titleBar;
	@NonNull
	public final SwitchView switchTopView1;
	@NonNull
	public final SwitchView switchTopView2;
	@NonNull
	private final TextView mboundView1;
	@NonNull
	private final View mboundView3;
	@NonNull
	private final RelativeLayout mboundView4;
	@NonNull
	private final TextView mboundView5;
	@NonNull
	private final View mboundView7;
	@NonNull
	private final RelativeLayout mboundView8;
	@NonNull
	private final TextView mboundView9;
	@Nullable
	private boolean mIsOpen;
	@Nullable
	private boolean mIsPrivate;
	@Nullable
	private boolean mIsFriend;
	@Nullable
	private boolean mIsPrivateTo;

	// bit 0x1: titleBar, 0x2: isOpen, 0x4: isPrivate, 0x8: isFriend, 0x10: isPrivateTo, 0x20: static texts
	private long mDirtyFlags = -1L;

	public ActivityUserSettingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		// The count of 1 declares one observed local field, the title bar, which onFieldChange
		// receives as localFieldId 0.
		super(bindingComponent, root, 1);
		final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
		this.activityGratuityMeList = (LinearLayout) bindings[0];
		this.activityGratuityMeList.setTag(null);
		this.mboundView1 = (TextView) bindings[1];
		this.mboundView1.setTag(null);
		this.mboundView3 = (View) bindings[3];
		this.mboundView3.setTag(null);
		this.mboundView4 = (RelativeLayout) bindings[4];
		this.mboundView4.setTag(null);
		this.mboundView5 = (TextView) bindings[5];
		this.mboundView5.setTag(null);
		this.mboundView7 = (View) bindings[7];
		this.mboundView7.setTag(null);
		this.mboundView8 = (RelativeLayout) bindings[8];
		this.mboundView8.setTag(null);
		this.mboundView9 = (TextView) bindings[9];
		this.mboundView9.setTag(null);
		this.switchTopView = (SwitchView) bindings[2];
		this.switchTopView.setTag(null);
		this.switchTopView1 = (SwitchView) bindings[6];
		this.switchTopView1.setTag(null);
		this.switchTopView2 = (SwitchView) bindings[10];
		this.switchTopView2.setTag(null);
		this.titleBar = (TitleBarBinding) bindings[11];
		setContainedBinding(this.titleBar);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Only 0x20 is set rather than every bit, but because each mask in executeBindings
			// contains 0x20, every group is still reapplied.
			mDirtyFlags = 0x20L;
		}
		titleBar.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		if (titleBar.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// Each known id routes to its setter and an unknown id returns false. The value must be a
		// non-null Boolean, because a null value throws a NullPointerException when it is unboxed
		// for the setter.
		if (106 == variableId) {
			setIsOpen((Boolean) variable);
		} else if (108 == variableId) {
			setIsPrivate((Boolean) variable);
		} else if (94 == variableId) {
			setIsFriend((Boolean) variable);
		} else if (109 == variableId) {
			setIsPrivateTo((Boolean) variable);
		} else {
			variableSet = false;
		}
        return variableSet;
	}

	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		titleBar.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// The title bar is the only observed field, so any other localFieldId reports no change.
		switch (localFieldId) {
			case 0: {
				return onChangeTitleBar((TitleBarBinding) object, fieldId);
			}
		}
		return false;
	}
	private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
		// Only fieldId 0 marks bit 0x1 and returns true, which asks the base class to rebind; any
		// other field id is ignored.
		if (fieldId == 0) {
			synchronized (this) {
					mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			// Because the flags are cleared inside the lock, a setter call made during the pass
			// sets a new bit for the next pass and is not lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		boolean isOpen = mIsOpen;
		boolean isPrivate = mIsPrivate;
		boolean isFriend = mIsFriend;
		boolean isPrivateTo = mIsPrivateTo;
		// For example, setIsOpen(true) after the first pass leaves the flags at 0x2. Since 0x2 &
		// 0x22 is nonzero, only switchTopView updates, while the 0x20, 0x24, 0x30 and 0x28 checks
		// all yield zero.
		if ((dirtyFlags & 0x22L) != 0) {
			com.caldazo.pay.android.common.databinding.FunctionAdapter.setSwitchViewState(this.switchTopView, isOpen);
		}
		if ((dirtyFlags & 0x20L) != 0) {
			// These texts depend on no variable, so they are looked up by code, with the literal
			// as the fallback, only on full passes.
			TextViewBindingAdapter.setText(this.mboundView1, I18nPreference.getText("1230","关注"));
			TextViewBindingAdapter.setText(this.mboundView5, I18nPreference.getText("2836","不看ta的动态"));
			TextViewBindingAdapter.setText(this.mboundView9, I18nPreference.getText("2837","不让ta看我的动态"));
			// The title is set here, before executeBindingsOn(titleBar) at the end, so the title
			// bar's own pass sees the new code.
			this.titleBar.setTitleI18nCode("2709");
		}
		if ((dirtyFlags & 0x24L) != 0) {
			com.caldazo.pay.android.common.databinding.FunctionAdapter.setSwitchViewState(this.switchTopView1, isPrivate);
		}
		if ((dirtyFlags & 0x30L) != 0) {
			com.caldazo.pay.android.common.databinding.FunctionAdapter.setSwitchViewState(this.switchTopView2, isPrivateTo);
		}
		if ((dirtyFlags & 0x28L) != 0) {
			// The single isFriend flag controls the visibility of four views together:
			// mboundView3, mboundView4, mboundView7 and mboundView8.
			com.caldazo.pay.android.common.databinding.FunctionAdapter.setVisibility(this.mboundView3, isFriend);
			com.caldazo.pay.android.common.databinding.FunctionAdapter.setVisibility(this.mboundView4, isFriend);
			com.caldazo.pay.android.common.databinding.FunctionAdapter.setVisibility(this.mboundView7, isFriend);
			com.caldazo.pay.android.common.databinding.FunctionAdapter.setVisibility(this.mboundView8, isFriend);
		}
		// The nested title bar rebinds last, after this binding has pushed its title code.
		executeBindingsOn(titleBar);
	}

	public boolean getIsOpen() {
		return mIsOpen;
	}
	public void setIsOpen(boolean isOpen) {
		// The value is stored before the dirty bit is set, so any pass that sees the bit also
		// reads the new value.
		this.mIsOpen = isOpen;
		synchronized(this) {
			mDirtyFlags |= 0x2L;
		}
		// The same id, 106, that setVariable maps to this setter is used for the notification.
		notifyPropertyChanged(106);
		super.requestRebind();
	}
	public boolean getIsPrivate() {
		return mIsPrivate;
	}
	public void setIsPrivate(boolean isPrivate) {
		this.mIsPrivate = isPrivate;
		synchronized(this) {
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(108);
		super.requestRebind();
	}
	public boolean getIsFriend() {
		return mIsFriend;
	}
	public void setIsFriend(boolean isFriend) {
		this.mIsFriend = isFriend;
		synchronized(this) {
			mDirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(94);
		super.requestRebind();
	}
	public boolean getIsPrivateTo() {
		return mIsPrivateTo;
	}
	public void setIsPrivateTo(boolean isPrivateTo) {
		this.mIsPrivateTo = isPrivateTo;
		synchronized(this) {
			mDirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(109);
		super.requestRebind();
	}

	@NonNull
	public static ActivityUserSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivityUserSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		return DataBindingUtil.<ActivityUserSettingBinding>inflate(inflater, R.layout.activity_user_setting, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static ActivityUserSettingBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivityUserSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		// The view is inflated detached with a null parent, and bind then validates its tag.
		return bind(inflater.inflate(R.layout.activity_user_setting, null, false), bindingComponent);
	}

	@NonNull
	public static ActivityUserSettingBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivityUserSettingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// A view from any other layout fails this check and throws, with the tag it actually
		// carries in the message.
		if (!"layout/activity_user_setting_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ActivityUserSettingBinding(bindingComponent, view);
	}
}
