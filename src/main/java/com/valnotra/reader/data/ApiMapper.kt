/*
 * Converts between the app's network request and response types and its domain models using
 * stateless top-level extension functions, mostly copying fields one for one. The auth overloads
 * first build the shared error result and then attach a User built from whichever sign-in request
 * was sent. Timestamps pass through toEpochMillis, and many missing ones become 0L. A nullable
 * server boolean becomes an ON/OFF or SCROLL/PAGE enum, where only true selects the first case.
 * Bookmark and position conversions need the book's contentUnitsCount to move between a book-wide
 * position and a position inside a chapter.
 */
package com.valnotra.reader.data

import com.valnotra.common.model.BookBookmark
import com.valnotra.common.model.BookHighlight
import com.valnotra.common.model.BookHighlightColor
import com.valnotra.common.model.BookHighlightExportFormat
import com.valnotra.common.model.BookParagraphSpacing
import com.valnotra.common.model.BookPosition
import com.valnotra.common.model.TapZones
import com.valnotra.reader.domain.model.auth.AuthResult
import com.valnotra.reader.domain.model.billing.BillingPlan
import com.valnotra.reader.domain.model.billing.BillingPlans
import com.valnotra.reader.domain.model.billing.BillingSubscription
import com.valnotra.reader.domain.model.book.Book
import com.valnotra.reader.domain.model.book.BookCategory
import com.valnotra.reader.domain.model.book.BookSeriesIndex
import com.valnotra.reader.domain.model.book.BookTag
import com.valnotra.reader.domain.model.bookshelf.AddBookshelfRequest
import com.valnotra.reader.domain.model.bookshelf.Bookshelf
import com.valnotra.reader.domain.model.bookshelf.BookshelfResponse
import com.valnotra.reader.domain.model.libraries.BoorowBookResult
import com.valnotra.reader.domain.model.libraries.Library
import com.valnotra.reader.domain.model.libraries.LibraryCategory
import com.valnotra.reader.domain.model.libraries.LibraryType
import com.valnotra.reader.domain.model.request.AddBookBookmarkRequest
import com.valnotra.reader.domain.model.request.AddBookHighlightRequest
import com.valnotra.reader.domain.model.request.AuthRequest
import com.valnotra.reader.domain.model.request.FacebookAuthRequest
import com.valnotra.reader.domain.model.request.GoogleAuthRequest
import com.valnotra.reader.domain.model.request.ReaderSettingsRequest
import com.valnotra.reader.domain.model.request.TwitterAuthRequest
import com.valnotra.reader.domain.model.request.UpdateBookPositionRequest
import com.valnotra.reader.domain.model.request.UpdateBookRequest
import com.valnotra.reader.domain.model.request.UpdateBookSeriesIndexRequest
import com.valnotra.reader.domain.model.request.UserRequest
import com.valnotra.reader.domain.model.response.AuthResponse
import com.valnotra.reader.domain.model.response.BillingPlanResponse
import com.valnotra.reader.domain.model.response.BillingPlansResponse
import com.valnotra.reader.domain.model.response.BillingSubscriptionResponse
import com.valnotra.reader.domain.model.response.BookBookmarkResponse
import com.valnotra.reader.domain.model.response.BookCategoryResponse
import com.valnotra.reader.domain.model.response.BookHighlightColorResponse
import com.valnotra.reader.domain.model.response.BookHighlightExportFormatResponse
import com.valnotra.reader.domain.model.response.BookHighlightResponse
import com.valnotra.reader.domain.model.response.BookHighlightTagResponse
import com.valnotra.reader.domain.model.response.BookPositionResponse
import com.valnotra.reader.domain.model.response.BookResponse
import com.valnotra.reader.domain.model.response.BookTagResponse
import com.valnotra.reader.domain.model.response.BorrowBookResponse
import com.valnotra.reader.domain.model.response.LibraryCategoryResponse
import com.valnotra.reader.domain.model.response.LibraryResponse
import com.valnotra.reader.domain.model.response.ProfileSettingsResponse
import com.valnotra.reader.domain.model.response.ReaderSettingsResponse
import com.valnotra.reader.domain.model.response.UserResponse
import com.valnotra.reader.domain.model.series.AddSeriesRequest
import com.valnotra.reader.domain.model.series.Series
import com.valnotra.reader.domain.model.series.SeriesResponse
import com.valnotra.reader.domain.model.user.ProfileSettings
import com.valnotra.reader.domain.model.user.User
import com.valnotra.common.model.MediaOverlayAutoplayMode
import com.valnotra.reader.domain.model.book.BookColumnMode
import com.valnotra.reader.data.utils.formatDate
import com.valnotra.reader.data.utils.toEpochMillis
import com.valnotra.common.model.BookHyphenationMode
import com.valnotra.reader.domain.model.reader.ReaderSettings
import com.valnotra.common.model.ReaderTheme
import com.valnotra.common.model.TtsMode
import com.valnotra.common.model.BookViewMode
import com.valnotra.reader.data.utils.formatDecimal
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Mappers: API <-> Domain.
 */

