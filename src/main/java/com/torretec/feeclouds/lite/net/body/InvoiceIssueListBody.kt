/*
 * Holds paging values as Strings, defaulting to a page size of 20 and page 1.
 */
package com.torretec.feeclouds.lite.net.body

data class InvoiceIssueListBody(var page_size:String = "20",var page_num:String = "1")
