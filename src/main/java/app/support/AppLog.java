/*
 * Writes log messages to tinylog under a given tag, each prefixed with the calling thread's name,
 * and also serves as the xCrash logger. Five static level methods do the formatting and writing.
 * The ILogger callbacks and logWithPriority only choose a level and forward to them, so changing
 * the message format means changing those five methods. logWithPriority turns a numeric priority
 * into one of the levels.
 */
package app.support;

import kotlin.jvm.internal.Intrinsics;

import org.tinylog.Logger;

import xcrash.ILogger;

/**
 * The xCrash logger callbacks all log under the "xcrash" tag, whatever tag xCrash passes.
 */
public final class AppLog implements ILogger {
    /**
     * Single shared instance; the class keeps no fields, so every caller can use the same object.
     */
    public static final AppLog instance = new AppLog();

    /**
     * Each level method prefixes the message with the calling thread's name, e.g. "[main] text",
     * and writes it under the tag str. The message is built even when the level is disabled.
     */
    public static void debug(String str, String str2, Throwable th) {
        StringBuilder sb = new StringBuilder("[");
        Thread currentThread = Thread.currentThread();
        sb.append(currentThread.getName());
        sb.append("] ");
        sb.append(str2);
        String sb2 = sb.toString();
        // Logger.tag picks the tag on each call, so the line is written under str rather than
        // under a fixed tag.
        Logger.tag(str).debug(th, sb2);
    }

    public static void error(String str, String str2, Throwable th) {
        StringBuilder sb = new StringBuilder("[");
        Thread currentThread = Thread.currentThread();
        sb.append(currentThread.getName());
        sb.append("] ");
        sb.append(str2);
        String sb2 = sb.toString();
        Logger.tag(str).error(th, sb2);
    }

    public static void info(String str, String str2, Throwable th) {
        StringBuilder sb = new StringBuilder("[");
        Thread currentThread = Thread.currentThread();
        sb.append(currentThread.getName());
        sb.append("] ");
        sb.append(str2);
        String sb2 = sb.toString();
        Logger.tag(str).info(th, sb2);
    }

    public static void trace(String str, String str2, Throwable th) {
        StringBuilder sb = new StringBuilder("[");
        Thread currentThread = Thread.currentThread();
        sb.append(currentThread.getName());
        sb.append("] ");
        sb.append(str2);
        String sb2 = sb.toString();
        Logger.tag(str).trace(th, sb2);
    }

    public static void warn(String str, String str2, Throwable th) {
        StringBuilder sb = new StringBuilder("[");
        Thread currentThread = Thread.currentThread();
        sb.append(currentThread.getName());
        sb.append("] ");
        sb.append(str2);
        String sb2 = sb.toString();
        Logger.tag(str).warn(th, sb2);
    }

    @Override
    public final void w(String tag, String str, Throwable exc) {
        warn("xcrash", str, exc);
    }

    @Override
    public final void e(String tag, String str) {
        // Throws on a null message; the w, v and d callbacks do no such check, and a null message
        // there is appended to the builder as the text null.
        Intrinsics.checkNotNullParameter(str, "msg");
        error("xcrash", str, null);
    }

    @Override
    public final void i(String tag, String str, Throwable exc) {
        Intrinsics.checkNotNullParameter(str, "msg");
        info("xcrash", str, exc);
    }

    public final void logWithPriority(String str, int i, String str2, Throwable th) {
        // 2 goes to trace, 3 to debug, 4 to info, 5 to warn and 6 to error.
        switch (i) {
            case 2:
                trace(str, str2, th);
                return;
            case 3:
                debug(str, str2, th);
                return;
            case 4:
                info(str, str2, th);
                return;
            case 5:
                warn(str, str2, th);
                return;
            case 6:
                error(str, str2, th);
                return;
            // Any other priority, e.g. 0 or 7, is dropped without logging anything.
            default:
                return;
        }
    }

    @Override
    public final void e(String tag, String str, Throwable th) {
        error("xcrash", str, th);
    }

    @Override
    public final void v(String tag, String str) {
        // xCrash's verbose calls go to trace, the lowest tinylog level.
        trace("xcrash", str, null);
    }

    @Override
    public final void v(String tag, String str, Throwable th) {
        trace("xcrash", str, th);
    }

    @Override
    public final void d(String tag, String str) {
        debug("xcrash", str, null);
    }

    @Override
    public final void d(String tag, String str, Throwable th) {
        debug("xcrash", str, th);
    }

    @Override
    public final void i(String tag, String str) {
        info("xcrash", str, null);
    }

    @Override
    public final void w(String tag, String str) {
        warn("xcrash", str, null);
    }
}
