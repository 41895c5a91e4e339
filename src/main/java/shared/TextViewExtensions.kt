@file:JvmName("TextViewExtensions")

package shared

import android.widget.TextView

/**
 * Puts [textView]'s colour back to the theme's primary text colour, so a colour set next starts
 * from the theme rather than from one a former theme left.
 */
fun resetTextColor(textView: TextView) {
    val attributes = textView.context.obtainStyledAttributes(intArrayOf(android.R.attr.textColorPrimary))
    attributes.getColorStateList(0)?.let { textView.setTextColor(it) }
    attributes.recycle()
}
