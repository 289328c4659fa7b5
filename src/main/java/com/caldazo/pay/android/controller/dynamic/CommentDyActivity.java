/*
 * Collects one comment text and hands it back to the activity that started it for a result. jump
 * stores the dynamic id, an optional reply target and the row position as extras. Submitting
 * copies those extras, adds the trimmed "content" and finishes with RESULT_OK. Back, or a large
 * growth of the scroll view's layout, finishes with RESULT_CANCELED.
 */
package com.caldazo.pay.android.controller.dynamic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.component.BaseDataBindingActivity;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.databinding.ActivityCommentDyBinding;
import com.caldazo.pay.android.preference.I18nPreference;
import com.caldazo.pay.android.utils.InputMethodUtil;

public class CommentDyActivity extends BaseDataBindingActivity<ActivityCommentDyBinding> implements IRequestCode {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment_dy;
    }

    @Override
    protected void setWidgets() {
        super.setWidgets();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        mDataBinding.scrollView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // A zero bottom edge means one of the two layouts has no real size yet, so no
                // change is measured.
                if (bottom==0 || oldBottom==0) {
                    return;
                }
                // Only growth of more than 300 pixels cancels: a bottom going from 1200 to 1600
                // grows by 400 and calls back(), while 1200 to 1400, or any shrink, is ignored.
                int change = bottom - oldBottom;
                if (change > 300) {
                    back();
                }
            }
        });
        mDataBinding.scrollView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the scroll area hides the keyboard.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    InputMethodUtil.hideInputMethod(CommentDyActivity.this, mDataBinding.etComment);
                }
                // Returning true consumes every touch, so the scroll view itself never scrolls
                // from these events.
                return true;
            }
        });
        mDataBinding.etComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME actions may arrive with a null event, hence the null check before the
                // Enter-key test; && binds tighter than ||, so the send action alone is enough.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)
                                && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                   reviewDynamics();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        String replyCustomerName = getIntent().getStringExtra("replyCustomerName");
        // In reply mode the hint is a localized text looked up by key, followed by the reply name.
        if (!TextUtils.isEmpty(replyCustomerName)) {
            mDataBinding.etComment.setHint(I18nPreference.getText("2452")+" "+replyCustomerName);
        }
    }

    /**
     * context is cast to Activity, so it must be one; the result comes back under
     * REQUEST_CODE_COMMENT.
     */
    public static void jump(Context context, String dynamicId, String replyCustomerId, String replyCustomerName,int dataPosition) {
        Intent intent = new Intent(context, CommentDyActivity.class);
        intent.putExtra("dynamicId",dynamicId);
        intent.putExtra("replyCustomerId",replyCustomerId);
        intent.putExtra("replyCustomerName",replyCustomerName);
        intent.putExtra("dataPosition",dataPosition);
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE_COMMENT);
    }

    /**
     * Without a reply target, the hint keeps its layout value.
     */
    public static void jump(Context context, String dynamicId,int dataPosition) {
        Intent intent = new Intent(context, CommentDyActivity.class);
        intent.putExtra("dynamicId",dynamicId);
        intent.putExtra("dataPosition",dataPosition);
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE_COMMENT);
    }

    @Override
    public void onBackPressed() {
        back();
    }

    /**
     * Cancels without result data.
     */
    private void back() {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }


    private void reviewDynamics() {
        String trim = mDataBinding.etComment.getText().toString().trim();
        // Blank or whitespace-only text shows a localized toast and keeps the screen open.
        if (TextUtils.isEmpty(trim)) {
            OnlyToast.show(I18nPreference.getText("2258"));
            return;
        }
        InputMethodUtil.hideInputMethod(this,mDataBinding.etComment);
        Intent intent = new Intent();
        // Copying the incoming extras lets the caller read dynamicId, replyCustomerId,
        // replyCustomerName and dataPosition beside content.
        intent.putExtras(getIntent().getExtras());
        intent.putExtra("content",trim);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }



}
