/*
 * Mutable holder for a single optional Kindle name profile setting.
 */
package com.valnotra.reader.domain.model.user

data class ProfileSettings(var kindleName: String? = null)
