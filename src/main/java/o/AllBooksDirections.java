/*
 * Builds a navigation action that carries a Library and a Book to the book detail destination. The
 * action id is fixed when the action is built. getArguments packs both values into a new Bundle
 * under the keys "library" and "book", choosing Parcelable or Serializable storage from each
 * class's declared interfaces. equals and hashCode compare both values, so two actions with equal
 * arguments are interchangeable.
 */
package o;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.navigation.NavDirections;
import kotlin.jvm.internal.Intrinsics;

import com.valnotra.reader.domain.model.book.Book;
import com.valnotra.reader.domain.model.libraries.Library;

import java.io.Serializable;

public final class AllBooksDirections {
  public static final Companion Companion = new Companion((byte)0);

  public static final class AllBooksToBookDetailAction implements NavDirections {
    private final int actionId;
    private final Library library;
    private final Book book;

    /**
     * Intrinsics throws if either argument is null, so every later read of the fields can assume
     * non-null values.
     */
    public AllBooksToBookDetailAction(Library library, Book book) {
      Intrinsics.checkNotNullParameter(library, "");
      Intrinsics.checkNotNullParameter(book, "");
      this.library = library;
      this.book = book;
      this.actionId = com.valnotra.android.reader.R.id.action_all_books_to_book_detail;
    }

    @Override
    public final int getActionId() {
      return this.actionId;
    }

    @Override
    public final Bundle getArguments() {
      Bundle bundle = new Bundle();
      // The test is on the class, not the instance, so every call takes the same branch;
      // Parcelable wins when a class implements both interfaces.
      if (Parcelable.class.isAssignableFrom(Library.class)) {
        Library library = this.library;
        Intrinsics.checkNotNullExpressionValue(library, "");
        bundle.putParcelable("library", (Parcelable)library);
      } else {
        // If a class implements neither interface, no Bundle is returned and the exception names
        // that class.
        if (!Serializable.class.isAssignableFrom(Library.class)) {
          String name = Library.class.getName();
          throw new UnsupportedOperationException(name + " must implement Parcelable or Serializable or must be an Enum.");
        }

        Library library = this.library;
        Intrinsics.checkNotNullExpressionValue(library, "");
        bundle.putSerializable("library", (Serializable)(Object)library);
      }

      // The book branch returns early on the Parcelable path, so the Serializable code below only
      // runs when Book is not Parcelable.
      if (Parcelable.class.isAssignableFrom(Book.class)) {
        Book book = this.book;
        Intrinsics.checkNotNullExpressionValue(book, "");
        bundle.putParcelable("book", (Parcelable)book);
        return bundle;
      }

      if (!Serializable.class.isAssignableFrom(Book.class)) {
        String name = Book.class.getName();
        throw new UnsupportedOperationException(name + " must implement Parcelable or Serializable or must be an Enum.");
      }

      Book book = this.book;
      Intrinsics.checkNotNullExpressionValue(book, "");
      bundle.putSerializable("book", (Serializable)(Object)book);
      return bundle;
    }

    @Override
    public final String toString() {
      Library library = this.library;
      Book book = this.book;
      return new StringBuilder("ActionAllBooksToBookDetail(library=").append(library).append(", book=").append(book).append(")").toString();
    }

    @Override
    public final int hashCode() {
      // Combines the two hashes in the usual 31-multiplier way, for example library hash 2 and
      // book hash 5 give 2 * 31 + 5 = 67.
      return this.library.hashCode() * 31 + this.book.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof AllBooksToBookDetailAction)) {
        return false;
      } else {
        AllBooksToBookDetailAction action = (AllBooksToBookDetailAction)other;
        // Both the library and the book must be equal; the book is compared only after the library
        // matches.
        if (!Intrinsics.areEqual((Object)this.library, (Object)action.library)) {
          return false;
        } else {
          return Intrinsics.areEqual((Object)this.book, (Object)action.book);
        }
      }
    }
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(byte unused) {
      this();
    }
  }
}
