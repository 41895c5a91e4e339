package com.valnotra.reader.bookshelf

/**
 * Which way a manual turn or a swipe moves a list: START and END across a carousel, UP and DOWN
 * through the screen.
 */
enum class TurnDirection {
    START,
    END,
    UP,
    DOWN,
}

/**
 * The direction a list runs in, whose moves are being handed on.
 */
enum class Axis {
    HORIZONTAL,
    VERTICAL,
}

/**
 * Takes the moves that a row does not use itself, for instance up and down on a carousel.
 */
fun interface OnMoveEventInterceptListener {
    fun onMoveEventIntercepted(axis: Axis, direction: TurnDirection)
}

/**
 * A manual turn button (shown in e-ink mode) was tapped, to move a carousel to its start or end.
 */
fun interface OnManualHorizontalTurnClickListener {
    fun onManualHorizontalTurnClicked(direction: TurnDirection)
}
