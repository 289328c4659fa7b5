/*
 * Chat row for a shared store. It shows the message body text with smileys as the merchant name,
 * loads the merchantImage attribute into the image view with Glide, and fills the distance and
 * discount attributes. It then handles sending state or read receipts through handleTextMessage.
 * The received or sent layout is chosen by message direction.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.exceptions.HyphenateException;

public class EaseChatRowStoreCollection extends EaseChatRow {
    private ImageView merchant_image_iv;
    private TextView merchant_name_tv, distance_tv, discount_tv;

    public EaseChatRowStoreCollection(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }


    @Override
    protected void onInflatView() {
        inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE ? R.layout.ease_row_received_store_collection : R
                .layout.ease_row_sent_store_collection, this);
    }

    @Override
    protected void onFindViewById() {
        LinearLayout store_layout = (LinearLayout) findViewById(R.id.store_layout);
        merchant_name_tv = (TextView) findViewById(R.id.merchant_name_tv);
        distance_tv = (TextView) findViewById(R.id.distance_tv);
        discount_tv = (TextView) findViewById(R.id.discount_tv);
        merchant_image_iv = (ImageView) findViewById(R.id.merchant_image_iv);
    }

    @Override
    public void onSetUpView() {
        EMTextMessageBody txtBody = (EMTextMessageBody) message.getBody();
        String url = message.getStringAttribute("merchantImage", "");
        String distance = message.getStringAttribute("distance", "");
        // An empty distance leaves whatever text the view already holds.
        if (!TextUtils.isEmpty(distance)) {
            distance_tv.setText(distance);
        }
        String discount = message.getStringAttribute("discount", "");
        // 设置内容
        Spannable span = EaseSmileUtils.getSmiledText(context, txtBody.getMessage());
        merchant_name_tv.setText(span, TextView.BufferType.SPANNABLE);
        Glide.with(context).load(url).centerCrop().into(merchant_image_iv);
        // Set unconditionally, so an empty attribute clears the discount text.
        discount_tv.setText(discount);
        handleTextMessage();
    }


    protected void handleTextMessage() {
        // For sent messages, setMessageSendCallback runs first, then status sets the indicators.
        // CREATE and FAIL show statusView, INPROGRESS shows progressBar, and SUCCESS hides both;
        // any other status changes nothing.
        if (message.direct() == EMMessage.Direct.SEND) {
            setMessageSendCallback();
            switch (message.status()) {
                case CREATE:
                    progressBar.setVisibility(View.GONE);
                    statusView.setVisibility(View.VISIBLE);
                    break;
                case SUCCESS: // 发送成功
                    progressBar.setVisibility(View.GONE);
                    statusView.setVisibility(View.GONE);
                    break;
                case FAIL: // 发送失败
                    progressBar.setVisibility(View.GONE);
                    statusView.setVisibility(View.VISIBLE);
                    break;
                case INPROGRESS: // 发送中
                    progressBar.setVisibility(View.VISIBLE);
                    statusView.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }

        } else {
            // A read receipt is sent only for received one-to-one messages that are not yet acked;
            // group messages are skipped, and a HyphenateException is printed and otherwise
            // ignored.
            if (!message.isAcked() && message.getChatType() == EMMessage.ChatType.Chat) {
                try {
                    EMClient.getInstance().chatManager().ackMessageRead(message.getFrom(), message.getMsgId());
                } catch (HyphenateException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void onUpdateView() {
        // Redraws the whole list through the adapter rather than just this row.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onBubbleClick() {

    }
}