// -- Auth -----------------------------------------------------------------

fun AuthResponse.toDomain(): AuthResult = AuthResult(
    token = this.token,
    error = this.error,
    emailError = this.emailErrors?.firstOrNull(),
    passwordError = this.passwordErrors?.firstOrNull(),
    birthDateError = this.birthDateErrors?.firstOrNull(),
    fullNameError = this.authMessage?.fullNameErrors?.firstOrNull(),
)

/**
 * Reuses the base mapping, then sets user on that same AuthResult through also, because the base
 * mapping never fills user. The request's email must be non-null, since !! throws a
 * NullPointerException otherwise; the name may be null and is passed on as it is.
 */
fun AuthResponse.toDomain(request: AuthRequest): AuthResult = toDomain().also {
    it.user = User(email = request.email!!, fullName = request.name)
}

/**
 * The User gets only the email and birth date from the Facebook request, and fullName stays at its
 * default. A null dateOfBirth stays null; any other value is converted with toEpochMillis.
 */
fun AuthResponse.toDomain(request: FacebookAuthRequest): AuthResult = toDomain().also {
    it.user = User(
        email = request.email,
        birthDate = request.dateOfBirth?.let {
            it.toEpochMillis()
        },
    )
}

/**
 * Works like the Facebook overload: the email is copied, and the birth date is converted only when
 * present. No name is taken from the Twitter request.
 */
fun AuthResponse.toDomain(request: TwitterAuthRequest): AuthResult = toDomain().also {
    it.user = User(
        email = request.email,
        birthDate = request.dateOfBirth?.let {
            it.toEpochMillis()
        },
    )
}

/**
 * The user is set to a User with every constructor default, so callers get a non-null user that
 * holds nothing from the Google request.
 */
fun AuthResponse.toDomain(request: GoogleAuthRequest): AuthResult = toDomain().also {
    it.user = User()
}

// -- Library --------------------------------------------------------------

fun LibraryResponse.toDomain(): Library = Library(
    externalId = this.externalId,
    slug = this.slug,
    name = this.name,
    bookCount = this.bookCount,
    type = this.type ?: LibraryType.PUBLIC,
    logoUrl = this.logoUrl,
    description = this.description,
    joined = this.joined,
    canJoin = this.canJoin,
)

fun LibraryCategoryResponse.toDomain(): LibraryCategory = LibraryCategory(
    externalId = this.externalId,
    name = this.name,
)

/**
 * Copies the borrow verdict and its message unchanged; a false canBorrow still keeps the message
 * so it can be shown.
 */
fun BorrowBookResponse.toDomain(): BoorowBookResult = BoorowBookResult(
    canBorrow = this.canBorrow,
    message = this.message,
)

// -- Highlight Export Format ----------------------------------------------

fun BookHighlightExportFormatResponse.toDomain(): BookHighlightExportFormat = BookHighlightExportFormat(
    name = this.name,
    contentType = this.contentType,
    extension = this.extension,
)

// -- Billing --------------------------------------------------------------

