/*
 * Singleton factory for EpubSearchViewModel that reads the view model's one constructor argument
 * from the invoking scope and ignores the parameters holder. EpubUiModuleDeclaration passes
 * INSTANCE into the last of its six definitions.
 */
package com.valnotra.reader.epub.ui.di;

import com.valnotra.reader.epub.ui.search.EpubSearchViewModel;

import o.ActionMenuView$ActionMenuPresenterCallback;
import o.onActionModeStarted;
import o.onAttachedToWindow;
import o.readGroup;
import o.setPopupTheme;
import o.supportRequestWindowFeature;

final class EpubSearchViewModelFactory extends onAttachedToWindow<EpubSearchViewModel>
    implements readGroup<ActionMenuView$ActionMenuPresenterCallback, setPopupTheme, EpubSearchViewModel> {
  public static final EpubSearchViewModelFactory INSTANCE = new EpubSearchViewModelFactory();

  EpubSearchViewModelFactory() {
    super(2);
  }

  @Override
  public final EpubSearchViewModel invoke(ActionMenuView$ActionMenuPresenterCallback scope, setPopupTheme parametersHolder) {
    // Resolves the same supportRequestWindowFeature dependency, with the same key and null
    // arguments, as the reader view model factory.
    return new EpubSearchViewModel((supportRequestWindowFeature) scope.read(
        onActionModeStarted.MediaBrowserCompat$CustomActionResultReceiver(supportRequestWindowFeature.class), null, null));
  }
}
