package com.valnotra.reader.pdf.ui

internal class CollectLatestHighlights(
    private val fragment: PdfReaderFragment,
) : suspend (Iterable<Int>) -> Unit {
  // Unloads highlights of pages that left the window and loads those of pages that entered it.
  override suspend fun invoke(newWindow: Iterable<Int>) {
    // Example: old window 1..3, new 3..5 loads pages 4 and 5 and unloads 1 and 2. Page 3 is left
    // as it is.
    val toLoad = newWindow.toList().minus(fragment.lastLoadedWindow.toList().toSet())
    val toUnload = fragment.lastLoadedWindow.toList().minus(newWindow.toList().toSet())
    if (toUnload.isNotEmpty()) {
      fragment.annotationsManager?.unloadHighlightsForPages(toUnload)
    }
    if (toLoad.isNotEmpty()) {
      fragment.annotationsManager?.loadHighlightsForPages(toLoad)
    }
    // If this call is cancelled before this point, the previous window is kept and the next diff
    // is taken from it.
    fragment.lastLoadedWindow = newWindow
  }
}
