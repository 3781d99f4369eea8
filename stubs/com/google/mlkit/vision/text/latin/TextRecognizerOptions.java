// Stand-in for ML Kit's Latin-script recognizer options, written for this project: ML Kit's text
// recognition runs only on Android devices, so this project's replacement runs tesseract through
// tess4j instead.
package com.google.mlkit.vision.text.latin;

import com.google.mlkit.vision.text.TextRecognizerOptionsInterface;

/** Latin script: tesseract's English data. */
public final class TextRecognizerOptions implements TextRecognizerOptionsInterface {

  public static final TextRecognizerOptions DEFAULT_OPTIONS = new TextRecognizerOptions();

  private TextRecognizerOptions() {}

  @Override
  public String getTesseractLanguage() {
    return "eng";
  }
}
