/*
 * Binds the group-info screen: it maps the inflated layout's views into fields, holds a group
 * detail and a super-admin flag, and pushes derived values into those views and an included title
 * bar. Setters store a value, set a dirty bit and schedule a rebind. executeBindings later takes
 * and clears the bits, works out visibility, edit state and i18n label codes from them, and
 * touches only the views those bits affect. Bit 1 is the detail, bit 2 is the super-admin flag,
 * and bit 4 is a full invalidate that also applies the fixed texts. The nested title bar binding
 * gets its inputs first and then runs its own pending bindings.
 */
package com.caldazo.pay.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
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
import com.caldazo.pay.android.common.databinding.TextViewBindAdapter;
import com.caldazo.pay.android.common.imageload.URLImageView;
import com.caldazo.pay.android.entity.chat.GroupInfoDetail;
import com.caldazo.pay.android.widget.ClearableEditText;
import com.caldazo.pay.android.widget.SwitchView;

public class ActivityGroupInfoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(23);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final ClearableEditText etUserinfoNickname;
    public final URLImageView ivGroupIcon;
    public final LinearLayout llMember;
    public final LinearLayout llTlz;
    public final LinearLayout llUpdateGroupHead;
    @NonNull
    private final LinearLayout mboundView01;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TextView mboundView9;
    public final LinearLayout qrCodeLayout;
    public final RecyclerView rlMember;
    public final RecyclerView rlTlz;
    public final SwitchView switchDisturbView;
    public final SwitchView switchTopView;
    public final TextView tvClear;
    public final TextView tvComplaint;
    public final TextView tvDelete;
    public final TextView tvGorupHistoryLive;
    @Nullable
    private GroupInfoDetail mDetail;
    @Nullable
    private boolean mIsSuperAdmin;

    /**
     * Dirty bits are 1 for the detail, 2 for the super-admin flag and 4 for everything. The
     * starting value of -1 sets every bit until the constructor's invalidateAll replaces it with
     * 4.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private final TitleBarBinding mboundView0;
    static {
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{14}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlTlz, 15);
        sViewsWithIds.put(R.id.llMember, 16);
        sViewsWithIds.put(R.id.rlMember, 17);
        sViewsWithIds.put(R.id.llUpdateGroupHead, 18);
        sViewsWithIds.put(R.id.ivGroupIcon, 19);
        sViewsWithIds.put(R.id.qr_code_layout, 20);
        sViewsWithIds.put(R.id.switch_top_view, 21);
        sViewsWithIds.put(R.id.switch_disturb_view, 22);
    }

    public ActivityGroupInfoBinding(DataBindingComponent bindings, View root) {
        super(bindings, root, 0);
        // Walks the view tree once and fills a 23-entry array. Indices 0–13 are the tagged views
        // this class binds, 14 is the included title bar, and 15–22 come from sViewsWithIds.
        final Object[] bindings2 = mapBindings(bindings, root, 23, sIncludes, sViewsWithIds);
        this.etUserinfoNickname = (ClearableEditText) bindings2[5];
        // Clears the tag that marked this view for binding once it has been captured; every
        // directly bound view below gets the same treatment.
        this.etUserinfoNickname.setTag((Object) null);
        this.ivGroupIcon = (URLImageView) bindings2[19];
        this.llMember = (LinearLayout) bindings2[16];
        this.llTlz = (LinearLayout) bindings2[1];
        this.llTlz.setTag((Object) null);
        this.llUpdateGroupHead = (LinearLayout) bindings2[18];
        this.mboundView0 = (TitleBarBinding) bindings2[14];
        // Registers the title bar as a child of this binding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings2[0];
        this.mboundView01.setTag((Object) null);
        this.mboundView2 = (TextView) bindings2[2];
        this.mboundView2.setTag((Object) null);
        this.mboundView3 = (TextView) bindings2[3];
        this.mboundView3.setTag((Object) null);
        this.mboundView4 = (TextView) bindings2[4];
        this.mboundView4.setTag((Object) null);
        this.mboundView6 = (TextView) bindings2[6];
        this.mboundView6.setTag((Object) null);
        this.mboundView7 = (TextView) bindings2[7];
        this.mboundView7.setTag((Object) null);
        this.mboundView8 = (TextView) bindings2[8];
        this.mboundView8.setTag((Object) null);
        this.mboundView9 = (TextView) bindings2[9];
        this.mboundView9.setTag((Object) null);
        this.qrCodeLayout = (LinearLayout) bindings2[20];
        this.rlMember = (RecyclerView) bindings2[17];
        this.rlTlz = (RecyclerView) bindings2[15];
        this.switchDisturbView = (SwitchView) bindings2[22];
        this.switchTopView = (SwitchView) bindings2[21];
        this.tvClear = (TextView) bindings2[10];
        this.tvClear.setTag((Object) null);
        this.tvComplaint = (TextView) bindings2[11];
        this.tvComplaint.setTag((Object) null);
        this.tvDelete = (TextView) bindings2[13];
        this.tvDelete.setTag((Object) null);
        this.tvGorupHistoryLive = (TextView) bindings2[12];
        this.tvGorupHistoryLive.setTag((Object) null);
        // Stores this binding on the root view so the library can find it from that view later.
        setRootTag(root);
        // Sets the flags to 4 and schedules the first pass, so the fixed labels appear even if no
        // variable is ever set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 4 already passes both the 5 and 7 masks in
            // executeBindings, so every derived value is recomputed.
            this.mDirtyFlags = 4;
        }
        this.mboundView0.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when this binding's own bits are nonzero or when the included title bar
     * still has bindings to run.
     */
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
     * Returns false for an id it does not handle, so the caller knows the variable was not taken.
     * For id 125 the value is unboxed into a primitive, so passing null throws
     * NullPointerException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            case 46:
                setDetail((GroupInfoDetail) variable);
                return true;
            case 125:
                setIsSuperAdmin((Boolean) variable);
                return true;
            default:
                return false;
        }
    }

    /**
     * The field is written outside the lock and the bit is ORed inside it. Several setter calls
     * made before the rebind runs therefore merge into a single executeBindings pass.
     */
    public void setDetail(@Nullable GroupInfoDetail Detail) {
        this.mDetail = Detail;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Nullable
    public GroupInfoDetail getDetail() {
        return this.mDetail;
    }

    /**
     * Bit 2 reaches only the delete label. The mask-5 work on the nickname, the group-list
     * visibility and the title bar's right code is skipped when this is the only change.
     */
    public void setIsSuperAdmin(boolean IsSuperAdmin) {
        this.mIsSuperAdmin = IsSuperAdmin;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }

    public boolean getIsSuperAdmin() {
        return this.mIsSuperAdmin;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.mboundView0.setLifecycleOwner(owner);
    }

    /**
     * Takes the bits and zeroes them under the lock, so a setter called during this pass marks
     * work for the next pass instead of being lost.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        GroupInfoDetail detail = this.mDetail;
        boolean isSuperAdmin = this.mIsSuperAdmin;
        int tlzVisibility = 0;
        boolean admin;
        String titleRightI18nCode;
        boolean editable;
        String varGroup1;

        // Mask 7 means any change at all. Mask 5 means a detail change or a full invalidate, which
        // are the cases that read the group name and the parent flag.
        if ((dirtyFlags & 7) != 0) {
            int parentVisibility;
            if ((dirtyFlags & 5) != 0) {
                boolean parent;
                // A null detail gives a null name and parent false, so the list container is
                // hidden.
                if (detail != null) {
                    varGroup1 = detail.getGroupName();
                    parent = detail.isParent();
                } else {
                    varGroup1 = null;
                    parent = false;
                }
                if ((dirtyFlags & 5) != 0) {
                    if (parent) {
                        dirtyFlags |= 1024;
                    } else {
                        dirtyFlags |= 512;
                    }
                }
                // 0 is View.VISIBLE and 8 is View.GONE; the container shows only for a parent
                // group.
                parentVisibility = parent ? 0 : 8;
            } else {
                // Reached when only bit 2 is set. These defaults are never applied, because the
                // view updates below sit behind the same mask-5 check.
                varGroup1 = null;
                parentVisibility = 0;
            }
            // Read under mask 7 rather than mask 5, because the delete label depends on admin even
            // when only the super-admin flag changed.
            if (detail != null) {
                admin = detail.isAdmin();
            } else {
                admin = false;
            }
            if ((dirtyFlags & 7) != 0) {
                if (admin) {
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
            }
            if ((dirtyFlags & 5) != 0) {
                if (admin) {
                    dirtyFlags = dirtyFlags | 256 | 4096;
                } else {
                    dirtyFlags = dirtyFlags | 128 | 2048;
                }
            }
            // An admin gets the title bar's right-hand code and an editable nickname field. Anyone
            // else gets an empty code and a disabled field.
            if ((dirtyFlags & 5) != 0) {
                if (admin) {
                    titleRightI18nCode = "1028";
                } else {
                    titleRightI18nCode = "";
                }
                editable = admin;
            } else {
                titleRightI18nCode = null;
                editable = false;
            }
            tlzVisibility = parentVisibility;
        } else {
            varGroup1 = null;
            admin = false;
            editable = false;
            titleRightI18nCode = null;
        }
        String deleteI18nCode;
        // Worked case: a detail with isAdmin true and a super-admin flag of false. Bit 1 passes
        // mask 7, admin turns isSuperAdmin into true, and the code becomes "2303". With isAdmin
        // false and the flag false, it is "2302".
        if ((dirtyFlags & 7) != 0) {
            // group admins get the same delete label as super admins
            if (admin) {
                isSuperAdmin = true;
            }
            if ((dirtyFlags & 7) != 0) {
                if (isSuperAdmin) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            if (isSuperAdmin) {
                deleteI18nCode = "2303";
            } else {
                deleteI18nCode = "2302";
            }
        } else {
            deleteI18nCode = null;
        }
        if ((dirtyFlags & 5) != 0) {
            // Enabled, focusable and focusable-in-touch-mode are set together, so a non-admin can
            // neither focus nor type into the nickname.
            this.etUserinfoNickname.setEnabled(editable);
            this.etUserinfoNickname.setFocusable(editable);
            this.etUserinfoNickname.setFocusableInTouchMode(editable);
            TextViewBindingAdapter.setText(this.etUserinfoNickname, varGroup1);
            this.llTlz.setVisibility(tlzVisibility);
            this.mboundView0.setTitleRightI18nCode(titleRightI18nCode);
        }
        // Only a full invalidate sets bit 4. The fixed title, background and label codes are
        // therefore pushed once per invalidate and not on each setter call.
        if ((dirtyFlags & 4) != 0) {
            this.mboundView0.setTitleI18nCode("2232");
            // The title bar's background setter takes a drawable, so the color resource is
            // converted into a solid color drawable first.
            this.mboundView0.setBackground(android.databinding.adapters.Converters.convertColorToDrawable(getColorFromResource(getRoot(), R.color.bg_pay)));
            TextViewBindAdapter.setI18nText(this.mboundView2, "1605");
            TextViewBindAdapter.setI18nText(this.mboundView3, "1472");
            TextViewBindAdapter.setI18nText(this.mboundView4, "1474");
            TextViewBindAdapter.setI18nText(this.mboundView6, "2301");
            TextViewBindAdapter.setI18nText(this.mboundView7, "3115");
            TextViewBindAdapter.setI18nText(this.mboundView8, "1818");
            TextViewBindAdapter.setI18nText(this.mboundView9, "1682");
            TextViewBindAdapter.setI18nText(this.tvClear, "1424");
            TextViewBindAdapter.setI18nText(this.tvComplaint, "1629");
            TextViewBindAdapter.setI18nText(this.tvGorupHistoryLive, "3330");
        }
        if ((dirtyFlags & 7) != 0) {
            // Runs on any change, because the chosen delete code depends on both the detail and
            // the super-admin flag.
            TextViewBindAdapter.setI18nText(this.tvDelete, deleteI18nCode);
        }
        // Runs last, so the title bar renders the values set on it above within the same pass.
        executeBindingsOn(this.mboundView0);
    }

    @NonNull
    public static ActivityGroupInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGroupInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The library inflates the layout and returns the binding it creates for it.
        return (ActivityGroupInfoBinding) DataBindingUtil.inflate(inflater, R.layout.activity_group_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityGroupInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGroupInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the result; the layout tag check happens in bind.
        return bind(inflater.inflate(R.layout.activity_group_info, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivityGroupInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGroupInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's generated root tag is accepted; any other tag throws
        // RuntimeException with the tag in the message.
        if ("layout/activity_group_info_0".equals(view.getTag())) {
            return new ActivityGroupInfoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
