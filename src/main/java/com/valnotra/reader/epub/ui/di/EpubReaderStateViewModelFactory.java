/*
 * Singleton factory that creates a new EpubReaderStateViewModel per call, taking nothing from its
 * scope or parameters. EpubUiModuleDeclaration passes INSTANCE into its second definition.
 */
package com.valnotra.reader.epub.ui.di;

import com.valnotra.reader.epub.ui.EpubReaderStateViewModel;

import o.ActionMenuView$ActionMenuPresenterCallback;
import o.onAttachedToWindow;
import o.readGroup;
import o.setPopupTheme;

final class EpubReaderStateViewModelFactory extends onAttachedToWindow<EpubReaderStateViewModel>
    implements readGroup<ActionMenuView$ActionMenuPresenterCallback, setPopupTheme, EpubReaderStateViewModel> {
  public static final EpubReaderStateViewModelFactory INSTANCE = new EpubReaderStateViewModelFactory();

  EpubReaderStateViewModelFactory() {
    // The 2 lines up with the two-argument invoke, as in the other factories.
    super(2);
  }

  @Override
  public final EpubReaderStateViewModel invoke(ActionMenuView$ActionMenuPresenterCallback scope, setPopupTheme parametersHolder) {
    return new EpubReaderStateViewModel();
  }
}
