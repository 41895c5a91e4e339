/*
 * Turns the current uiState into the bookshelf screen's list of models. buildModels looks at the
 * variant held in uiState.onTransact, and for some variants also at the tab in
 * uiState.e1.asInterface, then calls helpers that add header, controls, search, carousel, series,
 * highlight and flat-list models in a fixed order. Each carousel wraps a nested
 * BookshelfBooksEpoxyController taken from nestedControllers by a string key, so a nested
 * controller and its adapter outlive a single build. Every user action is sent as a write event
 * through onEvent, and the next page is requested when one of the last five items binds. Carousel
 * models are remembered by key during a build so scroll callbacks can later find the matching
 * carousel view.
 */
package com.valnotra.reader.bookshelf

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.valnotra.common.model.BookHighlight
import com.google.android.material.progressindicator.CircularProgressIndicator
import o.CodelessManager
import o.Deserializers
import o.ModelManagerTaskHandlerCompanionExternalSyntheticLambda1
import o.ModelManagerTaskWhenMappings
import o.RemoteServiceWrapperServiceResult
import o.RestrictiveDataManager
import o.RestrictiveDataManagerRestrictiveParamFilter
import o.SecureRandomFixLinuxPRNGSecureRandomProvider
import o.SecureRandomFixLocalSecureRandom
import o.SuggestedEventsManager
import o.ViewIndexerExternalSyntheticLambda1
import o.ViewObserverCompanion
import o.ViewObserverExternalSyntheticLambda0
import o._constructDefaultTypeResolverBuilder
import o._findRootDeserializer
import o.accessgetMAX_POOL_SIZEcp
import o.accessgetPendingJobsp
import o.accessgetViewsAttachedListenercp
import o.addCommonParameters
import o.changed
import o.copyCurrentStructure
import o.doInBackgroundlambda0
import o.engineGenerateSeed
import o.findArrayDeserializer
import o.findBeanDeserializer
import o.finishItemAndStartNew
import o.flatten
import o.getAllClickableViews
import o.getComponentId
import o.getDenseFeatures
import o.getEmptyAccessPattern
import o.getEventName
import o.getFrom
import o.getInstanceFromJson
import o.getMinColumns
import o.getNewIV
import o.getPathType
import o.getSerializerFactory
import o.getTextFeature
import o.getWebView
import o.isButton
import o.isCompleted
import o.isFromFbOrMeta
import o.listExceptionReportFiles
import o.makeVoid
import o.matchIndicators
import o.maxPool1D
import o.nonparseFeatures
import o.onReceivedSslError
import o.parseModelWeights
import o.processEvent
import o.r8lambda5rrBnFW8ApOi0Aphihxoyz91cXM
import o.r8lambdaJpPjor5OfcFVQsk8Jxa7JCBLLvY
import o.r8lambdaJpPjor5OfcFVQsk8Jxa7JCBLLvY.write
import o.readFile
import o.regexMatched
import o.sendInstallEvent
import o.setBatchEntryDependsOn
import o.setExpectedRedirectUrl
import o.setOffset
import o.setOnPostExecute
import o.setRestrictiveParams
import o.setSupportCodelessLogging
import o.toKey
import o.withContentType

/**
 * gridConfig is a var and is read again on every build, so a new value takes effect at the next
 * buildModels call. Nested controllers that already exist keep the gridConfig they were built
 * with. onMoveEventInterceptListener receives the UP and DOWN moves that each carousel passes
 * outward.
 */
