/*
 * Shows full-screen pictures in a ViewPager that is built in code rather than inflated from a
 * layout. The pager's adapter creates one zoomable photo view per page on demand and removes it
 * when the pager drops the page. Each page loads its image through Glide and gets two listeners: a
 * tap that finishes the activity, and a long press that opens a forward dialog unless "commonImg"
 * is set. The start page is the position of "url" in the list, or the first page.
 */
package com.hyphenate.easeui.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.widget.photoview.EasePhotoView;

import java.util.ArrayList;

/**
 * Shows pictures full screen, one page each: the list in "imgPathList" opened at "url", or "url"
 * alone. A tap closes the screen. Opened from a chat (without "commonImg"), a long press offers to
 * forward the picture: its url goes back as "fowordImageUrl".
 */
public class EaseShowBigImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra("url");
        ArrayList<String> paths = getIntent().getStringArrayListExtra("imgPathList");
        final boolean commonImg = getIntent().getBooleanExtra("commonImg", false);
        final ArrayList<String> images = new ArrayList<>();
        // A non-empty list wins, and "url" then only chooses the start page. With neither extra,
        // images stays empty and the pager shows no page.
        if (paths != null && !paths.isEmpty()) {
            images.addAll(paths);
        } else if (url != null) {
            images.add(url);
        }
        ViewPager pager = new ViewPager(this);
        // Android saves and restores a view's state, here the current page, only for views that
        // have an id.
        pager.setId(View.generateViewId());
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as its key, so comparing identities
                // is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Final so the long-press listener can capture this page's own path.
                final String image = images.get(position);
                EasePhotoView photoView = new EasePhotoView(EaseShowBigImageActivity.this);
                // Glide ties the load to this activity's lifecycle and shows the default image
                // until the picture arrives.
                Glide.with(EaseShowBigImageActivity.this).load(image)
                        .placeholder(R.drawable.ease_default_image).into(photoView);
                photoView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                if (!commonImg) {
                    photoView.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            askForward(image);
                            // Returning true consumes the long press, so the tap listener does not
                            // also fire and close the screen.
                            return true;
                        }
                    });
                }
                container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return photoView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the view that instantiateItem returned for this page. Only pages near
                // the current one stay attached.
                container.removeView((View) object);
            }
        });
        setContentView(pager);
        // If url is null or not in the list, indexOf gives -1 and the pager opens at page 0. For
        // example, with [a, b, c] and url "b", it opens at 1. With duplicates, the first match is
        // used.
        int index = images.indexOf(url);
        pager.setCurrentItem(index < 0 ? 0 : index);
    }

    private void askForward(final String image) {
        new AlertDialog.Builder(this)
                .setItems(new String[]{getString(R.string.ease_forward)}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The caller receives the path of the page that was long-pressed, not
                        // necessarily the path passed in as "url".
                        setResult(RESULT_OK, new Intent().putExtra("fowordImageUrl", image));
                        finish();
                    }
                })
                .show();
    }
}
