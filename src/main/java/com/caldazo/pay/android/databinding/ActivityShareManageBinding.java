/*
 * Binds the share-management screen to two inputs, an avatar URL and a language entry, along with
 * fixed translated labels and an included title bar. Each setter stores its value, sets its bit in
 * mDirtyFlags and requests a rebind. Later, executeBindings snapshots and clears those bits under
 * the object lock and updates only the views whose mask matches. Bit 4 comes from invalidateAll
 * and refreshes every view, including the avatar and language views. The included title-bar
 * binding is invalidated, checked for pending work and flushed along with this one.
 */
package com.caldazo.pay.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.resp.language.LanguageInfo;
import com.caldazo.pay.android.common.databinding.ImageViewBindAdapter;
import com.caldazo.pay.android.common.databinding.TextViewBindAdapter;

public class ActivityShareManageBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView addBtn;
    @NonNull
    public final LinearLayout bgImg;
    @NonNull
    public final TextView codeTv;
    @NonNull
    public final TextView countTv;
    @NonNull
    public final LinearLayout dropDownLang;
    @NonNull
    public final EditText editText;
    @NonNull
    public final TextView fixTv;
    @NonNull
    public final LinearLayout layoutRecommendationCode;
    @Nullable
    private final TitleBarBinding mboundView0;
    @NonNull
    private final LinearLayout mboundView01;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @Nullable
    private LanguageInfo mLang;
    /**
     * Pending-update bits: 1 avatar, 2 language, 4 full refresh; set by the setters and
     * invalidateAll, read and reset together in executeBindings, always under synchronized(this).
     */
    private long mDirtyFlags;
    @Nullable
    private String mUserAvatar;
    @NonNull
    public final TextView msgTv;
    @NonNull
    public final TextView recommendationCodeTv;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView saveTv;
    @NonNull
    public final TextView shareTv;
    @NonNull
    public final ImageView userHeadIv;

    public ActivityShareManageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Starts with every bit set, but invalidateAll at the end of the constructor narrows it to
        // 4, which still refreshes every view.
        this.mDirtyFlags = -1L;
        // Walks the inflated tree once and fills 18 slots; each index used below must match the
        // slot numbers given in the static block and the layout's tags.
        Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.addBtn = (ImageView) bindings[13];
        this.bgImg = (LinearLayout) bindings[11];
        this.codeTv = (TextView) bindings[6];
        // Views located through layout tags have their tag cleared once mapped; the views placed
        // by id in the static block are left unchanged.
        this.codeTv.setTag((Object) null);
        this.countTv = (TextView) bindings[16];
        this.dropDownLang = (LinearLayout) bindings[12];
        this.editText = (EditText) bindings[5];
        this.editText.setTag((Object) null);
        this.fixTv = (TextView) bindings[4];
        this.fixTv.setTag((Object) null);
        this.layoutRecommendationCode = (LinearLayout) bindings[14];
        this.mboundView0 = (TitleBarBinding) bindings[10];
        // Registers the title bar as a child binding so that rebind requests and lifecycle changes
        // reach it.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag((Object) null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag((Object) null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag((Object) null);
        this.msgTv = (TextView) bindings[9];
        this.msgTv.setTag((Object) null);
        this.recommendationCodeTv = (TextView) bindings[15];
        this.recyclerView = (RecyclerView) bindings[17];
        this.saveTv = (TextView) bindings[7];
        this.saveTv.setTag((Object) null);
        this.shareTv = (TextView) bindings[8];
        this.shareTv.setTag((Object) null);
        this.userHeadIv = (ImageView) bindings[3];
        this.userHeadIv.setTag((Object) null);
        // Associates the root view with this binding so the library can return this binding for
        // that view later.
        setRootTag(root);
        // Schedules the first full bind; no value reaches the views until executeBindings runs.
        invalidateAll();
    }

    static {
        IncludedLayouts includedLayouts = new IncludedLayouts(18);
        sIncludes = includedLayouts;
        IncludedLayouts includedLayouts2 = sIncludes;
        String[] strArr = new String[1];
        strArr[0] = "title_bar";
        int[] iArr = new int[1];
        iArr[0] = 10;
        int[] iArr2 = new int[1];
        iArr2[0] = R.layout.title_bar;
        // Registers the title_bar include under the root layout (index 0) at slot 10, with its
        // layout resource.
        includedLayouts2.setIncludes(0, strArr, iArr, iArr2);
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.bg_img, 11);
        sViewsWithIds.put(R.id.drop_down_lang, 12);
        sViewsWithIds.put(R.id.add_btn, 13);
        sViewsWithIds.put(R.id.layout_recommendation_code, 14);
        sViewsWithIds.put(R.id.recommendation_code_tv, 15);
        sViewsWithIds.put(R.id.count_tv, 16);
        sViewsWithIds.put(com.global.pay.android.R.id.recycler_view, 17);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 4 alone is enough, because every mask in
            // executeBindings includes it.
            this.mDirtyFlags = 4;
        }
        this.mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The screen also counts as pending while the title bar has unapplied changes, even when
        // this binding's own flags are clear.
        if (this.mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 229 maps to the avatar and id 132 to the language. Any other id returns false to show
        // it was not handled, and a value of the wrong type fails at the cast.
        if (229 == variableId) {
            setUserAvatar((String) variable);
        } else if (132 != variableId) {
            return false;
        } else {
            setLang((LanguageInfo) variable);
        }
        return true;
    }

    public void setUserAvatar(@Nullable String UserAvatar) {
        // The value is written before its bit is set; the bit, not the value, decides what
        // executeBindings refreshes.
        this.mUserAvatar = UserAvatar;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(229);
        super.requestRebind();
    }

    @Nullable
    public String getUserAvatar() {
        return this.mUserAvatar;
    }

    public void setLang(@Nullable LanguageInfo Lang) {
        this.mLang = Lang;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }

    @Nullable
    public LanguageInfo getLang() {
        return this.mLang;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so that both bindings follow the same lifecycle owner.
        this.mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String userAvatar;
        String lang = null;
        String langCode = null;
        // Copying and clearing under the lock means a setter that runs during this pass sets a
        // fresh bit and triggers another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        userAvatar = this.mUserAvatar;
        LanguageInfo lang2 = this.mLang;
        // Each mask pairs a variable's bit with full-refresh bit 4. Example: setLang alone leaves
        // flags at 2, so j is 0 and j2 is 2, and only the language icon and code are rebound.
        // After invalidateAll the flags are 4, so j and j2 are both nonzero.
        long j = 5 & dirtyFlags;
        long j2 = 6 & dirtyFlags;
        // A null language still reaches the views, with a null icon URL and null code text.
        if (j2 != 0 && lang2 != null) {
            lang = lang2.getImage();
            langCode = lang2.getCode();
        }
        // Translated labels and title-bar styling depend on no variable, so they are applied only
        // on a full refresh.
        if ((dirtyFlags & 4) != 0) {
            TextViewBindAdapter.setI18nText(this.codeTv, "2521");
            TextViewBindAdapter.setI18nText(this.editText, "2334");
            TextViewBindAdapter.setI18nText(this.fixTv, "2325");
            this.mboundView0.setBackground(Converters.convertColorToDrawable(getColorFromResource(getRoot(), R.color.white)));
            this.mboundView0.setLeftRes(getDrawableFromResource(getRoot(), R.drawable.icon_back_black));
            this.mboundView0.setTextColor(getColorFromResource(getRoot(), R.color.black_02));
            this.mboundView0.setTitleI18nCode("2320");
            TextViewBindAdapter.setI18nText(this.msgTv, "3064");
            TextViewBindAdapter.setI18nText(this.saveTv, "1028");
            TextViewBindAdapter.setI18nText(this.shareTv, "2333");
        }
        if (j2 != 0) {
            // The app drawable is passed as the error image for the language icon.
            ImageViewBindAdapter.loadUrlImageWithErrorRes(this.mboundView1, lang, getDrawableFromResource(this.mboundView1, R.drawable.app));
            TextViewBindingAdapter.setText(this.mboundView2, langCode);
        }
        if (j != 0) {
            // The avatar URL is loaded into userHeadIv, with the circular launcher drawable passed
            // as the error image.
            ImageViewBindAdapter.loadUrlImageWithErrorResCircle(this.userHeadIv, userAvatar, getDrawableFromResource(this.userHeadIv, R.drawable.ic_launcher_circle), true);
        }
        // Runs the title bar's pending bindings in the same pass, after its properties were set
        // above.
        executeBindingsOn(this.mboundView0);
    }

    @NonNull
    public static ActivityShareManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads that take no component use the library's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShareManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityShareManageBinding) DataBindingUtil.inflate(inflater, R.layout.activity_share_manage, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityShareManageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShareManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the tag check also applies here.
        return bind(inflater.inflate(R.layout.activity_share_manage, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivityShareManageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShareManageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view from any other layout throws rather than
        // being cast wrongly.
        if ("layout/activity_share_manage_0".equals(view.getTag())) {
            return new ActivityShareManageBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the super constructor gets 0), so field changes never
        // cause a rebind.
        return false;
    }
}
