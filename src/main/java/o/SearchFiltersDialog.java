/*
 * Base full-screen dialog for choosing search filters across tabbed pages of categories, tags and
 * authors. Pages report choices through the SearchSelectionListener callbacks. Each callback
 * stores the latest list and asks the subclass to refresh that tab's counter. Nothing is applied
 * until the confirm button passes all three stored lists to setSelectedFilters and closes the
 * dialog. Subclasses supply the pager adapter, the apply step and the three counter updates;
 * updateCounter is the shared badge helper.
 */
package o;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.valnotra.reader.domain.model.book.BookAuthor;
import com.valnotra.reader.domain.model.book.BookCategory;
import com.valnotra.reader.domain.model.book.BookTag;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.tabs.TabLayout;
import com.radaee.R;

import java.util.List;

import com.valnotra.reader.epub.ui.BasePagerAdapter;
import com.valnotra.reader.epub.ui.databinding.ViewDialogHeaderBinding;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public abstract class SearchFiltersDialog extends BaseBindingDialogFragment<FiltersViewBinding> implements SearchSelectionListener {
  /**
   * These hold the latest selection of each kind. Each is null until a page reports a choice or a
   * setter assigns one, and is passed unchanged to setSelectedFilters.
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
  
  public abstract BasePagerAdapter viewPagerAdapter();
  
  @Override
  public Function3<LayoutInflater, ViewGroup, Boolean, FiltersViewBinding> getBindingInflater() { return FiltersViewBinding::inflate; }
  
  @Override
  public void setupView() {
    FiltersViewBinding binding = getBinding();
    final TabLayout tabs = binding.filtersTabLayout;
    ViewDialogHeaderBinding header = binding.headerBinding;
    header.titleTextView.setText("Filter by");
    header.closeButton.setOnClickListener(view -> dismiss());
    ViewPager viewPager = binding.filtersViewPager;
    viewPager.setAdapter(viewPagerAdapter());
    // Keeps pages within three positions of the current one alive instead of recreating them as
    // tabs change.
    viewPager.setOffscreenPageLimit(3);
    // The tabs read their count and titles from the adapter, so the adapter must be set before
    // this call.
    tabs.setupWithViewPager(viewPager);
    // Confirm applies the stored selections and then closes. Cancel and the header's close button
    // only dismiss, without calling setSelectedFilters.
    binding.confirmButton.setOnClickListener(view -> {
      setSelectedFilters(this.selectedCategories, this.selectedTags, this.selectedAuthors);
      dismiss();
    });
    binding.cancelButton.setOnClickListener(view -> dismiss());
  }
  
  @Override
  public void onSearchCategoriesSelected(List<BookCategory> selectedCategories) {
    // A null list throws at once, before any state changes.
    Intrinsics.checkNotNullParameter(selectedCategories, "");
    this.selectedCategories = selectedCategories;
    // The counter equals the list size, so an empty list passes 0.
    updateCategoriesCounter(selectedCategories.size());
  }
  
  @Override
  public void onSearchTagsSelected(List<BookTag> selectedTags) {
    Intrinsics.checkNotNullParameter(selectedTags, "");
    this.selectedTags = selectedTags;
    updateTagsCounter(selectedTags.size());
  }
  
  @Override
  public void onSearchAuthorsSelected(List<BookAuthor> selectedAuthors) {
    Intrinsics.checkNotNullParameter(selectedAuthors, "");
    this.selectedAuthors = selectedAuthors;
    updateAuthorsCounter(selectedAuthors.size());
  }
  
  public abstract void setSelectedFilters(List<BookCategory> categories, List<BookTag> tags, List<BookAuthor> authors);
  
  public abstract void updateCategoriesCounter(int count);
  
  public abstract void updateTagsCounter(int count);
  
  public abstract void updateAuthorsCounter(int count);
  
  /**
   * A positive count shows a numbered badge; for example, 3 selected items shows 3 in a red badge
   * with text1-colored text. Zero or a negative count removes the badge.
   */
  public final void updateCounter(TabLayout.Tab tab, int count) {
    Context context;
    Intrinsics.checkNotNullParameter(tab, "");
    if (count > 0) {
      BadgeDrawable badgeDrawable = tab.getOrCreateBadge();
      badgeDrawable.setNumber(count);
      // The badge is read again after creation and styled only if present, so the colors are
      // reapplied on every update.
      BadgeDrawable badge = tab.getBadge();
      if (badge != null) {
        context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "");
        Intrinsics.checkNotNullParameter(context, "");
        badge.setBackgroundColor(ContextCompat.getColor(context, R.color.red));
        context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "");
        Intrinsics.checkNotNullParameter(context, "");
        badge.setBadgeTextColor(ContextCompat.getColor(context, R.color.text1));
      } 
    } else {
      tab.removeBadge();
    } 
  }
}
