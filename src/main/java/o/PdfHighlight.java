/*
 * Holds one PDF highlight: ids, quote and note, the four edge coordinates of the marked area,
 * chapter details, sharing and image data, and a bitmap of the marked rectangle. The public
 * constructor uses a bitmask to turn chosen arguments into null and always leaves quoteHtml and
 * rectBitmap null. Only copy carries those two over, by passing every field to the private
 * constructor. Equality and hashing read only localId and the four coordinates, so two highlights
 * with the same id and area match even when their text, note or color differ.
 */
package o;

import android.graphics.Bitmap;

import java.util.List;

public final class PdfHighlight {
    public Long localId;
    public Long externalId;
    public int chapterIndex;
    public String quote;
    /**
     * The public constructor always stores null here; only copy carries a value over.
     */
    public String quoteHtml;
    public String note;
    public String quoteUrl;
    /**
     * The four edges feed equals and hashCode, so changing them on a highlight held in a hash set
     * or map changes its hash.
     */
    public double positionLeft;
    public double positionRight;
    public double positionTop;
    public double positionBottom;
    public String chapterTitle;
    public List<String> chapterPath;
    public Double positionPercentage;
    public Long addedAt;
    public String shareUrl;
    public String color;
    public List<String> tags;
    public String quoteImageUrl;
    public Double quoteImageWidth;
    public Double quoteImageHeight;
    /**
     * Left null by the public constructor; copy shares the same Bitmap reference rather than
     * making a new bitmap.
     */
    public Bitmap rectBitmap;

    /**
     * Bit n of defaults matches the n-th parameter, counted from 0, of the private constructor.
     * For example, defaults = 0x21 sets bits 0 and 5, so localId and note become null and the rest
     * pass through. chapterIndex and the coordinates are primitives and have no bit.
     */
    public PdfHighlight(Long localId, Long externalId, int chapterIndex, String quote, String note, String quoteUrl,
                        double left, double right, double top, double bottom,
                        String chapterTitle, List<String> chapterPath, Double positionPercentage,
                        Long addedAt, String shareUrl, String color, List<String> tags,
                        String quoteImageUrl, Double quoteImageWidth, Double quoteImageHeight, int defaults) {
        // Each set bit in defaults replaces the matching nullable argument with null
        this((defaults & 1) != 0 ? null : localId, (defaults & 2) != 0 ? null : externalId, chapterIndex,
                (defaults & 8) != 0 ? null : quote, null,
                (defaults & 0x20) != 0 ? null : note, (defaults & 0x40) != 0 ? null : quoteUrl,
                left, right, top, bottom,
                (defaults & 0x800) != 0 ? null : chapterTitle, (defaults & 0x1000) != 0 ? null : chapterPath,
                (defaults & 0x2000) != 0 ? null : positionPercentage, (defaults & 0x4000) != 0 ? null : addedAt,
                (0x8000 & defaults) != 0 ? null : shareUrl, (0x10000 & defaults) != 0 ? null : color,
                (0x20000 & defaults) != 0 ? null : tags,
                (0x40000 & defaults) != 0 ? null : quoteImageUrl, (0x80000 & defaults) != 0 ? null : quoteImageWidth,
                (defaults & 0x100000) != 0 ? null : quoteImageHeight, null);
    }

    private PdfHighlight(Long localId, Long externalId, int chapterIndex, String quote, String quoteHtml, String note,
                        String quoteUrl, double left, double right, double top, double bottom,
                        String chapterTitle, List<String> chapterPath, Double positionPercentage,
                        Long addedAt, String shareUrl, String color, List<String> tags,
                        String quoteImageUrl, Double quoteImageWidth, Double quoteImageHeight, Bitmap rectBitmap) {
        this.localId = localId;
        this.externalId = externalId;
        this.chapterIndex = chapterIndex;
        this.quote = quote;
        this.quoteHtml = quoteHtml;
        this.note = note;
        this.quoteUrl = quoteUrl;
        this.positionLeft = left;
        this.positionRight = right;
        this.positionTop = top;
        this.positionBottom = bottom;
        this.chapterTitle = chapterTitle;
        this.chapterPath = chapterPath;
        this.positionPercentage = positionPercentage;
        this.addedAt = addedAt;
        this.shareUrl = shareUrl;
        this.color = color;
        this.tags = tags;
        this.quoteImageUrl = quoteImageUrl;
        this.quoteImageWidth = quoteImageWidth;
        this.quoteImageHeight = quoteImageHeight;
        this.rectBitmap = rectBitmap;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // Requires the exact same runtime class rather than an instanceof match; a null obj
        // supplies a null class to this comparison.
        if (!ValueChecks.areEqual(getClass(), obj != null ? obj.getClass() : null)) return false;
        ValueChecks.checkNotNull(obj, "");
        PdfHighlight other = (PdfHighlight) obj;
        if (!ValueChecks.areEqual(localId, other.localId)) return false;
        // quote, note, color, tags and the other fields play no part; the coordinates are compared
        // with ==, so a NaN coordinate never matches.
        return positionLeft == other.positionLeft &&
               positionRight == other.positionRight &&
               positionTop == other.positionTop &&
               positionBottom == other.positionBottom;
    }

    @Override
    public int hashCode() {
        Number localId = this.localId;
        // Starts from the id's hash, or 0 when localId is null, then folds in each coordinate with
        // a multiply-by-31 step over the fields equals reads.
        int result = localId != null ? Long.hashCode(localId.longValue()) : 0;
        result = result * 31 + Double.hashCode(positionLeft);
        result = result * 31 + Double.hashCode(positionRight);
        result = result * 31 + Double.hashCode(positionTop);
        return result * 31 + Double.hashCode(positionBottom);
    }

    /**
     * Makes a shallow copy in which lists, strings and the bitmap are shared with the source, so
     * editing tags through one object shows in the other. A null highlight throws
     * NullPointerException on the first field read.
     */
    public static PdfHighlight copy(PdfHighlight highlight) {
        return new PdfHighlight(highlight.localId, highlight.externalId, highlight.chapterIndex,
                highlight.quote, highlight.quoteHtml, highlight.note, highlight.quoteUrl,
                highlight.positionLeft, highlight.positionRight, highlight.positionTop, highlight.positionBottom,
                highlight.chapterTitle, highlight.chapterPath, highlight.positionPercentage,
                highlight.addedAt, highlight.shareUrl, highlight.color, highlight.tags,
                highlight.quoteImageUrl, highlight.quoteImageWidth, highlight.quoteImageHeight, highlight.rectBitmap);
    }

    @Override
    public String toString() {
        // Prints every field, including those equals ignores; lists and the bitmap appear through
        // their own toString.
        return "PdfHighlight(localId=" + localId + ", externalId=" + externalId + ", chapterIndex=" + chapterIndex +
                ", quote=" + quote + ", quoteHtml=" + quoteHtml + ", note=" + note + ", quoteUrl=" + quoteUrl +
                ", positionLeft=" + positionLeft + ", positionRight=" + positionRight +
                ", positionTop=" + positionTop + ", positionBottom=" + positionBottom +
                ", chapterTitle=" + chapterTitle + ", chapterPath=" + chapterPath +
                ", positionPercentage=" + positionPercentage + ", addedAt=" + addedAt +
                ", shareUrl=" + shareUrl + ", color=" + color + ", tags=" + tags +
                ", quoteImageUrl=" + quoteImageUrl + ", quoteImageWidth=" + quoteImageWidth +
                ", quoteImageHeight=" + quoteImageHeight + ", rectBitmap=" + rectBitmap + ")";
    }
}
