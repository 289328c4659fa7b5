/*
 * Crops an image file named by the intent's "path" extra and returns the cropped result to the
 * caller. initData loads the file through ImageTools with 600 by 600 arguments into the clip view.
 * The confirm button crops on a background thread, saves the crop as avatar.jpg in the cache
 * directory, and passes the path to a main-thread Handler. The handler shrinks the saved file with
 * 120 by 120 arguments, then finishes with RESULT_OK and the new path, or with RESULT_CANCELED if
 * the file can't be loaded.
 */
package com.caldazo.pay.android.controller.mine;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.component.BaseDataBindingActivity;
import com.caldazo.pay.android.controller.mine.view.CutImageUtil;
import com.caldazo.pay.android.controller.mine.view.ImageTools;
import com.caldazo.pay.android.databinding.ActivityClipimageBinding;
import com.caldazo.pay.android.preference.I18nPreference;

import java.io.File;

public class ClipActivity extends BaseDataBindingActivity<ActivityClipimageBinding> {
    private ProgressDialog loadingDialog;

    @Override
    protected void setActivityAttributes() {
        super.setActivityAttributes();
        setTranslucentStatusBar();
    }

    @Override
    public void initData() {
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setTitle(I18nPreference.getText("2825"));
        String path = getIntent().getStringExtra("path");
        // A missing path, a nonexistent file and an undecodable image all show the same toast and
        // leave the clip view empty, but the screen stays open.
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            Toast.makeText(ClipActivity.this, I18nPreference.getText("3134", "图片加载失败"), Toast.LENGTH_SHORT).show();
            return;
        }
        Bitmap bitmap = ImageTools.convertToBitmap(path, 600, 600);
        if (bitmap == null) {
            Toast.makeText(ClipActivity.this, I18nPreference.getText("3134", "图片加载失败"), Toast.LENGTH_SHORT).show();
            return;
        }
        this.mDataBinding.clipImageLayout.setBitmap(bitmap);
    }


    @BindClick({R.id.title_bar_left_view, R.id.title_bar_right_view})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.title_bar_left_view:
                finish();
                break;
            case R.id.title_bar_right_view:
                // Clipping and writing the file run off the main thread. The Handler carries the
                // path back to the main thread, where the result is set and the screen is
                // finished.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Bitmap bitmap = mDataBinding.clipImageLayout.clip();
                        String path = getCacheDir() + File.separator + "avatar.jpg";
                        ImageTools.savePhotoToSDCard(bitmap, path);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = path;
                        handler.sendMessage(msg);
                    }
                }).start();
                break;
            default:
                break;
        }
    }

    /**
     * Created when the activity is constructed, so handleMessage runs on the main thread. what ==
     * 0 is the only message the clip thread sends.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                String path = (String) msg.obj;
                Bitmap bitmap = CutImageUtil.zipImage(path, 120, 120);
                if (bitmap == null) {
                    setResult(RESULT_CANCELED);
                } else {
                    path = CutImageUtil.compressImg(ClipActivity.this, 120, 120, path, bitmap);
                    Intent result = new Intent();
                    result.putExtra("path", path);
                    setResult(RESULT_OK, result);
                }
                finish();
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping pending messages stops a clip that finishes after destroy from calling
        // setResult and finish on a destroyed activity.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_clipimage;
    }
}
