/*
 * Checks CommentDyActivity on its own. It is built from a hand-made intent carrying a post id and
 * a list position, text is typed and sent with the keyboard's send action, and the result the
 * activity finishes with is read back. Blank input must leave the screen open.
 */
package com.caldazo.pay.android.controller.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;

import com.caldazo.pay.android.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import android.widget.EditText;

import server.StandInServer;

/** Comment input of a post: the typed text goes back to the post's screen with the post id. */
@RunWith(RobolectricTestRunner.class)
public class CommentDyActivityTest {

    @BeforeClass
    public static void server() {
        // The returned server is not kept, because these tests only read the activity's result.
        StandInServer.start();
    }

    private static Activity open() {
        // As CommentDyActivity.jump builds it (the detail screen starts it for result, code 4).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentDyActivity.class);
        intent.putExtra("dynamicId", "42");
        // The position is expected back unchanged in the result, so the caller knows which row the
        // comment belongs to; 3 is checked on return.
        intent.putExtra("dataPosition", 3);
        return Robolectric.buildActivity(CommentDyActivity.class, intent).setup().get();
    }

    @Test
    public void sendReturnsTheTextWithThePost() {
        Activity activity = open();
        EditText input = activity.findViewById(R.id.et_comment);
        // Surrounding spaces must be trimmed in the result: "  nice trip  " comes back as "nice
        // trip".
        input.setText("  nice trip  ");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);

        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Intent result = shadow.getResultIntent();
        assertEquals("nice trip", result.getStringExtra("content"));
        assertEquals("42", result.getStringExtra("dynamicId"));
        assertEquals(3, result.getIntExtra("dataPosition", -1));
    }

    @Test
    public void emptyTextIsNotSent() {
        Activity activity = open();
        EditText input = activity.findViewById(R.id.et_comment);
        // Whitespace only trims to empty, so sending must not finish the activity.
        input.setText("   ");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertFalse(activity.isFinishing());
    }
}
