/*
 * fromBundle is the only way to build an instance because the constructor is private. It sets the
 * bundle's class loader, then checks and casts each key in turn, so both fields always hold
 * non-null values taken from the bundle. toString prints both fields.
 */
package app;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import com.valnotra.reader.domain.model.libraries.Library;
import com.valnotra.reader.domain.model.libraries.LibraryCategory;

/**
 * Typed arguments of a category's book list (Safe Args form): the library and the category, under
 * "library" and "category".
 */
public final class LibrariesAllBooksFragmentArgs implements NavArgs {
    public final Library library;
    public final LibraryCategory category;

    private LibrariesAllBooksFragmentArgs(Library library, LibraryCategory category) {
        this.library = library;
        this.category = category;
    }

    public static LibrariesAllBooksFragmentArgs fromBundle(Bundle bundle) {
        // The class loader is set before any get so that the bundle can rebuild the stored Library
        // and LibraryCategory objects with this app's classes. Without it, unparcelling these
        // custom types can fail.
        bundle.setClassLoader(LibrariesAllBooksFragmentArgs.class.getClassLoader());
        // A missing key and a key mapped to null are told apart, and each throws
        // IllegalArgumentException with its own message. Library is checked before category, so a
        // bundle lacking both reports library.
        if (!bundle.containsKey("library")) {
            throw new IllegalArgumentException("Required argument \"library\" is missing and does not have an android:defaultValue");
        }
        // The cast throws ClassCastException if the key holds a value of another type.
        Library library = (Library) bundle.get("library");
        if (library == null) {
            throw new IllegalArgumentException("Argument \"library\" is marked as non-null but was passed a null value.");
        }
        if (!bundle.containsKey("category")) {
            throw new IllegalArgumentException("Required argument \"category\" is missing and does not have an android:defaultValue");
        }
        LibraryCategory category = (LibraryCategory) bundle.get("category");
        if (category == null) {
            throw new IllegalArgumentException("Argument \"category\" is marked as non-null but was passed a null value.");
        }
        return new LibrariesAllBooksFragmentArgs(library, category);
    }

    @Override
    public String toString() {
        return "LibrariesAllBooksFragmentArgs(library=" + library + ", category=" + category + ")";
    }
}
