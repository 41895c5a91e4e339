package com.valnotra.reader.epub.ui.playback

import android.content.Context
import android.widget.PopupWindow

/** The one popup window a Compose popover shows at a time, made for [context]; null while none shows. */
class ComposePopup(@JvmField val context: Context) {
    @JvmField
    var popupWindow: PopupWindow? = null

    companion object {
        @JvmStatic
        fun dismissPopup(popup: ComposePopup) {
            popup.popupWindow?.dismiss()
            popup.popupWindow = null
        }
    }
}
