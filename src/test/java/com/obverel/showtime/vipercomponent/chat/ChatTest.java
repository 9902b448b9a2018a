/*
 * Logs in, opens the chat module through the module manager, and opens the first of the two rooms.
 * It sends a typed comment and checks it both in the list and in the replacement server's state.
 * It then opens and cancels the picture chooser, posts a comment through the chat manager, and
 * waits for polling to bring it into the list.
 */
package com.obverel.showtime.vipercomponent.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.obverel.showtime.AppTestSupport;
import com.obverel.showtime.R;
import com.obverel.showtime.app.navigation.Module;
import com.obverel.showtime.app.navigation.ViewAnimation;
import com.obverel.showtime.common.view.ChoosePictureView;
import com.obverel.showtime.vipercomponent.chat.chatview.ChatDetailViewImpl;
import com.obverel.showtime.vipercomponent.chat.chatview.ChatListViewImpl;

import org.junit.Test;

import java.time.Duration;

/** A chat room's comments, a typed comment sent and shown, polling again after the picture choice is cancelled. */
public class ChatTest extends AppTestSupport {

    @Test
    public void commentIsSentAndPollingRunsAgainAfterPictureChoiceIsCancelled() throws Exception {
        logIn();
        mActivity.getComponent().getModuleManager().activateModule(Module.CHAT, ViewAnimation.RIGHT_TO_LEFT, new Bundle());
        ListView chats = screen(ChatListViewImpl.TAG).findViewById(R.id.chat_list);
        until(() -> chats.getCount() == 2);
        // performItemClick needs a row view, so one is built from the adapter for position 0, the
        // first room.
        chats.performItemClick(chats.getAdapter().getView(0, null, chats), 0, 0);
        View detail = screen(ChatDetailViewImpl.TAG);
        ListView comments = detail.findViewById(R.id.chat_comments);
        until(() -> comments.getCount() == 2);

        EditText box = detail.findViewById(R.id.new_comment_edit_text);
        View send = detail.findViewById(R.id.send_button);
        // A text of only spaces counts as empty, so sending stays disabled.
        box.setText("   ");
        assertFalse(send.isEnabled());
        box.setText("See you tonight");
        send.performClick();
        until(() -> comments.getCount() == 3);
        // Sending clears the box; the comment becomes row index 2 in the list and the third entry
        // stored for chat-1.
        assertEquals("", box.getText().toString());
        assertEquals("See you tonight", text(comments, 2));
        assertEquals("See you tonight", mServer.state("comments").get("chat-1").get(2).path("text").asText());

        detail.findViewById(R.id.send_picture_button).performClick();
        click(ChoosePictureView.TAG, R.id.cancel_button);
        // The comment goes out with an empty callback, so the list can only gain it through
        // polling.
        mActivity.getComponent().getChatManager().sendComment("chat-1", "Anyone in the foyer?", (id, all, ok) -> { });
        until(() -> mServer.state("comments").get("chat-1").size() == 4);
        // Advancing the looper clock five seconds lets a scheduled poll come due before waiting
        // for the fourth row.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        until(() -> comments.getCount() == 4);
        assertEquals("Anyone in the foyer?", text(comments, 3));
    }

    private static String text(ListView list, int position) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.comment_text)).getText().toString();
    }
}
