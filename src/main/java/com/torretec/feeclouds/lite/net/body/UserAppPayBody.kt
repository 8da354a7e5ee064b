/*
 * Holds a goods id and a source tag, which is "APP" unless it is overwritten.
 */
package com.torretec.feeclouds.lite.net.body

data class UserAppPayBody(
    var goods_id: String = "",
    var source: String = "APP"
)
