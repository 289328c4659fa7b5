/*
 * Shows, for one dynamic, the users returned by the gratuity-list API in a vertical list. A caller
 * starts it through jump, which stores the dynamic id as an extra; initData reads that id back and
 * fires requestData, and setWidgets installs the title, layout manager and adapter. The request
 * runs on an IO thread and delivers to the main thread, where a successful list goes into the
 * adapter and failures become toasts. A progress indicator covers the request from start to
 * finish.
 */
package com.caldazo.pay.android.controller.dynamic;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingRecyclerAdapter;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingViewHolder;
import com.caldazo.pay.android.controller.dynamic.bean.GratuityUser;
import com.caldazo.pay.android.databinding.ActivityGratuityMeListBinding;
import com.caldazo.pay.android.databinding.DynamicItemUserListBinding;
import com.caldazo.pay.android.preference.I18nPreference;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GratuityMeListActivity extends BaseFucnActivity<ActivityGratuityMeListBinding> {

    /**
     * The extra key "dynamicId" must match the key initData reads; a different key leaves
     * dynamicId null.
     */
    public static void jump(Context context, String dynamicId) {
        Intent intent = new Intent(context, GratuityMeListActivity.class);
        intent.putExtra("dynamicId", dynamicId);
        context.startActivity(intent);
    }

    @Override
    protected void setWidgets() {
        super.setWidgets();
        mDataBinding.titleBar.setTitleText(I18nPreference.getText("2827"));
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter field is assigned only here, so the success callback in requestData needs
        // setWidgets to have run first.
        mDataBinding.recyclerView.setAdapter(adapter = new DataBindingRecyclerAdapter<GratuityUser>() {
            @Override
            public int getItemLayoutId(int viewType, GratuityUser gratuityUser) {
                // Every row uses the same layout whatever the view type, and convertView binds the
                // whole GratuityUser to it.
                return R.layout.dynamic_item_user_list;
            }

            @Override
            public void convertView(DataBindingViewHolder holder, int position, int viewType, GratuityUser gratuityUser) {
                ((DynamicItemUserListBinding) holder.getDataBinding()).setUser(gratuityUser);
            }
        });
    }

    private DataBindingRecyclerAdapter<GratuityUser> adapter;
    private String dynamicId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gratuity_me_list;
    }

    @Override
    protected void initData() {
        super.initData();
        // A missing extra gives null, which is passed to the API call unchanged.
        dynamicId = getIntent().getStringExtra("dynamicId");
        requestData();
    }

    private void requestData() {
        RetrofitClient.getApiService().dynamicsGratuityList(dynamicId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<GratuityUser>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // Paired with dismissProgress in onFinally below.
                        showProgress();
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        dismissProgress();
                    }

                    @Override
                    public void onSuccess(List<GratuityUser> users) {
                        super.onSuccess(users);
                        // The whole returned list is handed to the adapter in one call.
                        adapter.refresh(users);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        // A server-reported failure shows the server's own message, while a thrown
                        // error below shows fixed localized text.
                        OnlyToast.show(msg);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        OnlyToast.show(I18nPreference.getText("2823"));
                    }
                })
        ;
    }

    @BindClick({R.id.title_bar_left_view})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.title_bar_left_view:
                onBackPressed();
                break;
        }
    }


}
