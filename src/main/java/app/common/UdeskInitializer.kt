/*
 * Exposes a no-argument init whose body is empty, so calls return at once.
 */
package app.common

/**
 * Stand-in for the Udesk customer-service SDK setup: that SDK is not served and no screen opens it,
 * so init does nothing.
 */
object UdeskInitializer {
    fun init() {
    }
}
