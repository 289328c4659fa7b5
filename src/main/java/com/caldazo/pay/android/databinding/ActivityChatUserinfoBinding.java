/*
 * Binds a layout holding an avatar image, a name label, another image, two SwitchView toggles,
 * four text labels and an included title binding, and exposes most of them as public fields. The
 * factories check the root's layout tag, and the constructor then maps the tree into eleven slots
 * and marks everything dirty. The title binding is also observed as local field 0: a full change
 * reported by it sets bit 0x1 and triggers a rebind. executeBindings writes text keys into four
 * labels only when bit 0x2 is set, and only invalidateAll sets that bit. It always runs the
 * title's bindings afterwards.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.databinding.TextViewBindAdapter;
import com.caldazo.pay.android.common.imageload.URLImageView;
import com.caldazo.pay.android.widget.SwitchView;

public class ActivityChatUserinfoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Nested title binding from slot 5. It is also watched as local field id 0, which
     * onFieldChange dispatches on.
     */
    @Nullable
    public final CommonTitle01Binding titleBar;

    @NonNull
    public final URLImageView ivAvatar;

    @NonNull
    public final ImageView ivCreateGroup;

    @NonNull
    public final SwitchView switchDisturbView;
    @NonNull
    public final SwitchView switchTopView;

    @NonNull
    public final TextView textClearChatinfo;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView tvName;

    /**
     * Root view at slot 0. mboundView1 and mboundView2 below are label slots 1 and 2, kept private
     * because only executeBindings touches them.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    /**
     * Bit 0x1 means the title reported a full change. Bit 0x2 means every local label must be
     * rewritten. It is accessed only under synchronized(this).
     */
    private long mDirtyFlags;

    public ActivityChatUserinfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed-field slot, and the title binding fills it as local field id
        // 0.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // Slots: 0 root, 1 and 2 labels, 3 clear label, 4 textView2, 5 title, 6 avatar, 7 name, 8
        // image, 9 top switch, 10 disturb switch.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.ivAvatar = ((URLImageView)bindings[6]);
        this.ivCreateGroup = ((ImageView)bindings[8]);
        this.mboundView0 = ((LinearLayout)bindings[0]);
        // Clears the marker tags on views that take expressions. Id-only views like the avatar and
        // switches keep no such tag.
        this.mboundView0.setTag(null);
        this.mboundView1 = ((TextView)bindings[1]);
        this.mboundView1.setTag(null);
        this.mboundView2 = ((TextView)bindings[2]);
        this.mboundView2.setTag(null);
        this.switchDisturbView = ((SwitchView)bindings[10]);
        this.switchTopView = ((SwitchView)bindings[9]);
        this.textClearChatinfo = ((TextView)bindings[3]);
        this.textClearChatinfo.setTag(null);
        this.textView2 = ((TextView)bindings[4]);
        this.textView2.setTag(null);

        this.titleBar = ((CommonTitle01Binding)bindings[5]);
        // Links the title as a child binding, which executeBindingsOn runs at the end of each
        // pass.
        this.setContainedBinding(titleBar);

        this.tvName = ((TextView)bindings[7]);
        this.setRootTag(root);
        // Sets the flags to 2, so the first pass writes all four labels.
        this.invalidateAll();
    }

    @NonNull
    public static ActivityChatUserinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChatUserinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityChatUserinfoBinding) DataBindingUtil.inflate(inflater, R.layout.activity_chat_userinfo, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityChatUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChatUserinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without attaching and goes through bind, so the layout tag check still applies.
        return bind(inflater.inflate(R.layout.activity_chat_userinfo, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityChatUserinfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChatUserinfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other layout tag would make the fixed slot casts pick the wrong views, so the call
        // throws instead.
        if (!"layout/activity_chat_userinfo_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChatUserinfoBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets 0x2, not 0x1. The title's own dirtiness is handled by its invalidateAll on the
            // next line, so this bit only stands for local text.
            this.mDirtyFlags = 2L;
        }
        this.titleBar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if any local bit is set or the title binding has unfinished work.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variable id, although no variables are declared.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title binding, is observed. Any other id reports no change.
        if (localFieldId != 0) {
            return false;
        }
        return this.onChangeTitleBar((CommonTitle01Binding) object, fieldId);
    }

    private boolean onChangeTitleBar(CommonTitle01Binding binding, int fieldId) {
        // field id 0 means all properties changed
        if (fieldId == 0) {
            synchronized(this) {
                // Returning true makes the base class request a rebind. A change to a specific
                // property id returns false and is ignored.
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The bits are copied and reset under the lock, so an invalidation during binding
            // queues another pass instead of being dropped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Example: a title change alone leaves the flags at 0x1, and 0x1 & 0x2 is 0, so the labels
        // are skipped and only the title rebinds. After invalidateAll the flags are 0x2 and all
        // four keys are applied.
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindAdapter.setI18nText(this.mboundView1, "1818");
            TextViewBindAdapter.setI18nText(this.mboundView2, "1682");
            TextViewBindAdapter.setI18nText(this.textClearChatinfo, "1424");
            TextViewBindAdapter.setI18nText(this.textView2, "1629");
        }
        // Runs on every pass, including passes started only by bit 0x1.
        executeBindingsOn(this.titleBar);
    }


    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The include sits under root slot 0 and fills slot 5 with common_title_01.
        sIncludes.setIncludes(0, new String[] {"common_title_01"}, new int[] {5}, new int[] {R.layout.common_title_01});
        sViewsWithIds = new SparseIntArray();
        // Id-only views found by resource id with no expressions attached: slots 6 through 10.
        sViewsWithIds.put(R.id.ivAvatar, 6);
        sViewsWithIds.put(R.id.tvName, 7);
        sViewsWithIds.put(R.id.ivCreateGroup, 8);
        sViewsWithIds.put(R.id.switch_top_view, 9);
        sViewsWithIds.put(R.id.switch_disturb_view, 10);
    }

}
