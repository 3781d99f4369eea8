// Stand-in for ML Kit's Japanese recognizer options, written for this project: ML Kit's text
// recognition runs only on Android devices, so this project's replacement runs tesseract through
// tess4j instead.
package com.google.mlkit.vision.text.japanese;

import com.google.mlkit.vision.text.TextRecognizerOptionsInterface;

/** Japanese with Latin text among it: tesseract's Japanese and English data. */
public final class JapaneseTextRecognizerOptions implements TextRecognizerOptionsInterface {

  private JapaneseTextRecognizerOptions() {}

  @Override
  public String getTesseractLanguage() {
    return "jpn+eng";
  }

  public static final class Builder {

    public JapaneseTextRecognizerOptions build() {
      return new JapaneseTextRecognizerOptions();
    }
  }
}
