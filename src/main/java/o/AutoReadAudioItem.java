/*
 * Immutable value holding one audio clip entry: identifiers, optional text, an audio reference, a
 * begin and end clip offset pair, and an optional media type. The constructor rejects a null id,
 * refId or audioReference, while text and mediaType may be null. toString, hashCode and equals all
 * cover every field, so two instances built from the same values compare equal and hash alike.
 */
package o;

public final class AutoReadAudioItem {

  public final String id;

  public final String refId;

  public final String text;

  public final String audioReference;

  public final double clipBegin;

  public final double clipEnd;

  public final String mediaType;

  public AutoReadAudioItem(
      String id,
      String refId,
      String text,
      String audioReference,
      double clipBegin,
      double clipEnd,
      String mediaType) {
    // Only these three parameters are checked, and a null here fails construction before any field
    // is assigned.
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(refId, "");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(audioReference, "");
    this.id = id;
    this.refId = refId;
    this.text = text;
    this.audioReference = audioReference;
    this.clipBegin = clipBegin;
    this.clipEnd = clipEnd;
    this.mediaType = mediaType;
  }

  @Override
  public final String toString() {
    String id = this.id;
    String refId = this.refId;
    String text = this.text;
    String audioReference = this.audioReference;
    double clipBegin = this.clipBegin;
    double clipEnd = this.clipEnd;
    String mediaType = this.mediaType;
    StringBuilder sb = new StringBuilder();
    sb.append("AutoReadAudioItem(id=");
    sb.append(id);
    sb.append(", refId=");
    sb.append(refId);
    sb.append(", text=");
    sb.append(text);
    sb.append(", audioReference=");
    sb.append(audioReference);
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
    int idHash = id.hashCode();
    int refIdHash = refId.hashCode();
    String textValue = text;
    int textHash = textValue == null ? 0 : textValue.hashCode();
    int audioReferenceHash = audioReference.hashCode();
    // Doubles are hashed by their bit pattern, which matches the Double.compare test in equals, so
    // clip offsets of 0.0 and -0.0 hash and compare as different values.
    int clipBeginHash = Double.hashCode(clipBegin);
    int clipEndHash = Double.hashCode(clipEnd);
    String mediaTypeValue = mediaType;
    int mediaTypeHash = mediaTypeValue != null ? mediaTypeValue.hashCode() : 0;
    // Standard 31-multiplier fold in field order; a null text or mediaType contributes 0 to its
    // slot, and int overflow simply wraps around.
    return (((((((idHash * 31 + refIdHash) * 31 + textHash) * 31 + audioReferenceHash) * 31 + clipBeginHash) * 31 + clipEndHash) * 31) + mediaTypeHash);
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof AutoReadAudioItem)) return false;
    AutoReadAudioItem other = (AutoReadAudioItem) o;
    if (!kotlin.jvm.internal.Intrinsics.areEqual(id, other.id)) return false;
    if (!kotlin.jvm.internal.Intrinsics.areEqual(refId, other.refId)) return false;
    if (!kotlin.jvm.internal.Intrinsics.areEqual(text, other.text)) return false;
    if (!kotlin.jvm.internal.Intrinsics.areEqual(audioReference, other.audioReference)) return false;
    // Double.compare is used instead of == so that NaN equals NaN, keeping equals consistent with
    // hashCode.
    if (Double.compare(clipBegin, other.clipBegin) != 0) return false;
    if (Double.compare(clipEnd, other.clipEnd) != 0) return false;
    if (!kotlin.jvm.internal.Intrinsics.areEqual(mediaType, other.mediaType)) return false;
    return true;
  }

}
