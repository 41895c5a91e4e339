/*
 * Describes the navigation action from one book detail screen to another, carrying a library and a
 * book. getArguments packs both into a Bundle under the keys library and book, choosing Parcelable
 * or Serializable storage by checking each class. Equality and hashing cover exactly these two
 * values, so two directions with equal library and book compare equal.
 */
package o;

import android.os.Bundle;
import android.os.Parcelable;

import com.valnotra.reader.domain.model.book.Book;
import com.valnotra.reader.domain.model.libraries.Library;

import java.io.Serializable;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.Intrinsics;

public final class BookDetailDirections {

   /**
    * Holds no members of its own; the byte constructor only delegates to the private one.
    */
   public static final Companion Companion = new Companion((byte) 0);

   public static final class Companion {
      private Companion() {
      }

      public Companion(byte marker) {
         this();
      }
   }

   static final class ActionBookDetailToBookDetail implements NavDirections {
      /**
       * Always the fixed resource id of the book-detail-to-book-detail action, set in the
       * constructor.
       */
      private final int actionId;
      private final Library library;
      private final Book book;

      public ActionBookDetailToBookDetail(Library library, Book book) {
         Intrinsics.checkNotNullParameter(library, "");
         Intrinsics.checkNotNullParameter(book, "");
         this.library = library;
         this.book = book;
         this.actionId = com.valnotra.android.reader.R.id.action_book_detail_to_book_detail;
      }

      @Override
      public final int getActionId() {
         return this.actionId;
      }

      @Override
      public final Bundle getArguments() {
         Bundle result = new Bundle();
         Library library;
         // The test is on the class, not the instance, so every call makes the same choice:
         // Parcelable first, then Serializable, otherwise an UnsupportedOperationException.
         if (Parcelable.class.isAssignableFrom(Library.class)) {
            library = this.library;
            Intrinsics.checkNotNullExpressionValue((Object)library, "");
            result.putParcelable("library", (Parcelable)library);
         } else {
            if (!Serializable.class.isAssignableFrom(Library.class)) {
               String name = Library.class.getName();
               throw new UnsupportedOperationException(name + " must implement Parcelable or Serializable or must be an Enum.");
            }

            library = this.library;
            Intrinsics.checkNotNullExpressionValue((Object)library, "");
            result.putSerializable("library", (Serializable)(Object)library);
         }

         Book book;
         // Book is checked the same way; the bundle is returned only after both values are stored.
         if (Parcelable.class.isAssignableFrom(Book.class)) {
            book = this.book;
            Intrinsics.checkNotNullExpressionValue((Object)book, "");
            result.putParcelable("book", (Parcelable)book);
            return result;
         } else if (Serializable.class.isAssignableFrom(Book.class)) {
            book = this.book;
            Intrinsics.checkNotNullExpressionValue((Object)book, "");
            result.putSerializable("book", (Serializable)(Object)book);
            return result;
         } else {
            String name = Book.class.getName();
            throw new UnsupportedOperationException(name + " must implement Parcelable or Serializable or must be an Enum.");
         }
      }

      @Override
      public final String toString() {
         Library library = this.library;
         Book book = this.book;
         return "ActionBookDetailToBookDetail(library=" + library + ", book=" + book + ")";
      }

      @Override
      public final int hashCode() {
         // Combines the two hashes as 31 times the library hash plus the book hash; with hashes 2
         // and 5 this gives 67.
         return this.library.hashCode() * 31 + this.book.hashCode();
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof ActionBookDetailToBookDetail)) {
            return false;
         } else {
            ActionBookDetailToBookDetail that = (ActionBookDetailToBookDetail)other;
            // Library is compared first and book only when the libraries match.
            if (!Intrinsics.areEqual((Object)this.library, (Object)that.library)) {
               return false;
            } else {
               return Intrinsics.areEqual((Object)this.book, (Object)that.book);
            }
         }
      }
   }
}
