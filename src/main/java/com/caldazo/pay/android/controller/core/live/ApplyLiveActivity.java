/*
 * Lets the user pick up to six photos, tick an open flag and enter a reason, then submits a
 * live-streaming application. The relasePhoto list drives a four-column grid and, while it holds
 * fewer than MAX_PHOTO photos, ends with the addImage asset path, which the grid draws as an add
 * tile. Photos come from the camera or gallery through the base class and are merged in by
 * resetImageList. Submitting uploads them, joins the returned strings with '|', posts them with
 * the form, and on success returns RESULT_OK to the screen that started this one with request code
 * 100.
 */
package com.caldazo.pay.android.controller.core.live;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.api.resp.Resp;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingRecyclerAdapter;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingViewHolder;
import com.caldazo.pay.android.controller.dynamic.BaseFucnActivity;
import com.caldazo.pay.android.controller.dynamic.DynamicImageActivity;
import com.caldazo.pay.android.controller.dynamic.util.UploadUtil;
import com.caldazo.pay.android.databinding.ActivityApplyLiveBinding;
import com.caldazo.pay.android.databinding.DyItemRelaseImageBinding;
import com.caldazo.pay.android.preference.I18nPreference;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 申请视频直播
 */
public class ApplyLiveActivity extends BaseFucnActivity<ActivityApplyLiveBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_live;
    }

    /**
     * 照片
     */
    private ArrayList<String> relasePhoto = new ArrayList<String>();
    /**
     * 加号
     */
    private String addImage = "file:///android_asset/image/ic_tianjiatupian.png";
    /**
     * Upper bound on photos; resetImageList trims to it and the gallery picker is asked only for
     * the slots still free.
     */
    private static final int MAX_PHOTO = 6;

    @Override
    protected void setWidgets() {
        super.setWidgets();
        mDataBinding.recyclerview.setLayoutManager(new GridLayoutManager(this, 4));
        mDataBinding.recyclerview.setAdapter(adapter = new DataBindingRecyclerAdapter<String>() {
            @Override
            public void convertView(DataBindingViewHolder viewHolder, int viewType, final int position, final String item) {
                DyItemRelaseImageBinding binding = (DyItemRelaseImageBinding) viewHolder.getDataBinding();
                // The same layout and Glide load serve photos and the add tile, so setAddImage
                // tells the cell which of the two it is.
                Glide.with(ApplyLiveActivity.this).load(item).placeholder(R.drawable.ease_default_image).thumbnail(0.1f).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(binding.image);
                binding.setAddImage(TextUtils.equals(item, addImage));

                /**
                 * 点击
                 */
                viewHolder.setOnItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The placeholder only ever sits at the end, so once getRealList strips it
                        // the photos keep the positions the grid used, and position points at the
                        // right image in DynamicImageActivity.
                        if (TextUtils.equals(addImage, item)) {
                            showSelectPhoto();
                        } else {
                            DynamicImageActivity.jump(ApplyLiveActivity.this, getRealList(), position);
                        }
                    }
                });
                /**
                 * 删除
                 */
                binding.ibDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is the adapter index captured when the cell was bound; after
                        // removal the count is below MAX_PHOTO, so the add tile is put back if
                        // absent, e.g. deleting one of six photos leaves five photos plus the add
                        // tile.
                        relasePhoto.remove(position);
                        if (!relasePhoto.contains(addImage)) {
                            relasePhoto.add(addImage);
                        }
                        adapter.refresh(relasePhoto);
                    }
                });
            }

            @Override
            public int getItemLayoutId(int viewType, String item) {
                return R.layout.dy_item_relase_image;
            }
        });
        /**
         * 申请
         */
        mDataBinding.tvApply.setTextColor(0xFFFFFFFF);
    }

    @Override
    protected void initData() {
        // Seeds the grid with only the add tile through resetImageList(null), which calls
        // adapter.refresh and so needs the adapter created in setWidgets.
        super.initData();
        /**
         * 添加图片
         */
        resetImageList(null);
    }

    @BindClick({R.id.title_bar_left_view, R.id.tv_apply})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.title_bar_left_view:
                onBackPressed();
                break;
            case R.id.tv_apply:
                // Submission stops unless the open box is ticked, so applyLive is only reached
                // with openCode 1; the merchant and group flags are sent as empty strings and the
                // reason may be empty.
                boolean openChecked = mDataBinding.cbOpen.isChecked();
                int openCode = openChecked ? 1 : 0;
                if (openCode == 0) {
                    OnlyToast.show(I18nPreference.getText("3023") + I18nPreference.getText("2984"));
                    return;
                }

                String reason = mDataBinding.etReason.getText().toString();
                // getRealList strips the add tile from relasePhoto itself, so path holds only
                // chosen photos; an empty selection stops here with a toast.
                List<String> path = getRealList();
                if (path == null || path.isEmpty()) {
                    OnlyToast.showI18nText("3087");
                    return;
                }

                applyLive(openCode + "", "", "", reason, path);

        }
    }

    public static void jump(Activity act) {
        // Request code 100 is the value ApplyLiveListActivity checks in onActivityResult before
        // reloading its list.
        act.startActivityForResult(new Intent(act, ApplyLiveActivity.class), 100);
    }

    private void applyLive(final String openFlag, final String merchantFlag, final String groupFlag, final String reason, List<String> data) {
        // The upload runs first; its list of strings is joined into one '|'-separated value that
        // the application request is built from, both run on the io scheduler and results are
        // delivered on the main thread.
        UploadUtil.createUploadImage(data)
                .map(new Func1<List<String>, String>() {
                    @Override
                    public String call(List<String> o) {
                        // The empty guard matters, as the trailing-separator delete below would
                        // otherwise start at index -1. For [a, b] the loop builds 'a|b|' and the
                        // delete leaves 'a|b'.
                        if (o == null || o.size() == 0) {
                            return "";
                        }
                        StringBuilder builder = new StringBuilder();
                        for (String s : o) {
                            builder.append(s);
                            builder.append("|");
                        }
                        builder.delete(builder.length() - 1, builder.length());
                        return builder.toString();
                    }
                })
                .flatMap(new Func1<String, Observable<Resp<String>>>() {
                    @Override
                    public Observable<Resp<String>> call(String o) {
                        return RetrofitClient.getApiService().liveApply(openFlag,merchantFlag,groupFlag, reason, o);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<String>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        showProgress();
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        dismissProgress();
                    }

                    @Override
                    public void onSuccess() {
                        super.onSuccess();
                        // RESULT_OK tells the starting screen to reload; on failure this screen
                        // stays open and shows the server message.
                        setResult(Activity.RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        OnlyToast.show(msg);
                    }
                });
    }

    @Override
    protected void onSelectPhotoSuccess(ArrayList<String> o) {
        super.onSelectPhotoSuccess(o);
        resetImageList(o);
    }

    /**
     * 刷新图片
     *
     * @param list
     */
    private void resetImageList(List<String> list) {
        // The placeholder is removed before merging so new photos land ahead of it. Example: four
        // photos plus the add tile, then three more picked gives four, then seven, trimmed from
        // the end to six, and no add tile is appended because the limit is reached.
        if (relasePhoto.contains(addImage)) {
            relasePhoto.remove(addImage);
        }
        if (list != null) {
            relasePhoto.addAll(list);
        }
        while (relasePhoto.size() > MAX_PHOTO) {
            relasePhoto.remove(relasePhoto.size() - 1);
        }
        /**
         * 不足最大张数添加加号
         */
        if (relasePhoto.size() < MAX_PHOTO) {
            relasePhoto.add(addImage);
        }
        adapter.refresh(relasePhoto);
    }

    /**
     * 健壮过滤掉
     */
    private ArrayList<String> getRealList() {
        // Removes the placeholder from relasePhoto in place rather than from a copy, and returns
        // that same list object.
        if (relasePhoto.contains(addImage)) {
            relasePhoto.remove(addImage);
        }
        return relasePhoto;
    }

    /**
     * 健壮过滤掉
     *
     * @return 真实图片张数
     */
    private int getRealListSize() {
        // Counts photos without changing the list, subtracting one when the add tile is present.
        int size = relasePhoto.size();
        if (relasePhoto.contains(addImage)) {
            size = size - 1;
        }
        return size;
    }

    /**
     * 选择图片
     */
    private void showSelectPhoto() {
        new AlertDialog.Builder(ApplyLiveActivity.this)
                .setItems(new String[]{I18nPreference.getText("2388"), I18nPreference.getText("2389")}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Index 0 opens the camera; index 1 opens the gallery limited to the free
                        // slots, e.g. two photos chosen allows up to four more.
                        switch (which) {
                            case 0:
                                openCamera(); // 打开相机
                                break;
                            case 1:
                                openImage(MAX_PHOTO - getRealListSize());
                                break;
                        }
                    }
                })
                .show();
    }

    private DataBindingRecyclerAdapter<String> adapter;
}
