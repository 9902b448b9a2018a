/*
 * Static pass-throughs to android.util.Log. Each wraps the message in String.valueOf, so a null
 * message is logged as the text "null" instead of being passed on as null.
 */
package com.obverel.juice.util;

/**
 * Thin wrapper around android.util.Log with the argument orders the code uses.
 */
public final class Log {

    /**
     * The class is static-only, and the private constructor keeps it from being instantiated.
     */
    private Log() { }

    public static void v(String tag, String msg) {
        android.util.Log.v(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        android.util.Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        android.util.Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, String.valueOf(msg));
    }

    /**
     * These overloads take the throwable before the message, and e also accepts it after; both
     * orders log the same way.
     */
    public static void i(String tag, Throwable t, String msg) {
        android.util.Log.i(tag, String.valueOf(msg), t);
    }

    public static void w(String tag, Throwable t, String msg) {
        android.util.Log.w(tag, String.valueOf(msg), t);
    }

    public static void e(String tag, Throwable t, String msg) {
        android.util.Log.e(tag, String.valueOf(msg), t);
    }

    public static void e(String tag, String msg, Throwable t) {
        android.util.Log.e(tag, String.valueOf(msg), t);
    }
}
