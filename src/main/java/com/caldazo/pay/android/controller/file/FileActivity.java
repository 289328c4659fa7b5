package com.caldazo.pay.android.controller.file;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Picks a file to send in a chat: lists a folder (first the external storage), a folder opens, a
 * file comes back as the result's data Uri, which the chat screen sends as a file message.
 */
public class FileActivity extends Activity {

    private final List<File> mFiles = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;
    private File mFolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView listView = new ListView(this);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                File file = mFiles.get(position);
                if (file.isDirectory()) {
                    show(file);
                } else {
                    setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file)));
                    finish();
                }
            }
        });
        setContentView(listView);
        show(Environment.getExternalStorageDirectory());
    }

    /** Lists the folder: its parent first ("..") unless it is the first folder, then its entries by name. */
    private void show(File folder) {
        mFolder = folder;
        mFiles.clear();
        mAdapter.clear();
        File parent = folder.getParentFile();
        if (parent != null && !folder.equals(Environment.getExternalStorageDirectory())) {
            mFiles.add(parent);
            mAdapter.add("..");
        }
        File[] entries = folder.listFiles();
        if (entries != null) {
            Arrays.sort(entries);
            for (File f : entries) {
                mFiles.add(f);
                mAdapter.add(f.isDirectory() ? f.getName() + "/" : f.getName());
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        File parent = mFolder == null ? null : mFolder.getParentFile();
        if (parent != null && !mFolder.equals(Environment.getExternalStorageDirectory())) {
            show(parent);
        } else {
            super.onBackPressed();
        }
    }
}