fun BillingSubscriptionResponse.toDomain(): BillingSubscription = BillingSubscription(
    plan = this.plan.toDomain(),
    source = this.source,
    booksUsage = this.booksUsage,
    storageUsage = this.storageUsage,
    manageUrl = this.manageUrl,
    purchaseToken = this.purchaseToken,
)

/**
 * Plain field copy, used both for the nested plan of a subscription and for each entry of a plans
 * list, so the two always map plans the same way.
 */
fun BillingPlanResponse.toDomain(): BillingPlan = BillingPlan(
    tier = this.tier,
    topTier = this.topTier,
    name = this.name,
    details = this.details,
    interval = this.interval,
    booksLimit = this.booksLimit,
    storageLimit = this.storageLimit,
    fileSizeLimit = this.fileSizeLimit,
    productId = this.productId,
    offerId = this.offerId,
)

/**
 * A null plans list stays null instead of becoming empty, so callers must tell "no list sent"
 * apart from "empty list".
 */
fun BillingPlansResponse.toDomain(): BillingPlans = BillingPlans(
    plans = this.plans?.map { it.toDomain() },
    detailsUrl = this.detailsUrl,
    promo = this.promo,
)

// -- Series ---------------------------------------------------------------

fun SeriesResponse.toDomain(id: Long? = null): Series = Series(
    localId = id,
    externalId = this.externalId,
    title = this.title,
    index = this.index,
    creationToken = this.creationToken,
    addedAt = this.addedAt.toEpochMillis(),
    updatedAt = this.updatedAt.toEpochMillis(),
)

/**
 * Builds a Series from a creation request before the server has answered, so localId and
 * externalId are both 0L. Only title and creationToken come from the request; index and timestamps
 * keep the Series constructor defaults.
 */
fun AddSeriesRequest.toDomain(): Series = Series(
    localId = 0L,
    externalId = 0L,
    title = this.title,
    creationToken = this.creationToken,
)

// -- Client -> API requests -----------------------------------------------

fun Book.toRequest(): UpdateBookRequest = UpdateBookRequest(
    title = this.title,
    summary = this.summary,
    authors = this.authors?.map { it?.name ?: "" },
    language = this.language,
    bookshelfIds = this.bookshelves?.map { it.externalId!! },
    categoryIds = this.categories?.map { it.categoryId },
    tags = this.tags,
    seriesIndexes = this.seriesIndexes?.map { it.toUpdateRequest() },
    coverFilePath = this.coverFilePath,
    listTypes = this.listTypes,
)

/**
 * Sends the series' externalId as seriesId. A null index stays null, and any other index is turned
 * into text by formatDecimal(4).
 */
fun BookSeriesIndex.toUpdateRequest() = UpdateBookSeriesIndexRequest(
    seriesId = this.externalId,
    index = this.index?.formatDecimal(4),
)

// -- Reader Settings ------------------------------------------------------

fun ReaderSettings.toRequest() = ReaderSettingsRequest(
    name = this.name,
    fontFamily = this.fontFamily,
    fontStyle = this.fontStyle,
    colorScheme = ReaderTheme.toColorScheme(this.themeType),
    textColor = this.themeItemsColor,
    backgroundColor = this.themeBackgroundColor,
    viewDirection = this.viewDirection,
    isScrollView = this.viewMode == BookViewMode.SCROLL,
    isTwoColumnMode = this.columnMode?.let { it == BookColumnMode.TWO },
    verticalMargin = this.verticalMargin,
    horizontalMargin = this.horizontalMargin,
    lineHeight = this.lineHeight,
    scaleFactor = this.scaleFactor,
    pageAnimationMode = this.animationMode,
    linkColor = this.themeLinkColor,
    audioRate = this.audioRate,
    orientationMode = this.orientationMode,
    enabledAutoplayMode = this.mediaOverlayAutoplayMode == MediaOverlayAutoplayMode.ON,
    textAlignment = this.textAlignment,
    enabledTts = this.ttsMode == TtsMode.ON,
    hyphenation = this.hyphenationMode == BookHyphenationMode.ON,
    paragraphSpacing = this.paragraphSpacing?.value,
    tapZones = this.tapZones ?: TapZones.defaultZones(),
    creationToken = this.creationToken,
)

