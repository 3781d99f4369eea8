package app.support;

import kotlin.jvm.internal.Intrinsics;

import app.logging.LogLevel;
import app.logging.Logger;
import app.logging.Loggers;

import java.util.Iterator;
import java.util.Set;

import xcrash.h_2;

/**
 * The a, b, c and h callbacks all log under the "xcrash" tag: a at warn, b and h at error, c at
 * info.
 */
public final class AppLog implements h_2 {
    public static final AppLog instance = new AppLog();

    /**
     * Each level method prefixes the message with the calling thread's name, e.g. "[main] text".
     * It prints once per tag in that level's set of the logger for str. The message is built even
     * when the level is disabled.
     */
    public static void logDebug(String str, String str2, Throwable th) {
        StringBuilder sb = new StringBuilder("[");
        Thread currentThread = Thread.currentThread();
        sb.append(currentThread.getName());
        sb.append("] ");
        sb.append(str2);
        String sb2 = sb.toString();
        Logger logger = Loggers.get(str);
        if (logger.debugEnabled) {
            Iterator it = ((Set) logger.debugTags).iterator();
            while (it.hasNext()) {
                Logger.printer.log(2, (String) it.next(), LogLevel.DEBUG, th, null, sb2, null);
            }
        }
    }

    public static void logError(String str, String str2, Throwable th) {
        StringBuilder sb = new StringBuilder("[");
        Thread currentThread = Thread.currentThread();
        sb.append(currentThread.getName());
        sb.append("] ");
        sb.append(str2);
        String sb2 = sb.toString();
        Logger logger = Loggers.get(str);
        if (logger.errorEnabled) {
            Iterator it = ((Set) logger.errorTags).iterator();
            while (it.hasNext()) {
                Logger.printer.log(2, (String) it.next(), LogLevel.ERROR, th, null, sb2, null);
            }
        }
    }

    public static void logInfo(String str, String str2, Throwable th) {
        StringBuilder sb = new StringBuilder("[");
        Thread currentThread = Thread.currentThread();
        sb.append(currentThread.getName());
        sb.append("] ");
        sb.append(str2);
        String sb2 = sb.toString();
        Logger logger = Loggers.get(str);
        if (logger.infoEnabled) {
            Iterator it = ((Set) logger.infoTags).iterator();
            while (it.hasNext()) {
                Logger.printer.log(2, (String) it.next(), LogLevel.INFO, th, null, sb2, null);
            }
        }
    }

    public static void logTrace(String str, String str2, Throwable th) {
        StringBuilder sb = new StringBuilder("[");
        Thread currentThread = Thread.currentThread();
        sb.append(currentThread.getName());
        sb.append("] ");
        sb.append(str2);
        String sb2 = sb.toString();
        Logger logger = Loggers.get(str);
        if (logger.traceEnabled) {
            Iterator it = ((Set) logger.traceTags).iterator();
            while (it.hasNext()) {
                Logger.printer.log(2, (String) it.next(), LogLevel.TRACE, th, null, sb2, null);
            }
        }
    }

    public static void logWarn(String str, String str2, Throwable th) {
        StringBuilder sb = new StringBuilder("[");
        Thread currentThread = Thread.currentThread();
        sb.append(currentThread.getName());
        sb.append("] ");
        sb.append(str2);
        String sb2 = sb.toString();
        Logger logger = Loggers.get(str);
        if (logger.warnEnabled) {
            Iterator it = ((Set) logger.warnTags).iterator();
            while (it.hasNext()) {
                Logger.printer.log(2, (String) it.next(), LogLevel.WARN, th, null, sb2, null);
            }
        }
    }

    @Override
    public final void a(String str, Exception exc) {
        logWarn("xcrash", str, exc);
    }

    @Override
    public final void b(String str) {
        Intrinsics.checkNotNullParameter(str, "msg");
        logError("xcrash", str, null);
    }

    @Override
    public final void c(String str, Exception exc) {
        Intrinsics.checkNotNullParameter(str, "msg");
        logInfo("xcrash", str, exc);
    }

    /**
     * Priorities 2 to 6 map to trace, debug, info, warn and error. Any other value is dropped
     * silently.
     */
    public final void logWithPriority(String str, int i, String str2, Throwable th) {
        switch (i) {
            case 2:
                logTrace(str, str2, th);
                return;
            case 3:
                logDebug(str, str2, th);
                return;
            case 4:
                logInfo(str, str2, th);
                return;
            case 5:
                logWarn(str, str2, th);
                return;
            case 6:
                logError(str, str2, th);
                return;
            default:
                return;
        }
    }

    @Override
    public final void h(String str, Throwable th) {
        logError("xcrash", str, th);
    }
}
