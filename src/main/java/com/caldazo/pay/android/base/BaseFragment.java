/*
 * Base fragment that hands progress, toasts, logging, errors and navigation to its hosting
 * BaseActivity. It also acts as the receiver of TaskHttpRequest responses. onCreate stores the
 * activity, then either restores injected state or reads arguments via initDataBundle. onStart
 * claims the shared handler's single listener slot when isStart is true, and onDestroy releases
 * the slot only if this fragment still holds it. doTask checks connectivity before passing the
 * request to TaskHttpRequest with this fragment as callback. The title helpers set up a shared
 * title bar and route its buttons to overridable leftOnClick and rightOnClick.
 */
package com.caldazo.pay.android.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.inject.Injector;
import com.caldazo.pay.android.service.IDispatchResponseListener;
import com.caldazo.pay.android.service.Response;
import com.caldazo.pay.android.service.TaskHttpRequest;
import com.caldazo.pay.android.utils.ToolUtils;

public class BaseFragment extends Fragment implements IConstant, IDispatchResponseListener, BaseViewInterface {
    /**
     * Set in onCreate by casting getActivity(), so the host must be a BaseActivity. The delegating
     * methods below fail with NullPointerException if they run before this is set.
     */
    protected BaseActivity activity;
    /**
     * When false, onStart neither logs nor claims the response listener, so a subclass can leave
     * another receiver registered.
     */
    protected boolean isStart = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (BaseActivity) getActivity();
        // On recreation, saved fields come back through Injector and initDataBundle is skipped. A
        // fresh create reads getArguments(), which may be null.
        if (savedInstanceState != null) {
            Injector.onRestore(this, savedInstanceState);
        } else {
            initDataBundle(getArguments());
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        if (isStart) {
            log(getClass().getName());
            // The handler holds a single listener, so the most recently started fragment receives
            // responses and replaces any earlier one.
            TaskHttpRequest.shareInstance().getHandler().listener = this;
        }
    }

    @Override
    public void onDestroy() {
        // Clears the slot only if this fragment still owns it, so destroying an older fragment
        // does not disconnect a newer one that took over in its own onStart.
        if (TaskHttpRequest.shareInstance().getHandler().listener == this) {
            TaskHttpRequest.shareInstance().getHandler().listener = null;
        }
        super.onDestroy();
    }

    public void setVisableToUser(boolean isVisableToUser) {

    }

    public void showProgress() {
        activity.showProgress();
    }

    public void dismissProgress() {
        activity.dismissProgress();
    }

    @Override
    public void onSuccess(String type, Response response) {
    }

    /**
     * Errors go to the activity's shared handling, while onSuccess above is empty for subclasses
     * to override.
     */
    @Override
    public void onError(String type, Response response) {
        activity.onError(type, response);
    }

    @Override
    public void initDataBundle(Bundle mBundle) {
    }

    /**
     * Zero means no layout or style; subclasses return real resource ids.
     */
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

    public void doTask(String type, Object params) {
        // When offline the request is never sent. Instead, the shared handler's sendMessage is
        // called with null and the network error text, and a toast shows the same text.
        if (ToolUtils.isNetworkAvailable(activity)) {
            TaskHttpRequest.shareInstance().doTask(type, params, this);
        } else {
            TaskHttpRequest.shareInstance().sendMessage(null,"网络连接异常");
            showToast("网络连接异常");
        }
    }

    public void showToast(String msg) {
        activity.showToast(msg);
    }

    public void log(String msg) {
        activity.log(msg);
    }

    public void presentController(Class<? extends BaseActivity> clazz) {
        activity.presentController(clazz);
    }

    public void presentController(Class clazz, Intent intent) {
        activity.presentController(clazz, intent);
    }

    public void presentResultController(Class clazz, Intent intent, int code) {
        activity.presentResultController(clazz, intent, code);
    }

    /**
     * Opens WebViewActivity with the address under the extra key "URL".
     */
    protected void enterWeb(String url) {
        Intent mIntent = new Intent();
        mIntent.putExtra("URL", url);
        presentController(WebViewActivity.class, mIntent);
    }

