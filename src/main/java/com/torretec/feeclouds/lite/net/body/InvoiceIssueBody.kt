/*
 * Holds invoice-issue fields in a mutable data class; every field is a String that defaults to
 * empty, even order_ids and jshj.
 */
package com.torretec.feeclouds.lite.net.body

/**
 * Because every field has a default, the no-argument constructor works and fields can be assigned
 * later.
 */
data class InvoiceIssueBody(var buyertype:String = "",
                            var memo: String = "",
                            var gfyh: String = "",
                            var gfmc: String = "",
                            var order_ids: String = "",
                            var gfdh: String = "",
                            var jshj: String = "",
                            var spryx: String = "",
                            var gfsbh: String = "",
                            var gfzh: String = "",
                            var gfdz: String = ""
)
