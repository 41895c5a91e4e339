/*
 * Stateless singleton factory: invoke ignores both the scope and the parameters holder and returns
 * a new EpubBookmarksViewModel on each call. EpubUiModuleDeclaration passes INSTANCE into the
 * bookmarks definition.
 */
package com.valnotra.reader.epub.ui.di;

import com.valnotra.reader.epub.ui.contents.bookmarks.EpubBookmarksViewModel;

import o.ActionMenuView$ActionMenuPresenterCallback;
import o.onAttachedToWindow;
import o.readGroup;
import o.setPopupTheme;

final class EpubBookmarksViewModelFactory extends onAttachedToWindow<EpubBookmarksViewModel>
    implements readGroup<ActionMenuView$ActionMenuPresenterCallback, setPopupTheme, EpubBookmarksViewModel> {
  public static final EpubBookmarksViewModelFactory INSTANCE = new EpubBookmarksViewModelFactory();

  EpubBookmarksViewModelFactory() {
    // The 2 matches the two parameters invoke takes; the module declaration, whose invoke takes
    // one, passes 1.
    super(2);
  }

  @Override
  public final EpubBookmarksViewModel invoke(ActionMenuView$ActionMenuPresenterCallback scope, setPopupTheme parametersHolder) {
    return new EpubBookmarksViewModel();
  }
}
