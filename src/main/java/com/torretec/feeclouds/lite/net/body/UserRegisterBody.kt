package com.torretec.feeclouds.lite.net.body

/**
 * 注册请求
 */
data class UserRegisterBody(
    /**
     * 用户公司名称
     */
    var company_name: String = "",

    /**
     * 用户名称
     */
    var name: String = "",

    /**
     * 用户手机号码
     */
    var telephone: String = "",

    /**
     * 用户所在公司职位
     */
    var position: Int = -1
)
