/*
 * Turns upload requests arriving on the event bus into server uploads, and records each book in
 * the local database before and after the upload. afterInject builds three listener objects and
 * registers them. Upload requests are deduplicated by UUID in mUploadedBooks, and the file is
 * stored and entered in the database on the posting thread. The multipart POST then runs on a
 * fixed thread pool, and a Response carrying the server entity, or null on failure, is posted
 * back. The copy-local-book listener copies a file on the same pool and feeds it back in as a new
 * upload request; sign-out swaps the pool, and onServiceDestroy unregisters everything.
 */
package com.valnotra.android.reader.network;

import android.content.Context;

import com.valnotra.android.reader.ValnotraPrefs_;
import com.valnotra.android.reader.Constants;
import com.valnotra.android.reader.book.epub.SkySetting;
import com.valnotra.android.reader.bus.BusProvider;
import com.valnotra.android.reader.bus.events.CopyLocalBookEvent;
import com.valnotra.android.reader.bus.events.ShowMessageEvent;
import com.valnotra.android.reader.bus.events.SignOutEvent;
import com.valnotra.android.reader.bus.events.ToastMessageEvent;
import com.valnotra.android.reader.bus.events.UploadBookRequestEvent;
import com.valnotra.android.reader.bus.events.requests.BookUploadHandlerReadyEvent;
import com.valnotra.android.reader.db.ValnoTraDBHelper;
import com.valnotra.android.reader.model.response.bookshelf.BookshelfEntity;
import com.valnotra.android.reader.model.response.bookshelf.BookshelfResponseEntity;
import com.valnotra.android.reader.network.restclients.MyRestClient;
import com.valnotra.android.reader.service.ValnoTraService;
import com.valnotra.android.reader.service.Preferences;
import com.valnotra.android.reader.utils.ValnotraFileUtils;
import com.valnotra.android.reader.utils.ValnotraUtils;
import com.valnotra.android.reader.utils.HttpUtils;
import com.syrevan.epub.BookInformation;

import java.io.File;
import java.util.HashSet;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import o.AuthTokenProvider;
import o.Subscribe;

import org.springframework.core.io.FileSystemResource;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

public class BookUploadHandler {
	private final static String TAG = "BookUploadHandler";

	/**
	 * Static, so it is shared by every instance; it becomes true only at the end of afterInject,
	 * after all three listeners are registered.
	 */
	private static boolean ready = false;

	public static boolean isReady() {
		return ready;
	}

	/**
	 * Set by the subclass only when its context is the service; used for the network check, device
	 * ID, auth token and file paths.
	 */
	ValnoTraService mContext;

	public ValnotraPrefs_ mPrefs;

	MyRestClient myRestClient;

	// UUIDs of books whose upload is currently queued or running
	private HashSet<String> mUploadedBooks;

	/**
	 * Runs both uploads and local copies; it is replaced on sign-out, so tasks queued before a
	 * sign-out finish on the old pool.
	 */
	private ExecutorService mUploadExecutorService;

	/**
	 * Kept in fields so onServiceDestroy can unregister the same objects that afterInject
	 * registered.
	 */
	private Object uploadBookRequestListener, signOutEventListener, copyLocalBookEventListener;

	public BookUploadHandler() {
		this.createExecutorService();
		this.mUploadedBooks = new HashSet<String>();
	}

	/**
	 * Pool size equals the processor count, with a floor of one because newFixedThreadPool throws
	 * IllegalArgumentException for zero or fewer threads; a 4-core device gets 4 worker threads.
	 */
	private void createExecutorService() {
		int nCPUs = Runtime.getRuntime().availableProcessors();
		if (nCPUs <= 0) {
			nCPUs = 1;
		}
		this.mUploadExecutorService = Executors.newFixedThreadPool(nCPUs);
	}

