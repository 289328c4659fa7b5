/*
 * Binds the publish-product screen layout to typed view fields and pushes bound values (logistics
 * name, URL, description and type, plus an order string) into those views. The constructor
 * resolves 53 view slots from the inflated tree and then calls invalidateAll, so the first pass
 * sets every view. Each bindable setter stores its value, ORs a bit into mDirtyFlags under the
 * object lock and requests a rebind. executeBindings later takes and clears those flags and
 * updates only the views whose masks match. The included title bar binding is invalidated,
 * checked, given the lifecycle owner and executed together with this one, and the static inflate
 * and bind factories create instances.
 */
package com.caldazo.pay.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.NoScrollListView;
import com.caldazo.pay.android.common.view.NoInterceptScorllView;

public class ActivityPublishProduceBinding extends ViewDataBinding {
    /**
     * Describes the single include: slot 0 (the root) holds the title bar layout, whose binding
     * lands in slot 29 of the mapped array.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots 30 to 52 for views that have an id but no binding tag; slots
     * 0 to 28 come from tags placed in the layout itself.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView addMoreProduct;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final RelativeLayout dayLayout;
    @NonNull
    public final EditText etAverage;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final EditText etStore;
    @NonNull
    public final EditText etStoreAddress;
    @NonNull
    public final EditText etStoreComment;
    @NonNull
    public final EditText etStoreDiscount;
    @NonNull
    public final EditText etTelphone;
    @NonNull
    public final TextView guaranteeDayTv;
    @NonNull
    public final ImageView iconArrowDownImg;
    @NonNull
    public final ImageView imgClearAddress;
    @NonNull
    public final ImageView imgClearAverage;
    @NonNull
    public final ImageView imgClearComment;
    @NonNull
    public final ImageView imgClearDiscount;
    @NonNull
    public final ImageView imgClearName;
    @NonNull
    public final ImageView imgClearPhone;
    @NonNull
    public final ImageView imgClearTelphone;
    @NonNull
    public final ImageView imgStore;
    @NonNull
    public final LinearLayout indexLayout;
    @NonNull
    public final FrameLayout layoutDiscount;
    @NonNull
    public final ImageView locationImg;
    @NonNull
    public final EditText logisticsDescEt;
    @NonNull
    public final EditText logisticsNameEt;
    @NonNull
    public final RadioGroup logisticsRg;
    @NonNull
    public final ImageView logisticsSelectIv;
    @NonNull
    public final EditText logisticsUrlEt;
    @NonNull
    public final RadioButton needLogisticsRb;
    @NonNull
    public final RadioButton notNeedLogisticsRb;
    @NonNull
    public final TextView percentDiscountTv;
    @NonNull
    public final TextView percentTv;
    @NonNull
    public final TextView picWarnTv;
    @NonNull
    public final NoScrollListView productLv;
    @NonNull
    public final TextView publishTv;
    @NonNull
    public final NoInterceptScorllView scrollview;
    @NonNull
    public final ViewPager storeVp;
    @NonNull
    public final RadioButton tradeTypeRb1;
    @NonNull
    public final RadioButton tradeTypeRb2;
    @NonNull
    public final RadioGroup tradeTypeRg;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tv2;
    @NonNull
    public final TextView tvCurrency;
    @NonNull
    public final TextView tvEndTime;
    @NonNull
    public final TextView tvStartTime;
    @NonNull
    public final TextView tvType;
    /**
     * Bits: 0x2 logistics name, 0x4 URL, 0x8 description, 0x10 type, 0x20 second order string,
     * 0x40 full refresh. Each mask tested in executeBindings includes 0x40, so a full refresh runs
     * every branch.
     */
    private long mDirtyFlags;
    @Nullable
    private String mLogisticsDesc;
    @Nullable
    private String mLogisticsName;
    @Nullable
    private int mLogisticsType;
    @Nullable
    private String mLogisticsUrl;
    @Nullable
    private String mOrderOver;
    @Nullable
    private String mOrderOverTwo;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private final NewTitleBarBinding titleBarBinding;
    @NonNull
    private final TextView labelTv15;
    @NonNull
    private final TextView labelTv19;
    @NonNull
    private final LinearLayout logisticsLayout;
    @NonNull
    private final TextView labelTv26;
    @NonNull
    private final TextView labelTv6;

