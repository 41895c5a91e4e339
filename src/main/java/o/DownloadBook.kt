/*
 * Downloads one book from the libraries screen. It records the download place in preferences and
 * resolves the storage path. It then calls the download use case either with the book alone or
 * with a DRM request, depending on the book's export permission.
 */
package o

import android.content.Context
import com.valnotra.reader.domain.model.book.Book
import com.valnotra.reader.domain.model.request.DownloadDrmBookRequest

class DownloadBook(private val viewModel: LibrariesViewModel,
               private val book: Book,
               private val context: Context


) {
	suspend fun download() {
		LibrariesViewModel.log(viewModel, "downloadBook: ${book.externalId}")
		LibrariesViewModel.getPreferences(viewModel).putString("book_downloading_place", "Libraries")
		val path = LibrariesViewModel.getStorage(viewModel).getDownloadPath(context)
		val permissions = book.permissions
		// Null permissions, or an export value other than true, fall through to the DRM branch.
		if(permissions?.export == true) {
			// apply sets path on this same Book instance before it is passed on.
			LibrariesViewModel.getDownloadBookUseCase(viewModel).invoke(book.apply { this.path = path })
		} else {
			val drmachineId = LibrariesViewModel.getLibraryRepository(viewModel).getDrmMachineId(book)
			val uType = LibrariesViewModel.getDrmSettings(viewModel).getUserType()
			val appId = LibrariesViewModel.getDrmSettings(viewModel).getAppId()
			LibrariesViewModel.getDownloadBookUseCase(viewModel)(book.apply { this.path = path } , DownloadDrmBookRequest(
				uType = uType,
				appId = appId,
				drmMachineId = drmachineId,
				uid = LibrariesViewModel.getLibraryRepository(viewModel).getUid()
			))
		}
	}
}
