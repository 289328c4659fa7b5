/*
 * Reuses the shared location picker to choose a place for a dynamic. It hides the title bar's
 * right button and applies the dynamic background colour. A picked address goes back as the extra
 * "address" with RESULT_OK to the activity that jump started it from under REQUEST_CODE_LOCATION.
 */
package com.caldazo.pay.android.controller.dynamic;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.controller.chat.ShareLocationActivity;
import com.caldazo.pay.android.entity.location.SharePosition;

public class DyLocationActivity extends ShareLocationActivity implements IRequestCode {
    @Override
    protected void setWidgets() {
        super.setWidgets();
        mDataBinding.titleBar.titleBarRightView.setVisibility(View.GONE);
        mDataBinding.getRoot().setBackgroundColor(getResources().getColor(R.color.dynamic_main_color));
    }

    @Override
    protected void handlerOnItemClick(SharePosition data) {
        // A null pick is ignored and the screen stays open.
        if (data == null) {
            return;
        }
       Intent intent = new Intent();
        intent.putExtra("address",data.getAddress());
        setResult(Activity.RESULT_OK,intent);
        finish();
    }


    public static void jump(Activity activity) {
        Intent intent = new Intent(activity, DyLocationActivity.class);
        activity.startActivityForResult(intent,REQUEST_CODE_LOCATION);

    }

    @Override
    @BindClick(R.id.title_bar_left_view)
    public void onClickView(View view) {
        // The left title button leaves through onBackPressed, which sets no result here.
        if (view.getId() == R.id.title_bar_left_view) {
            onBackPressed();
        }
    }
}
