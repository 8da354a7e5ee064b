/*
 * Code and message fields shared by response beans, both defaulting to empty.
 */
package com.torretec.feeclouds.lite.net.bean

import java.io.Serializable

open class BaseBean (

    var code: String="",
    var msg: String="",
): Serializable
