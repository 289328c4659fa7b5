/*
 * Base screen class that fixes the order of setup: onCreate hands over the extras first and only
 * then sets the layout and calls initContentView. onStart makes the screen the listener of the
 * shared request handler, and onDestroy releases it only if it still holds it. The title-bar
 * helpers look their views up by id on each call and skip any view the layout lacks.
 */
package com.caldazo.pay.android.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.dialog.LoadingDialog;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.service.IDispatchResponseListener;
import com.caldazo.pay.android.service.Response;
import com.caldazo.pay.android.service.TaskHttpRequest;
import com.caldazo.pay.android.utils.LogUtils;
import com.caldazo.pay.android.utils.ToolUtils;

/**
 * Base for the legacy screens: layout from getLayoutID, extras through initDataBundle, a shared
 * title bar (btn_left, icon_left, btn_right, icon_right, text_right, tv_title), a loading dialog,
 * and the doTask requests whose answers come back through onSuccess/onError.
 */
public abstract class BaseActivity extends FragmentActivity implements BaseViewInterface, IDispatchResponseListener, IConstant {
    /**
     * Uses the runtime class, so log lines carry the concrete subclass's name.
     */
    protected final String TAG = getClass().getSimpleName();
    protected Context mContext;
    /**
     * Created on the first showProgress and reused afterwards, so each screen has at most one
     * loading dialog.
     */
    private LoadingDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Window features must be requested before setContentView, or Android throws, so this call
        // must stay ahead of the layout step.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Runs before the layout is set, so subclasses have their extras before initContentView.
        // The bundle is null when the screen was started without extras.
        initDataBundle(getIntent().getExtras());
        // A layout id of 0, the default, skips both setContentView and initContentView, and the
        // subclass must build its views itself.
        if (getLayoutID() != 0) {
            setContentView(getLayoutID());
            initContentView();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        log(getClass().getName());
        // The shared handler answers the screen in front.
        TaskHttpRequest.shareInstance().getHandler().listener = this;
    }

