/*
 * Maps per-mille book positions onto summed chapter weights and back, producing chapter indices,
 * in-chapter fractions and percentages through percent. Chapters are found by walking cumulative
 * weights. Spine indices tie chapters to manifest hrefs, which are matched against
 * table-of-contents entries to get chapter labels.
 */
package com.valnotra.reader.epub.core.utils

import com.valnotra.reader.epub.core.EpubChapterContent
import com.valnotra.reader.epub.core.EpubManifestItem
import com.valnotra.reader.epub.core.EpubPosition
import com.valnotra.reader.epub.core.EpubTocItem
import com.valnotra.reader.epub.core.utils.UtilsKt.hrefWithoutAnchorId
import kotlin.math.roundToInt

import logcat.LogPriority
import logcat.logcat

internal const val PROGRESS_FORMAT = "%.1f%%"

internal fun currentPosition(
    chaptersContent: List<EpubChapterContent>,
    positionInBook: Int,
    progressScale: Double
): EpubPosition {
    val correctedWeightPosition =
        calculateWeightFromPercent(positionInBook.toDouble(), progressScale)
    // A position of 1000 equals the full scale, so the end of the book becomes the start of the
    // last chapter at 100 percent.
    if (correctedWeightPosition == progressScale) {
        return EpubPosition(
            chaptersContent.size - 1,
            0.0,
            percent(progressScale, progressScale)
        )
    }

    var weight = 0.0
    var chapterIndex = 0
    var positionInChapter = 0.0

    // Weights 100 and 300, scale 400 and position 500 give target 200, which lands in chapter 1
    // with fraction 100/300; the percent comes from the chapter's cumulative end, here 400 of 400.
    // If nothing matches, the index stays 0.
    for ((index, chapter) in chaptersContent.withIndex()) {
        weight += chapter.weight.toDouble()

        if (weight > correctedWeightPosition) {
            chapterIndex = index
            val offset = weight - chapter.weight
            val weightLeft = correctedWeightPosition - offset
            // A remainder within one ulp counts as the start of the chapter.
            positionInChapter = if (weightLeft > Math.ulp(weightLeft)) {
                weightLeft / chapter.weight
            } else {
                0.0
            }
            break
        }
    }

    return EpubPosition(chapterIndex, positionInChapter, percent(weight, progressScale))
}

// Positions are expressed in per-mille of the given total weight.
internal fun calculateWeightFromPercent(fraction: Double, totalWeight: Double) =
    fraction * totalWeight / 1000.0

private fun calculateTotalWeights(chaptersContent: List<EpubChapterContent>) =
    chaptersContent.fold(0.0) { totalWeights, chapter -> totalWeights + chapter.weight }

internal fun List<EpubChapterContent>.totalChaptersWeights() =
    fold(0) { totalWeights, chapter -> totalWeights + chapter.weight }.toDouble()

/**
 * Ignores the offset inside the chapter: index 2 of 8 chapters gives 25.0.
 */
internal fun List<EpubChapterContent>.currentProgressInPercent(
    chapterInfo: EpubPosition
): Double {
    val chapterIndex = chapterInfo.chapterIndex.toDouble()
    val total = size.toDouble()

    return (chapterIndex / total) * 100
}

/**
 * Sums the weights before chapterIndex, or all of them for an index past the end, and then adds
 * the raw position.
 */
internal fun List<EpubChapterContent>.currentWeight(
    chapterIndex: Int,
    position: Int,
    totalWeight: Double
): Double {
    var currentWeightValue = 0.0
    for ((index, chapter) in withIndex()) {
        if (index == chapterIndex) break
        currentWeightValue += chapter.weight
    }
    return percent(currentWeightValue + position, totalWeight)
}

internal fun List<EpubTocItem>.currentChapterName(
    spine: List<EpubManifestItem>,
    chapterIndex: Int
): String? {
    return firstOrNull { hasChapter(it.href, spine, chapterIndex) }?.label
}

internal fun List<EpubTocItem>.currentChapterPath(
    spine: List<EpubManifestItem>,
    chapterIndex: Int
): List<String> {
    val currentSpineItem = spine.getOrNull(chapterIndex)
    val currentSpineHref = currentSpineItem?.href
    // Popping entries at equal or greater depth leaves only the ancestor chain, so depths 0, 1, 1
    // keep the first and third entries. The first exact href match, anchors included, returns the
    // labels root first; an out-of-range spine index matches nothing.
    val tableOfContents = ArrayList<EpubTocItem>()

    // Keep only the ancestors of the current toc item on the stack
    forEach { tocItem ->
        while (tableOfContents.isNotEmpty() && tableOfContents.last().depth >= tocItem.depth) {
            tableOfContents.removeAt(tableOfContents.lastIndex)
        }
        tableOfContents.add(tocItem)
        if (tocItem.href.orEmpty() == currentSpineHref) return@currentChapterPath tableOfContents
            .mapNotNull { it.label }
    }
    return emptyList()
}

internal fun List<EpubChapterContent>.currentProgressInPercent(
    position: EpubPosition,
    precision: Double
): Double {
    val chaptersContent = this
    return if (chaptersContent.isNotEmpty() && position.chapterIndex >= 0) {
        // Weights 100 and 300, position 0.5 in chapter 1 and precision 400 give 100 plus 150,
        // which is 62.5 percent; an index past the end counts every chapter except the last.
        val weights = if (position.chapterIndex > (chaptersContent.size - 1)) {
            calculateTotalWeights(chaptersContent.subList(0, chaptersContent.size - 1))
        } else {
            val calculatedTotalWeights = calculateTotalWeights(chaptersContent.subList(0, position.chapterIndex))
            if (position.positionInChapter > 0) {
                calculatedTotalWeights + calculateWeightFromPercent(
                    position.positionInChapter * 1000,
                    chaptersContent[position.chapterIndex].weight.toDouble()
                )
            } else calculatedTotalWeights
        }
        percent(weights, precision)
    } else {
        chaptersContent.logcat(LogPriority.ERROR) { "Incorrect data: size = ${chaptersContent.size}, chapterIndex = ${position.chapterIndex}" }
        0.0
    }
}

/**
 * Anchors are stripped from the toc href only.
 */
internal fun hasChapter(href: String?, spine: List<EpubManifestItem>, chapterIndex: Int): Boolean {
    if (chapterIndex < spine.size) {
        return hrefWithoutAnchorId(href.orEmpty()) == spine[chapterIndex].href
    }
    return false
}

internal fun percent(value: Double, overallWeight: Double, result: Int = 100) =
    value / overallWeight * result

/**
 * Scale 8 with 500 rounds to index 4, and 1000 clamps to 7; the percent is the input divided by
 * 10.
 */
internal fun currentPosition(
    positionInChapter: Int,
    progressScale: Int
): EpubPosition {
    val chapterIndexFloat = progressScale * positionInChapter.toDouble() / 1000.0
    val newChapterIndex = chapterIndexFloat.roundToInt()
    val chapterIndex =
        if (newChapterIndex >= progressScale) progressScale.dec() else newChapterIndex

    return EpubPosition(chapterIndex, 0.0, positionInChapter.toDouble() / 10)
}

/**
 * Input is per-mille: 625 becomes 62.5% in the default locale's number format.
 */
internal fun formattedProgress(progressPercent: Number): String {
    return String.format(PROGRESS_FORMAT, progressPercent.toDouble() / 10)
}
