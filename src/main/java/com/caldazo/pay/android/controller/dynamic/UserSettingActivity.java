/*
 * Shows a settings screen for one other user: it loads that user's state from the server and lets
 * three switches change it. initData reads the `userId` extra that `jump` stores, requests
 * `focusStatus` and binds the four returned flags to the layout. If that first load fails, the
 * screen closes. The top switch calls `focusAndCancel`. The other two switches call
 * `notFocusDynamics` with type "0" or "1". Every request runs on the IO scheduler and reports on
 * the main thread, and the progress indicator is shown on start and dismissed in `onFinally`.
 */
package com.caldazo.pay.android.controller.dynamic;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.controller.dynamic.bean.PrivacyBean;
import com.caldazo.pay.android.databinding.ActivityUserSettingBinding;
import com.caldazo.pay.android.preference.I18nPreference;
import com.caldazo.pay.android.widget.SwitchView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserSettingActivity extends BaseFucnActivity<ActivityUserSettingBinding> {

    /**
     * Set once in initData from the intent extra; both change requests send it, so it must be read
     * before any switch can fire.
     */
    private String userId;

    /**
     * The extra key "userId" must match the key that initData reads back.
     */
    public static void jump(Context context, String userId) {
        Intent starter = new Intent(context, UserSettingActivity.class);
        starter.putExtra("userId", userId);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_setting;
    }

    @Override
    protected void setWidgets() {

        super.setWidgets();
        // The title comes from localized text key "2833".
        mDataBinding.titleBar.setTitleText(I18nPreference.getText("2833"));
    }


    @Override
    protected void initData() {
        super.initData();

        // Read before the listeners below are registered, so no switch handler can run with a null
        // id.
        userId = getIntent().getStringExtra("userId");
        // observeOn(mainThread) is what lets the callbacks below touch mDataBinding safely.
        RetrofitClient.getApiService().focusStatus(userId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<PrivacyBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        showProgress();
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        dismissProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On a transport error or a failed response the screen closes instead of
                        // showing switches that have no loaded state.
                        finish();
                    }

                    @Override
                    public void onFail() {
                        super.onFail();
                        finish();
                    }

                    @Override
                    public void onSuccess(PrivacyBean privacyBean) {
                        super.onSuccess(privacyBean);
                        // These four bindings set where the switches start; the later requests
                        // update isOpen, isPrivate and isPrivateTo.
                        mDataBinding.setIsFriend(privacyBean.isFriend());
                        mDataBinding.setIsOpen(privacyBean.isOpen());
                        mDataBinding.setIsPrivate(privacyBean.isPrivate());
                        mDataBinding.setIsPrivateTo(privacyBean.isPrivateTo());
                    }
                });

        // Both directions send the same request, and the new isOpen comes from the server's reply,
        // not from which way the switch moved.
        mDataBinding.switchTopView.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn() {
                focusAndCancel();
            }

            @Override
            public void toggleToOff() {
                focusAndCancel();
            }
        });
        mDataBinding.switchTopView1.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn() {
                // The first argument picks the setting ("0" for this switch, "1" for the next).
                // The second is the requested status: "1" when turned on, "0" when off.
                notFocusDynamics("0", "1");
            }

            @Override
            public void toggleToOff() {
                notFocusDynamics("0", "0");
            }
        });
        mDataBinding.switchTopView2.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn() {
                notFocusDynamics("1", "1");
            }

            @Override
            public void toggleToOff() {
                notFocusDynamics("1", "0");
            }
        });
    }


    /**
     * Only success changes the binding: a reply of "1" sets isOpen true and any other reply sets
     * it false. On error, only progress handling runs and isOpen is left as is.
     */
    private void focusAndCancel() {
        RetrofitClient.getApiService().focusAndCancel(userId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<String>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        showProgress();
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        dismissProgress();
                    }

                    @Override
                    public void onSuccess(String msg) {
                        super.onSuccess(msg);
                        mDataBinding.setIsOpen("1".equals(msg));
                    }
                });
    }

    /**
     * notFocusType chooses the binding: "0" updates isPrivate, and anything else updates
     * isPrivateTo. The final parameters let the anonymous subscriber read them.
     */
    private void notFocusDynamics(final String notFocusType, final String status) {
        RetrofitClient.getApiService().notFocusDynamics(userId, notFocusType, status)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<String>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        showProgress();
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        dismissProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        onFailEnd();
                    }

                    @Override
                    public void onFail() {
                        super.onFail();
                        onFailEnd();
                    }

                    // Restores the switch to its state before the tap. For example, turning switch
                    // 1 on sends ("0","1"); if that fails, isPrivate becomes !true = false.
                    private void onFailEnd() {
                        if ("0".equals(notFocusType)) {
                            mDataBinding.setIsPrivate(!"1".equals(status));
                        } else {
                            mDataBinding.setIsPrivateTo(!"1".equals(status));
                        }
                    }

                    @Override
                    public void onSuccess(String msg) {
                        super.onSuccess(msg);
                        // On success the binding follows the server's reply ("1" means true), not
                        // the status that was requested.
                        if ("0".equals(notFocusType)) {
                            mDataBinding.setIsPrivate("1".equals(msg));
                        } else {
                            mDataBinding.setIsPrivateTo("1".equals(msg));
                        }
                    }
                });
    }

    /**
     * BindClick routes clicks on the title bar's left view here, and that click acts as back.
     */
    @BindClick({R.id.title_bar_left_view})
    public void onClickView(View view) {
        if (view.getId() == R.id.title_bar_left_view) {
            onBackPressed();
        }
    }
}
