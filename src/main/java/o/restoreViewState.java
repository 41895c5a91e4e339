/*
 * Holds an immutable playback position snapshot, pairing a setAnswerButtonColorHint.onTransact
 * position record with an ad flag, event time, durations, buffering figures and a live offset. The
 * constructor rejects an ad flag that disagrees with the record's ad group index. copyWithFlags
 * blanks the fields a caller may not see. toBundle writes the snapshot into an Android Bundle for
 * a given interface version, and fromBundle reads it back. fromBundle substitutes the same
 * defaults for missing keys that toBundle omits, so a round trip keeps each value. EMPTY and
 * DEFAULT are shared all-default instances built once in the static initializer.
 */
package o;

import android.os.Bundle;

import java.util.Objects;

final class restoreViewState {
    private static final String KEY_BUFFERED_PERCENTAGE;
    private static String KEY_BUFFERED_POSITION_MS;
    private static String KEY_CONTENT_BUFFERED_POSITION_MS;
    private static final String KEY_CONTENT_DURATION_MS;
    private static final String KEY_CURRENT_LIVE_OFFSET_MS;
    private static final String KEY_DURATION_MS;
    public static final restoreViewState DEFAULT;
    private static final String KEY_EVENT_TIME_MS;
    /**
     * Position record used whenever none is supplied: by DEFAULT, by fromBundle when the position
     * key is absent, and as the comparison base in toBundle.
     */
    public static final setAnswerButtonColorHint.onTransact EMPTY;
    private static final String KEY_IS_PLAYING_AD;
    private static String KEY_POSITION_INFO;
    private static final String KEY_TOTAL_BUFFERED_DURATION_MS;
    public final long bufferedPositionMs;
    public final int bufferedPercentage;
    public final long contentBufferedPositionMs;
    public final long contentDurationMs;
    public final long currentLiveOffsetMs;
    public final long durationMs;
    public final long eventTimeMs;
    public final boolean isPlayingAd;
    /**
     * Its ad group index, the field onTransact, decides which isPlayingAd value the constructor
     * accepts.
     */
    public final setAnswerButtonColorHint.onTransact positionInfo;
    public final long totalBufferedDurationMs;
    
    static {
        // EMPTY has to be assigned before DEFAULT is built, because DEFAULT takes it as its
        // position record.
        final setAnswerButtonColorHint.onTransact emptyInfo = EMPTY = new setAnswerButtonColorHint.onTransact(null, 0, null, null, 0, 0L, 0L, -1, -1);
        DEFAULT = new restoreViewState(emptyInfo, false, -9223372036854775807L, -9223372036854775807L, 0L, 0, 0L, -9223372036854775807L, -9223372036854775807L, 0L);
        // Each key is made by a helper from a distinct index, 0 through 9, and toBundle and
        // fromBundle both read these same fields, so they agree on keys.
        KEY_POSITION_INFO = removeTrailingSlash.AudioAttributesImplBaseParcelizer(0);
        KEY_IS_PLAYING_AD = removeTrailingSlash.AudioAttributesImplBaseParcelizer(1);
        KEY_EVENT_TIME_MS = removeTrailingSlash.AudioAttributesImplBaseParcelizer(2);
        KEY_DURATION_MS = removeTrailingSlash.AudioAttributesImplBaseParcelizer(3);
        KEY_BUFFERED_POSITION_MS = removeTrailingSlash.AudioAttributesImplBaseParcelizer(4);
        KEY_BUFFERED_PERCENTAGE = removeTrailingSlash.AudioAttributesImplBaseParcelizer(5);
        KEY_TOTAL_BUFFERED_DURATION_MS = removeTrailingSlash.AudioAttributesImplBaseParcelizer(6);
        KEY_CURRENT_LIVE_OFFSET_MS = removeTrailingSlash.AudioAttributesImplBaseParcelizer(7);
        KEY_CONTENT_DURATION_MS = removeTrailingSlash.AudioAttributesImplBaseParcelizer(8);
        KEY_CONTENT_BUFFERED_POSITION_MS = removeTrailingSlash.AudioAttributesImplBaseParcelizer(9);
    }
    
