/*
 * Forwards a click on a category row to CategoriesAdapter.CategoryViewHolder.onCategoryClicked,
 * passing the adapter and the category that were captured when the listener was created.
 */
package app;

import android.view.View;

import com.valnotra.reader.domain.model.libraries.LibraryCategory;

public final class CategoryClickListener implements View.OnClickListener {
    private CategoriesAdapter listener;
    private LibraryCategory category;

    public CategoryClickListener(CategoriesAdapter listener, LibraryCategory libraryCategory) {
        this.listener = listener;
        this.category = libraryCategory;
    }

    @Override
    public final void onClick(View view) {
        CategoriesAdapter.CategoryViewHolder.onCategoryClicked(this.listener, this.category);
    }
}
