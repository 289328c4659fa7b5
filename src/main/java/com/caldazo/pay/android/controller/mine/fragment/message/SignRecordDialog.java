/*
 * Shows a full-window dialog anchored to the bottom of the screen that fetches the user's check-in
 * list from the API as soon as it is constructed. Construction inflates the layout, wires the
 * close button, sets up the window and starts the request. The request's callbacks show and hide a
 * loading dialog, fill the count label and hand the returned list to the recycler adapter.
 * showProgress and dismissProgress share the progressDialog field: the first creates it when
 * needed and the second drops it after dismissal.
 */
package com.caldazo.pay.android.controller.mine.fragment.message;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.api.resp.customer.SignIn;
import com.caldazo.pay.android.api.resp.customer.SignRecord;
import com.caldazo.pay.android.common.click.ClickBinder;
import com.caldazo.pay.android.common.click.ClickUtils;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.dialog.LoadingDialog;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.common.view.recyclerview.CommonItemDecoration;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingRecyclerAdapter;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingViewHolder;
import com.caldazo.pay.android.databinding.DialogSignRecordBinding;
import com.caldazo.pay.android.databinding.SignRecordItemBinding;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SignRecordDialog extends Dialog implements ClickBinder {

    /**
     * Created by showProgress when absent and set back to null by dismissProgress, so each load
     * gets a new LoadingDialog.
     */
    protected LoadingDialog progressDialog;
    private DialogSignRecordBinding mDataBinding;
    private Context mContext;
    /**
     * Receives the returned list in onSuccess; each row binds its SignRecord straight into the
     * item layout.
     */
    private DataBindingRecyclerAdapter<SignRecord> mAdapter;

    public SignRecordDialog(@NonNull Context context) {
        super(context);
        // Must run before setContentView in init, because Android only accepts window feature
        // requests before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mContext = context;
        init();
    }


    private void init() {
        mDataBinding = DataBindingUtil.inflate(
                LayoutInflater.from(mContext),
                R.layout.dialog_sign_record,
                null,
                false
        );
        // Passes this dialog and the inflated binding to ClickUtils, which is what the
        // @BindClick(R.id.close_iv) annotation on onClickView is declared for; it needs the
        // binding, so it runs after inflation.
        ClickUtils.invokeClick(this, mDataBinding);
        setContentView(mDataBinding.getRoot());
        final Window dialogWindow = getWindow();
        // Fills the screen in both directions and pins the content to the bottom. The transparent
        // background replaces the window's default frame, so only the layout's own drawing shows.
        dialogWindow.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setBackgroundDrawableResource(R.color.transparent);
        // Starts the load right away. Results arrive one second after the response and run on the
        // main thread; onSuccess reads mAdapter, which is assigned just below.
        reqSelectCheckInListByCustomerId();

        mAdapter = new DataBindingRecyclerAdapter<SignRecord>() {
            @Override
            public int getItemLayoutId(int position, SignRecord record) {
                return R.layout.sign_record_item;
            }

            @Override
            public void convertView(DataBindingViewHolder holder, int viewType, int position, SignRecord record) {
                // The cast holds because getItemLayoutId always returns R.layout.sign_record_item,
                // whose generated binding is SignRecordItemBinding.
                final SignRecordItemBinding itemBinding = (SignRecordItemBinding)holder.getDataBinding();
                itemBinding.setSignRecord(record);
            }
        };

        final RecyclerView recyclerView = mDataBinding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
        // Adds 10dp of transparent spacing between rows, with drawTop enabled.
        recyclerView.addItemDecoration(new CommonItemDecoration().color(Color.TRANSPARENT).dpSize(10).drawTop(true));


    }

    private void reqSelectCheckInListByCustomerId() {
        // Runs the API call on the io scheduler, holds the response for one second, then delivers
        // the callbacks on the Android main thread.
        RetrofitClient.getApiService()
                .selectCheckInListByCustomerId()
                .delay(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<SignIn>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // onStart runs synchronously on the thread that subscribes, here the
                        // constructing one. Posting through a Handler on that thread's Looper
                        // moves showProgress to a later message instead of running it
                        // mid-construction.
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                showProgress();
                            }
                        });
                    }

                    @Override
                    public void onSuccess(String msg, SignIn data) {
                        super.onSuccess(msg, data);
                        // The count is shown as text (for example 3 becomes "3"), and the count
                        // label is made visible only after a successful response.
                        int count = data.getCount();
                        mDataBinding.setCount(""+count);
                        mDataBinding.countTv.setVisibility(View.VISIBLE);
                        mAdapter.refresh(data.getList());
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        // The server message is shown as a toast, and the list keeps its previous
                        // contents.
                        OnlyToast.show(msg);
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        dismissProgress();
                    }
                });
    }

    @Override
    @BindClick(R.id.close_iv)
    public void onClickView(View view) {
        // Only the close icon is handled; clicks from any other view id are ignored.
        if (view.getId() == R.id.close_iv) {
            dismiss();
        }
    }

    public void showProgress() {
        // Does nothing without a context; otherwise it reuses the current LoadingDialog or creates
        // one.
        if (mContext != null) {
            if (progressDialog == null) {
                progressDialog = new LoadingDialog(mContext);
            }
            progressDialog.show();
        }
    }

    public void dismissProgress() {
        // Dismisses the dialog and forgets it. A second call with no dialog does nothing.
        if (mContext != null && (progressDialog != null)) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

}
