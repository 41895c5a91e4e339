package o

/**
 * How the part being read is highlighted: word by word, or the whole sentence.
 */
enum class HighlightingMode {
    WORD,
    SENTENCE,
}
