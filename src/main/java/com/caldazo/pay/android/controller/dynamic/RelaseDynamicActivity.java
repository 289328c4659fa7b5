/*
 * Lets the user compose a photo post with text, up to nine images, a location and a public or
 * private choice, then hands it to RelaseUtil and returns RESULT_OK to the caller on success. The
 * relasePhoto list is the shared state: it backs the grid adapter and, when fewer than nine photos
 * are held, ends with the addImage path, which is drawn as an add tile. resetImageList rebuilds
 * that tail after the initial paths or a picker result arrive, the delete button and getRealList
 * strip or restore the tile, and submission reads the list without it.
 */
package com.caldazo.pay.android.controller.dynamic;

import android.app.Activity;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingRecyclerAdapter;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingViewHolder;
import com.caldazo.pay.android.controller.dynamic.util.RelaseUtil;
import com.caldazo.pay.android.databinding.ActivityRelaseDynamicBinding;
import com.caldazo.pay.android.databinding.DyItemRelaseImageBinding;
import com.caldazo.pay.android.preference.I18nPreference;
import com.caldazo.pay.android.utils.InputMethodUtil;

import java.util.ArrayList;
import java.util.List;

public class RelaseDynamicActivity extends BaseFucnActivity<ActivityRelaseDynamicBinding> implements IRequestCode {

    /**
     * Photo paths in display order: at most nine real paths, followed by the addImage tile
     * whenever resetImageList or a delete leaves room for more.
     */
    private ArrayList<String> relasePhoto = new ArrayList<>();
    private DataBindingRecyclerAdapter<String> adapter;
    private String address;

