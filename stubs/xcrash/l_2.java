/*
 * Stand-in for xcrash.l_2, the renamed XCrash's log directory (xCrash) that app.settings.DumpLogsJob call.
 * It hands each call on to that library API.
 */
package xcrash;

/** c is the directory the crash reports go to, null before xCrash is set up. */
public final class l_2 {
    public static final String c = XCrash.getLogDir();
}
