/*
 * Callback for search filter choices, with one method each for selected authors, categories and
 * tags, each receiving the chosen list.
 */
package o;

import com.valnotra.reader.domain.model.book.BookAuthor;
import com.valnotra.reader.domain.model.book.BookCategory;
import com.valnotra.reader.domain.model.book.BookTag;

import java.util.List;

public interface SearchSelectionListener
{
    void onSearchAuthorsSelected(final List<BookAuthor> p0);
    
    void onSearchCategoriesSelected(final List<BookCategory> p0);
    
    void onSearchTagsSelected(final List<BookTag> p0);
}
