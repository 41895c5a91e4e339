/*
 * Two callbacks that receive an EpubPosition, one named for anchors and one for offsets. Both have
 * default bodies that delegate to EpubOnJsPositionReceiveListener$_CC, so implementers may
 * override either, both or neither. DefaultImpls repeats the same delegation as static methods
 * that take the listener explicitly, checking the position for null before the call.
 */
package com.valnotra.reader.epub.core;

import kotlin.jvm.internal.Intrinsics;

public interface EpubOnJsPositionReceiveListener {
    default void onAnchorPositionReceived(EpubPosition epubPosition) {
        EpubOnJsPositionReceiveListener$_CC.$default$onAnchorPositionReceived(this, epubPosition);
    }

    default void onPositionByOffsetReceived(EpubPosition epubPosition) {
        EpubOnJsPositionReceiveListener$_CC.$default$onPositionByOffsetReceived(this, epubPosition);
    }

    public static final class DefaultImpls {
        @Deprecated
        public static void onAnchorPositionReceived(EpubOnJsPositionReceiveListener listener, EpubPosition position) {
            Intrinsics.checkNotNullParameter(position, "");
            EpubOnJsPositionReceiveListener$_CC.$default$onAnchorPositionReceived(listener, position);
        }

        @Deprecated
        public static void onPositionByOffsetReceived(EpubOnJsPositionReceiveListener listener, EpubPosition position) {
            Intrinsics.checkNotNullParameter(position, "");
            EpubOnJsPositionReceiveListener$_CC.$default$onPositionByOffsetReceived(listener, position);
        }
    }
}
