/*
 * Declares one mutable top-level map, exposed to Java as a field.
 */
package com.torretec.feeclouds.lite.net.body

@JvmField
var mMap=HashMap<String?,String?>()
