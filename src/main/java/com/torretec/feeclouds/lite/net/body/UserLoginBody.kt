/*
 * Login request with a wxcode credential, a telephone number and an optional password, all
 * defaulting to empty strings.
 */
package com.torretec.feeclouds.lite.net.body

data class UserLoginBody(
    /**
     * 登录态凭证
     */
    var wxcode: String = "",

    /**
     * 用户手机号码
     */
    var telephone: String = "",

    /**
     * 用户密码，非必须
     */
    var password: String = ""
)
