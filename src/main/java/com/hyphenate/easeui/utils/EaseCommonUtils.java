/*
 * Static helpers for the chat widgets: a one-line text for a message, chosen by its type, and a
 * check for mounted external storage.
 */
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.os.Environment;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.R;

public class EaseCommonUtils {

    /**
     * A one-line summary of the message for conversation lists: the text itself, or a label for
     * the other kinds of message.
     */
    public static String getMessageDigest(EMMessage message, Context context) {
        switch (message.getType()) {
            case LOCATION:
                // Received locations get the "recv" label, while sent ones get the prefix label.
                return context.getString(message.direct() == EMMessage.Direct.RECEIVE
                        ? R.string.ease_location_recv : R.string.ease_location_prefix);
            case IMAGE:
                return context.getString(R.string.ease_picture);
            case VOICE:
                return context.getString(R.string.ease_voice_prefix);
            case VIDEO:
                return context.getString(R.string.ease_video);
            case FILE:
                return context.getString(R.string.ease_file);
            case TXT:
                // A text message carrying this attribute as true shows a label instead of its
                // body. If the attribute is missing, it counts as false.
                if (message.getBooleanAttribute("em_is_big_expression", false)) {
                    return context.getString(R.string.ease_dynamic_expression);
                }
                // Assumes every TXT message has a text body.
                return ((EMTextMessageBody) message.getBody()).getMessage();
            default:
                // Any type not listed above yields an empty digest.
                return "";
        }
    }

    public static boolean isSdcardExist() {
        // False when the storage is mounted read-only, since that state string differs.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