    /**
     * Sentinel entry, matched with TextUtils.equals to tell the add tile apart from real photos,
     * and also the image Glide loads for that tile.
     */
    private String addImage = "file:///android_asset/image/ic_tianjiatupian.png";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_relase_dynamic;
    }


    @Override
    protected void setWidgets() {
        super.setWidgets();
        // When "isPublic" is true, the screen starts with the public box checked and the private
        // box unchecked.
        if (getIntent().getBooleanExtra("isPublic", false)) {
            mDataBinding.layoutRelaseBottom.cbPublic.setChecked(true);
            mDataBinding.layoutRelaseBottom.cbPrivate.setChecked(false);
        }
        mDataBinding.recyclerview.setLayoutManager(new GridLayoutManager(this, 4));
        mDataBinding.recyclerview.setAdapter(adapter = new DataBindingRecyclerAdapter<String>() {

            @Override
            public int getItemLayoutId(int viewType, final String item) {
                return R.layout.dy_item_relase_image;
            }

            @Override
            public void convertView(DataBindingViewHolder holder, int viewType, final int position, final String item) {
                DyItemRelaseImageBinding dataBinding = (DyItemRelaseImageBinding) holder.getDataBinding();
                Glide.with(RelaseDynamicActivity.this).load(item).placeholder(R.drawable.ease_default_image)
                        .thumbnail(0.1f)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(dataBinding.image);

                // The binding flag is true only for the addImage entry.
                dataBinding.setAddImage(TextUtils.equals(item, addImage));
                holder.setOnItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The add tile opens the camera or gallery chooser, and a photo opens the
                        // viewer at its index; the tile sits after every photo, so removing it
                        // leaves photo indices unchanged.
                        if (TextUtils.equals(addImage, item)) {
                            showSelectPhoto();
                        } else {
                            DynamicImageActivity.jump(RelaseDynamicActivity.this, getRealList(), position);
                        }

                    }
                });
                dataBinding.ibDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position was captured when this cell was bound. If the tile was absent
                        // it is re-added at the end, so nine photos with no tile become eight
                        // photos plus the tile, and the grid is refreshed.
                        relasePhoto.remove(position);
                        if (!relasePhoto.contains(addImage)) {
                            relasePhoto.add(addImage);
                        }
                        adapter.refresh(relasePhoto);
                    }
                });
            }


        });
    }


    public static void jump(Activity activity, ArrayList<String> path) {
        jump(activity, path, false);
    }

    /**
     * Starts the screen for a result under REQUEST_CODE_RELASE; "data" carries the initial photo
     * paths and "isPublic" the starting visibility that setWidgets reads.
     */
    public static void jump(Activity activity, ArrayList<String> path, boolean isPublic) {
        Intent intent = new Intent(activity, RelaseDynamicActivity.class);
        intent.putExtra("data", path);
        intent.putExtra("isPublic", isPublic);
        activity.startActivityForResult(intent, REQUEST_CODE_RELASE);
    }

    /**
     * Same as the Activity overload, but the result goes back to the fragment.
     */
    public static void jump(Fragment fragment, ArrayList<String> path, boolean isPublic) {
        Intent intent = new Intent(fragment.getActivity(), RelaseDynamicActivity.class);
        intent.putExtra("data", path);
        intent.putExtra("isPublic", isPublic);
        fragment.startActivityForResult(intent, REQUEST_CODE_RELASE);
    }

    @Override
    protected void initData() {
        super.initData();
        ArrayList<String> data = getIntent().getStringArrayListExtra("data");
        // With no initial photos, the grid and its divider stay hidden and relasePhoto stays
        // empty, so no add tile is shown.
        if (data != null && !data.isEmpty()) {
            mDataBinding.viewDivder.setVisibility(View.VISIBLE);
            mDataBinding.recyclerview.setVisibility(View.VISIBLE);
            resetImageList(data);
        } else {
            mDataBinding.recyclerview.setVisibility(View.GONE);
            mDataBinding.viewDivder.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onSelectPhotoSuccess(ArrayList<String> path) {
        super.onSelectPhotoSuccess(path);
        resetImageList(path);
    }


    /**
     * Appends data and restores the tail. The tile is removed first so new paths land before it,
     * then the list is cut to nine from the end, and the tile returns only when fewer than nine
     * remain. Example: 7 photos plus the tile, with 4 picked, gives 11, trimmed to 9 with no tile;
     * 2 photos plus the tile, with 1 picked, gives 3 photos plus the tile.
     */
    private void resetImageList(List<String> data) {
        if (relasePhoto.contains(addImage)) {
            relasePhoto.remove(addImage);
        }
        if (data != null)
            relasePhoto.addAll(data);
        while (relasePhoto.size() > 9) {
            relasePhoto.remove(relasePhoto.size() - 1);
        }
        if (relasePhoto.size() < 9) {
            relasePhoto.add(addImage);
        }

        adapter.refresh(relasePhoto);
    }


    @BindClick({R.id.title_bar_left_view, R.id.title_bar_right_view, R.id.cb_public, R.id.cb_private, R.id.tv_location})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.cb_private:
                // The two checkboxes mirror each other: toggling one sets the other to the
                // opposite state.
                mDataBinding.layoutRelaseBottom.cbPublic.setChecked(!mDataBinding.layoutRelaseBottom.cbPrivate.isChecked());
                break;
            case R.id.cb_public:
                mDataBinding.layoutRelaseBottom.cbPrivate.setChecked(!mDataBinding.layoutRelaseBottom.cbPublic.isChecked());
                break;
            case R.id.title_bar_left_view:
                onBackPressed();
                break;
            case R.id.title_bar_right_view:
                String content = mDataBinding.editText.getText().toString();
                // getRealList strips the add tile from relasePhoto itself, so from here on
                // realList is that same list without the tile.
                final List<String> realList = getRealList();
                // A post needs either some text or at least one photo.
                if (TextUtils.isEmpty(content) && realList.size() == 0) {
                    OnlyToast.show(I18nPreference.getText("2830"));
                    return;
                }

                boolean noPublic = !mDataBinding.layoutRelaseBottom.cbPublic.isChecked();
                boolean noPrivate = !mDataBinding.layoutRelaseBottom.cbPrivate.isChecked();

                if (!noPrivate && !noPublic) {
                    OnlyToast.show(I18nPreference.getText("2832"));
                    return;
                }

                InputMethodUtil.hideInputMethod(this, mDataBinding.editText);
                String relaseType;

                // Visibility code: "0" when only private is checked, "1" when only public is
                // checked, "3" when neither is.
                if (noPublic && noPrivate) {
                    relaseType = "3";
                } else if (noPublic) {
                    relaseType = "0";
                } else if (noPrivate) {
                    relaseType = "1";
                } else {
                    relaseType = "3";
                }
                // The third argument is "1" when photos are attached and "0" for text only;
                // address stays null unless a location was picked. On success RESULT_OK reaches
                // the starter and the screen closes; otherwise the screen stays open and the
                // message is shown.
                RelaseUtil.relaseDynamic(content, relaseType, realList.size() == 0 ? String.valueOf(0) : String.valueOf(1), null, realList, address, new RelaseUtil.RelaseCallBack() {
                    @Override
                    public void onStart() {
                        showProgress();
                    }

                    @Override
                    public void onEnd(boolean success, String msg) {
                        dismissProgress();
                        OnlyToast.show(msg);
                        if (success) {
                            setResult(RESULT_OK);
                            finish();
                        }
                    }


                });
                break;

            case R.id.tv_location:
                DyLocationActivity.jump(this);
                break;

            default:
                break;
        }
    }

    /**
     * Removes the tile from relasePhoto and returns that same list rather than a copy, so changes
     * made by a caller alter the screen's state.
     */
    private ArrayList<String> getRealList() {
        if (relasePhoto.contains(addImage)) {
            relasePhoto.remove(addImage);
        }
        return relasePhoto;
    }

    /**
     * Counts real photos without changing the list; for example, 4 photos plus the tile gives 4.
     */
    private int getRealListSize() {
        if (relasePhoto.contains(addImage)) {
            return relasePhoto.size() - 1;
        }
        return relasePhoto.size();
    }

    private void showSelectPhoto() {

        new AlertDialog.Builder(this)
                .setItems(new String[]{I18nPreference.getText("2388"), I18nPreference.getText("2389")}, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                openCamera();
                                break;
                            case 1:
                                // The gallery may fill only the remaining slots, so with 4 photos
                                // it allows 5; resetImageList trims anything past nine in any
                                // case.
                                openImage(9 - getRealListSize());
                                break;
                        }
                    }

                })
                .show();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A location result stores the returned address for the next submit and shows it in the
        // bottom bar. A cancelled pick keeps the previous address.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_LOCATION:
                    address = data.getStringExtra("address");
                    mDataBinding.layoutRelaseBottom.tvLocation.setText(address);
                    break;
            }
        }

    }

}
