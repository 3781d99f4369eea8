// Stand-in for ML Kit's Korean recognizer options, written for this project: ML Kit's text
// recognition runs only on Android devices, so this project's replacement runs tesseract through
// tess4j instead.
package com.google.mlkit.vision.text.korean;

import com.google.mlkit.vision.text.TextRecognizerOptionsInterface;

/** Korean with Latin text among it: tesseract's Korean and English data. */
public final class KoreanTextRecognizerOptions implements TextRecognizerOptionsInterface {

  private KoreanTextRecognizerOptions() {}

  @Override
  public String getTesseractLanguage() {
    return "kor+eng";
  }

  public static final class Builder {

    public KoreanTextRecognizerOptions build() {
      return new KoreanTextRecognizerOptions();
    }
  }
}
