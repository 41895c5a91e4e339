package o

/** Article data for the save-article screen, from the backend. */
class ArticleRepository(private val articleService: ArticleService) {
    /** The page script's text, or null when the server does not give it. */
    suspend fun getScript(): String? = try {
        articleService.getScript().string()
    } catch (e: Exception) {
        null
    }
}
