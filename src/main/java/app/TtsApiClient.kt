package app

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject

/** Calls the TTS server's synthesize endpoint (its URL and token come with the TTS credentials). */
class TtsApiClient {
    val httpClient: OkHttpClient = OkHttpClient()

    /** Blocking; the response streams the header and the audio frames of the spoken text. */
    fun synthesize(url: String, token: String?, text: String, voice: String, speed: Float, language: String): Response {
        val body = JSONObject().put("text", text).put("voice", voice).put("speed", speed.toDouble()).put("language", language)
        val request = Request.Builder().url(url)
            .header("Authorization", "Bearer ${token.orEmpty()}")
            .post(body.toString().toRequestBody("application/json".toMediaType()))
            .build()
        return httpClient.newCall(request).execute()
    }
}