	/**
	 * Must run before requests are expected: it registers the listeners, then flags readiness and
	 * posts BookUploadHandlerReadyEvent.
	 */
	public void afterInject() {
		this.uploadBookRequestListener = new Object() {
			@SuppressWarnings("unused")
			@Subscribe
			public void onUploadBookRequest(final UploadBookRequestEvent.Request event) {
				// The check and the insert happen under one lock, so two requests with the same
				// UUID cannot both pass; a duplicate returns here without posting any Response.
				synchronized (BookUploadHandler.this.mUploadedBooks) {
					if (BookUploadHandler.this.mUploadedBooks.contains(event.UUID)) {
						return;
					}
					BookUploadHandler.this.mUploadedBooks.add(event.UUID);
				}
				final ValnoTraDBHelper dbHelper = ValnoTraDBHelper.getInstance();
				// Runs synchronously on the thread that posted the request, before anything is
				// queued; the returned path is the file that gets uploaded.
				final String tempPath = BookUploadHandler.this.putBookInfoToDBBeforeUpload(dbHelper, event);
				Runnable bookUpload = new Runnable() {
					@Override
					public void run() {
						try {
							// A missing connection is turned into an exception so that it follows
							// the same failure path as a REST error and yields a null-book
							// Response.
							boolean networkAvailable = HttpUtils.isNetworkAvailable(BookUploadHandler.this.mContext);
							if (!networkAvailable) {
								throw new Exception("Network connection is not available...");
							}
							BookshelfEntity newBook;
							// The multipart form fields are the device ID, an auth token for the
							// current user's email, and the book file as "resource".
							MultiValueMap<String, Object> data = new LinkedMultiValueMap<String, Object>();
							data.add("device", ValnotraUtils.getDeviceID(BookUploadHandler.this.mContext));
							data.add("token", AuthTokenProvider.getAuthToken(BookUploadHandler.this.mContext, Preferences.getInstance().getCurrentUserEmail()));
							data.add("resource", new FileSystemResource(tempPath));
							BookUploadHandler.this.myRestClient.setHeader("Content-Type", "multipart/form-data");
							newBook = BookUploadHandler.this.myRestClient.postBook(data);
							// The database is updated before the Response is posted, so receivers
							// of a non-null book can find it there.
							BookUploadHandler.this.putBookInfoToDBAfterUpload(BookUploadHandler.this.mContext, dbHelper, event, newBook, tempPath);
							BusProvider.getInstance().post(new UploadBookRequestEvent.Response(event.sender, newBook, event.UUID, event.filePath));
						} catch (Exception e) {
							ValnotraUtils.extractRestExceptionInfo(TAG, e);
							BusProvider.getInstance().post(new UploadBookRequestEvent.Response(event.sender, null, event.UUID, event.filePath));
						} finally {
							// Releasing the UUID in finally, on success or failure, lets a later
							// request for the same book run again.
							synchronized (BookUploadHandler.this.mUploadedBooks) {
								if (BookUploadHandler.this.mUploadedBooks.contains(event.UUID)) {
									BookUploadHandler.this.mUploadedBooks.remove(event.UUID);
								}
							}
						}
					}
				};
				// execute throws once the pool is shut down; the UUID is then released and a
				// null-book Response is posted so that the sender still gets an answer.
				try {
					BookUploadHandler.this.mUploadExecutorService.execute(bookUpload);
				} catch (Exception ex) {
					synchronized (BookUploadHandler.this.mUploadedBooks) {
						BookUploadHandler.this.mUploadedBooks.remove(event.UUID);
					}
					BusProvider.getInstance().post(new UploadBookRequestEvent.Response(event.sender, null, event.UUID, event.filePath));
				}
			}
		};

		this.signOutEventListener = new Object() {
			@SuppressWarnings("unused")
			@Subscribe
			public void onSignOutEvent(final SignOutEvent event) {
				try {
					// shutdown rejects new tasks but lets queued and running ones finish; any
					// exception is ignored because a new pool is created next either way.
					BookUploadHandler.this.mUploadExecutorService.shutdown();
				} catch (Exception e) {
				}
				BookUploadHandler.this.createExecutorService();
			}
		};

		this.copyLocalBookEventListener = new Object() {
			@SuppressWarnings("unused")
			@Subscribe
			public void onCopyLocalBookEvent(final CopyLocalBookEvent event) {
				if ((event != null) && (event.filePath != null)) {
					Runnable copyLocalBook = new Runnable() {
						@Override
						public void run() {
							try {
								File srcFile = new File(event.filePath);
								// Copies go to a fixed "books/-1" folder under the storage
								// directory and keep the source name, so two sources with the same
								// name map to one destination.
								String dstPath = SkySetting.getStorageDirectory() + "/" + "books" + "/" + "-1" + "/" + srcFile.getName();
								File dstFile = new File(dstPath);
								String dstFolderPath = dstFile.getParent();
								File dstFolder = new File(dstFolderPath);
								if (!dstFolder.exists()) {
									dstFolder.mkdirs();
								}
								boolean fileCopied = ValnotraFileUtils.copyToFile(srcFile.getPath(), dstPath);
								if (fileCopied) {
									String bookTitle = null;
									String coverImageFileName = null;
									String currentUserId = Preferences.getInstance(BookUploadHandler.this.mContext).getCurrentUserId();
									String bookFileName = dstFile.getName();
									// Only names ending in "epub", in any case, are parsed for a
									// title and a cover; for other files both stay null.
									if (bookFileName.toLowerCase().endsWith("epub")) {
										BookInformation bi = ValnotraUtils.getEpubBookInformation(BookUploadHandler.this.mContext, currentUserId, dstFile.getName(), dstFile.getParent(), -1, true);
										ValnotraUtils.threadDelay(500L);
										if (bi != null) {
											String tmpTitle = ValnotraUtils.getStringClone(bi.title);
											// An empty EPUB title falls back to the copied file's
											// name.
											if (tmpTitle.length() == 0) {
												tmpTitle = new String(dstFile.getName());
											}
											bookTitle = tmpTitle;
											String imageFilePath = ValnotraUtils.getBookCoverImageTempFilePath(BookUploadHandler.this.mContext, currentUserId, dstFile.getName());
											coverImageFileName = imageFilePath;
										}
									}
									// A fresh random UUID keeps this request from being treated as
									// a duplicate; dstPath is passed twice, so the upload listener
									// works on the copied file.
									UploadBookRequestEvent.Request bookUpload = new UploadBookRequestEvent.Request(BookUploadHandler.class,
																													UUID.randomUUID().toString(),
																													dstPath,
																													dstPath,
																													currentUserId,
																													coverImageFileName,
																													bookTitle);
									BusProvider.getInstance().post(bookUpload);
								} else {
									BusProvider.getInstance().post(new ShowMessageEvent("Failed to copy local file."));
								}
							} catch (Exception e) {
								BusProvider.getInstance().post(new ShowMessageEvent("Failed to copy local file."));
							}
						}
					};
					try {
						BookUploadHandler.this.mUploadExecutorService.execute(copyLocalBook);
					} catch (Exception ex) {
						BusProvider.getInstance().post(new ShowMessageEvent("Failed to copy local file."));
					}
				}
			}
		};

		BusProvider.getInstance().register(this.uploadBookRequestListener);
		BusProvider.getInstance().register(this.signOutEventListener);
		BusProvider.getInstance().register(this.copyLocalBookEventListener);
		ready = true;
		BusProvider.getInstance().post(new BookUploadHandlerReadyEvent());
	}

