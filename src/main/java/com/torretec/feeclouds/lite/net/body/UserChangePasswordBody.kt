/*
 * Carries the old and new password strings together, both empty by default.
 */
package com.torretec.feeclouds.lite.net.body

data class UserChangePasswordBody(
    var old_password: String = "",
    var new_password: String = ""
)