fun ReaderSettingsResponse.toDomain(): ReaderSettings = ReaderSettings().apply {
    // The response id becomes the local id of the settings.
    localId = this@toDomain.id
    name = this@toDomain.name
    fontFamily = this@toDomain.fontFamily
    fontStyle = this@toDomain.fontStyle
    viewDirection = this@toDomain.viewDirection
    // Only an explicit true gives SCROLL; false or null gives PAGE. This mirrors toRequest, which
    // sends isScrollView as viewMode == SCROLL.
    viewMode = if (this@toDomain.isScrollView == true) BookViewMode.SCROLL else BookViewMode.PAGE
    // A null flag reads as ONE here, while toRequest sends null for a null columnMode, so settings
    // that go out with no column mode come back as ONE.
    columnMode = if (this@toDomain.isTwoColumnMode == true) BookColumnMode.TWO else BookColumnMode.ONE
    verticalMargin = this@toDomain.verticalMargin
    horizontalMargin = this@toDomain.horizontalMargin
    lineHeight = this@toDomain.lineHeight
    scaleFactor = this@toDomain.scaleFactor
    // fromColorScheme is the inverse of ReaderTheme.toColorScheme, which toRequest uses, so the
    // theme type survives a round trip through colorScheme.
    themeType = ReaderTheme.fromColorScheme(this@toDomain.colorScheme)
    themeItemsColor = this@toDomain.textColor
    themeBackgroundColor = this@toDomain.backgroundColor
    themeLinkColor = this@toDomain.linkColor
    animationMode = this@toDomain.pageAnimationMode
    orientationMode = this@toDomain.orientationMode
    // Null and false both give OFF. toRequest sends true only for ON, so OFF is sent as false
    // rather than null.
    mediaOverlayAutoplayMode = if (this@toDomain.enabledAutoplayMode == true) MediaOverlayAutoplayMode.ON else MediaOverlayAutoplayMode.OFF
    audioRate = this@toDomain.audioRate
    // Same rule as autoplay: only true turns TTS on.
    ttsMode = if (this@toDomain.enabledTts == true) TtsMode.ON else TtsMode.OFF
    // Same rule: only true turns hyphenation on.
    hyphenationMode = if (this@toDomain.hyphenation == true) BookHyphenationMode.ON else BookHyphenationMode.OFF
    // Wraps the raw number in BookParagraphSpacing; toRequest unwraps it again through .value, and
    // null stays null both ways.
    paragraphSpacing = this@toDomain.paragraphSpacing?.let { BookParagraphSpacing(it) }
    textAlignment = this@toDomain.textAlignment
    // Falls back to TapZones.defaultZones() when the server sends none, the same fallback
    // toRequest uses, so tapZones is never null here.
    tapZones = this@toDomain.tapZones ?: TapZones.defaultZones()
    // Unlike the book and highlight mappers, a missing updatedAt stays null here instead of
    // becoming 0L.
    updatedAt = this@toDomain.updatedAt?.let { it.toEpochMillis() }
}

// -- Book -----------------------------------------------------------------

/**
 * Maps [BookResponse] into [Book]; missing timestamps become `0`.
 */
fun BookResponse.toDomain(): Book = Book(
    externalId = this.id,
    number = this.number,
    title = this.title,
    summary = this.summary,
    language = this.language,
    coverUrl = this.cover?.url,
    categories = this.categories,
    tags = this.tags,
    authors = this.authors,
    series = this.series?.map { it.toDomain() },
    listTypes = this.listTypes,
    size = this.size,
    bookType = this.bookType,
    contentType = this.contentType,
    permissions = this.permissions,
    expiresAt = this.expiresAt?.let { it.toEpochMillis() } ?: 0L,
    bookshelves = this.bookshelves?.map { it.toDomain() },
    addedAt = this.addedAt?.let { it.toEpochMillis() } ?: 0L,
    updatedAt = this.updatedAt?.let { it.toEpochMillis() } ?: 0L,
    lastReadAt = this.lastReadAt?.let { it.toEpochMillis() } ?: 0L,
    bookshelfBookId = this.bookshelfBookId,
    enhancementType = this.enhancementType,
    source = this.source,
).also { book ->
    book.readingPosition = this.readingPosition?.toDomain(book.contentUnitsCount)
}

