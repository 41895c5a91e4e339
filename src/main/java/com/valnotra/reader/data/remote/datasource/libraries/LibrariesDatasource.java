/*
 * Every method is a one-line delegation to the LibrariesService method of the same name, with
 * arguments in the same order, and getBookAsync is the only one that null-checks a request. The
 * String and long arguments are passed through without validation, so empty strings or zero ids
 * reach the service as given. No state besides the service is kept, so calls can be made in any
 * order.
 */
package com.valnotra.reader.data.remote.datasource.libraries;

import com.valnotra.reader.data.remote.service.LibrariesService;
import com.valnotra.reader.domain.model.book.BookAuthor;
import com.valnotra.reader.domain.model.request.GetAuthorsRequest;
import com.valnotra.reader.domain.model.request.GetBooksRequest;
import com.valnotra.reader.domain.model.request.GetLibrariesRequest;
import com.valnotra.reader.domain.model.request.GetLibraryCategoriesRequest;
import com.valnotra.reader.domain.model.request.GetTagsRequest;
import com.valnotra.reader.domain.model.response.BookCategoryResponse;
import com.valnotra.reader.domain.model.response.BookResponse;
import com.valnotra.reader.domain.model.response.BookTagResponse;
import com.valnotra.reader.domain.model.response.BorrowBookResponse;
import com.valnotra.reader.domain.model.response.LibraryCategoryResponse;
import com.valnotra.reader.domain.model.response.LibraryResponse;

import java.util.List;

import kotlinx.coroutines.Deferred;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Response;

/**
 * Forwards library, category, tag, author and borrowing calls to LibrariesService. Methods
 * returning Object take a Continuation and hand back the service's result unchanged. The Async
 * methods return a Deferred without running it.
 */
public final class LibrariesDatasource {
    /**
     * Assigned once in the constructor, which rejects null; every method reads it.
     */
    private final LibrariesService librariesService;

    public LibrariesDatasource(final LibrariesService librariesService) {
        Intrinsics.checkNotNullParameter(librariesService, "");
        this.librariesService = librariesService;
    }

    public final Object getAllLibraries(final GetLibrariesRequest getLibrariesRequest, final Continuation<? super Response<List<LibraryResponse>>> continuation) {
        return this.librariesService.getAllLibraries(getLibrariesRequest, continuation);
    }

    /**
     * The String s is passed before the request, matching the service's parameter order; its
     * meaning is decided by the service.
     */
    public final Object getAuthors(final String s, final GetAuthorsRequest getAuthorsRequest, final Continuation<? super Response<List<BookAuthor>>> continuation) {
        return this.librariesService.getAuthors(s, getAuthorsRequest, continuation);
    }

    /**
     * borrowBookAsync and checkBorrowBookAsync take the same kind of long id but return different
     * types: the first a BookResponse, the second a BorrowBookResponse.
     */
    public final Deferred<BookResponse> borrowBookAsync(final long n) {
        return this.librariesService.borrowBookAsync(n);
    }

    public final Deferred<BorrowBookResponse> checkBorrowBookAsync(final long n) {
        return this.librariesService.checkBorrowBookAsync(n);
    }

    /**
     * There are two category calls. This Async one takes only the String and returns
     * BookCategoryResponse items, while getCategories also takes a request and returns
     * LibraryCategoryResponse items through a Response.
     */
    public final Deferred<List<BookCategoryResponse>> getCategoriesAsync(final String s) {
        return this.librariesService.getCategoriesAsync(s);
    }

    public final Object getCategories(final String s, final GetLibraryCategoriesRequest getLibraryCategoriesRequest, final Continuation<? super Response<List<LibraryCategoryResponse>>> continuation) {
        return this.librariesService.getCategories(s, getLibraryCategoriesRequest, continuation);
    }

    public final Object getCategoryBooks(final long n, final GetBooksRequest getBooksRequest, final Continuation<? super Response<List<BookResponse>>> continuation) {
        return this.librariesService.getCategoryBooks(n, getBooksRequest, continuation);
    }

    /**
     * A null request throws here before any Deferred exists.
     */
    public final Deferred<List<BookResponse>> getBookAsync(final GetBooksRequest getBooksRequest) {
        Intrinsics.checkNotNullParameter(getBooksRequest, "");
        return this.librariesService.getBookAsync(getBooksRequest);
    }

    /**
     * Same request type as getCategoryBooks, but keyed by a String instead of a long id.
     */
    public final Object getLibraryBooks(final String s, final GetBooksRequest getBooksRequest, final Continuation<? super Response<List<BookResponse>>> continuation) {
        return this.librariesService.getLibraryBooks(s, getBooksRequest, continuation);
    }

    /**
     * Takes no arguments; any filtering is done by the service.
     */
    public final Deferred<List<LibraryResponse>> getMyLibrariesAsync() {
        return this.librariesService.getMyLibrariesAsync();
    }

    public final Deferred<List<BookResponse>> getRelatedBooksAsync(final long n) {
        return this.librariesService.getRelatedBooksAsync(n);
    }

    public final Object getTags(final String s, final GetTagsRequest getTagsRequest, final Continuation<? super Response<List<BookTagResponse>>> continuation) {
        return this.librariesService.getTags(s, getTagsRequest, continuation);
    }

    /**
     * Joining and leaving both return Deferred<Void>, so no response body type is read.
     */
    public final Deferred<Void> joinLibraryAsync(final String s) {
        return this.librariesService.joinLibraryAsync(s);
    }

    /**
     * Mirrors joinLibraryAsync: same String argument, and the Deferred completes with no body.
     */
    public final Deferred<Void> leaveLibraryAsync(final String s) {
        return this.librariesService.leaveLibraryAsync(s);
    }
}
