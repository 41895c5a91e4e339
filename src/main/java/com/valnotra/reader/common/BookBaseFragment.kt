/*
 * Base fragment for book reading screens that connects shared view models for the book, the
 * reader, reader settings and dictionaries, and records reading time while the fragment is
 * resumed. setupView resets two CompletableDeferred gates, and initializeBook then subscribes
 * observers that fill the nullable current* fields as data arrives. Settings go to the reader only
 * after both the position gate and the user settings gate complete. Nothing in this class
 * completes userSettingsReadyGate, so code here that awaits it proceeds only once another caller
 * completes it.
 */
package com.valnotra.reader.common

import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.valnotra.common.model.BookPosition
import com.valnotra.common.model.ReaderInitState
import com.valnotra.reader.common.readingtime.ReadingTimeManager
import com.valnotra.reader.common.readingtime.ReadingTimeTracker
import com.valnotra.reader.domain.model.book.Book
import com.valnotra.reader.domain.model.book.BookListType
import com.valnotra.reader.domain.model.book.BookSettings
import com.valnotra.reader.domain.model.book.BookStatus
import com.valnotra.reader.domain.model.reader.Reader
import com.valnotra.reader.domain.model.user.UserSettings
import com.valnotra.reader.ui.common.OnSearchOpenListener
import com.valnotra.reader.ui.common.settings.advanced.dictionaries.DictionariesViewModel
import com.valnotra.reader.ui.common.settings.readersettings.ReaderSettingsViewModel
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import androidx.viewbinding.ViewBinding
import com.valnotra.reader.common.base.OnBackPressedListener
import com.valnotra.reader.domain.model.reader.ReaderSettings
import o.BindingFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * currentBook is lateinit and read by initializeBook and onReadingTimeTracked, so a subclass must
 * assign it before either runs or an UninitializedPropertyAccessException is thrown.
 */
abstract class BookBaseFragment<VB : ViewBinding>(layoutId: Int) : BindingFragment<VB>(layoutId), OnBackPressedListener, ReadingTimeManager.OnReadingTimeTrackListener {
    lateinit var onSearchOpenListener: OnSearchOpenListener
    lateinit var currentBook: Book
    lateinit var currentBookPath: String
    /**
     * These stay null until the matching observer in initializeBook first fires.
     */
    var currentReaderSettings: ReaderSettings? = null
    var currentUserSettings: UserSettings? = null
    var currentBookSettings: BookSettings? = null
    var currentBookPosition: BookPosition? = null
    var readerInitState: ReaderInitState? = null

    // Completed once the reading position has been received
    private var positionReadyGate = CompletableDeferred<Unit>()
    /**
     * The setter is protected so only this class and its subclasses can swap in a fresh gate,
     * while any caller can still await or complete it.
     */
    var userSettingsReadyGate = CompletableDeferred<Unit>()
        protected set
    var readerSettings: List<ReaderSettings>? = null
    private var onBackPressedListener: OnBackPressedListener? = null
    var reader: Reader? = null
    /**
     * Created in onCreate, so onResume and onPause can rely on it being set.
     */
    private lateinit var readingTimeTracker: ReadingTimeTracker

    /**
     * sharedViewModel scopes these to the host activity, so other fragments of that activity see
     * the same instances.
     */
    val bookViewModel: BookViewModel by sharedViewModel()
    val readerViewModel: ReaderViewModel by sharedViewModel()
    val readerSettingsViewModel: ReaderSettingsViewModel by sharedViewModel()
    val dictionariesViewModel: DictionariesViewModel by sharedViewModel()

    fun setOnBackPressedListener(onBackPressedListener: OnBackPressedListener?) {
        this.onBackPressedListener = onBackPressedListener
    }

    fun getOnBackPressedListener() = onBackPressedListener

