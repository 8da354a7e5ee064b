package app.session

/**
 * Process-wide values that start empty and live only in memory.
 */
object SessionHolder {
    var token: String = ""
    var userId: String = ""
}