// -- User -----------------------------------------------------------------

fun UserRequest.toDomain(): User = User(
    externalId = this.externalId,
    email = this.email,
    fullName = this.fullName,
    password = this.password,
)

/**
 * The date of birth is sent as the text that formatDate makes from the epoch millis, and a null
 * birth date is left out as null. Only the fields named here reach the request; for example,
 * kindleName is not sent.
 */
fun User.toRequest(): UserRequest = UserRequest(
    externalId = this.externalId,
    fullName = this.fullName,
    email = this.email,
    bio = this.bio,
    dateOfBirth = this.birthDate?.let { formatDate(it) },
    password = this.password,
    newPassword = this.newPassword,
)

/**
 * Parses dateOfBirth as a calendar date at midnight UTC. For example, "2000-01-02" gives
 * 946771200000. A string that does not fit yyyy-MM-dd makes parse throw a ParseException.
 */
fun UserResponse.toDomain(): User = User(
    externalId = this.externalId,
    email = this.email,
    fullName = this.fullName,
    kindleName = this.kindleName,
    bio = this.bio,
    birthDate = this.dateOfBirth?.let {
        // Makes a new formatter on each call, so no SimpleDateFormat instance is shared between
        // calls. Locale.US keeps the pattern's digits independent of the device locale.
        SimpleDateFormat("yyyy-MM-dd", Locale.US).apply {
            // Without UTC the date would be read in the device time zone, and the same date would
            // give different millis on different devices.
            timeZone = TimeZone.getTimeZone("UTC")
        }.parse(it).time
    },
    facebookName = this.facebook?.name,
    analyticsId = this.analyticsId,
    loyal = this.loyal,
)

/**
 * Only kindleName is carried over from the profile settings response.
 */
fun ProfileSettingsResponse.toDomain(): ProfileSettings = ProfileSettings(
    kindleName = this.kindleName,
)

// -- Bookshelf ------------------------------------------------------------

fun BookshelfResponse.toDomain(id: Long = 0): Bookshelf = Bookshelf(
    localId = id,
    externalId = this.externalId,
    name = this.name,
    creationToken = this.creationToken,
    smart = this.smart,
)

/**
 * Like the series creation mapper, both ids are 0L, and smart keeps the Bookshelf default because
 * the request supplies only name and creationToken.
 */
fun AddBookshelfRequest.toDomain(): Bookshelf = Bookshelf(
    localId = 0L,
    externalId = 0L,
    name = this.name,
    creationToken = this.creationToken,
)

// -- Book Category / Tag / Highlight Tag ----------------------------------

fun BookCategoryResponse.toDomain(): BookCategory = BookCategory(
    this.id,
    this.name,
)

/**
 * Book tags and highlight tags map to the same BookTag type, keeping only the name.
 */
fun BookTagResponse.toDomain(): BookTag = BookTag(
    name = this.name,
)

/**
 * Same shape as the book tag mapper, so highlight tags can be handled wherever BookTag is used.
 */
fun BookHighlightTagResponse.toDomain(): BookTag = BookTag(
    name = this.name,
)

// -- Highlight request -> Domain ------------------------------------------

fun AddBookHighlightRequest.toDomain(): BookHighlight = BookHighlight(
    chapterIndex = this.chapterIndex,
    quote = this.quote,
    quoteHtml = this.quoteHtml,
    note = this.note,
    startOffset = this.startOffset,
    endOffset = this.endOffset,
    startX = this.startX,
    endX = this.endX,
    startY = this.startY,
    endY = this.endY,
    chapterTitle = this.chapterTitle,
    chapterPath = this.chapterPath,
    positionPercentage = this.positionPercentage,
    addedAt = System.currentTimeMillis(),
    updatedAt = System.currentTimeMillis(),
    color = this.color,
    tags = this.tags,
    quoteImageWidth = this.quoteImageWidth,
    quoteImageHeight = this.quoteImageHeight,
    rectBitmap = this.rectBitmap,
)

