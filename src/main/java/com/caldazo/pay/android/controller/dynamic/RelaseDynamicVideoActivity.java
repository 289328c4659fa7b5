/*
 * Lets the user post a single video with text, an optional location and a public or private
 * choice. The path arrives in the "videoPath" extra and its cover frame is shown through Glide. On
 * submit, the text, visibility code, path and address go to RelaseUtil.relaseDynamicVideo, and on
 * success the screen returns RESULT_OK under whatever request code the caller chose.
 */
package com.caldazo.pay.android.controller.dynamic;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.controller.dynamic.util.RelaseUtil;
import com.caldazo.pay.android.databinding.ActivityRelaseDynamicVideoBinding;
import com.caldazo.pay.android.preference.I18nPreference;
import com.caldazo.pay.android.utils.InputMethodUtil;

import java.io.File;

public class RelaseDynamicVideoActivity extends BaseFucnActivity<ActivityRelaseDynamicVideoBinding> implements IRequestCode {

    private String address;
    /**
     * Set once in initData from the intent and read again on submit.
     */
    private String videoPath;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_relase_dynamic_video;
    }

    @Override
    protected void initData() {
        super.initData();
        // The extra must be present, because new File throws NullPointerException on a null path
        // before Glide is reached.
        videoPath = getIntent().getStringExtra("videoPath");
        // loadFromMediaStore with a file Uri lets Glide draw a frame of the video as the cover
        // image.
        Glide.with(this)
                .loadFromMediaStore(Uri.fromFile(new File(videoPath)))
                .into(mDataBinding.ivCover);

    }

    @Override
    protected void setWidgets() {
        super.setWidgets();
        // When "isPublic" is true, the screen starts with public checked and private unchecked,
        // the same as the photo screen.
        if (getIntent().getBooleanExtra("isPublic", false)) {
            mDataBinding.layoutRelaseBottom.cbPublic.setChecked(true);
            mDataBinding.layoutRelaseBottom.cbPrivate.setChecked(false);
        }
    }


    /**
     * Unlike the photo screen, the caller picks the request code and must check for that same code
     * in its own onActivityResult.
     */
    public static void jump(Activity activity, String path, int request, boolean isPublic) {
        Intent intent = new Intent(activity, RelaseDynamicVideoActivity.class);
        intent.putExtra("videoPath", path);
        intent.putExtra("isPublic", isPublic);
        activity.startActivityForResult(intent, request);
    }

    public static void jump(Fragment fragment, String path, int request, boolean isPublic) {
        Intent intent = new Intent(fragment.getActivity(), RelaseDynamicVideoActivity.class);
        intent.putExtra("videoPath", path);
        intent.putExtra("isPublic", isPublic);
        fragment.startActivityForResult(intent, request);
    }


    @BindClick({R.id.title_bar_left_view, R.id.title_bar_right_view, R.id.cb_public, R.id.cb_private, R.id.tv_location})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.cb_private:
                // Toggling either checkbox sets the other to the opposite state, as on the photo
                // screen.
                mDataBinding.layoutRelaseBottom.cbPublic.setChecked(!mDataBinding.layoutRelaseBottom.cbPrivate.isChecked());
                break;
            case R.id.cb_public:
                mDataBinding.layoutRelaseBottom.cbPrivate.setChecked(!mDataBinding.layoutRelaseBottom.cbPublic.isChecked());
                break;
            case R.id.title_bar_left_view:
                onBackPressed();
                break;
            case R.id.title_bar_right_view:
                String content = mDataBinding.editText.getText().toString();
                // The post is refused only when both the text and videoPath are empty; with a path
                // present, it goes ahead even without text.
                if (TextUtils.isEmpty(content) && TextUtils.isEmpty(videoPath)) {
                    OnlyToast.show(I18nPreference.getText("2830"));
                    return;
                }

                boolean noPublic = !mDataBinding.layoutRelaseBottom.cbPublic.isChecked();
                boolean noPrivate = !mDataBinding.layoutRelaseBottom.cbPrivate.isChecked();

                if (!noPrivate && !noPublic) {
                    OnlyToast.show(I18nPreference.getText("2832"));
                    return;
                }

                InputMethodUtil.hideInputMethod(this, mDataBinding.editText);
                // Starts at "3" for neither box checked; only private checked gives "0", and only
                // public checked gives "1". The case with both checked has already returned above.
                String relaseType = "3";

                if (noPublic && noPrivate) {
                    relaseType = "3";
                } else if (noPublic) {
                    relaseType = "0";
                } else if (noPrivate) {
                    relaseType = "1";
                }
                // address is null unless a location result arrived. On success RESULT_OK goes back
                // and the screen closes; otherwise the message is shown and the screen stays open.
                RelaseUtil.relaseDynamicVideo(content, relaseType, videoPath, address, new RelaseUtil.RelaseCallBack() {
                    @Override
                    public void onStart() {
                        showProgress();
                    }

                    @Override
                    public void onEnd(boolean success, String msg) {
                        dismissProgress();
                        OnlyToast.show(msg);
                        if (success) {
                            setResult(RESULT_OK);
                            finish();
                        }
                    }

                });
                break;

            case R.id.tv_location:
                DyLocationActivity.jump(this);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful location pick updates address and its label; a cancelled pick keeps
        // the previous value.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_LOCATION:
                    address = data.getStringExtra("address");
                    mDataBinding.layoutRelaseBottom.tvLocation.setText(address);
                    break;
            }
        }

    }
}
