/*
 * Singleton factory returning a new EpubTocViewModel on every invoke, with both arguments unused.
 * EpubUiModuleDeclaration passes INSTANCE into the table-of-contents definition.
 */
package com.valnotra.reader.epub.ui.di;

import com.valnotra.reader.epub.ui.contents.toc.EpubTocViewModel;

import o.ActionMenuView$ActionMenuPresenterCallback;
import o.onAttachedToWindow;
import o.readGroup;
import o.setPopupTheme;

final class EpubTocViewModelFactory extends onAttachedToWindow<EpubTocViewModel>
    implements readGroup<ActionMenuView$ActionMenuPresenterCallback, setPopupTheme, EpubTocViewModel> {
  public static final EpubTocViewModelFactory INSTANCE = new EpubTocViewModelFactory();

  EpubTocViewModelFactory() {
    // 2 equals the parameter count of invoke.
    super(2);
  }

  @Override
  public final EpubTocViewModel invoke(ActionMenuView$ActionMenuPresenterCallback scope, setPopupTheme parametersHolder) {
    return new EpubTocViewModel();
  }
}
