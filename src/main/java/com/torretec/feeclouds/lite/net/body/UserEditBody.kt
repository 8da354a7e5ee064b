/*
 * Carries editable account, bank, company, tax number, telephone and email fields, each defaulting
 * to an empty string.
 */
package com.torretec.feeclouds.lite.net.body

data class UserEditBody(
    var account_number: String = "",
    var account_bank: String = "",
    var company_name: String = "",
    var company_address: String = "",
    var tax_no: String = "",
    var company_telephone: String = "",
    var email: String = ""
)
