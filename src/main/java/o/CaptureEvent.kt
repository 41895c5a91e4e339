package o

/**
 * A one-off request to the article page, NONE while nothing is asked.
 */
enum class CaptureEvent {
    NONE,
}
