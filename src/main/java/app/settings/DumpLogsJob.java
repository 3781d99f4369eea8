/*
 * Runs as a coroutine body that exports logs to a Uri given by SettingsViewModel. It first reads
 * every crash report in the xcrash log directory, least recently modified first, writes each line
 * to the app log and deletes the report. It then appends the three most recently modified files
 * from the tinylog cache folder to the Uri. It ends by posting a DumpFinishedEvent with that Uri
 * on the view model's events, which AppSettingsFragment observes. create and invoke copy the
 * captured view model and Uri into a fresh instance before invokeSuspend runs.
 */
package app.settings;

import org.apache.commons.io.IOUtils;
import org.apache.commons.io.comparator.LastModifiedFileComparator;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import android.content.Context;
import android.net.Uri;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;

import kotlin.Unit;

public final class DumpLogsJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final Uri $uri;
    public final SettingsViewModel this$0;

    public DumpLogsJob(SettingsViewModel settingsViewModel, Uri uri, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.this$0 = settingsViewModel;
        this.$uri = uri;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new DumpLogsJob(this.this$0, this.$uri, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DumpLogsJob) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            // If the coroutine is resumed with a failed result, that failure is rethrown before
            // any work starts.
            kotlin.ResultKt.throwOnFailure(obj);
            String[] extensions = {".java.xcrash", ".native.xcrash", ".anr.xcrash"};
            String logDir = xcrash.XCrash.getLogDir();
            File[] fileArr = new File[0];
            if (logDir != null) {
                File file = new File(logDir);
                if (file.exists() && file.isDirectory()) {
                    // Only names ending in one of the three extensions are kept; a missing log
                    // directory or a null listing leaves the array empty and skips the drain.
                    File[] listFiles = file.listFiles((dir, name) -> Arrays.stream(extensions).anyMatch(name::endsWith));
                    if (listFiles == null) {
                        listFiles = new File[0];
                    } else {
                        // Sorted from least to most recently modified, so reports reach the log in
                        // that order.
                        Arrays.sort(listFiles, LastModifiedFileComparator.LASTMODIFIED_COMPARATOR);
                    }
                    fileArr = listFiles;
                }
            }
            // copy every crash report into the app log, then recycle the report file
            for (File file2 : fileArr) {
                BufferedReader reader = new BufferedReader(new FileReader(file2));
                try {
                    try {
                        while (true) {
                            String line = reader.readLine();
                            if (line == null) {
                                break;
                            }
                            R3.AppLog.error("XCrashUtils", line, null);
                        }
                    } catch (IOException e) {
                        R3.AppLog.error("XCrashUtils", "drain, readLine", e);
                    }
                } catch (Throwable th) {
                    R3.AppLog.info("XCrashUtils", "drain, finished, file=" + file2, null);
                    IOUtils.closeQuietly(reader);
                    throw th;
                }
                R3.AppLog.info("XCrashUtils", "drain, finished, file=" + file2, null);
                IOUtils.closeQuietly(reader);
                xcrash.TombstoneManager.deleteTombstone(file2);
            }
            SettingsViewModel settingsViewModel = this.this$0;
            Context context = settingsViewModel.getContext();
            // The external cache is preferred, and the internal cache is used when it is
            // unavailable; the folder is created if absent, so a first run finds it empty.
            File externalCacheDir = context.getExternalCacheDir();
            File cacheDir = externalCacheDir;
            if (externalCacheDir == null) {
                cacheDir = context.getCacheDir();
            }
            File dir = new File(cacheDir + "/tinylog/");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File[] logFiles = dir.listFiles();
            Uri uri = this.$uri;
            // A null listing skips the copy entirely, yet the finished event below is still
            // posted.
            if (logFiles != null) {
                List sortedWith = kotlin.collections.ArraysKt.sortedWith(logFiles, LastModifiedFileComparator.LASTMODIFIED_COMPARATOR);
                // only the last three files of the sorted list are appended
                int size = sortedWith.size();
                Iterable takeFiles;
                // Example: with five files sorted oldest to newest, indices 2, 3 and 4 are taken;
                // with three or fewer files, all are copied.
                if (3 >= size) {
                    takeFiles = kotlin.collections.CollectionsKt.toList(sortedWith);
                } else {
                    ArrayList lastFiles = new ArrayList<>(3);
                    if (sortedWith instanceof RandomAccess) {
                        for (int index = size - 3; index < size; index++) {
                            lastFiles.add(sortedWith.get(index));
                        }
                    } else {
                        Iterator iterator = sortedWith.listIterator(size - 3);
                        while (iterator.hasNext()) {
                            lastFiles.add(iterator.next());
                        }
                    }
                    takeFiles = lastFiles;
                }
                Iterator it = takeFiles.iterator();
                while (it.hasNext()) {
                    File sourceFile = (File) it.next();
                    FileInputStream input = new FileInputStream(sourceFile);
                    OutputStream output = null;
                    try {
                        // Each file reopens the Uri in write-append mode, so the files end up one
                        // after another in the target, the oldest of the three first. Only errors
                        // while opening the output or copying are caught and logged, after which
                        // the loop goes on; an error while opening the input escapes the job.
                        output = settingsViewModel.getContext().getContentResolver().openOutputStream(uri, "wa");
                        IOUtils.copy(input, output);
                    } catch (IOException e2) {
                        R3.AppLog.error("SettingsViewModel", "dump", e2);
                    } finally {
                        IOUtils.closeQuietly(input);
                        IOUtils.closeQuietly(output);
                    }
                }
            }
            // Posted whether or not any file was copied.
            settingsViewModel.events.h(new DumpFinishedEvent(uri), false);
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Checked exceptions, such as those from opening files, pass through unwrapped, so the
            // coroutine fails with the original exception.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
