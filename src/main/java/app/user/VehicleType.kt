package app.user

/**
 * The constant names are used exactly as written, so renaming one changes name() and valueOf()
 * results.
 */
enum class VehicleType {
    none,
    normal,
    special,
    Einvoice,
    vehicle,
    passFee,
    secondCar
}
