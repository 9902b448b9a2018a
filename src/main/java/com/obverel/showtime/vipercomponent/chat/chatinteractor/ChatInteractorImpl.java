/*
 * Passes chat fetches and comment sends straight to ChatManager. Only pictures get extra work
 * here: the Uri is decoded through the content resolver, shrunk so that its longer side is at most
 * PICTURE_MAX_SIZE pixels, and sent on as a Bitmap. If the picture cannot be decoded, the caller's
 * callback receives a failure and nothing is sent.
 */
package com.obverel.showtime.vipercomponent.chat.chatinteractor;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.obverel.juice.util.Log;
import com.obverel.showtime.common.util.Bitmaps;
import com.obverel.showtime.service.chat.ChatManager;
import com.obverel.showtime.vipercomponent.chat.ChatInteractor;

import java.io.IOException;

public class ChatInteractorImpl implements ChatInteractor {

    private static final String TAG = ChatInteractorImpl.class.getSimpleName();
    /**
     * Limit in pixels for the longer side of a sent picture.
     */
    private static final int PICTURE_MAX_SIZE = 1024;

    private Context mContext;
    private ChatManager mChatManager;

    public ChatInteractorImpl(Context context, ChatManager chatManager) {
        mContext = context;
        mChatManager = chatManager;
    }

    @Override
    public void fetchChats(ChatManager.ChatsCallback callback) {
        mChatManager.fetchChats(callback);
    }

    @Override
    public void fetchComments(String socialId, ChatManager.CommentsCallback callback) {
        mChatManager.fetchComments(socialId, callback);
    }

    @Override
    public void sendComment(String socialId, String text, ChatManager.CommentsCallback callback) {
        mChatManager.sendComment(socialId, text, callback);
    }

    /** Decodes the picture, scaled down to at most PICTURE_MAX_SIZE a side, and sends it. */
    @Override
    public void sendPicture(String socialId, Uri picture, ChatManager.CommentsCallback callback) {
        Bitmap bitmap = null;
        // An IOException only gets logged; bitmap then stays null and the check below treats the
        // picture as unreadable.
        try {
            bitmap = Bitmaps.getBitmapFromUri(mContext.getContentResolver(), mContext.getCacheDir(), picture, 1);
        } catch (IOException e) {
            Log.e(TAG, "Picture not readable", e);
        }
        if (bitmap == null) {
            // Reports the failure as no comments and success false;
            // ChatPresenterImpl.onSendFinished then shows the send error.
            callback.onFetchCommentsFinished(socialId, null, false);
            return;
        }
        // Example: a 3000x2000 picture gives scale 1024/3000 ≈ 0.3413, so it becomes 1024x683
        // after rounding. An 800x600 picture gives min(1, 1.28) = 1 and is sent unchanged, so
        // pictures are never enlarged.
        float scale = Math.min(1f, (float) PICTURE_MAX_SIZE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        if (scale < 1f) {
            bitmap = Bitmaps.getResizedBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale));
        }
        mChatManager.sendPicture(socialId, bitmap, callback);
    }
}
