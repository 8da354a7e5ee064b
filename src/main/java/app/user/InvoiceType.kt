/*
 * Lists the invoice kinds; declaration order fixes each ordinal, starting with none at 0.
 */
package app.user

/**
 * The constant names are used exactly as written, so renaming one changes name() and valueOf()
 * results.
 */
enum class InvoiceType {
    none,
    normal,
    special,
    Einvoice,
    vehicle,
    passFee,
    secondCar
}
