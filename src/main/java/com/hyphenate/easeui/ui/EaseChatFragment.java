/*
 * Runs one chat screen over EMClient's chat manager and reads which chat from the fragment
 * arguments. It wires the title bar, message list, input menu and voice recorder, and every send
 * goes through sendMessage, which stamps the chat type, @-mentions and helper attributes before
 * handing the message to the chat manager. Incoming messages arrive through the EMMessageListener
 * callbacks, registered in onResume and removed in onStop; those for this conversation are marked
 * read and either scroll into view or add to an unseen count shown in a tip. A long press opens a
 * menu built from the message type, and forwarding tags each message with a CST_TYPE from
 * cstTypeOf, stores the batch and passes it to the fowordMessages hook. Select mode swaps the
 * input menu for a bar of batch forward and delete buttons. The helper and the data listener are
 * optional, and the fragment checks them for null before calling them.
 */
package com.hyphenate.easeui.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;
import android.widget.Toast;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.model.EaseAtMessageHelper;
import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.hyphenate.easeui.widget.EaseTitleBar;
import com.hyphenate.easeui.widget.EaseVoiceRecorderView;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.hyphenate.util.PathUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * A chat with one peer (chatType 1), a group (2) or a chat room (3), named by the "userId"
 * argument: the conversation's messages from EMClient's chat manager, an input that sends text,
 * voice, pictures, videos and files, and the menu of a long-pressed message. Subclasses set the
 * helper (message attributes, bubble clicks, their own rows) and override the hooks.
 */
public class EaseChatFragment extends EaseBaseFragment implements EMMessageListener {
    /**
     * Request codes for startActivityForResult; onActivityResult switches on them, and the
     * helper's dealActivityResult is told of every code as well.
     */
    protected static final int REQUEST_CODE_CAMERA = 2;
    protected static final int REQUEST_CODE_LOCAL = 3;
    protected static final int REQUEST_CODE_RECORDER = 7;
    protected static final int REQUEST_CODE_SELECT_VIDEO = 11;
    protected static final int REQUEST_CODE_FILE = 13;

    /**
     * Conversation id: the peer's user name in a one-to-one chat, or the group or chat-room id; it
     * keys the conversation, addresses every message built here and filters onMessageReceived.
     */
    protected String toChatUsername;
    /**
     * 1 one-to-one, 2 group, 3 chat room, defaulting to 1; conversationType maps any value other
     * than 2 or 3 to a one-to-one conversation.
     */
    protected int chatType;
    protected String ownerMemberId;
    protected String liveId;
    protected String ifLiveNow;
    protected String pullPath;
    protected boolean isCustomerService;
    /** Messages that arrived while the list was not at its newest message. */
    protected int mNewMessageCount;

    protected EaseTitleBar titleBar;
    protected EaseChatMessageList messageList;
    protected EaseChatInputMenu inputMenu;
    protected EaseVoiceRecorderView voiceRecorderView;
    /**
     * Shows the unseen count; tapping it clears the count and jumps to the newest message.
     */
    private TextView newMessageTip;
    /**
     * Visible only while select mode is on; onBackPressed uses this visibility as the select-mode
     * flag.
     */
    private View selectBar;

    /**
     * Fetched or created in setUpView and null before that, so read-marking and deletes check it
     * first.
     */
    protected EMConversation conversation;
    private EaseChatFragmentHelper chatFragmentHelper;
    private LoadChatDataListner loadChatDataListner;
    /**
     * The last batch handed to fowordMessages, readable later through getFowrodMessages; each
     * forward replaces it.
     */
    private ArrayList<EMMessage> fowrodMessages;

    /** What the app adds to the chat: message attributes, clicks, its own rows, results. */
    public interface EaseChatFragmentHelper {
        /**
         * Called by sendMessage after the chat type and @-attribute are set and before the send,
         * so attributes set here go out with the message.
         */
        void onSetMessageAttributes(EMMessage message);

        /**
         * Called when the right side of the title bar is tapped.
         */
        void onEnterToChatDetails();

        void onAvatarClick(String username);

        void onAvatarLongClick(String username);

        /** True when handled; otherwise the row does its own default. */
        boolean onMessageBubbleClick(EMMessage message);

