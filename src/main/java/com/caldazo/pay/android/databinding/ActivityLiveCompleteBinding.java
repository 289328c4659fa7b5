/*
 * Binds the activity_live_complete layout from three inputs: an audience flag, a LiveEntity and a
 * duration string. Each setter stores its value, sets its own dirty bit (0x1 audience, 0x2 live
 * data, 0x4 duration), notifies its property id and requests a rebind; invalidateAll sets 0x8
 * instead, which stands for everything. executeBindings then tests masks built from these bits
 * (0x9, 0xa, 0xb, 0xc) to refresh only the views that depend on what changed. Avatar, nickname and
 * counts come from the entity, the follow label's text and visibility from entity and audience
 * flag together, stats visibility and count text size from the audience flag, and one text from
 * the duration.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.resp.live.LiveEntity;
import com.caldazo.pay.android.common.databinding.ImageViewBindAdapter;
import com.caldazo.pay.android.common.databinding.TextViewBindAdapter;

public class ActivityLiveCompleteBinding extends ViewDataBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	@NonNull
	public final TextView followTv;
	@NonNull
	public final Button liveEndConfirmBtn;
	/**
	 * Defaults to false until setIsAudience is called; it drives stats visibility, count text size
	 * and, together with isFollowed, the follow label.
	 */
	@Nullable
	private boolean mIsAudience;
	/**
	 * May be null; executeBindings then writes "0" for both counts, a null nickname and a null
	 * avatar URL.
	 */
	@Nullable
	private LiveEntity mLiveData;
	@NonNull
	private final LinearLayout mboundView0;
	@NonNull
	private final ImageView mboundView1;
	@NonNull
	private final LinearLayout mboundView10;
	@NonNull
	private final TextView mboundView11;
	@NonNull
	private final TextView mboundView12;
	@NonNull
	private final TextView mboundView2;
	@NonNull
	private final TextView mboundView4;
	@NonNull
	private final LinearLayout mboundView5;
	@NonNull
	private final TextView mboundView6;
	@NonNull
	private final TextView mboundView7;
	@NonNull
	private final TextView mboundView8;
	@NonNull
	private final TextView mboundView9;
	@Nullable
	private String mDuration;
	/**
	 * Starts at -1 (all bits set); the constructor's invalidateAll narrows it to 0x8, the
	 * everything bit.
	 */
	private long mDirtyFlags = -1L;
	@NonNull
	public final Button shareBtn;
	
	public ActivityLiveCompleteBinding(@NonNull final DataBindingComponent component, @NonNull final View root) {
		super(component, root, 0);
		this.mDirtyFlags = -1L;
		// Fifteen slots, all filled by tagged views, since there are no includes and no id-only
		// views.
		final Object[] mapBindings = mapBindings(component, root, 15, ActivityLiveCompleteBinding.sIncludes, ActivityLiveCompleteBinding.sViewsWithIds);
		this.followTv = (TextView) mapBindings[3];
		this.followTv.setTag(null);
		this.liveEndConfirmBtn = (Button) mapBindings[14];
		this.liveEndConfirmBtn.setTag(null);
		(this.mboundView0 = (LinearLayout) mapBindings[0]).setTag(null);
		(this.mboundView1 = (ImageView) mapBindings[1]).setTag(null);
		(this.mboundView10 = (LinearLayout) mapBindings[10]).setTag(null);
		(this.mboundView11 = (TextView) mapBindings[11]).setTag(null);
		(this.mboundView12 = (TextView) mapBindings[12]).setTag(null);
		(this.mboundView2 = (TextView) mapBindings[2]).setTag(null);
		(this.mboundView4 = (TextView) mapBindings[4]).setTag(null);
		(this.mboundView5 = (LinearLayout) mapBindings[5]).setTag(null);
		(this.mboundView6 = (TextView) mapBindings[6]).setTag(null);
		(this.mboundView7 = (TextView) mapBindings[7]).setTag(null);
		(this.mboundView8 = (TextView) mapBindings[8]).setTag(null);
		(this.mboundView9 = (TextView) mapBindings[9]).setTag(null);
		this.shareBtn = (Button) mapBindings[13];
		this.shareBtn.setTag(null);
		this.setRootTag(root);
		this.invalidateAll();
	}
	
	@NonNull
	public static ActivityLiveCompleteBinding bind(@NonNull final View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	
	@NonNull
	public static ActivityLiveCompleteBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
		// Only a root carrying exactly this layout tag is accepted; any other tag, including null,
		// throws.
		if ("layout/activity_live_complete_0".equals(view.getTag())) {
			return new ActivityLiveCompleteBinding(dataBindingComponent, view);
		}
		throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
	}
	
	@NonNull
	public static ActivityLiveCompleteBinding inflate(@NonNull final LayoutInflater layoutInflater) {
		return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
	}
	
	@NonNull
	public static ActivityLiveCompleteBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
		// Inflates detached with no parent, then checks the tag in bind.
		return bind(layoutInflater.inflate(R.layout.activity_live_complete, null, false), dataBindingComponent);
	}
	
	@NonNull
	public static ActivityLiveCompleteBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
		return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
	}
	
	@NonNull
	public static ActivityLiveCompleteBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent dataBindingComponent) {
		// DataBindingUtil does inflation and construction and attaches to viewGroup when b is
		// true.
		return (ActivityLiveCompleteBinding) DataBindingUtil.inflate(layoutInflater, R.layout.activity_live_complete, viewGroup, b, dataBindingComponent);
	}
	
	@Override
	protected void executeBindings() {
		long mDirtyFlags;
		// Copy and clear under the lock so a setter called during this pass marks a new bit and
		// triggers another pass.
		synchronized (this) {
			mDirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
		// Inputs are read once into locals so every view in this pass sees the same values even if
		// a setter runs meanwhile.
		final boolean mIsAudience = this.mIsAudience;
		final LiveEntity mLiveData = this.mLiveData;
		final String mDuration = this.mDuration;
		// Stays 0 when the audience bit is clean, but the text size write below is guarded by the
		// same 0x9 mask, so the 0 is never applied.
		float textSize = 0.0f;
		int statsVisibility;
		// 0xb covers the audience, live data and invalidate-all bits; the higher branch bits ORed
		// in below change only this local copy.
		if ((mDirtyFlags & 0xbL) != 0x0L) {
			if ((mDirtyFlags & 0x9L) != 0x0L) {
				if (mIsAudience) {
					mDirtyFlags = mDirtyFlags | 0x20L | 0x800L;
				} else {
					mDirtyFlags = mDirtyFlags | 0x10L | 0x400L;
				}
			}
			// Bit 0x80 records that the viewer is in the audience, which makes the follow step
			// below reread isFollowed.
			if ((mDirtyFlags & 0xbL) != 0x0L) {
				if (mIsAudience) {
					mDirtyFlags |= 0x80L;
				} else {
					mDirtyFlags |= 0x40L;
				}
			}
			if ((mDirtyFlags & 0x9L) != 0x0L) {
				// audiences don't see the counters and get a bigger live count
				statsVisibility = mIsAudience ? 8 : 0;
				textSize = mIsAudience ? this.mboundView8.getResources().getDimension(R.dimen.text_20)
						: this.mboundView8.getResources().getDimension(R.dimen.text_15);
			} else {
				statsVisibility = 0;
			}
		} else {
			statsVisibility = 0;
		}
		String nickname = null;
		String liveCount;
		String attentionCount;
		String i18nCode;
		String avatar;
		boolean b;
		// 0xa covers the live data and invalidate-all bits.
		if ((mDirtyFlags & 0xaL) != 0x0L) {
			int liveCountCustomer;
			int attentionCountCustomer;
			// With a null entity every derived value falls back: counts 0, nickname and avatar
			// null, followed false.
			if (mLiveData != null) {
				liveCountCustomer = mLiveData.getLiveCountCustomer();
				attentionCountCustomer = mLiveData.getAttentionCountCustomer();
				nickname = mLiveData.getNickname();
				avatar = mLiveData.getAvatar();
				b = mLiveData.isFollowed();
			} else {
				avatar = null;
				attentionCountCustomer = 0;
				liveCountCustomer = 0;
				b = false;
			}
			if ((mDirtyFlags & 0xaL) != 0x0L) {
				if (b) {
					mDirtyFlags |= 0x2000L;
				} else {
					mDirtyFlags |= 0x1000L;
				}
			}
			// Counts become strings by concatenation, e.g. a count of 12 becomes "12" and a null
			// entity gives "0".
			liveCount = "" + liveCountCustomer;
			attentionCount = "" + attentionCountCustomer;
			// The follow label's text is one of two i18n codes chosen by the followed state.
			if (b) {
				i18nCode = "2691";
			} else {
				i18nCode = "1230";
			}
		} else {
			// Left unset when the entity is clean; the writes that would use them are skipped by
			// the same 0xa test.
			liveCount = null;
			attentionCount = null;
			i18nCode = null;
			nickname = null;
			avatar = null;
			b = false;
		}
		boolean b2 = false;
		// Needed when only the audience flag changed: the 0xa block was skipped and left b false,
		// so isFollowed is read again here; with a null entity b stays false.
		if ((mDirtyFlags & 0x80L) != 0x0L) {
			if (mLiveData != null) {
				b = mLiveData.isFollowed();
			}
			if ((mDirtyFlags & 0xaL) != 0x0L) {
				if (b) {
					mDirtyFlags |= 0x2000L;
				} else {
					mDirtyFlags |= 0x1000L;
				}
			}
			// b2 stays false for a non-audience viewer, because 0x80 is set only for audiences.
			b2 = !b;
		}
		long n5 = mDirtyFlags & 0xbL;
		int followVisibility = 0;
		if (n5 != 0x0L) {
			// the follow button is only shown to audiences who don't follow yet
			final boolean b3 = mIsAudience && b2;
			if (n5 != 0x0L) {
				if (b3) {
					mDirtyFlags |= 0x200L;
				} else {
					mDirtyFlags |= 0x100L;
				}
			}
			// Example: an audience viewer with isFollowed false gives b3 true and VISIBLE (0); a
			// follower, or any non-audience viewer, gets GONE (8).
			if (b3) {
				followVisibility = 0;
			} else {
				followVisibility = 8;
			}
		}
		// Written when either input changed, since the visibility depends on both.
		if ((mDirtyFlags & 0xbL) != 0x0L) {
			this.followTv.setVisibility(followVisibility);
		}
		if ((mDirtyFlags & 0xaL) != 0x0L) {
			TextViewBindAdapter.setI18nText(this.followTv, i18nCode);
			ImageViewBindAdapter.loadUrlImageWithErrorResCircle(this.mboundView1, avatar, this.getDrawableFromResource(this.mboundView1, R.drawable.ic_launcher_circle), true);
			TextViewBindingAdapter.setText(this.mboundView2, nickname);
			TextViewBindingAdapter.setText(this.mboundView6, attentionCount);
			TextViewBindingAdapter.setText(this.mboundView8, liveCount);
		}
		// Fixed texts are written only on the invalidate-all bit, so once after construction and
		// again after each invalidateAll.
		if ((mDirtyFlags & 0x8L) != 0x0L) {
			TextViewBindAdapter.setI18nText(this.liveEndConfirmBtn, "1461");
			TextViewBindAdapter.setI18nText(this.mboundView12, "2696");
			TextViewBindAdapter.setI18nText(this.mboundView4, "2692");
			TextViewBindAdapter.setI18nText(this.mboundView7, "2695");
			TextViewBindAdapter.setI18nText(this.mboundView9, "2693");
			TextViewBindAdapter.setI18nText(this.shareBtn, "2497");
		}
		// Both stats rows share one visibility value, and the live count's size changes with it.
		if ((mDirtyFlags & 0x9L) != 0x0L) {
			this.mboundView10.setVisibility(statsVisibility);
			this.mboundView5.setVisibility(statsVisibility);
			TextViewBindingAdapter.setTextSize(this.mboundView8, textSize);
		}
		// 0xc covers duration and invalidate-all; a null duration is passed straight to setText.
		if ((mDirtyFlags & 0xcL) != 0x0L) {
			TextViewBindingAdapter.setText(this.mboundView11, mDuration);
		}
	}
	
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// No included binding exists here, so the flags alone decide.
			return this.mDirtyFlags != 0L;
		}
	}
	
	@Override
	protected boolean onFieldChange(final int n, final Object o, final int n2) {
		// No observable fields are watched, so no change event marks this binding dirty.
		return false;
	}
	
	@Override
	public boolean setVariable(final int n, @Nullable final Object o) {
		// The ids match those each setter passes to notifyPropertyChanged: 89 audience, 138 live
		// data, 51 duration; any other id returns false.
		boolean variable = false;
		if (89 == n) {
			this.setIsAudience((Boolean) o);
			variable = true;
		} else if (138 == n) {
			this.setLiveData((LiveEntity) o);
			variable = true;
		} else if (51 == n) {
			this.setDuration((String) o);
			variable = true;
		}
		return variable;
	}
	
	public void setDuration(@Nullable final String mDuration) {
		// Each setter only stores the value, marks its bit under the lock, notifies listeners and
		// schedules a rebind; the views change later in executeBindings.
		this.mDuration = mDuration;
		synchronized (this) {
			this.mDirtyFlags |= 0x4L;
		}
		this.notifyPropertyChanged(51);
		super.requestRebind();
	}
	
	public void setIsAudience(final boolean mIsAudience) {
		this.mIsAudience = mIsAudience;
		synchronized (this) {
			this.mDirtyFlags |= 0x1L;
		}
		this.notifyPropertyChanged(89);
		super.requestRebind();
	}
	
	public void setLiveData(@Nullable final LiveEntity mLiveData) {
		this.mLiveData = mLiveData;
		synchronized (this) {
			this.mDirtyFlags |= 0x2L;
		}
		this.notifyPropertyChanged(138);
		super.requestRebind();
	}
	
	@Nullable
	public String getDuration() {
		return this.mDuration;
	}
	
	public boolean getIsAudience() {
		return this.mIsAudience;
	}
	
	@Nullable
	public LiveEntity getLiveData() {
		return this.mLiveData;
	}
	
	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x8 is included in every mask executeBindings tests, so one rebind rewrites all
			// views.
			this.mDirtyFlags = 8L;
		}
		this.requestRebind();
	}
	
	static {
		// No includes and no id-only views; every bound view is found by its tag.
		sIncludes = null;
		sViewsWithIds = null;
	}
}
