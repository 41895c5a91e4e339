/*
 * Contract for the object that drives an EPUB reader view. It takes EpubReaderState updates, turns
 * pages, gives the last position and holds one listener each for book parsing, content clicks,
 * loading, reader stubs, selected-text actions and work-mode changes. Through the interfaces it
 * extends it also receives position changes, highlight actions, EpubOnJsPositionReceiveListener
 * reports and parent shift requests. The inherited position-callback defaults stay no-ops, and the
 * parent shift methods default to 0 through EpubViewManager$_CC.
 */
package com.valnotra.reader.epub.core;

import com.valnotra.reader.common.base.PageTurnDirection;
import kotlin.jvm.internal.Intrinsics;

public interface EpubViewManager extends EpubOnPositionChangeListener, EpubOnHighlightActionPerformListener, EpubOnJsPositionReceiveListener, EpubOnParentShiftRequestListener {
   int chapterScrollY(int y);

   EpubOnBookParseListener getOnBookParseListener();

   EpubOnContentClickListener getOnContentClickListener();

   EpubOnContentLoadingListener getOnContentLoadingListener();

   EpubOnReaderStubListener getOnReaderStubListener();

   EpubOnSelectedTextActionListener getOnSelectedTextActionListener();

   EpubOnWorkModeChangeListener getOnWorkModeChangeListener();

   void hideActiveControls();

   EpubPosition lastPosition();

   /**
    * Overrides the parent's shift request with a result of 0 for any x; implementers that need a
    * nonzero shift must override it.
    */
   @Override
   default int onParentShiftByX(int x) {
      return EpubViewManager$_CC.$default$onParentShiftByX(this, x);
   }

   @Override
   default int onParentShiftByY(int y) {
      return EpubViewManager$_CC.$default$onParentShiftByY(this, y);
   }

   void setOnBookParseListener(EpubOnBookParseListener listener);

   void setOnContentClickListener(EpubOnContentClickListener listener);

   void setOnContentLoadingListener(EpubOnContentLoadingListener listener);

   void setOnReaderStubListener(EpubOnReaderStubListener listener);

   void setOnSelectedTextActionListener(EpubOnSelectedTextActionListener listener);

   void setOnWorkModeChangeListener(EpubOnWorkModeChangeListener listener);

   void turnPage(PageTurnDirection direction);

   void update(EpubReaderState state);

   void updateVisibleAutoReadContent(int value);

   /**
    * Static counterparts of the defaults, each taking the manager explicitly. Object arguments are
    * null-checked here before forwarding through EpubViewManager$_CC.
    */
   public static final class DefaultImpls {

      @Deprecated
      public static void onAnchorPositionReceived(EpubViewManager manager, EpubPosition position) {
         Intrinsics.checkNotNullParameter(position, "");
         EpubViewManager$_CC.access$onAnchorPositionReceived$jd(manager, position);
      }

      @Deprecated
      public static void onPositionByOffsetReceived(EpubViewManager manager, EpubPosition position) {
         Intrinsics.checkNotNullParameter(position, "");
         EpubViewManager$_CC.access$onPositionByOffsetReceived$jd(manager, position);
      }

      @Deprecated
      public static void onPositionChanged(EpubViewManager manager, EpubPosition position, EpubChapterAnchor anchor) {
         Intrinsics.checkNotNullParameter(position, "");
         Intrinsics.checkNotNullParameter(anchor, "");
         EpubViewManager$_CC.access$onPositionChanged$jd(manager, position, anchor);
      }

      @Deprecated
      public static void onPositionChanged(EpubViewManager manager, EpubPosition position, EpubPositionWithOffset offset) {
         Intrinsics.checkNotNullParameter(position, "");
         Intrinsics.checkNotNullParameter(offset, "");
         EpubViewManager$_CC.access$onPositionChanged$jd(manager, position, offset);
      }

      @Deprecated
      public static void onPositionChanged(EpubViewManager manager, EpubPosition position, Integer[] integers) {
         Intrinsics.checkNotNullParameter(position, "");
         Intrinsics.checkNotNullParameter(integers, "");
         EpubViewManager$_CC.access$onPositionChanged$jd(manager, position, integers);
      }

      /**
       * Only the step is checked; the int cannot be null and is passed through as given.
       */
      @Deprecated
      public static void onPositionStepChanged(EpubViewManager manager, int i, EpubPositionStep step) {
         Intrinsics.checkNotNullParameter(step, "");
         EpubViewManager$_CC.access$onPositionStepChanged$jd(manager, i, step);
      }

      /**
       * There is no null check because the argument is a primitive int, and the result is 0 for
       * any input.
       */
      @Deprecated
      public static int onParentShiftByX(EpubViewManager manager, int i) {
         return EpubViewManager$_CC.$default$onParentShiftByX(manager, i);
      }

      @Deprecated
      public static int onParentShiftByY(EpubViewManager manager, int i) {
         return EpubViewManager$_CC.$default$onParentShiftByY(manager, i);
      }
   }
}
