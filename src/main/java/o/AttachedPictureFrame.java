/*
 * Holds one embedded picture (MIME type, description, numeric picture type and raw bytes) as a
 * frame whose id is fixed at "APIC", and passes the bytes and type to a metadata builder. Equality
 * and hashing cover all four fields, and the byte array is compared by content.
 */
package o;

import java.util.Arrays;
import java.util.Objects;

public final class AttachedPictureFrame extends ViewCompat3 {
   public final String mimeType;
   public final String description;
   public final int pictureType;
   public final byte[] pictureData;

   public AttachedPictureFrame(String mimeType, String description, int pictureType, byte[] pictureData) {
      // The id given here is the one toString prints first.
      super("APIC");
      this.mimeType = mimeType;
      this.description = description;
      this.pictureType = pictureType;
      this.pictureData = pictureData;
   }

   @Override
   public final void populateMetadata(NotificationCompatCallStyleApi23Impl.Builder builder) {
      builder.setArtworkData(this.pictureData, this.pictureType);
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(other == null || this.getClass() != other.getClass()) {
         return false;
      } else {
         AttachedPictureFrame frame = (AttachedPictureFrame)other;
         // The checks run cheapest first: the int type, then the two strings with null-safe
         // equality, and last the byte array by content.
         return this.pictureType != frame.pictureType ? false : (!Objects.equals(this.mimeType, frame.mimeType) ? false : (!Objects.equals(this.description, frame.description) ? false : Arrays.equals(this.pictureData, frame.pictureData)));
      }
   }

   @Override
   public final int hashCode() {
      int result = this.pictureType;
      int mimeTypeHash;
      if(this.mimeType != null) {
         mimeTypeHash = this.mimeType.hashCode();
      } else {
         mimeTypeHash = 0;
      }

      int descriptionHash;
      if(this.description != null) {
         descriptionHash = this.description.hashCode();
      } else {
         descriptionHash = 0;
      }

      // 527 is 17 * 31, so the fields fold into the usual 17/31 scheme; with type 3 and every
      // other field null, this gives 530 * 31^3 = 15789230.
      return (((result + 527) * 31 + mimeTypeHash) * 31 + descriptionHash) * 31 + Arrays.hashCode(this.pictureData);
   }

   @Override
   public final String toString() {
      // Leaves out pictureType and the picture bytes.
      return id + ": mimeType=" + this.mimeType + ", description=" + this.description;
   }
}
