/*
 * Binds the activity_my_qr_code layout, which has no binding variables. The constructor maps the
 * image, name, email, mobile and QR views to public fields for the calling code to fill, and the
 * only bound content is the included title bar. On each full invalidation, executeBindings styles
 * that title bar with a white background, a black back icon, the black_02 text colour and a fixed
 * title text code, and then executes the title bar binding.
 */
package com.caldazo.pay.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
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
import com.caldazo.pay.android.common.imageload.URLImageView;

public class ActivityMyQrCodeBinding extends ViewDataBinding {
    /**
     * Records that slot 0 holds the title_bar include, whose binding is placed in slot 1.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The remaining views have ids but no expressions; they fill slots 2 to 6 of the seven-slot
     * array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final URLImageView ivImage;
    @Nullable
    private final TitleBarBinding mboundView0;
    @NonNull
    private final LinearLayout mboundView01;
    public final ImageView qrCodeIv;
    public final TextView tvEmail;
    public final TextView tvMobile;
    public final TextView tvName;
    /**
     * Only bit 1 is used; it means the title bar styling must be applied again.
     */
    private long mDirtyFlags;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_image, 2);
        sViewsWithIds.put(R.id.tv_email, 3);
        sViewsWithIds.put(R.id.tv_mobile, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.qr_code_iv, 6);
    }

    public ActivityMyQrCodeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.ivImage = (URLImageView) bindings[2];
        this.mboundView0 = (TitleBarBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the root layout; setRootTag below then records
        // this binding on the root.
        this.mboundView01.setTag(null);
        this.qrCodeIv = (ImageView) bindings[6];
        this.tvEmail = (TextView) bindings[3];
        this.tvMobile = (TextView) bindings[4];
        this.tvName = (TextView) bindings[5];
        setRootTag(root);
        // Sets bit 1 and schedules the first pass, which applies the title bar styling.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // The title bar is invalidated as well, so its own bindings run again on the next pass.
        this.mboundView0.invalidateAll();
        requestRebind();
    }

    /**
     * True while bit 1 is set or while the title bar binding still has changes of its own.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (!this.mboundView0.hasPendingBindings()) {
            return false;
        }
        return true;
    }

    /**
     * The layout declares no variables, so every id is reported as set and nothing is stored.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Reads and clears the flags under the lock, then styles the title bar only when bit 1 was
     * set. Colours and the drawable are resolved from the root view's resources at that moment.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        if ((dirtyFlags & 1) != 0) {
            this.mboundView0.setBackground(Converters.convertColorToDrawable(getColorFromResource(getRoot(), R.color.white)));
            this.mboundView0.setLeftRes(getDrawableFromResource(getRoot(), R.drawable.icon_back_black));
            this.mboundView0.setTextColor(getColorFromResource(getRoot(), R.color.black_02));
            this.mboundView0.setTitleI18nCode("1653");
        }
        // Runs on every pass, so the title bar's own pending changes apply even when this binding
        // had none.
        executeBindingsOn(this.mboundView0);
    }

    @NonNull
    public static ActivityMyQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMyQrCodeBinding) DataBindingUtil.inflate(inflater, R.layout.activity_my_qr_code, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMyQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_my_qr_code, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMyQrCodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a root tagged with this layout's name and suffix 0; any other tag, null
     * included, throws a RuntimeException.
     */
    @NonNull
    public static ActivityMyQrCodeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/activity_my_qr_code_0".equals(view.getTag())) {
            return new ActivityMyQrCodeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * No observable fields exist, so nothing here can request a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
