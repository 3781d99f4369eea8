// Stand-in for ML Kit's TextRecognizer, written for this project: ML Kit's text recognition runs
// only on Android devices, so this project's replacement runs tesseract (Debian's libtesseract.so.5)
// through tess4j instead.
package com.google.mlkit.vision.text;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.mlkit.vision.common.InputImage;
import com.sun.jna.Pointer;

import java.io.Closeable;
import java.nio.ByteBuffer;
import java.nio.IntBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.StringJoiner;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.sourceforge.tess4j.ITessAPI;
import net.sourceforge.tess4j.TessAPI;

/**
 * Recognises text blocks on its own worker thread, where one tesseract engine is loaded on first
 * use and freed by close().
 */
public final class TextRecognizer implements Closeable {

  /**
   * The tessdata folder: the system property "tessdata.prefix", else the environment variable
   * TESSDATA_PREFIX, else Debian's tesseract-ocr 5 data.
   */
  static String tessdataPath() {
    final String property = System.getProperty("tessdata.prefix");
    if (property != null) {
      return property;
    }
    final String env = System.getenv("TESSDATA_PREFIX");
    return env != null ? env : "/usr/share/tesseract-ocr/5/tessdata";
  }

  private final String language;

  private final ExecutorService worker =
      Executors.newSingleThreadExecutor(
          runnable -> {
            final Thread thread = new Thread(runnable, "TextRecognizer");
            thread.setDaemon(true);
            return thread;
          });

  /** Touched only on the worker thread. */
  private ITessAPI.TessBaseAPI engine;

  TextRecognizer(String language) {
    this.language = language;
  }

  /** The task fails when tesseract or its language data cannot be loaded. */
  public Task<Text> process(InputImage image) {
    final TaskCompletionSource<Text> source = new TaskCompletionSource<>();
    // After close() this throws RejectedExecutionException at once; ML Kit instead returns a task
    // failed with an MlKitException.
    worker.execute(
        () -> {
          try {
            source.setResult(recognize(image.getBitmapInternal()));
          } catch (RuntimeException e) {
            source.setException(e);
          } catch (LinkageError e) {
            source.setException(new IllegalStateException("libtesseract cannot be loaded", e));
          }
        });
    return source.getTask();
  }

  @Override
  public void close() {
    if (worker.isShutdown()) {
      return;
    }
    worker.execute(
        () -> {
          if (engine != null) {
            TessAPI.INSTANCE.TessBaseAPIDelete(engine);
            engine = null;
          }
        });
    worker.shutdown();
  }

  private Text recognize(Bitmap bitmap) {
    final TessAPI api = TessAPI.INSTANCE;
    if (engine == null) {
      final ITessAPI.TessBaseAPI created = api.TessBaseAPICreate();
      final String path = tessdataPath();
      if (api.TessBaseAPIInit3(created, path, language) != 0) {
        api.TessBaseAPIDelete(created);
        throw new IllegalStateException("tesseract cannot load " + language + " from " + path);
      }
      // The API's own default reads the page as one block, and full layout analysis (PSM_AUTO)
      // drops whole Chinese and Korean regions with tesseract 5.3; one column of text of varying
      // sizes fits a phone screen and still splits blocks at the gaps between them.
      api.TessBaseAPISetPageSegMode(created, ITessAPI.TessPageSegMode.PSM_SINGLE_COLUMN);
      engine = created;
    }

    final int width = bitmap.getWidth();
    final int height = bitmap.getHeight();
    final int[] argb = new int[width * height];
    bitmap.getPixels(argb, 0, width, 0, 0, width, height);
    final ByteBuffer rgb = ByteBuffer.allocateDirect(argb.length * 3);
    for (final int pixel : argb) {
      rgb.put((byte) (pixel >> 16)).put((byte) (pixel >> 8)).put((byte) pixel);
    }
    rgb.flip();
    api.TessBaseAPISetImage(engine, rgb, width, height, 3, width * 3);
    if (api.TessBaseAPIRecognize(engine, null) != 0) {
      api.TessBaseAPIClear(engine);
      throw new IllegalStateException("tesseract recognition failed");
    }

    final List<Text.TextBlock> blocks = new ArrayList<>();
    final StringJoiner all = new StringJoiner("\n");
    final int level = ITessAPI.TessPageIteratorLevel.RIL_BLOCK;
    final ITessAPI.TessResultIterator results = api.TessBaseAPIGetIterator(engine);
    if (results != null) {
      final ITessAPI.TessPageIterator page = api.TessResultIteratorGetPageIterator(results);
      do {
        final Pointer utf8 = api.TessResultIteratorGetUTF8Text(results, level);
        if (utf8 == null) {
          continue;
        }
        final String text = utf8.getString(0, StandardCharsets.UTF_8.name()).strip();
        api.TessDeleteText(utf8);
        if (text.isEmpty()) {
          continue;
        }
        final IntBuffer left = IntBuffer.allocate(1);
        final IntBuffer top = IntBuffer.allocate(1);
        final IntBuffer right = IntBuffer.allocate(1);
        final IntBuffer bottom = IntBuffer.allocate(1);
        api.TessPageIteratorBoundingBox(page, level, left, top, right, bottom);
        blocks.add(
            new Text.TextBlock(text, new Rect(left.get(0), top.get(0), right.get(0), bottom.get(0))));
        all.add(text);
      } while (api.TessPageIteratorNext(page, level) == ITessAPI.TRUE);
      api.TessResultIteratorDelete(results);
    }
    api.TessBaseAPIClear(engine);
    return new Text(all.toString(), blocks);
  }
}
