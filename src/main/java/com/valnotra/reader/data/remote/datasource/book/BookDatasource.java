package com.valnotra.reader.data.remote.datasource.book;

import com.valnotra.reader.data.remote.service.BookService;
import com.valnotra.reader.data.utils.UtilKt;
import com.valnotra.reader.domain.model.request.AddBookBookmarkRequest;
import com.valnotra.reader.domain.model.request.AddBookReadingTimeRequest;
import com.valnotra.reader.domain.model.request.DownloadDrmBookRequest;
import com.valnotra.reader.domain.model.request.FinalizeBookUploadingRequest;
import com.valnotra.reader.domain.model.request.GetBooksRequest;
import com.valnotra.reader.domain.model.request.InitBookUploadingRequest;
import com.valnotra.reader.domain.model.request.UpdateBookPositionRequest;
import com.valnotra.reader.domain.model.request.UpdateBookRequest;
import com.valnotra.reader.domain.model.response.BookBookmarkResponse;
import com.valnotra.reader.domain.model.response.BookPositionResponse;
import com.valnotra.reader.domain.model.response.BookResponse;
import com.valnotra.reader.domain.model.response.InitBookUploadingResponse;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.List;

import kotlin.Unit;

import o.BookshelfBookListDelegatesubmitBooksFlowlambda0inlinedcollectLatestFlowdefault1;
import o.accessgetBookshelfViewModel;
import o.emitBookIfLocaldefault;
import o.measuredSize;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Builds download and upload URLs from baseUrl and forwards book calls to BookService. baseUrl is
 * joined to paths as is, so a trailing slash on it yields a double slash in every URL built here.
 */
public final class BookDatasource {
    private final String baseUrl;
    private final BookService bookService;

    public BookDatasource(BookService bookService, String baseUrl) {
        accessgetBookshelfViewModel.onTransact(bookService, "");
        accessgetBookshelfViewModel.onTransact((Object) baseUrl, "");
        this.bookService = bookService;
        this.baseUrl = baseUrl;
    }

    public final String createBookUrl(long bookId) {
        // Example: bookId 42 gives baseUrl followed by "/api/v1/library/books/42/export".
        return this.baseUrl + "/api/v1/library/books/" + bookId + "/export";
    }

    /**
     * Each of the four values goes through UtilKt.encode on its own before being joined into the
     * query.
     */
    public final String createDrmBookUrl(long bookId, DownloadDrmBookRequest request) throws UnsupportedEncodingException {
        String encodedDeviceId;
        String encodedToken;
        String encodedKey;
        String encodedAad;
        accessgetBookshelfViewModel.onTransact(request, "");
        String baseUrl = this.baseUrl;
        String deviceId = request.getDeviceId();
        // A null field skips encoding; Java string concatenation then writes the text null as that
        // parameter's value, so no parameter is ever omitted.
        if (deviceId != null) {
            encodedDeviceId = UtilKt.encode(deviceId);
        } else {
            encodedDeviceId = null;
        }
        String token = request.getToken();
        if (token != null) {
            encodedToken = UtilKt.encode(token);
        } else {
            encodedToken = null;
        }
        String key = request.getKey();
        if (key != null) {
            encodedKey = UtilKt.encode(key);
        } else {
            encodedKey = null;
        }
        String aad = request.getAad();
        if (aad != null) {
            encodedAad = UtilKt.encode(aad);
        } else {
            encodedAad = null;
        }
        // Example: bookId 7 yields baseUrl +
        // "/api/v1/library/books/7/download?device=<d>&token=<t>&key=<k>&aad=<a>", always in that
        // order.
        return baseUrl + "/api/v1/library/books/" + bookId + "/download?device=" + encodedDeviceId + "&token=" + encodedToken + "&key=" + encodedKey + "&aad=" + encodedAad;
    }

    /**
     * The upload path sits under /api/user, not /api/v1/library like the two builders above.
     */
    public final String createUploadUrl() {
        return this.baseUrl + "/api/user/books";
    }

    /**
     * Passes the request without building a cover part; updateBookAsync below is the one that
     * turns coverFilePath into a multipart part.
     */
    public final Object updateBook(long bookId, UpdateBookRequest updateBookRequest, measuredSize<? super emitBookIfLocaldefault<BookResponse>> continuation) {
        return this.bookService.updateBook(bookId, updateBookRequest, continuation);
    }

