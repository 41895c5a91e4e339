/*
 * Declares what auto-read needs from its host: its scope, whether the user is interacting,
 * position-change reporting, and web views and scroll offsets looked up by an integer index.
 */
package com.valnotra.reader.epub.core.autoread;

import com.valnotra.reader.epub.core.EpubPosition;
import com.valnotra.reader.epub.core.EpubPositionWithOffset;
import com.valnotra.reader.epub.core.EpubWebView;

import o.AutoReadScope;

public interface EpubAutoReadContext {

    public abstract AutoReadScope getAutoReadScope();

    public abstract boolean isInteracting();

    public abstract void onPositionChange(EpubPosition epubposition);

    /**
     * Overload that passes an offset-bearing position along with the plain one.
     */
    public abstract void onPositionChange(EpubPosition epubposition, EpubPositionWithOffset epubpositionwithoffset);

    public abstract int getScrollY(int i);

    public abstract EpubWebView getWebView(int i);
}
