package com.torretec.feeclouds.lite.net.body

/**
 * 基本请求参数
 *
 * @property nonce String 随机数
 * @property timestamp String 时间戳
 */
open class BaseBody(
    var nonce:String,
    var timestamp:String
)