	@SuppressWarnings("unused")
	public void onServiceDestroy() {
		// Each unregister has its own try, so an IllegalArgumentException from one does not stop
		// the others or the pool shutdown.
		try {
			BusProvider.getInstance().unregister(this.uploadBookRequestListener);
		} catch (IllegalArgumentException ex) {
			ex.getMessage();
		}
		try {
			BusProvider.getInstance().unregister(this.signOutEventListener);
		} catch (IllegalArgumentException ex) {
			ex.getMessage();
		}
		try {
			BusProvider.getInstance().unregister(this.copyLocalBookEventListener);
		} catch (IllegalArgumentException ex) {
			ex.getMessage();
		}
		this.mUploadExecutorService.shutdown();
	}

	// Returns the local path of the book file that is to be uploaded
	private String putBookInfoToDBBeforeUpload(ValnoTraDBHelper dbHelper, UploadBookRequestEvent.Request event) {
		String ret = "";
		// An existing row for this UUID means the book is already stored; its recorded file name
		// is returned and nothing is copied again.
		BookshelfResponseEntity bookResponseEntity = dbHelper.getBookByLocalStorageID(event.UUID);
		if (bookResponseEntity == null) {
			String bookFileName = null;
			// The extension is the lowercased text after the last dot, e.g. "/sdcard/Novel.EPUB"
			// gives "epub"; with no dot, lastIndexOf returns -1 and the whole path is lowercased.
			String ext = event.filePath.substring(event.filePath.lastIndexOf(".") + 1).toLowerCase();
			String bookFileDestinationPath = ValnotraUtils.getBookLocalDestinationPath(this.mContext, event.userID, event.UUID, ext);
			ret = bookFileDestinationPath;
			String bookFilePath = event.filePath;
			File bookFile = new File(bookFilePath);
			// The title from the event wins; an empty one falls back to the source file's name.
			bookFileName = event.bookTitle;
			bookFileName = ValnotraUtils.getStringClone(bookFileName);
			if (bookFileName.length() <= 0) {
				bookFileName = bookFile.getName();
			}
			String coverImagePath = event.coverImageFilePath;
			coverImagePath = ValnotraUtils.getStringClone(coverImagePath);
			String coverImageFileName = "";
			if (coverImagePath.length() > 0) {
				String imageFilePath = ValnotraUtils.getBookCoverImageTempFilePath(this.mContext, event.userID, event.UUID);
				if (ValnotraFileUtils.copyToFile(coverImagePath, imageFilePath)) {
					coverImageFileName = "file://" + imageFilePath;
				}
			}
			// Formats listed in Constants.read are stored encrypted and hidden; any other format
			// is stored unencrypted and visible.
			boolean isEpubFormat = Constants.read.contains(ext);
			boolean isEncrypted = isEpubFormat;
			boolean isVisible = !isEpubFormat;
			BookshelfResponseEntity bookEntity = new BookshelfResponseEntity(event.UUID,
																				0,
																				0,
																				"",
																				bookFileName,
																				coverImageFileName,
																				0,
																				"",
																				"",
																				false,
																				false,
																				ext,
																				isVisible,
																				false,
																				isEncrypted,
																				(int) (bookFile.length()),
																				bookFileDestinationPath,
																				event.originalFilePath,
																				true,
																				isVisible);
			BookshelfEntity bookshelfEntity = new BookshelfEntity(bookEntity);
			bookshelfEntity.setCanBeSentToKindle(true);
			// The row is added before the file is copied, and ret is returned even if the copy
			// fails; the toast appears only after a successful copy.
			dbHelper.addBook(bookshelfEntity);
			if (ValnotraFileUtils.copyToFile(event.filePath, ret)) {
				BusProvider.getInstance().post(new ToastMessageEvent("Book has been imported to your DB"));
			}
		} else {
			ret = bookResponseEntity.getBookFileName();
		}
		return (ret);
	}