    /**
     * Stores the values as given; only the ad flag is checked. Example: a record with ad group
     * index 2 and isPlayingAd false throws IllegalArgumentException, as does a record with index
     * -1 and isPlayingAd true.
     */
    public restoreViewState(final setAnswerButtonColorHint.onTransact positionInfo, final boolean isPlayingAd, final long eventTimeMs, final long durationMs, final long bufferedPositionMs, final int bufferedPercentage, final long totalBufferedDurationMs, final long currentLiveOffsetMs, final long contentDurationMs, final long contentBufferedPositionMs) {
        // isPlayingAd has to agree with whether the position lies in an ad group
        if (isPlayingAd != (positionInfo.onTransact != -1)) {
            throw new IllegalArgumentException();
        }
        this.positionInfo = positionInfo;
        this.isPlayingAd = isPlayingAd;
        this.eventTimeMs = eventTimeMs;
        this.durationMs = durationMs;
        this.bufferedPositionMs = bufferedPositionMs;
        this.bufferedPercentage = bufferedPercentage;
        this.totalBufferedDurationMs = totalBufferedDurationMs;
        this.currentLiveOffsetMs = currentLiveOffsetMs;
        this.contentDurationMs = contentDurationMs;
        this.contentBufferedPositionMs = contentBufferedPositionMs;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            if (this.getClass() == o.getClass()) {
                final restoreViewState restoreViewState = (restoreViewState)o;
                // All ten fields have to match, and the position record is compared with its own
                // equals.
                return this.eventTimeMs == restoreViewState.eventTimeMs && this.positionInfo.equals(restoreViewState.positionInfo) && this.isPlayingAd == restoreViewState.isPlayingAd && this.durationMs == restoreViewState.durationMs && this.bufferedPositionMs == restoreViewState.bufferedPositionMs && this.bufferedPercentage == restoreViewState.bufferedPercentage && this.totalBufferedDurationMs == restoreViewState.totalBufferedDurationMs && this.currentLiveOffsetMs == restoreViewState.currentLiveOffsetMs && this.contentDurationMs == restoreViewState.contentDurationMs && this.contentBufferedPositionMs == restoreViewState.contentBufferedPositionMs;
            }
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        // Hashes only the position record and the ad flag. States that are equal share both, so
        // the hash agrees with equals, while states that differ only in times get the same hash.
        return Objects.hash(this.positionInfo, this.isPlayingAd);
    }
    
    @Override
    public final String toString() {
        // Reads the record's fields under the roles its labels give them, for example onTransact
        // as adGroupIndex and asBinder as adIndexInAdGroup.
        final int mediaItemIndex = this.positionInfo.getDefaultImpl;
        final int periodIndex = this.positionInfo.read;
        final long positionMs = this.positionInfo.AudioAttributesCompatParcelizer;
        final long contentPositionMs = this.positionInfo.contentPositionMs;
        final int adGroupIndex = this.positionInfo.onTransact;
        final int adIndexInAdGroup = this.positionInfo.asBinder;
        final boolean isPlayingAd = this.isPlayingAd;
        final long eventTimeMs = this.eventTimeMs;
        final long durationMs = this.durationMs;
        final long bufferedPositionMs = this.bufferedPositionMs;
        final int bufferedPercentage = this.bufferedPercentage;
        final long totalBufferedDurationMs = this.totalBufferedDurationMs;
        final long currentLiveOffsetMs = this.currentLiveOffsetMs;
        final long contentDurationMs = this.contentDurationMs;
        final long contentBufferedPositionMs = this.contentBufferedPositionMs;
        final StringBuilder sb = new StringBuilder();
        sb.append("SessionPositionInfo {PositionInfo {mediaItemIndex=");
        sb.append(mediaItemIndex);
        sb.append(", periodIndex=");
        sb.append(periodIndex);
        sb.append(", positionMs=");
        sb.append(positionMs);
        sb.append(", contentPositionMs=");
        sb.append(contentPositionMs);
        sb.append(", adGroupIndex=");
        sb.append(adGroupIndex);
        sb.append(", adIndexInAdGroup=");
        sb.append(adIndexInAdGroup);
        sb.append("}, isPlayingAd=");
        sb.append(isPlayingAd);
        sb.append(", eventTimeMs=");
        sb.append(eventTimeMs);
        sb.append(", durationMs=");
        sb.append(durationMs);
        sb.append(", bufferedPositionMs=");
        sb.append(bufferedPositionMs);
        sb.append(", bufferedPercentage=");
        sb.append(bufferedPercentage);
        sb.append(", totalBufferedDurationMs=");
        sb.append(totalBufferedDurationMs);
        sb.append(", currentLiveOffsetMs=");
        sb.append(currentLiveOffsetMs);
        sb.append(", contentDurationMs=");
        sb.append(contentDurationMs);
        sb.append(", contentBufferedPositionMs=");
        sb.append(contentBufferedPositionMs);
        sb.append("}");
        return sb.toString();
    }
    
