/*
 * Carries one token that Gson maps to the JSON key request_token.
 */
package com.valnotra.reader.domain.model.request

import com.google.gson.annotations.SerializedName

data class UpdateTokenRequest(@SerializedName("request_token") var token: String? = null)
