/*
 * Fills a peekMenu module with six definitions, one per EPUB UI view model, in this order: reader,
 * reader state, table of contents, highlights, bookmarks, search. Each definition is a
 * setExpandedActionViewsExclusive built from the module's scope qualifier, a class key for the
 * view model and that view model's factory singleton. It is then passed first to
 * getOnBackPressedDispatcher.IconCompatParcelizer with module.RemoteActionCompatParcelizer and
 * then to getOnBackPressedDispatcher.write. The untyped invoke is the interface entry point; it
 * casts, delegates here and returns a fixed invalidateCache value.
 */
package com.valnotra.reader.epub.ui.di;

import com.valnotra.reader.epub.ui.EpubReaderStateViewModel;
import com.valnotra.reader.epub.ui.EpubReaderViewModel;
import com.valnotra.reader.epub.ui.contents.bookmarks.EpubBookmarksViewModel;
import com.valnotra.reader.epub.ui.contents.highlights.EpubHighlightsViewModel;
import com.valnotra.reader.epub.ui.contents.toc.EpubTocViewModel;
import com.valnotra.reader.epub.ui.search.EpubSearchViewModel;

import java.util.List;

import o.ActionMenuPresenter$ActionButtonSubmenu;
import o.SupportActionModeWrapper;
import o.extractStateSet;
import o.getOnBackPressedDispatcher;
import o.invalidateCache;
import o.onActionModeStarted;
import o.onAttachedToWindow;
import o.peekMenu;
import o.setExpandedActionViewsExclusive;
import o.setOverflowIcon;
import o.setOverflowReserved;
import o.setReserveOverflow;

final class EpubUiModuleDeclaration extends onAttachedToWindow implements SupportActionModeWrapper {
  public static final EpubUiModuleDeclaration INSTANCE = new EpubUiModuleDeclaration();

  EpubUiModuleDeclaration() {
    // 1 matches the single module parameter of invoke, where the view model factories pass 2 for
    // their two.
    super(1);
  }

