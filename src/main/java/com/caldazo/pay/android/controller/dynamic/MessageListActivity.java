/*
 * Hosts a MessageListFragment for one notice type. Either jump overload puts the type extra, and
 * the second also passes a prefetched notice list; initData reads both, asks the server to mark
 * that type as read, tints the background for type "1", and places the fragment. The right title
 * button forwards to the fragment's deleteAll, so it relies on initData having created the
 * fragment.
 */
package com.caldazo.pay.android.controller.dynamic;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.controller.dynamic.bean.DyNotice;
import com.caldazo.pay.android.databinding.ActivityMessageListBinding;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MessageListActivity extends BaseFucnActivity<ActivityMessageListBinding> {

    private String type;
    private MessageListFragment messageListFragment;

    public static void jump(Context context, String messageType) {
        Intent intent = new Intent(context, MessageListActivity.class);
        intent.putExtra("type", messageType);
        context.startActivity(intent);
    }

    public static void jump(Context context, String type, ArrayList<DyNotice> messageList) {
        Intent intent = new Intent(context, MessageListActivity.class);
        intent.putExtra("type", type);
        // Read back with getParcelableArrayListExtra, so the list crosses the intent as Parcelable
        // DyNotice objects.
        intent.putExtra("dyNotices", messageList);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        super.initData();
        type = getIntent().getStringExtra("type");
        // Sent without waiting for or using the result; the fragment is built regardless of its
        // outcome.
        markHasRead();
        // Type "1" gets the same bg_im background that MimePhotoActivity applies when updateColor
        // is set.
        if(TextUtils.equals("1",type)){
            mDataBinding.getRoot().setBackgroundColor(getResources().getColor(R.color.bg_im));
        }
        // Null when the two-argument jump started this screen; the fragment receives that null as
        // its seed list.
        ArrayList<DyNotice> dyNotices = getIntent().getParcelableArrayListExtra("dyNotices");
        messageListFragment = MessageListFragment.getInstance(type, dyNotices);
        getFragmentManager().
                beginTransaction()
                .replace(android.support.design.R.id.container, messageListFragment)
                .commit();
    }

    @BindClick({R.id.title_bar_left_view, R.id.title_bar_right_view})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.title_bar_left_view:
                onBackPressed();
                break;
            case R.id.title_bar_right_view:
                // Delegates to the fragment, which asks for confirmation before clearing.
                messageListFragment.deleteAll();
                break;
        }
    }

    private void markHasRead() {
        RetrofitClient.getApiService().markHasRead(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<String>() {
                    @Override
                    public void onFinally() {
                        super.onFinally();
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_list;
    }


}
