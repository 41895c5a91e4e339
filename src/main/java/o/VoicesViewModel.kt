/*
 * Gathers text-to-speech voices from three places (the platform engine's own voices, the voices a
 * TtsInitializer engine reports once ready, and voices fetched over the network with repository
 * credentials) and maps each one to a VoiceOption. Private MutableStateFlows hold each raw list
 * and the loading, syncing and engine flags. Derived StateFlows combine those lists with the book
 * voice in _currentVoice to filter them by language and sort them, and selectedVoice builds on the
 * three derived lists to pick one voice. The init block fixes the order: platform voices are read
 * synchronously, the initializer is created only when signed in, and then the remote fetch is
 * launched. onCleared shuts the initializer down and releases the sync controller.
 */
package o

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.valnotra.common.model.BookVoice
import com.valnotra.common.model.VoiceOption
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

class VoicesViewModel(
    private val context: Context,
    private val ttsProvider: TtsProvider,
    private val syncController: SyncController,
    private val voiceRepository: VoiceRepository
) : BaseViewModel() {

    /**
     * Holds the list for the active engine: platform voices when the default engine is not the one
     * checked in init, otherwise the initializer's voices from publishVoices.
     */
    val _systemVoiceList = MutableStateFlow<List<VoiceOption>>(emptyList())
    private val _updatedSystemVoices = MutableStateFlow<List<VoiceOption>>(emptyList())
    /**
     * Starts as NotInstalled. init moves it to Loading for signed-in sessions, and publishVoices
     * later moves it to Ready or InstalledNoVoices.
     */
    private val _state = kotlinx.coroutines.flow.MutableStateFlow<VoicesState>(VoicesState.NotInstalled.INSTANCE)
    val state: kotlinx.coroutines.flow.StateFlow<VoicesState> = _state.asStateFlow()
    private val _isValnoTraVoice = MutableStateFlow(false)
    val isValnoTraVoiceFlow = _isValnoTraVoice.asStateFlow()

    private val _remoteVoices = MutableStateFlow<List<VoiceOption>>(emptyList())
    private val _isLoading = kotlinx.coroutines.flow.MutableStateFlow(false)
    val isLoading: kotlinx.coroutines.flow.StateFlow<Boolean> = _isLoading.asStateFlow()
    private val _isSyncing = kotlinx.coroutines.flow.MutableStateFlow(false)
    val isSyncing: kotlinx.coroutines.flow.StateFlow<Boolean> = _isSyncing.asStateFlow()
    val syncStatus: kotlinx.coroutines.flow.StateFlow<SyncStatus?> = syncController.status
    /**
     * Null means there is no book voice, so every derived list skips language filtering and
     * selectedVoice falls back to a first entry.
     */
    val _currentVoice = MutableStateFlow<BookVoice?>(null)

    private var ttsInitializer: TtsInitializer? = null

    val systemVoiceList: StateFlow<List<VoiceOption>> = kotlinx.coroutines.flow.combine(
        _updatedSystemVoices,
        _currentVoice
    ) { voices, voice ->
        // Voices for the United Kingdom first, then the United States, then the rest
        val unitedKingdom = Locale("", "GB").displayCountry
        val unitedStates = Locale("", "US").displayCountry
        voices.filterByLanguage(voice?.language).sortedWith(
            compareBy(
                {
                    when {
                        // Matching is by substring on the localized names. For example, an en-GB
                        // voice shown as "English (United Kingdom)" ranks 0, en-US ranks 1 and
                        // fr-FR ranks 2, and ties then sort by language name and voice name,
                        // replacing the displayName order from filterByLanguage.
                        it.languageDisplayName.contains(unitedKingdom) -> 0
                        it.languageDisplayName.contains(unitedStates) -> 1
                        else -> 2
                    }
                },
                { it.languageDisplayName }, { it.displayName }
            )
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    /**
     * Remote voices only get the language filter and displayName order, with no country ranking.
     */
    val remoteVoiceList: StateFlow<List<VoiceOption>> = kotlinx.coroutines.flow.combine(
        _remoteVoices,
        _currentVoice
    ) { voices, current ->
        voices.filterByLanguage(current?.language)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())


    /**
     * Only the Ready state carries voices; Loading, NotInstalled and InstalledNoVoices all give an
     * empty list here.
     */
    val selectedVoiceList: StateFlow<List<VoiceOption>> = kotlinx.coroutines.flow.combine(
        _state,
        _currentVoice
    ) { currentState, voice ->
        val voices = when (currentState) {
            is VoicesState.Ready -> currentState.voices
            else -> emptyList()
        }
        voices.filterByLanguage(voice?.language)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    // The current book's voice if it is listed, else the first available voice
    val selectedVoice: StateFlow<VoiceOption?> = kotlinx.coroutines.flow.combine(
        systemVoiceList, selectedVoiceList, remoteVoiceList, _currentVoice
    ) { systemVoices, selectedVoices, remoteVoices, currentVoice ->
        currentVoice?.identifier?.let { identifier ->
            systemVoices.find { it.identifier == identifier } ?: selectedVoices.find { it.identifier == identifier }
                ?: remoteVoices.find { it.identifier == identifier }
        }
            ?: systemVoices.firstOrNull()
            ?: selectedVoices.firstOrNull()
            ?:  remoteVoices.firstOrNull()
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    init {
        // The engine package name is compared exactly, and a null tts gives null, so isValnoTra
        // becomes false.
        val isValnoTra = ttsProvider.tts?.getDefaultEngine() == "com.valnotra.voice"
        _isValnoTraVoice.value = isValnoTra
        // Runs before the branch below so that the platform list is already filled when the end of
        // init copies it.
        loadUpdatedSystemVoiceList()
        // When signed out, no initializer is created and the state stays NotInstalled, but remote voices
        // are still requested.
        if (!SessionUtils.isSignedIn(context)) {
            _state.value = VoicesState.NotInstalled.INSTANCE
        } else {
            _state.value = VoicesState.Loading.INSTANCE
            initTtsAndLoadVoices()
        }
        loadRemoteVoices()

        if (!isValnoTra) {
            // Copies the platform voices loaded above. When the checked engine is the default,
            // _systemVoiceList is filled by publishVoices instead.
            _systemVoiceList.value = _updatedSystemVoices.value
        }
    }

    private fun initTtsAndLoadVoices() {
        // Kept in ttsInitializer so that publishVoices can read its engine and onCleared can shut
        // it down.
        val initializer = TtsInitializer(context)
        initializer.registerCallback(object : TtsInitializer.Listener {
            // The voices argument is not used; publishVoices reads the list again from the engine
            // through ttsInitializer.
            override fun onVoicesReady(voices: List<RemoteVoice>) {
                publishVoices()
            }
            // Errors and status callbacks do not touch _state, so only onVoicesReady moves it away
            // from Loading.
            override fun onError(msg: String, code: Int) { }
            override fun onStatus(txt: String) { }
            override fun onStatus(code: String, statusCode: Int, message: String) { }
            override fun onData(utterId: String, data: ByteArray) { }
            override fun onDone() { }
        })
        this.ttsInitializer = initializer
    }

    private fun publishVoices() {
        val updater = ttsInitializer
        // A missing initializer or engine gives an empty list, which the branch below turns into
        // InstalledNoVoices.
        val rawVoices = updater?.engine?.getVoices() ?: emptyList()
        val voices = rawVoices.map {
            // For a tag "en_GB" the language is "en" and the display name comes from the BCP 47
            // tag "en-GB". These voices are marked as not needing a network connection.
            VoiceOption(
                it.id,
                it.name,
                it.tag.substringBefore("_"),
                Locale.forLanguageTag(it.tag.replace("_", "-")).displayName,
                false,
                VoiceSource.VALNOTRA_VOICE
            )
        }
        // An empty engine list is reported as InstalledNoVoices rather than as Ready with no voices.
        if (voices.isEmpty()) _state.value = VoicesState.InstalledNoVoices.INSTANCE else _state.value = VoicesState.Ready(voices)
        if (_isValnoTraVoice.value) {
            _systemVoiceList.value = voices
        }
    }

    private fun loadUpdatedSystemVoiceList() {
        // Each platform voice uses its name as both identifier and display name; a null tts gives
        // an empty list.
        _updatedSystemVoices.value = (ttsProvider.tts?.voices.orEmpty()).map {
            VoiceOption(
                it.name,
                it.name,
                it.locale.language,
                it.locale.displayName,
                it.isNetworkConnectionRequired,
                VoiceSource.SYSTEM
            )
        }
    }

    private fun loadRemoteVoices() {
        viewModelScope.launch {
            // isLoading stays true until the finally block, which covers success, null credentials
            // and thrown exceptions alike.
            _isLoading.value = true
            try {
                val creds = voiceRepository.refreshCredentials()
                if (creds != null) {
                    // Syncing is flagged only when a full token is present; otherwise the fetch
                    // uses the preview token.
                    _isSyncing.value = creds.token != null
                    val voiceToken = creds.token ?: creds.previewToken
                    val remoteVoices = withContext(kotlinx.coroutines.Dispatchers.IO) {
                        // The network fetch runs on the IO dispatcher, and mapping and publishing
                        // resume on the view model's dispatcher.
                        VoiceRecordFetcher().fetch(creds.url, voiceToken)
                    }
                    // Both tag separators are handled, so "pt-BR" and "pt_BR" both give language
                    // "pt". Remote voices are marked as needing a network connection.
                    val uiVoices = remoteVoices.map { rv ->
                        VoiceOption(
                            rv.identifier,
                            rv.name,
                            rv.tag.substringBefore("-").substringBefore("_"),
                            Locale.forLanguageTag(rv.tag.replace("_", "-")).displayName,
                            true,
                            VoiceSource.REMOTE
                        )
                    }
                    _remoteVoices.value = uiVoices
                } else {
                    _remoteVoices.value = emptyList()
                    _isSyncing.value = false
                }
            } catch (e: Exception) {
                // Any exception clears the remote list but leaves isSyncing as it was set before
                // the failure.
                log(LogLevel.DEBUG, e)
                _remoteVoices.value = emptyList()
            } finally {
                _isLoading.value = false
            }
        }
    }

    private fun List<VoiceOption>.filterByLanguage(language: String?): List<VoiceOption> {
        // A null or empty language skips filtering and only sorts by displayName.
        val langCode = language?.ifEmpty { null } ?: return sortedBy { it.displayName }
        val filtered = filter { it.language.equals(langCode, ignoreCase = true) }
        // If nothing matches, the whole list is returned instead of an empty one. For example,
        // language "de" with only en and fr voices returns both, so a book in an unmatched
        // language still lists every voice.
        return if (filtered.isNotEmpty()) filtered.sortedBy { it.displayName } else sortedBy { it.displayName }
    }

    override fun onCleared() {
        super.onCleared()
        // ttsInitializer is null when init took the signed-out branch, so only a created
        // initializer is shut down.
        ttsInitializer?.shutdown()
        syncController.release()
    }

    companion object {
        @JvmField
        val WELCOME_MESSAGES: Map<String, String> = mapOf(
            "en" to "Welcome to Lumora. We're building the future of reading - so you can learn, work, and unwind across books, articles, and more.",
            "es" to "Bienvenido a Lumora. Estamos construyendo el futuro de la lectura, para que puedas aprender, trabajar y relajarte con libros, artículos y mucho más.",
            "fr" to "Bienvenue sur Lumora. Nous construisons l'avenir de la lecture, pour que vous puissiez apprendre, travailler et vous détendre avec des livres, des articles et bien plus encore.",
            "hi" to "लुमोरा में आपका स्वागत है। हम पढ़ने का भविष्य बना रहे हैं, ताकि आप किताबों, लेखों और बहुत कुछ के साथ सीख सकें, काम कर सकें और आराम कर सकें।",
            "it" to "Benvenuto su Lumora. Stiamo costruendo il futuro della lettura, così puoi imparare, lavorare e rilassarti con libri, articoli e molto altro.",
            "ja" to "Lumoraへようこそ。私たちは読書の未来を創造しています。本や記事などを通じて、学び、働き、くつろぐことができます。",
            "pt" to "Bem-vindo ao Lumora. Estamos construindo o futuro da leitura, para que você possa aprender, trabalhar e relaxar com livros, artigos e muito mais.",
            "zh" to "欢迎来到Lumora。我们正在构建阅读的未来，让您可以通过书籍、文章等学习、工作和放松。",
        )
    }
}
