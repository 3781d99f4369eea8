/*
 * Stand-in for xcrash.g_2, the renamed FileManager of xCrash (i is its instance, i(file) recycles a crash report) that app.settings.DumpLogsJob call.
 * It hands each call on to that library API.
 */
package xcrash;

import java.io.File;

public final class g_2 {
    public static final g_2 i = new g_2();

    public boolean i(File file) {
        return TombstoneManager.deleteTombstone(file);
    }
}
