package com.caldazo.pay.android.controller.region.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.caldazo.pay.android.controller.region.model.ImageItem;

import java.util.ArrayList;

/**
 * 相册选图: lists the images the MediaStore holds, lets the user tick at most
 * "can_add_image_size" of them, and hands the ticked ones back as "image_list" (List of ImageItem).
 */
public class ImageBucketChooseActivity extends Activity {

    private final ArrayList<ImageItem> items = new ArrayList<>();
    private ListView listView;
    private int max;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        max = getIntent().getIntExtra("can_add_image_size", 9);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Button done = new Button(this);
        done.setText("OK");
        root.addView(done);
        listView = new ListView(this);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        ArrayList<String> names = new ArrayList<>();
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                ImageItem item = new ImageItem(cursor.getString(1));
                item.imageId = cursor.getString(0);
                item.thumbnailPath = item.sourcePath;
                items.add(item);
                names.add(item.sourcePath);
            }
            cursor.close();
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (listView.getCheckedItemCount() > max) {
                listView.setItemChecked(position, false);
            }
        });
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<ImageItem> selected = new ArrayList<>();
                for (int i = 0; i < items.size(); i++) {
                    if (listView.isItemChecked(i)) {
                        items.get(i).isSelected = true;
                        selected.add(items.get(i));
                    }
                }
                Intent data = new Intent();
                data.putExtra("image_list", selected);
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }
}
