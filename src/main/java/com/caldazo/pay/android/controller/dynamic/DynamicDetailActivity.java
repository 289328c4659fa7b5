/*
 * Hosts a DynamicDetailFragment for the dynamic id in the intent, sets the localized title and
 * gives friend views a different background. Comment results from CommentDyActivity are relayed to
 * the fragment's commentDynamics. The title bar's right button calls the fragment's share.
 */
package com.caldazo.pay.android.controller.dynamic;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.support.design.R;
import android.view.View;

import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.databinding.ActivityDynamicDetailBinding;
import com.caldazo.pay.android.preference.I18nPreference;

/**
 * 动态详情
 */
public class DynamicDetailActivity extends BaseFucnActivity<ActivityDynamicDetailBinding> implements IRequestCode {

    private DynamicDetailFragment detailFragment;

    @Override
    protected int getLayoutId() {
        return com.caldazo.pay.android.R.layout.activity_dynamic_detail;
    }

    @Override
    protected void initData() {
        super.initData();
        // Both flags default to false when absent, and both jump variants set flag to true.
        boolean isFriend = getIntent().getBooleanExtra("isFriend", false);
        boolean flag = getIntent().getBooleanExtra("flag", false);
        detailFragment = DynamicDetailFragment.instance(getIntent().getStringExtra("dynamicId"),isFriend ,flag);
        replaceFrgamnt(R.id.container,detailFragment);
        mDataBinding.titleBar.setTitleText(I18nPreference.getText("2838"));
        if (isFriend) {
            mDataBinding.getRoot().setBackgroundColor(getResources().getColor(com.caldazo.pay.android.R.color.bg_im));
        }

    }

    public static void jump(Activity activity,String dynamicId,boolean isFriend) {
        Intent intent = new Intent(activity,DynamicDetailActivity.class);
        intent.putExtra("dynamicId",dynamicId);
        intent.putExtra("isFriend",isFriend);
        intent.putExtra("flag",true);
        activity.startActivityForResult(intent,REQUEST_CODE_DETAIL);
    }
    /**
     * Starting from the fragment delivers the result to that fragment's onActivityResult.
     */
    public static void jump(Fragment fragment,String dynamicId,boolean isFriend) {
        Intent intent = new Intent(fragment.getActivity(),DynamicDetailActivity.class);
        intent.putExtra("dynamicId",dynamicId);
        intent.putExtra("isFriend",isFriend);
        intent.putExtra("flag",true);
        fragment.startActivityForResult(intent,REQUEST_CODE_DETAIL);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results, including a dismissed comment screen, are ignored.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // CommentDyActivity returns its starting extras plus content; a missing dataPosition reads
        // as -1 and drops the result.
        if (requestCode == REQUEST_CODE_COMMENT) {
            if (data == null) {
                return;
            }
            int dataPosition = data.getIntExtra("dataPosition", -1);
            if (dataPosition == -1) {
                return;
            }
            String dynamicId = data.getStringExtra("dynamicId");
            String replyCustomerId = data.getStringExtra("replyCustomerId");
            String replyCustomerName  = data.getStringExtra("replyCustomerName");
            String content  = data.getStringExtra("content");
            detailFragment.commentDynamics(dynamicId,replyCustomerId,replyCustomerName,content,dataPosition);
        }

    }

    @BindClick({com.caldazo.pay.android.R.id.title_bar_left_view,com.caldazo.pay.android.R.id.title_bar_right_view})
    public void onClickView(View view) {
        // Any other view id does nothing.
        switch (view.getId()) {
            case com.caldazo.pay.android.R.id.title_bar_left_view:
                onBackPressed();
                break;
            case com.caldazo.pay.android.R.id.title_bar_right_view:
                detailFragment.share();
                break;
        }
    }
}
