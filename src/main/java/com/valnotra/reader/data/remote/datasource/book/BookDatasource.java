/*
 * Builds server URLs for exporting, downloading and uploading books, and forwards book, position,
 * bookmark, reading-time, deletion and upload calls to BookService. The URLs are plain string
 * concatenation on the baseUrl given to the constructor, so a trailing slash there gives a doubled
 * slash in every path. Most calls return the service's Deferred, while updateBook and getBooks are
 * suspend variants. updateBookAsync and finalizeBookUploadAsync wrap an optional local cover file
 * into a multipart part before calling the service.
 */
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

import kotlinx.coroutines.Deferred;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Response;
import kotlin.coroutines.Continuation;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class BookDatasource {
    private final String baseUrl;
    private final BookService bookService;

    public BookDatasource(BookService bookService, String baseUrl) {
        Intrinsics.checkNotNullParameter(bookService, "");
        Intrinsics.checkNotNullParameter((Object) baseUrl, "");
        this.bookService = bookService;
        this.baseUrl = baseUrl;
    }

    /**
     * For bookId 42 the result is baseUrl followed by /api/v1/library/books/42/export; no request
     * is made here.
     */
    public final String createBookUrl(long bookId) {
        return this.baseUrl + "/api/v1/library/books/" + bookId + "/export";
    }

    /**
     * Each non-null request field goes through UtilKt.encode before it is placed in the query, and
     * that call is where UnsupportedEncodingException can arise.
     */
    public final String createDrmBookUrl(long bookId, DownloadDrmBookRequest request) throws UnsupportedEncodingException {
        String encodedDeviceId;
        String encodedToken;
        String encodedKey;
        String encodedAad;
        Intrinsics.checkNotNullParameter(request, "");
        String baseUrl = this.baseUrl;
        String deviceId = request.getDeviceId();
        // A null field is not skipped: Java string concatenation turns it into the text null, so
        // the parameter still appears, for example as key=null.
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
        // All four parameters appear whatever the request holds, always in the order device,
        // token, key, aad.
        return baseUrl + "/api/v1/library/books/" + bookId + "/download?device=" + encodedDeviceId + "&token=" + encodedToken + "&key=" + encodedKey + "&aad=" + encodedAad;
    }

    /**
     * Unlike the other two builders, this path has no api version segment and no book id.
     */
    public final String createUploadUrl() {
        return this.baseUrl + "/api/user/books";
    }

    /**
     * This suspend variant passes the request with no null check and no cover part.
     */
    public final Object updateBook(long bookId, UpdateBookRequest updateBookRequest, Continuation<? super Response<BookResponse>> continuation) {
        return this.bookService.updateBook(bookId, updateBookRequest, continuation);
    }

    public final Deferred<BookResponse> updateBookAsync(long bookId, UpdateBookRequest request) {
        MultipartBody.Part part;
        Intrinsics.checkNotNullParameter(request, "");
        BookService bookService = this.bookService;
        String coverFilePath = request.getCoverFilePath();
        if (coverFilePath != null) {
            File file = new File(coverFilePath);
            part = MultipartBody.Part.Companion.createFormData("cover", file.getName(), RequestBody.Companion.create(MediaType.Companion.parse("image/*"), file));
        } else {
            // Without a cover path, the service receives null in place of the part.
            part = null;
        }
        return bookService.updateBookAsync(bookId, part, request);
    }

    public final Deferred<BookPositionResponse> getBookPositionAsync(long bookId) {
        return this.bookService.getBookPositionAsync(bookId);
    }

    public final Deferred<BookPositionResponse> updateBookPositionAsync(long bookId, UpdateBookPositionRequest request) {
        Intrinsics.checkNotNullParameter(request, "");
        return this.bookService.updateBookPositionAsync(bookId, request);
    }

    public final Deferred<BookBookmarkResponse> addBookBookmarkAsync(long bookId, AddBookBookmarkRequest request) {
        Intrinsics.checkNotNullParameter(request, "");
        return this.bookService.addBookBookmarkAsync(bookId, request);
    }

    public final Deferred<List<BookBookmarkResponse>> getBookBookmarksAsync(long bookId) {
        return this.bookService.getBookBookmarksAsync(bookId);
    }

    /**
     * Both the book id and the bookmark id are forwarded to the service.
     */
    public final Deferred<Unit> deleteBookBookmarkAsync(long bookId, long bookmarkId) {
        return this.bookService.deleteBookBookmarkAsync(bookId, bookmarkId);
    }

    public final Deferred<Unit> addBookReadingTimeAsync(long bookId, AddBookReadingTimeRequest request) {
        Intrinsics.checkNotNullParameter(request, "");
        return this.bookService.addBookReadingTimeAsync(bookId, request);
    }

    public final Deferred<Unit> deleteBookAsync(long bookId) {
        return this.bookService.deleteBookAsync(bookId);
    }

    public final Deferred<Unit> sendBookAsync(long bookId) {
        return this.bookService.sendBookAsync(bookId);
    }

    /**
     * Neither getBooks nor getBooksAsync null-checks its request before forwarding it.
     */
    public final Object getBooks(GetBooksRequest getBooksRequest, Continuation<? super Response<List<BookResponse>>> continuation) {
        return this.bookService.getBooks(getBooksRequest, continuation);
    }

    public final Deferred<List<BookResponse>> getBooksAsync(GetBooksRequest request) {
        return this.bookService.getBooksAsync(request);
    }

    public final Deferred<InitBookUploadingResponse> initBookUploadAsync(InitBookUploadingRequest request) {
        Intrinsics.checkNotNullParameter(request, "");
        return this.bookService.initBookUploadingAsync(request);
    }

    public final Deferred<BookResponse> finalizeBookUploadAsync(FinalizeBookUploadingRequest request) {
        MultipartBody.Part part;
        Intrinsics.checkNotNullParameter(request, "");
        BookService bookService = this.bookService;
        String coverFilePath = request.getCoverFilePath();
        // Cover handling matches updateBookAsync, but in this service call the part is passed
        // after the request.
        if (coverFilePath != null) {
            File file = new File(coverFilePath);
            part = MultipartBody.Part.Companion.createFormData("cover", file.getName(), RequestBody.Companion.create(MediaType.Companion.parse("image/*"), file));
        } else {
            part = null;
        }
        return bookService.finalizeBookUploadingAsync(request, part);
    }
}
