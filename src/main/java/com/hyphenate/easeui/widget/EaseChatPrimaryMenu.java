/*
 * Inflates the input row and wires each control. A text watcher swaps send and "more" by whether
 * the field has text. Send reads the text, clears the field and reports it. The voice button swaps
 * the text field for the press-to-speak area and back. Gift, "more" and press-to-speak touches are
 * only forwarded to a listener, which only classes in this package can set.
 */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.easeui.R;

/**
 * The input row: voice/keyboard switch, text field (or the press-to-speak button), gift, more,
 * and send (shown once there is text).
 */
public class EaseChatPrimaryMenu extends LinearLayout {
    private final EditText editText;
    private final TextView voiceModeButton;
    private final View pressToSpeak;
    private final View sendButton;
    private final View moreButton;
    /**
     * Null until setListener is called. Until then, every click is ignored and touches are not
     * consumed.
     */
    private Listener listener;

    interface Listener {
        void onSendBtnClicked(String content);

        void onToggleExtendClicked();

        void onGiftClicked();

        boolean onPressToSpeakBtnTouch(View v, MotionEvent event);
    }

    public EaseChatPrimaryMenu(Context context) {
        this(context, null);
    }

    public EaseChatPrimaryMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.ease_widget_chat_primary_menu, this);
        editText = (EditText) findViewById(R.id.ease_et_sendmessage);
        voiceModeButton = (TextView) findViewById(R.id.ease_btn_set_mode_voice);
        pressToSpeak = findViewById(R.id.tv_press_to_speak);
        sendButton = findViewById(R.id.ease_btn_send);
        moreButton = findViewById(R.id.ease_btn_more);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // TextUtils.isEmpty treats spaces as text, so "  " shows the send button.
                boolean hasText = !TextUtils.isEmpty(s);
                sendButton.setVisibility(hasText ? VISIBLE : GONE);
                moreButton.setVisibility(hasText ? GONE : VISIBLE);
            }
        });
        sendButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read before clearing. Clearing it runs the watcher, which hides send
                // and shows "more" again.
                String content = editText.getText().toString();
                editText.setText("");
                if (listener != null) {
                    listener.onSendBtnClicked(content);
                }
            }
        });
        moreButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onToggleExtendClicked();
                }
            }
        });
        findViewById(R.id.ease_btn_gift).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onGiftClicked();
                }
            }
        });
        voiceModeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The direction comes from the field's current visibility. If the field is
                // visible, the tap switches to voice; if it is hidden, it switches back to the
                // keyboard.
                boolean toVoice = editText.getVisibility() == VISIBLE;
                // Hiding the field keeps its typed text, so the text is still there after
                // switching back.
                editText.setVisibility(toVoice ? GONE : VISIBLE);
                pressToSpeak.setVisibility(toVoice ? VISIBLE : GONE);
                // In voice mode, the button shows the ease_keyboard string; otherwise it shows
                // ease_voice.
                voiceModeButton.setText(toVoice ? R.string.ease_keyboard : R.string.ease_voice);
            }
        });
        pressToSpeak.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returns false without a listener, so the press-to-speak view then gets no
                // further moves or the release.
                return listener != null && listener.onPressToSpeakBtnTouch(v, event);
            }
        });
    }

    void setListener(Listener listener) {
        this.listener = listener;
    }

    public EditText getEditText() {
        return editText;
    }
}
