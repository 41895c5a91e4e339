package com.valnotra.reader.data.repository

import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import com.valnotra.reader.domain.model.Resource
import okhttp3.Headers
import retrofit2.HttpException
import retrofit2.Response

abstract class RawNetworkBoundResource<ResultType, RequestType> : BaseNetworkBoundResource<ResultType, RequestType>() {

    @WorkerThread
    override suspend fun fetchFromNetwork(dbSource: ResultType?) {
        setValue(Resource.loading(dbSource))

        val response = createCall()
        // Headers are handled before the body check, so this runs even for bodyless responses.
        handleHeaders(response.raw().headers)
        // An error status is reported as an error; a bodyless success emits the cached data
        val result = response.body() ?: run {
            if (!response.isSuccessful) throw HttpException(response)
            setValue(Resource.success(loadFromDb()))
            return
        }
        processResponse(result).apply {
            saveCallResults(this)
        }

        // Reached only with a body; bodyless responses emit the cached data above.
        setValue(Resource.success(loadFromDb()))
    }

    @MainThread
    protected open fun handleHeaders(headers: Headers) {
        //no op
    }

    @MainThread
    protected abstract suspend fun createCall(): Response<RequestType>
}
