/*
 * Turns a clicked table-of-contents entry into a chapter position. It looks up the index of the
 * first manifest item whose href equals the entry's href after hrefWithoutAnchorId. That index is
 * stored on the entry, which is then published once as a SingleEvent. If nothing matches, an
 * error-message resource is posted instead.
 */
package com.valnotra.reader.epub.ui.toc;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.valnotra.common.utils.SingleEvent;
import com.valnotra.reader.epub.core.EpubManifestItem;
import com.valnotra.reader.epub.core.EpubTocItem;
import com.valnotra.reader.epub.core.utils.UtilsKt;
import com.valnotra.reader.epub.ui.R;

import java.util.List;

import o.BaseViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class EpubTocViewModel extends BaseViewModel {
    public static final int $stable = 8;

    /**
     * Kept private and mutable here, exposed to fragments only as read-only LiveData.
     */
    private final MutableLiveData<SingleEvent<EpubTocItem>> _currentTocItem = new MutableLiveData<>();

    public final LiveData<SingleEvent<EpubTocItem>> getCurrentTocItem() {
        return this._currentTocItem;
    }

    public final void setCurrentTocItem(List<EpubManifestItem> list, EpubTocItem epubTocItem) {
        Intrinsics.checkNotNullParameter(list, "");
        Intrinsics.checkNotNullParameter(epubTocItem, "");
        int findCurrentIndex = findCurrentIndex(list, epubTocItem);
        if (findCurrentIndex != -1) {
            // The passed entry itself is changed before being published, so callers holding it see
            // the new chapter index.
            epubTocItem.setChapterIndex(findCurrentIndex);
            this._currentTocItem.setValue(new SingleEvent<>(epubTocItem));
        } else {
            get_errorMessage().setValue(new SingleEvent<Object>(R.string.book_toc_invalid_message));
        }
    }

    /**
     * Example: with manifest hrefs a, b, b and a stripped href equal to b, the result is 1,
     * because the first match wins. A null href, a null stripped value or an empty list gives -1.
     */
    private final int findCurrentIndex(List<EpubManifestItem> list, EpubTocItem epubTocItem) {
        String href = epubTocItem.getHref();
        if (href != null) {
            String hrefWithoutAnchorId = UtilsKt.hrefWithoutAnchorId(href);
            if (hrefWithoutAnchorId != null) {
                int i = 0;
                for (EpubManifestItem next : list) {
                    if (Intrinsics.areEqual((Object) next.getHref(), (Object) hrefWithoutAnchorId)) {
                        return i;
                    }
                    i++;
                }
                return -1;
            }
        }
        return -1;
    }
}
