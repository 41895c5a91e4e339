/*
 * Emits loading with the cached value, awaits the subclass's deferred call, saves the processed
 * response, then emits success from a fresh database read; an exception from the await propagates
 * before anything is saved.
 */
package com.valnotra.reader.data.repository

import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import com.valnotra.reader.domain.model.Resource
import kotlinx.coroutines.Deferred

/**
 * A repository which implements a pattern of getting data from a (normally remote) endpoint.
 */
abstract class NetworkBoundResource<ResultType, RequestType> : BaseNetworkBoundResource<ResultType, RequestType>() {

    @WorkerThread
    override suspend fun fetchFromNetwork(dbSource: ResultType?): Unit {
        setValue(Resource.loading(dbSource))

        processResponse(createCallAsync().await()).apply {
            saveCallResults(this)
        }

        // Success reports the data read back from the database after saving, not the raw response.
        setValue(Resource.success(loadFromDb()))
    }

    @MainThread
    protected abstract fun createCallAsync(): Deferred<RequestType>
}
