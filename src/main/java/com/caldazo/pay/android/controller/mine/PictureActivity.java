/*
 * Lets the user pick photos from the device's image store in a three-column grid and returns the
 * picks to the caller as a result. initData reads the caller's limits from the intent and loads
 * every image path from MediaStore. On a background thread it keeps only the files that decode,
 * then hands that list to the adapter. Each tap toggles a photo, recounts the selections against
 * the active limit and updates the counter in the title bar, while row binding keeps mSelInfoList
 * in step with the selection flags. The right title button checks the count and sends the list
 * back under "image_list".
 */
package com.caldazo.pay.android.controller.mine;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.resp.customer.PhotoInfo;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.component.BaseDataBindingFragmentActivity;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.common.view.recyclerview.CommonItemDecoration;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingRecyclerAdapter;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingViewHolder;
import com.caldazo.pay.android.databinding.ActivityPictureBinding;
import com.caldazo.pay.android.databinding.ItemPictureBinding;
import com.caldazo.pay.android.preference.I18nPreference;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class PictureActivity extends BaseDataBindingFragmentActivity<ActivityPictureBinding> {
    private DataBindingRecyclerAdapter<PhotoInfo> mAdapter;
    private List<PhotoInfo> mInfoList;
    private List<PhotoInfo> mSelInfoList;
    /**
     * Recomputed from zero on every tap, so it reflects the flags currently set in mInfoList
     * rather than a running sum.
     */
    private int mTotal;  //选中总数
    /**
     * Added to the selection count against a cap of 9 in normal mode: with 6 here, at most 3
     * photos can be picked, and with the default of 9, none can.
     */
    private int mAvailableSize;
    /**
     * True selects single-image mode, where mOneImgSize governs the limit instead of
     * mAvailableSize.
     */
    private boolean mFlag;
    private int mOneImgSize;//区别 一张

    @Override
    protected void setActivityAttributes() {
        super.setActivityAttributes();
        setTranslucentStatusBar();
    }

    @Override
    protected void setWidgets() {
        super.setWidgets();
        mAdapter = new DataBindingRecyclerAdapter<PhotoInfo>() {

            @Override
            public void convertView(final DataBindingViewHolder holder, int viewType, final int position, final PhotoInfo info) {
                ItemPictureBinding dataBinding = (ItemPictureBinding) holder.getDataBinding();
                final PhotoInfo photoInfo = mInfoList.get(position);

                // thumbnail(0.1f) shows a tenth-size preview while the full image loads, and
                // DiskCacheStrategy.SOURCE caches the original file data.
                Glide.with(dataBinding.itemImg.getContext()).load(photoInfo.getPath())
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .centerCrop()
                        .thumbnail(0.1f)
                        .into(dataBinding.itemImg);
                holder.setOnItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mTotal = 0;
                        // The flag is flipped before counting, so a newly selected photo is
                        // included in the count below and can be rejected by it.
                        photoInfo.setSelect(!photoInfo.isSelect());

                        if (!mFlag) {
                            for (PhotoInfo s : mInfoList) {
                                if (s.isSelect()) {
                                    // Worked example: mAvailableSize is 6 and three photos are
                                    // already picked. Tapping a fourth leaves four flags set; the
                                    // first three pass at 6+0, 6+1 and 6+2, which are all below 9,
                                    // and the fourth fails at 6+3. The tapped photo is unselected
                                    // again and mTotal stays 3.
                                    if (mAvailableSize + mTotal < 9) {
                                        mTotal++;
                                    } else {
                                        photoInfo.setSelect(false);
                                        OnlyToast.showI18nText("3160");
                                    }
                                }
                            }
                        } else {
                            for (PhotoInfo s : mInfoList) {
                                if (s.isSelect()) {
                                    // With mOneImgSize 0, the first selected photo passes and any
                                    // second fails, so one pick is allowed. With 1 or more, even
                                    // the first fails and nothing can be chosen.
                                    if (mOneImgSize + mTotal < 1) {
                                        mTotal++;
                                    } else {
                                        photoInfo.setSelect(false);
                                        OnlyToast.showI18nText("2403");
                                    }
                                }
                            }
                        }

                        // Requests a rebind of the tapped row so that its check mark and its
                        // membership in mSelInfoList follow the new flag.
                        mAdapter.notifyItemChanged(position, photoInfo);
                        TextView tv = (TextView) findViewById(R.id.title_bar_right_view);
                        // The counter shows the selected count over the number of listed photos,
                        // followed by a localized suffix.
                        tv.setText(mTotal + "/" + mInfoList.size() + I18nPreference.getText("1636"));


                    }
                });

                // mSelInfoList is maintained here at bind time, not in the click handler; the
                // contains check stops a row that is bound again from being added twice.
                if (photoInfo.isSelect()) {
                    if (!mSelInfoList.contains(photoInfo)) {
                        mSelInfoList.add(photoInfo);
                    }
                    dataBinding.itemGou.setVisibility(View.VISIBLE);
                } else {
                    mSelInfoList.remove(photoInfo);
                    dataBinding.itemGou.setVisibility(View.GONE);
                }

            }

            @Override
            public int getItemLayoutId(int viewType, PhotoInfo info) {
                return R.layout.item_picture;
            }
        };
        RecyclerView recyclerView = mDataBinding.recyclerView;
        // Three columns, separated by transparent 10 dp decorations.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mDataBinding.recyclerView.addItemDecoration(new CommonItemDecoration().color(Color.TRANSPARENT).dpSize(10).drawLeft(true).drawRight(true));
        recyclerView.setAdapter(mAdapter);
    }

    private void reqData() {
        ContentResolver resolver = getContentResolver();
        // The query runs on the calling thread, which is initData's. The DATA column of every row,
        // the file path, becomes one unselected PhotoInfo.
        Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null);
        while (cursor.moveToNext()) {
            PhotoInfo photoModel = new PhotoInfo();
            String path = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA));
            photoModel.setPath(path);
            photoModel.setSelect(false);
            mInfoList.add(photoModel);
        }

        // Closed once every path has been copied out, before the background filtering starts.
        cursor.close();

        // keep only files that decode as images
        Observable.from(mInfoList).filter(new Func1<PhotoInfo, Boolean>() {
            @Override
            public Boolean call(PhotoInfo path) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // inJustDecodeBounds reads only the file header without allocating pixels, and
                // outMimeType stays null when the file cannot be decoded.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path.getPath(), options);
                return options.outMimeType != null;
            }
        })
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<PhotoInfo>>() {
                    @Override
                    public void onNext(List<PhotoInfo> strings) {
                        // Replaces mInfoList with the filtered list, so taps and counts from then
                        // on cover only decodable images.
                        mInfoList = strings;
                        mAdapter.refresh(mInfoList);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }


    @Override
    protected void initData() {
        super.initData();
        // Read before reqData so that every tap sees the caller's limits; with no extras the
        // screen is in normal mode with no room left to pick.
        mAvailableSize = getIntent().getIntExtra("can_add_image_size", 9);
        mOneImgSize = getIntent().getIntExtra("one_add_image_size", 0);
        mFlag = getIntent().getBooleanExtra("can_add_image", false);

        mInfoList = new ArrayList<>();
        mSelInfoList = new ArrayList<>();

        reqData();

    }

    @BindClick({R.id.title_bar_left_view, R.id.title_bar_right_view})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.title_bar_left_view:
                finish();
                break;
            case R.id.title_bar_right_view:
                // Emptiness is judged from mSelInfoList, which binding fills, while the limit
                // checks below use mTotal from the last tap.
                if (mSelInfoList == null || mSelInfoList.size() < 1) {
                    OnlyToast.showI18nText("3023");
                    return;
                }

                if (!mFlag) {
                    // Normal mode needs at least one pick, and the picks plus mAvailableSize may
                    // not exceed 9; the selected PhotoInfo list goes back under "image_list" with
                    // RESULT_OK.
                    if (mTotal > 0 && (mTotal + mAvailableSize <= 9)) {
                        Intent intent = new Intent();
                        intent.putExtra("image_list", (Serializable) mSelInfoList);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    } else {
                        OnlyToast.showI18nText("3160");
                    }
                } else {
                    // Single-image mode accepts exactly one pick and returns it the same way,
                    // under "image_list" with RESULT_OK.
                    if (mTotal == 1) {
                        Intent intent = new Intent(this, ShareManageActivity.class);
                        intent.putExtra("image_list", (Serializable) mSelInfoList);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    } else {
                        OnlyToast.showI18nText("2403");
                    }
                }

                break;

            default:
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_picture;
    }
}
