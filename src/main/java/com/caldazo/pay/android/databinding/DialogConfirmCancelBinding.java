/*
 * Binds the confirm/cancel dialog layout: a message line and confirm and cancel labels, each set
 * to a caller-supplied string or, when that string is null, to the text I18nPreference.getText
 * returns for a matching code. Each setter stores its value, sets one bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the lock, works out
 * which labels are affected and whether each string is null, looks up only the translations it
 * needs, and writes the labels. The static inflate and bind methods are the entry points, and bind
 * refuses a view whose tag is not this layout's.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.preference.I18nPreference;

public class DialogConfirmCancelBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bitmask of pending work, laid out as in the flag mapping at the end of the class. Starting
     * at -1 sets every bit, so the first executeBindings refreshes all three labels even if no
     * setter has run.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final TextView cancelTv;
    @NonNull
    public final TextView confirmTv;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    public DialogConfirmCancelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        // Four slots, 0 to 3, are filled from views carrying binding tags. sViewsWithIds is null,
        // so no view is looked up by id alone.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);

        this.cancelTv = ((TextView) bindings[2]);
        // Each tag used to find a view is cleared once the field holds that view.
        this.cancelTv.setTag(null);
        this.confirmTv = ((TextView) bindings[3]);
        this.confirmTv.setTag(null);
        this.mboundView0 = ((LinearLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.mboundView1 = ((TextView) bindings[1]);
        this.mboundView1.setTag(null);
        // Stores this binding on the root view, so it can later be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 64 is bit 6, which is in each of the masks 0x49, 0x54 and 0x62 that executeBindings
            // tests. All three labels are therefore rewritten. Assigning rather than OR-ing drops
            // earlier bits, but bit 6 covers them all.
            this.mDirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue) {
        // Routes a variable id to its setter by a cast to String. A value of another type throws
        // ClassCastException, and an unknown id leaves every field alone and returns false.
        boolean variableSet = true;
        if (159 == variableId) {
            setMsgI18nCode((String) variableValue);
        } else if (23 == variableId) {
            setCancelI18nCode((String) variableValue);
        } else if (34 == variableId) {
            setConfirmI18nCode((String) variableValue);
        } else if (157 == variableId) {
            setMsg((String) variableValue);
        } else if (35 == variableId) {
            setConfirmText((String) variableValue);
        } else if (24 == variableId) {
            setCancelText((String) variableValue);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Nullable
    private String mMsgI18nCode;

    public void setMsgI18nCode(@Nullable String msgI18nCode) {
        // The field is written before the flag is raised, so a rebind that sees the bit also sees
        // the new value. The other five setters follow the same order.
        this.mMsgI18nCode = msgI18nCode;
        synchronized (this) {
            // Bit 0 belongs to the message mask 0x49, so a new message code only matters when msg
            // is null.
            this.mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }

    @Nullable
    public String getMsgI18nCode() {
        return mMsgI18nCode;
    }

    @Nullable
    private String mCancelI18nCode;

    public void setCancelI18nCode(@Nullable String cancelI18nCode) {
        this.mCancelI18nCode = cancelI18nCode;
        synchronized (this) {
            // Bit 1 belongs to the cancel mask 0x62.
            this.mDirtyFlags |= 0x2;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Nullable
    public String getCancelI18nCode() {
        return mCancelI18nCode;
    }

    @Nullable
    private String mConfirmI18nCode;

    public void setConfirmI18nCode(@Nullable String confirmI18nCode) {
        this.mConfirmI18nCode = confirmI18nCode;
        synchronized (this) {
            // Bit 2 belongs to the confirm mask 0x54.
            this.mDirtyFlags |= 0x4;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Nullable
    public String getConfirmI18nCode() {
        return mConfirmI18nCode;
    }

    @Nullable
    private String mMsg;

    public void setMsg(@Nullable String msg) {
        this.mMsg = msg;
        synchronized (this) {
            // Bit 3, also in mask 0x49. The shown text changes whether msg becomes null or not.
            this.mDirtyFlags |= 0x8;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }

    @Nullable
    public String getMsg() {
        return mMsg;
    }

    @Nullable
    private String mConfirmText;

    public void setConfirmText(@Nullable String confirmText) {
        this.mConfirmText = confirmText;
        synchronized (this) {
            // Bit 4, in mask 0x54.
            this.mDirtyFlags |= 0x10;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Nullable
    public String getConfirmText() {
        return mConfirmText;
    }

    @Nullable
    private String mCancelText;

    public void setCancelText(@Nullable String cancelText) {
        this.mCancelText = cancelText;
        synchronized (this) {
            // Bit 5, in mask 0x62.
            this.mDirtyFlags |= 0x20;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Nullable
    public String getCancelText() {
        return mCancelText;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are tracked, so outside changes never mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are read and zeroed together under the lock. A setter that runs during binding
            // then leaves a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals once, so the whole pass works from one set of values.
        String msgI18nCode = mMsgI18nCode;
        String cancelI18nCode = mCancelI18nCode;
        String confirmI18nCode = mConfirmI18nCode;
        String msg = mMsg;
        String confirmText = mConfirmText;
        String cancelText = mCancelText;

        boolean confirmTextJavaLangObjectNull = false;
        String confirmTextMConfirmText = null;
        String confirmTextJavaLangStringI18nPreferenceGetConfirmI18nCode = null;
        String messageMsg = null;
        boolean msgJavaLangObjectNull = false;
        String msgJavaLangStringI18nPreferenceGetMsgI18nCode = null;
        boolean cancelTextJavaLangObjectNull = false;
        String cancelTextMCancelText = null;
        String cancelTextJavaLangStringI18nPreferenceGetCancelI18nCode = null;
        if ((dirtyFlags & 0x49L) != 0) {


            if ((dirtyFlags & 0x49L) != 0) {
                if ((msg) == null) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }

            msgJavaLangObjectNull = (msg) == null;
        }
        // Mask 0x54 is bits 2 (confirmI18nCode), 4 (confirmText) and 6. The null test sets 0x1000
        // or 0x800.
        if ((dirtyFlags & 0x54L) != 0) {


            if ((dirtyFlags & 0x54L) != 0) {
                if ((confirmText) == null) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }

            confirmTextJavaLangObjectNull = (confirmText) == null;
        }
        // Mask 0x62 is bits 1 (cancelI18nCode), 5 (cancelText) and 6. The null test sets 0x100 or
        // 0x80.
        if ((dirtyFlags & 0x62L) != 0) {


            if ((dirtyFlags & 0x62L) != 0) {
                if ((cancelText) == null) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }

            cancelTextJavaLangObjectNull = (cancelText) == null;
        }
        // A translation is fetched only when its literal is null. With a non-null msg, getText is
        // never called and msgI18nCode has no effect.
        if ((dirtyFlags & 0x400L) != 0) {
            msgJavaLangStringI18nPreferenceGetMsgI18nCode = I18nPreference.getText(msgI18nCode);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            cancelTextJavaLangStringI18nPreferenceGetCancelI18nCode = I18nPreference.getText(cancelI18nCode);
        }
        if ((dirtyFlags & 0x1000L) != 0) {
            confirmTextJavaLangStringI18nPreferenceGetConfirmI18nCode = I18nPreference.getText(confirmI18nCode);
        }

        if (((dirtyFlags & 0x62L) != 0)) {
            // The literal wins over the code. If both are null, the label gets whatever getText
            // returns for a null code.
            cancelTextMCancelText = cancelTextJavaLangObjectNull ? cancelTextJavaLangStringI18nPreferenceGetCancelI18nCode : cancelText;
        }
        if (((dirtyFlags & 0x49L) != 0)) {
            messageMsg = msgJavaLangObjectNull ? msgJavaLangStringI18nPreferenceGetMsgI18nCode : msg;
        }
        if (((dirtyFlags & 0x54L) != 0)) {
            confirmTextMConfirmText = confirmTextJavaLangObjectNull ? confirmTextJavaLangStringI18nPreferenceGetConfirmI18nCode : confirmText;
        }
        // Only labels whose mask matched are written. Changing only cancelText (0x20) touches
        // cancelTv alone.
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.cancelTv, cancelTextMCancelText);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            TextViewBindingAdapter.setText(this.confirmTv, confirmTextMConfirmText);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, messageMsg);
        }
    }

    @NonNull
    public static DialogConfirmCancelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogConfirmCancelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding through the layout's tag.
        return DataBindingUtil.<DialogConfirmCancelBinding>inflate(inflater, R.layout.dialog_confirm_cancel, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogConfirmCancelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogConfirmCancelBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and does not attach, so the caller must add the view to a
        // hierarchy.
        return bind(inflater.inflate(R.layout.dialog_confirm_cancel, null, false), bindingComponent);
    }

    @NonNull
    public static DialogConfirmCancelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogConfirmCancelBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from another layout, or one with no tag, fails here with a
        // RuntimeException that includes the tag it found.
        if (!"layout/dialog_confirm_cancel_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogConfirmCancelBinding(bindingComponent, view);
    }

    // flag mapping
    //   0: msgI18nCode
    //   1: cancelI18nCode
    //   2: confirmI18nCode
    //   3: msg
    //   4: confirmText
    //   5: cancelText
    //   6: invalidate all
    //   7: cancelText != null
    //   8: cancelText == null
    //   9: msg != null
    //   10: msg == null
    //   11: confirmText != null
    //   12: confirmText == null
}