        /**
         * When a helper is set, this replaces the built-in content menu; showContentMenu is then
         * not opened on long press.
         */
        void onMessageBubbleLongClick(EMMessage message);

        /**
         * Asked when the message list is initialised, for rows of the app's own kinds; null is
         * passed on as is.
         */
        EaseCustomChatRowProvider onSetCustomChatRowProvider();

        /**
         * Receives every activity result after this fragment has handled the codes it knows,
         * including cancelled results and null data.
         */
        void dealActivityResult(int requestCode, int resultCode, Intent data);
    }

    /** The app's contacts: names and avatars by IM account, and profiles learnt from messages. */
    public interface LoadChatDataListner {
        /**
         * Display name for an IM account; null or empty means unknown, so callers fall back to the
         * account and onMessageReceived may store the sender's profile.
         */
        String userTargetName(String account);

        String getAvatar(String account);

        /**
         * Called with the nickname, avatar and customerId attributes of a received message whose
         * sender has no name yet.
         */
        void insertOrUpdateMember(String nickName, String account, String image, String memberId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ease_fragment_chat, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Missing arguments become an empty bundle, so every field takes its default: chatType 1,
        // isCustomerService false and null strings.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        chatType = args.getInt("chatType", 1);
        toChatUsername = args.getString("userId");
        ownerMemberId = args.getString("ownerMemberId");
        liveId = args.getString("liveId");
        ifLiveNow = args.getString("ifLiveNow");
        pullPath = args.getString("pullPath");
        isCustomerService = args.getBoolean("isCustomerService", false);
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void initView() {
        View view = getView();
        titleBar = (EaseTitleBar) view.findViewById(R.id.ease_title_bar);
        messageList = (EaseChatMessageList) view.findViewById(R.id.ease_message_list);
        inputMenu = (EaseChatInputMenu) view.findViewById(R.id.ease_input_menu);
        voiceRecorderView = (EaseVoiceRecorderView) view.findViewById(R.id.ease_voice_recorder);
        newMessageTip = (TextView) view.findViewById(R.id.ease_new_message_tip);
        selectBar = view.findViewById(R.id.ease_select_bar);
        inputMenu.setChatInputMenuListener(new EaseChatInputMenu.ChatInputMenuListener() {
            @Override
            public void onSendMessage(String content) {
                sendTextMessage(content);
            }

            @Override
            public boolean onPressToSpeakBtnTouch(View v, MotionEvent event) {
                // Permission is checked once per press, at ACTION_DOWN; every other event of the
                // gesture goes straight to the recorder view.
                if (event.getAction() == MotionEvent.ACTION_DOWN && !checkAudioPermission()) {
                    return false;
                }
                return voiceRecorderView.onPressToSpeakBtnTouch(v, event, new EaseVoiceRecorderView.EaseVoiceRecorderCallback() {
                    @Override
                    public void onVoiceRecordComplete(String voiceFilePath, int voiceTimeLength) {
                        // The recorder hands back the file and its length, which become a voice
                        // message to this chat.
                        sendVoiceMessage(voiceFilePath, voiceTimeLength);
                    }
                });
            }

            @Override
            public void onGiftClick() {
                EaseChatFragment.this.onGiftClick();
            }
        });
        newMessageTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearNewMessageTip();
                messageList.refreshSelectLast();
            }
        });
        view.findViewById(R.id.ease_btn_batch_forward).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is captured before leaving select mode; an empty selection only
                // leaves the mode.
                ArrayList<EMMessage> selected = messageList.getAdapter().getSelectedMessages();
                setSelectMode(false);
                if (!selected.isEmpty()) {
                    forwardMessages(selected);
                }
            }
        });
        view.findViewById(R.id.ease_btn_batch_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through the overridable onBatchDelete, which by default deletes at once.
                onBatchDelete();
            }
        });
    }

    @Override
    protected void setUpView() {
        // Subclasses put their contact data in place here.
        setLoadChatDataListner(null);
        // Title: for a one-to-one chat the data listener's name, falling back to the id when
        // empty; for a group initGroupTitleBar; for any other chatType the chat room's name, or
        // the id when the room is unknown.
        if (chatType == 1) {
            String name = loadChatDataListner != null ? loadChatDataListner.userTargetName(toChatUsername) : null;
            titleBar.setTitle(TextUtils.isEmpty(name) ? toChatUsername : name);
        } else if (chatType == 2) {
            initGroupTitleBar();
        } else {
            EMChatRoom room = EMClient.getInstance().chatroomManager().getChatRoom(toChatUsername);
            titleBar.setTitle(room != null ? room.getName() : toChatUsername);
        }
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow takes the same path as the back key, so it closes the extend menu
                // or select mode before finishing.
                onBackPressed();
            }
        });
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chatFragmentHelper != null) {
                    chatFragmentHelper.onEnterToChatDetails();
                }
            }
        });
        // The final true lets the chat manager create the conversation when none exists yet.
        conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername, conversationType(), true);
        if (conversation != null) {
            // Opening the chat counts as reading everything in it.
            conversation.markAllMessagesAsRead();
        }
        // Clears this chat's pending @-me mark now that the user is looking at it.
        EaseAtMessageHelper.get().removeAtMeGroup(toChatUsername);
        onMessageListInit();
        messageList.getListView().setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Scrolling down to the newest message by hand clears the unseen counter and hides
                // the tip; the count check skips this work on ordinary scrolls.
                if (mNewMessageCount > 0 && messageList.isAtBottom()) {
                    clearNewMessageTip();
                }
            }
        });
    }

    /**
     * 2 gives GroupChat, 3 gives ChatRoom, anything else, including the default 1, gives Chat.
     */
    private EMConversation.EMConversationType conversationType() {
        return chatType == 2 ? EMConversation.EMConversationType.GroupChat
                : chatType == 3 ? EMConversation.EMConversationType.ChatRoom : EMConversation.EMConversationType.Chat;
    }

    protected void onMessageListInit() {
        // The row provider and data listener are handed over once, here; a listener set later
        // reaches the list only through setLoadChatDataListner's adapter update.
        messageList.init(toChatUsername, chatType,
                chatFragmentHelper != null ? chatFragmentHelper.onSetCustomChatRowProvider() : null, loadChatDataListner);
        messageList.setItemClickListener(new EaseChatMessageList.MessageListItemClickListener() {
            @Override
            public boolean onBubbleClick(EMMessage message) {
                // With no helper, or when the helper returns false, the row falls back to its own
                // click handling.
                return chatFragmentHelper != null && chatFragmentHelper.onMessageBubbleClick(message);
            }

            @Override
            public void onBubbleLongClick(EMMessage message) {
                if (chatFragmentHelper != null) {
                    chatFragmentHelper.onMessageBubbleLongClick(message);
                } else {
                    showContentMenu(message);
                }
            }

            @Override
            public void onUserAvatarClick(String username) {
                if (chatFragmentHelper != null) {
                    chatFragmentHelper.onAvatarClick(username);
                }
            }

            @Override
            public void onUserAvatarLongClick(String username) {
                if (chatFragmentHelper != null) {
                    chatFragmentHelper.onAvatarLongClick(username);
                }
            }

            @Override
            public void onResendClick(EMMessage message) {
                // Resends the same message object, then refreshes so the row shows its new status.
                EMClient.getInstance().chatManager().sendMessage(message);
                messageList.refresh();
            }
        });
    }

    /** The group's name as the IM client knows it, else its id. */
    protected void initGroupTitleBar() {
        EMGroup group = EMClient.getInstance().groupManager().getGroup(toChatUsername);
        titleBar.setTitle(group != null ? group.getGroupName() : toChatUsername);
    }

    protected String getNewMessageText() {
        // Formats ease_new_messages with the current count, for example 3 after three messages
        // arrive while scrolled up.
        return getString(R.string.ease_new_messages, mNewMessageCount);
    }

    protected void setLoadChatDataListner(LoadChatDataListner loadChatDataListner) {
        this.loadChatDataListner = loadChatDataListner;
        // Also pushes the listener into an adapter that already exists, so it takes effect even
        // after the list is initialised.
        if (messageList != null && messageList.getAdapter() != null) {
            messageList.getAdapter().setDataListener(loadChatDataListner);
        }
    }

    protected void setChatFragmentListener(EaseChatFragmentHelper chatFragmentHelper) {
        // Must be set before onMessageListInit for its row provider to be used; the other hooks
        // are looked up at each event.
        this.chatFragmentHelper = chatFragmentHelper;
    }

    /** A text from the app's text pack by its code, or text when it has none. */
    protected String getText(String key, String text) {
        // The key is ignored here and the given text comes back unchanged.
        return text;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Messages are heard only between onResume and onStop; the refresh shows any that arrived
        // while not listening.
        EMClient.getInstance().chatManager().addMessageListener(this);
        if (messageList != null) {
            messageList.refresh();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EMClient.getInstance().chatManager().removeMessageListener(this);
    }

    // ---- sending ----

    protected void sendTextMessage(String content) {
        // Null or empty text sends nothing.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        sendMessage(EMMessage.createTxtSendMessage(content, toChatUsername));
    }

    protected void sendBigExpressionMessage(String name, String identityCode) {
        EMMessage message = EMMessage.createTxtSendMessage(name, toChatUsername);
        // em_is_big_expression marks a sticker sent as text whose body is its name; cstTypeOf
        // turns it into forward kind 1.
        message.setAttribute("em_is_big_expression", true);
        if (identityCode != null) {
            message.setAttribute("em_expression_id", identityCode);
        }
        sendMessage(message);
    }

    protected void sendVoiceMessage(String filePath, int length) {
        sendMessage(EMMessage.createVoiceSendMessage(filePath, length, toChatUsername));
    }

    protected void sendImageMessage(String imagePath) {
        // The false is the SDK's flag for sending the original picture rather than a compressed
        // one.
        sendMessage(EMMessage.createImageSendMessage(imagePath, false, toChatUsername));
    }

    protected void sendFileMessage(String filePath) {
        sendMessage(EMMessage.createFileSendMessage(filePath, toChatUsername));
    }

    /**
     * A video with its first frame as thumbnail and its length in seconds; a recorded short video
     * is marked as such.
     */
    protected void sendVideo(String videoPath, boolean isShortVideo) {
        String thumbPath = VideoFileUtil.saveBitmap(
                ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Images.Thumbnails.MINI_KIND));
        int duration = 0;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The duration comes as a millisecond string and is cut to whole seconds, so "61500"
            // becomes 61; a missing or unparsable value leaves 0.
            duration = ms == null ? 0 : (int) (Long.parseLong(ms) / 1000);
            retriever.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        EMMessage message = EMMessage.createVideoSendMessage(videoPath, thumbPath, duration, toChatUsername);
        if (isShortVideo) {
            // This attribute makes cstTypeOf report 13 instead of 12 when the video is forwarded.
            message.setAttribute("is_short_video", true);
        }
        sendMessage(message);
    }

    /** Sends a picture by default; subclasses send each kind of file its own way. */
    protected void sendMediaFile(String filePath) {
        // onActivityResult sends both gallery picks and file picks through the Uri overload, which
        // ends here.
        sendImageMessage(filePath);
    }

    protected void sendMediaFile(Uri uri) {
        String path = getPath(uri);
        // An unresolvable uri shows ease_file_not_found; unlike sendFileByUri, whether the file
        // exists is not checked.
        if (path == null) {
            Toast.makeText(getActivity(), R.string.ease_file_not_found, Toast.LENGTH_SHORT).show();
            return;
        }
        sendMediaFile(path);
    }

    protected void sendFileByUri(Uri uri) {
        String path = getPath(uri);
        if (path == null || !new File(path).exists()) {
            Toast.makeText(getActivity(), R.string.ease_file_not_found, Toast.LENGTH_SHORT).show();
            return;
        }
        sendFileMessage(path);
    }

    /** The file behind a file: or content: uri; null when there is none. */
    private String getPath(Uri uri) {
        // A file: uri already carries the path.
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = null;
        try {
            // Other uris are looked up in the DATA column and the first row's value is taken,
            // which may itself be null; no row, a null cursor or any exception gives null.
            cursor = getActivity().getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA},
                    null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                // Closes the cursor on every path, including the return from inside try.
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Sends into this chat: the chat type, the helper's attributes and the @-mentions are put on
     * first, and the list shows the new message.
     */
    protected void sendMessage(EMMessage message) {
        if (message == null) {
            return;
        }
        // Only group messages get the @ attribute, from the same EaseAtMessageHelper that
        // inputAtUsername records mentions in.
        if (chatType == 2) {
            message.setChatType(EMMessage.ChatType.GroupChat);
            EaseAtMessageHelper.get().setAtAttribute(message);
        } else if (chatType == 3) {
            message.setChatType(EMMessage.ChatType.ChatRoom);
        }
        // The helper runs after the chat type is fixed, so it can read it, and before the send, so
        // its attributes go out.
        if (chatFragmentHelper != null) {
            chatFragmentHelper.onSetMessageAttributes(message);
        }
        EMClient.getInstance().chatManager().sendMessage(message);
        if (messageList != null) {
            // Jumps the list to its newest row, the message just sent.
            messageList.refreshSelectLast();
        }
    }

    // ---- pickers ----

    protected void selectPicFromLocal() {
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                REQUEST_CODE_LOCAL);
    }

    protected void selectVideoFromLocal() {
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI),
                REQUEST_CODE_SELECT_VIDEO);
    }

    /** The camera hands back its picture in the result, which is kept as a file and sent. */
    protected void selectPicFromCamera() {
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CODE_CAMERA);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results with data are handled here; the helper below is told of every
        // result regardless.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case REQUEST_CODE_CAMERA:
                    // Without an output file the camera returns a small bitmap in the "data"
                    // extra; when it is missing nothing is sent.
                    Bitmap bitmap = data.getExtras() == null ? null : (Bitmap) data.getExtras().get("data");
                    String imagePath = saveCameraPicture(bitmap);
                    if (imagePath != null) {
                        sendImageMessage(imagePath);
                    }
                    break;
                case REQUEST_CODE_LOCAL:
                // Picked files also go through sendMediaFile(Uri), so by default a picked file is
                // sent as a picture.
                case REQUEST_CODE_FILE:
                    if (data.getData() != null) {
                        sendMediaFile(data.getData());
                    }
                    break;
                case REQUEST_CODE_RECORDER:
                    // The recorder returns its path in the FilePath extra, and the video is sent
                    // marked as short.
                    String videoPath = data.getStringExtra("FilePath");
                    if (!TextUtils.isEmpty(videoPath)) {
                        sendVideo(videoPath, true);
                    }
                    break;
            }
        }
        if (chatFragmentHelper != null) {
            chatFragmentHelper.dealActivityResult(requestCode, resultCode, data);
        }
    }

    private String saveCameraPicture(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // Named by the current time in milliseconds, inside the SDK's image folder.
        File file = new File(PathUtil.getInstance().getImagePath(), System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            // JPEG at quality 90; any failure returns null so nothing is sent.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // ---- @-mentions ----

    protected void inputAtUsername(String username) {
        inputAtUsername(username, true);
    }

    /** In a group, puts the member's name (after "@" when asked) into the input and remembers the mention. */
    protected void inputAtUsername(String username, boolean autoAddAtSymbol) {
        // Nothing happens outside groups, for an empty name, or for the signed-in user.
        if (chatType != 2 || TextUtils.isEmpty(username)
                || TextUtils.equals(username, EMClient.getInstance().getCurrentUser())) {
            return;
        }
        // The mention is recorded by account while the input shows the display name.
        EaseAtMessageHelper.get().addAtUser(username);
        String name = loadChatDataListner != null ? loadChatDataListner.userTargetName(username) : null;
        if (TextUtils.isEmpty(name)) {
            name = username;
        }
        // For account u1 known as Ann this inserts "@Ann " with the symbol and "Ann " without it.
        inputMenu.insertText((autoAddAtSymbol ? "@" : "") + name + " ");
    }

    // ---- the menu of a message ----

    protected void showContentMenu(final EMMessage message) {
        // Actions are kept as string ids in menu order, so a tap's index maps back to its action
        // and its label comes from the same id.
        final List<Integer> actions = new ArrayList<>();
        if (message.getType() == EMMessage.Type.TXT) {
            actions.add(R.string.ease_copy);
            actions.add(R.string.ease_translate);
        }
        if (message.getType() == EMMessage.Type.IMAGE) {
            actions.add(R.string.ease_collect);
        }
        // Forward appears only for kinds cstTypeOf accepts.
        if (cstTypeOf(message) >= 0) {
            actions.add(R.string.ease_forward);
        }
        // Delete and multi-select are offered for every message.
        actions.add(R.string.ease_delete);
        actions.add(R.string.ease_multi_select);
        String[] labels = new String[actions.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = getString(actions.get(i));
        }
        new AlertDialog.Builder(getActivity())
                .setItems(labels, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        int action = actions.get(which);
                        if (action == R.string.ease_copy) {
                            copy(message);
                        } else if (action == R.string.ease_translate) {
                            translate(message);
                        } else if (action == R.string.ease_collect) {
                            onImageCollection(message);
                        } else if (action == R.string.ease_forward) {
                            ArrayList<EMMessage> list = new ArrayList<>();
                            list.add(message);
                            forwardMessages(list);
                        } else if (action == R.string.ease_delete) {
                            onDelete(message);
                        } else {
                            // Multi-select is the only choice left, so anything unmatched above
                            // enters select mode.
                            setSelectMode(true);
                        }
                    }
                })
                .setNegativeButton(getText("1447", getString(R.string.ease_cancel)), null)
                .show();
    }

    protected void copy(EMMessage message) {
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // Only offered for TXT messages, so the body cast holds; the clip gets no label.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, ((EMTextMessageBody) message.getBody()).getMessage()));
    }

    /** Subclasses translate the text; there is no translator here. */
    protected void translate(EMMessage message) {
    }

    protected void onImageCollection(EMMessage message) {
    }

    protected void onGiftClick() {
    }

    /** Subclasses ask for the microphone; recording starts only when this is true. */
    protected boolean checkAudioPermission() {
        // By default recording is always allowed.
        return true;
    }

    protected void onDelete(EMMessage message) {
        // By default deletes at once, without asking.
        deleteMessage(message);
    }

    protected void deleteMessage(EMMessage message) {
        if (conversation != null) {
            // Removed by message id; the list refreshes even when conversation is null.
            conversation.removeMessage(message.getMsgId());
        }
        refreshList();
    }

    protected void onBatchDelete() {
        batchDelete();
    }

    /** Deletes the messages selected in select mode and leaves it. */
    protected void batchDelete() {
        // Each selected message is removed from the conversation by id, and select mode is left
        // only after all are removed.
        for (EMMessage message : messageList.getAdapter().getSelectedMessages()) {
            if (conversation != null) {
                conversation.removeMessage(message.getMsgId());
            }
        }
        setSelectMode(false);
        refreshList();
    }

    private void setSelectMode(boolean selectMode) {
        // Three views switch together: the adapter's select mode, the batch bar shown, and the
        // input menu hidden.
        messageList.getAdapter().setSelectMode(selectMode);
        selectBar.setVisibility(selectMode ? View.VISIBLE : View.GONE);
        inputMenu.setVisibility(selectMode ? View.GONE : View.VISIBLE);
    }

    protected void refreshList() {
        messageList.refresh();
    }

    // ---- forwarding ----

    /**
     * The kind of a message as a forward rebuilds it (the CST_TYPE attribute); -1 for what cannot
     * be forwarded.
     */
    private static int cstTypeOf(EMMessage message) {
        // The values are the CST_TYPE codes a forward carries; red packets, transfers and gift or
        // red-packet toasts return -1. Text checks run in order, so a message that is both a card
        // and a share gets 7.
        switch (message.getType()) {
            case TXT:
                if (message.getBooleanAttribute("is_red_packet", false)
                        || message.getBooleanAttribute("is_transfer", false)
                        || message.getBooleanAttribute("is_toast_red_packet", false)
                        || message.getBooleanAttribute("is_toast_gift", false)) {
                    return -1;
                }
                if (message.getBooleanAttribute("MESSAGE_ATTR_IS_CARD", false)) {
                    return 7;
                }
                if (message.getBooleanAttribute("message_is_share", false)) {
                    return 16;
                }
                if (message.getBooleanAttribute("em_is_big_expression", false)) {
                    return 1;
                }
                return 0;
            case LOCATION:
                return 8;
            case FILE:
                return 9;
            case IMAGE:
                return 10;
            case VOICE:
                return 11;
            case VIDEO:
                // Short videos 13, other videos 12.
                return message.getBooleanAttribute("is_short_video", false) ? 13 : 12;
            // Any other message type cannot be forwarded.
            default:
                return -1;
        }
    }

    /** Marks each message with its kind, keeps them for the chat they go to, and hands them on. */
    private void forwardMessages(ArrayList<EMMessage> messages) {
        ArrayList<EMMessage> forwardable = new ArrayList<>();
        for (EMMessage message : messages) {
            int type = cstTypeOf(message);
            if (type >= 0) {
                // The attribute is set on the given message object itself.
                message.setAttribute("CST_TYPE", type);
                forwardable.add(message);
            }
        }
        // A batch with nothing forwardable ends here without calling the hook.
        if (forwardable.isEmpty()) {
            return;
        }
        fowrodMessages = forwardable;
        // The field is set first, so the hook can read the same list through getFowrodMessages.
        fowordMessages(forwardable);
    }

    /** Subclasses let the user choose the chat to forward to; the messages wait in getFowrodMessages. */
    public void fowordMessages(ArrayList<EMMessage> messages) {
    }

    public ArrayList<EMMessage> getFowrodMessages() {
        return fowrodMessages;
    }

    /** Forwards a picture by its url (as the big-picture viewer hands it back). */
    public void fowordImage(String imageUrl) {
        EMMessage message = EMMessage.createTxtSendMessage(imageUrl, toChatUsername);
        // Kind 15 marks a picture forwarded by url; the url is both the text body and the image
        // attribute.
        message.setAttribute("CST_TYPE", 15);
        message.setAttribute("image", imageUrl);
        ArrayList<EMMessage> list = new ArrayList<>();
        list.add(message);
        fowrodMessages = list;
        fowordMessages(list);
    }

    // ---- back ----

    /** Closes the extend menu or select mode first; then the screen. */
    public void onBackPressed() {
        // A false from the input menu means it used the press itself, so nothing else happens.
        if (!inputMenu.onBackPressed()) {
            return;
        }
        if (selectBar.getVisibility() == View.VISIBLE) {
            setSelectMode(false);
            return;
        }
        // Finishes the whole activity, not just this fragment.
        getActivity().finish();
    }

    // ---- received messages ----

    private void clearNewMessageTip() {
        // Shared by the tip's click and the scroll listener.
        mNewMessageCount = 0;
        newMessageTip.setVisibility(View.GONE);
    }

    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        int count = 0;
        for (EMMessage message : messages) {
            // A one-to-one message is keyed by getUserName, a group or room message by its
            // recipient; messages of other chats are skipped.
            String conversationId = message.getChatType() == EMMessage.ChatType.Chat ? message.getUserName() : message.getTo();
            if (!TextUtils.equals(conversationId, toChatUsername)) {
                continue;
            }
            count++;
            String from = message.getFrom();
            // Stores a sender's profile only when the data listener has no name for them and the
            // message carries a non-empty nickname attribute.
            if (loadChatDataListner != null && message.direct() == EMMessage.Direct.RECEIVE
                    && TextUtils.isEmpty(loadChatDataListner.userTargetName(from))
                    && !TextUtils.isEmpty(message.getStringAttribute("nickname", ""))) {
                loadChatDataListner.insertOrUpdateMember(message.getStringAttribute("nickname", ""), from,
                        message.getStringAttribute("avatar", ""), message.getStringAttribute("customerId", ""));
            }
        }
        // No message for this chat, or the fragment is detached: no view work.
        if (count == 0 || getActivity() == null) {
            return;
        }
        final int arrived = count;
        // View work is posted to the main thread, with the count copied to a final for the
        // runnable.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (conversation != null) {
                    conversation.markAllMessagesAsRead();
                }
                // At the bottom the new messages simply scroll in; otherwise they add to the
                // unseen count and the tip shows the total, so 2 then 3 more shows 5.
                if (messageList.isAtBottom()) {
                    messageList.refreshSelectLast();
                } else {
                    mNewMessageCount += arrived;
                    messageList.refresh();
                    newMessageTip.setText(getNewMessageText());
                    newMessageTip.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> messages) {
    }

    @Override
    public void onMessageRead(List<EMMessage> messages) {
    }

    @Override
    public void onMessageDelivered(List<EMMessage> messages) {
    }

    @Override
    public void onMessageChanged(EMMessage message, Object change) {
        // Any change to a message refreshes the whole list on the main thread; a detached fragment
        // skips it.
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    refreshList();
                }
            });
        }
    }
}
