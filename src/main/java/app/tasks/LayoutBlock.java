/*
 * Pairs an OCR text block with the StaticLayout used for it, as a value type whose equality, hash
 * and string form depend on both fields.
 */
package app.tasks;

import android.text.StaticLayout;

import com.google.mlkit.vision.text.Text;

import kotlin.jvm.internal.Intrinsics;

public final class LayoutBlock {

  public final Text.TextBlock textBlock;

  public final StaticLayout layout;

  public LayoutBlock(Text.TextBlock textBlock, StaticLayout layout) {
    // textBlock must not be null, but layout may be null, and equals and hashCode both handle that
    // case.
    Intrinsics.checkNotNullParameter(textBlock, "textBlock");
    this.textBlock = textBlock;
    this.layout = layout;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof LayoutBlock)) {
      return false;
    }
    final LayoutBlock other = (LayoutBlock) o;
    if (!Intrinsics.areEqual(textBlock, other.textBlock)) {
      return false;
    }
    if (!Intrinsics.areEqual(layout, other.layout)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    final int result = textBlock.hashCode() * 31;
    // The hash is textBlock's hash times 31 plus layout's hash, or plus 0 for a null layout; for
    // example, hashes 2 and 5 give 67.
    return (layout == null ? 0 : layout.hashCode()) + result;
  }

  @Override
  public String toString() {
    return "Block(textBlock=" + textBlock + ", layout=" + layout + ")";
  }
}
