/*
 * Backs a bookshelf series screen with paged lists of series and of the books inside one series,
 * plus one-shot LiveData events for adding, renaming and deleting a series and for loading user
 * settings. Each mutating call launches on viewModelScope, takes a LiveData from a use case,
 * attaches it to a MediatorLiveData, and detaches it once a final result arrives, wrapping that
 * result in a SingleEvent. Both paged queries turn SearchFilters into the request in the same way:
 * category ids, tag names and author names. Book pages are also pushed into booksDataChannel under
 * the SERIES source type, and refresh resets that channel.
 */
package com.valnotra.reader.bookshelf.series

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.insertSeparators
import androidx.paging.map
import com.valnotra.common.utils.SingleEvent
import com.valnotra.reader.bookshelf.BookView
import com.valnotra.reader.bookshelf.BooksDataChannel
import com.valnotra.reader.domain.model.Resource
import com.valnotra.reader.domain.model.book.BookSortType
import com.valnotra.reader.domain.model.series.AddSeriesRequest
import com.valnotra.reader.domain.model.series.GetSeriesBooksRequest
import com.valnotra.reader.domain.model.series.GetSeriesRequest
import com.valnotra.reader.domain.model.series.Series
import com.valnotra.reader.domain.model.series.SeriesSortType
import com.valnotra.reader.domain.model.series.UpdateSeriesRequest
import com.valnotra.reader.domain.model.user.UserSettings
import com.valnotra.reader.domain.usecase.series.AddSeriesUseCase
import com.valnotra.reader.domain.usecase.series.DeleteSeriesUseCase
import com.valnotra.reader.domain.usecase.series.GetSeriesBooksUseCase
import com.valnotra.reader.domain.usecase.series.GetSeriesUseCase
import com.valnotra.reader.domain.usecase.series.UpdateSeriesUseCase
import com.valnotra.reader.domain.usecase.user.GetUserSettingsUseCase
import com.valnotra.reader.domain.usecase.user.UpdateUserSettingsUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import java.util.UUID
import o.BaseViewModel
import com.valnotra.reader.bookshelf.SearchFilters
import app.AppDispatchers

