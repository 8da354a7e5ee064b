/*
 * Telephone and password for a password reset; neither has a default, so both must be given.
 */
package com.torretec.feeclouds.lite.net.body

data class UserResetPasswordBody(
    var telephone: String,
    var password: String
)