    @Override
    protected void onDestroy() {
        // Closing the dialog here keeps it from outliving its window when the screen is destroyed
        // while still loading.
        dismissProgress();
        // The listener is cleared only if it is still this screen, so destroying a screen that
        // sits behind another does not cut off the one in front.
        if (TaskHttpRequest.shareInstance().getHandler().listener == this) {
            TaskHttpRequest.shareInstance().getHandler().listener = null;
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutID() {
        return 0;
    }

    @Override
    public int getStyleID() {
        return 0;
    }

    @Override
    public void initContentView() {
    }

    @Override
    public void initDataBundle(Bundle mBundle) {
    }

    public void showProgress() {
        // No dialog is shown for a screen that is already closing.
        if (isFinishing()) {
            return;
        }
        if (mProgressDialog == null) {
            mProgressDialog = new LoadingDialog(this);
        }
        // Repeated calls while loading keep the single dialog open instead of showing it again.
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    public void dismissProgress() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    public void showToast(String msg) {
        OnlyToast.show(msg);
    }

    public void log(String msg) {
        LogUtils.d(TAG, msg);
    }

    /**
     * Without a network the request is never sent; a failure message goes through the shared
     * handler and a toast is shown.
     */
    public void doTask(String type, Object params) {
        if (ToolUtils.isNetworkAvailable(this)) {
            TaskHttpRequest.shareInstance().doTask(type, params, this);
        } else {
            // The same message goes to the shared handler and to a toast; this branch never calls
            // TaskHttpRequest.doTask.
            TaskHttpRequest.shareInstance().sendMessage(null, "网络连接异常");
            showToast("网络连接异常");
        }
    }

    /**
     * Does nothing, and unlike onError it does not close the loading dialog, so subclasses that
     * show the dialog must dismiss it on success themselves.
     */
    @Override
    public void onSuccess(String type, Response response) {
    }

    /**
     * Closes the loading dialog, and shows a toast only when both the response and its msg are
     * non-null. An override that skips super leaves the dialog open.
     */
    @Override
    public void onError(String type, Response response) {
        dismissProgress();
        if (response != null && response.msg != null) {
            showToast(response.msg);
        }
    }

    public void presentController(Class<?> clazz) {
        startActivity(new Intent(this, clazz));
    }

    /**
     * A null intent is replaced by an empty one. setClass replaces any target already on the given
     * intent and keeps its extras.
     */
    public void presentController(Class<?> clazz, Intent intent) {
        if (intent == null) {
            intent = new Intent();
        }
        intent.setClass(this, clazz);
        startActivity(intent);
    }

    /**
     * Works like presentController, but the started screen's result comes back to onActivityResult
     * with requestCode.
     */
    public void presentResultController(Class<?> clazz, Intent intent, int requestCode) {
        if (intent == null) {
            intent = new Intent();
        }
        intent.setClass(this, clazz);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Title bar back button.
     */
    public void backOnClick(View view) {
        finish();
    }

    /**
     * Title bar right button.
     */
    public void nextOnClick(View view) {
    }

    /**
     * Back button and title; the right button is hidden.
     */
    public void setBackTitle(CharSequence title) {
        showLeft(true);
        // Passing null hides and disables the right button.
        showRight(null);
        setTitleText(title);
    }

    /**
     * Back button and the title of a string resource.
     */
    public void setBackTitle(int titleRes) {
        setBackTitle(getString(titleRes));
    }

    /**
     * Back button, title and right-hand text.
     */
    public void setBackAndRightTitle(CharSequence title, CharSequence rightText) {
        showLeft(true);
        showRight(rightText);
        setTitleText(title);
    }

    /**
     * Title and right-hand text; the back button is hidden.
     */
    public void setTitleAndRightText(CharSequence title, CharSequence rightText) {
        showLeft(false);
        showRight(rightText);
        setTitleText(title);
    }

    private void setTitleText(CharSequence title) {
        TextView mTitleView = (TextView) findViewById(R.id.tv_title);
        if (mTitleView != null) {
            mTitleView.setText(title);
        }
    }

    private void showLeft(boolean show) {
        View mLeftView = findViewById(R.id.btn_left);
        if (mLeftView == null) {
            return;
        }
        // Each call sets a new click listener that replaces the last one. Clicks go through
        // backOnClick, so subclasses can override what back does.
        if (show) {
            mLeftView.setVisibility(View.VISIBLE);
            mLeftView.setEnabled(true);
            mLeftView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    backOnClick(v);
                }
            });
            View icon = findViewById(R.id.icon_left);
            if (icon != null) {
                icon.setVisibility(View.VISIBLE);
            }
        } else {
            // INVISIBLE keeps the button's space in the layout, unlike GONE, and icon_left is left
            // as it was.
            mLeftView.setVisibility(View.INVISIBLE);
            mLeftView.setEnabled(false);
        }
    }

    private void showRight(CharSequence rightText) {
        View mRightView = findViewById(R.id.btn_right);
        if (mRightView == null) {
            return;
        }
        // Only null hides the button; any other text, even an empty one, shows it.
        if (rightText == null) {
            mRightView.setVisibility(View.INVISIBLE);
            mRightView.setEnabled(false);
            return;
        }
        View icon = findViewById(R.id.icon_right);
        if (icon != null) {
            // The text takes the icon's place: icon_right is removed from the layout with GONE,
            // and text_right is shown instead.
            icon.setVisibility(View.GONE);
        }
        TextView mRightText = (TextView) findViewById(R.id.text_right);
        if (mRightText != null) {
            mRightText.setText(rightText);
            mRightText.setVisibility(View.VISIBLE);
        }
        mRightView.setVisibility(View.VISIBLE);
        mRightView.setEnabled(true);
        // Clicks go through nextOnClick, which does nothing unless a subclass overrides it.
        mRightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextOnClick(v);
            }
        });
    }
}
