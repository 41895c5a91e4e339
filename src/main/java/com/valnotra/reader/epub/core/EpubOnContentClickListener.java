/*
 * Callbacks for clicks on an image or on other content in an EpubWebView. Both methods are
 * abstract here. DefaultImpls.onImageClicked null-checks the image, then runs the empty default in
 * EpubOnContentClickListener$_CC.
 */
package com.valnotra.reader.epub.core;

import android.graphics.PointF;

import kotlin.jvm.internal.Intrinsics;

public interface EpubOnContentClickListener {
    void onImageClicked(EpubPreviewImage epubPreviewImage);
    void onContentClicked(EpubWebView epubWebView, PointF pointF);

    public static final class DefaultImpls {
        @Deprecated
        public static void onImageClicked(EpubOnContentClickListener listener, EpubPreviewImage previewImage) {
            Intrinsics.checkNotNullParameter(previewImage, "");
            EpubOnContentClickListener$_CC.$default$onImageClicked(listener, previewImage);
        }
    }
}
