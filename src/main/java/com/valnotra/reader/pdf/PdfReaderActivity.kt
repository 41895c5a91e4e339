/*
 * Opens a PDF book for reading. onCreate initializes the PDF library, and setupData calls
 * provideCaller after the base setup. prepareReader gets the primary document from
 * PdfDocumentHolder, which caches it. It passes that document and the initial state to the view
 * model, then shows the book fragment. It also opens a second, uncached document and passes it to
 * the view model for highlights. If either open fails, a toast is shown and an event is logged.
 * getIntent builds the launch intent with the parent class, the book and the init state as extras.
 */
package com.valnotra.reader.pdf

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.valnotra.common.model.ReaderInitState
import com.valnotra.reader.common.BaseReaderActivity
import com.valnotra.reader.domain.model.book.Book
import com.valnotra.reader.pdf.ui.PdfReaderViewModel
import com.radaee.pdf.Global
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.valnotra.reader.common.base.OnBackPressedListener
import com.valnotra.reader.common.base.OnPageTurnListener
import com.valnotra.reader.epub.ui.utils.ArchComponentKt

class PdfReaderActivity : BaseReaderActivity()
{
	private val readerViewModel by viewModel<PdfReaderViewModel>()

	private val pdfDocumentHolder by inject<PdfDocumentHolder>()

	// <editor-fold desc="Lifecycle">

	override fun onCreate(savedInstanceState: Bundle?)
	{
		super.onCreate(savedInstanceState)

		Global.Init(this)
	}

	// </editor-fold>

	// <editor-fold desc="Setup">

	override fun setupData(intent: Intent, savedInstanceState: Bundle?)
	{
		super.setupData(intent, savedInstanceState)

		provideCaller()
	}

	// </editor-fold>

	// <editor-fold desc="Reader methods">

	override fun prepareReader(book: Book, initState: ReaderInitState)
	{
		// If a document is already cached under book.path, the holder passes it straight to this
		// callback without opening a new stream; only this call stores documents in the cache.
		pdfDocumentHolder.createOrGetDocument(book) {

			if(it != null)
			{
				readerViewModel.prepare(it)
				readerViewModel.prepareInitState(initState)

				showPdfDocument(book)
			}
			else
			{
				Toast.makeText(this, R.string.pdf_message_invalid_file, Toast.LENGTH_LONG).show()
				logEvent("Cannot open PDF document: $book")
			}
		}

		// A separate, uncached document is opened for highlights
		pdfDocumentHolder.createDocument(book) {

			if(it != null)
			{
				readerViewModel.prepareHighlightsDocument(it)
			}
			else
			{
				Toast.makeText(this, R.string.pdf_message_invalid_file, Toast.LENGTH_LONG).show()
				logEvent("Cannot open PDF document: $book")
			}
		}
	}

	private fun showPdfDocument(book: Book)
	{
		// When a fragment with this tag already exists, no second fragment is added; only its
		// page-turn listener is set again.
		if(supportFragmentManager.findFragmentByTag("PdfBookFragment") == null)
		{
			val fragment = PdfBookFragment.newInstance(book)

			fragment.run {
				setOnBackPressedListener(this as OnBackPressedListener)
				setOnPageTurnListener(this as OnPageTurnListener)
			}

			ArchComponentKt.addFragment(supportFragmentManager, R.id.fragment_container, fragment, "PdfBookFragment")
		}
		else
		{
			setOnPageTurnListener(supportFragmentManager.findFragmentByTag("PdfBookFragment") as? PdfBookFragment)
		}
	}

	// </editor-fold>

	companion object
	{

		// initState defaults to null, so the initState extra is stored as null when the caller
		// leaves it out.
		fun getIntent(context: Context, book: Book, initState: ReaderInitState? = null) = Intent(context, PdfReaderActivity::class.java).apply {
			putExtra("parent", context.javaClass)
			putExtra("book", book)
			putExtra("initState", initState)
		}
	}
}
