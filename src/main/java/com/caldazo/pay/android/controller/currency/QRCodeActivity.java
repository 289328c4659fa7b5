/*
 * Shows a payment QR code image with its price and lets the user save the image or go on to the
 * income screen. initDataBundle fills the fields from the bundle, splitting the currency string
 * into symbol and code. onCreate then builds the views: initRlQrCode sizes a square container, and
 * initData shows the price and loads the image from qrCodeUrl. The save dialog reports back
 * through the OnQrCodeClickListener methods, and the QR-code choice downloads the same URL again
 * as a bitmap for the gallery.
 */
package com.caldazo.pay.android.controller.currency;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.caldazo.pay.android.R;
import com.caldazo.pay.android.able.OnQrCodeClickListener;
import com.caldazo.pay.android.base.BaseActivity;
import com.caldazo.pay.android.common.dialog.QrCodeDownImageDialog;
import com.caldazo.pay.android.common.imageload.URLImageView;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.preference.I18nPreference;
import com.caldazo.pay.android.utils.DensityUtils;
import com.caldazo.pay.android.utils.ImageUtils;
import com.caldazo.pay.android.utils.UIUtils;


public class QRCodeActivity extends BaseActivity implements View.OnClickListener, OnQrCodeClickListener {

    private TextView btnSetPrice;
    private RelativeLayout rlQrCode;
    private URLImageView ivQrCode;
    private TextView tvPrice;
    /**
     * Set in initDataBundle and read by initData and nextOnClick, so initDataBundle must run
     * before them.
     */
    private String code,price,symbol,qrCodeUrl,currency,orderNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The translucent status bar lets the layout draw under the status bar. The padding set
        // below makes up for that, so both blocks need the same version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.activity_qr_code);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int statusbarHeight = DensityUtils.getStatusBarHeight(this);
            View root = findViewById(R.id.qr_code_root);
            root.setPadding(0, statusbarHeight, 0, 0);
        }
        initView();
    }


    @Override
    public void initDataBundle(Bundle bundle) {
        price = bundle.getString("price");
        currency = bundle.getString("currency");
        qrCodeUrl = bundle.getString("qrCodeUrl");

        // currency must hold a symbol and a code separated by a space. For example "$ USD" gives
        // symbol "$" and code "USD", and any further pieces are ignored.
        String[] split = currency.split(" ");
        symbol = split[0];
        code = split[1];
        orderNo = bundle.getString("orderNo");
    }

    public void initView() {
        setTitleAndRightText(I18nPreference.getText("1547"),I18nPreference.getText("1787"));

        TextView tvPrompt = (TextView) findViewById(R.id.tv_prompt);
        tvPrompt.setText(I18nPreference.getText("3071"));
        btnSetPrice = (TextView) findViewById(R.id.tv_set_price);
        btnSetPrice.setOnClickListener(this);
        rlQrCode = (RelativeLayout) findViewById(R.id.rl_qr_code);
        ivQrCode = (URLImageView) findViewById(R.id.iv_qr_code);
        tvPrice = (TextView) findViewById(R.id.tv_price);
        initRlQrCode();
        initData();
    }

    private void initData(){
        // For example symbol "$" and price "12.50" show as "$ 12.50". The image uses the gallery
        // icon as its placeholder while it loads.
        String priceStr = symbol + " " +price ;
        tvPrice.setText(priceStr);
        ivQrCode.loadURL(qrCodeUrl, R.mipmap.icon_mine_gallery);
    }

    private void initRlQrCode(){
        int width = UIUtils.getScreenWidth();
        // The height equals the screen width, so the container is a square.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,width);
        rlQrCode.setLayoutParams(params);
        RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) ivQrCode.getLayoutParams();
        // The image side is two thirds of the screen width. A 1080 px screen gives a 1080 by 1080
        // container holding a 720 by 720 image, and FIT_XY stretches the bitmap to fill it.
        rlp.width = rlp.height = width*2/3;
        ivQrCode.setScaleType(ImageView.ScaleType.FIT_XY);
    }

    @Override
    public void nextOnClick(View view) {
        Intent data = new Intent();
        // Both the raw currency string and its code are forwarded, together with price and
        // orderNo.
        data.putExtra("type",IncomeActivity.TYPE_INCOME);
        data.putExtra("code",code);
        data.putExtra("price",price);
        data.putExtra("currency",currency);
        data.putExtra("orderNo",orderNo);
        presentController(IncomeActivity.class,data);
    }



    public void downImage(View view) {
        // The dialog's choices come back to this activity's OnQrCodeClickListener methods below.
        QrCodeDownImageDialog qrCodeDownImageDialog = new QrCodeDownImageDialog(this);
        qrCodeDownImageDialog.setOnQrCodeClickListener(this);
        qrCodeDownImageDialog.show();
    }

    @Override
    public void onQrMaxCardShareClick(Dialog dialog) {

    }

    @Override
    public void onQrScannClick(Dialog dialog) {

    }

    @Override
    public void onQrCodeClick(final Dialog dialog) {
        // The dialog is closed first, so it is gone while the download runs.
        dialog.dismiss();
        Glide.with(this)
                .load(qrCodeUrl)
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        // The toast is posted through runOnUiThread so it runs on the main thread
                        // whichever thread this callback runs on.
                        ImageUtils.saveImageToGallery(QRCodeActivity.this, resource);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                OnlyToast.show(I18nPreference.getText("1029"));
                            }
                        });
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_set_price:
                // Unlike nextOnClick, this opens IncomeActivity with no extras.
                presentController(IncomeActivity.class);
                break;
        }
    }
}
