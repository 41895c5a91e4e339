package o

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.valnotra.common.utils.SingleEvent
import com.valnotra.reader.domain.model.Resource
import com.valnotra.reader.domain.model.book.Book

suspend fun LibrariesViewModel.loadRelatedBooks(book: Book) {
    val source: LiveData<Resource<List<Book>>> = getLibraryRelatedBooksUseCase.invoke(book)
    relatedBooks.addSource(source, Observer { resource ->
        onResource(resource)
        // Each emission goes to onResource first. Once handleResource returns true, this
        // source is detached and ignores later emissions.
        if (handleResource(resource) { relatedBooks.postValue(SingleEvent(it)) }) {
            relatedBooks.removeSource(source)
        }
    })
}
