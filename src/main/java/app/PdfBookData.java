/*
 * A Parcelable holder for a path string and an optional Long, compared by value over both fields.
 * writeToParcel and the nested creator must keep the same order: the path, then an int flag, then
 * the long only when the flag is 1. Equality uses Intrinsics.areEqual, so two null numbers count
 * as equal.
 */
package app;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class PdfBookData implements Parcelable {
   /**
    * Android looks up this static CREATOR field by name when it rebuilds instances from a Parcel.
    */
   public static final android.os.Parcelable.Creator<PdfBookData> CREATOR = (android.os.Parcelable.Creator)(new PdfBookDataCreator());
   private String path;
   private Long number;

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      Intrinsics.checkNotNullParameter(parcel, "");
      parcel.writeString(this.path);
      Long number = this.number;
      // Example: a null number writes the path and then 0; number 42 writes the path, then 1, then
      // 42L.
      if (number == null) {
         parcel.writeInt(0);
      } else {
         parcel.writeInt(1);
         parcel.writeLong(number.longValue());
      }
   }


   @Override
   public final int describeContents() {
      // 0 means the parcel carries no file descriptors.
      return 0;
   }

   public PdfBookData(String path, Long number) {
      Intrinsics.checkNotNullParameter(path, "");
      this.path = path;
      this.number = number;
   }

   @Override
   public final String toString() {
      String path = this.path;
      Long number = this.number;
      return "PdfBookData(path=" + path + ", number=" + number + ")";
   }

   @Override
   public final int hashCode() {
      int hash = this.path.hashCode();
      Long number = this.number;
      // Example: a null number gives path.hashCode() * 31; otherwise Long.hashCode is added, which
      // folds the high and low 32 bits together.
      return hash * 31 + (number == null ? 0 : number.hashCode());
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PdfBookData)) {
         return false;
      } else {
         PdfBookData data = (PdfBookData)other;
         if (!Intrinsics.areEqual(this.path, data.path)) {
            return false;
         } else if (!Intrinsics.areEqual(this.number, data.number)) {
            return false;
         } else {
            return true;
         }
      }
   }

   public static final class PdfBookDataCreator implements Parcelable.Creator {
      @Override
      public final Object createFromParcel(Parcel parcel) {
         Intrinsics.checkNotNullParameter(parcel, "");
         String path = parcel.readString();
         // A leading 0 marks a missing number.
         Long number;
         if (parcel.readInt() == 0) {
            number = null;
         } else {
            number = parcel.readLong();
         }

         return new PdfBookData(path, number);
      }

      @Override
      public final Object[] newArray(int size) {
         // Parcel uses this when it reads arrays of this type; every slot starts as null.
         return new PdfBookData[size];
      }
   }
}
