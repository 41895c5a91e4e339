/*
 * Looks up TranslatesProviderImpl in the component's Koin scope on every call, passing the
 * optional qualifier and parameter producer through unchanged.
 */
package com.valnotra.reader.pdf.ui

import android.content.ComponentCallbacks

import com.valnotra.reader.ui.common.settings.advanced.dictionaries.TranslatesProviderImpl

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

public class InjectTranslatesProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: Function0<ParametersHolder>?,
) : Function0<TranslatesProviderImpl> {
  /**
   * A null qualifier selects the unqualified definition. Whether repeated calls share one instance
   * depends on how that definition is declared.
   */
  override operator fun invoke(): TranslatesProviderImpl =
      callbacks.getKoinScope().get(
          clazz = TranslatesProviderImpl::class,
          qualifier = qualifier,
          parameters = parameters,
      )
}
