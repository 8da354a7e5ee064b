/*
 * Groups telephone, code, password and email strings, all empty by default, with an Int position
 * that starts at -1.
 */
package com.torretec.feeclouds.lite.net.body

data class UserBindBody(
    var position:Int =-1,

    var telephone: String = "",


    var code: String = "",
    var password: String = "",
    var email: String = ""
)
