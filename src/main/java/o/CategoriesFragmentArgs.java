/*
 * Reads the required "library" argument out of a navigation Bundle and holds it as a non-null,
 * immutable value. fromBundle is the only way to build one, because the constructor is private,
 * and equality, hash and text form all depend on that single field.
 */
package o;

import android.os.Bundle;
import android.os.Parcelable;

import com.valnotra.reader.domain.model.libraries.Library;

import java.io.Serializable;

public final class CategoriesFragmentArgs implements androidx.navigation.NavArgs {
    final Library library;

    static {
        new DefaultsMarker((byte) 0);
    }

    private CategoriesFragmentArgs(Library library) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(library, "");
        this.library = library;
    }

    public static final CategoriesFragmentArgs fromBundle(Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bundle, "");
        // The class loader is set before get so the bundle can rebuild app-defined objects when it
        // unpacks them.
        bundle.setClassLoader(CategoriesFragmentArgs.class.getClassLoader());
        Library library;
        if (!bundle.containsKey("library")) {
            throw new IllegalArgumentException("Required argument \"library\" is missing and does not have an android:defaultValue");
        } else {
            // This checks the declared type, not the stored value, so it gives the same answer on
            // every call; a stored value of another type fails at the cast with
            // ClassCastException.
            if (Parcelable.class.isAssignableFrom(Library.class) || Serializable.class.isAssignableFrom(Library.class)) {
                library = (Library) bundle.get("library");
                // A key that is present but maps to null is rejected just like a missing key.
                if (library == null) {
                    throw new IllegalArgumentException("Argument \"library\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(Library.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            return new CategoriesFragmentArgs(library);
        }
    }

    @Override
    public final String toString() {
        return "CategoriesFragmentArgs(library=" + library + ')';
    }

    @Override
    public final int hashCode() {
        return library.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) return true;
        if(!(other instanceof CategoriesFragmentArgs)) return false;
        final CategoriesFragmentArgs o = (CategoriesFragmentArgs) other;
        if(!kotlin.jvm.internal.Intrinsics.areEqual(this.library, o.library)) return false;
        return true;
    }

    public static final class DefaultsMarker {
        private DefaultsMarker() {
        }

        public DefaultsMarker(byte ignored) {
            this();
        }
    }
}