    public final BookshelfBookListDelegatesubmitBooksFlowlambda0inlinedcollectLatestFlowdefault1<BookResponse> updateBookAsync(long bookId, UpdateBookRequest request) {
        MultipartBody.Part part;
        accessgetBookshelfViewModel.onTransact(request, "");
        BookService bookService = this.bookService;
        String coverFilePath = request.getCoverFilePath();
        // Without coverFilePath no part is built, and null is passed to the service in its place.
        if (coverFilePath != null) {
            File file = new File(coverFilePath);
            part = MultipartBody.Part.Companion.createFormData("cover", file.getName(), RequestBody.Companion.create(MediaType.Companion.parse("image/*"), file));
        } else {
            part = null;
        }
        return bookService.updateBookAsync(bookId, part, request);
    }

    public final BookshelfBookListDelegatesubmitBooksFlowlambda0inlinedcollectLatestFlowdefault1<BookPositionResponse> getBookPositionAsync(long bookId) {
        return this.bookService.getBookPositionAsync(bookId);
    }

    public final BookshelfBookListDelegatesubmitBooksFlowlambda0inlinedcollectLatestFlowdefault1<BookPositionResponse> updateBookPositionAsync(long bookId, UpdateBookPositionRequest request) {
        accessgetBookshelfViewModel.onTransact(request, "");
        return this.bookService.updateBookPositionAsync(bookId, request);
    }

    public final BookshelfBookListDelegatesubmitBooksFlowlambda0inlinedcollectLatestFlowdefault1<BookBookmarkResponse> addBookBookmarkAsync(long bookId, AddBookBookmarkRequest request) {
        accessgetBookshelfViewModel.onTransact(request, "");
        return this.bookService.addBookBookmarkAsync(bookId, request);
    }

    public final BookshelfBookListDelegatesubmitBooksFlowlambda0inlinedcollectLatestFlowdefault1<List<BookBookmarkResponse>> getBookBookmarksAsync(long bookId) {
        return this.bookService.getBookBookmarksAsync(bookId);
    }

    public final BookshelfBookListDelegatesubmitBooksFlowlambda0inlinedcollectLatestFlowdefault1<Unit> deleteBookBookmarkAsync(long bookId, long bookmarkId) {
        return this.bookService.deleteBookBookmarkAsync(bookId, bookmarkId);
    }

    public final BookshelfBookListDelegatesubmitBooksFlowlambda0inlinedcollectLatestFlowdefault1<Unit> addBookReadingTimeAsync(long bookId, AddBookReadingTimeRequest request) {
        accessgetBookshelfViewModel.onTransact(request, "");
        return this.bookService.addBookReadingTimeAsync(bookId, request);
    }

    public final BookshelfBookListDelegatesubmitBooksFlowlambda0inlinedcollectLatestFlowdefault1<Unit> deleteBookAsync(long bookId) {
        return this.bookService.deleteBookAsync(bookId);
    }

    public final BookshelfBookListDelegatesubmitBooksFlowlambda0inlinedcollectLatestFlowdefault1<Unit> sendBookAsync(long bookId) {
        return this.bookService.sendBookAsync(bookId);
    }

    public final Object getBooks(GetBooksRequest getBooksRequest, measuredSize<? super emitBookIfLocaldefault<List<BookResponse>>> continuation) {
        return this.bookService.getBooks(getBooksRequest, continuation);
    }

    public final BookshelfBookListDelegatesubmitBooksFlowlambda0inlinedcollectLatestFlowdefault1<List<BookResponse>> getBooksAsync(GetBooksRequest request) {
        return this.bookService.getBooksAsync(request);
    }

    public final BookshelfBookListDelegatesubmitBooksFlowlambda0inlinedcollectLatestFlowdefault1<InitBookUploadingResponse> initBookUploadAsync(InitBookUploadingRequest request) {
        accessgetBookshelfViewModel.onTransact(request, "");
        return this.bookService.initBookUploadingAsync(request);
    }

    public final BookshelfBookListDelegatesubmitBooksFlowlambda0inlinedcollectLatestFlowdefault1<BookResponse> finalizeBookUploadAsync(FinalizeBookUploadingRequest request) {
        MultipartBody.Part part;
        accessgetBookshelfViewModel.onTransact(request, "");
        BookService bookService = this.bookService;
        String coverFilePath = request.getCoverFilePath();
        if (coverFilePath != null) {
            File file = new File(coverFilePath);
            part = MultipartBody.Part.Companion.createFormData("cover", file.getName(), RequestBody.Companion.create(MediaType.Companion.parse("image/*"), file));
        } else {
            part = null;
        }
        // Same cover handling as updateBookAsync, but this service call takes the request first
        // and the part second.
        return bookService.finalizeBookUploadingAsync(request, part);
    }
}