	private void putBookInfoToDBAfterUpload(Context context, ValnoTraDBHelper dbHelper, UploadBookRequestEvent.Request event, BookshelfEntity newBook, String tempPath) {
		// Without a user ID the server entity is not stored and the temp file stays in place.
		if ((event.userID == null) ||
				(event.userID.length() <= 0)) {
			return;
		}
		File tempFile = new File(tempPath);
		String ext = tempPath.substring(tempPath.lastIndexOf(".") + 1).toLowerCase();
		File originalFile = new File(event.originalFilePath);
		// Formats in Constants.read are stored as not downloaded, encrypted, hidden and "epub",
		// and the temp copy is deleted right away.
		if (Constants.read.contains(ext)) {
			newBook.setBookTitle(originalFile.getName());
			newBook.setDownloaded(false);
			newBook.setUploaded(true);
			// The size is read from the temp file before it is deleted below.
			newBook.setBookFileSize((int) (tempFile.length()));
			newBook.setBookLocalStorageUUID(event.UUID);
			newBook.setBookFileName(originalFile.getName());
			newBook.setBookOriginalFileName(event.originalFilePath);
			newBook.setIsEncrypted(true);
			newBook.setIsVisible(false);
			newBook.setBookFormat("epub");
			dbHelper.addBook(newBook);
			ValnotraFileUtils.deleteFile(tempPath);
			return;
		}
		// Other formats are kept on the device: they are marked downloaded and unencrypted, then
		// copied to a file named after the server's book number.
		newBook.setBookTitle(originalFile.getName());
		newBook.setDownloaded(true);
		newBook.setUploaded(true);
		newBook.setBookFileSize((int) (tempFile.length()));
		newBook.setBookLocalStorageUUID(event.UUID);
		newBook.setBookFileName(originalFile.getName());
		newBook.setBookOriginalFileName(event.originalFilePath);
		newBook.setIsEncrypted(false);
		dbHelper.addBook(newBook);
		// The number is zero-padded to eight digits with US-locale digits, e.g. book number 42
		// gives "00000042".
		String destinationBookFileName = String.format(Locale.US, "%08d", newBook.getBookNumber());
		String destinationPath = ValnotraUtils.getBookLocalDestinationPath(context, event.userID, destinationBookFileName, newBook.getBookFormat());
		// The temp file is deleted and the toast posted only when the copy succeeds; on failure
		// the temp file remains.
		if (ValnotraFileUtils.copyToFile(tempPath, destinationPath)) {
			ValnotraFileUtils.deleteFile(tempPath);
			BusProvider.getInstance().post(new ToastMessageEvent("Book has been imported to your ValnoTra library"));
		}
	}
}
