package app

import android.os.Looper
import android.provider.Settings
import com.valnotra.common.model.BookVoice
import com.valnotra.reader.data.remote.TtsCredentialsProviderImpl
import com.valnotra.reader.data.remote.datasource.AuthDatasource
import com.valnotra.reader.data.remote.di.RemoteModuleKt
import com.valnotra.reader.domain.model.request.AuthRequest
import com.valnotra.reader.domain.session.SessionProvider
import java.time.Duration
import kotlinx.coroutines.runBlocking
import o.AutoReadCallback
import o.AutoReadPart
import o.AutoReadTextPart
import o.HighlightingMode
import o.OffsetRange
import o.TtsSettings
import o.dispatchMoveStarting
import org.junit.After
import org.junit.Assert.assertEquals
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
    private val server = BackendServer.start(0)

    @After fun tearDown() = server.stop()

    @Test
    fun sentenceIsSynthesizedHighlightedAndFinished() {
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        // RepositoryModuleKt (data part), where the credentials provider is bound, is not built yet
        loadKoinModules(listOf(RemoteModuleKt.createRemoteModule("http://127.0.0.1:${server.port()}"),
            module { single<dispatchMoveStarting> { TtsCredentialsProviderImpl(get()) } }))
        val koin = GlobalContext.get()
        val token = runBlocking { koin.get<AuthDatasource>().registrationAsync(AuthRequest(email = "reader@example.com", password = "secret1")).await() }.token
        koin.get<SessionProvider>().saveToken(token)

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
        val first = AutoReadTextPart("s0", 0, "One", 0, "Quiet streets here.", "Quiet streets here.", OffsetRange(10, 29))
        val second = AutoReadTextPart("s1", 0, "One", 1, "Then rain.", "Then rain.", OffsetRange(30, 40))
        player.setParts(listOf(first, second), 0)
        player.play(first)

        val end = System.currentTimeMillis() + 20_000
        while (finished.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        player.stop()
        assertEquals(listOf("s0"), finished)
        // each word is highlighted in the chapter's offsets, in order, from the server's timings
        val words = highlights.filter { it.first == HighlightingMode.WORD }.map { it.second }.distinct()
        assertEquals(listOf(OffsetRange(10, 15), OffsetRange(16, 23), OffsetRange(24, 29)), words)
    }
}
