/*
 * Code request for a telephone number; type has no default, so every caller must pass it.
 */
package com.torretec.feeclouds.lite.net.body

data class UserSendCodeBody(
    var telephone: String = "",

    /**
     * 验证码类型
     */
    var type: String
)
