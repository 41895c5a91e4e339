package com.valnotra.reader.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.valnotra.reader.data.remote.NetworkConnectionInterceptor
import com.valnotra.reader.domain.model.Resource
import com.valnotra.reader.data.remote.NullBodyException
import java.io.FileNotFoundException
import java.io.Reader
import java.text.ParseException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

abstract class BaseNetworkBoundResource<ResultType, RequestType> {
    protected val logTag = javaClass.canonicalName

    private val result = MutableLiveData<Resource<ResultType>>()

    private val supervisorJob = SupervisorJob()

    /**
     * Start method to configure bound resource
     */
    suspend fun build(): BaseNetworkBoundResource<ResultType, RequestType> {
        // The setter needs the main thread, so loading is set here, before the load starts, and
        // observers see it first.
        withContext(Dispatchers.Main) {
            result.value = Resource.loading(null)
        }

        // Passing supervisorJob makes it the parent in place of the caller's job, so build returns
        // at once and a failure here never cancels the caller.
        CoroutineScope(coroutineContext).launch(supervisorJob) {
            val local = loadFromDb()
            if (shouldFetch(local)) {
                try {
                    fetchFromNetwork(local)
                } catch (ee: NullBodyException) {
                    handleEmptyResponse(local)
                    // An empty response is still a success, carrying the local data.
                    setValue(Resource.success(local))
                } catch (se: HttpException) {
                    handleError(se)
                    // On a server error the result data comes from the parsed error body, not from
                    // the local data.
                    setValue(Resource.error(se, try { parseError(se.response()?.errorBody()?.charStream()) } catch (pe: Exception) { null }))
                } catch (e: NetworkConnectionInterceptor.NoConnectionException) {
                    handleError(e)
                    setValue(Resource.error(e, local))
                } catch (e: Exception) {
                    handleError(e)
                    setValue(Resource.error(e, local))
                }
            } else {
                setValue(Resource.success(local))
            }
        }

        return this@BaseNetworkBoundResource
    }

    /**
     * Loads collection items from local database
     */
    protected abstract suspend fun loadFromDb(): ResultType?

    /**
     * Decides if data need to be fetched from network based on local data availability
     */
    protected abstract fun shouldFetch(data: ResultType?): Boolean

    /**
     * Method will be called to handle empty data result
     */
    protected open suspend fun handleEmptyResponse(local: ResultType?) {}

    /**
     * Parses error body of a failed server response
     */
    @Throws(ParseException::class)
    protected open suspend fun parseError(reader: Reader?): ResultType? = null

    /**
     * Processes error
     */
    protected open suspend fun handleError(ex: Exception) {}

    /**
     * Converts network response to result data
     */
    @Throws(FileNotFoundException::class, ParseException::class)
    protected abstract fun processResponse(response: RequestType): ResultType

    /**
     * Fetches data from network
     */
    @Throws(FileNotFoundException::class, ParseException::class)
    protected abstract suspend fun fetchFromNetwork(local: ResultType?)

    /**
     * Loads data retrieved from network to local database
     */
    @Throws(ParseException::class)
    protected abstract suspend fun saveCallResults(items: ResultType)

    protected fun setValue(value: Resource<ResultType>) {
        // postValue works from any thread. An equal value is skipped, but one still pending from
        // postValue is not yet seen here.
        if (result.value != value) {
            result.postValue(value)
        }
    }

    /**
     * Exposes resource state as LiveData
     */
    fun asLiveData(): LiveData<Resource<ResultType>> = result
}
