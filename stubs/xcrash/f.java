/*
 * Stand-in for xcrash.f, the renamed file-name filter of TombstoneManager (xCrash) that app.settings.DumpLogsJob call.
 * It hands each call on to that library API.
 */
package xcrash;

import java.io.File;
import java.io.FilenameFilter;

/** Takes the files whose names end with one of the suffixes. kind names the filter and changes nothing. */
public final class f implements FilenameFilter {
    public final int kind;
    public final String[] suffixes;

    public f(int kind, String[] suffixes) {
        this.kind = kind;
        this.suffixes = suffixes;
    }

    @Override
    public boolean accept(File dir, String name) {
        for (String suffix : suffixes) {
            if (name.endsWith(suffix)) {
                return true;
            }
        }
        return false;
    }
}