  // Registers every view model of this module as a factory definition.
  public final void invoke(peekMenu module) {
    List list;
    // peekMenu.write(module) is called again for each definition, and each result goes only into
    // its own definition as the last constructor argument.
    setReserveOverflow create = peekMenu.write(module);
    setOverflowIcon kind = setOverflowIcon.IconCompatParcelizer;
    setOverflowReserved scopeQualifier = module.IconCompatParcelizer;
    // The same static extractStateSet.RemoteActionCompatParcelizer object is cast to List for all
    // six definitions, so they all receive that one object.
    list = (List) extractStateSet.RemoteActionCompatParcelizer;
    // The argument order is scope qualifier, class key, null, factory,
    // ActionMenuPresenter$ActionButtonSubmenu.Factory, list, create. The five later blocks repeat
    // it and change only the class key and the factory, which must name the same view model type.
    setExpandedActionViewsExclusive beanDefinition = new setExpandedActionViewsExclusive<>(scopeQualifier,
        onActionModeStarted.MediaBrowserCompat$CustomActionResultReceiver(EpubReaderViewModel.class), null,
        EpubReaderViewModelFactory.INSTANCE, ActionMenuPresenter$ActionButtonSubmenu.Factory, list, create);
    // Every block keeps this order: IconCompatParcelizer with module.RemoteActionCompatParcelizer
    // first, then write, both on the same definition object.
    getOnBackPressedDispatcher.IconCompatParcelizer(module.RemoteActionCompatParcelizer, beanDefinition);
    getOnBackPressedDispatcher.write(beanDefinition);
    setReserveOverflow create2 = peekMenu.write(module);
    setOverflowIcon kind2 = setOverflowIcon.IconCompatParcelizer;
    setOverflowReserved scopeQualifier2 = module.IconCompatParcelizer;
    List list2 = (List) extractStateSet.RemoteActionCompatParcelizer;
    // Second definition: EpubReaderStateViewModel, whose factory needs nothing from the scope.
    setExpandedActionViewsExclusive beanDefinition2 = new setExpandedActionViewsExclusive<>(scopeQualifier2,
        onActionModeStarted.MediaBrowserCompat$CustomActionResultReceiver(EpubReaderStateViewModel.class), null,
        EpubReaderStateViewModelFactory.INSTANCE, ActionMenuPresenter$ActionButtonSubmenu.Factory, list2, create2);
    getOnBackPressedDispatcher.IconCompatParcelizer(module.RemoteActionCompatParcelizer, beanDefinition2);
    getOnBackPressedDispatcher.write(beanDefinition2);
    setReserveOverflow create3 = peekMenu.write(module);
    setOverflowIcon kind3 = setOverflowIcon.IconCompatParcelizer;
    setOverflowReserved scopeQualifier3 = module.IconCompatParcelizer;
    List list3 = (List) extractStateSet.RemoteActionCompatParcelizer;
    // Third definition: EpubTocViewModel.
    setExpandedActionViewsExclusive beanDefinition3 = new setExpandedActionViewsExclusive<>(scopeQualifier3,
        onActionModeStarted.MediaBrowserCompat$CustomActionResultReceiver(EpubTocViewModel.class), null,
        EpubTocViewModelFactory.INSTANCE, ActionMenuPresenter$ActionButtonSubmenu.Factory, list3, create3);
    getOnBackPressedDispatcher.IconCompatParcelizer(module.RemoteActionCompatParcelizer, beanDefinition3);
    getOnBackPressedDispatcher.write(beanDefinition3);
    setReserveOverflow create4 = peekMenu.write(module);
    setOverflowIcon kind4 = setOverflowIcon.IconCompatParcelizer;
    setOverflowReserved scopeQualifier4 = module.IconCompatParcelizer;
    List list4 = (List) extractStateSet.RemoteActionCompatParcelizer;
    // Fourth definition: EpubHighlightsViewModel.
    setExpandedActionViewsExclusive beanDefinition4 = new setExpandedActionViewsExclusive<>(scopeQualifier4,
        onActionModeStarted.MediaBrowserCompat$CustomActionResultReceiver(EpubHighlightsViewModel.class), null,
        EpubHighlightsViewModelFactory.INSTANCE, ActionMenuPresenter$ActionButtonSubmenu.Factory, list4, create4);
    getOnBackPressedDispatcher.IconCompatParcelizer(module.RemoteActionCompatParcelizer, beanDefinition4);
    getOnBackPressedDispatcher.write(beanDefinition4);
    setReserveOverflow create5 = peekMenu.write(module);
    setOverflowIcon kind5 = setOverflowIcon.IconCompatParcelizer;
    setOverflowReserved scopeQualifier5 = module.IconCompatParcelizer;
    List list5 = (List) extractStateSet.RemoteActionCompatParcelizer;
    // Fifth definition: EpubBookmarksViewModel.
    setExpandedActionViewsExclusive beanDefinition5 = new setExpandedActionViewsExclusive<>(scopeQualifier5,
        onActionModeStarted.MediaBrowserCompat$CustomActionResultReceiver(EpubBookmarksViewModel.class), null,
        EpubBookmarksViewModelFactory.INSTANCE, ActionMenuPresenter$ActionButtonSubmenu.Factory, list5, create5);
    getOnBackPressedDispatcher.IconCompatParcelizer(module.RemoteActionCompatParcelizer, beanDefinition5);
    getOnBackPressedDispatcher.write(beanDefinition5);
    setReserveOverflow create6 = peekMenu.write(module);
    setOverflowIcon kind6 = setOverflowIcon.IconCompatParcelizer;
    setOverflowReserved scopeQualifier6 = module.IconCompatParcelizer;
    List list6 = (List) extractStateSet.RemoteActionCompatParcelizer;
    // Sixth and last definition: EpubSearchViewModel, whose factory resolves a
    // supportRequestWindowFeature from the scope like the reader's.
    setExpandedActionViewsExclusive beanDefinition6 = new setExpandedActionViewsExclusive<>(scopeQualifier6,
        onActionModeStarted.MediaBrowserCompat$CustomActionResultReceiver(EpubSearchViewModel.class), null,
        EpubSearchViewModelFactory.INSTANCE, ActionMenuPresenter$ActionButtonSubmenu.Factory, list6, create6);
    getOnBackPressedDispatcher.IconCompatParcelizer(module.RemoteActionCompatParcelizer, beanDefinition6);
    getOnBackPressedDispatcher.write(beanDefinition6);
  }

  @Override
  public final Object invoke(Object module) {
    invoke((peekMenu) module);
    // Every call returns the same static
    // invalidateCache.MediaBrowserCompat$CustomActionResultReceiver once all six definitions are
    // registered.
    return invalidateCache.MediaBrowserCompat$CustomActionResultReceiver;
  }
}