    // Returns a copy with the values reset to their defaults where the flags do not allow them.
    public final restoreViewState copyWithFlags(final boolean includePosition, final boolean includeTimeline) {
        // With both flags set nothing is hidden, so the same instance comes back rather than a
        // copy.
        if (includePosition && includeTimeline) {
            return this;
        }
        // The timeline flag only affects the position record; every other field depends on
        // includePosition alone.
        final setAnswerButtonColorHint.onTransact filteredInfo = this.positionInfo.getDefaultImpl(includePosition, includeTimeline);
        // Without position the ad flag is forced false, so the constructor then needs the filtered
        // record to carry ad group index -1, or it throws.
        final boolean isPlayingAd = includePosition && this.isPlayingAd;
        final long eventTimeMs = this.eventTimeMs;
        // Hidden values take the defaults fromBundle uses for missing keys: the sentinel for
        // durations and the live offset, zero for buffer figures. Example: with includePosition
        // false, durationMs 60000 and bufferedPercentage 40 become the sentinel and 0, while
        // eventTimeMs stays as it was.
        long durationMs;
        if (includePosition) {
            durationMs = this.durationMs;
        }
        else {
            durationMs = -9223372036854775807L;
        }
        long bufferedPositionMs;
        if (includePosition) {
            bufferedPositionMs = this.bufferedPositionMs;
        }
        else {
            bufferedPositionMs = 0L;
        }
        int bufferedPercentage;
        if (includePosition) {
            bufferedPercentage = this.bufferedPercentage;
        }
        else {
            bufferedPercentage = 0;
        }
        long totalBufferedDurationMs;
        if (includePosition) {
            totalBufferedDurationMs = this.totalBufferedDurationMs;
        }
        else {
            totalBufferedDurationMs = 0L;
        }
        long currentLiveOffsetMs;
        if (includePosition) {
            currentLiveOffsetMs = this.currentLiveOffsetMs;
        }
        else {
            currentLiveOffsetMs = -9223372036854775807L;
        }
        long contentDurationMs;
        if (includePosition) {
            contentDurationMs = this.contentDurationMs;
        }
        else {
            contentDurationMs = -9223372036854775807L;
        }
        long contentBufferedPositionMs;
        if (includePosition) {
            contentBufferedPositionMs = this.contentBufferedPositionMs;
        }
        else {
            contentBufferedPositionMs = 0L;
        }
        return new restoreViewState(filteredInfo, isPlayingAd, eventTimeMs, durationMs, bufferedPositionMs, bufferedPercentage, totalBufferedDurationMs, currentLiveOffsetMs, contentDurationMs, contentBufferedPositionMs);
    }
    
