/*
 * A class with no fields, so each instance carries no data.
 */
package com.torretec.feeclouds.lite.net.body

class EmptyBody()
