/*
 * Stores the arguments of one BookListContent.show call and replays them when invoked with a
 * composer, returning Unit. The constructor sets every field once. invoke reads the fields, casts
 * the composer argument and rebuilds the changed bit mask before the call.
 */
package o;

import kotlin.Unit;

public final class BookListRecomposeLambda implements TwoArgCallback {
   public final BookListUiConfig config;
   public final BookListStyle style;
   public final boolean enabled;
   public final BookListFilter filter;
   public final BookListSorter sorter;
   public final BookListHeader header;
   public final BookListFooter footer;
   public final BookClickHandler clickHandler;
   public final BookLongClickHandler longClickHandler;
   public final BookListScrollState scrollState;
   public final int changed;
   /**
    * Passed through to show without change.
    */
   public final int defaults;

   public BookListRecomposeLambda(BookListUiConfig config, BookListStyle style, boolean enabled, BookListFilter filter, BookListSorter sorter, BookListHeader header, BookListFooter footer, BookClickHandler clickHandler, BookLongClickHandler longClickHandler, BookListScrollState scrollState, int changed, int defaults) {
      this.config = config;
      this.style = style;
      this.enabled = enabled;
      this.filter = filter;
      this.sorter = sorter;
      this.header = header;
      this.footer = footer;
      this.clickHandler = clickHandler;
      this.longClickHandler = longClickHandler;
      this.scrollState = scrollState;
      this.changed = changed;
      this.defaults = defaults;
   }

   // Runs the composable again with the captured arguments; the changed bits are remapped for the next pass.
   @Override
   public final Object invoke(Object composer, Object changedValue) {
      BookListUiConfig config = this.config;
      BookListStyle style = this.style;
      boolean enabled = this.enabled;
      BookListFilter filter = this.filter;
      BookListSorter sorter = this.sorter;
      BookListHeader header = this.header;
      BookListFooter footer = this.footer;
      BookClickHandler clickHandler = this.clickHandler;
      BookLongClickHandler longClickHandler = this.longClickHandler;
      BookListScrollState scrollState = this.scrollState;
      int changed = this.changed;
      int defaults = this.defaults;
      ComposerHandle composerHandle = (ComposerHandle)composer;
      Integer passedChanged = (Integer)changedValue;
      // Sets the lowest bit of the captured mask before the remapping.
      int flags = changed | 1;
      // The two masks have no bits in common, since their sum 920350134 is the complement of
      // -920350135.
      int lowBits = flags & 306783378;
      int highBits = flags & 613566756;
      // The mask keeps bits outside both masks and lowBits as they are, copies each lowBits bit
      // one place up where highBits has it, and moves highBits down one. Example: flags 1 gives
      // lowBits and highBits 0, so 1 is passed.
      BookListContent.show(config, style, enabled, filter, sorter, header, footer, clickHandler, longClickHandler, scrollState, composerHandle, flags & -920350135 | lowBits | lowBits << 1 & highBits | highBits >> 1, defaults);
      return Unit.INSTANCE;
   }
}
