/*
 * Base fragment for reader screens that loads a book through a shared view model, passes its
 * settings to the reader and records reading time. Once currentBook is set, initializeBook starts
 * the view model and observes its streams. Each bookSettings emission stores the settings, then
 * calls transferSettingsToReader and showContent, in that order. A ReadingTimeManager created in
 * onCreate runs from onResume to onPause and reports time through onReadingTimeTracked, which
 * saves the time and adds CURRENT to the book's list types.
 */
package com.valnotra.reader.common

import android.os.Bundle
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.lifecycle.lifecycleScope
import com.valnotra.reader.common.readingtime.ReadingTimeManager
import com.valnotra.reader.common.readingtime.ReadingTimeTracker
import com.valnotra.reader.domain.model.book.Book
import com.valnotra.reader.domain.model.book.BookListType
import com.valnotra.reader.domain.model.book.BookSettings
import com.valnotra.reader.domain.model.book.BookStatus
import com.valnotra.reader.domain.model.user.UserSettings
import com.valnotra.reader.ui.common.OnSearchOpenListener
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.mp.KoinPlatform

abstract class BaseBookFragment(@LayoutRes layoutId: Int) : BaseFragment(layoutId), KoinComponent,
    OnBackPressedListener,
    ReadingTimeManager.OnReadingTimeTrackListener {

    lateinit var currentBook: Book

    /**
     * Path of the book.
     */
    lateinit var currentBookPath: String

    /**
     * sharedViewModel scopes the instance to the host activity, so fragments in that activity
     * share the same book state.
     */
    val bookViewModel: BookViewModel by sharedViewModel()

    private lateinit var readingTimeTracker: ReadingTimeTracker
    private var onBackPressedListener: OnBackPressedListener? = null

    var currentUserSettings: UserSettings? = null

    var currentBookSettings: BookSettings? = null

    var currentBookPosition: BookPosition? = null

    var readerInitState: ReaderInitState? = null

    override fun getKoin(): Koin = KoinPlatform.getKoin()

    lateinit var onSearchOpenListener: OnSearchOpenListener

    abstract fun setupViewModel()

    abstract fun transferSettingsToReader()

    protected abstract fun syncDataIfNeeded()

    abstract fun showContent()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created in onCreate so it exists before onResume starts tracking. This fragment is the
        // listener that receives the tracked time.
        readingTimeTracker = ReadingTimeManager(this)
    }

    override fun onResume() {
        super.onResume()
        readingTimeTracker.startReadingTimeTracking()
    }

    override fun onPause() {
        super.onPause()
        readingTimeTracker.stopReadingTimeTracking()
    }

    override fun onBackPressed() {
        onBackPressedListener?.onBackPressed()
    }

    /**
     * Saves the time, then writes the list types back as the existing ones plus CURRENT. The set
     * prevents duplicates, so a book already marked CURRENT keeps a single CURRENT entry. Nothing
     * is updated when localId is null.
     */
    override fun onReadingTimeTracked(readingTime: Int) {
        bookViewModel.addReadingTime(currentBook, readingTime)

        val bookListTypes = mutableListOf<BookListType>()
        if (currentBook.listTypes.isNullOrEmpty()) {
            bookListTypes.add(BookListType.CURRENT)
        } else {
            bookListTypes.addAll(currentBook.listTypes!!.toMutableSet().apply {
                add(BookListType.CURRENT)
            })
        }
        currentBook.localId?.let { bookViewModel.updateBookListTypes(it, bookListTypes) }
    }

    /**
     * currentBook must be set first because it is lateinit. This must run after the view exists,
     * since every observer is tied to viewLifecycleOwner.
     */
    fun initializeBook() {
        bookViewModel.initializeAll(currentBook)
        bookViewModel.initActions.observe(viewLifecycleOwner) {
        }
        bookViewModel.book.observe(viewLifecycleOwner) { book ->
            if (book != null && currentBook.bookStatus == BookStatus.UPLOADING && book.bookStatus == BookStatus.ADDED) {
                currentBook = book
                syncDataIfNeeded()
            }
        }
        bookViewModel.readingTime.observe(viewLifecycleOwner) {
        }
        bookViewModel.bookPosition.observe(viewLifecycleOwner) { bookPosition ->
            currentBookPosition = bookPosition
        }
        bookViewModel.bookSettings.observe(viewLifecycleOwner) { bookSettings ->
            currentBookSettings = bookSettings

            transferSettingsToReader()
            showContent()
        }
        bookViewModel.addBookBookmark.observe(viewLifecycleOwner) {
        }
        bookViewModel.errorMessage.observe(viewLifecycleOwner, { event ->
            event.getContentIfNotHandled()?.let {
                Toast.makeText(requireContext(), it, Toast.LENGTH_LONG).show()
                crashlyticsProvider.recordException(Exception("Couldn't get the latest reading position: failed request."))
            }
        })
    }

    fun updateBookSettings(viewDirection: ViewDirection?) {
        // A null direction changes nothing. Nothing is saved either if settings have not arrived
        // yet.
        if (viewDirection == null) return

        currentBookSettings?.let {
            it.viewDirection = viewDirection
            bookViewModel.updateBookSettings(it)
        }
    }

    protected fun launchOnLifecycleScope(execute: suspend () -> Unit) {
        // launchWhenCreated suspends the block while the view lifecycle is below CREATED. The
        // block is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            execute()
        }
    }
}