public class BookshelfEpoxyController(
  public val context: Context,
  public var gridConfig: setBatchEntryDependsOn,
  private val bookDownloadManager: getNewIV,
  private val onEvent: _constructDefaultTypeResolverBuilder<r8lambdaJpPjor5OfcFVQsk8Jxa7JCBLLvY.write, getEmptyAccessPattern>,
  public val onMoveEventInterceptListener: SecureRandomFixLinuxPRNGSecureRandomProvider,
) : setOffset() {
  /**
   * The currently-reading carousel model from the latest build that showed that row.
   * currentlyReadingCarousel() uses it to find the carousel view. It is set in
   * renderCurrentlyReading, reset only by clear(), and not reset by buildModels.
   */
  private var currentlyReadingCarouselModel: RestrictiveDataManager? = null

  /**
   * Read many times during each build. Its fields choose the state branch, the tab, the display
   * style, the expanded series and the shelves that have books.
   */
  public var uiState: r8lambdaJpPjor5OfcFVQsk8Jxa7JCBLLvY.AudioAttributesCompatParcelizer =
    r8lambdaJpPjor5OfcFVQsk8Jxa7JCBLLvY.AudioAttributesCompatParcelizer()

  /**
   * Passed as-is to the add_bookshelf model on each build. The empty default shows until a caller
   * assigns a value.
   */
  public var booksListName: String = ""

  /**
   * Given to the "sort" model in addBookshelfControlsModels.
   */
  public var booksSortName: String = ""

  /**
   * Given to the "sort_series" model in addSeriesControlsModels.
   */
  public var seriesSortName: String = ""

  /**
   * Nested controllers keyed "currently_reading", "shelf_<id>" and "series_<name>". Only clear()
   * removes entries, so a shelf or series that disappears from the data keeps its controller until
   * then.
   */
  private val nestedControllers: MutableMap<String, BookshelfBooksEpoxyController> =
      linkedMapOf()

  /**
   * Computed once, on first access, through the withContentType delegate from the context and a
   * fixed integer. It is the scroll step for the currently-reading carousel in both the header
   * callback and the carousel's move callback.
   */
  private val currentlyReadingManualScrollDistance: Int by withContentType {
    makeVoid.RemoteActionCompatParcelizer(context, 2131165313, null)
  }

  /**
   * Bookshelf id to carousel model, filled in renderBookshelves and read by bookshelfCarousel().
   * It is emptied at the start of every build, so lookups only see shelves added by the latest
   * build.
   */
  private val bookshelfCarouselModels: MutableMap<Long, RestrictiveDataManager> = linkedMapOf()

  /**
   * Series name to carousel model, filled only for expanded series. buildModels does not empty it,
   * so entries from earlier builds stay until the same name is overwritten or clear() runs.
   */
  private val seriesCarouselModels: MutableMap<String, RestrictiveDataManager> = linkedMapOf()

  /**
   * Drops every nested controller and carousel reference. After this, the next build creates fresh
   * nested controllers with no state carried over from earlier ones.
   */
  public fun clear() {
    nestedControllers.clear()
    bookshelfCarouselModels.clear()
    seriesCarouselModels.clear()
    currentlyReadingCarouselModel = null
  }

  /**
   * Each branch of the when below adds its models and returns, so exactly one state variant
   * contributes models per build. Within a branch, the call order sets the order in which models
   * appear on screen.
   */
  public override fun buildModels() {
    // Cleared first so bookshelfCarousel() cannot find a model for a shelf this build no longer
    // adds.
    bookshelfCarouselModels.clear()
    // Debug logging, dispatched to the logger executor when any logger is enabled
    val logPriority = findBeanDeserializer.DEBUG
    val logExecutor = findArrayDeserializer.asBinder.e1()
    if (logExecutor != null) {
      val loggers = findArrayDeserializer.asBinder.asBinder().filter { it.e1() }
      if (loggers.isNotEmpty()) {
        logExecutor.execute {
          val state = uiState.onTransact
          for (logger in loggers) {
          }
        }
      }
    }
    when (val state = uiState.onTransact) {
      is r8lambdaJpPjor5OfcFVQsk8Jxa7JCBLLvY.asBinder.asBinder_2 -> {
        // The loading variant adds only a spinner model keyed "initialization_spinner", with no
        // header, controls or search.
        RestrictiveDataManagerRestrictiveParamFilter()
            .e1("initialization_spinner")
            .e1(gridConfig.asBinder)
            .AudioAttributesCompatParcelizer()
            .e1(this)
        return
      }
      is r8lambdaJpPjor5OfcFVQsk8Jxa7JCBLLvY.asBinder.asInterface -> {
        // This variant ignores the state's own data and picks its content from the selected tab
        // alone.
        when (uiState.e1.asInterface) {
          ViewIndexerExternalSyntheticLambda1.ALL -> {
            // When uiState.IconCompatParcelizer is true, the guest welcome model replaces the
            // empty-state model. Both models send the same two write.e1 events from their two
            // callbacks.
            if (uiState.IconCompatParcelizer) {
              parseModelWeights()
                  .e1("guest_welcome_compose")
                  .onTransact(true)
                  .e1 {
                    onEvent(write.e1.AudioAttributesCompatParcelizer.e1)
                  }
                  .onTransact {
                    onEvent(write.e1.RemoteActionCompatParcelizer.e1)
                  }
                  .e1(this)
              return
            }

            // The empty-state model shows uiState.MediaBrowserCompatMediaItem, which the welcome
            // label also shows, but here it is passed without an orEmpty() default.
            flatten()
                .asBinder("empty_state_compose")
                .RemoteActionCompatParcelizer(uiState.MediaBrowserCompatMediaItem)
                .onTransact(true)
                .onTransact {
                  onEvent(write.e1.AudioAttributesCompatParcelizer.e1)
                }
                .asInterface {
                  onEvent(write.e1.RemoteActionCompatParcelizer.e1)
                }
                .e1(this)
            return
          }

          ViewIndexerExternalSyntheticLambda1.SERIES -> {
            // The series tab still shows its add, search and sort controls, followed by the
            // no-data model.
            addSeriesControlsModels()
            addNoDataModel()
            return
          }

          else -> {
            addNoDataModel()
            return
          }
        }
      }
      is r8lambdaJpPjor5OfcFVQsk8Jxa7JCBLLvY.asBinder.AudioAttributesImplApi21Parcelizer -> {
        // The tab sets what comes before the flat list. SERIES adds the series controls and
        // HIGHLIGHTS adds only search. Every other tab adds the header, the currently-reading row
        // when present, and the bookshelf controls.
        when (uiState.e1.asInterface) {
          ViewIndexerExternalSyntheticLambda1.SERIES -> addSeriesControlsModels()
          ViewIndexerExternalSyntheticLambda1.HIGHLIGHTS -> addSearchModel()
          else -> {
            addBookshelfHeaderModels(state.asInterface)
            // state.asInterface is nullable here. When it is null the header is told to hide the
            // row and no carousel is added.
            state.asInterface?.let { currentlyReading ->
              renderCurrentlyReading(currentlyReading)
            }
            addBookshelfControlsModels()
          }
        }
        // The load-more event and the no-data rule come from this branch. A null reportListName
        // means an empty, non-loading list adds no no-data model.
        renderList(
            books = state.e1.e1,
            listState = state.e1.onTransact,
            action = write.IconCompatParcelizer.RemoteActionCompatParcelizer.asInterface,
            reportListName = isCompleted.RemoteActionCompatParcelizer(uiState.e1),
        )
        // A "search_stub" model always follows the list in this variant.
        SuggestedEventsManager().onTransact("search_stub").e1(this)
        return

      }
      is r8lambdaJpPjor5OfcFVQsk8Jxa7JCBLLvY.asBinder.RemoteActionCompatParcelizer -> {
        // Here the currently-reading data is not nullable, so renderCurrentlyReading decides by
        // itself whether the row appears.
        addBookshelfHeaderModels(state.onTransact)
        renderCurrentlyReading(state.onTransact)
        addBookshelfControlsModels()
        renderList(
            books = state.asInterface.e1,
            listState = state.asInterface.onTransact,
            action = write.IconCompatParcelizer.asInterface.asBinder,
            reportListName = isCompleted.RemoteActionCompatParcelizer(uiState.e1),
        )
        return

      }
      is r8lambdaJpPjor5OfcFVQsk8Jxa7JCBLLvY.asBinder.onTransact -> {
        addBookshelfHeaderModels(state.e1)
        renderCurrentlyReading(state.e1)
        addBookshelfControlsModels()
        // Unlike the flat-list variants, this one shows one header and an optional carousel per
        // bookshelf, and adds no search_stub.
        renderBookshelves(state.onTransact)
        return

      }
      is r8lambdaJpPjor5OfcFVQsk8Jxa7JCBLLvY.asBinder.IconCompatParcelizer -> {
        addSeriesControlsModels()
        // state.asInterface holds the series and state.onTransact the paging state. renderSeries
        // handles the empty, loading and paging cases.
        renderSeries(state.asInterface, state.onTransact)
        val hasSeriesViewOnly =
            uiState.e1.IconCompatParcelizer != null
        // The search_stub is added only when uiState.e1.read, the same value handed to the search
        // model, is non-empty, or when uiState.e1.IconCompatParcelizer is set.
        when {
          uiState.e1.read.isNotEmpty() ||
              uiState.e1.IconCompatParcelizer != null ||
              uiState.e1.read.isNotEmpty() ||
              hasSeriesViewOnly -> {
            SuggestedEventsManager().onTransact("search_stub").e1(this)
          }
        }
        return
      }
      is r8lambdaJpPjor5OfcFVQsk8Jxa7JCBLLvY.asBinder.e1 -> {
        // The highlights variant has only the search model above the list, with no header or
        // controls.
        addSearchModel()
        renderHighlightsList(
            books = state.asInterface.e1,
            listState = state.asInterface.onTransact,
            action = write.IconCompatParcelizer.onTransact.RemoteActionCompatParcelizer,
        )
        return

      }
    }
  }

  /**
   * Adds the welcome label and the home actions model. currentlyReading is null when the state has
   * no currently-reading data.
   */
  private fun addBookshelfHeaderModels(
    currentlyReading: readFile<getWebView>?,
  ) {
    // A null uiState.MediaBrowserCompatMediaItem becomes an empty string before it reaches the
    // label.
    accessgetViewsAttachedListenercp()
        .e1("welcome_label")
        .onTransact(gridConfig.asBinder)
        .e1(uiState.MediaBrowserCompatMediaItem.orEmpty())
        .e1(this)
    // Uses the same test that renderCurrentlyReading uses to skip the row, so the header's flag
    // matches whether the carousel is really added. For example, an empty list in IDLE gives false
    // and no carousel, while an empty list in LOADING gives true.
    val showCurrentlyReading = currentlyReading != null &&
      (currentlyReading.e1.isNotEmpty() || currentlyReading.onTransact == listExceptionReportFiles.LOADING)
    processEvent()
        .onTransact("home_actions")
        .onTransact(gridConfig.asBinder)
        .onTransact(uiState.read && !uiState.IconCompatParcelizer)
        .onTransact(
            object : matchIndicators {
              override fun asInterface() {
                // Sends the opposite of the current uiState.read. The value only changes after the
                // owner updates uiState and the list is rebuilt.
                onEvent(write.e1.asInterface(!uiState.read))
              }
            },
        )
        .onTransact(uiState.RemoteActionCompatParcelizer)
        .e1(showCurrentlyReading)
        .RemoteActionCompatParcelizer(
            object : getEventName {
              // Scrolls the currently-reading carousel one step of
              // currentlyReadingManualScrollDistance in the given direction. Nothing happens when
              // the carousel view cannot be found, for example before it is laid out.
              override fun onTransact(random: SecureRandomFixLocalSecureRandom) {
                currentlyReadingCarousel()?.let { carouselView ->
                  makeVoid.asBinder(
                      carouselView,
                      random,
                      currentlyReadingManualScrollDistance,
                  )
                }
              }
            },
        )
        .e1(this)
  }

  /**
   * Adds three models in order: add_bookshelf, then search, then sort. The search model therefore
   * sits between the two controls.
   */
  private fun addBookshelfControlsModels() {
    toKey()
        .e1("add_bookshelf")
        .onTransact(gridConfig.asBinder)
        .onTransact(booksListName)
        .e1(
            object : getTextFeature {
              override fun asBinder() {
                // The first callback sends a fixed event. The second sends an event built from the
                // clicked view.
                onEvent.invoke(write.asBinder.onTransact.asInterface)
              }
            },
        )
        .asInterface(
            object : setRestrictiveParams {
              override fun onTransact(view: View) {
                onEvent.invoke(write.RemoteActionCompatParcelizer.onTransact(view))
              }
            },
        )
        .e1(this)
    addSearchModel()
    ViewObserverCompanion()
        .e1("sort")
        .e1(gridConfig.asBinder)
        .asBinder(booksSortName)
        .onTransact(
            object : isButton {
              override fun RemoteActionCompatParcelizer(view: View) {
                onEvent.invoke(write.asBinder.IconCompatParcelizer(view))
              }
            },
        )
        .e1(this)
  }

  /**
   * Adds the currently-reading carousel and points currentlyReadingCarouselModel at it.
   */
  private fun renderCurrentlyReading(currentlyReading: readFile<getWebView>) {
    // An empty list is still shown while it is LOADING, so its placeholder row can appear. In any
    // other state an empty list adds nothing.
    if (currentlyReading.e1.isEmpty() &&
      currentlyReading.onTransact != listExceptionReportFiles.LOADING
    ) {
      return
    }
    // Always uses the same key, so every build reuses one nested controller in CURRENT mode.
    val model = getNestedController(
        key = "currently_reading",
        redirectUrlMode = setExpectedRedirectUrl.CURRENT,
    )
    // The nested controller gets its data, the flags the outer lists use and its own load-more
    // event. requestModelBuild then rebuilds its models with these values.
    model.setData(currentlyReading)
    model.setEinkConfig(uiState.RemoteActionCompatParcelizer)
    model.setDownloadInitFailures(uiState.asBinder_3)
    model.setLoadMoreEvent(write.IconCompatParcelizer.asBinder.RemoteActionCompatParcelizer)
    model.requestModelBuild()
    // A new carousel model is made on every call and replaces the previous reference. The scroll
    // callbacks then reach the carousel that belongs to the current build.
    currentlyReadingCarouselModel = RestrictiveDataManager().apply {
      getSerializerFactory.onTransact(this)
      asBinder("currently_reading_books_carousel")
          .RemoteActionCompatParcelizer(
              ContextCompat.getColor(context, 2131099720),
          )
          .asBinder(uiState.RemoteActionCompatParcelizer)
          .onTransact(uiState.AudioAttributesImplApi26Parcelizer)
          .onTransact(getFrom.asBinder())
          .RemoteActionCompatParcelizer(model)
          .RemoteActionCompatParcelizer(
              object : SecureRandomFixLinuxPRNGSecureRandomProvider {
                // UP and DOWN leave the carousel and go to onMoveEventInterceptListener, always
                // tagged HORIZONTAL whatever type arrived. START and END scroll this carousel by
                // currentlyReadingManualScrollDistance.
                override fun RemoteActionCompatParcelizer(
                  type: engineGenerateSeed,
                  action: SecureRandomFixLocalSecureRandom,
                ) {
                  when (action) {
                    SecureRandomFixLocalSecureRandom.UP, SecureRandomFixLocalSecureRandom.DOWN -> {
                      onMoveEventInterceptListener.RemoteActionCompatParcelizer(
                          engineGenerateSeed.HORIZONTAL,
                          action,
                      )
                    }

                    SecureRandomFixLocalSecureRandom.START, SecureRandomFixLocalSecureRandom.END -> {
                      currentlyReadingCarousel()?.let { carouselView ->
                        makeVoid.asBinder(
                            carouselView,
                            action,
                            currentlyReadingManualScrollDistance,
                        )
                      }
                    }
                  }
                }
              },
          )
          .onTransact { _, carousel, _ ->
            carousel.setItemAnimator(null)
          }
          .e1(this@BookshelfEpoxyController)
    }
  }

  /**
   * Adds a header for every bookshelf that has an id. A carousel follows only when the shelf is
   * known to have books.
   */
  private fun renderBookshelves(bookshelves: List<r8lambdaJpPjor5OfcFVQsk8Jxa7JCBLLvY.asInterface>) {
    bookshelves.forEach { bookshelf ->
      val bookshelfId = bookshelf.e1.RemoteActionCompatParcelizer ?: run {
        // Error logging for a bookshelf without an id; the bookshelf is skipped
        val logPriority = findBeanDeserializer.ERROR
        val logExecutor = findArrayDeserializer.asBinder.e1()
        if (logExecutor != null) {
          val loggers = findArrayDeserializer.asBinder.asBinder().filter { it.e1() }
          if (loggers.isNotEmpty()) {
            val logTag = Deserializers.asInterface(this)
            logExecutor.execute {
              val bookshelfName = bookshelf.e1.asInterface
              for (logger in loggers) {
              }
            }
          }
        }
        return@forEach
      }
      // VIEW_ONLY shelves are titled "All Books". Other shelves use their own name, which is
      // bookshelf.e1.asInterface.
      val bookshelfTitle =
          if (bookshelf.e1.write == finishItemAndStartNew.VIEW_ONLY) {
            "All Books"
          } else {
            bookshelf.e1.asInterface
          }
      getSerializerFactory.onTransact(bookshelfTitle)
      // Recomputed for each shelf. Each shelf's callbacks capture their own copy.
      val carouselScrollDistance =
          makeVoid.RemoteActionCompatParcelizer(context, 2131165286, 2131165293)

      // A shelf counts as having books when its id is in uiState.write or when it is VIEW_ONLY.
      // For example, a REAL shelf whose id is not in uiState.write gets a header and no carousel.
      val hasBooks =
        (bookshelfId in uiState.write) || bookshelf.e1.write == finishItemAndStartNew.VIEW_ONLY
      // Header ids are "<id>_header". Shelf ids are unique, so each header keeps a stable id
      // across builds.
      maxPool1D()
          .asInterface("${bookshelfId}_header")
          .e1(gridConfig.asBinder)
          .asBinder(
              accessgetPendingJobsp.RemoteActionCompatParcelizer(
                  bookshelf.e1, null, null, bookshelfTitle, null, null, null, 59,
              ),
          )
          .asBinder(uiState.RemoteActionCompatParcelizer)
          .onTransact(hasBooks)
          .e1 {
            // Header callbacks send events tagged with this shelf's id or its data, so one event
            // type serves every shelf.
            onEvent(write.asBinder.read(bookshelfId))
          }
          .RemoteActionCompatParcelizer { button ->
            onEvent(write.asBinder.write_2(button, bookshelf.e1))
          }
          .asInterface(
              object : getInstanceFromJson<accessgetPendingJobsp> {
                override fun RemoteActionCompatParcelizer(item: accessgetPendingJobsp) {
                  onEvent(write.asBinder.RemoteActionCompatParcelizer(item))
                }
              },
          )
          .e1(
              object : getEventName {
                override fun onTransact(random: SecureRandomFixLocalSecureRandom) {
                  bookshelfCarousel(bookshelfId)?.let { carouselView ->
                    makeVoid.asBinder(
                        carouselView,
                        random,
                        carouselScrollDistance,
                    )
                  }
                }
              },
          )
          .e1(this)

      if (hasBooks) {

        // Key "shelf_<id>" in ALL mode. The same shelf reuses its nested controller on later
        // builds.
        val model = getNestedController(
            key = "shelf_$bookshelfId",
            redirectUrlMode = setExpectedRedirectUrl.ALL,
        )
        model.setData(bookshelf.onTransact)
        model.setBookshelfContext(setSupportCodelessLogging.asBinder(bookshelf.e1))
        model.setEinkConfig(uiState.RemoteActionCompatParcelizer)
        model.setDownloadInitFailures(uiState.asBinder_3)
        model.setLoadMoreEvent(write.IconCompatParcelizer.e1(bookshelfId))
        // Adding books is allowed only on REAL shelves whose asBinder flag is not true. A null
        // flag counts as not true, so the option stays enabled.
        model.setAddBookEnabled(
            bookshelf.e1.write == finishItemAndStartNew.REAL &&
              bookshelf.e1.asBinder != true,
        )
        model.requestModelBuild()

        RestrictiveDataManager()
            .apply {
              asBinder("${bookshelfId}_books_carousel")
                  .asBinder(uiState.RemoteActionCompatParcelizer)
                  .onTransact(uiState.AudioAttributesImplApi26Parcelizer)
                  .onTransact(getFrom.asBinder())
                  .RemoteActionCompatParcelizer(model)
                  .RemoteActionCompatParcelizer(
                      object : SecureRandomFixLinuxPRNGSecureRandomProvider {
                        // Same routing as the currently-reading carousel. Horizontal scrolling
                        // uses this shelf's carouselScrollDistance and its own entry in
                        // bookshelfCarouselModels.
                        override fun RemoteActionCompatParcelizer(
                          type: engineGenerateSeed,
                          action: SecureRandomFixLocalSecureRandom,
                        ) {
                          when (action) {
                            SecureRandomFixLocalSecureRandom.UP, SecureRandomFixLocalSecureRandom.DOWN -> {
                              onMoveEventInterceptListener.RemoteActionCompatParcelizer(
                                  engineGenerateSeed.HORIZONTAL,
                                  action,
                              )
                            }

                            SecureRandomFixLocalSecureRandom.START, SecureRandomFixLocalSecureRandom.END -> {
                              bookshelfCarousel(bookshelfId)?.let { carouselView ->
                                makeVoid.asBinder(
                                    carouselView,
                                    action,
                                    carouselScrollDistance,
                                )
                              }
                            }
                          }
                        }
                      },
                  )
                  .onTransact { _, carousel, _ ->
                    carousel.setItemAnimator(null)
                  }
                  .e1(this@BookshelfEpoxyController)
              // Registered under the shelf id after the model is added, so
              // bookshelfCarousel(bookshelfId) can find the view.
              bookshelfCarouselModels[bookshelfId] = this
            }
      }
    }
  }

  /**
   * Adds three models in order: add_series, then search, then sort_series, mirroring the bookshelf
   * controls.
   */
  private fun addSeriesControlsModels() {
    ModelManagerTaskWhenMappings()
        .asInterface("add_series")
        .RemoteActionCompatParcelizer(gridConfig.asBinder)
        .asBinder(
            object : nonparseFeatures {
              override fun asInterface() {
                onEvent.invoke(write.write_2.RemoteActionCompatParcelizer.RemoteActionCompatParcelizer)
              }
            },
        )
        .e1(this)
    addSearchModel()
    ViewObserverCompanion()
        .e1("sort_series")
        .e1(gridConfig.asBinder)
        .asBinder(seriesSortName)
        .onTransact(
            object : isButton {
              override fun RemoteActionCompatParcelizer(view: View) {
                onEvent.invoke(write.write_2.write_3(view))
              }
            },
        )
        .e1(this)
  }

  /**
   * Adds one model per series and, for each expanded series, a carousel of its books. Paging works
   * the same way as in the flat lists.
   */
  private fun renderSeries(
    series: List<r8lambdaJpPjor5OfcFVQsk8Jxa7JCBLLvY.RemoteActionCompatParcelizer>,
    listState: listExceptionReportFiles,
  ) {

    val logPriority = findBeanDeserializer.DEBUG
    val logExecutor = findArrayDeserializer.asBinder.e1()
    if (logExecutor != null) {
      val loggers = findArrayDeserializer.asBinder.asBinder().filter { it.e1() }
      if (loggers.isNotEmpty()) {
        logExecutor.execute {
          val message = "renderSeries: ${series.size} items, state=$listState"
          for (logger in loggers) {
          }
        }
      }
    }
    // An empty series list shows the "series_main_load_more_empty" placeholder in both LOADING and
    // IDLE. Only other states add the no-data model. IDLE is treated differently here than in
    // renderList and renderHighlightsList.
    if (series.isEmpty()) {
      when (listState) {
        listExceptionReportFiles.LOADING, listExceptionReportFiles.IDLE -> {
          RestrictiveDataManagerRestrictiveParamFilter()
              .e1("series_main_load_more_empty")
              .e1(gridConfig.asBinder)
              .e1(this)
        }

        else -> addNoDataModel()
      }
      return
    }
    val itemsCount = series.size
    series.forEachIndexed { index, item ->
      val seriesItem = item.e1
      val seriesName = seriesItem.RemoteActionCompatParcelizer()
      val carouselScrollDistance =
          makeVoid.RemoteActionCompatParcelizer(context, 2131165286, 2131165293)

      // A series is expanded when its name is in uiState.AudioAttributesCompatParcelizer.
      // Collapsed series get only their header model.
      val subModelExpanded = seriesName in uiState.AudioAttributesCompatParcelizer
      // The model id is "series_<name>", and the same string keys its nested controller. Two
      // series with the same name would therefore share both.
      ViewObserverExternalSyntheticLambda0()
          .asBinder("series_$seriesName")
          .RemoteActionCompatParcelizer(gridConfig.asBinder)
          .asBinder(seriesItem)
          .RemoteActionCompatParcelizer(uiState.RemoteActionCompatParcelizer)
          .e1(subModelExpanded)
          .RemoteActionCompatParcelizer(System.currentTimeMillis())
          .onTransact {
            // Sends a toggle event with the series name. The expanded set in uiState only changes
            // through the owner.
            onEvent.invoke(write.write_2.AudioAttributesImplApi21Parcelizer(seriesName))
          }
          .e1 { button ->
            onEvent.invoke(write.write_2.read(button, seriesItem))
          }
          .onTransact(
              object : getInstanceFromJson<isFromFbOrMeta> {
                override fun RemoteActionCompatParcelizer(item: isFromFbOrMeta) {
                  onEvent.invoke(write.write_2.e1(item))
                }
              },
          )
          .asBinder(
              object : getEventName {
                override fun onTransact(random: SecureRandomFixLocalSecureRandom) {
                  seriesCarousel(seriesName)?.let { carouselView ->
                    makeVoid.asBinder(
                        carouselView,
                        random,
                        carouselScrollDistance,
                    )
                  }
                }
              },
          )
          .asBinder { _, _, _ ->
            // Requests the next page once one of the last five series is bound
            if (listState == listExceptionReportFiles.IDLE &&
              itemsCount > 5 &&
              index >= (itemsCount - 5)
            ) {
              onEvent.invoke(write.IconCompatParcelizer.IconCompatParcelizer_2.RemoteActionCompatParcelizer)
            }
          }
          .e1(this)

      // Collapsed series stop here, before any nested controller or carousel is created for them.
      if (!subModelExpanded) return@forEachIndexed
      val model = getNestedController(
          key = "series_$seriesName",
          redirectUrlMode = setExpectedRedirectUrl.ALL,
      )
      model.setData(item.asInterface)
      model.setBookshelfContext(setSupportCodelessLogging.asInterface(seriesItem))
      model.setEinkConfig(uiState.RemoteActionCompatParcelizer)
      model.setDownloadInitFailures(uiState.asBinder_3)
      // The load-more event carries the series name, so the nested carousel pages its own books
      // and not the outer series list.
      model.setLoadMoreEvent(write.IconCompatParcelizer.write_2(seriesName))
      model.requestModelBuild()

      RestrictiveDataManager()
          .apply {
            asBinder("series_${seriesName}_books_carousel")
                .asBinder(uiState.RemoteActionCompatParcelizer)
                .onTransact(uiState.AudioAttributesImplApi26Parcelizer)
                .onTransact(getFrom.asBinder())
                .RemoteActionCompatParcelizer(model)
                .RemoteActionCompatParcelizer(
                    object : SecureRandomFixLinuxPRNGSecureRandomProvider {
                      override fun RemoteActionCompatParcelizer(
                        type: engineGenerateSeed,
                        action: SecureRandomFixLocalSecureRandom,
                      ) {
                        when (action) {
                          SecureRandomFixLocalSecureRandom.UP, SecureRandomFixLocalSecureRandom.DOWN -> {
                            onMoveEventInterceptListener.RemoteActionCompatParcelizer(
                                engineGenerateSeed.HORIZONTAL,
                                action,
                            )
                          }

                          SecureRandomFixLocalSecureRandom.START, SecureRandomFixLocalSecureRandom.END -> {
                            seriesCarousel(seriesName)?.let { carouselView ->
                              makeVoid.asBinder(
                                  carouselView,
                                  action,
                                  carouselScrollDistance,
                              )
                            }
                          }
                        }
                      }
                    },
                )
                .onTransact { _, carousel, _ ->
                  carousel.setItemAnimator(null)
                }
                .e1(this@BookshelfEpoxyController)
            // Registered by name so seriesCarousel() can find the view. An entry from an earlier
            // build is overwritten when the same series is expanded again.
            seriesCarouselModels[seriesName] = this
          }
    }
    // While a next page is loading, a footer follows the non-empty list.
    if (listState == listExceptionReportFiles.LOADING) {
      RestrictiveDataManagerRestrictiveParamFilter()
          .e1("series_main_load_more_footer")
          .e1(gridConfig.asBinder)
          .e1(this)
    }
  }

  /**
   * Adds one highlight model per item with paging. An empty list shows a placeholder only while
   * LOADING and otherwise always adds no-data.
   */
  private fun renderHighlightsList(
    books: List<onReceivedSslError>,
    listState: listExceptionReportFiles,
    action: write,
  ) {

    val logPriority = findBeanDeserializer.DEBUG
    val logExecutor = findArrayDeserializer.asBinder.e1()
    if (logExecutor != null) {
      val loggers = findArrayDeserializer.asBinder.asBinder().filter { it.e1() }
      if (loggers.isNotEmpty()) {
        logExecutor.execute {
          val message = "renderHighlightsList: ${books.size} items, state=$listState"
          for (logger in loggers) {
          }
        }
      }
    }
    if (books.isEmpty()) {
      if (listState == listExceptionReportFiles.LOADING ) {
        RestrictiveDataManagerRestrictiveParamFilter()
            .e1("main_load_more_empty")
            .e1(gridConfig.asBinder)
            .e1(this)
      } else {
        addNoDataModel()
      }
      return
    }
    // Same paging rule as renderList: items at index itemsCount-5 and later send the action, only
    // while IDLE and only when there are more than 5 items.
    val itemsCount = books.size
    books.forEachIndexed { index, item ->
      this.buildHighlightModel(
          e = item,
      ) {
        // Requests the next page once one of the last five items is bound
        if (listState == listExceptionReportFiles.IDLE &&
          itemsCount > 5 &&
          index >= (itemsCount - 5)
        ) {
          onEvent.invoke(action)
        }
      }
          .e1(this)
    }
    if (listState == listExceptionReportFiles.LOADING) {
      RestrictiveDataManagerRestrictiveParamFilter()
          .e1("main_load_more_footer")
          .e1(gridConfig.asBinder)
          .e1(this)
    }
  }

  /**
   * Adds one book model per item plus loading placeholders. action is the load-more event for this
   * particular list.
   */
  private fun renderList(
    books: List<getWebView>,
    listState: listExceptionReportFiles,
    action: write,
    reportListName: Int? = null,
  ) {

    val logPriority = findBeanDeserializer.DEBUG
    val logExecutor = findArrayDeserializer.asBinder.e1()
    if (logExecutor != null) {
      val loggers = findArrayDeserializer.asBinder.asBinder().filter { it.e1() }
      if (loggers.isNotEmpty()) {
        logExecutor.execute {
          val message =
              "renderList: ${books.size} books, state=$listState, action=${action.javaClass.simpleName}"
          for (logger in loggers) {
          }
        }
      }
    }
    // Empty list outcomes: LOADING adds the "main_load_more_empty" placeholder. Any other state
    // adds no-data when reportListName is non-null, and adds nothing when it is null.
    if (books.isEmpty()) {
      if (listState == listExceptionReportFiles.LOADING ) {
        RestrictiveDataManagerRestrictiveParamFilter()
            .e1("main_load_more_empty")
            .e1(gridConfig.asBinder)
            .e1(this)
      } else if (reportListName != null) {
        addNoDataModel()
      }
      return
    }
    val itemsCount = books.size
    // For example, with 8 books in IDLE, binding any item at index 3 to 7 sends action. With 5
    // books, no item sends it.
    books.forEachIndexed { index, item ->
      this.buildBookModel(
          book = item,
      ) {
        // Requests the next page once one of the last five books is bound
        if (listState == listExceptionReportFiles.IDLE &&
          itemsCount > 5 &&
          index >= (itemsCount - 5)
        ) {
          onEvent.invoke(action)
        }
      }
          .e1(this)
    }
    if (listState == listExceptionReportFiles.LOADING) {
      RestrictiveDataManagerRestrictiveParamFilter()
          .e1("main_load_more_footer")
          .e1(gridConfig.asBinder)
          .e1(this)
    }
  }

  /**
   * The style stored in uiState.asInterface is used only when
   * uiState.RemoteActionCompatParcelizer() is true. Otherwise every book uses the grid model.
   */
  private fun buildBookModel(
    book: getWebView,
    loadMore: _findRootDeserializer<getEmptyAccessPattern>,
  ): getMinColumns<*> {
    val style = if (uiState.RemoteActionCompatParcelizer()) {
      uiState.asInterface
    } else {
      doInBackgroundlambda0.GRID
    }
    return when (style) {
      doInBackgroundlambda0.GRID -> buildBookGridModel(book, loadMore)
      // The LIST model gets the same download manager, event sink and uiState.asBinder_3 as the
      // grid model, and requests more when bound.
      doInBackgroundlambda0.LIST -> setOnPostExecute
          .onTransact(
              book,
              bookDownloadManager,
              onEvent,
              uiState.asBinder_3,
              null,
              false,
              false,
          )
          .asInterface { _, _, _ ->
            loadMore.invoke()
          }

    }
  }

  /**
   * Grid cell for one book, with its id from book.RemoteActionCompatParcelizer(). Its column
   * setting comes from gridConfig.onTransact, whereas other models use gridConfig.asBinder.
   */
  private fun buildBookGridModel(
    book: getWebView,
    loadMore: _findRootDeserializer<getEmptyAccessPattern>,
  ): getMinColumns<*> =
      ModelManagerTaskHandlerCompanionExternalSyntheticLambda1()
          .asBinder(book.RemoteActionCompatParcelizer())
          .asInterface(book)
          .e1(gridConfig.onTransact)
          .RemoteActionCompatParcelizer(
              r8lambda5rrBnFW8ApOi0Aphihxoyz91cXM.e1(
                  book, uiState.asBinder_3,
              ),
          )
          .asInterface(bookDownloadManager)
          .RemoteActionCompatParcelizer(
              object : getPathType {
                // The single-argument callback keeps the default behaviour. Only the redirect
                // overload below sends an event, and it ignores redirectUrl.
                override fun RemoteActionCompatParcelizer(view: getWebView) {
                  super.RemoteActionCompatParcelizer(view)
                }

                override fun RemoteActionCompatParcelizer(
                  redirectUrl: setExpectedRedirectUrl,
                  book: getWebView,
                ) {
                  onEvent(write.asInterface.RemoteActionCompatParcelizer(book))
                }
              },
          )
          .RemoteActionCompatParcelizer(
              object : addCommonParameters<getWebView> {
                override fun RemoteActionCompatParcelizer(view: View, book: getWebView) {
                  onEvent(write.asInterface.AudioAttributesImplApi26Parcelizer(view, book))
                }
              },
          )
          .onTransact(
              object : getComponentId {
                // The event is given the indicator's context, not the controller's context.
                override fun RemoteActionCompatParcelizer(view: CircularProgressIndicator, book: getWebView) {
                  onEvent(
                      write.asInterface.AudioAttributesImplApi21Parcelizer(
                          view.context,
                          book,
                      ),
                  )
                }

                override fun e1(book: getWebView) {
                  onEvent(write.asInterface.asInterface_2(book))
                }
              },
          )
          .RemoteActionCompatParcelizer { _, _, _ ->
            loadMore.invoke()
          }

  /**
   * Highlight row keyed by e.onTransact.uniqueId(). Its download-related value is built from e.e1
   * and uiState.asBinder_3, the same way as for books.
   */
  private fun buildHighlightModel(
    e: onReceivedSslError,
    loadMore: _findRootDeserializer<getEmptyAccessPattern>,
  ): getMinColumns<*> =
      sendInstallEvent()
          .e1(e.onTransact.uniqueId())
          .asInterface(gridConfig.asBinder)
          .asBinder(e)
          .RemoteActionCompatParcelizer(
              r8lambda5rrBnFW8ApOi0Aphihxoyz91cXM.e1(
                  e.e1, uiState.asBinder_3,
              ),
          )
          .asBinder(bookDownloadManager)
          .RemoteActionCompatParcelizer(
              object : getPathType {
                override fun RemoteActionCompatParcelizer(view: getWebView) {
                  super.RemoteActionCompatParcelizer(view)
                }

                override fun RemoteActionCompatParcelizer(
                  redirectUrl: setExpectedRedirectUrl,
                  book: getWebView,
                ) {
                  // Redirect clicks keep the default behaviour here, unlike the grid model, which
                  // sends an event for them.
                  super.RemoteActionCompatParcelizer(redirectUrl, book)
                }

                // A click on a highlight sends the book and the highlight together. The
                // single-book overload below sends a separate event for the book alone.
                override fun asBinder(
                  book: getWebView,
                  highlight: BookHighlight,
                ) {
                  onEvent(
                      write.onTransact.onTransact_2(
                              book,
                              highlight,
                          ),
                  )
                }

                override fun onTransact(view: getWebView) {
                  onEvent(write.asInterface.AudioAttributesCompatParcelizer(view))
                }
              },
          )
          .onTransact(
              object : getComponentId {
                override fun RemoteActionCompatParcelizer(indicator: CircularProgressIndicator, book: getWebView) {
                  onEvent(
                      write.asInterface.AudioAttributesImplApi21Parcelizer(
                          indicator.context,
                          book,
                      ),
                  )
                }

                override fun e1(book: getWebView) {
                  onEvent(write.asInterface.asInterface_2(book))
                }
              },
          )
          .onTransact(
              object : copyCurrentStructure {
                override fun <P> RemoteActionCompatParcelizer(
                  p: P,
                  highlight: BookHighlight,
                ) {
                  onEvent(
                      write.onTransact.AudioAttributesCompatParcelizer(
                              p as getWebView,
                              highlight,
                          ),
                  )
                }
              },
          )
          .e1 { view, highlightItem ->
            onEvent(
                write.onTransact.RemoteActionCompatParcelizer(view, highlightItem.e1, highlightItem.onTransact),
            )
          }
          .onTransact { _, _, _ ->
            loadMore.invoke()
          }

  /**
   * Returns the controller stored under key, creating it on first use. redirectUrlMode only
   * matters at creation, so a later call with the same key and a different mode gets the existing
   * controller unchanged.
   */
  private fun getNestedController(
    key: String,
    redirectUrlMode: setExpectedRedirectUrl,
  ): BookshelfBooksEpoxyController =
      nestedControllers.getOrPut(key) {
        BookshelfBooksEpoxyController(
            redirectUrlMode,
            gridConfig,
            bookDownloadManager,
            onEvent,
        ).apply {
          // PREVENT_WHEN_EMPTY holds back the restoration of saved scroll state until the nested
          // adapter has items. Restoring into a carousel that is still empty would lose that
          // state.
          adapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        }
      }

  /**
   * Search bar model. Its hint, query, style and callbacks are derived from uiState on each build.
   */
  private fun addSearchModel() {
    getAllClickableViews()
        .e1("search")
        .onTransact(gridConfig.asBinder)
        .asBinder(
            when (uiState.e1.asInterface) {
              ViewIndexerExternalSyntheticLambda1.ALL -> {
                when (uiState.e1.RemoteActionCompatParcelizer) {
                  CodelessManager.ALL -> 2132017383
                  CodelessManager.BOOKS -> 2132017377
                  CodelessManager.ARTICLES -> 2132017308
                }
              }

              ViewIndexerExternalSyntheticLambda1.SERIES -> 2132017431
              ViewIndexerExternalSyntheticLambda1.HIGHLIGHTS -> 2132017414
            },
        )
        .e1(uiState.e1.read)
        .RemoteActionCompatParcelizer(
            uiState.asInterface.takeIf { uiState.RemoteActionCompatParcelizer() },
        )
        .onTransact { layout ->
          onEvent(write.RemoteActionCompatParcelizer.asInterface(layout))
        }
        .asInterface(
            object : accessgetMAX_POOL_SIZEcp {
              override fun asInterface(s: CharSequence?) {
                // Text changes are sent as strings, and a null CharSequence becomes "".
                onEvent(write.read.e1(s?.toString() ?: ""))
              }

              override fun asBinder(model: regexMatched, before: Boolean) {
                onEvent(
                        write.read.asInterface(
                                model as getMinColumns<*>,
                                before,
                            ),
                    )
              }

              override fun e1() {
                onEvent(write.read.RemoteActionCompatParcelizer.asBinder)
              }

              override fun asBinder() {
                // This callback sends an empty query. The e1 callback above sends a separate fixed
                // event.
                onEvent(write.read.e1(""))
              }
            },
        )
        .e1(this)
  }

  private fun addNoDataModel() {
    // The model is given the same value that buildModels passes to renderList as reportListName.
    getDenseFeatures()
        .e1("no_data")
        .asBinder(gridConfig.asBinder)
        .asInterface(isCompleted.RemoteActionCompatParcelizer(uiState.e1))
        .e1(this)
  }

  /**
   * Finds the view for the saved currently-reading model through the adapter and makeVoid. Returns
   * null if no model was saved, if either lookup gives null, or if the result is not both a
   * RemoteServiceWrapperServiceResult and a changed.
   */
  private fun currentlyReadingCarousel(): changed? =
      currentlyReadingCarouselModel
          ?.let { adapter.e1(it.RemoteActionCompatParcelizer_3) }
          ?.let { makeVoid.onTransact(this, it) }
          as? RemoteServiceWrapperServiceResult
          as? changed

  /**
   * Same lookup as currentlyReadingCarousel, but keyed by shelf id in bookshelfCarouselModels. Ids
   * from shelves not added by the latest build return null.
   */
  private fun bookshelfCarousel(bookshelfId: Long): changed? =
      bookshelfCarouselModels[bookshelfId]
          ?.let { adapter.e1(it.RemoteActionCompatParcelizer_3) }
          ?.let { makeVoid.onTransact(this, it) }
          as? RemoteServiceWrapperServiceResult
          as? changed

  /**
   * Same lookup keyed by series name. Names not in seriesCarouselModels, such as series that were
   * never expanded, return null.
   */
  private fun seriesCarousel(seriesName: String): changed? =
      seriesCarouselModels[seriesName]
          ?.let { adapter.e1(it.RemoteActionCompatParcelizer_3) }
          ?.let { makeVoid.onTransact(this, it) }
          as? RemoteServiceWrapperServiceResult
          as? changed

  companion object {
    private const val LOG_TAG: String = "BFEpoxyController"
  }
}
