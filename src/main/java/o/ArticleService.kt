package o

import okhttp3.ResponseBody
import retrofit2.http.GET

/** The backend's article endpoints that the save-article screen calls. */
interface ArticleService {
    /** The page script that reads an article out of a loaded web page. */
    @GET("api/articles/script")
    suspend fun getScript(): ResponseBody
}
