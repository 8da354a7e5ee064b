/*
 * Pairs a telephone number with the code to be verified; both default to empty strings.
 */
package com.torretec.feeclouds.lite.net.body

data class UserVerifyCodeBody(
    /**
     * 用户手机号码
     */
    var telephone: String = "",

    /**
     * 验证码
     */
    var code: String = ""
)
