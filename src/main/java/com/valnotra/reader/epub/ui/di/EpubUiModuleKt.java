/*
 * Builds the EPUB UI module once, during class initialization, by creating a peekMenu with both
 * flags false and running EpubUiModuleDeclaration on it. getEpubUiModule hands back that same
 * filled instance on every call.
 */
package com.valnotra.reader.epub.ui.di;

import o.SupportActionModeWrapper;
import o.invalidateCache;
import o.peekMenu;

public final class EpubUiModuleKt {
  private static final peekMenu epubUiModule;

  static {
    SupportActionModeWrapper<peekMenu, invalidateCache> moduleDeclaration = EpubUiModuleDeclaration.INSTANCE;
    peekMenu module = new peekMenu(false, false);
    moduleDeclaration.invoke(module);
    epubUiModule = module;
  }

  public static final peekMenu getEpubUiModule() {
    return epubUiModule;
  }
}
