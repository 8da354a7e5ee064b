/*
 * Shares one phone value between the two find-password screens.
 */
package app.invoice.state2

/**
 * The phone number entered on the first find-password screen, read by the second one.
 */
object FindPasswordPhoneHolder {
    var phone = ""
}
