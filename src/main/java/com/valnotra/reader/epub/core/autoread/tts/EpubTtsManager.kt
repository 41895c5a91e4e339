/*
 * Reads an EPUB chapter aloud one sentence at a time and reports its progress as
 * EpubAutoReadStatus values. A play request first passes an engine and voice check and then asks
 * the request listener for offsets. When the offsets arrive, onTtsOffsetsReceived picks one of
 * three paths: resume the current part, start at the auto read's start offset, or start at an
 * explicit offset. The start paths split the chapter into sentence parts with a BreakIterator,
 * hand them to playbackController, trim the first part to the start offset and play it. Player
 * callbacks update the current part, the highlight ranges and the state field, and the end of a
 * chapter either loads the next chapter or stops after the last one.
 */
package com.valnotra.reader.epub.core.autoread.tts

import com.valnotra.reader.epub.core.EpubBook
import com.valnotra.reader.epub.core.EpubChapterContent
import com.valnotra.reader.epub.core.EpubPosition
import com.valnotra.reader.epub.core.EpubReaderState
import com.valnotra.reader.epub.core.autoread.AutoRead
import com.valnotra.reader.epub.core.autoread.EpubAutoReadStatus
import com.valnotra.reader.epub.core.autoread.EpubAutoReadStrategy
import com.valnotra.reader.epub.core.autoread.EpubOnAutoReadStatusChangeListener

import java.text.BreakIterator
import java.util.Locale

import o.ConstraintLayoutLayoutParams
import o.ConstraintLayoutStatesVariant
import o.ConstraintsLayoutParams
import o.ImageViewCompatApi21Impl
import o.SavedStateHandle
import o.SavedStateHandlesProviderviewModel2
import o.clone
import o.findMatch
import o.getConstraintSet
import o.getEnterTransitionCallback
import o.instantiateActivity
import o.markFragmentsCreated
import o.match
import o.offsetChildToAnchor
import o.onActivityPostCreated
import o.onCreateAnimator
import o.performPrepareOptionsMenu
import o.removeView
import o.setOnConstraintsChanged
import o.setSelfDimensionBehaviour
import o.shouldSkipDump
import o.supportStartPostponedEnterTransition

