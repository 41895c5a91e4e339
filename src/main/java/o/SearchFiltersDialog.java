package o;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.valnotra.reader.domain.model.book.BookAuthor;
import com.valnotra.reader.domain.model.book.BookCategory;
import com.valnotra.reader.domain.model.book.BookTag;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.tabs.TabLayout;
import com.radaee.R;

import java.util.List;

/**
 * Full-screen filter dialog. Selections are held locally until the apply button passes them on.
 */
public abstract class SearchFiltersDialog extends setChangeDuration<setUserInputEnabled> implements getRearDisplayPresentation {
  /**
   * Null until a setter or selection callback runs, so setSelectedFilters may receive nulls.
   */
  private List<BookCategory> selectedCategories;
  
  private List<BookTag> selectedTags;
  
  private List<BookAuthor> selectedAuthors;
  
  public final List<BookCategory> getSelectedCategories() { return this.selectedCategories; }
  
  public final void setSelectedCategories(List<BookCategory> selectedCategories) { this.selectedCategories = selectedCategories; }
  
  public final List<BookTag> getSelectedTags() { return this.selectedTags; }
  
  public final void setSelectedTags(List<BookTag> selectedTags) { this.selectedTags = selectedTags; }
  
  public final List<BookAuthor> getSelectedAuthors() { return this.selectedAuthors; }
  
  public final void setSelectedAuthors(List<BookAuthor> selectedAuthors) { this.selectedAuthors = selectedAuthors; }
  
  @Override
  public int getTheme() { return R.style.DialogFullscreenStyle; }
  
  public abstract LifecycleRegistryOwner viewPagerAdapter();
  
  @Override
  public accessemitInternal<LayoutInflater, ViewGroup, Boolean, setUserInputEnabled> getBindingInflater() { return FilterDialogBindingFactory.INSTANCE; }
  
  @Override
  public void setupView() {
    setUserInputEnabled binding = getBinding();
    final TabLayout tabs = binding.getDefaultImpl;
    onItemsUpdated header = binding.asInterface;
    header.titleTextView.setText("Filter by");
    header.closeButton.setOnClickListener(view -> dismiss());
    LifecycleService viewPager = binding.filtersViewPager;
    viewPager.setAdapter(viewPagerAdapter());
    // Keeps three pages on each side alive, so pages are not rebuilt when switching tabs.
    viewPager.setOffscreenPageLimit(3);
    tabs.setupWithViewPager(viewPager);
    // Hands over the current selections, including any still-null lists, and then closes.
    binding.asBinder.setOnClickListener(view -> {
      setSelectedFilters(this.selectedCategories, this.selectedTags, this.selectedAuthors);
      dismiss();
    });
    // Closes without calling setSelectedFilters, so pending selections are dropped.
    binding.onTransact.setOnClickListener(view -> dismiss());
  }
  
  @Override
  public void onSearchCategoriesSelected(List<BookCategory> selectedCategories) {
    accessgetBookshelfViewModel.onTransact(selectedCategories, "");
    // The new list replaces the old one, and the counter is refreshed from its size.
    this.selectedCategories = selectedCategories;
    updateCategoriesCounter(selectedCategories.size());
  }
  
  @Override
  public void onSearchTagsSelected(List<BookTag> selectedTags) {
    accessgetBookshelfViewModel.onTransact(selectedTags, "");
    this.selectedTags = selectedTags;
    updateTagsCounter(selectedTags.size());
  }
  
  @Override
  public void onSearchAuthorsSelected(List<BookAuthor> selectedAuthors) {
    accessgetBookshelfViewModel.onTransact(selectedAuthors, "");
    this.selectedAuthors = selectedAuthors;
    updateAuthorsCounter(selectedAuthors.size());
  }
  
  public abstract void setSelectedFilters(List<BookCategory> categories, List<BookTag> tags, List<BookAuthor> authors);
  
  public abstract void updateCategoriesCounter(int count);
  
  public abstract void updateTagsCounter(int count);
  
  public abstract void updateAuthorsCounter(int count);
  
  /**
   * Shows a badge with the count when it is positive, and removes the badge for zero or less.
   */
  public final void updateCounter(TabLayout.Tab tab, int count) {
    Context context;
    accessgetBookshelfViewModel.onTransact(tab, "");
    if (count > 0) {
      BadgeDrawable badgeDrawable = tab.getOrCreateBadge();
      badgeDrawable.setNumber(count);
      BadgeDrawable badge = tab.getBadge();
      // Colours are applied only if the badge can be read back.
      if (badge != null) {
        // requireContext throws when the dialog is not attached, so this must run only while it is
        // shown.
        context = requireContext();
        accessgetBookshelfViewModel.e1(context, "");
        accessgetBookshelfViewModel.onTransact(context, "");
        badge.setBackgroundColor(ContextCompat.getColor(context, R.color.red));
        context = requireContext();
        accessgetBookshelfViewModel.e1(context, "");
        accessgetBookshelfViewModel.onTransact(context, "");
        badge.setBadgeTextColor(ContextCompat.getColor(context, R.color.text1));
      } 
    } else {
      tab.removeBadge();
    } 
  }
}
