/*
 * Request body holding one optional profile setting, sent under the JSON key kindle_name.
 */
package com.valnotra.reader.domain.model.request

import com.google.gson.annotations.SerializedName

data class ProfileSettingsRequest (@SerializedName("kindle_name") var kindleName:String? = null)
