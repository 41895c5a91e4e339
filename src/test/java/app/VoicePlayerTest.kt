/*
 * Robolectric tests that run VoicePlayer against a local backend started on a free port. Each test
 * first signs in: it registers an account through AuthDatasource, saves the token in
 * SessionProvider, and binds a TtsCredentialsProvider, optionally pointed at another TTS address.
 * It then calls applySettings, setParts with two AutoReadTextParts and play on the first, and
 * pumps the main looper until parts finish. The first test checks the finished ids and the word
 * highlight ranges. The second routes synthesis through a local HttpServer that holds back the
 * second sentence, so play(second) starts while that sentence's preload is still pending.
 */
package app

import android.os.Looper
import android.provider.Settings
import com.sun.net.httpserver.HttpServer
import com.valnotra.common.model.BookVoice
import com.valnotra.reader.data.remote.TtsCredentialsProviderImpl
import com.valnotra.reader.data.remote.datasource.AuthDatasource
import com.valnotra.reader.data.remote.di.RemoteModuleKt
import com.valnotra.reader.domain.model.request.AuthRequest
import com.valnotra.reader.domain.session.SessionProvider
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.URL
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import o.AutoReadCallback
import o.AutoReadPart
import o.AutoReadTextPart
import o.HighlightingMode
import o.OffsetRange
import o.TtsSettings
import o.TtsCredentials
import o.TtsCredentialsProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/** The streaming voice player speaks a sentence from the stand-in's TTS server, word by word, and reports it finished. */
@RunWith(RobolectricTestRunner::class)
class VoicePlayerTest {
    /**
     * Port 0 lets the server take any free port, so every later URL reads it back through
     * server.port().
     */
    private val server = BackendServer.start(0)

    @After fun tearDown() = server.stop()

    /** Signs an account in on the stand-in; its TTS credentials name [ttsUrl] when given. */
    private fun signIn(ttsUrl: String? = null) {
        val app = RuntimeEnvironment.getApplication()
        // Gives the device a fixed ANDROID_ID before sign-in runs.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        // RepositoryModuleKt (data part), where the credentials provider is bound, is not built yet
        loadKoinModules(listOf(RemoteModuleKt.createRemoteModule("http://127.0.0.1:${server.port()}"),
            module { single<TtsCredentialsProvider> { TtsCredentialsProviderImpl(get()).let { real -> if (ttsUrl == null) real else object : TtsCredentialsProvider {
                // The wrapper keeps the real token and previewToken but swaps in ttsUrl and
                // Long.MAX_VALUE as the fourth field. It returns null whenever the real provider
                // does.
                override suspend fun getCredentials(): TtsCredentials? = real.getCredentials()?.let { TtsCredentials(ttsUrl, it.token, it.previewToken, Long.MAX_VALUE) }
                // A refresh goes through the same override, so refreshed credentials also name
                // ttsUrl.
                override suspend fun refreshCredentials(): TtsCredentials? = getCredentials()
            } } } }))
        val koin = GlobalContext.get()
        // runBlocking waits on the registration Deferred, and the token saved on the next line
        // lets the later requests through.
        val token = runBlocking { koin.get<AuthDatasource>().registrationAsync(AuthRequest(email = "reader@example.com", password = "secret1")).await() }.token
        koin.get<SessionProvider>().saveToken(token)
    }

