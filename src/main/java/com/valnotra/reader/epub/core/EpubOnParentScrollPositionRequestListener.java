/*
 * Lets a reader ask its parent for scroll positions, a vertical pair for a given position and a
 * horizontal offset. DefaultImpls supplies fallback bodies that return 0 and a pair of zeros,
 * which implementers can delegate to.
 */
package com.valnotra.reader.epub.core;

import kotlin.Pair;

public interface EpubOnParentScrollPositionRequestListener
{
    Pair<Integer, Integer> onParentScrollYPositionRequested(final int position);
    
    int onParentScrollXPositionRequested();
    
    public final class DefaultImpls {
        public static int onParentScrollXPositionRequested(final EpubOnParentScrollPositionRequestListener epubOnParentScrollPositionRequestListener) {
            return 0;
        }
        
        public static Pair<Integer, Integer> onParentScrollYPositionRequested(final EpubOnParentScrollPositionRequestListener epubOnParentScrollPositionRequestListener, final int n) {
            return new Pair<Integer, Integer>(0, 0);
        }
    }
}
