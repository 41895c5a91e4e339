/*
 * Looks up DictionariesProviderImpl in the component's Koin scope on every call, passing the
 * optional qualifier and parameter producer through unchanged.
 */
package com.valnotra.reader.pdf.ui

import android.content.ComponentCallbacks

import com.valnotra.reader.ui.common.settings.advanced.dictionaries.DictionariesProviderImpl

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

public class InjectDictionariesProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: Function0<ParametersHolder>?,
) : Function0<DictionariesProviderImpl> {
  /**
   * A null qualifier selects the unqualified definition. Whether repeated calls share one instance
   * depends on how that definition is declared.
   */
  override operator fun invoke(): DictionariesProviderImpl =
      callbacks.getKoinScope().get(
          clazz = DictionariesProviderImpl::class,
          qualifier = qualifier,
          parameters = parameters,
      )
}
