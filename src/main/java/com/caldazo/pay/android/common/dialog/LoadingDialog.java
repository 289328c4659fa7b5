/*
 * Progress dialog whose layout holds one image, which spins for as long as the dialog is visible.
 * show starts the rotation on the image found in onCreate, and dismiss stops the rotation before
 * the dialog closes.
 */
package com.caldazo.pay.android.common.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.caldazo.pay.android.R;

public class LoadingDialog extends ProgressDialog {

    public  ImageView loading;

    /**
     * Loading dialog with a rotating image
     * @param context context
     */
    public LoadingDialog(Context context) {
        super(context, R.style.Dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        loading = (ImageView) findViewById(R.id.img_loading);
    }

    @Override
    public void show() {
        super.show();
        // On the first call super.show() runs onCreate, so loading has been found by this point.
        loading.startAnimation(initLoadingAnimation());
    }

    @Override
    public void dismiss() {
        loading.clearAnimation();
        super.dismiss();
    }

    /**
     * Create the loading animation
     *
     * @return the loading animation
     */
    public Animation initLoadingAnimation() {
        // One full turn about the image's centre (0.5 of its width and 0.5 of its height), taking
        // 1000 ms at constant speed and repeating without end.
        Animation animation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(1000);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatCount(Animation.INFINITE);
        return animation;
    }

}
