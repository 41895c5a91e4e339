/*
 * Callback contract for reporting an action taken on a library category at a given list position.
 */
package app;

import com.valnotra.reader.domain.model.libraries.LibraryCategory;

public interface LibraryCategoryListener {
    void onCategoryAction(LibraryCategory libraryCategory, int position, CategoryAction action);
}