    @Test
    fun sentenceIsSynthesizedHighlightedAndFinished() {
        signIn()
        val highlights = mutableListOf<Pair<HighlightingMode?, OffsetRange>>()
        val finished = mutableListOf<String>()
        val player = VoicePlayer(object : AutoReadCallback {
            override fun onPlaybackStarted() {}
            override fun onProgress(part: AutoReadPart) {
                val text = part as AutoReadTextPart
                highlights += text.highlightingMode to text.currentOffset
            }
            override fun onPartFinished(part: AutoReadPart) { finished += part.id }
            override fun onPlaybackStopped(finished: Boolean, reason: Int) {}
        })
        player.applySettings(TtsSettings(BookVoice("en", "en-voice-1"), 1.0), null)
        // The range 10..29 is the sentence's 19 characters placed at chapter offset 10.
        val first = AutoReadTextPart("s0", 0, "One", 0, "Quiet streets here.", "Quiet streets here.", OffsetRange(10, 29))
        val second = AutoReadTextPart("s1", 0, "One", 1, "Then rain.", "Then rain.", OffsetRange(30, 40))
        // Both parts are handed over so the player knows what follows s0. The second test depends
        // on this to see s1 preloaded.
        player.setParts(listOf(first, second), 0)
        player.play(first)

        val end = System.currentTimeMillis() + 20_000
        // Each pass advances the main looper by 50 ms and sleeps 20 ms of real time so background
        // synthesis can progress. The deadline is 20 s, and the assertions run afterwards whether
        // or not a part finished.
        while (finished.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        player.stop()
        // The loop stops at the first finished part and stop follows, so only s0 is expected.
        assertEquals(listOf("s0"), finished)
        // each word is highlighted in the chapter's offsets, in order, from the server's timings
        val words = highlights.filter { it.first == HighlightingMode.WORD }.map { it.second }.distinct()
        // The ranges are sentence offsets shifted by 10: "streets" sits at 6..13 in the sentence,
        // which gives 16..23.
        assertEquals(listOf(OffsetRange(10, 15), OffsetRange(16, 23), OffsetRange(24, 29)), words)
    }

    /** Moving on to a sentence whose preload is still in flight plays it from that preload: auto-read goes on, with no error stop. */
    @Test
    fun nextSentenceIsPlayedFromItsPreloadInFlight() {
        // TTS stand-in: relays the stand-in's speech, but holds its answer for "Then rain." until released
        val requested = CountDownLatch(1)
        val release = CountDownLatch(1)
        val tts = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Any request whose body contains "Then rain." signals requested and then blocks for up to
        // 30 s on release. Every request is then relayed.
        tts.createContext("/") { ex ->
            val request = ex.requestBody.readBytes()
            if (String(request).contains("Then rain.")) {
                requested.countDown()
                release.await(30, TimeUnit.SECONDS)
            }
            // Forwards the request body and Authorization header to the backend's synthesize
            // endpoint and returns its bytes with status 200.
            val relay = URL("http://127.0.0.1:${server.port()}/api/user/tts/synthesize").openConnection() as HttpURLConnection
            relay.requestMethod = "POST"
            relay.doOutput = true
            relay.setRequestProperty("Authorization", ex.requestHeaders.getFirst("Authorization"))
            relay.outputStream.use { it.write(request) }
            val speech = relay.inputStream.use { it.readBytes() }
            ex.sendResponseHeaders(200, speech.size.toLong())
            ex.responseBody.use { it.write(speech) }
        }
        tts.start()
        try {
            signIn("http://127.0.0.1:${tts.address.port}/")
            val finished = mutableListOf<String>()
            val stops = CopyOnWriteArrayList<Int>() // reported from the synthesis thread
            val player = VoicePlayer(object : AutoReadCallback {
                override fun onPlaybackStarted() {}
                override fun onProgress(part: AutoReadPart) {}
                override fun onPartFinished(part: AutoReadPart) { finished += part.id }
                override fun onPlaybackStopped(finished: Boolean, reason: Int) { stops += reason }
            })
            player.applySettings(TtsSettings(BookVoice("en", "en-voice-1"), 1.0), null)
            val first = AutoReadTextPart("s0", 0, "One", 0, "Quiet streets here.", "Quiet streets here.", OffsetRange(10, 29))
            val second = AutoReadTextPart("s1", 0, "One", 1, "Then rain.", "Then rain.", OffsetRange(30, 40))
            player.setParts(listOf(first, second), 0)
            player.play(first)
            fun idleUntil(done: () -> Boolean) {
                val end = System.currentTimeMillis() + 20_000
                while (!done() && System.currentTimeMillis() < end) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                    Thread.sleep(20)
                }
            }
            idleUntil { finished.isNotEmpty() }
            // Confirms that the preload request for s1 has reached the server and is being held.
            assertTrue("the second sentence's preload is in flight", requested.await(20, TimeUnit.SECONDS))
            // play(second) comes before release, so playback must begin on the still-pending
            // preload.
            player.play(second)
            release.countDown()
            // Stops waiting as soon as both parts finish or any stop is reported, whichever comes
            // first.
            idleUntil { finished.size == 2 || stops.isNotEmpty() }
            player.stop()
            // Any reported stop reason fails the test, including one raised while the preload was
            // pending.
            assertEquals(listOf<Int>(), stops)
            assertEquals(listOf("s0", "s1"), finished)
        } finally {
            // Releasing again frees a handler that is still blocked, so tts.stop(0) does not wait
            // out its 30 s. Counting down an already-open latch has no effect.
            release.countDown()
            tts.stop(0)
        }
    }
}
