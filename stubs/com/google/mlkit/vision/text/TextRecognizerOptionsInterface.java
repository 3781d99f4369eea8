// Stand-in for ML Kit's text recognizer options, written for this project: ML Kit's text
// recognition runs only on Android devices, so this project's replacement runs tesseract through
// tess4j instead.
package com.google.mlkit.vision.text;

/** Options of a text recognizer: which tesseract language data it loads. */
public interface TextRecognizerOptionsInterface {

  /** Tesseract language codes joined by '+', such as "chi_sim+eng". */
  String getTesseractLanguage();
}
