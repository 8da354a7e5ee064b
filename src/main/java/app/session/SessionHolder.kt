package app.session

/**
 * Keeps the phone number and verification code as process-wide strings.
 */
object SessionHolder {
    var phone: String = ""
    var verifyCode: String = ""
}
