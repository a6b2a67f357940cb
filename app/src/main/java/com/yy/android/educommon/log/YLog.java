/*
 * Wraps android.util.Log so that callers can pass any object as the tag and printf-style
 * arguments; the two private helpers turn both into strings. When the third argument is a
 * Throwable, Java picks the fixed-arity overloads over the varargs ones, so the stack trace is
 * logged instead of being formatted into the message.
 */
package com.yy.android.educommon.log;

import android.util.Log;

/**
 * The app's log: each call names a tag (a String, or the object logging, whose class name is used)
 * and a message, which is a format string when arguments follow; a trailing Throwable is logged
 * with its stack trace.
 */
public final class YLog {

    private YLog() {
    }

    public static void debug(Object tag, String msg, Object... args) {
        Log.d(tag(tag), format(msg, args));
    }

    public static void info(Object tag, String msg, Object... args) {
        Log.i(tag(tag), format(msg, args));
    }

    public static void warn(Object tag, String msg, Object... args) {
        Log.w(tag(tag), format(msg, args));
    }

    public static void error(Object tag, String msg, Object... args) {
        Log.e(tag(tag), format(msg, args));
    }

    public static void error(Object tag, String msg, Throwable t) {
        Log.e(tag(tag), String.valueOf(msg), t);
    }

    public static void error(Object tag, Throwable t) {
        Log.e(tag(tag), String.valueOf(t), t);
    }

    public static void info(Object tag, String msg, Throwable t) {
        Log.i(tag(tag), String.valueOf(msg), t);
    }

    public static void warn(Object tag, String msg, Throwable t) {
        Log.w(tag(tag), String.valueOf(msg), t);
    }

    private static String tag(Object tag) {
        // Null or empty text gives "YLog". Any other object gives the simple name of its runtime
        // class, or the full name when the simple name is empty, as it is for anonymous classes.
        if (tag == null) {
            return "YLog";
        }
        if (tag instanceof CharSequence) {
            return ((CharSequence) tag).length() == 0 ? "YLog" : tag.toString();
        }
        return tag.getClass().getSimpleName().isEmpty() ? tag.getClass().getName() : tag.getClass().getSimpleName();
    }

    private static String format(String msg, Object... args) {
        if (msg == null) {
            return "null";
        }
        // Without arguments the message is used as is, so a stray % in it is never parsed.
        if (args == null || args.length == 0) {
            return msg;
        }
        try {
            return String.format(msg, args);
        } catch (RuntimeException e) {
            StringBuilder out = new StringBuilder(msg);
            for (Object arg : args) {
                out.append(' ').append(arg);
            }
            return out.toString();
        }
    }
}
