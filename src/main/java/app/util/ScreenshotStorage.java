package app.util;

import java.io.File;

import app.support.ScreenshotUtil;

/** Where a screenshot's file lies, under the name that MainWorker uses (see ScreenshotUtil). */
public final class ScreenshotStorage {
    public static File fileFor(String filename) {
        return ScreenshotUtil.getScreenshotFile(filename);
    }
}
