/*
 * Peeks at a 9-byte header from a FileProvider, checks fixed marker bits, and assembles a
 * timestamp from the bits between them. feed points this reader's own provider at SampleData.data.
 * All three times start at -9223372036854775807L, the same constant readTimestamp returns when no
 * valid header is found.
 */
package o;

final class TimestampReader {
   final TimestampHolder timestamp;
   final FileProvider reader;
   boolean seenHeader;
   boolean seenPayload;
   boolean pendingReset;
   long startTimeUs;
   long lastTimeUs;
   long endTimeUs;

   public static long readTimestamp(FileProvider provider) {
      int startOffset = provider.onTransact;
      long result = -9223372036854775807L;
      // The remaining byte count is clamped at zero, so fewer than 9 bytes returns the constant
      // before the provider is touched.
      if (Math.max(provider.asBinder - provider.onTransact, 0) < 9) {
         return result;
      } else {
         byte[] headerBytes = new byte[9];
         provider.asInterface(9);
         System.arraycopy(provider.asInterface, provider.onTransact, headerBytes, 0, 9);
         // The position moves past the copied header before asBinder receives the saved start
         // offset.
         provider.onTransact += 9;
         provider.asBinder(startOffset);
         return TimestampReader.isValidHeader(headerBytes) ? TimestampReader.parseTimestamp(headerBytes) : result;
      }
   }

   final int feed(OutputTarget target) {
      FileProvider reader = this.reader;
      byte[] data = SampleData.data;
      int length = data.length;
      reader.asInterface = data;
      reader.asBinder = length;
      // The position resets to 0 before consume runs.
      reader.onTransact = 0;
      this.seenPayload = true;
      target.consume();
      return 0;
   }

   static int readInt(byte[] bytes, int offset) {
      // Big-endian; the & 255 masks stop sign extension of negative bytes. Example: bytes 0, 0, 1,
      // 2 give 258.
      return (bytes[offset] & 255) << 24 | (bytes[offset + 1] & 255) << 16 | (bytes[offset + 2] & 255) << 8 | bytes[offset + 3] & 255;
   }

   private static boolean isValidHeader(byte[] header) {
      // Each checked byte is masked and compared in turn, so a header must match every listed bit
      // pattern.
      if ((header[0] & 196) != 68) {
         return false;
      } else {
         if ((header[2] & 4) != 4) {
            return false;
         } else {
            if ((header[4] & 4) != 4) {
               return false;
            } else {
               if ((header[5] & 1) != 1) {
                  return false;
               } else {
                  return (header[8] & 3) == 3;
               }
            }
         }
      }
   }

   private static long parseTimestamp(byte[] header) {
      // Bit fields from five bytes are gathered into a value of up to 33 bits. Example: if only
      // header[3] is 1, the result is 32.
      return ((long)(header[0] & 3) << 28) | ((long)(header[0] & 56) >> 3 << 30) | ((long)(header[1] & 255) << 20) | ((long)(header[2] & 248) >> 3 << 15) | ((long)(header[2] & 3) << 13) | ((long)(header[3] & 255) << 5) | ((long)(header[4] & 248) >> 3);
   }

   TimestampReader() {
      super();
      this.timestamp = new TimestampHolder(0L);
      this.startTimeUs = -9223372036854775807L;
      this.lastTimeUs = -9223372036854775807L;
      this.endTimeUs = -9223372036854775807L;
      this.reader = new FileProvider();
   }
}
