/*
 * Shows one book's details, first from the navigation argument `args.book` and then from the
 * shared view models as they report the stored copy, download state, edits and send results.
 * `fillUI` does a full render of any book and `updateUI` refreshes only the parts that change once
 * the book is on the device. The action button reads, downloads or cancels depending on
 * `localBook` at click time. The toolbar menu routes edit, Kindle send, open-with, delete and
 * remove-from-device actions. `localBook`, `updatedBook`, `user` and `workMode` carry state
 * between the observers and the click handlers.
 */
package com.valnotra.reader.bookshelf.detail

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.text.Html
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.valnotra.common.model.theme.AppThemeType
import com.valnotra.reader.bookshelf.BookActionMode
import com.valnotra.reader.bookshelf.BookshelfStateViewModel
import com.valnotra.reader.bookshelf.BookshelfTransferViewModel
import com.valnotra.reader.bookshelf.BookshelfViewModel
import com.valnotra.reader.bookshelf.OnBookActionClickListener
import com.valnotra.reader.bookshelf.R
import com.valnotra.reader.bookshelf.databinding.FragmentBookshelfBookDetailBinding
import com.valnotra.reader.bookshelf.edit.BookEditDialogFragment
import com.valnotra.reader.bookshelf.edit.BookshelfBookEditViewModel
import com.valnotra.reader.bookshelf.send.BookSendConfirmationDialogFragment
import com.valnotra.reader.bookshelf.send.BookshelfBookSendViewModel
import com.valnotra.reader.bookshelf.utils.openBook
import com.valnotra.reader.bookshelf.views.BookshelfBookDetailContextMenu
import o.BindingFragment
import com.valnotra.reader.common.BookViewModel
import com.valnotra.reader.common.utils.supportedLanguages
import com.valnotra.reader.domain.model.book.Book
import com.valnotra.reader.domain.model.book.BookSourceType
import com.valnotra.reader.domain.model.book.BookStatus
import com.valnotra.reader.domain.model.libraries.Library
import com.valnotra.reader.domain.model.series.Series
import com.valnotra.reader.domain.model.user.User
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import java.io.File
import java.math.BigDecimal
import java.util.Locale
import org.koin.core.component.KoinComponent
import com.valnotra.android.reader.activities.ValnoTraApplication
import o.DecimalFormatter
import o.KindleEditDialogFragment
import o.KindleNameChangedListener
import o.ThemeModes
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Implements the remote-delete, remove-from-device and Kindle-name callbacks, so those dialogs can
 * report back to this screen.
 */
