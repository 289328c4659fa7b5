/*
 * Shows a live-stream chat feed as a vertically scrolling stack of rows, appending one inflated,
 * data-bound row per incoming message and scrolling to the bottom once that row has been laid out.
 * addMessages hands each message to the main thread and picks a row layout by message type. Each
 * row's tap handler opens either a red-packet dialog or a user-info dialog. Both dialogs read the
 * stream's customer id from the LiveEntity stored by setLiveInfo, so taps do nothing until it has
 * been set.
 */
package com.caldazo.pay.android.controller.core.live.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.widget.NestedScrollView;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.resp.live.LiveEntity;
import com.caldazo.pay.android.controller.core.live.dialog.LiveRedPacketDialog;
import com.caldazo.pay.android.controller.core.live.dialog.UserInfoDialog;
import com.caldazo.pay.android.controller.core.live.type.LiveMessage;
import com.caldazo.pay.android.databinding.RecyclerItemLiveChatBinding;
import com.caldazo.pay.android.databinding.RecyclerItemLiveChatControlBinding;
import com.caldazo.pay.android.databinding.RecyclerItemLiveChatGiftBinding;
import com.caldazo.pay.android.databinding.RecyclerItemLiveRedPackageBinding;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class LiveMessageList extends NestedScrollView {
    /**
     * The single vertical child that holds every row; a NestedScrollView takes only one direct
     * child, so rows are added here and not to the scroll view itself.
     */
    private LinearLayout mLinearLayout;
    private LayoutInflater mLayoutInflater;
    /**
     * Null until setLiveInfo is called; both dialog helpers return early while it is null.
     */
    private LiveEntity mLiveEntity;

    public LiveMessageList(Context context) {
        this(context, null);
    }

    public LiveMessageList(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveMessageList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOverScrollMode(OVER_SCROLL_NEVER);
        mLinearLayout = new LinearLayout(context);
        mLinearLayout.setOrientation(LinearLayout.VERTICAL);
        addView(mLinearLayout);
        mLayoutInflater = LayoutInflater.from(context);
    }

    public void setLiveInfo(LiveEntity liveEntity) {
        mLiveEntity = liveEntity;
    }

    public void addMessages(List<LiveMessage> list) {
        // A null or empty list returns before any subscription is made, so nothing is added or
        // scrolled.
        if (list == null || list.isEmpty()) {
            return;
        }
        // Items are emitted in list order and re-delivered on the main thread, so rows are
        // inflated on the UI thread even when the caller is not on it. Because observeOn queues
        // the work, the rows may not exist yet when addMessages returns.
        Observable.from(list).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<LiveMessage>() {
            @Override
            public void call(final LiveMessage item) {
                // The default branch is written first, but a switch still tries every case label
                // before it, so any type other than the three listed becomes a plain chat row.
                switch (item.getType()) {
                    default:
                        createCommonMessage(item);
                        break;
                    case LIVE_GIFT:
                        createGiftMessage(item);
                        break;
                    case LIVE_CONTROL:
                        createLiveControlMessgae(item);
                        break;
                    case RED_PACKET:
                        createRedPackageMessage(item);
                        break;
                }
            }
        });
    }

    private void createRedPackageMessage(final LiveMessage item) {
        // Inflating with attach set to true appends the row to the end of the linear layout, which
        // keeps the newest message at the bottom.
        final RecyclerItemLiveRedPackageBinding binding = DataBindingUtil.inflate(mLayoutInflater,
                R.layout.recycler_item_live_red_package, mLinearLayout, true);
        // Calling jumpTo before the data is bound is fine, because the scroll waits for the next
        // layout pass.
        jumpTo(binding.getRoot());
        binding.setLiveMessage(item);
        binding.getRoot().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                showRedPacketDialog(item);
            }
        });
    }

    private void showRedPacketDialog(LiveMessage message) {
        if (mLiveEntity == null) {
            return;
        }
        // The dialog gets the stream's customer id from the LiveEntity, not an id taken from the
        // message.
        String userId = mLiveEntity.getCustomerId();
        new LiveRedPacketDialog(getContext(), userId, message).show();
    }

    private void createLiveControlMessgae(final LiveMessage item) {
        RecyclerItemLiveChatControlBinding binding = DataBindingUtil.inflate(mLayoutInflater,
                R.layout.recycler_item_live_chat_control, mLinearLayout, true);
        jumpTo(binding.getRoot());
        binding.setLiveMessage(item);
        binding.getRoot().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Control rows open the profile for getSetCustomerId. Gift rows and plain rows use
                // the sender's getCustomerId instead.
                showUserInfoDialog(item.getSetCustomerId());
            }
        });
    }

    private void showUserInfoDialog(String targetCustomerId) {
        if (mLiveEntity == null) {
            return;
        }
        // The tapped user's id comes from the caller. The stream owner's id and the field-control
        // flag come from the stored LiveEntity.
        String liveCustomerId = mLiveEntity.getCustomerId();
        boolean fieldControl = mLiveEntity.isFieldControl();
        new UserInfoDialog(getContext(), targetCustomerId, liveCustomerId, fieldControl).show();
    }

    private void createGiftMessage(final LiveMessage item) {
        RecyclerItemLiveChatGiftBinding binding = DataBindingUtil.inflate(mLayoutInflater,
                R.layout.recycler_item_live_chat_gift, mLinearLayout, true);
        jumpTo(binding.getRoot());
        binding.setLiveMessage(item);
        binding.getRoot().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                showUserInfoDialog(item.getCustomerId());
            }
        });
    }

    private void createCommonMessage(final LiveMessage item) {
        RecyclerItemLiveChatBinding binding = DataBindingUtil.inflate(mLayoutInflater,
                R.layout.recycler_item_live_chat, mLinearLayout, true);
        jumpTo(binding.getRoot());
        binding.messageTv.setText(Html.fromHtml(createCommonMessageHtmlText(item)));
        binding.getRoot().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                showUserInfoDialog(item.getCustomerId());
            }
        });
    }

    private String createCommonMessageHtmlText(LiveMessage message) {
        // Builds the markup as a bold nickname in one fixed color, then the body in a second font
        // tag. The colon follows the nickname only for text messages, and the body color depends
        // on the kind of message and who sent it. Example: another user's text message with
        // nickname Ann and text hi has isTextMessage true and isMySendMessage false, so it becomes
        // bold "Ann:" followed by "hi" in #FFFFFF.
        return String.format("<font color='%s' size='20'><b>%s%s&nbsp</b></font><font color='%s' size='20'>%s</font>",
                "#70E8D6", escapeHtml(message.getNickname()), message.isTextMessage() ? ":" : "",
                message.isTextMessage() ? (message.isMySendMessage() ? "#8A2293" : "#FFFFFF") : "#DAA520",
                escapeHtml(message.getText()));
    }

    /**
     * Encoding keeps a nickname or text that contains characters such as < or & from being read as
     * markup by Html.fromHtml. Null stays null, and String.format then prints it as the word null.
     */
    private static String escapeHtml(String s) {
        return s == null ? null : TextUtils.htmlEncode(s);
    }

    /**
     * The scroll must wait until the new row has been laid out. Before that, the content height
     * does not include the row, so fullScroll would stop short of it.
     */
    private void jumpTo(final View view) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so each row triggers exactly one scroll and
                // later layouts do not keep pulling the view to the bottom.
                view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                fullScroll(FOCUS_DOWN);
            }
        });
    }
}