class EpubTtsManager(
  private val book: EpubBook,
  private var readerState: EpubReaderState,
  private var readingPosition: EpubPosition,
  private var onAutoReadStatusChangeListener: EpubOnAutoReadStatusChangeListener?,
  private var onTtsRequestActionListener: EpubOnTtsRequestActionListener?
) : EpubOnTtsReceiveActionListener, EpubAutoReadStrategy,
  ConstraintLayoutStatesVariant, SavedStateHandle {

  // dependencies are resolved lazily from the root scope
  private val autoReadProvider: shouldSkipDump by ImageViewCompatApi21Impl.asInterface(
    SavedStateHandlesProviderviewModel2.onTransact()
  ) { getKoin().getDefaultImpl.asBinder.asInterface(shouldSkipDump::class, null, null) }
  private val playbackController: setSelfDimensionBehaviour by ImageViewCompatApi21Impl.asInterface(
    SavedStateHandlesProviderviewModel2.onTransact()
  ) { getKoin().getDefaultImpl.asBinder.asInterface(setSelfDimensionBehaviour::class, null, null) }
  private val crashlyticsProvider: instantiateActivity by ImageViewCompatApi21Impl.asInterface(
    SavedStateHandlesProviderviewModel2.onTransact()
  ) { getKoin().getDefaultImpl.asBinder.asInterface(instantiateActivity::class, null, null) }

  /**
   * Last auto read received in onTtsOffsetsReceived. Later steps use it with !!, so continueFrom,
   * updateConfigurations while playing and onMoreContentsRequested depend on it already being set.
   */
  private var autoRead: EpubTtsAutoRead? = null
  /**
   * Explicit start offset set by the public playFrom. When it is non-null as offsets arrive, the
   * private playFrom path runs, and that path clears it after starting.
   */
  private var startFromOffset: Int? = null
  /**
   * Sentence parts of the chapter prepared last. prepareContent clears and refills this same list
   * and passes it to its callback, so the callback argument and this field are one object.
   */
  private var sentences: ArrayList<findMatch> = ArrayList()
  /**
   * Current player state. DEFAULT and STOPPED count as idle, and several handlers return early or
   * branch on this value.
   */
  private var state: match = match.DEFAULT

  /**
   * Part being spoken or last spoken. It stays unchanged while PAUSED so that the trimmed
   * remainder can be resumed.
   */
  private var currentTextPart: findMatch? = null
  /**
   * Chapter offset of the latest highlight start, computed in onCurrentPartHighlightChanged and
   * used to trim the current part on pause.
   */
  private var currentStartOffset: Int? = null

  /**
   * Prepares the provider, sets up playbackController for TTS and registers this object with it;
   * the other methods rely on this having run first.
   */
  override fun initialize() {
    autoReadProvider.asInterface()
    playbackController.e1(setOnConstraintsChanged.TTS)
    playbackController.asBinder(this as ConstraintLayoutStatesVariant)
  }

  override fun updateReaderState(readerState: EpubReaderState) {
    this.readerState = readerState
  }

  /**
   * In CONTINUE state, the current part is kept if it is in the same chapter and its start lies
   * inside the received offsets; the method then returns and leaves the state as CONTINUE. Missing
   * offsets count as 0, so with both null the range is 0..0. Otherwise the received start offset
   * becomes the explicit start.
   */
  override fun onTtsOffsetsReceived(autoRead: EpubTtsAutoRead) {
    this.autoRead = autoRead

    if (state == match.CONTINUE) {
      val part = currentTextPart
      if (part != null && part.asInterface == autoRead.chapterIndex &&
        part.getDefaultImpl.start in ((autoRead.startOffset ?: 0)..(autoRead.endOffset ?: 0))
      ) {
        return
      }
      startFromOffset = autoRead.startOffset
    }

    // A null explicit offset means resume the current part or start at the auto read's start
    // offset; a non-null one means start at startFromOffset.
    if (startFromOffset == null) {
      playWithOffsets()
    } else {
      playFrom()
    }
  }

  /**
   * Only requests offsets, and only after the engine check; nothing is spoken until offsets reach
   * onTtsOffsetsReceived.
   */
  override fun play(read: AutoRead) {
    checkEngine {
      onTtsRequestActionListener?.onTtsOffsetsRequested(read as EpubTtsAutoRead)
    }
  }

  override fun playFrom(read: AutoRead, i: Int) {
    // The offset is stored before the request, so the offsets that come back are routed to the
    // private playFrom.
    checkEngine {
      startFromOffset = i
      onTtsRequestActionListener?.onTtsOffsetsRequested(read as EpubTtsAutoRead)
    }
  }

  /**
   * Trims the current part so that resuming speaks only what remains. Its onTransact text is
   * rebuilt from the stored highlight offset to its last index, and its start is shifted by that
   * offset. Calls in DEFAULT state are ignored.
   */
  override fun pause() {
    if (state == match.DEFAULT) return
    val chapterIndex = readingPosition.chapterIndex
    logEvent("pause chapter #$chapterIndex")

    state = match.PAUSED

    currentTextPart?.let { part ->
      currentStartOffset?.let {
        if (it < part.onTransact!!.length) {
          part.onTransact = onCreateAnimator.getDefaultImpl(
            part.onTransact!!,
            getEnterTransitionCallback(it, (part.onTransact!!.length - 1))
          )
          part.getDefaultImpl.start += currentStartOffset!!
        }
      }
    }

    onAutoReadStatusChangeListener?.onAutoReadStatusChanged(EpubAutoReadStatus.PAUSED)
    playbackController.asBinder()
  }

  /**
   * PLAYING and CONTINUE lead to a pause. Any idle or paused state starts playback again, but only
   * when an auto read is given.
   */
  override fun playOrPause(read: AutoRead?) {
    when (state) {
      match.STOPPED, match.PAUSED, match.DEFAULT -> {
        if (read != null) play(read)
      }
      else -> pause()
    }
  }

  override fun previous() {
    playbackController.getDefaultImpl()
  }

  override fun next() {
    playbackController.onTransact()
  }

  /**
   * While playing, a configuration change is applied by pausing, switching the voice and
   * requesting offsets again for the same auto read; otherwise only the voice is switched, for the
   * next start.
   */
  override fun updateConfigurations() {
    if (state == match.PLAYING) {
      pause()
      updateLanguageAndVoice()
      play(autoRead!!)
    } else {
      updateLanguageAndVoice()
    }
  }

  /**
   * Unlike pause, this does not trim the part. The current part is dropped in both branches, so
   * the next start must locate a part again.
   */
  override fun updateStateOrPause() {
    if (state == match.PLAYING) {
      state = match.PAUSED
      onAutoReadStatusChangeListener?.onAutoReadStatusChanged(EpubAutoReadStatus.PAUSED)
      playbackController.asBinder()
    } else {
      state = match.DEFAULT
    }
    currentTextPart = null
  }

  /**
   * Acts only on an active state, so a second call does nothing. It reports PAUSED to the status
   * listener and asks the request listener to remove the highlight of the last auto read.
   */
  override fun stop() {
    if (state != match.DEFAULT && state != match.STOPPED) {
      val chapterIndex = readingPosition.chapterIndex
      logEvent("stop chapter #$chapterIndex")

      state = match.STOPPED
      currentTextPart = null
      onAutoReadStatusChangeListener?.onAutoReadStatusChanged(EpubAutoReadStatus.PAUSED)
      autoRead?.let { onTtsRequestActionListener?.onTtsRemoveHighlightRequested(it) }
      playbackController.asBinder()
    }
  }

  /**
   * Resets to DEFAULT without reporting a status change.
   */
  override fun release() {
    state = match.DEFAULT
    currentTextPart = null
    playbackController.asInterface()
  }

  override fun onCurrentPartChanged(
    currentIndex: ConstraintLayoutLayoutParams?,
    previousIndex: ConstraintLayoutLayoutParams?,
    autoReadAutoReadParts: List<ConstraintLayoutLayoutParams>
  ) {
    // Part changes from the player are ignored while paused, so the trimmed part is kept.
    if (state == match.PAUSED) return
    currentTextPart = currentIndex as findMatch?
  }

  /**
   * Turns highlight offsets, which come relative to the possibly trimmed text, into chapter
   * offsets; deltaFix is the difference between the lengths of write and onTransact. Example:
   * write has 50 chars, onTransact has 38 and asBinder.start is 100; a highlight of 5..9 gives a
   * deltaFix of 12 and a range of 117..121.
   */
  override fun onCurrentPartHighlightChanged(start: Int, end: Int) {
    currentTextPart?.let { part ->
      val deltaFix = (part.write?.length ?: 0) - (part.onTransact?.length ?: 0)
      val partStart = part.asBinder.start ?: 0
      val highlightStart = start + partStart + deltaFix
      val highlightEnd = end + partStart + deltaFix

      currentStartOffset = highlightStart

      val range = offsetChildToAnchor(
        highlightStart,
        highlightEnd
      )
      part.getDefaultImpl = range

      onTtsRequestActionListener?.onTtsUpdatePageRequested(part)
    }
  }

  /**
   * The next chapter is one past skipped.getDefaultImpl(). If that is past the last chapter,
   * reading ends with a READY status. Otherwise a pause is scheduled, the auto read moves to the
   * next chapter and playback starts from that chapter's first sentence.
   */
  override fun onMoreContentsRequested(skipped: ConstraintLayoutLayoutParams) {
    val nextIndex = skipped.getDefaultImpl() + 1
    if (nextIndex >= book.chaptersContents.size) {
      stop()
      state = match.DEFAULT
      currentTextPart = null
      onAutoReadStatusChangeListener?.onAutoReadStatusChanged(EpubAutoReadStatus.READY)
      return
    }

    // pause on the main thread while the next chapter is prepared
    performPrepareOptionsMenu.asBinder(
      supportStartPostponedEnterTransition.getDefaultImpl,
      markFragmentsCreated.e1()
    ) {
      pause()
    }

    // The chapter index must change before prepareContent, which reads it.
    autoRead!!.chapterIndex = nextIndex

    prepareContent(autoRead!!.chapterIndex) { autoReadParts ->
      if (autoReadParts.isNotEmpty()) {
        playbackController.e1(autoReadParts)
        currentTextPart = if (autoReadParts.isEmpty()) null else autoReadParts[0]
        onAutoReadStatusChangeListener?.onAutoReadStatusChanged(EpubAutoReadStatus.READY)
        updateLanguageAndVoice()
        play()
        onAutoReadStatusChangeListener?.onAutoReadStatusChanged(EpubAutoReadStatus.PLAYING)
      } else {
        onAutoReadStatusChangeListener?.onAutoReadStatusChanged(EpubAutoReadStatus.READY)
      }
    }
  }

  override fun onPlayerPlay() {
    state = match.PLAYING
    onAutoReadStatusChangeListener?.onAutoReadStatusChanged(EpubAutoReadStatus.PLAYING)
  }

  /**
   * Trims the part the same way pause does, but without logging and without calling
   * playbackController.
   */
  override fun onPlayerPaused() {
    if (state == match.DEFAULT) return
    state = match.PAUSED

    currentTextPart?.let { part ->
      currentStartOffset?.let {
        if (it < part.onTransact!!.length) {
          part.onTransact = onCreateAnimator.getDefaultImpl(
            part.onTransact!!,
            getEnterTransitionCallback(it, (part.onTransact!!.length - 1))
          )
          part.getDefaultImpl.start += currentStartOffset!!
        }
      }
    }
    onAutoReadStatusChangeListener?.onAutoReadStatusChanged(EpubAutoReadStatus.PAUSED)
  }

  /**
   * Setting CONTINUE before requesting offsets lets onTtsOffsetsReceived keep the current part if
   * it still falls inside the returned range.
   */
  override fun continueFrom() {
    state = match.CONTINUE
    onTtsRequestActionListener?.onTtsOffsetsRequested(autoRead!!)
  }

  override fun state(): match {
    return state
  }

  override fun getKoin(): onActivityPostCreated {
    return SavedStateHandlesProviderviewModel2.asBinder().asBinder()
  }

  /**
   * No stream is supplied for any part.
   */
  override fun onStreamRequested(currentPart: ConstraintLayoutLayoutParams): clone? {
    return null
  }

  fun update(
    onAutoReadStatusChangeListener: EpubOnAutoReadStatusChangeListener?,
    onTtsRequestActionListener: EpubOnTtsRequestActionListener?
  ) {
    this.onAutoReadStatusChangeListener = onAutoReadStatusChangeListener
    this.onTtsRequestActionListener = onTtsRequestActionListener
  }

  /**
   * Splits the chapter text into sentences using the reader's language, then runs a second
   * performPrepareOptionsMenu.asBinder call that reports INVALID just before invoking the
   * callback. A chapterIndex outside the chapter list throws IndexOutOfBoundsException.
   */
  private fun prepareContent(chapterIndex: Int, result: (ArrayList<findMatch>) -> Unit) {
    performPrepareOptionsMenu.asBinder(
      supportStartPostponedEnterTransition.getDefaultImpl,
      markFragmentsCreated.onTransact()
    ) {
      sentences.clear()

      // Indexes a clone of book.chaptersContents rather than the list itself.
      val contentsSafe = book.chaptersContents.clone() as ArrayList<EpubChapterContent>
      val content = contentsSafe[chapterIndex]
      val iterator = BreakIterator.getSentenceInstance(Locale(readerState.language()))
      iterator.setText(content.content)
      var start = iterator.first()
      var end = iterator.next()
      var index = 0
      while (end != BreakIterator.DONE) {
        val bounds = content.content.substring(start, end)
        // Example: for "Hi there. " spanning 0..10, the trimmed length of 9 differs from 10, so
        // the end becomes 9. The end moves back by exactly one, however much whitespace trails.
        val diff = end - start
        // exclude the trailing whitespace from the sentence range
        val partEnd = if (diff != bounds.trimEnd().toString().length) end - 1 else end

        // Sentences for which onCreateAnimator.e1 gives empty text are skipped and take no index,
        // so the indices count only added parts.
        if (onCreateAnimator.e1(bounds).toString().isNotEmpty()) {
          val part = findMatch(
            content.index,
            content.title,
            index++,
            removeView.ALL,
            bounds,
            bounds,
            offsetChildToAnchor(start, partEnd)
          )
          sentences.add(part)
        }
        // Sentences are contiguous: each one begins at the boundary where the previous one ended.
        start = end
        end = iterator.next()
      }
      performPrepareOptionsMenu.asBinder(
        supportStartPostponedEnterTransition.getDefaultImpl,
        markFragmentsCreated.e1()
      ) {
        onAutoReadStatusChangeListener?.onAutoReadStatusChanged(EpubAutoReadStatus.INVALID)
        result(sentences)
      }
    }
  }

  /**
   * Continues from the current text part if there is one,
   * otherwise prepares the chapter and starts at the start offset
   */
  private fun playWithOffsets() {
    if (currentTextPart != null) {
      continuePlaying()
    } else {
      playFromStart()
    }
  }

  /**
   * Plays the current text part
   */
  private fun play() {
    val chapterIndex = readingPosition.chapterIndex
    logEvent("play chapter #$chapterIndex")
    updateLanguageAndVoice()

    // With no current part, nothing is played and only a log entry is written.
    currentTextPart?.let {
      playbackController.asBinder(it as ConstraintLayoutLayoutParams)
    } ?: run {
      val chapterIndex = readingPosition.chapterIndex
      logEvent("there is no current TextPart. Chapter index #$chapterIndex")
    }
  }

  /**
   * Playback has been started from the start offset of the auto read
   */
  private fun playFromStart() {
    // PLAYING is set before the content is ready, so pause and playOrPause see an active state
    // while preparation runs.
    state = match.PLAYING
    prepareContent(autoRead!!.chapterIndex) { autoReadParts ->
      playbackController.e1(sentences)
      onAutoReadStatusChangeListener?.onAutoReadStatusChanged(EpubAutoReadStatus.READY)
      updateLanguageAndVoice()

      if (sentences.isNotEmpty()) {
        // find text part where to start playback
        val foundPart = sentences.find { part ->
          if (autoRead!!.chapterIndex != part.asInterface) {
            return@find false
          }
          // Both ends are inclusive, and an untrimmed sentence ends where the next one starts, so
          // an offset on that boundary matches the earlier sentence.
          val contentRange = part.getDefaultImpl.start..part.getDefaultImpl.end
          val startOffset = autoRead!!.startOffset ?: return@find false
          return@find startOffset in contentRange
        }
        // If no part matches, the previous currentTextPart stays in place.
        if (foundPart != null) currentTextPart = foundPart

        currentTextPart?.let { part ->
          val relativeOffset = autoRead!!.startOffset!! - part.getDefaultImpl.start
          // Trims only for an offset strictly inside the sentence. Example: the part starts at
          // 200, startOffset is 205 and onTransact has 40 chars, so relativeOffset is 5; the text
          // is rebuilt from index 5 to 39 of write and the start becomes 205. An offset of 200
          // leaves the part whole.
          if (relativeOffset > 0 && relativeOffset < part.onTransact!!.length) {
            currentTextPart?.let { part ->
              part.onTransact = onCreateAnimator.getDefaultImpl(
                part.write!!,
                getEnterTransitionCallback(
                  relativeOffset,
                  (part.write!!.length - 1)
                )
              )
              part.getDefaultImpl.start = autoRead!!.startOffset!!
            }
          }
        }

        play()
        onAutoReadStatusChangeListener?.onAutoReadStatusChanged(EpubAutoReadStatus.PLAYING)
      } else {
        onAutoReadStatusChangeListener?.onAutoReadStatusChanged(EpubAutoReadStatus.READY)
      }
    }
  }

  /**
   * Playback has been started on continue
   */
  private fun continuePlaying() {
    state = match.PLAYING
    play()
    onAutoReadStatusChangeListener?.onAutoReadStatusChanged(EpubAutoReadStatus.PLAYING)
  }

  private fun updateLanguageAndVoice() {
    val language = readerState.language()
    val voicesPreferences = readerState.voices

    // find and apply the system voice which was chosen by user
    val userPreferredVoice = getConstraintSet.onTransact(
      language, voicesPreferences,
      autoReadProvider.getDefaultImpl()?.getVoices()
    )
    // If no preferred voice is found, nothing is changed and the previous voice stays. Otherwise
    // the provider voice with the chosen name is applied with its locale and the reader's audio
    // rate.
    if (userPreferredVoice != null) {
      playbackController.e1(
        ConstraintsLayoutParams(
          Locale(userPreferredVoice.language),
          autoReadProvider.getDefaultImpl()?.getVoices()!!.find { it.name == userPreferredVoice.voiceName },
          readerState.audioRate.value
        )
      )
    }
  }

  /**
   * Playback has been started from the particular position defined
   */
  private fun playFrom() {
    // Works like playFromStart, but it searches with startFromOffset and trims a copy of the found
    // part.
    state = match.PLAYING
    prepareContent(autoRead!!.chapterIndex) { autoReadParts ->
      playbackController.e1(sentences)
      onAutoReadStatusChangeListener?.onAutoReadStatusChanged(EpubAutoReadStatus.READY)
      updateLanguageAndVoice()

      if (sentences.isNotEmpty()) {
        // find text part where to start playback
        val foundPart = sentences.find { part ->
          if (autoRead!!.chapterIndex != part.asInterface) {
            return@find false
          }
          val range = part.getDefaultImpl.start..part.getDefaultImpl.end
          val offset = startFromOffset ?: return@find false
          return@find offset in range
        }

        // The copy is trimmed, so the entry in sentences keeps its own onTransact.
        if (foundPart != null) currentTextPart = foundPart.copy()

        // Example: the part starts at 100, startFromOffset is 130 and write has 60 chars; the text
        // is rebuilt from index 30 to 59 and the start becomes 130. There is no lower bound check,
        // so an offset equal to the part start uses index 0.
        currentTextPart?.takeIf { foundPart != null }?.let { part ->
          part.onTransact = onCreateAnimator.getDefaultImpl(
            part.write!!,
            getEnterTransitionCallback(
              startFromOffset!! - part.getDefaultImpl.start,
              (part.write!!.length - 1)
            )
          )
          part.getDefaultImpl.start = startFromOffset!!
        }

        play()
        // Cleared after starting so that the next offsets received go through playWithOffsets.
        startFromOffset = null

        onAutoReadStatusChangeListener?.onAutoReadStatusChanged(EpubAutoReadStatus.PLAYING)
      } else {
        onAutoReadStatusChangeListener?.onAutoReadStatusChanged(EpubAutoReadStatus.READY)
      }
    }
  }

  /**
   * Check if TTS engine is available and
   * execute the action after validation
   */
  private fun checkEngine(host: () -> Unit) {
    // A missing engine is reported as INVALID_ENGINE before the voices are checked. A null or
    // empty voice list gives INVALID_VOICES, and the action runs only when both checks pass.
    if (autoReadProvider.getDefaultImpl() == null) {
      onAutoReadStatusChangeListener?.onAutoReadStatusChanged(EpubAutoReadStatus.INVALID_ENGINE)
    } else if (autoReadProvider.getDefaultImpl()?.getVoices().isNullOrEmpty()) {
      onAutoReadStatusChangeListener?.onAutoReadStatusChanged(EpubAutoReadStatus.INVALID_VOICES)
    } else {
      host()
    }
  }

  /**
   * Prefixes each message with "TTS: " and passes this class along with it to crashlyticsProvider.
   */
  private fun logEvent(message: String) {
    crashlyticsProvider.asBinder(javaClass, "TTS: $message")
  }
}
