/*
 * Serves library, category, book, tag and author data to the domain layer by wrapping remote
 * datasource calls. Single results come from anonymous NetworkBoundResource or
 * RawNetworkBoundResource objects. In each, processResponse maps the response to domain models,
 * saveCallResults keeps the mapped value in a field of that object and loadFromDb hands the same
 * field back, so nothing outlives the object, and every shouldFetch returns true. The Raw variants
 * also keep response headers through handleHeaders and read a total-count header from them when
 * building a page. Scrolling lists are Paging flows with a page size of 20, and most single-result
 * methods read the session's connection mode once per call and skip the network when it is
 * OFFLINE.
 */
package com.valnotra.reader.data.repository.libraries

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.valnotra.reader.data.remote.datasource.libraries.LibrariesDatasource
import com.valnotra.reader.data.remote.datasource.libraries.LibrariesPagingRemoteDatasource
import com.valnotra.reader.data.remote.datasource.libraries.LibraryBooksRemoteDatasource
import com.valnotra.reader.data.remote.datasource.libraries.LibraryCategoriesBooksRemoteDatasource
import com.valnotra.reader.data.remote.datasource.libraries.LibraryCategoriesRemoteDatasource
import com.valnotra.reader.data.repository.NetworkBoundResource
import com.valnotra.reader.data.repository.RawNetworkBoundResource
import com.valnotra.reader.data.toDomain
import com.valnotra.reader.domain.model.PagedData
import com.valnotra.reader.domain.model.Resource
import com.valnotra.reader.domain.model.book.Book
import com.valnotra.reader.domain.model.book.BookAuthor
import com.valnotra.reader.domain.model.book.BookCategory
import com.valnotra.reader.domain.model.book.BookTag
import com.valnotra.reader.domain.model.book.PagedBooks
import com.valnotra.reader.domain.model.libraries.BoorowBookResult
import com.valnotra.reader.domain.model.libraries.Library
import com.valnotra.reader.domain.model.libraries.LibraryCategory
import com.valnotra.reader.domain.model.request.GetAuthorsRequest
import com.valnotra.reader.domain.model.request.GetBooksRequest
import com.valnotra.reader.domain.model.request.GetLibrariesRequest
import com.valnotra.reader.domain.model.request.GetLibraryCategoriesRequest
import com.valnotra.reader.domain.model.request.GetTagsRequest
import com.valnotra.reader.domain.model.response.BookCategoryResponse
import com.valnotra.reader.domain.model.response.BookResponse
import com.valnotra.reader.domain.model.response.BookTagResponse
import com.valnotra.reader.domain.model.response.BorrowBookResponse
import com.valnotra.reader.domain.model.response.LibraryResponse
import com.valnotra.reader.domain.repository.LibrariesRepository
import com.google.gson.Gson
import com.valnotra.reader.domain.session.ConnectionMode
import com.valnotra.reader.domain.session.SessionProvider
import okhttp3.Headers
import java.io.Reader

/**
 * Holds no state beyond its two constructor dependencies: each call builds a new resource object
 * or Pager, so results from one call are never seen by the next.
 */
