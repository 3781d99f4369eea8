/*
 * Stand-in for C5.IoUtils, the renamed IOUtils (commons-io) that app.settings.DumpLogsJob call.
 * It hands each call on to that library API.
 */
package C5;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.commons.io.IOUtils;

public final class IoUtils {
    public static void closeQuietly(Closeable closeable) {
        IOUtils.closeQuietly(closeable);
    }

    public static int copy(InputStream input, OutputStream output) throws IOException {
        return IOUtils.copy(input, output);
    }
}
