/*
 * Binds the complaint details layout to three inputs (a submit flag, a buyer flag and a
 * ComplaintEntity) and turns them into text, hints, an enabled state and visibility on its views.
 * Each setter stores its value, marks one dirty bit and requests a rebind. executeBindings later
 * snapshots and clears the bits and recomputes only the outputs whose inputs changed, using a
 * full-rebind bit that every mask includes. Static factories inflate or bind the layout, and the
 * constructor maps views by tag or id and schedules the first full pass.
 */
package com.caldazo.pay.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.global.pay.android.R;
import com.caldazo.pay.android.common.databinding.TextViewBindAdapter;
import com.caldazo.pay.android.controller.region.model.ComplaintEntity;
import com.talrirel.view.TopBar;

public class ActivityComplaintDetailsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView chatTv;
    @NonNull
    public final TextView closeComplaintTv;
    @NonNull
    public final EditText complaintContentEt;
    @NonNull
    public final LinearLayout controlLayout;
    private long mDirtyFlags;
    @Nullable
    private boolean mIsBuyer;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @Nullable
    private boolean mIsSubmit;
    @Nullable
    private ComplaintEntity mComplaintEntity;
    @NonNull
    public final TextView mediatorTv;
    @NonNull
    public final TextView statusView;
    @NonNull
    public final RecyclerView thumbsRv;
    @NonNull
    public final TopBar topBar;
    
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions are located by id and placed in slots 10
        // to 12 of the mapped array, after the tagged views in slots 0 to 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_bar, 10);
        sViewsWithIds.put(com.caldazo.pay.android.R.id.thumbs_rv, 11);
        sViewsWithIds.put(com.caldazo.pay.android.R.id.controlLayout, 12);
    }
    
    public ActivityComplaintDetailsBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Every bit is set while the views are mapped; invalidateAll below narrows this to the
        // full-rebind bit.
        this.mDirtyFlags = -1L;
        // Walks the view tree once and returns 13 slots, filled from the binding tags (indices 0
        // to 9) and from sViewsWithIds (10 to 12).
        final Object[] mapBindings = ViewDataBinding.mapBindings(bindingComponent, root, 13, ActivityComplaintDetailsBinding.sIncludes, ActivityComplaintDetailsBinding.sViewsWithIds);
        this.chatTv = (TextView)mapBindings[8];
        // Clears the binding tag once the view is captured; views found only by id, such as
        // controlLayout, thumbsRv and topBar, keep their tags.
        this.chatTv.setTag((Object)null);
        this.closeComplaintTv = (TextView)mapBindings[7];
        this.closeComplaintTv.setTag((Object)null);
        this.complaintContentEt = (EditText)mapBindings[1];
        this.complaintContentEt.setTag((Object)null);
        this.controlLayout = (LinearLayout)mapBindings[12];
        this.mboundView0 = (LinearLayout)mapBindings[0];
        this.mboundView0.setTag((Object)null);
        this.mboundView2 = (TextView)mapBindings[2];
        this.mboundView2.setTag((Object)null);
        this.mboundView3 = (LinearLayout)mapBindings[3];
        this.mboundView3.setTag((Object)null);
        this.mboundView4 = (TextView)mapBindings[4];
        this.mboundView4.setTag((Object)null);
        this.mboundView5 = (TextView)mapBindings[5];
        this.mboundView5.setTag((Object)null);
        this.mediatorTv = (TextView)mapBindings[6];
        this.mediatorTv.setTag((Object)null);
        this.statusView = (TextView)mapBindings[9];
        this.statusView.setTag((Object)null);
        this.thumbsRv = (RecyclerView)mapBindings[11];
        this.topBar = (TopBar)mapBindings[10];
        this.setRootTag(root);
        // Must run after every view field is assigned, since the pass it schedules writes to them.
        this.invalidateAll();
    }
    
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit is needed, because every mask tested in executeBindings
            // includes 0x8, so the next pass recomputes every output.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }
    
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while a setter or invalidateAll has marked a change that executeBindings has
            // not yet consumed.
            return this.mDirtyFlags != 0L;
        }
    }
    
    /**
     * Routes a value by its binding id to the matching setter; the ids are the same ones each
     * setter passes to notifyPropertyChanged. The boolean casts unbox the value, so a null value
     * for the submit or buyer id throws NullPointerException. Any other id returns false to tell
     * the caller it was not handled.
     */
    public boolean setVariable(final int n, @Nullable final Object o) {
        dispatch: {
            if (124 == n) {
                this.setIsSubmit((boolean)o);
            }
            else if (33 == n) {
                this.setComplaintEntity((ComplaintEntity)o);
            }
            else {
                if (90 != n) {
                    break dispatch;
                }
                this.setIsBuyer((boolean)o);
            }
            return true;
        }
        return false;
    }
    
    public void setIsSubmit(final boolean mIsSubmit) {
        // The value is stored before bit 0x1 is marked, so the pass this schedules reads the new
        // flag.
        this.mIsSubmit = mIsSubmit;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(124);
        super.requestRebind();
    }
    
    public boolean getIsSubmit() {
        return this.mIsSubmit;
    }
    
    public void setComplaintEntity(@Nullable final ComplaintEntity mComplaintEntity) {
        // Null is accepted; executeBindings then treats status, remark and chat evidence as null.
        this.mComplaintEntity = mComplaintEntity;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(33);
        super.requestRebind();
    }
    
    @Nullable
    public ComplaintEntity getComplaintEntity() {
        return this.mComplaintEntity;
    }
    
    public void setIsBuyer(final boolean mIsBuyer) {
        // Bit 0x4 drives the close button label and, outside submit mode, the chat button label.
        this.mIsBuyer = mIsBuyer;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(90);
        super.requestRebind();
    }
    
    public boolean getIsBuyer() {
        return this.mIsBuyer;
    }
    
    // Dirty bits: 0x1 isSubmit, 0x2 complaintEntity, 0x4 isBuyer, 0x8 full rebind.
    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setter that runs during this pass sets its
            // bit afresh and gets another pass rather than being lost.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Fields are read once into locals so every derived value in this pass comes from the same
        // inputs.
        final boolean mIsSubmit = this.mIsSubmit;
        final ComplaintEntity mComplaintEntity = this.mComplaintEntity;
        final boolean mIsBuyer = this.mIsBuyer;
        String mediatorText;
        boolean editable;
        boolean notSubmit;
        // Bits above 0xF, such as 0x800000 for not submitting, record which side of each condition
        // was taken; later blocks test them instead of re-testing the inputs.
        if ((mDirtyFlags & 0xFL) != 0x0L) {
            if ((mDirtyFlags & 0x9L) != 0x0L) {
                if (mIsSubmit) {
                    mDirtyFlags |= 0x200L;
                    mDirtyFlags |= 0x2000L;
                }
                else {
                    mDirtyFlags |= 0x100L;
                    mDirtyFlags |= 0x1000L;
                }
            }
            if ((mDirtyFlags & 0xBL) != 0x0L) {
                if (mIsSubmit) {
                    mDirtyFlags |= 0x20000L;
                    mDirtyFlags |= 0x80000L;
                }
                else {
                    mDirtyFlags |= 0x10000L;
                    mDirtyFlags |= 0x40000L;
                }
            }
            if ((mDirtyFlags & 0xDL) != 0x0L) {
                if (mIsSubmit) {
                    mDirtyFlags |= 0x2000000L;
                }
                else {
                    mDirtyFlags |= 0x1000000L;
                }
            }
            // When submit or full rebind is dirty, the mediator label switches string on isSubmit,
            // and the content box is enabled only while submitting.
            if ((mDirtyFlags & 0x9L) != 0x0L) {
                if (mIsSubmit) {
                    mediatorText = "1447";
                }
                else {
                    mediatorText = "2365";
                }
                editable = mIsSubmit;
            }
            else {
                mediatorText = null;
                editable = false;
            }
            // notSubmit sets 0x800000, which later gates the pending-status check and the close
            // button.
            notSubmit = !mIsSubmit;
            if ((mDirtyFlags & 0xFL) != 0x0L) {
                if (notSubmit) {
                    mDirtyFlags |= 0x800000L;
                }
                else {
                    mDirtyFlags |= 0x400000L;
                }
            }
        }
        else {
            mediatorText = null;
            editable = false;
            notSubmit = false;
        }
        String status;
        String remark;
        String statusText;
        int remarkVisibility;
        int pendingVisibility;
        // With a null entity, status and remark are null, so string concatenation makes statusText
        // the text "null", pending is false and the remark row is hidden; status "2" gives
        // statusText "2".
        if ((mDirtyFlags & 0xAL) != 0x0L) {
            if (mComplaintEntity != null) {
                status = mComplaintEntity.getStatus();
                remark = mComplaintEntity.getRemark();
            }
            else {
                status = null;
                remark = null;
            }
            statusText = "" + status;
            final boolean pending = "0".equals(status);
            final boolean empty = TextUtils.isEmpty((CharSequence)remark);
            if ((mDirtyFlags & 0xAL) != 0x0L) {
                if (pending) {
                    mDirtyFlags |= 0x20L;
                }
                else {
                    mDirtyFlags |= 0x10L;
                }
            }
            if ((mDirtyFlags & 0xAL) != 0x0L) {
                if (empty) {
                    mDirtyFlags |= 0x8000L;
                }
                else {
                    mDirtyFlags |= 0x4000L;
                }
            }
            // 0 and 8 are View.VISIBLE and View.GONE: the pending label shows only for status "0",
            // and the remark row only for a non-empty remark.
            if (pending) {
                pendingVisibility = 0;
            }
            else {
                pendingVisibility = 8;
            }
            if (empty) {
                remarkVisibility = 8;
            }
            else {
                remarkVisibility = 0;
            }
        }
        else {
            status = null;
            remark = null;
            statusText = null;
            remarkVisibility = 0;
            pendingVisibility = 0;
        }
        String closeText;
        // Buyer or full rebind picks the close button label from isBuyer.
        if ((mDirtyFlags & 0xCL) != 0x0L) {
            if ((mDirtyFlags & 0x1000000L) != 0x0L) {
                if (mIsBuyer) {
                    mDirtyFlags |= 0x80L;
                }
                else {
                    mDirtyFlags |= 0x40L;
                }
            }
            if ((mDirtyFlags & 0xCL) != 0x0L) {
                if (mIsBuyer) {
                    mDirtyFlags |= 0x8000000L;
                }
                else {
                    mDirtyFlags |= 0x4000000L;
                }
            }
            if (mIsBuyer) {
                closeText = "2364";
            }
            else {
                closeText = "2485";
            }
        }
        else {
            closeText = null;
        }
        String chatEvidence;
        boolean pendingStatus;
        // Runs only outside submit mode (bits 0x10000, 0x40000 or 0x800000); status is refetched
        // because the entity block above skips it when only the submit flag changed.
        if ((mDirtyFlags & 0x850000L) != 0x0L) {
            if ((mDirtyFlags & 0x810000L) != 0x0L) {
                if (mComplaintEntity != null) {
                    status = mComplaintEntity.getStatus();
                }
                if (status != null) {
                    // Example: status "0" with isSubmit false sets pendingStatus and then
                    // 0x80000000 instead of 0x40000000, so the status "1" check below is skipped.
                    pendingStatus = status.equals("0");
                }
                else {
                    pendingStatus = false;
                }
                if ((mDirtyFlags & 0x800000L) != 0x0L) {
                    if (pendingStatus) {
                        mDirtyFlags |= 0x80000000L;
                    }
                    else {
                        mDirtyFlags |= 0x40000000L;
                    }
                }
            }
            else {
                pendingStatus = false;
            }
            // Chat evidence is read only outside submit mode and only when the entity is non-null.
            if ((mDirtyFlags & 0x40000L) != 0x0L && mComplaintEntity != null) {
                chatEvidence = mComplaintEntity.getChatEvidence();
            }
            else {
                chatEvidence = null;
            }
        }
        else {
            chatEvidence = null;
            pendingStatus = false;
        }
        String chatText;
        // Set outside submit mode when submit, buyer or full rebind is dirty; picks the chat
        // button label from isBuyer.
        if ((mDirtyFlags & 0x1000000L) != 0x0L) {
            if ((mDirtyFlags & 0x1000000L) != 0x0L) {
                if (mIsBuyer) {
                    mDirtyFlags |= 0x80L;
                }
                else {
                    mDirtyFlags |= 0x40L;
                }
            }
            if ((mDirtyFlags & 0xCL) != 0x0L) {
                if (mIsBuyer) {
                    mDirtyFlags |= 0x8000000L;
                }
                else {
                    mDirtyFlags |= 0x4000000L;
                }
            }
            if (mIsBuyer) {
                chatText = "2483";
            }
            else {
                chatText = "2359";
            }
        }
        else {
            chatText = null;
        }
        boolean showMediator;
        // While submitting, the content box is cleared to an empty string and the mediator is
        // always shown; otherwise the mediator follows the pending status.
        if ((mDirtyFlags & 0xBL) != 0x0L) {
            if (mIsSubmit) {
                showMediator = true;
                chatEvidence = "";
            }
            else {
                showMediator = pendingStatus;
            }
            if ((mDirtyFlags & 0xBL) != 0x0L) {
                if (showMediator) {
                    mDirtyFlags |= 0x200000L;
                }
                else {
                    mDirtyFlags |= 0x100000L;
                }
            }
        }
        else {
            chatEvidence = null;
            showMediator = false;
        }
        String chatButtonText = null;
        // The chat button uses one fixed string while submitting and the buyer-dependent label
        // otherwise.
        if ((mDirtyFlags & 0xDL) != 0x0L) {
            if (mIsSubmit) {
                chatButtonText = "1629";
            }
            else {
                chatButtonText = chatText;
            }
        }
        boolean handlingStatus;
        // Status "1" is checked only when the pending check failed or the mediator would otherwise
        // be hidden.
        if ((mDirtyFlags & 0x40100000L) != 0x0L) {
            if (mComplaintEntity != null) {
                status = mComplaintEntity.getStatus();
            }
            if (status != null) {
                handlingStatus = status.equals("1");
            }
            else {
                handlingStatus = false;
            }
            if ((mDirtyFlags & 0x40000000L) != 0x0L) {
                if (handlingStatus) {
                    mDirtyFlags |= 0x20000000L;
                }
                else {
                    mDirtyFlags |= 0x10000000L;
                }
            }
        }
        else {
            handlingStatus = false;
        }
        int mediatorVisibility;
        if ((mDirtyFlags & 0xBL) != 0x0L) {
            // Example: isSubmit false and status "1" give showMediator false and handlingStatus
            // true, so the mediator label is visible; status "2" hides it.
            final boolean mediatorShown = showMediator || handlingStatus;
            if ((mDirtyFlags & 0xBL) != 0x0L) {
                if (mediatorShown) {
                    mDirtyFlags |= 0x200000000L;
                }
                else {
                    mDirtyFlags |= 0x100000000L;
                }
            }
            if (mediatorShown) {
                mediatorVisibility = 0;
            }
            else {
                mediatorVisibility = 8;
            }
        }
        else {
            mediatorVisibility = 0;
        }
        if ((mDirtyFlags & 0x20000000L) != 0x0L) {
            if ((mDirtyFlags & 0x1000000L) != 0x0L) {
                if (mIsBuyer) {
                    mDirtyFlags |= 0x80L;
                }
                else {
                    mDirtyFlags |= 0x40L;
                }
            }
            if ((mDirtyFlags & 0xCL) != 0x0L) {
                if (mIsBuyer) {
                    mDirtyFlags |= 0x8000000L;
                }
                else {
                    mDirtyFlags |= 0x4000000L;
                }
            }
        }
        // Only a buyer viewing a complaint with status "1" outside submit mode gets true here.
        boolean buyerHandling = mIsBuyer;
        if ((mDirtyFlags & 0x40000000L) == 0x0L || !handlingStatus) {
            buyerHandling = false;
        }
        boolean canClose = true;
        // Close is allowed outside submit mode when the status is "0" or buyerHandling holds.
        // Example: isSubmit false, isBuyer false and status "1" give false and the button is
        // hidden; with isBuyer true it is shown.
        if ((mDirtyFlags & 0x800000L) != 0x0L) {
            if (!pendingStatus) {
                canClose = buyerHandling;
            }
        }
        else {
            canClose = false;
        }
        int closeVisibility;
        if ((mDirtyFlags & 0xFL) != 0x0L) {
            // Submit mode always hides the close button.
            if (!notSubmit) {
                canClose = false;
            }
            if ((mDirtyFlags & 0xFL) != 0x0L) {
                if (canClose) {
                    mDirtyFlags |= 0x800L;
                }
                else {
                    mDirtyFlags |= 0x400L;
                }
            }
            if (canClose) {
                closeVisibility = 0;
            }
            else {
                closeVisibility = 8;
            }
        }
        else {
            closeVisibility = 0;
        }
        // Views are written only for outputs whose dirty mask matched, so a change to one input
        // leaves unrelated views untouched.
        if ((mDirtyFlags & 0xDL) != 0x0L) {
            TextViewBindAdapter.setI18nText(this.chatTv, chatButtonText);
        }
        if ((mDirtyFlags & 0xFL) != 0x0L) {
            this.closeComplaintTv.setVisibility(closeVisibility);
        }
        if ((mDirtyFlags & 0xCL) != 0x0L) {
            TextViewBindAdapter.setI18nText(this.closeComplaintTv, closeText);
        }
        if ((mDirtyFlags & 0x9L) != 0x0L) {
            this.complaintContentEt.setEnabled(editable);
            TextViewBindAdapter.setI18nText(this.mediatorTv, mediatorText);
        }
        if ((mDirtyFlags & 0xBL) != 0x0L) {
            // The content box gets the chat evidence outside submit mode and an empty string in
            // submit mode.
            TextViewBindingAdapter.setText((TextView)this.complaintContentEt, (CharSequence)chatEvidence);
            this.mediatorTv.setVisibility(mediatorVisibility);
        }
        // These hints and labels depend on no variable, so they are written only on a full rebind.
        if ((mDirtyFlags & 0x8L) != 0x0L) {
            TextViewBindAdapter.setI18nHint(this.complaintContentEt, "2363");
            TextViewBindAdapter.setI18nTextWithCodes(this.mboundView2, "{0}: ", "3160");
            TextViewBindAdapter.setI18nTextWithCodes(this.mboundView4, "{0}:", "2387");
        }
        if ((mDirtyFlags & 0xAL) != 0x0L) {
            this.mboundView2.setVisibility(pendingVisibility);
            this.mboundView3.setVisibility(remarkVisibility);
            TextViewBindingAdapter.setText(this.mboundView5, (CharSequence)remark);
            // The status string goes through setI18nStatusText together with the fixed
            // "complaintStatus" argument.
            TextViewBindAdapter.setI18nStatusText(this.statusView, "complaintStatus", statusText);
        }
    }
    
    /**
     * Uses the default DataBindingComponent; the boolean decides whether the inflated root is
     * attached to viewGroup.
     */
    @NonNull
    public static ActivityComplaintDetailsBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityComplaintDetailsBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent dataBindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding from the root's layout tag.
        return (ActivityComplaintDetailsBinding)DataBindingUtil.inflate(layoutInflater, com.caldazo.pay.android.R.layout.activity_complaint_details, viewGroup, b, dataBindingComponent);
    }
    
    @NonNull
    public static ActivityComplaintDetailsBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityComplaintDetailsBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflates without a parent, then binds the detached root.
        return bind(layoutInflater.inflate(com.caldazo.pay.android.R.layout.activity_complaint_details, (ViewGroup)null, false), dataBindingComponent);
    }
    
    @NonNull
    public static ActivityComplaintDetailsBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityComplaintDetailsBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // Only a root carrying this layout's tag can be bound; any other view, including one with
        // a null tag, throws RuntimeException.
        if ("layout/activity_complaint_details_0".equals(view.getTag())) {
            return new ActivityComplaintDetailsBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    
    /**
     * No observable fields are registered (the superclass was given 0), so this reports that no
     * field change needs a rebind.
     */
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
}
