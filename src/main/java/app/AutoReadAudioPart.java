/*
 * Holds one audio clip of a chapter: the clip's identifiers, chapter position, text, source href,
 * begin and end offsets and media type. All of these are fixed at construction; only the
 * highlighting mode can change afterwards, through its setter. Lookups go through matches, which
 * compares a query against refId and id. equals and hashCode cover every field, including the
 * mutable highlighting mode.
 */
package app;

import java.util.Objects;

public final class AutoReadAudioPart extends AutoReadPart
{
    public final String id;
    public final int chapterIndex;
    private final String chapterName;
    /**
     * The only non-final field, so it is the only state that can change after construction.
     */
    private HighlightingMode highlightingMode;
    private final String text;
    public final String refId;
    private final int index;
    public final String href;
    public final double clipBegin;
    public final double clipEnd;
    public final String mediaType;
    
    /**
     * Nothing here checks for null. hashCode later calls id.hashCode() and refId.hashCode()
     * directly, so callers must pass non-null values for both.
     */
    public AutoReadAudioPart(final String id, final int chapterIndex, final String chapterName, final String text, final String refId, final int index, final String href, final double clipBegin, final double clipEnd, final String mediaType) {
        this(id, chapterIndex, chapterName, null, text, refId, index, href, clipBegin, clipEnd, mediaType);
    }
    
    private AutoReadAudioPart(final String id, final int chapterIndex, final String chapterName, final HighlightingMode highlightingMode, final String text, final String refId, final int index, final String href, final double clipBegin, final double clipEnd, final String mediaType) {
        super((byte)0);
        this.id = id;
        this.chapterIndex = chapterIndex;
        this.chapterName = chapterName;
        // The highlighting mode always starts unset
        this.highlightingMode = null;
        this.text = text;
        this.refId = refId;
        this.index = index;
        this.href = href;
        this.clipBegin = clipBegin;
        this.clipEnd = clipEnd;
        this.mediaType = mediaType;
    }
    
    @Override
    public final String getId() {
        return this.id;
    }
    
    @Override
    public final int getChapterIndex() {
        return this.chapterIndex;
    }
    
    @Override
    public final String getChapterName() {
        return this.chapterName;
    }
    
    @Override
    public final HighlightingMode getHighlightingMode() {
        return this.highlightingMode;
    }
    
    @Override
    public final void setHighlightingMode(final HighlightingMode highlightingMode) {
        this.highlightingMode = highlightingMode;
    }
    
    @Override
    public final boolean matches(final String query, final Integer position) {
        return Objects.equals(this.refId, query) || Objects.equals(this.id, query);
    }
    
    @Override
    public final String toString() {
        // Fields are appended in declaration order. The doubles go through StringBuilder.append,
        // so a clipBegin of 1.5 prints as "1.5".
        final String id = this.id;
        final int chapterIndex = this.chapterIndex;
        final String chapterName = this.chapterName;
        final HighlightingMode highlightingMode = this.highlightingMode;
        final String text = this.text;
        final String refId = this.refId;
        final int index = this.index;
        final String href = this.href;
        final double clipBegin = this.clipBegin;
        final double clipEnd = this.clipEnd;
        final String mediaType = this.mediaType;
        final StringBuilder sb = new StringBuilder("AutoReadAudioPart(id=");
        sb.append(id);
        sb.append(", chapterIndex=");
        sb.append(chapterIndex);
        sb.append(", chapterName=");
        sb.append(chapterName);
        sb.append(", highlightingMode=");
        sb.append(highlightingMode);
        sb.append(", text=");
        sb.append(text);
        sb.append(", refId=");
        sb.append(refId);
        sb.append(", index=");
        sb.append(index);
        sb.append(", href=");
        sb.append(href);
        sb.append(", clipBegin=");
        sb.append(clipBegin);
        sb.append(", clipEnd=");
        sb.append(clipEnd);
        sb.append(", mediaType=");
        sb.append(mediaType);
        sb.append(")");
        return sb.toString();
    }
    
    @Override
    public final int hashCode() {
        // id and refId are dereferenced without a null check and throw if null. Every other
        // reference field maps null to 0.
        int hashCode = this.id.hashCode();
        final int chapterIndexHash = Integer.hashCode(this.chapterIndex);
        final String chapterName = this.chapterName;
        int mediaTypeHash = 0;
        final int chapterNameHash = (chapterName == null) ? 0 : chapterName.hashCode();
        final HighlightingMode highlightingMode = this.highlightingMode;
        // Because the mutable highlighting mode is part of the hash, a part used as a hash-set
        // element or map key must not have its mode changed while it is stored.
        final int highlightingModeHash = (highlightingMode == null) ? 0 : highlightingMode.hashCode();
        final String text = this.text;
        final int textHash = (text == null) ? 0 : text.hashCode();
        final int refIdHash = this.refId.hashCode();
        final int indexHash = Integer.hashCode(this.index);
        final String href = this.href;
        final int hrefHash = (href == null) ? 0 : href.hashCode();
        final int clipBeginHash = Double.hashCode(this.clipBegin);
        final int clipEndHash = Double.hashCode(this.clipEnd);
        final String mediaType = this.mediaType;
        if (mediaType != null) {
            mediaTypeHash = mediaType.hashCode();
        }
        // Field hashes are folded in declaration order with the multiplier 31, and int overflow
        // simply wraps. For example, an id hash of 1 with every other hash 0 gives 31^10, wrapped
        // to an int.
        hashCode = ((((((hashCode * 31 + chapterIndexHash) * 31 + chapterNameHash) * 31 + highlightingModeHash) * 31 + textHash) * 31 + refIdHash) * 31 + indexHash) * 31 + hrefHash;
        return ((hashCode * 31 + clipBeginHash) * 31 + clipEndHash) * 31 + mediaTypeHash;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // The class is final, so this instanceof test cannot accept a subclass instance and break
        // symmetry.
        if (!(o instanceof AutoReadAudioPart)) {
            return false;
        }
        final AutoReadAudioPart other = (AutoReadAudioPart)o;
        // highlightingMode is compared by reference. Double.compare treats NaN as equal to NaN and
        // 0.0 as different from -0.0, which agrees with Double.hashCode, so equal parts always
        // hash alike.
        return Objects.equals(this.id, other.id) && this.chapterIndex == other.chapterIndex && Objects.equals(this.chapterName, other.chapterName) && this.highlightingMode == other.highlightingMode && Objects.equals(this.text, other.text) && Objects.equals(this.refId, other.refId) && this.index == other.index && Objects.equals(this.href, other.href) && Double.compare(this.clipBegin, other.clipBegin) == 0 && Double.compare(this.clipEnd, other.clipEnd) == 0 && Objects.equals(this.mediaType, other.mediaType);
    }
}
