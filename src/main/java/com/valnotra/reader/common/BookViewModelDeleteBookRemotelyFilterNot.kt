/*
 * Wraps an upstream flow of resources so that, when collected, each value goes through a collector
 * that drops loading states.
 */
package com.valnotra.reader.common

import com.valnotra.reader.domain.model.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BookViewModelDeleteBookRemotelyFilterNot<T>(
  private val upstream: Flow<Resource<T>>
) : Flow<Resource<T>> {
  override suspend fun collect(collector: FlowCollector<Resource<T>>) {
    upstream.collect(BookViewModelDeleteBookRemotelyFilterNotCollector(collector))
  }
}
