// Stand-in for ML Kit's InputImage, written for this project: ML Kit's text recognition runs only
// on Android devices, so this project's replacement runs tesseract through tess4j instead.
package com.google.mlkit.vision.common;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/** An image to recognise, turned upright. */
public final class InputImage {

  private final Bitmap bitmap;

  private InputImage(Bitmap bitmap) {
    this.bitmap = bitmap;
  }

  /** rotationDegrees is the clockwise turn that makes the bitmap upright. */
  public static InputImage fromBitmap(Bitmap bitmap, int rotationDegrees) {
    if (rotationDegrees == 0) {
      return new InputImage(bitmap);
    }
    // Unlike ML Kit, the kept bitmap is already turned.
    final Matrix matrix = new Matrix();
    matrix.postRotate(rotationDegrees);
    return new InputImage(
        Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
  }

  public Bitmap getBitmapInternal() {
    return bitmap;
  }
}
