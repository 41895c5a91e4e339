package com.valnotra.reader.data.repository

import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import com.valnotra.reader.domain.model.Resource
import okhttp3.Headers
import retrofit2.Response

abstract class RawNetworkBoundResource<ResultType, RequestType> : BaseNetworkBoundResource<ResultType, RequestType>() {

    @WorkerThread
    override suspend fun fetchFromNetwork(dbSource: ResultType?) {
        setValue(Resource.loading(dbSource))

        val response = createCall()
        // Headers are handled before the body check, so this runs even for bodyless responses.
        handleHeaders(response.raw().headers)
        // Nothing to save or reload when the response carries no body
        val result = response.body() ?: return
        processResponse(result).apply {
            saveCallResults(this)
        }

        // Reached only with a body; otherwise loading is the last value this method sets.
        setValue(Resource.success(loadFromDb()))
    }

    @MainThread
    protected open fun handleHeaders(headers: Headers) {
        //no op
    }

    @MainThread
    protected abstract suspend fun createCall(): Response<RequestType>
}
