/*
 * Helpers for screenshot handling: the WebP lossy compression format, nine 96-pixel sample squares
 * laid over a bitmap, a width:height text of the current window, the path of a screenshot file in
 * app storage, and a downsampling factor taken from the window width. The methods share no state
 * and can be called in any order; the window-based ones read the current window metrics of the
 * context they are given.
 */
package app.support;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.WindowManager;

import kotlin.jvm.internal.Intrinsics;

import app.core.AppContext;

import io.github.fensalio.talsanex.app.MainApplication;

import java.io.File;
import java.util.ArrayList;

public abstract class ScreenshotUtil {
    public static final Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.WEBP_LOSSY;

    /**
     * A 96 by 96 square centred on the point, e.g. centre (100, 200) gives left 52, top 152, right
     * 148, bottom 248; nothing clamps the edges, so near a border they can fall outside the
     * bitmap.
     */
    public static Rect createSampleRect(int centerX, int centerY) {
        int halfSize = 48;
        Rect rect = new Rect();
        rect.top = centerY - 48;
        rect.bottom = centerY + halfSize;
        rect.left = centerX - 48;
        rect.right = centerX + halfSize;
        return rect;
    }

    /**
     * Nine centres on a 3 by 3 grid at a quarter, half and three quarters of width and height,
     * e.g. 1080 wide gives x of 270, 540 and 810; the order is top-left, centre, bottom-right,
     * bottom-left, top-right, then the four edge midpoints.
     */
    public static ArrayList getSampleRects(Bitmap bitmap) {
        ArrayList arrayList = new ArrayList();
        arrayList.add(createSampleRect(bitmap.getWidth() / 4, bitmap.getHeight() / 4));
        arrayList.add(createSampleRect(bitmap.getWidth() / 2, bitmap.getHeight() / 2));
        // Division comes before multiplying, so for 1081 pixels three quarters is 270 * 3 = 810.
        arrayList.add(createSampleRect((bitmap.getWidth() / 4) * 3, (bitmap.getHeight() / 4) * 3));
        arrayList.add(createSampleRect(bitmap.getWidth() / 4, (bitmap.getHeight() / 4) * 3));
        arrayList.add(createSampleRect((bitmap.getWidth() / 4) * 3, bitmap.getHeight() / 4));
        arrayList.add(createSampleRect(bitmap.getWidth() / 4, bitmap.getHeight() / 2));
        arrayList.add(createSampleRect(bitmap.getWidth() / 2, bitmap.getHeight() / 4));
        arrayList.add(createSampleRect(bitmap.getWidth() / 2, (bitmap.getHeight() / 4) * 3));
        arrayList.add(createSampleRect((bitmap.getWidth() / 4) * 3, bitmap.getHeight() / 2));
        return arrayList;
    }

    public static String getScreenSizeText(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        int width = context.getSystemService(WindowManager.class).getCurrentWindowMetrics().getBounds().width();
        int height = context.getSystemService(WindowManager.class).getCurrentWindowMetrics().getBounds().height();
        // When orientation is 2 the height is written first, e.g. a 2400 by 1080 window gives
        // 1080:2400.
        if (context.getResources().getConfiguration().orientation == 2) {
            return height + ":" + width;
        } else {
            return width + ":" + height;
        }
    }

    public static File getScreenshotFile(String str) {
        Intrinsics.checkNotNullParameter(str, "filename");
        MainApplication application = MainApplication.instance;
        File file;
        // Only the screenshots directory under the app's files directory is created; the returned
        // File names a file that may not exist yet.
        File file2 = new File(AppContext.get().getFilesDir() + "/screenshots/");
        if (!file2.exists()) {
            file2.mkdirs();
        }
        file = new File(file2, str);
        return file;
    }

    public static int getSampleSize(Context context) {
        // One step per 480 pixels of window width, lowered to an even number and kept at least 1,
        // e.g. 1080 gives 2, 1440 gives 3 then 2, and 700 gives 1 then 0 then 1.
        int width = context.getSystemService(WindowManager.class).getCurrentWindowMetrics().getBounds().width() / 480;
        if (width % 2 != 0) {
            width--;
        }
        return Math.max(width, 1);
    }
}
