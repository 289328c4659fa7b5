/*
 * Runs a camera QR scanner and can also decode a QR code from a picked image. A camera hit beeps,
 * vibrates and hands the text back to the caller through the activity result. A picked image goes
 * another way: it is loaded as a bitmap with Glide and decoded with QRCodeExt, and a non-empty
 * code goes to QrCodeHandler instead of being returned. Scanning starts in onStart, stops in
 * onStop, and the scan view is released in onDestroy.
 */
package com.caldazo.pay.android.controller.scan;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.sollazo.qrcode.QRCodeExt;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.resp.customer.PhotoInfo;
import com.caldazo.pay.android.common.click.ClickBinder;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.component.BaseDataBindingActivity;
import com.caldazo.pay.android.common.dialog.SelectMediaDialog;
import com.caldazo.pay.android.common.qrcode.QrCodeHandler;
import com.caldazo.pay.android.common.share.OneKeyShare;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.controller.mine.PictureActivity;
import com.caldazo.pay.android.databinding.ActivityScanBinding;
import com.caldazo.pay.android.preference.I18nPreference;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * <p>扫描二维码</p>
 */
public final class ScanActivity extends BaseDataBindingActivity<ActivityScanBinding> implements ClickBinder {

    private SelectMediaDialog selectDailog;

    @Override
    protected void setActivityAttributes() {
        super.setActivityAttributes();
        setTranslucentStatusBar();
    }

    @Override
    protected void setWidgets() {
        super.setWidgets();
        // Both scan outcomes arrive through this delegate, and each one ends the activity.
        mDataBinding.scanView.setDelegate(new QRCodeView.Delegate() {
            @Override
            public void onScanQRCodeSuccess(String result) {
                beepAndVibrate();
                Intent intent = new Intent();
                // The decoded text goes back under the "result" extra with RESULT_OK, and finish()
                // then delivers it to the caller's onActivityResult.
                intent.putExtra("result", result);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onScanQRCodeOpenCameraError() {
                // The camera could not be opened, so a localized message is shown and the activity
                // closes without setResult, which leaves the caller with the default
                // RESULT_CANCELED.
                OnlyToast.show(I18nPreference.getText("2905"));
                finish();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Starting here and stopping in onStop ties the camera to visibility, so scanning resumes
        // when the user returns from PictureActivity.
        mDataBinding.scanView.startSpotAndShowRect();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mDataBinding.scanView.stopCamera();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mDataBinding.scanView.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan;
    }

    private void beepAndVibrate() {
        // Plays a beep at 20% volume on the music stream, and the completion listener releases
        // each player once its playback ends.
        MediaPlayer player = MediaPlayer.create(ScanActivity.this, R.raw.beep);
        player.setVolume(0.2f, 0.2f);
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            public void onPrepared(MediaPlayer player) {
                player.start();
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer player) {
                player.release();
            }
        });
        player.start();
        Vibrator vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
        // Vibrates for 200 ms alongside the beep.
        vibrator.vibrate(200);
    }

    @BindClick({R.id.title_bar_left_view, R.id.title_bar_right_view})
    @Override
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.title_bar_left_view:
                finish();
                break;
            case R.id.title_bar_right_view:
                // Uses REQUEST_CODE_PHOTO (100), which onActivityResult matches to start decoding
                // the picked image.
                openImage(REQUEST_CODE_PHOTO);
                break;
        }
    }

    /**
     * 打开相册
     *
     * @param requestCode 请求码
     */
    public void openImage(int requestCode) {
        Intent intent = new Intent(ScanActivity.this, PictureActivity.class);
        intent.putExtra("one_add_image_size", 0);
        intent.putExtra("can_add_image", true);
        startActivityForResult(intent, requestCode);

    }

    private static final int REQUEST_CODE_PHOTO = 100;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // OneKeyShare sees every result, even cancelled ones, because it runs before the
        // result-code check.
        OneKeyShare.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CODE_PHOTO) {
            // Only the first PhotoInfo in the "image_list" extra is decoded.
            decodeQRCode(((List<PhotoInfo>) data.getSerializableExtra("image_list")).get(0).getPath());
        }
    }

    public void decodeQRCode(String imagePath) {
        // Every path below dismisses this progress: a failed image load, an empty decode, or a
        // decoded code.
        showProgress();
        Glide.with(this).load(imagePath).asBitmap().listener(new RequestListener<String, Bitmap>() {
            @Override
            public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                OnlyToast.showI18nText("1486");
                dismissProgress();
                // Returning true marks the failure as handled, so Glide does not pass it on to the
                // target.
                return true;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                QRCodeExt.decodeQRCode(resource, ScanActivity.this, new Function1<String, Unit>() {
                    @Override
                    public Unit invoke(String qrcode) {
                        // A null or empty decode counts as no QR code found and shows the same
                        // localized error as a failed load.
                        if (TextUtils.isEmpty(qrcode)) {
                            OnlyToast.showI18nText("1486");
                            dismissProgress();
                        } else {
                            QrCodeHandler.getInstance().scan(ScanActivity.this, qrcode);
                            dismissProgress();
                        }
                        // Returning null meets the Kotlin Unit return type when called from Java.
                        return null;
                    }
                });
                return true;
            }
        }).into(800, 800);

    }
}
