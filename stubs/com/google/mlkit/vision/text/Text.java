// Stand-in for ML Kit's Text, written for this project: ML Kit's text recognition runs only on
// Android devices, so this project's replacement runs tesseract through tess4j instead.
package com.google.mlkit.vision.text;

import android.graphics.Rect;

import java.util.List;

/** The text recognised in one image, as blocks in reading order. */
public class Text {

  private final String text;

  private final List<TextBlock> textBlocks;

  Text(String text, List<TextBlock> textBlocks) {
    this.text = text;
    this.textBlocks = textBlocks;
  }

  /** All blocks' text, one block after another, separated by line breaks. */
  public String getText() {
    return text;
  }

  public List<TextBlock> getTextBlocks() {
    return textBlocks;
  }

  /** A block of lines with its bounds in the upright image's pixels. */
  public static class TextBlock {

    private final String text;

    private final Rect boundingBox;

    TextBlock(String text, Rect boundingBox) {
      this.text = text;
      this.boundingBox = boundingBox;
    }

    public String getText() {
      return text;
    }

    public Rect getBoundingBox() {
      return boundingBox;
    }

    @Override
    public String toString() {
      return "TextBlock(text=" + text + ", boundingBox=" + boundingBox + ")";
    }
  }
}
