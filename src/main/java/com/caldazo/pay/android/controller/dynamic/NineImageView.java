/*
 * Shows a post's images as a three-column grid built on RecyclerView, one cell per URL.
 * setImageList feeds the URLs into an inner view model, and a list of exactly four gets a
 * placeholder string so that the images fall into two rows of two. The placeholder has its own
 * view type and an empty holder. Tapping any cell opens DynamicImageActivity with the model's
 * whole list and the tapped position.
 */
package com.caldazo.pay.android.controller.dynamic;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.adapter.BaseViewHolder;
import com.caldazo.pay.android.adapter.OnModleItemClickLisenter;
import com.caldazo.pay.android.adapter.RecyclerViewAdapter;
import com.caldazo.pay.android.adapter.SpaceViewHolder;
import com.caldazo.pay.android.adapter.ViewModle;

import java.util.ArrayList;
import java.util.List;

/**
 * 九宫格展示布局
 */

public class NineImageView extends RecyclerView {

    /**
     * Shared by all instances and measured only once, by the first view: the activity's display
     * width minus the margin_70 dimension.
     */
    private static int scrrenWidth;

    public static final String IMAGE_DEFAULT = "IMAGE_DEFAULT";

    private GridLayoutManager manager;
    public NineImageView(Context context) {
        super(context);
        init();
    }

    public NineImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NineImageView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }


    /**
     * Type 0 cells bind the URL into R.id.image; the placeholder is type 2 and gets a
     * SpaceViewHolder with nothing bound.
     */
    private ViewModle<String> imageModel = new ViewModle<String>() {
        @Override
        public BaseViewHolder<String> onCreateViewHolder(ViewGroup parent, int viewType) {

            if (viewType != 0) {
                return new SpaceViewHolder(parent);
            }

            return new BaseViewHolder<String>(getItemView(parent,viewType)) {
                @Override
                protected void onBindData(String data, int position, int viewType) {
                    setImageUrl(R.id.image, data);
                }
            };
        }

        @Override
        public int getItemViewType(int position) {
            //占位用
            if (TextUtils.equals(IMAGE_DEFAULT, getItem(position))) {
                return 2;
            }
            return 0;
        }

        @Override
        public int getLayoutId(int viewType) {
            return R.layout.view_nine_image_more;
        }
        @Override
        public int getSpanCount() {
            return 3;
        }
    };

    private void init() {
        setBackgroundColor(Color.WHITE);
        if (scrrenWidth == 0) {
            // Casts the context to Activity, so the view must be inflated with an activity
            // context.
            scrrenWidth = ((Activity)getContext()).getWindowManager().getDefaultDisplay().getWidth();
            scrrenWidth = scrrenWidth - getResources().getDimensionPixelOffset(R.dimen.margin_70);
        }

        manager = new GridLayoutManager(getContext(), 3);
        setLayoutManager(manager);
        setAdapter(new RecyclerViewAdapter(imageModel));

        addItemDecoration(new ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each cell gets 15 px of space above it and to its right.
                outRect.set(0, 15, 15, 0);
            }
        });

        imageModel.setOnModleItemClickLisenter(new OnModleItemClickLisenter<String>() {
            @Override
            public void onModleItemClick(String data, int position, int viewType) {
                DynamicImageActivity.jump(getContext(), (ArrayList<String>)imageModel.getDataList(), position);
            }
        });

    }


    public void setImageList(List<String> imageList) {
        setFocusable(false);
        if (imageList == null || imageList.isEmpty()) {
            // A null or empty list clears the grid, so old images are not left behind.
            imageModel.clear();
            return;
        }

        if (imageList.size() == 4) {
            // Inserts into the caller's own list, e.g. [a, b, c, d] becomes [a, b, placeholder, c,
            // d]. Row one then holds a, b and the blank cell, and row two holds c and d.
            imageList.add(2, IMAGE_DEFAULT);
        }

        imageModel.setDataList(imageList);



    }

    private int[] convertWh(String url) {

        int width = scrrenWidth;
        int height = scrrenWidth;

        String temp = url.substring(url.lastIndexOf('/'), url.lastIndexOf('.'));
        String[] wh = temp.split("_");
        if (wh.length == 3 && wh[1].matches("\\d+") && wh[2].matches("\\d+")) {
            int w = Integer.parseInt(wh[1]);
            int h = Integer.parseInt(wh[2]);
            int rh = scrrenWidth * h / w;
            width = scrrenWidth;
            height = rh;
        }

        return new int[]{width, height};
    }

}
