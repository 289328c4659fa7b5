/*
 * Inflates the chat input layout and connects its primary row to one outer listener. Sending, the
 * gift button and press-to-speak touches are passed on to that listener. The "more" button is
 * handled here, by showing or hiding the extend container. Extend items are registered through
 * this class and held by the extend menu.
 */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.hyphenate.easeui.R;

/**
 * The chat input: the primary row above and, under it, the extend menu that "more" shows and
 * hides.
 */
public class EaseChatInputMenu extends LinearLayout {
    private final EaseChatPrimaryMenu primaryMenu;
    private final View extendMenuContainer;
    private final EaseChatExtendMenu extendMenu;
    /**
     * May stay null, in which case send, gift and touch events are dropped.
     */
    private ChatInputMenuListener listener;

    public interface ChatInputMenuListener {
        void onSendMessage(String content);

        boolean onPressToSpeakBtnTouch(View v, MotionEvent event);

        void onGiftClick();
    }

    public EaseChatInputMenu(Context context) {
        this(context, null);
    }

    public EaseChatInputMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.ease_widget_chat_input_menu, this);
        primaryMenu = (EaseChatPrimaryMenu) findViewById(R.id.ease_primary_menu);
        extendMenuContainer = findViewById(R.id.ease_extend_menu_container);
        extendMenu = (EaseChatExtendMenu) findViewById(R.id.ease_extend_menu);
        primaryMenu.setListener(new EaseChatPrimaryMenu.Listener() {
            @Override
            public void onSendBtnClicked(String content) {
                if (listener != null) {
                    listener.onSendMessage(content);
                }
            }

            @Override
            public void onToggleExtendClicked() {
                // Each tap on "more" flips the container between shown and gone.
                extendMenuContainer.setVisibility(extendMenuContainer.getVisibility() == VISIBLE ? GONE : VISIBLE);
            }

            @Override
            public void onGiftClicked() {
                // The extend menu closes before the gift event goes out.
                hideExtendMenuContainer();
                if (listener != null) {
                    listener.onGiftClick();
                }
            }

            @Override
            public boolean onPressToSpeakBtnTouch(View v, MotionEvent event) {
                // False when no listener is set, so the touch is not consumed.
                return listener != null && listener.onPressToSpeakBtnTouch(v, event);
            }
        });
    }

    public void setChatInputMenuListener(ChatInputMenuListener listener) {
        this.listener = listener;
    }

    public EaseChatPrimaryMenu getPrimaryMenu() {
        return primaryMenu;
    }

    public void registerExtendMenuItem(String name, int drawableRes, int itemId,
                                       EaseChatExtendMenu.EaseChatExtendMenuItemClickListener listener) {
        extendMenu.registerMenuItem(name, drawableRes, itemId, listener);
    }

    public void hideExtendMenuContainer() {
        extendMenuContainer.setVisibility(GONE);
    }

    /** Puts text at the cursor of the input field. */
    public void insertText(CharSequence text) {
        EditText editText = primaryMenu.getEditText();
        // getSelectionStart returns -1 when the field has no cursor, and clamping turns that into
        // 0. For example, -1 inserts the text at the front, while 5 inserts it after the fifth
        // character.
        int start = Math.max(editText.getSelectionStart(), 0);
        // Inserts at the selection start without replacing a selected range.
        editText.getEditableText().insert(start, text);
    }

    /** False when it closed the extend menu: the back press ends there. */
    public boolean onBackPressed() {
        if (extendMenuContainer.getVisibility() == VISIBLE) {
            hideExtendMenuContainer();
            return false;
        }
        // Nothing was closed, so the caller goes on with its own back handling.
        return true;
    }
}
