package o

import kotlin.coroutines.cancellation.CancellationException

/** Article data for the save-article screen, from the backend. */
class ArticleRepository(private val articleService: ArticleService) {
    /** The page script's text, or null when the server does not give it. */
    suspend fun getScript(): String? = try {
        articleService.getScript().string()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        null
    }
}
