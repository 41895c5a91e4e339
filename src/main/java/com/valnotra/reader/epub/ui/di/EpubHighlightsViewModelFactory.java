/*
 * Singleton factory whose invoke returns a fresh EpubHighlightsViewModel each time, using neither
 * argument. EpubUiModuleDeclaration passes INSTANCE into the fourth definition it registers.
 */
package com.valnotra.reader.epub.ui.di;

import com.valnotra.reader.epub.ui.contents.highlights.EpubHighlightsViewModel;

import o.ActionMenuView$ActionMenuPresenterCallback;
import o.onAttachedToWindow;
import o.readGroup;
import o.setPopupTheme;

final class EpubHighlightsViewModelFactory extends onAttachedToWindow<EpubHighlightsViewModel>
    implements readGroup<ActionMenuView$ActionMenuPresenterCallback, setPopupTheme, EpubHighlightsViewModel> {
  public static final EpubHighlightsViewModelFactory INSTANCE = new EpubHighlightsViewModelFactory();

  EpubHighlightsViewModelFactory() {
    // The constructor argument equals the number of parameters of invoke below.
    super(2);
  }

  @Override
  public final EpubHighlightsViewModel invoke(ActionMenuView$ActionMenuPresenterCallback scope, setPopupTheme parametersHolder) {
    return new EpubHighlightsViewModel();
  }
}
