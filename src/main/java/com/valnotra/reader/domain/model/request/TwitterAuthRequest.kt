/*
 * Holds a Twitter token, secret, email and birth date for Gson to map onto snake_case keys; each
 * field may stay null.
 */
package com.valnotra.reader.domain.model.request

import com.google.gson.annotations.SerializedName

data class TwitterAuthRequest(

	@SerializedName("twitter_token")
	var token: String? = null,

	@SerializedName("twitter_secret")
	var secret: String? = null,

	@SerializedName("email")
	var email: String? = null,

	@SerializedName("date_of_birth")
	var dateOfBirth: String? = null

)