    /**
     * Hides and disables both side buttons. INVISIBLE keeps their layout space, unlike GONE.
     * btn_left, btn_right and tv_title must exist under mRootView, or the calls throw
     * NullPointerException.
     */
    public void setTitle(View mRootView, CharSequence title) {
        View mLeftView = mRootView.findViewById(R.id.btn_left);
        mLeftView.setVisibility(View.INVISIBLE);
        mLeftView.setEnabled(false);
        View mRightView = mRootView.findViewById(R.id.btn_right);
        mRightView.setVisibility(View.INVISIBLE);
        mRightView.setEnabled(false);
        TextView mTitleView = (TextView) mRootView.findViewById(R.id.tv_title);
        mTitleView.setText(title);
    }

    /**
     * Shows the left button and a text-only right button, hiding the right icon. Clicks reach
     * leftOnClick and rightOnClick through the listener fields. All five ids used here must exist
     * in the root view.
     */
    public void setTitle(View mRootView, CharSequence title, CharSequence rightText) {
        View mLeftView = mRootView.findViewById(R.id.btn_left);
        mLeftView.setVisibility(View.VISIBLE);
        mLeftView.setOnClickListener(leftOnClickLister);
        View icon = mRootView.findViewById(R.id.icon_right);
        icon.setVisibility(View.GONE);
        TextView mrightText = (TextView) mRootView.findViewById(R.id.text_right);
        mrightText.setText(rightText);
        mrightText.setVisibility(View.VISIBLE);
        View mRightView = mRootView.findViewById(R.id.btn_right);
        mRightView.setVisibility(View.VISIBLE);
        mRightView.setOnClickListener(rigthOnClickLister);
        TextView mTitleView = (TextView) mRootView.findViewById(R.id.tv_title);
        mTitleView.setText(title);
    }

    /**
     * Same bar as the method above, except the left button is hidden and disabled, so only the
     * right text button responds.
     */
    public void setRigthTitle(View mRootView, CharSequence title, String rightText) {
        View mLeftView = mRootView.findViewById(R.id.btn_left);
        mLeftView.setVisibility(View.INVISIBLE);
        mLeftView.setEnabled(false);
        View icon = mRootView.findViewById(R.id.icon_right);
        icon.setVisibility(View.GONE);
        TextView mrightText = (TextView) mRootView.findViewById(R.id.text_right);
        mrightText.setText(rightText);
        mrightText.setVisibility(View.VISIBLE);
        View mRightView = mRootView.findViewById(R.id.btn_right);
        mRightView.setVisibility(View.VISIBLE);
        mRightView.setOnClickListener(rigthOnClickLister);
        TextView mTitleView = (TextView) mRootView.findViewById(R.id.tv_title);
        mTitleView.setText(title);
    }


    /**
     * Back-style bar: the left button and its icon are shown and wired to leftOnClick, and the
     * right button is hidden and disabled.
     */
    public void setBackTitle(View mRootView, CharSequence title) {
        View mLeftView = mRootView.findViewById(R.id.btn_left);
        mLeftView.setVisibility(View.VISIBLE);
        mLeftView.setOnClickListener(leftOnClickLister);
        View icon = mRootView.findViewById(R.id.icon_left);
        icon.setVisibility(View.VISIBLE);
        View mRightView = mRootView.findViewById(R.id.btn_right);
        mRightView.setVisibility(View.INVISIBLE);
        mRightView.setEnabled(false);
        TextView mTitleView = (TextView) mRootView.findViewById(R.id.tv_title);
        mTitleView.setText(title);
    }

    /**
     * Field initializers run at construction, before any setTitle call, so these listeners are
     * non-null when attached. They forward to overridable methods, letting subclasses change click
     * handling without replacing the listeners.
     */
    private View.OnClickListener rigthOnClickLister = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            rightOnClick(v);
        }
    };

    protected void rightOnClick(View v) {

    }

    private View.OnClickListener leftOnClickLister = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            leftOnClick(v);
        }
    };

    /**
     * By default the left button defers to the activity's backOnClick.
     */
    protected void leftOnClick(View v) {
        activity.backOnClick(v);
    }
}
