package com.valnotra.reader.common

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.appcompat.app.AppCompatActivity
import com.valnotra.common.model.ReaderInitState
import com.valnotra.reader.common.base.OnBackPressedListener
import com.valnotra.reader.common.base.OnPageTurnListener
import com.valnotra.reader.common.base.PageTurnDirection
import com.valnotra.reader.common.base.VolumeKeysMode
import com.valnotra.reader.common.databinding.ActivityReaderBinding
import com.valnotra.reader.domain.logs.CrashlyticsProvider
import com.valnotra.reader.domain.model.book.Book
import o.VolumeKeysModeListener
import org.koin.android.ext.android.inject

/**
 * Hosts a reader: reads the book and the initial state from the launching intent ("book",
 * "initState", "parent") and hands them to prepareReader once the activity is created. The shown
 * book fragment receives back presses and, when the reader asks for custom volume keys, page turns
 * from the volume keys.
 */
abstract class BaseReaderActivity : AppCompatActivity(), VolumeKeysModeListener {

    private val crashlyticsProvider: CrashlyticsProvider by inject()

    protected lateinit var binding: ActivityReaderBinding

    private var book: Book? = null

    private var initState: ReaderInitState = ReaderInitState.General()

    // The activity that opened the reader
    protected var caller: Class<*>? = null

    private var onBackPressedListener: OnBackPressedListener? = null

    private var onPageTurnListener: OnPageTurnListener? = null

    private var volumeKeysMode = VolumeKeysMode.SYSTEM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReaderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupData(intent, savedInstanceState)
    }

    /**
     * Runs after the subclass's onCreate, so what it sets up there is ready before the reader is.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        val book = book
        if (book == null) {
            logEvent("No book to open")
            finish()
        } else {
            prepareReader(book, initState)
        }
    }

    open fun setupData(intent: Intent, savedInstanceState: Bundle?) {
        book = intent.getParcelableExtra("book")
        intent.getParcelableExtra<ReaderInitState>("initState")?.let { initState = it }
    }

    fun provideCaller() {
        caller = intent.getSerializableExtra("parent") as? Class<*>
        logEvent("Opened from ${caller?.simpleName}")
    }

    abstract fun prepareReader(book: Book, initState: ReaderInitState)

    fun setOnBackPressedListener(listener: OnBackPressedListener?) {
        onBackPressedListener = listener
    }

    fun setOnPageTurnListener(listener: OnPageTurnListener?) {
        onPageTurnListener = listener
    }

    fun logEvent(message: String) {
        crashlyticsProvider.log(javaClass, message)
    }

    override fun onVolumeKeysModeChanged(mode: VolumeKeysMode) {
        volumeKeysMode = mode
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val listener = onBackPressedListener
        if (listener != null) listener.onBackPressed() else super.onBackPressed()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        val listener = onPageTurnListener
        if (volumeKeysMode == VolumeKeysMode.CUSTOM && listener != null) {
            when (keyCode) {
                KeyEvent.KEYCODE_VOLUME_DOWN -> {
                    listener.onPageTurn(PageTurnDirection.END)
                    return true
                }
                KeyEvent.KEYCODE_VOLUME_UP -> {
                    listener.onPageTurn(PageTurnDirection.START)
                    return true
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }
}
