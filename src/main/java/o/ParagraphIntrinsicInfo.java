/*
 * Immutable value that pairs a ParagraphIntrinsics with the start and end index it covers;
 * equality, hashing and the text form are all built from those three fields.
 */
package o;

public final class ParagraphIntrinsicInfo {
   private final int startIndex;
   private final int endIndex;
   private final ParagraphIntrinsics intrinsics;

   public ParagraphIntrinsicInfo(ParagraphIntrinsics intrinsics, int startIndex, int endIndex) {
      this.intrinsics = intrinsics;
      this.startIndex = startIndex;
      this.endIndex = endIndex;
   }

   public final ParagraphIntrinsics getIntrinsics() {
      return this.intrinsics;
   }

   public final int getStartIndex() {
      return this.startIndex;
   }

   public final int getEndIndex() {
      return this.endIndex;
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof ParagraphIntrinsicInfo)) {
         return false;
      } else {
         ParagraphIntrinsicInfo info = (ParagraphIntrinsicInfo)other;
         // Intrinsics are compared with Checks.areEqual and the indices by value; all three must
         // match.
         if(!Checks.areEqual(this.intrinsics, info.intrinsics)) {
            return false;
         } else if(this.startIndex != info.startIndex) {
            return false;
         } else if(this.endIndex != info.endIndex) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      // hashCode is called on intrinsics directly, so intrinsics must be non-null here. Example:
      // an intrinsics hash of 1, start 2 and end 5 give (1*31+2)*31+5 = 1028.
      int intrinsicsHash = this.intrinsics.hashCode();
      int startHash = Integer.hashCode(this.startIndex);
      int endHash = Integer.hashCode(this.endIndex);
      return (intrinsicsHash * 31 + startHash) * 31 + endHash;
   }

   @Override
   public String toString() {
      return "ParagraphIntrinsicInfo(intrinsics=" + this.intrinsics + ", startIndex=" + this.startIndex + ", endIndex=" + this.endIndex + ')';
   }
}
