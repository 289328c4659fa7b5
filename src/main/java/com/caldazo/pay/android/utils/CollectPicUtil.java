/*
 * Posts an image URL to the collect endpoint behind a modal loading dialog and reports the outcome
 * by toast. Separately, it downloads an image with Glide and writes it as a JPEG into the folder
 * from FileUtils.getImageFile(). For saving, the asynchronous Glide load only triggers a worker
 * thread, which loads the same URL again synchronously, writes it through saveImageToGallery and
 * posts a result toast back to the activity's UI thread.
 */
package com.caldazo.pay.android.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.common.dialog.LoadingDialog;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.preference.I18nPreference;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CollectPicUtil {

    public static void collectPic(String picUrl, final Context context) {
        // Not cancelable, so the dialog stays up until one of the callbacks below dismisses it.
        final LoadingDialog progressDialog = new LoadingDialog(context);
        progressDialog.setCancelable(false);
        progressDialog.show();
        // The request runs on the IO scheduler and its callbacks on the main thread, where the
        // dialog and toasts must be touched.
        RetrofitClient.getApiService().collect(null, null, picUrl, 2, "0")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber() {
                    @Override
                    public void onSuccess() {
                        OnlyToast.show(I18nPreference.getText("2262"));
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        OnlyToast.show(msg);
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onFinally() {
                        // The dialog is dismissed in each of the three callbacks; here it happens
                        // after the base class's own onFinally handling.
                        super.onFinally();
                        progressDialog.dismiss();
                    }
                });
    }

    public static void saveImage(final String url, final Activity context){
        Glide.with(context).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                // A separate thread is needed because the blocking get() below must stay off the
                // main thread.
                new Thread(){
                    @Override
                    public void run() {
                        try {
                            // The application context keeps this second load free of the activity
                            // lifecycle; into(720, 1280) requests a bitmap at those bounds and
                            // get() waits for it.
                            final String result = CollectPicUtil.saveImageToGallery(Glide.with(context.getApplicationContext()).load(url).asBitmap().into(720, 1280).get());
                            // Nothing is posted once the activity is destroyed.
                            if (!context.isDestroyed()){
                                context.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // An empty result means the file could not be written;
                                        // otherwise the saved path is appended to the message.
                                        if (TextUtils.isEmpty(result)) {
                                            OnlyToast.show(I18nPreference.getText("3242"));
                                        } else {
                                            OnlyToast.show(I18nPreference.getText("3244") + result);
                                        }
                                    }
                                });
                            }
                        } catch (Exception e) {
                            // Any failure of the load or the write, including an interrupted or
                            // failed get(), shows the generic failure toast.
                            e.printStackTrace();
                            if (!context.isDestroyed()){
                                context.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        OnlyToast.show(I18nPreference.getText("3243"));
                                    }
                                });
                            }
                        }
                    }
                }.start();
            }
        });
    }

    /**
     * Writes the bitmap as JPEG at quality 100 into FileUtils.getImageFile(), named after
     * System.currentTimeMillis(). Returns the absolute path, or "" if writing fails.
     */
    private static String saveImageToGallery(Bitmap bitmap) {
        File imageFileFolder = FileUtils.getImageFile();
        if (!imageFileFolder.exists()) {
            imageFileFolder.mkdirs();
        }

        FileOutputStream outputStream = null;
        // Names come from the current milliseconds, so two saves in the same millisecond target
        // the same file.
        String imageFileName = System.currentTimeMillis() + ".jpg";
        File file = new File(imageFileFolder, imageFileName);
        // The path is returned optimistically, then cleared to "" if compress returns false or any
        // step throws.
        String result = file.getAbsolutePath();
        try {
            outputStream = new FileOutputStream(file);
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)) {
                result = "";
            }
            outputStream.flush();
        } catch (Exception ex) {
            ex.printStackTrace();
            result = "";

        } finally {
            // Close errors are only logged and leave the returned path unchanged.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return result;
    }

}