    /**
     * Writes only fields that differ from the defaults fromBundle supplies. The exception is
     * interfaceVersion below 3, where the position record, bufferedPositionMs and
     * contentBufferedPositionMs are written in every case. Example: version 2 with
     * bufferedPositionMs 0 writes the key with 0, version 3 leaves it out, and fromBundle reads 0
     * either way.
     */
    public final Bundle toBundle(final int interfaceVersion) {
        final Bundle bundle = new Bundle();
        // from version 3 on, values equal to their defaults are left out
        if (interfaceVersion < 3 || !restoreViewState.EMPTY.getDefaultImpl(this.positionInfo)) {
            // The record goes into a nested Bundle, serialized with the same interface version.
            bundle.putBundle(restoreViewState.KEY_POSITION_INFO, this.positionInfo.asBinder(interfaceVersion));
        }
        final boolean isPlayingAd = this.isPlayingAd;
        // Only true is written, since an absent key reads back as false.
        if (isPlayingAd) {
            bundle.putBoolean(restoreViewState.KEY_IS_PLAYING_AD, isPlayingAd);
        }
        final long eventTimeMs = this.eventTimeMs;
        // The sentinel is exactly what fromBundle substitutes for an absent key, so leaving it out
        // loses nothing.
        if (eventTimeMs != -9223372036854775807L) {
            bundle.putLong(restoreViewState.KEY_EVENT_TIME_MS, eventTimeMs);
        }
        final long durationMs = this.durationMs;
        if (durationMs != -9223372036854775807L) {
            bundle.putLong(restoreViewState.KEY_DURATION_MS, durationMs);
        }
        if (interfaceVersion < 3 || this.bufferedPositionMs != 0L) {
            bundle.putLong(restoreViewState.KEY_BUFFERED_POSITION_MS, this.bufferedPositionMs);
        }
        final int bufferedPercentage = this.bufferedPercentage;
        // The buffer percentage and total buffered duration are skipped at zero for every version.
        if (bufferedPercentage != 0) {
            bundle.putInt(restoreViewState.KEY_BUFFERED_PERCENTAGE, bufferedPercentage);
        }
        final long totalBufferedDurationMs = this.totalBufferedDurationMs;
        if (totalBufferedDurationMs != 0L) {
            bundle.putLong(restoreViewState.KEY_TOTAL_BUFFERED_DURATION_MS, totalBufferedDurationMs);
        }
        final long currentLiveOffsetMs = this.currentLiveOffsetMs;
        if (currentLiveOffsetMs != -9223372036854775807L) {
            bundle.putLong(restoreViewState.KEY_CURRENT_LIVE_OFFSET_MS, currentLiveOffsetMs);
        }
        final long contentDurationMs = this.contentDurationMs;
        if (contentDurationMs != -9223372036854775807L) {
            bundle.putLong(restoreViewState.KEY_CONTENT_DURATION_MS, contentDurationMs);
        }
        // Returns early, leaving contentBufferedPositionMs out, when the version is 3 or later and
        // the value is zero; otherwise it is written below.
        if (interfaceVersion >= 3 && this.contentBufferedPositionMs == 0L) {
            return bundle;
        }
        bundle.putLong(restoreViewState.KEY_CONTENT_BUFFERED_POSITION_MS, this.contentBufferedPositionMs);
        return bundle;
    }
    
    /**
     * Accepts Bundles from toBundle of any version. A missing position entry becomes EMPTY, and
     * every other missing key gets its default, zero or the sentinel. Because it goes through the
     * constructor, a Bundle whose ad flag contradicts the ad group index in its position record
     * throws IllegalArgumentException.
     */
    public static restoreViewState fromBundle(final Bundle bundle) {
        // A null bundle throws NullPointerException here, since getBundle is called on it
        // directly.
        final Bundle positionBundle = bundle.getBundle(restoreViewState.KEY_POSITION_INFO);
        setAnswerButtonColorHint.onTransact positionInfo;
        if (positionBundle == null) {
            positionInfo = restoreViewState.EMPTY;
        }
        else {
            positionInfo = setAnswerButtonColorHint.onTransact.asInterface(positionBundle);
        }
        return new restoreViewState(positionInfo, bundle.getBoolean(restoreViewState.KEY_IS_PLAYING_AD, false), bundle.getLong(restoreViewState.KEY_EVENT_TIME_MS, -9223372036854775807L), bundle.getLong(restoreViewState.KEY_DURATION_MS, -9223372036854775807L), bundle.getLong(restoreViewState.KEY_BUFFERED_POSITION_MS, 0L), bundle.getInt(restoreViewState.KEY_BUFFERED_PERCENTAGE, 0), bundle.getLong(restoreViewState.KEY_TOTAL_BUFFERED_DURATION_MS, 0L), bundle.getLong(restoreViewState.KEY_CURRENT_LIVE_OFFSET_MS, -9223372036854775807L), bundle.getLong(restoreViewState.KEY_CONTENT_DURATION_MS, -9223372036854775807L), bundle.getLong(restoreViewState.KEY_CONTENT_BUFFERED_POSITION_MS, 0L));
    }
}
