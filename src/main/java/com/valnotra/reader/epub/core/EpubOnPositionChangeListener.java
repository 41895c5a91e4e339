/*
 * Position-change callbacks in which only the single-argument onPositionChanged must be
 * implemented. The three two-argument overloads and onPositionStepChanged default to the no-op
 * bodies in EpubOnPositionChangeListener$_CC, so an implementer overrides just the variants it
 * needs. DefaultImpls exposes the same defaults as static methods that take the listener as their
 * first argument.
 */
package com.valnotra.reader.epub.core;

import kotlin.jvm.internal.Intrinsics;

public interface EpubOnPositionChangeListener {

   void onPositionChanged(EpubPosition epubPosition);

   /**
    * The overload is picked by the static type of the second argument at the call site. An
    * implementer who overrides only one variant still gets the no-op for calls that resolve to the
    * others.
    */
   default void onPositionChanged(EpubPosition epubPosition, EpubChapterAnchor epubChapterAnchor) {
      EpubOnPositionChangeListener$_CC.$default$onPositionChanged(this, epubPosition, epubChapterAnchor);
   }

   default void onPositionChanged(EpubPosition epubPosition, EpubPositionWithOffset epubPositionWithOffset) {
      EpubOnPositionChangeListener$_CC.$default$onPositionChanged(this, epubPosition, epubPositionWithOffset);
   }

   default void onPositionChanged(EpubPosition epubPosition, Integer[] integers) {
      EpubOnPositionChangeListener$_CC.$default$onPositionChanged(this, epubPosition, integers);
   }

   default void onPositionStepChanged(int i, EpubPositionStep epubPositionStep) {
      EpubOnPositionChangeListener$_CC.$default$onPositionStepChanged(this, i, epubPositionStep);
   }


   public static final class DefaultImpls {

      /**
       * Each static helper checks its object arguments for null before delegating, so a null fails
       * in this method even though the delegated body checks again.
       */
      @Deprecated
      public static void onPositionChanged(EpubOnPositionChangeListener listener, EpubPosition position, Integer[] integers) {
         Intrinsics.checkNotNullParameter(position, "");
         Intrinsics.checkNotNullParameter(integers, "");
         EpubOnPositionChangeListener$_CC.$default$onPositionChanged(listener, position, integers);
      }
      @Deprecated
      public static void onPositionChanged(EpubOnPositionChangeListener listener, EpubPosition position, EpubChapterAnchor anchor) {
         Intrinsics.checkNotNullParameter(position, "");
         Intrinsics.checkNotNullParameter(anchor, "");
         EpubOnPositionChangeListener$_CC.$default$onPositionChanged(listener, position, anchor);
      }

      @Deprecated
      public static void onPositionChanged(EpubOnPositionChangeListener listener, EpubPosition position, EpubPositionWithOffset offset) {
         Intrinsics.checkNotNullParameter(position, "");
         Intrinsics.checkNotNullParameter(offset, "");
         EpubOnPositionChangeListener$_CC.$default$onPositionChanged(listener, position, offset);
      }

      @Deprecated
      public static void onPositionStepChanged(EpubOnPositionChangeListener listener, int i, EpubPositionStep step) {
         Intrinsics.checkNotNullParameter(step, "");
         EpubOnPositionChangeListener$_CC.$default$onPositionStepChanged(listener, i, step);
      }

   }
}