class BookshelfSeriesViewModel(
    private val dispatchers: AppDispatchers,
    private val getSeriesUseCase: GetSeriesUseCase,
    private val getSeriesBooksUseCase: GetSeriesBooksUseCase,
    private val addSeriesUseCase: AddSeriesUseCase,
    private val updateSeriesUseCase: UpdateSeriesUseCase,
    private val deleteSeriesUseCase: DeleteSeriesUseCase,
    private val getUserSettingsUseCase: GetUserSettingsUseCase,
    private val updateUserSettingsUseCase: UpdateUserSettingsUseCase,
    private val booksDataChannel: BooksDataChannel
) : BaseViewModel() {

    /**
     * Each mutating method adds a new source to the mediator, so overlapping calls can have
     * several sources attached at once until each one finishes.
     */
    private var _addSeries = MediatorLiveData<SingleEvent<Series>>()
    val addSeries: LiveData<SingleEvent<Series>> get() = _addSeries

    private var _updateSeries = MediatorLiveData<SingleEvent<Series>>()
    val updateSeries: LiveData<SingleEvent<Series>> get() = _updateSeries

    private var _deleteSeries = MediatorLiveData<SingleEvent<Series>>()
    val deleteSeries: LiveData<SingleEvent<Series>> get() = _deleteSeries

    private val _userSettings = MediatorLiveData<SingleEvent<UserSettings>>()
    /**
     * Keeps the last non-null settings that requestUserSettings received, apart from the one-shot
     * event.
     */
    private var __userSettings: UserSettings? = null
    val userSettings: LiveData<SingleEvent<UserSettings>> get() = _userSettings

    /**
     * Clears the SERIES entries in booksDataChannel on the io dispatcher.
     */
    fun refresh() {
        viewModelScope.launch(dispatchers.io) {
            booksDataChannel.reset(BooksDataChannel.SourceType.SERIES)
        }
    }

    /**
     * A null filter leaves categoryIds, tags and authors all null; an author with a null name
     * becomes an empty string, so the author list keeps the same length as filter.authors.
     */
    fun requestFilteredSeries(
        keyword: String? = null,
        filter: SearchFilters?,
        sort: SeriesSortType? = null,
    ): Flow<PagingData<BookshelfSeriesView>> {
        // cachedIn keeps loaded pages in viewModelScope until the ViewModel is cleared; each call
        // builds and caches a new flow.
        val seriesFlow = getSeriesUseCase.invoke(
            GetSeriesRequest(
                searchQuery = keyword,
                sortType = sort,
                categoryIds = filter?.categories?.map { it.categoryId },
                tags = filter?.tags?.map { it.name },
                authors = filter?.authors?.map { it.name.orEmpty() },
            )
        ).cachedIn(viewModelScope)

        return seriesFlow.map { pagingData ->
            pagingData.map<Series, BookshelfSeriesView> { BookshelfSeriesView.BookshelfSeriesItem(it) }
        }
    }

    fun addSeries(title: String) = viewModelScope.launch(dispatchers.main) {
        // A fresh random token is made for every call, so two adds with the same title still send
        // different creation tokens.
        val id = UUID.randomUUID().toString()
        addSeriesUseCase.invoke(
            request = AddSeriesRequest(
                title = title,
                creationToken = id
            )
        ).also { source1 ->
            _addSeries.addSource(source1) { value ->
                val data = value.data
                // A result counts as final only when it carries data and is no longer LOADING;
                // until then the source stays attached and later emissions keep arriving here.
                if (data != null && value.status != Resource.Status.LOADING) {
                    // Detaching first means later emissions from this source never produce a
                    // second event.
                    _addSeries.removeSource(source1)
                    _addSeries.postValue(SingleEvent(data))
                }
            }
        }
    }

    fun requestFilteredBooks(
        series: Series,
        keyword: String? = null,
        filter: SearchFilters?,
        sort: BookSortType? = null,
    ): Flow<PagingData<BookView>> {
        // The series is passed beside the request, and the filter mapping matches
        // requestFilteredSeries.
        val bookFlow = getSeriesBooksUseCase.invoke(
            series,
            GetSeriesBooksRequest(
                searchQuery = keyword,
                sortType = sort,
                categoryIds = filter?.categories?.map { it.categoryId },
                tags = filter?.tags?.map { it.name },
                authors = filter?.authors?.map { it.name.orEmpty() },
            )
        ).cachedIn(viewModelScope)

        return bookFlow.map { pagingData ->
            pagingData.map { value ->
                booksDataChannel.emit(BooksDataChannel.SourceType.SERIES, value)
                // The emit runs whenever a page passes through this map, so every book shown is
                // also published on the channel.
                BookView.BookItem(value)
            }.insertSeparators<BookView.BookItem, BookView> { _, after ->
                // Adds a new-book entry after the last book
                if (after == null) BookView.NewBookItem() else null
            }
        }
    }

    fun updateSeries(series: Series, title: String) =
        viewModelScope.launch(dispatchers.main) {
            updateSeriesUseCase.invoke(
                series,
                UpdateSeriesRequest(title = title)
            ).also { source1 ->
                _updateSeries.addSource(source1) { value ->
                    val data = value.data
                    // Same rule as in addSeries: only a non-null, non-LOADING result ends the
                    // observation.
                    if (data != null && value.status != Resource.Status.LOADING) {
                        _updateSeries.removeSource(source1)
                        _updateSeries.value = SingleEvent(data)
                    }
                }
            }
        }

    /**
     * Any non-LOADING status ends the observation, whether or not the response has data.
     */
    fun deleteSeries(series: Series) = viewModelScope.launch(dispatchers.main) {
        deleteSeriesUseCase.invoke(series).also { source1 ->
            _deleteSeries.addSource(source1) { value ->
                if (value.status != Resource.Status.LOADING) {
                    _deleteSeries.removeSource(source1)
                    // The event carries the series that was passed in, not anything read from the
                    // response.
                    _deleteSeries.value = SingleEvent(series)
                }
            }
        }
    }

    /**
     * Null emissions from the settings source are skipped; the first non-null one is posted as an
     * event, stored in __userSettings, and ends the observation.
     */
    fun requestUserSettings() = viewModelScope.launch(dispatchers.main) {
        getUserSettingsUseCase.invoke().also { source1 ->
            _userSettings.addSource(source1) { settings ->
                settings?.also {
                    _userSettings.removeSource(source1)
                    _userSettings.postValue(SingleEvent(it))
                    this@BookshelfSeriesViewModel.__userSettings = settings
                }
            }
        }
    }

    /**
     * Runs on the io dispatcher and exposes no result; callers that need fresh settings must
     * request them again.
     */
    fun updateUserSettings(userSettings: UserSettings) = viewModelScope.launch(dispatchers.io) {
        updateUserSettingsUseCase.invoke(userSettings)
    }
}