    abstract fun showContent()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The manager is given this fragment as its listener, so tracked time arrives in
        // onReadingTimeTracked.
        readingTimeTracker = ReadingTimeManager(this)
    }

    override fun onResume() {
        super.onResume()
        // Starting here and stopping in onPause limits tracking to the resumed period.
        readingTimeTracker.startReadingTimeTracking()
    }

    override fun onPause() {
        super.onPause()
        readingTimeTracker.stopReadingTimeTracking()
    }

    override fun onBackPressed() {
        // With no listener set, a back press does nothing here.
        onBackPressedListener?.onBackPressed()
    }

    override fun setupView() {
        // A completed deferred stays completed, so a new view needs fresh gates or its waiting
        // coroutines would run before its data arrives.
        positionReadyGate = CompletableDeferred()
        userSettingsReadyGate = CompletableDeferred()
    }

    override fun onReadingTimeTracked(delta: Int) {
        bookViewModel.addReadingTime(currentBook, delta)
        // A set keeps CURRENT from being added twice: with listTypes null the result is just
        // CURRENT, and if listTypes already holds CURRENT it still appears once.
        val updatedListTypes = mutableSetOf<BookListType>()
        currentBook.listTypes?.let { updatedListTypes.addAll(it) }
        updatedListTypes.add(BookListType.CURRENT)
        // A book without a localId still gets its reading time added, but its list types are left
        // unchanged.
        currentBook.localId?.let {
            bookViewModel.updateBookListTypes(it, updatedListTypes.toList())
        }
    }

    /**
     * Initializes the book data and observes the book, reader and reader settings state.
     */
    fun initializeBook() {
        // The observers below are bound to viewLifecycleOwner, so this must be called once the
        // view exists.
        bookViewModel.initializeAll(currentBook)
        bookViewModel.initActions.observe(viewLifecycleOwner) { actions ->
        }
        bookViewModel.book.observe(viewLifecycleOwner) { book ->
            if (currentBook.bookStatus == BookStatus.UPLOADING) {
                book?.let {
                    if (book.bookStatus == BookStatus.ADDED) {
                        currentBook = book
                        syncDataIfNeeded()
                    }
                }
            }
        }
        bookViewModel.readingTime.observe(viewLifecycleOwner) { readingTimeEvent ->
        }
        bookViewModel.bookPosition.observe(viewLifecycleOwner) { bookPosition ->
            currentBookPosition = bookPosition
            // complete has no effect after the first call, so later emissions update the position
            // without reopening the gate.
            positionReadyGate.complete(Unit)
        }
        bookViewModel.bookSettings.observe(viewLifecycleOwner) { bookSettings ->
            currentBookSettings = bookSettings
            // Each book settings emission triggers a new request, whose results arrive in the
            // readerSettings and currentReaderSettings observers.
            readerViewModel.requestReaderSettings()
        }
        bookViewModel.addBookBookmark.observe(viewLifecycleOwner) { bookmarkEvent ->
        }
        bookViewModel.errorMessage.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { message ->
                Toast.makeText(requireContext(), message as Int, Toast.LENGTH_LONG).show()
                crashlyticsProvider.reportException(Exception("Couldn't get the latest reading position: failed request."))
            }
        }
        readerViewModel.currentReader.observe(viewLifecycleOwner) { currentReader ->
            reader = currentReader
            // showContent runs again on every emission of the current reader.
            showContent()
        }
        readerViewModel.readerSettings.observe(viewLifecycleOwner) { settings ->
            readerSettings = settings
            readerSettingsViewModel.setReaderSettings(settings ?: emptyList())
        }
        readerViewModel.currentReaderSettings.observe(viewLifecycleOwner) { settings ->
            currentReaderSettings = settings
            // A null emission throws here.
            readerSettingsViewModel.setCurrentReaderSettings(settings!!)
            // Settings go to the reader only after both the position and the user settings are ready
            viewLifecycleOwner.lifecycleScope.launch {
                // Each emission launches its own coroutine in the view's scope, so several may
                // wait at once, and each transfers settings after both gates complete.
                positionReadyGate.await()
                userSettingsReadyGate.await()
                transferSettingsToReader()
            }
        }
        readerSettingsViewModel.newReaderSettings.observe(viewLifecycleOwner) { settingsEvent ->
            settingsEvent?.getContentIfNotHandled()?.let {
                // reader must already have been set by the currentReader observer.
                readerViewModel.addSettings(reader!!, it)
            }
        }
        val updatedReaderSettingsState = readerSettingsViewModel.updatedReaderSettingsState
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED, and collectLatest cancels
            // an unfinished update when a newer pair arrives.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                updatedReaderSettingsState.collectLatest { indexedReaderSettings ->
                    readerViewModel.updateSettings(reader!!, indexedReaderSettings.first, indexedReaderSettings.second)
                }
            }
        }
        readerSettingsViewModel.defaultReaderSettings.observe(viewLifecycleOwner) { settingsEvent ->
            settingsEvent?.getContentIfNotHandled()?.let {
                readerViewModel.changeToDefaultSettings(reader!!, it)
            }
        }
        readerSettingsViewModel.toDeleteReaderSettings.observe(viewLifecycleOwner) { settingsEvent ->
            settingsEvent?.getContentIfNotHandled()?.let {
                // Deletion does not use the reader, so it works before one is set.
                readerViewModel.deleteReaderSettings(it)
            }
        }
        setupDictionariesSupport()
    }

    private fun setupDictionariesSupport() {
        with(dictionariesViewModel) {
            val selectionUpdates = toUpdateSelection
            viewLifecycleOwner.lifecycleScope.launch {
                // Collection lasts while the view is at least CREATED, and selections are dropped
                // while currentUserSettings is still null.
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    selectionUpdates.collectLatest { data ->
                        if (currentUserSettings != null) {
                            currentUserSettings =
                                currentUserSettings!!.copy(dictionaryPackageId = data.dictionaryPackageId, translatePackageId = data.translatePackageId)
                            bookViewModel.updateUserSettings(currentUserSettings!!)
                        }
                    }
                }
            }
            // This runs in the fragment's own scope rather than the view's, and it initializes
            // dictionaries once the user settings gate opens, skipping that step if the settings
            // are still null.
            lifecycleScope.launch {
                userSettingsReadyGate.await()
                currentUserSettings?.let {
                    initialize(it.dictionaryPackageId, it.translatePackageId)
                }
            }
        }
    }

    /**
     * Called when an uploading book becomes ADDED.
     */
    protected abstract fun syncDataIfNeeded()

    /**
     * Runs only after both the position gate and the user settings gate have completed.
     */
    abstract suspend fun transferSettingsToReader()
}