// -- Bookmark request -> Domain -------------------------------------------

fun AddBookBookmarkRequest.toDomain(book: Book): BookBookmark =
    BookBookmark(
        chapterName = this.chapterName,
        chapterIndex = this.chapterIndex,
    ).also {
        // Turns the request's book-wide positionInBook into a position inside the chapter by
        // calling the new bookmark's own positionInChapter with the book's contentUnitsCount. It
        // runs in also because it needs the bookmark to exist first.
        it.positionInChapter = it.positionInChapter(this.positionInBook, book.contentUnitsCount)
    }

// -- API -> Domain with book context for index calculation ----------------

fun BookBookmarkResponse.toDomain(book: Book): BookBookmark =
    BookBookmark(
        externalId = this.id,
        chapterName = this.chapterName,
        chapterIndex = this.chapterIndex,
    ).also {
        // Same conversion as for the bookmark request, using the server's positionInBook. The
        // server id becomes externalId, so the bookmark can be matched to its server record.
        it.positionInChapter = it.positionInChapter(this.positionInBook, book.contentUnitsCount)
    }

/**
 * The server's comment field becomes note. Missing addedAt and updatedAt become 0L, and the bitmap
 * field set by the request mapper is not filled here.
 */
fun BookHighlightResponse.toDomain(): BookHighlight = BookHighlight(
    quote = this.quote,
    quoteHtml = this.quoteHtml,
    chapterTitle = this.chapterTitle,
    chapterPath = this.chapterPath,
    startX = this.startX,
    endX = this.endX,
    startY = this.startY,
    endY = this.endY,
    chapterIndex = this.chapterIndex,
    startOffset = this.startOffset,
    endOffset = this.endOffset,
    positionPercentage = this.positionPercentage,
    externalId = this.id,
    quoteUrl = this.quoteUrl,
    tags = this.tags,
    addedAt = this.addedAt?.let { it.toEpochMillis() } ?: 0L,
    updatedAt = this.updatedAt?.let { it.toEpochMillis() } ?: 0L,
    shareUrl = this.shareUrl,
    color = this.color,
    note = this.comment,
    quoteImageUrl = this.quoteImageUrl,
    quoteImageWidth = this.quoteImageWidth,
    quoteImageHeight = this.quoteImageHeight,
)

/**
 * A missing usedAt becomes 0L, so colors that were never used sort as the oldest when they are
 * ordered by time.
 */
fun BookHighlightColorResponse.toDomain(): BookHighlightColor = BookHighlightColor(
    color = this.color,
    usedAt = this.usedAt?.toEpochMillis() ?: 0L,
)

/**
 * Builds the position from chapterIndex, percentage, cfi and updatedAt, with the other constructor
 * slots fixed at 0.0, null and null. positionInChapter is then set from the book-wide value. For
 * example, a NaN or missing positionInBook becomes 0.0 before conversion, and a missing updatedAt
 * becomes 0L.
 */
fun BookPositionResponse.toDomain(contentUnitsCount: Int): BookPosition = BookPosition(
    this.chapterIndex,
    0.0,
    this.percentage,
    null,
    null,
    this.cfi,
    this.updatedAt?.let { it.toEpochMillis() } ?: 0L,
).also { position ->
    // A missing or NaN position counts as the start of the book.
    position.positionInChapter = position.positionInChapter(this.positionInBook?.takeUnless { it.isNaN() } ?: 0.0, contentUnitsCount)
}

/**
 * The reverse direction: it builds the update request from a domain position. A null chapterIndex
 * is sent as 0, and positionInBook is rebuilt from the in-chapter position using the same book's
 * contentUnitsCount that was used to split it.
 */
fun BookPosition.toDomain(book: Book): UpdateBookPositionRequest = UpdateBookPositionRequest(
    chapterIndex = this.chapterIndex?.toInt() ?: 0,
    positionInBook = this.positionInBook(book.contentUnitsCount),
    // A missing or NaN percentage is sent as 0.
    percentage = this.percentage?.takeUnless { it.isNaN() } ?: 0.0,
    cfi = this.cfi,
)