    static {
        // The 53 slots cover tagged views 0 to 28, the include at 29 and the id-mapped views 30 to
        // 52; this count must match the one passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(53);
        // Index 0 is the parent that holds the include, 29 is the slot that receives the included
        // binding, and the last array names the layout to bind it with.
        sIncludes.setIncludes(0, new String[]{"new_title_bar"}, new int[]{29}, new int[]{R.layout.new_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollview, 30);
        sViewsWithIds.put(R.id.content_layout, 31);
        sViewsWithIds.put(R.id.img_store, 32);
        sViewsWithIds.put(R.id.store_vp, 33);
        sViewsWithIds.put(R.id.index_layout, 34);
        sViewsWithIds.put(R.id.img_clear_name, 35);
        sViewsWithIds.put(R.id.img_clear_average, 36);
        sViewsWithIds.put(R.id.img_clear_address, 37);
        sViewsWithIds.put(R.id.icon_arrow_down_img, 38);
        sViewsWithIds.put(R.id.location_img, 39);
        sViewsWithIds.put(R.id.img_clear_telphone, 40);
        sViewsWithIds.put(R.id.img_clear_phone, 41);
        sViewsWithIds.put(R.id.img_clear_comment, 42);
        sViewsWithIds.put(R.id.layout_discount, 43);
        sViewsWithIds.put(R.id.percent_discount_tv, 44);
        sViewsWithIds.put(R.id.img_clear_discount, 45);
        sViewsWithIds.put(R.id.trade_type_rg, 46);
        sViewsWithIds.put(R.id.tv1, 47);
        sViewsWithIds.put(R.id.day_layout, 48);
        sViewsWithIds.put(R.id.guarantee_day_tv, 49);
        sViewsWithIds.put(R.id.product_lv, 50);
        sViewsWithIds.put(R.id.logistics_rg, 51);
        sViewsWithIds.put(R.id.logistics_select_iv, 52);
    }

    /**
     * Expects a root view produced from activity_publish_produce. The static bind checks this
     * before calling here, so going through bind is the usual path.
     */
    public ActivityPublishProduceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The final argument 0 registers no observable fields, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0);
        // All bits start set, but invalidateAll at the end of the constructor replaces this with
        // the full-refresh bit before any binding pass runs.
        mDirtyFlags = -1;
        // Walks the view tree once and fills one array slot per tagged view, id-mapped view and
        // include. Each field below casts its own slot, so the slot indices must agree with
        // sIncludes and sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds);
        addMoreProduct = (TextView) bindings[20];
        // Views taken from tagged slots have their binding tag cleared once resolved; views found
        // through sViewsWithIds carry no such tag and are left alone.
        addMoreProduct.setTag(null);
        contentLayout = (LinearLayout) bindings[31];
        dayLayout = (RelativeLayout) bindings[48];
        etAverage = (EditText) bindings[4];
        etAverage.setTag(null);
        etPhone = (EditText) bindings[9];
        etPhone.setTag(null);
        etStore = (EditText) bindings[2];
        etStore.setTag(null);
        etStoreAddress = (EditText) bindings[7];
        etStoreAddress.setTag(null);
        etStoreComment = (EditText) bindings[10];
        etStoreComment.setTag(null);
        etStoreDiscount = (EditText) bindings[11];
        etStoreDiscount.setTag(null);
        etTelphone = (EditText) bindings[8];
        etTelphone.setTag(null);
        guaranteeDayTv = (TextView) bindings[49];
        iconArrowDownImg = (ImageView) bindings[38];
        imgClearAddress = (ImageView) bindings[37];
        imgClearAverage = (ImageView) bindings[36];
        imgClearComment = (ImageView) bindings[42];
        imgClearDiscount = (ImageView) bindings[45];
        imgClearName = (ImageView) bindings[35];
        imgClearPhone = (ImageView) bindings[41];
        imgClearTelphone = (ImageView) bindings[40];
        imgStore = (ImageView) bindings[32];
        indexLayout = (LinearLayout) bindings[34];
        layoutDiscount = (FrameLayout) bindings[43];
        locationImg = (ImageView) bindings[39];
        logisticsDescEt = (EditText) bindings[27];
        logisticsDescEt.setTag(null);
        logisticsNameEt = (EditText) bindings[24];
        logisticsNameEt.setTag(null);
        logisticsRg = (RadioGroup) bindings[51];
        logisticsSelectIv = (ImageView) bindings[52];
        logisticsUrlEt = (EditText) bindings[25];
        logisticsUrlEt.setTag(null);
        // The title bar is a child binding. setContainedBinding links it to this one so that
        // rebinds and lifecycle handling reach it.
        titleBarBinding = (NewTitleBarBinding) bindings[29];
        setContainedBinding(titleBarBinding);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        labelTv15 = (TextView) bindings[15];
        labelTv15.setTag(null);
        labelTv19 = (TextView) bindings[19];
        labelTv19.setTag(null);
        logisticsLayout = (LinearLayout) bindings[23];
        logisticsLayout.setTag(null);
        labelTv26 = (TextView) bindings[26];
        labelTv26.setTag(null);
        labelTv6 = (TextView) bindings[6];
        labelTv6.setTag(null);
        needLogisticsRb = (RadioButton) bindings[22];
        needLogisticsRb.setTag(null);
        notNeedLogisticsRb = (RadioButton) bindings[21];
        notNeedLogisticsRb.setTag(null);
        percentDiscountTv = (TextView) bindings[44];
        percentTv = (TextView) bindings[12];
        percentTv.setTag(null);
        picWarnTv = (TextView) bindings[1];
        picWarnTv.setTag(null);
        productLv = (NoScrollListView) bindings[50];
        publishTv = (TextView) bindings[28];
        publishTv.setTag(null);
        scrollview = (NoInterceptScorllView) bindings[30];
        storeVp = (ViewPager) bindings[33];
        tradeTypeRb1 = (RadioButton) bindings[16];
        tradeTypeRb1.setTag(null);
        tradeTypeRb2 = (RadioButton) bindings[18];
        tradeTypeRb2.setTag(null);
        tradeTypeRg = (RadioGroup) bindings[46];
        tv1 = (TextView) bindings[47];
        tv2 = (TextView) bindings[17];
        tv2.setTag(null);
        tvCurrency = (TextView) bindings[5];
        tvCurrency.setTag(null);
        tvEndTime = (TextView) bindings[14];
        tvEndTime.setTag(null);
        tvStartTime = (TextView) bindings[13];
        tvStartTime.setTag(null);
        tvType = (TextView) bindings[3];
        tvType.setTag(null);
        // Stores this binding on the root view so that later lookups of the binding for that view
        // find this instance.
        setRootTag(root);
        // Schedules the first pass with every branch enabled, so all localized texts and bound
        // values are applied once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Plain assignment rather than OR is enough here, because 0x40 alone already satisfies
        // every mask in executeBindings.
        synchronized(this) {
                mDirtyFlags = 64;
        }
        // The included binding is refreshed too; without this, its views would keep stale content
        // after a full invalidation of this screen.
        titleBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if either this binding or the included title bar has dirty flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable id to its typed setter and returns false for ids this layout does not
        // declare. The cast throws if the value has the wrong type.
        boolean variableSet = true;
        // These numbers are the same ids each setter passes to notifyPropertyChanged; 171 is the
        // only one whose setter does not.
        if (171 == variableId) {
            setOrderOver((String) variable);
        }
        else if (144 == variableId) {
            setLogisticsName((String) variable);
        }
        else if (146 == variableId) {
            setLogisticsUrl((String) variable);
        }
        else if (143 == variableId) {
            setLogisticsDesc((String) variable);
        }
        else if (145 == variableId) {
            // The Integer is unboxed to the int parameter of setLogisticsType.
            setLogisticsType((Integer) variable);
        }
        else if (172 == variableId) {
            setOrderOverTwo((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOrderOver(@Nullable String OrderOver) {
        this.mOrderOver = OrderOver;
    }

    @Nullable
    public String getOrderOver() {
        return mOrderOver;
    }

    /**
     * Field write, dirty bit, change notification and rebind request follow the same pattern in
     * each logistics setter and in setOrderOverTwo.
     */
    public void setLogisticsName(@Nullable String LogisticsName) {
        this.mLogisticsName = LogisticsName;
        // Only the flag update is locked, so executeBindings, which reads and clears the flags
        // under the same lock, cannot lose a bit set concurrently.
        synchronized(this) {
            mDirtyFlags |= 0x2;
        }
        notifyPropertyChanged(144);
        // Calls the base requestRebind directly and schedules a pass; several setters in a row
        // share one pass because their bits accumulate.
        super.requestRebind();
    }
    @Nullable
    public String getLogisticsName() {
        return mLogisticsName;
    }

    public void setLogisticsUrl(@Nullable String LogisticsUrl) {
        this.mLogisticsUrl = LogisticsUrl;
        synchronized(this) {
            mDirtyFlags |= 0x4;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }
    @Nullable
    public String getLogisticsUrl() {
        return mLogisticsUrl;
    }

    public void setLogisticsDesc(@Nullable String LogisticsDesc) {
        this.mLogisticsDesc = LogisticsDesc;
        synchronized(this) {
            mDirtyFlags |= 0x8;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }
    @Nullable
    public String getLogisticsDesc() {
        return mLogisticsDesc;
    }

    /**
     * Drives two views at once: whether the logistics name field is enabled, and whether the
     * logistics section is visible.
     */
    public void setLogisticsType(int LogisticsType) {
        this.mLogisticsType = LogisticsType;
        synchronized(this) {
            mDirtyFlags |= 0x10;
        }
        notifyPropertyChanged(145);
        super.requestRebind();
    }
    public int getLogisticsType() {
        return mLogisticsType;
    }

    public void setOrderOverTwo(@Nullable String OrderOverTwo) {
        this.mOrderOverTwo = OrderOverTwo;
        synchronized(this) {
            mDirtyFlags |= 0x20;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
    }

    @Nullable
    public String getOrderOverTwo() {
        return mOrderOverTwo;
    }

    /**
     * No observable fields are registered (the constructor passed 0), so there is never a field
     * change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Forwards the owner to the title bar binding so that both bindings share the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them in one locked step. A setter that runs
        // after this point sets its bit again, and that change is picked up by the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied into locals so that one pass uses a consistent set of values even
        // if setters run during it.
        java.lang.String logisticsName = mLogisticsName;
        java.lang.String logisticsUrl = mLogisticsUrl;
        java.lang.String logisticsDesc = mLogisticsDesc;
        int logisticsType = mLogisticsType;
        java.lang.String orderOverTwo = mOrderOverTwo;
        // Visible and disabled are the defaults, but they are only applied when the 0x50 branch
        // below computes fresh values.
        int logisticsLayoutVisibility = 0;
        boolean logisticsNameEnabled = false;

        // Recomputes derived state when the type changed (0x10) or on a full refresh (0x40).
        if ((dirtyFlags & 0x50L) != 0) {
            // The name field is editable only for type 0. For example, type 1 disables it while
            // the section stays visible.
            logisticsNameEnabled = (logisticsType == (0));
            boolean hasLogisticsType = (logisticsType) > (-1);
            if((dirtyFlags & 0x50L) != 0) {
                if(hasLogisticsType) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // Any type of 0 or more shows the logistics section. A negative type such as -1 makes
            // it INVISIBLE, which keeps its space in the layout, and also disables the name field.
            // The field's default of 0 shows the section with the name editable.
            logisticsLayoutVisibility = hasLogisticsType ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
        }
        // The labels and hints use constant keys, so they are set only on the first pass or after
        // invalidateAll, and never by an ordinary setter.
        if ((dirtyFlags & 0x40L) != 0) {
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.addMoreProduct, "1617");
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nHint(this.etAverage, "1479");
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nHint(this.etPhone, "1564");
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nHint(this.etStore, "1429");
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nHint(this.etStoreAddress, "2420");
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nHint(this.etStoreComment, "1433");
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nHint(this.etStoreDiscount, "3080");
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nHint(this.etTelphone, "2419");
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nHint(this.logisticsDescEt, "3130");
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nHint(this.logisticsNameEt, "3127");
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.labelTv15, "1324");
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.labelTv19, "2372");
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.labelTv26, "3129");
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.labelTv6, "1108");
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.needLogisticsRb, "3126");
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.notNeedLogisticsRb, "3154");
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.percentTv, "2487");
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.picWarnTv, "2421");
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.publishTv, "1465");
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.tradeTypeRb1, "2175");
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.tradeTypeRb2, "2352");
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nHint(this.tvCurrency, "1036");
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nHint(this.tvEndTime, "1326");
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nHint(this.tvStartTime, "1344");
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nHint(this.tvType, "1351");
        }
        // Each text branch fires on its own setter's bit or on a full refresh, so a change to one
        // value leaves the other EditTexts untouched.
        if ((dirtyFlags & 0x48L) != 0) {
            TextViewBindingAdapter.setText(this.logisticsDescEt, logisticsDesc);
        }
        // Applies the values computed in the first 0x50 branch, which is guarded by the same mask
        // so the two always run together.
        if ((dirtyFlags & 0x50L) != 0) {
            this.logisticsNameEt.setEnabled(logisticsNameEnabled);
            this.logisticsLayout.setVisibility(logisticsLayoutVisibility);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            TextViewBindingAdapter.setText(this.logisticsNameEt, logisticsName);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            TextViewBindingAdapter.setText(this.logisticsUrlEt, logisticsUrl);
        }
        // Only the second order string reaches a view (tv2). The value from setOrderOver is stored
        // but not read during this pass.
        if ((dirtyFlags & 0x60L) != 0) {
            TextViewBindingAdapter.setText(this.tv2, orderOverTwo);
        }
        // The included title bar runs its own pending bindings after this binding's views have
        // been updated.
        executeBindingsOn(titleBarBinding);
    }
    /**
     * Inflates with the default binding component; root and attachToRoot behave as in
     * LayoutInflater.
     */
    @NonNull
    public static ActivityPublishProduceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil selects this binding class from the layout id and builds it through the
     * layout's tag.
     */
    @NonNull
    public static ActivityPublishProduceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityPublishProduceBinding>inflate(inflater, R.layout.activity_publish_produce, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent, so the root view gets no parent layout params.
     */
    @NonNull
    public static ActivityPublishProduceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates detached with a null parent and then validates the root tag through bind.
     */
    @NonNull
    public static ActivityPublishProduceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_publish_produce, null, false), bindingComponent);
    }
    /**
     * Binds an existing view using the default component; the view must be the root of this
     * layout.
     */
    @NonNull
    public static ActivityPublishProduceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPublishProduceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout root carries this tag. Any other view, including one with a null tag, fails
        // here instead of failing later on mismatched casts in the constructor.
        if (!"layout/activity_publish_produce_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPublishProduceBinding(bindingComponent, view);
    }
}
