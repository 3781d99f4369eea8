/*
 * Stand-in for B5.FileComparator, the renamed file comparator (LastModifiedFileComparator, commons-io) that app.settings.DumpLogsJob call.
 * It hands each call on to that library API.
 */
package B5;

import java.io.File;
import java.util.Comparator;

/** Oldest file first, by last-modified time. kind names the call site and changes nothing. */
public final class FileComparator implements Comparator<File> {
    public final int kind;

    public FileComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(File a, File b) {
        return Long.compare(a.lastModified(), b.lastModified());
    }
}
