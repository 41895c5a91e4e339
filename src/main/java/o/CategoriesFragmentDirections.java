/*
 * Builds the navigation actions that start from a categories screen. Each nested class pairs one
 * fixed action id with the objects the target needs, and packs them into a new Bundle on each
 * getArguments call. Both classes take a Library; one adds a LibraryCategory under "category" and
 * the other a Book under "book". The constructors reject nulls, so the fields are never null
 * afterwards. Equality and hashing cover every argument field but not the action id.
 */
package o;

import android.os.Bundle;
import android.os.Parcelable;

import com.valnotra.android.reader.R;
import com.valnotra.reader.domain.model.book.Book;
import com.valnotra.reader.domain.model.libraries.Library;
import com.valnotra.reader.domain.model.libraries.LibraryCategory;

import java.io.Serializable;

public final class CategoriesFragmentDirections {
    public static final DefaultsMarker DEFAULTS_MARKER = new DefaultsMarker((byte) 0);

    public static final class DefaultsMarker {
        private DefaultsMarker() {
        }

        public DefaultsMarker(byte ignored) {
            this();
        }
    }

    static final class ActionCategoriesToAllBook implements androidx.navigation.NavDirections {
        private final int actionId;

        private final Library library;

        private final LibraryCategory category;

        public ActionCategoriesToAllBook(Library library, LibraryCategory category) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(library, "");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(category, "");
            this.library = library;
            this.category = category;
            // The id comes from the generated resource class R, so it is the same for every
            // instance of this action.
            this.actionId = R.id.action_categories_to_all_book;
        }

        @Override
        public final int getActionId() {
            return actionId;
        }

        @Override
        public final Bundle getArguments() {
            Bundle bundle = new Bundle();
            // Parcelable is tried before Serializable, so a type that implements both is stored as
            // a Parcelable; a type that implements neither makes every call throw
            // UnsupportedOperationException before any bundle is returned.
            if (Parcelable.class.isAssignableFrom(Library.class)) {
                Library library = this.library;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(library, "");
                ((Bundle) bundle).putParcelable("library", (Parcelable) library);
            } else if (Serializable.class.isAssignableFrom(Library.class)) {
                Library library = this.library;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(library, "");
                ((Bundle) bundle).putSerializable("library", (Serializable) (Object) library);
            } else {
                throw new UnsupportedOperationException(Library.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // The category goes in under "category" by the same rule; if this step throws, the
            // partly filled bundle is never returned.
            if (Parcelable.class.isAssignableFrom(LibraryCategory.class)) {
                LibraryCategory category = this.category;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(category, "");
                ((Bundle) bundle).putParcelable("category", (Parcelable) category);
            } else if (Serializable.class.isAssignableFrom(LibraryCategory.class)) {
                LibraryCategory category = this.category;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(category, "");
                ((Bundle) bundle).putSerializable("category", (Serializable) (Object) category);
            } else {
                throw new UnsupportedOperationException(LibraryCategory.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // Each call returns a new Bundle holding the two entries.
            return bundle;
        }

        @Override
        public final String toString() {
            return "ActionCategoriesToAllBook(library=" + library + ", category=" + category + ')';
        }

        @Override
        public final int hashCode() {
            // Combines the two hashes as library*31 + category, e.g. hashes 2 and 5 give 2*31+5 =
            // 67; int overflow simply wraps, which hashing tolerates.
            int i = library.hashCode() * 31;
            return i + category.hashCode();
        }

        @Override
        public final boolean equals(Object other) {
            if(this == other) return true;
            // instanceof is also false for null, so equals(null) returns false.
            if(!(other instanceof ActionCategoriesToAllBook)) return false;
            final ActionCategoriesToAllBook o = (ActionCategoriesToAllBook) other;
            // areEqual is null-safe, though the constructor already rules out null fields; the
            // action id is not compared because it is the same for every instance.
            if(!kotlin.jvm.internal.Intrinsics.areEqual(this.library, o.library)) return false;
            if(!kotlin.jvm.internal.Intrinsics.areEqual(this.category, o.category)) return false;
            return true;
        }
    }

    /**
     * Same shape as ActionCategoriesToAllBook, but the second argument is a Book stored under
     * "book" and the id is action_categories_to_book_detail.
     */
    static final class ActionCategoriesToBookDetail implements androidx.navigation.NavDirections {
        private final int actionId;

        private final Library library;

        private final Book book;

        public ActionCategoriesToBookDetail(Library library, Book book) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(library, "");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(book, "");
            this.library = library;
            this.book = book;
            this.actionId = R.id.action_categories_to_book_detail;
        }

        @Override
        public final int getActionId() {
            return actionId;
        }

        @Override
        public final Bundle getArguments() {
            Bundle bundle = new Bundle();
            // The Library is stored first under "library", as a Parcelable if possible, else as a
            // Serializable, otherwise with an UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(Library.class)) {
                Library library = this.library;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(library, "");
                ((Bundle) bundle).putParcelable("library", (Parcelable) library);
            } else if (Serializable.class.isAssignableFrom(Library.class)) {
                Library library = this.library;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(library, "");
                ((Bundle) bundle).putSerializable("library", (Serializable) (Object) library);
            } else {
                throw new UnsupportedOperationException(Library.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // The Book goes under "book" by the same rule, so whatever reads this bundle must use
            // the keys "library" and "book".
            if (Parcelable.class.isAssignableFrom(Book.class)) {
                Book book = this.book;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(book, "");
                ((Bundle) bundle).putParcelable("book", (Parcelable) book);
            } else if (Serializable.class.isAssignableFrom(Book.class)) {
                Book book = this.book;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(book, "");
                ((Bundle) bundle).putSerializable("book", (Serializable) (Object) book);
            } else {
                throw new UnsupportedOperationException(Book.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            return bundle;
        }

        @Override
        public final String toString() {
            return "ActionCategoriesToBookDetail(library=" + library + ", book=" + book + ')';
        }

        @Override
        public final int hashCode() {
            // Same 31-based mix as the other action: library hash 1 and book hash 0 give 31.
            int i = library.hashCode() * 31;
            return i + book.hashCode();
        }

        @Override
        public final boolean equals(Object other) {
            if(this == other) return true;
            if(!(other instanceof ActionCategoriesToBookDetail)) return false;
            final ActionCategoriesToBookDetail o = (ActionCategoriesToBookDetail) other;
            // Two actions match only when both library and book are equal by their own equals
            // methods.
            if(!kotlin.jvm.internal.Intrinsics.areEqual(this.library, o.library)) return false;
            if(!kotlin.jvm.internal.Intrinsics.areEqual(this.book, o.book)) return false;
            return true;
        }
    }
}
