/*
 * A bottom-sheet dialog for reporting a user. The constructor stores the target user id and builds
 * the view. A list of report reasons is then loaded from the server, in the current language,
 * under the code "live_report". Tapping a reason submits a complaint for that user with the
 * reason's dictionary value. The dialog closes once the submit request finishes, whatever the
 * result, and also closes if the reason list cannot be loaded.
 */
package com.caldazo.pay.android.controller.live;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.api.resp.constants.SubConstant;
import com.caldazo.pay.android.common.click.ClickBinder;
import com.caldazo.pay.android.common.click.ClickUtils;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingRecyclerAdapter;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingViewHolder;
import com.caldazo.pay.android.databinding.DialogComplaintBinding;
import com.caldazo.pay.android.databinding.RecyclerItemComplaintBinding;
import com.caldazo.pay.android.preference.CommonPreference;
import com.caldazo.pay.android.preference.I18nPreference;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ComplaintDailog extends Dialog implements ClickBinder {

    private DialogComplaintBinding mDataBinding;
    /**
     * The user being reported; every row tap sends this id.
     */
    private String mSelectUserId;
    private DataBindingRecyclerAdapter<SubConstant> mAdapter;

    /**
     * Everything is built inside the constructor, so the reason request starts as soon as the
     * dialog is created, even before show is called.
     */
    public ComplaintDailog(Context context, String selectUserId) {
        super(context, R.style.TranslucentDialog);
        mSelectUserId = selectUserId;
        initDialog();
    }

    private void initDialog() {

        setCanceledOnTouchOutside(true);
        setCancelable(true);

        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        mDataBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_complaint, null, false);

        // Clicks declared with @BindClick on this class are wired to the inflated binding, so that
        // onClickView receives the cancel icon's clicks.
        ClickUtils.invokeClick(this, mDataBinding);

        // The content must be set before findViewById below, because Dialog.findViewById searches
        // only the view that has been set.
        setContentView(mDataBinding.getRoot());

        Window dialogWindow = this.getWindow();
        // Set after the content view: full screen width, content height, pinned to the bottom
        // edge.
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogWindow.setGravity(Gravity.BOTTOM);

        TextView textView = (TextView)this.findViewById(R.id.tv_title);
        // The title text comes from I18nPreference under the key "2949".
        textView.setText(I18nPreference.getText("2949"));

        mAdapter = new DataBindingRecyclerAdapter<SubConstant>() {
            @Override
            public void convertView(DataBindingViewHolder viewHolder, int i, int i1, final SubConstant subConstant) {
                RecyclerItemComplaintBinding dataBinding = (RecyclerItemComplaintBinding) viewHolder.getDataBinding();
                dataBinding.setSubConstant(subConstant);

                // The listener is set again each time a row is bound, capturing that row's
                // SubConstant, so a tap always submits the reason currently shown in that row.
                viewHolder.setOnItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        reqSubmitComplaint(mSelectUserId,subConstant.getDictValue());
                    }
                });
            }

            @Override
            public int getItemLayoutId(int i, SubConstant o) {
                return R.layout.recycler_item_complaint;
            }
        };
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mDataBinding.recyclerView.setAdapter(mAdapter);

        reqSelectSubConstantsListByCode();

    }

    //请求 举报类型列表
    private void reqSelectSubConstantsListByCode() {
        // The int language id becomes a string by concatenation; for example, 2 gives "2".
        String languageId = CommonPreference.getLanguageId() + "";
        RetrofitClient.getApiService()
                .selectSubConstantsListByCode(languageId,"live_report")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<SubConstant>>() {
                    @Override
                    public void onSuccess(String msg, List<SubConstant> subConstants) {
                        super.onSuccess(msg, subConstants);
                        mAdapter.refresh(subConstants);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        OnlyToast.show(msg);
                        dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismiss();
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                    }
                });
    }
    //提交 举报
    private void reqSubmitComplaint(String userId,String dictValue) {
        RetrofitClient.getApiService()
                .submitComplaint(userId,dictValue,"")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber() {
                    @Override
                    public void onSuccess(String msg, Object data) {
                        super.onSuccess(msg, data);
                        OnlyToast.show(msg);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        OnlyToast.show(msg);
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        dismiss();
                    }
                });
    }

    @BindClick(R.id.cancel_iv)
    @Override
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.cancel_iv:
                dismiss();
                break;
            default:break;
        }
    }

}
