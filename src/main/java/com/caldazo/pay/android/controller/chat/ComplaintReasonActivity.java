/*
 * Collects chat evidence for a group complaint and submits it. initData reads the complaint
 * context (account, groupId, type, complaintTypeId, complaintPeopleId) from the intent. Tapping
 * the chat row opens ChooseChatActivity, and the chosen message ids arrive as a COMPLAINT RxEvent,
 * which turns them into a JSON string in chatEvidence and shows their count. Submitting requires
 * that evidence, runs the image upload observable first and chains its emitted string into
 * saveGroupComplaint, showing progress from subscription start until onFinally.
 */
package com.caldazo.pay.android.controller.chat;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.api.resp.Resp;
import com.caldazo.pay.android.common.click.ClickBinder;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.rxbus.RxEventAcceptor;
import com.caldazo.pay.android.common.rxbus.annotation.RxEventAccept;
import com.caldazo.pay.android.common.rxbus.event.RxEvent;
import com.caldazo.pay.android.common.rxbus.event.RxEventType;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.controller.message.ui.ChooseChatActivity;
import com.caldazo.pay.android.databinding.ActivityComplaintReasonBinding;
import com.caldazo.pay.android.preference.I18nPreference;
import com.google.gson.Gson;
import com.talrirel.ui.base.view.recyclerview.imagesdisplay.ImagesDisplayActivity;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ComplaintReasonActivity extends ImagesDisplayActivity<ActivityComplaintReasonBinding> implements ClickBinder, RxEventAcceptor {

    /**
     * Request code used when starting ChooseChatActivity.
     */
    private static final int REQUEST_CODE_CHAT = 300;
    private String type;
    private String complaintTypeId;
    private String complaintPeopleId;
    private String groupId;
    private String account;
    private TextView tvText;
    /**
     * JSON array of the selected message ids; null or empty means nothing chosen, which blocks
     * submission.
     */
    private String chatEvidence;
    private Gson gson = new Gson();
    private List<String> messageIds;

    @Override
    protected void setActivityAttributes() {
        super.setActivityAttributes();
        setTranslucentStatusBar();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_complaint_reason;
    }

    @Override
    protected void setWidgets() {
        super.setWidgets();
        setImagesDisplayView(mDataBinding.recyclerView);
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        account = intent.getStringExtra("account");
        groupId = intent.getStringExtra("groupId");
        type = intent.getStringExtra("type");
        complaintTypeId = intent.getStringExtra("complaintTypeId");
        complaintPeopleId = intent.getStringExtra("complaintPeopleId");
        // Displays how many messages were picked as evidence; updated by onAcceptRxEvent.
        tvText = (TextView) findViewById(R.id.tvText);
    }

    /**
     * The ids listed here are the only views routed to onClickView.
     */
    @BindClick(value = {R.id.title_bar_left_view, R.id.tvComplaint, R.id.llChat})
    @Override
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.title_bar_left_view:
                finish();
                break;
            case R.id.tvComplaint:
                reqComplaint();
                break;
            case R.id.llChat:
                toChatActivity();
                break;
            default:
                break;
        }
    }

    // request complaint api
    private void reqComplaint() {
        // isEmpty treats null and "" alike, so without selected messages nothing is uploaded or
        // sent.
        if (TextUtils.isEmpty(chatEvidence)) {
            OnlyToast.showI18nText("2213");
            return;
        }
        // Images are uploaded first; the string the upload observable emits becomes the last
        // argument of saveGroupComplaint, so the complaint request only starts after the upload
        // step emits.
        imageUploadObserver().flatMap(new Func1<String, Observable<Resp>>() {
            @Override
            public Observable<Resp> call(String s) {
                return RetrofitClient.getApiService().saveGroupComplaint(complaintTypeId, type, groupId, complaintPeopleId, chatEvidence,s);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber() {
                    @Override
                    public void onSuccess() {
                        super.onSuccess();
                        // On success a localized confirmation is shown and the screen closes.
                        OnlyToast.show(I18nPreference.getText("1630"));
                        finish();
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        // Progress appears when the subscription starts and is dismissed in
                        // onFinally.
                        showProgress();
                    }

                    @Override
                    public void onFail(int code, String response) {
                        super.onFail(code, response);
                        // The failure text from the response is shown to the user as-is.
                        OnlyToast.show(response);
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        dismissProgress();
                    }
                });
    }

    // to chat activity
    private void toChatActivity() {

        Intent chatActivity = new Intent(this, ChooseChatActivity.class);
        // Only type "1" sends chatType 2; any other type leaves chatType unset, so
        // ChooseChatActivity uses its own default.
        if (TextUtils.equals(type, "1")) {
            chatActivity.putExtra("chatType", 2);
        }
        // Marks the chooser as opened for a complaint and passes the account from this screen's
        // intent as userId.
        chatActivity.putExtra("KEY_COMPLAINT", true);
        chatActivity.putExtra("userId", account);
        chatActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivityForResult(chatActivity, REQUEST_CODE_CHAT);
    }

    @Override
    @RxEventAccept(RxEventType.COMPLAINT)
    public void onAcceptRxEvent(RxEvent event) {
        switch (event.getType()) {
            case COMPLAINT:
                messageIds = (List<String>) event.getData();
                // An empty or null selection clears both the evidence and the label, so a later
                // submit is blocked again.
                if (messageIds == null || messageIds.isEmpty()) {
                    chatEvidence = "";
                    tvText.setText("");
                } else {
                    chatEvidence = gson.toJson(messageIds);
                    // Label is the count followed by a localized suffix, e.g. three ids give "3"
                    // plus that text.
                    tvText.setText(messageIds.size() + I18nPreference.getText("2214"));
                }
                break;
            default:
                break;
        }
    }
}
