/*
 * A two-level image picker. onCreate queries the media store once and groups the images by folder.
 * The same ListView then shows either the folder list or the images of one folder. mCurrent
 * decides which level is shown and what a row click does; pressing back on an image list returns
 * to the folders. Picks are kept both as flags on the ImageItems and in mSelected, so they survive
 * moving between folders, and confirm returns mSelected.
 */
package com.caldazo.pay.android.controller.region.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.controller.region.model.ImageBucket;
import com.caldazo.pay.android.controller.region.model.ImageItem;
import com.caldazo.pay.android.controller.region.util.IntentConstants;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 相册选择: lists the device's image folders, then the images of the chosen folder; up to
 * EXTRA_CAN_ADD_IMAGE_SIZE images are picked and returned as EXTRA_IMAGE_LIST (a list of ImageItem).
 */
public class ImageBucketChooseActivity extends Activity {

    /**
     * Folders in the order their first image came from the cursor, so the folder holding the
     * newest image comes first.
     */
    private final List<ImageBucket> mBuckets = new ArrayList<>();
    /**
     * Picked images from every folder, in the order they were picked. This is the list sent back
     * on confirm.
     */
    private final ArrayList<ImageItem> mSelected = new ArrayList<>();
    /**
     * Null while the folder list is shown; otherwise the folder that is open.
     */
    private ImageBucket mCurrent;
    private int mCanAddSize;
    private ListView mListView;
    private TextView mTitleTv;
    private Button mConfirmBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_bucket_choose);
        // Defaults to one image when the caller gives no limit.
        mCanAddSize = getIntent().getIntExtra(IntentConstants.EXTRA_CAN_ADD_IMAGE_SIZE, 1);
        mListView = (ListView) findViewById(R.id.image_bucket_list);
        mTitleTv = (TextView) findViewById(R.id.image_bucket_title_tv);
        mConfirmBtn = (Button) findViewById(R.id.image_bucket_confirm_btn);
        findViewById(R.id.title_bar_left_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                // Confirm is enabled only when at least one image is picked (see updateConfirm),
                // so the list returned here is never empty.
                data.putExtra(IntentConstants.EXTRA_IMAGE_LIST, mSelected);
                setResult(RESULT_OK, data);
                finish();
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row positions line up with mBuckets on the folder level and with
                // mCurrent.imageList on the image level, because each adapter is built from those
                // lists in order.
                if (mCurrent == null) {
                    mCurrent = mBuckets.get(position);
                    showImages();
                } else {
                    toggle(mCurrent.imageList.get(position));
                }
            }
        });
        loadBuckets();
        showBuckets();
    }

    private void loadBuckets() {
        // A LinkedHashMap keeps the folders in first-seen order, which the DATE_ADDED DESC sort
        // makes newest first.
        Map<String, ImageBucket> buckets = new LinkedHashMap<>();
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME},
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    // The column indexes follow the projection: 0 is _ID, 1 is DATA and 2 is
                    // BUCKET_DISPLAY_NAME. The source file also serves as the thumbnail.
                    ImageItem item = new ImageItem(cursor.getString(1));
                    item.imageId = cursor.getString(0);
                    item.thumbnailPath = item.sourcePath;
                    String name = cursor.getString(2);
                    // Images with the same display name share one bucket. A null name gets a
                    // bucket of its own under the null key.
                    ImageBucket bucket = buckets.get(name);
                    if (bucket == null) {
                        bucket = new ImageBucket();
                        bucket.bucketName = name;
                        bucket.imageList = new ArrayList<>();
                        buckets.put(name, bucket);
                    }
                    bucket.imageList.add(item);
                    bucket.count++;
                }
            } finally {
                // The cursor is closed in finally so that an exception while reading does not
                // leave it open.
                cursor.close();
            }
        }
        // When the query returns a null cursor, mBuckets stays empty and the list shows no rows.
        mBuckets.addAll(buckets.values());
    }

    private void showBuckets() {
        // Clearing mCurrent turns row clicks back into opening a folder.
        mCurrent = null;
        List<String> rows = new ArrayList<>();
        for (ImageBucket bucket : mBuckets) {
            rows.add(bucket.bucketName + " (" + bucket.count + ")");
        }
        // On the folder level the title shows the number of folders.
        mTitleTv.setText(String.valueOf(mBuckets.size()));
        mListView.setChoiceMode(ListView.CHOICE_MODE_NONE);
        mListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        updateConfirm();
    }

    private void showImages() {
        List<String> rows = new ArrayList<>();
        for (ImageItem item : mCurrent.imageList) {
            rows.add(item.sourcePath);
        }
        mTitleTv.setText(mCurrent.bucketName);
        mListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        mListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, rows));
        // Check marks are restored from the items' flags, so earlier picks still show after
        // leaving a folder and opening it again.
        for (int i = 0; i < mCurrent.imageList.size(); i++) {
            mListView.setItemChecked(i, mCurrent.imageList.get(i).isSelected);
        }
    }

    /** Selects or drops one image; no more than the allowed number can be selected. */
    private void toggle(ImageItem item) {
        if (item.isSelected) {
            item.isSelected = false;
            mSelected.remove(item);
        } else if (mSelected.size() < mCanAddSize) {
            item.isSelected = true;
            mSelected.add(item);
        }
        // In multiple-choice mode the ListView has already toggled the row before this listener
        // runs. Setting the row from the flag here undoes that toggle when the pick was refused.
        mListView.setItemChecked(mCurrent.imageList.indexOf(item), item.isSelected);
        updateConfirm();
    }

    private void updateConfirm() {
        mConfirmBtn.setEnabled(!mSelected.isEmpty());
        // For example, two picks out of three allowed read "2/3".
        mConfirmBtn.setText(mSelected.size() + "/" + mCanAddSize);
    }

    @Override
    public void onBackPressed() {
        // From an image list, back returns to the folder list and keeps the picks; only on the
        // folder level does it leave the screen.
        if (mCurrent != null) {
            showBuckets();
        } else {
            super.onBackPressed();
        }
    }
}
