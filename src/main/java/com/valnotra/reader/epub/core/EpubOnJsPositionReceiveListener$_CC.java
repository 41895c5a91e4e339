/*
 * Holds the default bodies of both position callbacks. Each only rejects a null position and
 * otherwise ignores it, so an implementer that overrides neither callback gets no effect from
 * either.
 */
package com.valnotra.reader.epub.core;

import kotlin.jvm.internal.Intrinsics;

public final class EpubOnJsPositionReceiveListener$_CC {
  public static void $default$onAnchorPositionReceived(EpubOnJsPositionReceiveListener $this,
      EpubPosition position) {
    Intrinsics.checkNotNullParameter(position, "");
  }

  public static void $default$onPositionByOffsetReceived(EpubOnJsPositionReceiveListener $this,
      EpubPosition position) {
    Intrinsics.checkNotNullParameter(position, "");
  }
}
