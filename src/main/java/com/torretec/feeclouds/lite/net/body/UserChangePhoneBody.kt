/*
 * Pairs a new telephone number with a code, and both stay empty until set.
 */
package com.torretec.feeclouds.lite.net.body

data class UserChangePhoneBody(
    var new_telephone: String = "",
    var code: String = ""
)
