/*
 * Singleton factory that builds an EpubReaderViewModel, taking its single constructor argument
 * from the scope passed to invoke. The parameters holder is not used. EpubUiModuleDeclaration
 * passes INSTANCE into the first definition it registers.
 */
package com.valnotra.reader.epub.ui.di;

import com.valnotra.reader.epub.ui.EpubReaderViewModel;

import o.ActionMenuView$ActionMenuPresenterCallback;
import o.onActionModeStarted;
import o.onAttachedToWindow;
import o.readGroup;
import o.setPopupTheme;
import o.supportRequestWindowFeature;

final class EpubReaderViewModelFactory extends onAttachedToWindow<EpubReaderViewModel>
    implements readGroup<ActionMenuView$ActionMenuPresenterCallback, setPopupTheme, EpubReaderViewModel> {
  public static final EpubReaderViewModelFactory INSTANCE = new EpubReaderViewModelFactory();

  EpubReaderViewModelFactory() {
    super(2);
  }

  @Override
  public final EpubReaderViewModel invoke(ActionMenuView$ActionMenuPresenterCallback scope, setPopupTheme parametersHolder) {
    // The lookup key is built from supportRequestWindowFeature.class and the other two arguments
    // are null. The returned Object is cast to supportRequestWindowFeature before it reaches the
    // constructor, so the scope must yield that type.
    return new EpubReaderViewModel((supportRequestWindowFeature) scope.read(
        onActionModeStarted.MediaBrowserCompat$CustomActionResultReceiver(supportRequestWindowFeature.class), null, null));
  }
}