class LibrariesRepositoryImpl(
    private val sessionProvider: SessionProvider,
    private val librariesDatasource: LibrariesDatasource
) : LibrariesRepository {

    /**
     * Every call goes to the network because shouldFetch is true, and the mapped list lives only
     * in the libraries field of this anonymous object.
     */
    override suspend fun getMyLibraries(): LiveData<Resource<List<Library>>> =
        object : NetworkBoundResource<List<Library>, List<LibraryResponse>>() {
            // Starts null, so loadFromDb returns null until saveCallResults has stored a mapped
            // list.
            var libraries: List<Library>? = null

            override fun processResponse(libraries: List<LibraryResponse>): List<Library> =
                libraries.map { it.toDomain() }

            // The parameter shadows the field, which is why this.libraries is needed; a bare
            // assignment would target the read-only parameter and would not compile.
            override suspend fun saveCallResults(libraries: List<Library>) {
                this.libraries = libraries
            }

            override suspend fun loadFromDb(): List<Library>? = libraries

            override fun createCallAsync() = librariesDatasource.getMyLibrariesAsync()

            override fun shouldFetch(data: List<Library>?) = true
        }.build().asLiveData()

    /**
     * Pager calls this lambda for each new PagingSource generation, so a refresh or invalidation
     * builds a fresh LibrariesPagingRemoteDatasource with the same request object.
     */
    override suspend fun getPagedAllLibraries(request: GetLibrariesRequest) =
        Pager(PagingConfig(pageSize = 20)) {
            LibrariesPagingRemoteDatasource(librariesDatasource, request)
        }.flow

    override suspend fun getPagedCategories(
        library: Library,
        request: GetLibraryCategoriesRequest
    ) =
        Pager(PagingConfig(pageSize = 20)) {
            LibraryCategoriesRemoteDatasource(librariesDatasource, library, request)
        }.flow

    /**
     * This overload is chosen when the first argument's static type is Library; the next overload
     * is chosen when it is a LibraryCategory. Both return Paging flows with a page size of 20.
     */
    override suspend fun getPagedBooks(
        library: Library,
        request: GetBooksRequest
    ) = Pager(PagingConfig(pageSize = 20)) {
        LibraryBooksRemoteDatasource(librariesDatasource, library, request)
    }.flow

    override suspend fun getPagedBooks(
        category: LibraryCategory,
        request: GetBooksRequest
    ) = Pager(PagingConfig(pageSize = 20)) {
        LibraryCategoriesBooksRemoteDatasource(librariesDatasource, category, request)
    }.flow

    /**
     * Loads one page of a category's books as LiveData rather than a Paging flow. The result
     * carries pageNumber, the total from the header and the mapped books.
     */
    override suspend fun getPagedBooks(
        category: LibraryCategory,
        pageNumber: Int,
        request: GetBooksRequest
    ) =
        object : RawNetworkBoundResource<PagedBooks, List<BookResponse>>() {
            private var response: List<BookResponse>? = null
            // Null until handleHeaders runs. processResponse reads it, so the total is known only
            // if headers reached this object before the body was processed.
            private var headers: Headers? = null
            private var pagedBooks: PagedBooks? = null

            // Example: headers with total-count 57 and a list of 20 responses give
            // PagedBooks(pageNumber, 57, 20 books). A missing header, or no headers yet, gives a
            // total of 0, and a non-numeric value makes toInt throw NumberFormatException.
            override fun processResponse(response: List<BookResponse>): PagedBooks {
                this.response = response
                // The total item count is sent in a response header
                val totalCount = headers?.get("total-count")?.toInt() ?: 0
                val books = response.map { it.toDomain() }
                return PagedBooks(pageNumber, totalCount, books)
            }

            override suspend fun saveCallResults(pagedBooks: PagedBooks) {
                this.pagedBooks = pagedBooks
            }

            override suspend fun loadFromDb() = pagedBooks

            override fun handleHeaders(headers: Headers) {
                this.headers = headers
            }

            // apply changes the caller's request object in place, setting page to pageNumber and
            // perPage to 20, so those values stay on it after this call.
            override suspend fun createCall() = librariesDatasource.getCategoryBooks(
                category.externalId,
                request.apply {
                    page = pageNumber
                    perPage = 20
                }
            )

            override fun shouldFetch(books: PagedBooks?) = true
        }.build().asLiveData()

    /**
     * borrowBookResult is a local captured by the anonymous object, so it starts null on every
     * call and lives as long as that object.
     */
    override suspend fun checkBorrowBook(book: Book): LiveData<Resource<BoorowBookResult>> {
        var borrowBookResult: BoorowBookResult? = null
        // The mode is read once, when the method runs; a later switch does not affect LiveData
        // already returned.
        return when (sessionProvider.connectionMode) {
            ConnectionMode.ONLINE -> {
                object : NetworkBoundResource<BoorowBookResult, BorrowBookResponse>() {
                    override fun processResponse(response: BorrowBookResponse) = response.toDomain()
                    override suspend fun saveCallResults(data: BoorowBookResult) {
                        borrowBookResult = data
                    }

                    override suspend fun loadFromDb() = borrowBookResult

                    /**
                     * externalId must be non-null and numeric: !! throws NullPointerException on
                     * null, and toLong throws NumberFormatException on non-numeric text.
                     */
                    override fun createCallAsync() =
                        librariesDatasource.checkBorrowBookAsync(book.externalId!!.toLong())

                    override fun shouldFetch(data: BoorowBookResult?) = true
                }.build().asLiveData()
            }
            // Offline, observers get Resource.success(null), the same as getBook and the methods
            // after it.
            ConnectionMode.OFFLINE -> MutableLiveData(Resource.success(null))
        }
    }

    /**
     * Unlike checkBorrowBook, the success body here is a book, which processResponse wraps as the
     * book of a new BoorowBookResult.
     */
    override suspend fun borrowBook(book: Book): LiveData<Resource<BoorowBookResult>> {
        var result: BoorowBookResult? = null
        return when (sessionProvider.connectionMode) {
            ConnectionMode.ONLINE -> {
                object : NetworkBoundResource<BoorowBookResult, BookResponse>() {
                    override fun processResponse(
                        response: BookResponse
                    ) = BoorowBookResult(book = response.toDomain())

                    override suspend fun saveCallResults(data: BoorowBookResult) {
                        result = data
                    }

                    override suspend fun loadFromDb() = result

                    override fun createCallAsync() =
                        librariesDatasource.borrowBookAsync(book.externalId!!.toLong())

                    /**
                     * Reads an error body as JSON into a BoorowBookResult with Gson, so a failed
                     * borrow can still carry whatever fields of that type the body holds. A null
                     * reader gives null.
                     */
                    override suspend fun parseError(reader: Reader?) =
                        reader?.let { Gson().fromJson(reader, BoorowBookResult::class.java) }

                    override fun shouldFetch(data: BoorowBookResult?) = true
                }.build().asLiveData()
            }
            // Offline, observers get Resource.success(null), the same as checkBorrowBook.
            ConnectionMode.OFFLINE -> MutableLiveData(Resource.success(null))
        }
    }

    /**
     * The request is passed to the datasource unchanged, unlike the paged category call, which
     * overwrites page and perPage.
     */
    override suspend fun getBook(request: GetBooksRequest): LiveData<Resource<Book>> {
        return when (sessionProvider.connectionMode) {
            ConnectionMode.ONLINE -> {
                object : NetworkBoundResource<Book, @JvmSuppressWildcards List<BookResponse>>() {
                    var resultBook: Book? = null

                    /**
                     * Only the first book of the list is kept, and an empty list makes first()
                     * throw NoSuchElementException.
                     */
                    override fun processResponse(
                        books: @JvmSuppressWildcards List<BookResponse>
                    ) = books.first().toDomain()

                    override suspend fun saveCallResults(data: Book) {
                        resultBook = data
                    }

                    override suspend fun loadFromDb() = resultBook

                    override fun createCallAsync() = librariesDatasource.getBookAsync(request)

                    override fun shouldFetch(data: Book?) = true
                }.build().asLiveData()
            }
            ConnectionMode.OFFLINE -> MutableLiveData(Resource.success(null))
        }
    }

    /**
     * Related books are looked up by the book's externalId, under the same non-null, numeric rule
     * as the borrow calls.
     */
    override suspend fun getRelatedBooks(book: Book): LiveData<Resource<List<Book>>> {
        return when (sessionProvider.connectionMode) {
            ConnectionMode.ONLINE -> {
                object : NetworkBoundResource<List<Book>, List<BookResponse>>() {
                    var resultBooks: List<Book>? = null

                    override fun processResponse(
                        response: List<BookResponse>
                    ) = response.map { it.toDomain() }

                    override suspend fun saveCallResults(books: List<Book>) {
                        resultBooks = books
                    }

                    override suspend fun loadFromDb() = resultBooks

                    override fun createCallAsync() = librariesDatasource.getRelatedBooksAsync(
                        book.externalId!!.toLong()
                    )

                    override fun shouldFetch(data: List<Book>?) = true
                }.build().asLiveData()
            }
            ConnectionMode.OFFLINE -> MutableLiveData(Resource.success(null))
        }
    }

    /**
     * Void is used on both sides, so nothing is mapped or stored. loadFromDb always yields null,
     * so a success carries no data.
     */
    override suspend fun joinLibrary(library: Library): LiveData<Resource<Void>> {
        return when (sessionProvider.connectionMode) {
            ConnectionMode.ONLINE -> {
                object : NetworkBoundResource<Void, Void>() {
                    override suspend fun saveCallResults(libraries: Void) {
                    }

                    override fun createCallAsync() = librariesDatasource.joinLibraryAsync(
                        library.slug
                    )

                    /**
                     * Passes the Void through as is, since there is nothing to convert.
                     */
                    override fun processResponse(response: Void) = response

                    override suspend fun loadFromDb() = null

                    override fun shouldFetch(data: Void?) = true
                }.build().asLiveData()
            }
            ConnectionMode.OFFLINE -> MutableLiveData(Resource.success(null))
        }
    }

    /**
     * Mirrors joinLibrary with the leave endpoint, addressed by the library's slug.
     */
    override suspend fun leaveLibrary(library: Library): LiveData<Resource<Void>> {
        return when (sessionProvider.connectionMode) {
            ConnectionMode.ONLINE -> {
                object : NetworkBoundResource<Void, Void>() {
                    override suspend fun saveCallResults(libraries: Void) {
                    }

                    override fun createCallAsync() = librariesDatasource.leaveLibraryAsync(
                        library.slug
                    )

                    override fun processResponse(response: Void) = response

                    override suspend fun loadFromDb() = null

                    override fun shouldFetch(data: Void?) = true
                }.build().asLiveData()
            }
            ConnectionMode.OFFLINE -> MutableLiveData(Resource.success(null))
        }
    }

    override suspend fun getCategories(library: Library): LiveData<Resource<List<BookCategory>>> {
        // The online branch uses nullable type arguments, so the when is cast to the declared
        // return type. Generics are erased at runtime, so the cast checks nothing, and a null list
        // can still reach observers.
        return (when (sessionProvider.connectionMode) {
            ConnectionMode.ONLINE -> {
                // Both type arguments are nullable, so a null body maps to null through ?. instead
                // of throwing.
                object : NetworkBoundResource<List<BookCategory>?, List<BookCategoryResponse>?>() {
                    var categories: List<BookCategory>? = null
                    override fun processResponse(
                        response: List<BookCategoryResponse>?
                    ) = response?.map { it.toDomain() }

                    override suspend fun saveCallResults(categories: List<BookCategory>?) {
                        this.categories = categories
                    }

                    override suspend fun loadFromDb() = categories

                    override fun createCallAsync() = librariesDatasource.getCategoriesAsync(
                        library.slug
                    )

                    override fun shouldFetch(data: List<BookCategory>?) = true
                }.build().asLiveData()
            }
            ConnectionMode.OFFLINE -> MutableLiveData(Resource.success(null))
        }) as LiveData<Resource<List<BookCategory>>>
    }

    /**
     * The page number comes from request.page, not from a parameter, so the caller must set it
     * before calling.
     */
    override suspend fun getTags(
        library: Library,
        request: GetTagsRequest
    ): LiveData<Resource<PagedData<BookTag>>> {
        return (when (sessionProvider.connectionMode) {
            ConnectionMode.ONLINE -> {
                object : RawNetworkBoundResource<PagedData<BookTag>?, List<BookTagResponse>>() {
                    private var headers: Headers? = null
                    private var pagedData: PagedData<BookTag>? = null

                    override fun processResponse(response: List<BookTagResponse>): PagedData<BookTag>? {
                        // !! throws NullPointerException if page is null. Example: page 2,
                        // total-count 35 and 20 tags give PagedData(2, 35, 20 tags).
                        val page = request.page!!.toInt()
                        val count = headers?.get("total-count")?.toInt() ?: 0
                        val list = response.map { it.toDomain() }
                        return PagedData(page, count, list)
                    }

                    override suspend fun saveCallResults(pagedData: PagedData<BookTag>?) {
                        this.pagedData = pagedData
                    }

                    override suspend fun loadFromDb(): PagedData<BookTag>? = pagedData

                    override fun handleHeaders(headers: Headers) {
                        this.headers = headers
                    }

                    override suspend fun createCall() = librariesDatasource.getTags(
                        library.slug,
                        request.apply {
                            perPage = 20
                        }
                    )

                    override fun shouldFetch(data: PagedData<BookTag>?) = true
                }.build().asLiveData()
            }
            ConnectionMode.OFFLINE -> MutableLiveData(Resource.success(null))
        }) as LiveData<Resource<PagedData<BookTag>>>
    }

    /**
     * Builds a fresh GetAuthorsRequest from the arguments, so no object the caller holds is
     * changed.
     */
    override suspend fun getPagedAuthors(
        library: Library,
        searchQuery: String?,
        pageNumber: Int
    ): LiveData<Resource<PagedData<BookAuthor>>> {
        return (when (sessionProvider.connectionMode) {
            ConnectionMode.ONLINE -> {
                // The response already holds BookAuthor elements, so processResponse wraps them
                // without mapping.
                object : RawNetworkBoundResource<PagedData<BookAuthor>?, List<BookAuthor>>() {
                    private var headers: Headers? = null
                    private var pagedData: PagedData<BookAuthor>? = null

                    override fun processResponse(
                        response: List<BookAuthor>
                    ): PagedData<BookAuthor> {
                        // The count falls back to 0 when no total-count header was stored. For
                        // example, pageNumber 3 with total-count 41 gives PagedData(3, 41,
                        // authors).
                        val count = headers?.get("total-count")?.toInt() ?: 0
                        return PagedData(pageNumber, count, response)
                    }

                    override suspend fun saveCallResults(data: PagedData<BookAuthor>?) {
                        pagedData = data
                    }

                    override suspend fun loadFromDb() = pagedData

                    override fun handleHeaders(headers: Headers) {
                        this.headers = headers
                    }

                    override suspend fun createCall() = librariesDatasource.getAuthors(
                        library.slug,
                        GetAuthorsRequest(searchQuery, pageNumber, 20)
                    )

                    override fun shouldFetch(data: PagedData<BookAuthor>?) = true
                }.build().asLiveData()
            }
            // Offline, observers get the same ready-made Resource.success(null) as the other
            // single-result methods.
            ConnectionMode.OFFLINE -> MutableLiveData(Resource.success(null))
        }) as LiveData<Resource<PagedData<BookAuthor>>>
    }
}
