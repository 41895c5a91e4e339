/*
 * Mutable state for one series: expansion, visible position and interaction flag.
 */
package com.valnotra.reader.bookshelf.series

data class SeriesState(
	var seriesId: Long,
	var expanded: Boolean? = null,
	var visiblePosition: Int? = null,
	var interactedWithUser: Boolean = false
)
