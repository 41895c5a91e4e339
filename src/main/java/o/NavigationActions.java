/*
 * Defines navigation directions that carry a Library to the destinations bound to the
 * action_libraries_to_categories and action_libraries_to_library_detail action ids. Each direction
 * pairs its fixed action id with a Bundle that getArguments builds on every call, storing the
 * library under the key "library". The two direction classes have the same structure and differ
 * only in action id and name, so any change to how arguments are packed has to be made in both.
 */
package o;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.navigation.NavDirections;
import kotlin.jvm.internal.Intrinsics;

import com.valnotra.reader.domain.model.libraries.Library;

import java.io.Serializable;

public final class NavigationActions {
    /**
     * A single shared marker, created through the byte-taking constructor because the no-argument
     * one is private.
     */
    public static final DefaultConstructorMarker MARKER = new DefaultConstructorMarker((byte) 0);

    /**
     * Behaves as a value. Equality and hash depend only on the library, and the action id is the
     * same for every instance.
     */
    static final class ActionLibrariesToCategories implements NavDirections {
        private final int actionId = com.valnotra.android.reader.R.id.action_libraries_to_categories;
        private final Library library;

        public ActionLibrariesToCategories(Library library2) {
            // Null is rejected here, so library is non-null for the object's whole life and
            // hashCode can call it without a check.
            Intrinsics.checkNotNullParameter((Object) library2, "");
            this.library = library2;
        }

        @Override
        public final int getActionId() {
            return this.actionId;
        }

        @Override
        public final Bundle getArguments() {
            Bundle bundle = new Bundle();
            // The storage form is chosen by testing the Library class at run time. Parcelable wins
            // if both interfaces apply, Serializable is the fallback, and a class implementing
            // neither makes every call throw.
            if (Parcelable.class.isAssignableFrom(Library.class)) {
                Library library2 = this.library;
                Intrinsics.checkNotNullExpressionValue((Object) library2, "");
                bundle.putParcelable("library", (Parcelable) library2);
            } else if (Serializable.class.isAssignableFrom(Library.class)) {
                Library library3 = this.library;
                Intrinsics.checkNotNullExpressionValue((Object) library3, "");
                bundle.putSerializable("library", (Serializable) (Object) library3);
            } else {
                throw new UnsupportedOperationException(Library.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            return bundle;
        }

        @Override
        public final String toString() {
            Library library2 = this.library;
            return "ActionLibrariesToCategories(library=" + library2 + ")";
        }

        @Override
        public final int hashCode() {
            // Derived from the library alone, which matches equals. Equal directions therefore
            // hash alike.
            return this.library.hashCode();
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ActionLibrariesToCategories)) {
                return false;
            }
            // Intrinsics.areEqual tolerates nulls and otherwise defers to Library.equals.
            if (!Intrinsics.areEqual((Object) this.library, (Object) ((ActionLibrariesToCategories) obj).library)) {
                return false;
            }
            return true;
        }
    }

    /**
     * Built like ActionLibrariesToCategories but bound to action_libraries_to_library_detail. The
     * two classes are final and unrelated, so their equals never matches across them, even for the
     * same library.
     */
    static final class ActionLibrariesToLibraryDetail implements NavDirections {
        private final int actionId = com.valnotra.android.reader.R.id.action_libraries_to_library_detail;
        private final Library library;

        public ActionLibrariesToLibraryDetail(Library library2) {
            Intrinsics.checkNotNullParameter((Object) library2, "");
            this.library = library2;
        }

        @Override
        public final int getActionId() {
            return this.actionId;
        }

        @Override
        public final Bundle getArguments() {
            Bundle bundle = new Bundle();
            // The same Parcelable-then-Serializable choice as the categories direction, under the
            // same "library" key.
            if (Parcelable.class.isAssignableFrom(Library.class)) {
                Library library2 = this.library;
                Intrinsics.checkNotNullExpressionValue((Object) library2, "");
                bundle.putParcelable("library", (Parcelable) library2);
            } else if (Serializable.class.isAssignableFrom(Library.class)) {
                Library library3 = this.library;
                Intrinsics.checkNotNullExpressionValue((Object) library3, "");
                bundle.putSerializable("library", (Serializable) (Object) library3);
            } else {
                throw new UnsupportedOperationException(Library.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            return bundle;
        }

        @Override
        public final String toString() {
            Library library2 = this.library;
            return "ActionLibrariesToLibraryDetail(library=" + library2 + ")";
        }

        @Override
        public final int hashCode() {
            // Relies on the constructor's null check, since library is never null here.
            return this.library.hashCode();
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ActionLibrariesToLibraryDetail)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.library, (Object) ((ActionLibrariesToLibraryDetail) obj).library)) {
                return false;
            }
            return true;
        }
    }

    /**
     * Has no fields. Outside code can create one only through the byte overload, since the
     * no-argument constructor is private.
     */
    public static final class DefaultConstructorMarker {
        private DefaultConstructorMarker() {
        }

        /**
         * The byte value is ignored and only selects this overload.
         */
        public DefaultConstructorMarker(byte b) {
            this();
        }
    }
}
