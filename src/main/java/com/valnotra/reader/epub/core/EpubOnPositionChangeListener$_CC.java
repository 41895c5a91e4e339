/*
 * Default bodies for the EpubOnPositionChangeListener callbacks. Each overload only null-checks
 * its object arguments and then returns, so calling a variant the implementer did not override has
 * no effect beyond the check.
 */
package com.valnotra.reader.epub.core;

import kotlin.jvm.internal.Intrinsics;

public final class EpubOnPositionChangeListener$_CC {
  public static void $default$onPositionChanged(EpubOnPositionChangeListener $this,
      EpubPosition epubPosition, Integer[] integers) {
    Intrinsics.checkNotNullParameter(epubPosition, "");
    Intrinsics.checkNotNullParameter(integers, "");
  }

  public static void $default$onPositionChanged(EpubOnPositionChangeListener $this,
      EpubPosition epubPosition, EpubChapterAnchor anchor) {
    Intrinsics.checkNotNullParameter(epubPosition, "");
    Intrinsics.checkNotNullParameter(anchor, "");
  }

  public static void $default$onPositionChanged(EpubOnPositionChangeListener $this,
      EpubPosition epubPosition, EpubPositionWithOffset offset) {
    Intrinsics.checkNotNullParameter(epubPosition, "");
    Intrinsics.checkNotNullParameter(offset, "");
  }

  /**
   * The int is a primitive and cannot be null, so only the step is checked.
   */
  public static void $default$onPositionStepChanged(EpubOnPositionChangeListener $this, int i,
      EpubPositionStep step) {
    Intrinsics.checkNotNullParameter(step, "");
  }
}
