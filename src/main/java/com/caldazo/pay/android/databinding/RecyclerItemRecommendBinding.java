/*
 * Binds a Recommend item, its grid position and an isShow flag onto a tile in a three-column grid.
 * Setters, or setVariable with ids 114, 181 and 192, store a value, OR one bit into mDirtyFlags
 * under the lock and request a rebind. executeBindings takes and clears the flags, then sets extra
 * bits that decide which image URL and which background to compute. It writes only the views tied
 * to changed inputs. inflate and bind create the object from the tile layout after checking the
 * root view's tag.
 */
package com.caldazo.pay.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.resp.live.Recommend;
import com.caldazo.pay.android.common.databinding.ImageViewBindAdapter;

public class RecyclerItemRecommendBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final ImageView avatarIv;
    @NonNull
    public final TextView contentTv;
    @NonNull
    public final FrameLayout itemLayoutPlayback;
    /**
     * Bit 1 means isShow changed, 2 position, 4 recommend and 8 a full refresh. The masks in
     * executeBindings combine these bits: 9 for isShow, 10 for position, 12 for recommend and 13
     * for isShow or recommend. Each mask also matches a full refresh.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private boolean mIsShow;
    /**
     * Grid index of the tile. Only its remainder modulo 3 is used, to pick the background.
     */
    @Nullable
    private int mPosition;
    @Nullable
    private Recommend mRecommend;
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    public final TextView nickNameTv;

    public RecyclerItemRecommendBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.avatarIv = (ImageView) bindings[1];
        this.avatarIv.setTag(null);
        this.contentTv = (TextView) bindings[4];
        this.contentTv.setTag(null);
        this.itemLayoutPlayback = (FrameLayout) bindings[0];
        this.itemLayoutPlayback.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.nickNameTv = (TextView) bindings[3];
        this.nickNameTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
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

    /**
     * Unknown ids return false. A null value for id 114 or 181 throws NullPointerException when it
     * is unboxed.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            case 114:
                setIsShow(((Boolean) variable).booleanValue());
                return true;
            case 181:
                setPosition(((Integer) variable).intValue());
                return true;
            case 192:
                setRecommend((Recommend) variable);
                return true;
            default:
                return false;
        }
    }

    public void setIsShow(boolean IsShow) {
        this.mIsShow = IsShow;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    public boolean getIsShow() {
        return this.mIsShow;
    }

    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(181);
        super.requestRebind();
    }

    public int getPosition() {
        return this.mPosition;
    }

    public void setRecommend(@Nullable Recommend Recommend) {
        this.mRecommend = Recommend;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(192);
        super.requestRebind();
    }

    @Nullable
    public Recommend getRecommend() {
        return this.mRecommend;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        boolean isFirstColumn;
        String recommendTitle;
        String recommendNickname;
        int isShowVisibility;
        // The flags are taken and cleared under the lock, so setters that run during this pass
        // schedule another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean isShow = this.mIsShow;
        int position = this.mPosition;
        Recommend recommend = this.mRecommend;
        Drawable backgroundDrawable = null;
        int column = 0;
        String bigImage = null;
        String smallImage = null;
        String image = null;
        if ((13 & dirtyFlags) != 0) {
            if ((9 & dirtyFlags) != 0) {
                if (isShow) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            // Bit 2048 (isShow true) or bit 1024 (false) picks which of the recommend's two image
            // URLs is read below, so only the URL that will be shown is fetched.
            if ((13 & dirtyFlags) != 0) {
                if (isShow) {
                    dirtyFlags |= 2048;
                } else {
                    dirtyFlags |= 1024;
                }
            }
            // When isShow is true the text panel mboundView2 is hidden (8, gone); when false it is
            // shown (0). The value is applied only when mask 9 matches.
            if ((9 & dirtyFlags) != 0) {
                if (isShow) {
                    isShowVisibility = 8;
                } else {
                    isShowVisibility = 0;
                }
            } else {
                isShowVisibility = 0;
            }
        } else {
            isShowVisibility = 0;
        }
        // column is the position modulo 3. Bit 512 marks the first column and bit 256 the other
        // two. Example: position 4 gives column 1 and position 6 gives column 0. A negative
        // position gives a negative remainder, which is neither 0 nor 1.
        if ((10 & dirtyFlags) != 0) {
            column = position % 3;
            isFirstColumn = position % 3 == 0;
            if ((10 & dirtyFlags) != 0) {
                if (isFirstColumn) {
                    dirtyFlags |= 512;
                } else {
                    dirtyFlags |= 256;
                }
            }
        } else {
            isFirstColumn = false;
            column = 0;
        }
        recommendTitle = null;
        recommendNickname = null;
        // Title and nickname are read only when the recommend changed or on a full refresh. A null
        // recommend leaves both null, which clears the two texts.
        if ((12 & dirtyFlags) != 0 && recommend != null) {
            recommendTitle = recommend.getTitle();
            recommendNickname = recommend.getNickname();
        }
        // background of the three columns: one, two, three
        if ((256 & dirtyFlags) != 0) {
            // Example: position 4 (column 1) gets shape two and position 5 (column 2) gets shape
            // three. A column of -1 also falls through to shape three.
            boolean isSecondColumn = column == 1;
            if ((256 & dirtyFlags) != 0) {
                if (isSecondColumn) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
            if (isSecondColumn) {
                backgroundDrawable = getDrawableFromResource(this.mboundView2, R.drawable.shape_live_palyback_two);
            } else {
                backgroundDrawable = getDrawableFromResource(this.mboundView2, R.drawable.shape_live_palyback_three);
            }
        }
        if ((3072 & dirtyFlags) != 0) {
            if ((2048 & dirtyFlags) != 0 && recommend != null) {
                bigImage = recommend.getBigImage();
            }
            if ((1024 & dirtyFlags) != 0 && recommend != null) {
                smallImage = recommend.getSmallImage();
            }
        }
        // When the position test holds, shape one is chosen. Both branches write the same
        // variable, which is applied under mask 10.
        if ((10 & dirtyFlags) != 0 && isFirstColumn) {
            backgroundDrawable = getDrawableFromResource(this.mboundView2, R.drawable.shape_live_palyback_one);
        }
        // Example: with a recommend, isShow true selects the big image URL and false the small
        // one. A null recommend gives a null URL.
        if ((13 & dirtyFlags) != 0) {
            if (isShow) {
                image = bigImage;
            } else {
                image = smallImage;
            }
        }
        if ((13 & dirtyFlags) != 0) {
            // The image reloads whenever isShow or the recommend changes, because either one
            // changes which URL applies. The app drawable is passed as the fallback image.
            ImageViewBindAdapter.loadImageWithErrorResCorners(this.avatarIv, image, getDrawableFromResource(this.avatarIv, R.drawable.app), 5, 0.75f);
        }
        if ((12 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.contentTv, recommendTitle);
            TextViewBindingAdapter.setText(this.nickNameTv, recommendNickname);
        }
        if ((10 & dirtyFlags) != 0) {
            // The background is applied only when position changed or on a full refresh, so
            // changing the recommend alone keeps the current background.
            ViewBindingAdapter.setBackground(this.mboundView2, backgroundDrawable);
        }
        if ((9 & dirtyFlags) != 0) {
            this.mboundView2.setVisibility(isShowVisibility);
        }
    }

    @NonNull
    public static RecyclerItemRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (RecyclerItemRecommendBinding) DataBindingUtil.inflate(inflater, R.layout.recycler_item_recommend, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RecyclerItemRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.recycler_item_recommend, null, false), bindingComponent);
    }

    @NonNull
    public static RecyclerItemRecommendBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemRecommendBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying the recommend tile layout's tag is accepted. Anything else throws a
        // RuntimeException with the tag it found.
        if ("layout/recycler_item_recommend_0".equals(view.getTag())) {
            return new RecyclerItemRecommendBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