class BookDetailFragment :
    BindingFragment<FragmentBookshelfBookDetailBinding>(R.layout.fragment_bookshelf_book_detail),
    OnDeleteBookRemotelyClickListener,
    OnRemoveBookFromDeviceClickListener,
    KoinComponent,
    KindleNameChangedListener {

    /**
     * `args.book` is the book the screen starts from and the fallback whenever no local or edited
     * copy exists; `args.readerInitState` is passed on when the book is opened.
     */
    private val args: BookDetailFragmentArgs by navArgs()

    private val bookshelfViewModel: BookshelfViewModel by sharedViewModel()
    private val bookDetailViewModel: BookDetailViewModel by sharedViewModel()
    internal val bookViewModel: BookViewModel by sharedViewModel()
    private val editViewModel: BookshelfBookEditViewModel by sharedViewModel()
    private val sendViewModel: BookshelfBookSendViewModel by sharedViewModel()
    private val transferViewModel: BookshelfTransferViewModel by sharedViewModel()
    /**
     * Unlike the activity-shared models above, this one comes from `viewModel()` and is scoped to
     * this fragment, so its list of updated books lives only as long as the fragment does.
     */
    private val stateViewModel: BookshelfStateViewModel by viewModel()

    private var detailContextMenu: BookshelfBookDetailContextMenu? = null
    /**
     * Holds the latest non-null book emitted by `bookViewModel.book`, with the argument's ids and
     * permissions copied in. It stays null until the first emission, so click handlers compare
     * against it with `?.`.
     */
    internal var localBook: Book? = null
    /**
     * The edited version of the argument book found in `stateViewModel`, if any; the next edit
     * starts from a copy of it.
     */
    private var updatedBook: Book? = null
    /**
     * Null until `sendViewModel.user` emits; while null, a Kindle send is treated as having no
     * Kindle name.
     */
    private var user: User? = null
    /**
     * Switches to OPEN_WITH when "open with" has to download the book first. The book observer
     * then switches back to VIEW and opens the file once the book reaches ADDED.
     */
    private var workMode: WorkMode = WorkMode.VIEW

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentBookshelfBookDetailBinding =
        FragmentBookshelfBookDetailBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        hideKeyboard()
    }

    /**
     * A configuration change can mean a theme change, and `updateTheme` may recreate the screen.
     */
    override fun onConfigurationChanged(configuration: Configuration) {
        super.onConfigurationChanged(configuration)
        updateTheme()
    }

    override fun setupView() = with(binding) {
        toolbar.inflateMenu(R.menu.book_detail)
        toolbar.setNavigationOnClickListener { findNavController().navigateUp() }

        // The listener returns false in every case, so the click is never reported as consumed.
        toolbar.setOnMenuItemClickListener { menuItem ->
            if (menuItem.itemId == R.id.more_item) {
                showDetailContextMenu()
            }
            false
        }

        // Renders from the argument right away, before any view model data has arrived.
        fillUI(args.book)
    }

    override fun setupViewModel() {
        bookViewModel.apply {
            // Asks for the stored copy of the argument book; the observer below handles every
            // emission, including later status changes while downloading.
            requestBook(args.book)
            book.observe(viewLifecycleOwner) { book ->
                book?.let {
                    logEvent("Book updated: $book")
                    // The emitted copy is given the argument's external id and permissions, so the
                    // download tracker and cancel calls use the same id as the argument.
                    book.externalId = args.book.externalId
                    book.permissions = args.book.permissions
                    localBook = book

                    // Expired books skip all of this; their button and message come from
                    // `setupExpirationCase` through `fillUI`.
                    if (!args.book.expired()) {
                        // Only a book that has finished arriving on the device refreshes the UI.
                        // It also completes a pending "open with" that started a download.
                        if (book.bookStatus == BookStatus.ADDED) {
                            updateUI(book)
                            if (workMode == WorkMode.OPEN_WITH) {
                                workMode = WorkMode.VIEW
                                openWith(book)
                            }
                        }

                        binding.actionButton.apply {
                            isEnabled = !args.book.invalidBook()

                            if (book.downloading()) {
                                setLoading(true)
                                // Registers progress updates for this book's external id. The key
                                // is the hash code of the fragment class, which is the same for
                                // every instance of this fragment.
                                sessionProvider.downloadTracker?.addObserver(
                                    book.externalId!!,
                                    this@BookDetailFragment::class.hashCode(),
                                    BookDetailProgressListener(this@BookDetailFragment)
                                )
                            } else {
                                if (book.readable()) {
                                    setLoading(false)
                                    text = getString(R.string.book_detail_button_read)
                                    setIconVisibility(false)
                                } else {
                                    setLoading(false)
                                    // The download label shows the file size; a null size is shown
                                    // as zero bytes.
                                    text = getString(
                                        R.string.book_detail_button_download,
                                        Formatter.formatFileSize(
                                            requireContext(),
                                            args.book.size?.toLong() ?: 0
                                        )
                                    )
                                }
                            }
                        }

                        // A book with no status is not on the device, so the click handler is
                        // wired again with the argument book.
                        if (book.bookStatus == null) setupActionButton(args.book)
                    }
                }
            }
        }

        // `getContentIfNotHandled` lets each event through only once, so the toast is not repeated
        // when the observer attaches again.
        bookViewModel.sendBook.observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandled()?.let {
                Toast.makeText(
                    requireContext(),
                    R.string.bookshelf_book_send_kindle_message_success,
                    Toast.LENGTH_LONG
                ).show()
            }
        }

        bookViewModel.errorMessage.observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandled()?.let {
                // The error payload must be an Int string resource id; anything else fails the
                // cast.
                Toast.makeText(requireContext(), it as Int, Toast.LENGTH_LONG).show()
            }
        }

        // Every change to the updated-books list redraws the whole screen, preferring the edited
        // version of this book over the argument.
        stateViewModel.updatedBooks.observe(viewLifecycleOwner) {
            updatedBook = stateViewModel.findUpdatedBook(args.book)
            if (updatedBook != null) {
                fillUI(updatedBook!!)
            } else {
                fillUI(args.book)
            }
        }

        sendViewModel.user.observe(viewLifecycleOwner) { user = it }

        editViewModel.toUpdateBook.observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandled()?.let { books ->
                with(bookViewModel) {
                    // `books.first` is the edited book. Its status is stripped before it is
                    // applied to the local copy, or to the argument book if it is not on the
                    // device, and it is also recorded in `stateViewModel`, which triggers the
                    // redraw above.
                    updateBook(localBookIfExists(), books.first.withoutBookStatus())
                    stateViewModel.addUpdatedBook(books.first)
                }
            }
        }
    }

    override fun onDeleteBookRemotelyClicked(book: Book) {
        logEvent("onDeleteBookRemotelyClicked")

        bookViewModel.deleteBookRemotely(book)
        // The download is cancelled only when the book has a download id, and the cancel uses
        // `localBook`, which must then be non-null.
        book.downloadId?.let { sessionProvider.downloadTracker?.cancelDownload(localBook!!.externalId!!) }

        findNavController().navigateUp()
    }

    override fun onRemoveBookFromDeviceClicked(book: Book) {
        logEvent("onRemoveBookFromDeviceClicked")

        // The local copy is removed rather than the passed book, because only it carries the
        // device state. The bookshelf data is invalidated so the list reloads; the screen closes
        // even when there is no local copy.
        localBook?.let { bookToDelete ->
            bookViewModel.removeBookFromDevice(bookToDelete)

            with(bookshelfViewModel) {
                invalidateData()
            }
        }

        findNavController().navigateUp()
    }

    override fun onKindleNameChanged(kindleName: String) {
        // Opens the send confirmation with the name that was just entered.
        BookSendConfirmationDialogFragment.Companion(null).newInstance(kindleName, args.book)
            .show(parentFragmentManager, "SendConfFragment")
    }

    /**
     * Full render, used for the initial argument book and after edits; `updateUI` below refreshes
     * only the data that changes once the book is stored locally.
     */
    private fun fillUI(book: Book) {
        binding.book = book
        setupCover(book)
        setupLanguage(book)
        setupFormat(book)
        setupCategory(book)
        setupTags(book)
        setupSeries(book)
        setupDescription(book)

        if (book.expired()) {
            setupExpirationCase(book)
        } else {
            setupActionButton(book)
            setupInvalidBookMessageIfExists(book)
        }
    }

    private fun updateUI(book: Book) {
        binding.book = book
        setupCategory(book)
        setupTags(book)

        if (book.expired()) {
            setupExpirationCase(book)
        } else {
            setupActionButton(book)
        }
    }

    private fun setupCover(book: Book) = with(binding.coverImageView) {
        // A local cover file takes priority; otherwise the cover URL is loaded from the network.
        if (book.coverFilePath.isNullOrEmpty()) {
            ValnoTraApplication.setImagePicasso(book.coverUrl, this)
        } else {
            setImageURI(book.coverFilePath!!.toUri())
        }
    }

    private fun setupLanguage(book: Book) =
        with(binding.languageTextView) {
            // Shows the name of the first supported language whose key equals the book's language
            // code, or the placeholder string when none matches or the language is null.
            text = requireContext().supportedLanguages()
                .toList()
                .firstOrNull { it.key == book.language }
                ?.name
                ?: getString(R.string.empty_data)
        }

    private fun setupFormat(book: Book) =
        with(binding.formatTextView) {
            text = if (book.bookType != null) book.bookType?.name else getString(
                R.string.empty_data
            )
        }

    private fun setupCategory(book: Book) = with(binding.categoryChip.root) {
        if (book.categories?.isNotEmpty() == true) {
            visibility = View.VISIBLE
            text = book.categories!!.first().name
            background.alpha = BACKGROUND_ALPHA
        } else {
            // INVISIBLE, not GONE, so the chip keeps its space in the layout, unlike the tags and
            // series groups.
            visibility = View.INVISIBLE
        }
    }

    private fun setupTags(book: Book) = with(binding.tagsChipGroup) {
        if (book.tags?.isNotEmpty() == true) {
            visibility = View.VISIBLE
            // The old chips are cleared because this runs on every redraw; without it the tags
            // would be added again each time.
            removeAllViews()

            for (tag in book.tags!!) {
                addTag(this, tag)
            }
        } else {
            visibility = View.GONE
        }
    }

    private fun setupSeries(book: Book) = with(binding) {
        // The boolean "has any series" is the receiver, labelled `hasSeries`, so the inner
        // chip-group block can still refer to it.
        with(book.series?.isNotEmpty() == true) hasSeries@{
            seriesLabelTextView.visibility = if (this) View.VISIBLE else View.GONE

            with(seriesChipGroup) {
                if (!this@hasSeries) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                    removeAllViews()

                    for (s in book.series!!) {
                        addSeries(this, s)
                    }
                }
            }
        }
    }

    private fun setupDescription(book: Book) = with(binding.descriptionTextView) {
        // The HTML summary is parsed again only when the view is empty or the summary differs from
        // the argument's, so a summary matching the argument is left as already shown.
        if (text.isNullOrEmpty() || args.book.summary != book.summary) {
            text = Html.fromHtml(book.summary ?: "")
        }
    }

    private fun setupActionButton(book: Book) {
        binding.actionButton.apply {
            // The branch is chosen from `localBook` at click time; `book` is used only for a new
            // download. The button is disabled first so repeated taps are ignored, and nothing in
            // this handler enables it again.
            setOnClickListener {
                isEnabled = false
                if (localBook?.readable() == true) {
                    logEvent("openBook")

                    requireActivity().openBook(localBook!!, args.readerInitState)
                } else if (localBook?.downloading() == true) {
                    logEvent("cancelDownload")
                    // The book is marked deleted by external id before the tracker cancels its
                    // download.
                    bookViewModel.markBookAsDeletedByExternalId(localBook!!.externalId!!)

                    sessionProvider.downloadTracker?.cancelDownload(localBook!!.externalId!!)
                    setLoading(false)
                } else {
                    logEvent("downloadBook: ${book.externalId}")
                    downloadBook(book)
                }
            }
        }
    }

    private fun setupExpirationCase(book: Book) = with(binding) {
        if (book.expired()) {
            actionButton.apply {
                setLoading(false)
                setIconVisibility(false)
            }

            // A source with no id means the book cannot be reached again: the button is hidden and
            // a message matching the source type is shown. With an id, library books get a button
            // that opens the library, while user and store books get a message instead.
            when (book.source?.id) {
                null -> {
                    actionButton.apply {
                        isEnabled = false
                        visibility = View.GONE
                    }
                    infoMessageTextView.apply {
                        visibility = View.VISIBLE
                        when (book.source?.type) {
                            BookSourceType.LIBRARY -> setText(R.string.bookshelf_book_expiration_from_library_unavailable)
                            BookSourceType.STORE -> setText(R.string.bookshelf_book_expiration_from_store_unavailable)
                            BookSourceType.USER -> setText(R.string.bookshelf_book_expiration_from_user_unavailable)
                            else -> { /* ignored */
                            }
                        }
                    }
                }

                else -> {
                    actionButton.isEnabled = true
                    when (book.source?.type) {
                        BookSourceType.LIBRARY -> {
                            actionButton.apply {
                                text = getString(R.string.bookshelf_book_expiration_from_library_open)
                                setOnClickListener {
                                    // Needs the source's library, its id and its slug to be
                                    // non-null. It sends a copy of the argument book whose
                                    // external id is replaced with the source id.
                                    transferViewModel.openLibraryWithBook(
                                        library = Library(
                                            externalId = book.source!!.library!!.id!!.toLong(),
                                            slug = book.source!!.library!!.slug!!
                                        ),
                                        book = args.book.copy().apply { externalId = book.source!!.id }
                                    )
                                }
                            }
                        }

                        BookSourceType.USER -> {
                            infoMessageTextView.apply {
                                visibility = View.VISIBLE
                                setText(R.string.bookshelf_book_expiration_from_user)
                            }
                            actionButton.visibility = View.GONE
                        }
                        BookSourceType.STORE -> {
                            infoMessageTextView.apply {
                                visibility = View.VISIBLE
                                setText(R.string.bookshelf_book_expiration_from_store)
                            }
                            actionButton.visibility = View.GONE
                        }
                        else -> { /* ignored */
                        }
                    }
                }
            }
        }
    }

    private fun setupInvalidBookMessageIfExists(book: Book) = with(binding) {
        // The message view is shared with the expiration texts and is shown here only for invalid
        // books.
        infoMessageTextView.visibility = if (book.invalidBook()) View.VISIBLE else View.GONE
    }

    @Suppress("MagicNumber")
    private fun tagColor(tag: String) = TagColor.values()[tag.length % TagColor.values().size]

    @Suppress("MagicNumber")
    private fun addTag(chipGroup: ChipGroup, tag: String) {
        val color = ContextCompat.getColorStateList(requireContext(), tagColor(tag).colorResId)
        val chip = layoutInflater.inflate(
            R.layout.item_book_category_chip,
            chipGroup, false
        ) as Chip

        chip.apply {
            text = tag
            chipBackgroundColor = color
            setTextColor(color)
            // The background alpha of 25 (out of 255) leaves the chip background a faint tint of
            // the same color as its text.
            background.alpha = BACKGROUND_ALPHA
        }
        chipGroup.addView(chip)
    }

    @Suppress("MagicNumber")
    private fun addSeries(chipGroup: ChipGroup, series: Series) {
        // With no index the chip shows only the title; otherwise it shows the title, " #" and the
        // formatted index. An empty index string is treated as "0", and a non-numeric one makes
        // the `BigDecimal` constructor throw.
        val seriesText =
            if (series.index == null) series.title else "${series.title} #${DecimalFormatter.formatDecimal(
                BigDecimal(series.index.orEmpty().ifEmpty { "0" }),
                4
            )}"
        val chip = layoutInflater.inflate(
            R.layout.item_bookshelf_series_chip,
            chipGroup, false
        ) as Chip
        chip.apply {
            text = seriesText
            background.alpha = BACKGROUND_ALPHA
        }
        chipGroup.addView(chip)
    }

    private fun showDetailContextMenu() {
        // The menu is built on first use and reused. Its book and listener are set again each
        // time, so it always reflects the current local copy.
        if (detailContextMenu == null) {
            detailContextMenu = BookshelfBookDetailContextMenu(requireContext())
        }
        detailContextMenu?.let { menu ->
            menu.setBook(localBookIfExists())
            menu.setOnActionClickListener(object : OnBookActionClickListener {
                override fun onBookActionClicked(book: Book, mode: BookActionMode) {
                    when (mode) {
                        BookActionMode.UPDATE -> {
                            editViewModel.apply {
                                // Editing starts from a copy of the edited version if one exists,
                                // otherwise from a copy of the argument book, so the held
                                // instances are not handed to the dialog.
                                setBook(updatedBook?.copy() ?: args.book.copy())
                                BookEditDialogFragment.Companion(null).newInstance()
                                    .show(childFragmentManager, "EditFragment")
                            }
                        }
                        BookActionMode.KINDLE_SEND -> {
                            // A missing user counts the same as an empty Kindle name and opens the
                            // name editor instead of the confirmation.
                            if (user?.kindleName.isNullOrEmpty()) {
                                KindleEditDialogFragment()
                                    .show(childFragmentManager, "KindleEditFragment")
                            } else {
                                BookSendConfirmationDialogFragment
                                    .Companion(null).newInstance(null, args.book)
                                    .show(childFragmentManager, "SendConfFragment")
                            }
                        }
                        BookActionMode.OPEN_WITH -> {
                            // If the book is not added, uploading or errored on the device, it is
                            // downloaded first and opened later by the book observer through
                            // `workMode`. Otherwise the existing local file is opened directly.
                            if (localBook?.bookStatus != BookStatus.ADDED &&
                                localBook?.bookStatus != BookStatus.UPLOADING &&
                                localBook?.bookStatus != BookStatus.ERROR
                            ) {
                                workMode = WorkMode.OPEN_WITH
                                logEvent("downloadBook(OPEN_WITH): ${args.book.externalId}")
                                downloadBook(args.book)
                            } else {
                                openWith(localBook)
                            }
                        }
                        BookActionMode.DELETE -> {
                            val bookToDelete = args.book
                            // This sets the status on the argument book instance itself, not on a
                            // copy, so the delete dialog sees the device state.
                            bookToDelete.bookStatus = localBook?.bookStatus
                            DeleteBookDialogFragment
                                .Companion(null).newInstance(bookToDelete)
                                .show(childFragmentManager, "BookDeletion")
                        }
                        BookActionMode.REMOVE_FROM_DEVICE -> RemoveBookFromDeviceDialogFragment.newInstance(book)
                            .show(childFragmentManager, RemoveBookFromDeviceDialogFragment.TAG)
                        else -> {
                            // All other modes go straight to the edit view model with the menu's
                            // book.
                            with(editViewModel) {
                                setBook(book)
                                updateBook(book, mode)
                            }
                        }
                    }
                }
            })
            // Anchors the popup to the toolbar's "more" item view, which must be present in the
            // layout at this point.
            menu.showAtBottomEnd(binding.root.findViewById<View>(R.id.more_item)!!)
        }
    }

    /**
     * Returns the local copy only once it is fully added to the device; otherwise the argument
     * book.
     */
    private fun localBookIfExists(): Book =
        if (localBook?.bookStatus == BookStatus.ADDED) localBook!! else args.book

    private fun downloadBook(book: Book) {
        // Shows loading at once; the book observer later replaces it with the real download state.
        binding.actionButton.setLoading(true)
        bookshelfViewModel.downloadBook(requireContext(), book)
    }

    private fun openWith(book: Book?) {
        val context = requireContext()
        // The MIME type is "application/" plus the lowercased book type name, e.g. a type named
        // EPUB gives "application/epub". The book, its type and its path must all be non-null.
        val bookExtension = book!!.bookType!!.name.lowercase(Locale.getDefault())
        val title = getString(R.string.bookshelf_book_context_open_with)
        val intent = Intent(Intent.ACTION_VIEW)
        // The authority is the package name plus ".provider", which has to match the FileProvider
        // declared for the app.
        val uri = FileProvider.getUriForFile(
            context,
            "${context.packageName}.provider",
            File(book.path!!)
        )

        intent.setDataAndType(uri, "application/$bookExtension")
        // The read grant lets the chosen app open the content URI without access to the app's
        // files.
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        context.startActivity(Intent.createChooser(intent, title))
    }

    private fun updateTheme() {
        // Unless the theme follows the device, the screen navigates to itself with the same
        // argument so that it is rebuilt with the new configuration.
        if (ThemeModes.fromContext(requireContext()) != AppThemeType.DEVICE) {
            findNavController().navigate(BookDetailFragmentDirections.actionBookDetailToBookDetail(args.book))
        }
    }

    private enum class WorkMode { VIEW, OPEN_WITH }

    companion object {
        const val TAG = "BookDetailFragment"
        private const val BACKGROUND_ALPHA = 25

        fun newInstance(): BookDetailFragment {
            return BookDetailFragment()
        }
    }
}
