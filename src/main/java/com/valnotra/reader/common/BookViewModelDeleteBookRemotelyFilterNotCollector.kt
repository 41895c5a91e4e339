/*
 * Passes each resource to the downstream collector unless its status is LOADING, so only settled
 * results go through.
 */
package com.valnotra.reader.common

import com.valnotra.reader.domain.model.Resource
import kotlinx.coroutines.flow.FlowCollector

internal class BookViewModelDeleteBookRemotelyFilterNotCollector<T>(
  private val downstream: FlowCollector<Resource<T>>
) : FlowCollector<Resource<T>> {
  override suspend fun emit(value: Resource<T>) {
    if (value.status != Resource.Status.LOADING) {
      downstream.emit(value)
    }
  }
}
