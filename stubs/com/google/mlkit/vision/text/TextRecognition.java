// Stand-in for ML Kit's TextRecognition, written for this project: ML Kit's text recognition runs
// only on Android devices, so this project's replacement runs tesseract through tess4j instead.
package com.google.mlkit.vision.text;

/** Entry point: makes a recognizer for the options' script. */
public final class TextRecognition {

  private TextRecognition() {}

  public static TextRecognizer getClient(TextRecognizerOptionsInterface options) {
    return new TextRecognizer(options.getTesseractLanguage());
  }
}
