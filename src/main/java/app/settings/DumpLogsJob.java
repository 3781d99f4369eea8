package app.settings;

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

/**
 * Coroutine body that drains crash reports into the app log, then appends recent log files to the
 * target Uri.
 */
public final class DumpLogsJob extends E4.SuspendLambda implements Function2<Object, Object, Object> {
    public final Uri $uri;
    public final SettingsViewModel this$0;

    public DumpLogsJob(SettingsViewModel settingsViewModel, Uri uri, C4.Continuation continuation) {
        super(2, continuation);
        this.this$0 = settingsViewModel;
        this.$uri = uri;
    }

    @Override
    public final C4.Continuation create(Object obj, C4.Continuation continuation) {
        return new DumpLogsJob(this.this$0, this.$uri, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DumpLogsJob) create((CoroutineScope) obj, (C4.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            y4.a_2.d(obj);
            String[] extensions = {".java.xcrash", ".native.xcrash", ".anr.xcrash"};
            String logDir = xcrash.l_2.c;
            File[] fileArr = new File[0];
            if (logDir != null) {
                File file = new File(logDir);
                if (file.exists() && file.isDirectory()) {
                    // Only files with the three crash extensions are taken; if listFiles returns
                    // null, the list becomes empty instead of failing.
                    File[] listFiles = file.listFiles(new xcrash.f(1, extensions));
                    if (listFiles == null) {
                        listFiles = new File[0];
                    } else {
                        Arrays.sort(listFiles, new B5.FileComparator(15));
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
                    C5.IoUtils.closeQuietly(reader);
                    throw th;
                }
                R3.AppLog.info("XCrashUtils", "drain, finished, file=" + file2, null);
                C5.IoUtils.closeQuietly(reader);
                // Reports are recycled only after their contents are logged, so an error above
                // keeps the file.
                xcrash.g_2.i.i(file2);
            }
            SettingsViewModel settingsViewModel = this.this$0;
            Context context = settingsViewModel.getContext();
            File externalCacheDir = context.getExternalCacheDir();
            File cacheDir = externalCacheDir;
            // The external cache may be unavailable; the internal cache directory is used instead.
            if (externalCacheDir == null) {
                cacheDir = context.getCacheDir();
            }
            File dir = new File(cacheDir + "/tinylog/");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File[] logFiles = dir.listFiles();
            Uri uri = this.$uri;
            if (logFiles != null) {
                List sortedWith = z4.h_2.r(logFiles, new B5.FileComparator(4));
                // only the last three files of the sorted list are appended
                int size = sortedWith.size();
                Iterable takeFiles;
                if (3 >= size) {
                    takeFiles = z4.i.z(sortedWith);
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
                        // "wa" opens for append, so each file is added after the previous one
                        // instead of overwriting it.
                        output = settingsViewModel.getContext().getContentResolver().openOutputStream(uri, "wa");
                        C5.IoUtils.copy(input, output);
                    } catch (IOException e2) {
                        R3.AppLog.error("SettingsViewModel", "dump", e2);
                    } finally {
                        C5.IoUtils.closeQuietly(input);
                        C5.IoUtils.closeQuietly(output);
                    }
                }
            }
            // The finished event is posted even when no logs were found or some copies failed.
            settingsViewModel.events.h(new DumpFinishedEvent(uri), false);
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
