/*
 * Shows a RecyclerView grid of image thumbnails with an optional leading "add" cell. When
 * mShowCamera is true, position 0 is the add cell and every image sits one position later, so
 * getItemCount, getItemViewType and onBindViewHolder all apply the same offset. Cells are squares
 * sized once in the constructor from screen width and column count, and both holder types apply
 * that size. The setters replace the data and refresh everything, and a thumbnail's delete button
 * removes its item from mPaths directly.
 */
package com.caldazo.pay.android.controller.region.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.imageload.URLImageView;
import com.caldazo.pay.android.controller.region.model.ImageItem;
import com.caldazo.pay.android.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class ThumbsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes returned by getItemViewType and checked in onCreateViewHolder.
     */
    public static int TYPE_CAMERA = 0;
    public static int TYPE_IMAGE = 1;
    private List<ImageItem> mPaths = new ArrayList<>();
    private IRecycleViewItemClickListener mListenter;
    private boolean mShowCamera = true;
    private int addPicResId = R.drawable.adpic;
    private RecyclerView.LayoutParams mParams;

    public ThumbsAdapter(Context context, int cols, IRecycleViewItemClickListener listener) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        // The side is (screen width minus 60dp) divided by cols. Example: width 1080px, 60dp equal
        // to 180px and 4 columns give (1080-180)/4 = 225px.
        mParams = new RecyclerView.LayoutParams(
                (screenWidth - UIUtils.dip2px(60)) / cols,
                (screenWidth - UIUtils.dip2px(60)) / cols);

        this.mListenter = listener;
    }

    public interface IRecycleViewItemClickListener {
        void onItemClick(RecyclerView.ViewHolder holder, int position);
    }
    public void setAddPicRes(int addPicRes){
        this.addPicResId = addPicRes;
    }
    /**
     * Replaces the data with a new one-item list.
     */
    public void setPath(String path) {
        List<ImageItem> paths = new ArrayList<>();
        paths.add(new ImageItem(path));
        mPaths = paths;
        notifyDataSetChanged();
    }

    public void setThumbs(List<ImageItem> paths) {
        // Keeps the caller's list reference, so delete taps also remove items from the caller's
        // list.
        mPaths = paths;
        notifyDataSetChanged();
    }

    public void setShowCamera(boolean show) {
        mShowCamera = show;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0, and only while the add cell is shown, is the camera type.
        if (position == 0 && mShowCamera) {
            return TYPE_CAMERA;
        }
        return TYPE_IMAGE;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_CAMERA?
                new CameraViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.order_camera_item, parent, false)):
                new ThumbViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.order_thumb_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        if(getItemViewType(position) == TYPE_IMAGE) {
            ThumbViewHolder thumbViewHolder = (ThumbViewHolder) holder;
            // Subtracts one for the add cell. Example: with the add cell shown, position 3 maps to
            // mPaths index 2.
            final ImageItem imageItem = mPaths.get(mShowCamera ? position - 1 : position);

            if (imageItem.sourcePath != null){
                // Loads sourcePath with Glide, cropped to fill, showing a one-tenth-size thumbnail
                // first and caching the source data on disk.
                Glide.with(thumbViewHolder.mImageView.getContext())
                        .load(imageItem.sourcePath)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .centerCrop()
                        .thumbnail(0.1f)
                        .into(thumbViewHolder.mImageView);
                // The delete button appears only while the add cell is shown.
                if (mShowCamera) {
                    thumbViewHolder.mImgDel.setVisibility(View.VISIBLE);
                } else {
                    thumbViewHolder.mImgDel.setVisibility(View.GONE);
                }

            }else {
                thumbViewHolder.mImgDel.setVisibility(View.GONE);
            }

            // This check runs after the sourcePath one. The button is visible when either path is
            // non-null and the add cell is shown.
            if (imageItem.servicePath != null){
                thumbViewHolder.mImageView.loadURL(imageItem.servicePath, R.mipmap.app);
                if (mShowCamera) {
                    thumbViewHolder.mImgDel.setVisibility(View.VISIBLE);
                } else {
                    thumbViewHolder.mImgDel.setVisibility(View.GONE);
                }
            }else if (imageItem.sourcePath == null) {
                // Both paths null leaves the delete button hidden.
                thumbViewHolder.mImgDel.setVisibility(View.GONE);
            }

            thumbViewHolder.mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListenter != null) {
                        // Reports the adapter position, which includes the add-cell offset when
                        // that cell is shown.
                        mListenter.onItemClick(holder,position);
                    }
                }
            });
            thumbViewHolder.mImgDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // ArrayList.remove(Object) removes the first element equal to this item. The
                    // full refresh then rebinds every position so that the captured positions stay
                    // correct.
                    mPaths.remove(imageItem);
                    notifyDataSetChanged();

                }
            });

        } else {
            CameraViewHolder cameraViewHolder = (CameraViewHolder)holder;
            // Read on each bind; setAddPicRes does not refresh, so a new icon appears at the next
            // bind.
            cameraViewHolder.camera.setImageResource(addPicResId);
            cameraViewHolder.camera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListenter != null) {
                        // For the add cell this position is always 0.
                        mListenter.onItemClick(holder,position);
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // One extra slot for the add cell, so an empty list with the add cell gives a count of 1.
        if (mShowCamera) {
            return mPaths.size()+1;
        } else {
            return mPaths.size();
        }
    }

    class ThumbViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout mThumbLayout;
        public URLImageView mImageView;
        public ImageButton mImgDel;

        public ThumbViewHolder(View itemView) {
            super(itemView);
            // Forces the square cell size computed in the constructor.
            itemView.setLayoutParams(mParams);
            mThumbLayout = (FrameLayout)itemView.findViewById(R.id.layout);
            mImageView = (URLImageView) itemView.findViewById(R.id.image);
            mImgDel = (ImageButton)itemView.findViewById(R.id.img_del);
        }
    }

    class CameraViewHolder extends RecyclerView.ViewHolder {
        public ImageView camera;
        public View segmentView;
        public CameraViewHolder(View itemView) {
            super(itemView);
            itemView.setLayoutParams(mParams);
            camera = (ImageView)itemView.findViewById(R.id.camera);
            segmentView = itemView.findViewById(R.id.segment_view);
            // The cast requires segmentView's parent to be a LinearLayout. Its height is set to
            // the cell height.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)segmentView.getLayoutParams();
            lp.height = mParams.height;
            segmentView.setLayoutParams(lp);
        }
    }
}
