// Stand-in for ML Kit's Chinese recognizer options, written for this project: ML Kit's text
// recognition runs only on Android devices, so this project's replacement runs tesseract through
// tess4j instead.
package com.google.mlkit.vision.text.chinese;

import com.google.mlkit.vision.text.TextRecognizerOptionsInterface;

/** Chinese with Latin text among it: tesseract's Simplified Chinese and English data. */
public final class ChineseTextRecognizerOptions implements TextRecognizerOptionsInterface {

  private ChineseTextRecognizerOptions() {}

  @Override
  public String getTesseractLanguage() {
    return "chi_sim+eng";
  }

  public static final class Builder {

    public ChineseTextRecognizerOptions build() {
      return new ChineseTextRecognizerOptions();
    }
  }
}
