/*
 * Navigation arguments pairing a required Library with a required Book. The constructor is
 * private, so callers outside the class get an instance through fromBundle. fromBundle reads both
 * values from a Bundle under the keys "library" and "book" and rejects missing keys or null
 * values. The class supplies value equality and a string form, so two argument sets can be
 * compared.
 */
package o;

import android.os.Bundle;
import android.os.Parcelable;

import com.valnotra.reader.domain.model.book.Book;
import com.valnotra.reader.domain.model.libraries.Library;

import java.io.Serializable;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class BookDetailFragmentArgs implements NavArgs {
    final Library library;
    final Book book;

    static {
        new ConstructorMarker((byte) 0);
    }

    private BookDetailFragmentArgs(Library library, Book book) {
        Intrinsics.checkNotNullParameter(library, "");
        Intrinsics.checkNotNullParameter(book, "");
        this.library = library;
        this.book = book;
    }

    @Override
    public final String toString() {
        return "BookDetailFragmentArgs(library=" + library + ", book=" + book + ")";
    }

    @Override
    public final int hashCode() {
        // Both fields are combined with multiplier 31, matching equals, which compares the same
        // two fields.
        return (library.hashCode() * 31) + book.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BookDetailFragmentArgs)) {
            return false;
        }
        BookDetailFragmentArgs args = (BookDetailFragmentArgs) other;
        if (!Intrinsics.areEqual(library, args.library)) {
            return false;
        }
        if (!Intrinsics.areEqual(book, args.book)) {
            return false;
        }
        return true;
    }

    public static final class ConstructorMarker {
        private ConstructorMarker() {
        }

        public ConstructorMarker(byte b) {
            this();
        }
    }

    public static final BookDetailFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "");
        // Using this class's loader lets the bundle resolve the app's Library and Book classes
        // when it unparcels the stored values.
        bundle.setClassLoader(BookDetailFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("library")) {
            throw new IllegalArgumentException("Required argument \"library\" is missing and does not have an android:defaultValue");
        }
        // Checks run in a fixed order: library key present, Library type, library non-null, then
        // the same three for book. A type that is neither Parcelable nor Serializable ends in
        // UnsupportedOperationException, not IllegalArgumentException.
        if (Parcelable.class.isAssignableFrom(Library.class) || Serializable.class.isAssignableFrom(Library.class)) {
            Library library = (Library) bundle.get("library");
            // A key that is present but holds null is reported apart from a key that is missing.
            if (library == null) {
                throw new IllegalArgumentException("Argument \"library\" is marked as non-null but was passed a null value.");
            }
            if (!bundle.containsKey("book")) {
                throw new IllegalArgumentException("Required argument \"book\" is missing and does not have an android:defaultValue");
            }
            if (Parcelable.class.isAssignableFrom(Book.class) || Serializable.class.isAssignableFrom(Book.class)) {
                Book book = (Book) bundle.get("book");
                if (book == null) {
                    throw new IllegalArgumentException("Argument \"book\" is marked as non-null but was passed a null value.");
                }
                return new BookDetailFragmentArgs(library, book);
            }
            throw new UnsupportedOperationException(Book.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        throw new UnsupportedOperationException(Library.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
    }
}
