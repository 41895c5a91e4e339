/*
 * Value holding an SCTE-35 time-signal command's PTS time and playback position, with a parser
 * that reads the optional 33-bit time from a provider.
 */
package o;

public final class callCompatInsetAnimationCallback extends frameworkAvailable {
   public final long ptsTime;
   public final long playbackPositionUs;

   callCompatInsetAnimationCallback(long ptsTime, long playbackPositionUs) {
      this.ptsTime = ptsTime;
      this.playbackPositionUs = playbackPositionUs;
   }

   // Reads a 33-bit time value if its flag bit is set, otherwise returns the unset marker.
   static long parseTimeSignal(FileProvider provider, long ptsAdjustment) {
      provider.asInterface(1);
      // Masking with 0xff keeps the byte unsigned, so 0x81 reads as 129, not -127.
      long firstByte = provider.asInterface[provider.onTransact++] & 0xff;
      if ((0x80L & firstByte) != 0L) {
         // Bit 0 of the first byte becomes bit 32, above the next 32 bits; after adding the
         // adjustment, the mask keeps 33 bits, so sums wrap around past 2^33.
         return 0x1ffffffffL & ((firstByte & 1L) << 32 | provider.MediaBrowserCompatMediaItem()) + ptsAdjustment;
      }
      return -9223372036854775807L;
   }

   public final String toString() {
      return "SCTE-35 TimeSignalCommand { ptsTime=" + this.ptsTime + ", playbackPositionUs= " + this.playbackPositionUs + " }";
   }
}
