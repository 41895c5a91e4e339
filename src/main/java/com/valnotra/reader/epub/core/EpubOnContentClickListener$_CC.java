/*
 * Holds the default body of onImageClicked, which only rejects a null preview image and otherwise
 * does nothing.
 */
package com.valnotra.reader.epub.core;

import kotlin.jvm.internal.Intrinsics;

public final class EpubOnContentClickListener$_CC {
  public static void $default$onImageClicked(EpubOnContentClickListener $this,
      EpubPreviewImage previewImage) {
    Intrinsics.checkNotNullParameter(previewImage, "");
  }
}
