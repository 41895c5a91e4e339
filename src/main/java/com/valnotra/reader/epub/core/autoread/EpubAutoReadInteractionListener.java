/*
 * A single callback for when the visible auto-read content changes, with an extra boolean flag.
 */
package com.valnotra.reader.epub.core.autoread;

import o.AutoReadContent;

public interface EpubAutoReadInteractionListener {

    public abstract void onVisibleAutoReadContentChanged(AutoReadContent autoreadcontent, boolean flag);
}
