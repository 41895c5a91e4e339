package com.valnotra.autoread

import android.content.Intent

/** Gives the intent that the auto-read playback session opens (its notification's activity); null opens none. */
interface PlaybackIntentFactory {
    fun getIntent(): Intent?
}
