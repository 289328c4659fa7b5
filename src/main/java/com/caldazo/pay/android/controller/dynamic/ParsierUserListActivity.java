/*
 * Lists the users who praised one dynamic. jump passes the dynamic id in the intent, and initData
 * reads it and requests the praise list, whose result goes to the adapter on success. Each row is
 * bound through data binding and opens that user's MimePhotoActivity when tapped. The adapter is
 * created in setWidgets and used by the request callback, so setWidgets must run before the
 * response arrives.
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
import com.caldazo.pay.android.controller.dynamic.bean.PraiseUser;
import com.caldazo.pay.android.databinding.ActivityParsierUserListBinding;
import com.caldazo.pay.android.databinding.DynamicItemUserParsierBinding;
import com.caldazo.pay.android.preference.I18nPreference;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ParsierUserListActivity extends BaseFucnActivity<ActivityParsierUserListBinding> {

    private DataBindingRecyclerAdapter<PraiseUser> adapter;
    /**
     * Read from the intent in initData; it is null if the screen was started without the
     * "dynamicId" extra.
     */
    private String dynamicId;

    public static void jump( Context context,String dynamicId) {

        Intent intent = new Intent(context, ParsierUserListActivity.class);
        intent.putExtra("dynamicId", dynamicId);
        context.startActivity(intent);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_parsier_user_list;
    }

    @Override
    protected void setWidgets() {
        super.setWidgets();
        mDataBinding.titleBar.setTitleText(I18nPreference.getText("2829"));

            mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mDataBinding.recyclerView.setAdapter(adapter = new DataBindingRecyclerAdapter<PraiseUser>() {
            @Override
            public void convertView(DataBindingViewHolder holder, int position, int itemViewType, final PraiseUser item) {
                ((DynamicItemUserParsierBinding)holder.getDataBinding()).setUser(item);

                // The row's item is captured as final, so each click opens the profile for that
                // row's praise customer id.
                holder.setOnItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MimePhotoActivity.jump(ParsierUserListActivity.this, item.getPraiseCustomerId());
                    }
                });
            }

            @Override
            public int getItemLayoutId(int viewType, PraiseUser data) {
                // Every row uses the same layout, whatever its data.
                return R.layout.dynamic_item_user_parsier;
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();

        dynamicId = getIntent().getStringExtra("dynamicId");

        requestData();
    }

    private void requestData() {
        // The request runs on the io scheduler and its callbacks run on the main thread, where the
        // progress dialog and the adapter are touched.
        RetrofitClient.getApiService().dynamicsPraiseList(dynamicId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<PraiseUser>>(){

                    @Override
                    public void onStart() {
                        super.onStart();
                        // The progress shown here is dismissed in onFinally.
                        showProgress();
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        dismissProgress();
                    }

                    @Override
                    public void onSuccess(List<PraiseUser> data) {
                        super.onSuccess(data);
                        // The whole praise list arrives in one response and goes to
                        // adapter.refresh.
                        adapter.refresh(data);

                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);

                        // Failures reported by the server show the server's message, while errors
                        // in onError show a fixed localized text.
                        OnlyToast.show(msg);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        OnlyToast.show(I18nPreference.getText("2823"));
                    }
                });
    }


    @BindClick( {
            R.id.title_bar_left_view
    })
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.title_bar_left_view:
                // The title bar's back button behaves like the system back key.
                onBackPressed();
                break;

        }
    }
}
