/*
 * Sends JSON requests over HttpURLConnection to paths under a base URL read from resources and
 * wraps each reply in an Answer. call does the blocking exchange and turns I/O failures into an
 * Answer instead of throwing, so callers get a result either way. request runs call on a shared
 * thread pool and posts the Answer back to the main thread. Answer maps the reply's result onto a
 * caller's enum, falling back to GENERIC_ERROR, and converts its data into model objects with the
 * shared MAPPER. Subclasses and managers also use MAPPER to build request bodies.
 */
package com.obverel.juice.service;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.obverel.juice.R;
import com.obverel.juice.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * JSON over HTTP to the app's server (base URL @string/server_base_url). The server answers
 * {"result", "message", "data"}; result is OK, USER_NOT_ENABLED, USER_NOT_VALIDATED or DEFAULT_ERROR.
 */
public class JsonClient {

    /**
     * Shared by every client and manager: reading skips unknown properties, and writing a bean
     * omits its null fields, so unset fields send no key at all.
     */
    public static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            .setSerializationInclusion(JsonInclude.Include.NON_NULL);
    private static final String TAG = JsonClient.class.getSimpleName();
    /**
     * A cached pool reuses idle threads and starts a new one whenever all are busy, so overlapping
     * requests never wait for each other.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    /**
     * Bound to the main looper, so callbacks posted through it run on the main thread whichever
     * thread called request.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** A server answer; a failed connection gives NETWORK_NOT_AVAILABLE, an unreadable answer GENERIC_ERROR. */
    public static class Answer {
        public final String result;
        public final String message;
        public final JsonNode data;

        Answer(String result, String message, JsonNode data) {
            this.result = result;
            this.message = message;
            this.data = data;
        }

        /**
         * An OK answer without data, or with JSON null as data, still counts as failed, so as
         * returns null and asList an empty list.
         */
        public boolean isOk() {
            return "OK".equals(result) && data != null && !data.isNull();
        }

        /** The result as a constant of a manager's ResultCode; unknown results give GENERIC_ERROR. */
        public <E extends Enum<E>> E code(Class<E> type) {
            try {
                return Enum.valueOf(type, result);
            } catch (IllegalArgumentException e) {
                return Enum.valueOf(type, "GENERIC_ERROR");
            }
        }

        public <T> T as(Class<T> type) {
            return isOk() ? MAPPER.convertValue(data, type) : null;
        }

        public <T> List<T> asList(Class<T> type) {
            List<T> list = new ArrayList<>();
            if (isOk()) {
                // Iterating a JsonNode yields an array's elements or an object's field values, and
                // nothing for a single value.
                for (JsonNode node : data) {
                    list.add(MAPPER.convertValue(node, type));
                }
            }
            return list;
        }
    }

    public interface AnswerCallback {
        void onAnswer(Answer answer);
    }

    private final String mBaseUrl;

    public JsonClient(Context context) {
        mBaseUrl = context.getString(R.string.server_base_url);
    }

    /** Blocking call; path is relative to the base URL, body is any Jackson-writable object or null. */
    public Answer call(String method, String path, Object body) {
        try {
            // The path is appended as given, for example "orders", so the joining slash has to
            // come from the base URL.
            HttpURLConnection connection = (HttpURLConnection) new URL(mBaseUrl + path).openConnection();
            connection.setRequestMethod(method);
            // 10 s to connect and 20 s per read. A timeout before the status arrives reaches the
            // outer catch, and one while reading the body reaches the inner catch.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(20000);
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
                try (OutputStream out = connection.getOutputStream()) {
                    MAPPER.writeValue(out, body);
                }
            }
            // getResponseCode sends the request and waits. For a status of 400 or more the error
            // stream is read, so the server's result and message still come through.
            int status = connection.getResponseCode();
            try (InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                JsonNode answer = MAPPER.readTree(in);
                // A missing result becomes GENERIC_ERROR, and a missing message becomes "" because
                // path yields a missing node. A missing data stays null because get is used.
                return new Answer(answer.path("result").asText("GENERIC_ERROR"), answer.path("message").asText(),
                        answer.get("data"));
            } catch (IOException e) {
                Log.w(TAG, e, "Unreadable answer to " + path);
                return new Answer("GENERIC_ERROR", null, null);
            }
        } catch (IOException e) {
            Log.w(TAG, e, "No connection for " + path);
            return new Answer("NETWORK_NOT_AVAILABLE", null, null);
        }
    }

    /** A picture as the server takes it: base64 JPEG. */
    public static String toJpegBase64(Bitmap picture) {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // JPEG at quality 85 out of 100, into memory.
        picture.compress(Bitmap.CompressFormat.JPEG, 85, jpeg);
        // NO_WRAP leaves out line breaks, so the text fits in a single JSON string value.
        return Base64.encodeToString(jpeg.toByteArray(), Base64.NO_WRAP);
    }

    /** Calls off the main thread and hands the answer to the callback on the main thread. */
    public void request(final String method, final String path, final Object body, final AnswerCallback callback) {
        // request returns at once. The blocking call runs on the pool, and only the finished
        // Answer crosses back to the main thread.
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                final Answer answer = call(method, path, body);
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onAnswer(answer);
                    }
                });
            }
        });
    }
}
