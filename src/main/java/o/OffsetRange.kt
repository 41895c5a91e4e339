package o

/**
 * A range of character offsets, start inclusive and end exclusive.
 */
data class OffsetRange(@JvmField val start: Int, @JvmField val end: Int)
