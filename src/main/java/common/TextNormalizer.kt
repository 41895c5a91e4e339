package common

import java.text.Normalizer

/**
 * Folds a name or query for matching: accents dropped and lower case, so a search finds a name
 * whichever way either is written.
 */
object TextNormalizer {
    @JvmStatic
    fun normalize(text: String?): String =
        Normalizer.normalize(text.orEmpty(), Normalizer.Form.NFD).replace(Regex("\\p{Mn}+"), "").lowercase()
}
