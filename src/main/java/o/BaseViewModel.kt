/*
 * Base ViewModel that runs paged loads in viewModelScope and exposes error and loading events as
 * read-only LiveData over mutable holders. Failed loads reach errorMessage through
 * LaunchPagingAsyncBlock.
 */
package o

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import android.os.Parcelable
import com.valnotra.reader.domain.model.PagedData
import com.valnotra.common.utils.SingleEvent
import kotlinx.coroutines.launch

abstract class BaseViewModel : ViewModel() {

    val _errorMessage = MutableLiveData<SingleEvent<Any?>>()
    val errorMessage: LiveData<SingleEvent<Any?>>
        get() = _errorMessage

    protected val _loading = MutableLiveData<SingleEvent<Boolean>>()
    val loading: LiveData<SingleEvent<Boolean>>
        get() = _loading

    fun <T : Parcelable> launchPagingAsync(
        execute: suspend () -> PagedData<T>,
        onSuccess: (PagedData<T>) -> Unit,
    ) {
        // The coroutine belongs to viewModelScope, so clearing the ViewModel cancels a pending
        // load.
        viewModelScope.launch {
            LaunchPagingAsyncBlock(execute, onSuccess, this@BaseViewModel).run()
        }
    }

}
