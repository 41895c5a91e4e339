/*
 * Fills in the chapter name and reading-position text for each row of a shared highlights list,
 * using the EPUB book's chapter list. setBookContents must be called first: the chapter-name
 * fallback and the computed position both read that list and throw if it was never set. The
 * chapter name prefers the highlight's stored chapter path and falls back to the chapter's title.
 * The position prefers the stored percentage and otherwise derives one from the highlight's end
 * offset.
 */
package com.valnotra.reader.epub.ui.highlights;

import kotlin.jvm.internal.Intrinsics;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnotra.common.model.BookHighlight;
import com.valnotra.reader.epub.core.EpubChapterContent;
import com.valnotra.reader.epub.core.utils.ChapterContentKt;
import com.valnotra.reader.ui.common.contents.highlights.HighlightsAdapter;
import com.valnotra.reader.ui.common.contents.highlights.OnHighlightActionListener;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import o.ItemClickListener;

public final class EpubHighlightsAdapter extends HighlightsAdapter {
    public static final int $stable = 8;
    /**
     * Unset until setBookContents runs; the entry at index i is the chapter whose index a
     * highlight stores.
     */
    private List<EpubChapterContent> chapterContents;
    /**
     * Passed unchanged, together with the chapter list, to ChapterContentKt.currentWeight.
     */
    private double totalChaptersWeights;

    public EpubHighlightsAdapter(ItemClickListener<BookHighlight> onClickListener, OnHighlightActionListener onHighlightActionListener) {
        super(onClickListener, onHighlightActionListener);
        Intrinsics.checkNotNullParameter(onClickListener, "");
        Intrinsics.checkNotNullParameter(onHighlightActionListener, "");
    }

    public final void setBookContents(List<EpubChapterContent> list, double d) {
        Intrinsics.checkNotNullParameter(list, "");
        this.chapterContents = list;
        this.totalChaptersWeights = d;
    }

    @Override // com.valnotra.reader.ui.common.contents.highlights.HighlightsAdapter
    public final void setupChapterName(TextView textView, BookHighlight bookHighlight) {
        String str;
        Intrinsics.checkNotNullParameter(textView, "");
        Intrinsics.checkNotNullParameter(bookHighlight, "");
        List<String> chapterPath = bookHighlight.getChapterPath();
        // A limit of -1 joins every path element with ", " without truncation; for example, ["Part
        // I", "Chapter 2"] becomes "Part I, Chapter 2" and is then trimmed.
        if (chapterPath == null || (str = CollectionsKt.joinToString(chapterPath, ", ", "", "", -1, "...", null)) == null) {
            str = null;
        } else {
            str = StringsKt.trim((CharSequence) str).toString();
        }
        // A null, empty or whitespace-only path falls back to the chapter's own title; a chapter
        // index outside the list then fails in list.get.
        if (TextUtils.isEmpty(str)) {
            str = StringsKt.trim((CharSequence) currentBookContent(bookHighlight.getChapterIndex()).getTitle()).toString();
        }
        textView.setText(str);
    }

    @Override // com.valnotra.reader.ui.common.contents.highlights.HighlightsAdapter
    public final void setupPosition(TextView textView, BookHighlight bookHighlight) {
        double currentWeight;
        Intrinsics.checkNotNullParameter(textView, "");
        Intrinsics.checkNotNullParameter(bookHighlight, "");
        Number positionPercentage = bookHighlight.getPositionPercentage();
        if (positionPercentage != null) {
            currentWeight = positionPercentage.doubleValue();
        } else {
            List<EpubChapterContent> list = this.chapterContents;
            if (list == null) {
                Intrinsics.throwUninitializedPropertyAccessException("");
                list = null;
            }
            int chapterIndex = bookHighlight.getChapterIndex();
            Number endOffset = bookHighlight.getEndOffset();
            // Without a stored percentage, the position is computed from the chapter list; a
            // missing end offset counts as offset 0.
            currentWeight = ChapterContentKt.currentWeight(list, chapterIndex, endOffset != null ? endOffset.intValue() : 0, this.totalChaptersWeights);
        }
        Locale locale = Locale.US;
        Object[] objArr = new Object[1];
        double d = 0.0;
        // A NaN weight is shown as 0.0.
        if (((Double) currentWeight) != null && !Double.isNaN(((Number) currentWeight).doubleValue())) {
            d = ((Number) currentWeight).doubleValue();
        }
        objArr[0] = Double.valueOf(d);
        // Locale.US keeps the decimal separator as '.', which Double.parseDouble below needs.
        // Rounding and then reparsing shows 42.36 as "42.4%" and 50 as "50.0%".
        String format = String.format(locale, "%.1f", Arrays.copyOf(objArr, objArr.length));
        Intrinsics.checkNotNullExpressionValue(format, "");
        double parseDouble = Double.parseDouble(format);
        StringBuilder sb = new StringBuilder();
        sb.append(parseDouble);
        sb.append('%');
        textView.setText(sb.toString());
    }

    private final EpubChapterContent currentBookContent(int i) {
        List<EpubChapterContent> list = this.chapterContents;
        if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("");
            list = null;
        }
        return list.get(i);
    }

    @Override // com.valnotra.reader.ui.common.contents.highlights.HighlightsAdapter
    public final void prepareImageHighlight(ImageView imageView, BookHighlight bookHighlight) {
        Intrinsics.checkNotNullParameter(imageView, "");
        Intrinsics.checkNotNullParameter(bookHighlight, "");
    }
}
