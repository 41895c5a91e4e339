/*
 * Builds the one navigation action that starts from a library detail screen; it carries a single
 * Library to the action with id action_library_detail_to_categories. The argument goes into a new
 * Bundle under "library", the same key that CategoriesFragmentArgs.fromBundle reads, so the two
 * must be changed together.
 */
package o;

import android.os.Bundle;
import android.os.Parcelable;

import com.valnotra.android.reader.R;
import com.valnotra.reader.domain.model.libraries.Library;

import java.io.Serializable;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.Intrinsics;

public final class LibraryDetailFragmentDirections {
    public static final DefaultsMarker DEFAULTS_MARKER = new DefaultsMarker((byte) 0);

    public static final class DefaultsMarker {
        private DefaultsMarker() {
        }

        public DefaultsMarker(byte ignored) {
            this();
        }
    }

    static final class ActionLibraryDetailToCategories implements NavDirections {
        private final int actionId;

        private final Library library;

        public ActionLibraryDetailToCategories(Library library) {
            Intrinsics.checkNotNullParameter(library, "");
            this.library = library;
            // The action id is taken from the generated R class and does not depend on the
            // library.
            this.actionId = R.id.action_library_detail_to_categories;
        }

        @Override
        public final int getActionId() {
            return actionId;
        }

        @Override
        public final Bundle getArguments() {
            Bundle bundle = new Bundle();
            // Parcelable wins over Serializable when Library implements both; if it implements
            // neither, getArguments always throws UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(Library.class)) {
                Library library = this.library;
                Intrinsics.checkNotNullExpressionValue(library, "");
                ((Bundle) bundle).putParcelable("library", (Parcelable) library);
            } else if (Serializable.class.isAssignableFrom(Library.class)) {
                Library library = this.library;
                Intrinsics.checkNotNullExpressionValue(library, "");
                ((Bundle) bundle).putSerializable("library", (Serializable) (Object) library);
            } else {
                throw new UnsupportedOperationException(Library.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            return bundle;
        }

        @Override
        public final String toString() {
            return "ActionLibraryDetailToCategories(library=" + library + ')';
        }

        @Override
        public final int hashCode() {
            // The hash is the library's own hash, matching equals, which compares only the
            // library.
            return library.hashCode();
        }

        @Override
        public final boolean equals(Object other) {
            if(this == other) return true;
            // Null and objects of other classes fail this instanceof check and compare unequal.
            if(!(other instanceof ActionLibraryDetailToCategories)) return false;
            final ActionLibraryDetailToCategories o = (ActionLibraryDetailToCategories) other;
            if(!Intrinsics.areEqual(this.library, o.library)) return false;
            return true;
        }
    }
}
