/*
 * Static bodies used by EpubViewManager. The access methods forward a manager to the default
 * bodies of the position-change and EpubOnJsPositionReceiveListener callbacks it inherits, so
 * EpubViewManager.DefaultImpls can reach them. The two shift defaults return 0 whatever value is
 * passed.
 */
package com.valnotra.reader.epub.core;

public final class EpubViewManager$_CC {
  /**
   * These forwarders do no null checks of their own; the checks happen in the bodies they delegate
   * to.
   */
  public static void access$onAnchorPositionReceived$jd(EpubViewManager $this,
      EpubPosition position) {
    EpubOnJsPositionReceiveListener$_CC.$default$onAnchorPositionReceived($this, position);
  }

  public static void access$onPositionByOffsetReceived$jd(EpubViewManager $this,
      EpubPosition position) {
    EpubOnJsPositionReceiveListener$_CC.$default$onPositionByOffsetReceived($this, position);
  }

  public static void access$onPositionChanged$jd(EpubViewManager $this, EpubPosition position,
      EpubChapterAnchor anchor) {
    EpubOnPositionChangeListener$_CC.$default$onPositionChanged($this, position, anchor);
  }

  public static void access$onPositionChanged$jd(EpubViewManager $this, EpubPosition position,
      EpubPositionWithOffset offset) {
    EpubOnPositionChangeListener$_CC.$default$onPositionChanged($this, position, offset);
  }

  public static void access$onPositionChanged$jd(EpubViewManager $this, EpubPosition position,
      Integer[] integers) {
    EpubOnPositionChangeListener$_CC.$default$onPositionChanged($this, position, integers);
  }

  public static void access$onPositionStepChanged$jd(EpubViewManager $this, int i,
      EpubPositionStep step) {
    EpubOnPositionChangeListener$_CC.$default$onPositionStepChanged($this, i, step);
  }

  /**
   * The argument is ignored: both onParentShiftByX(25) and onParentShiftByX(-40) give 0.
   */
  public static int $default$onParentShiftByX(EpubViewManager $this, int i) {
    return 0;
  }

  public static int $default$onParentShiftByY(EpubViewManager $this, int i) {
    return 0;
  }
}
