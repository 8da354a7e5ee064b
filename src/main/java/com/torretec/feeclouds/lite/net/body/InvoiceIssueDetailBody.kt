/*
 * Carries a single required integer issue_id, which has no default value.
 */
package com.torretec.feeclouds.lite.net.body

data class InvoiceIssueDetailBody(var issue_id:Int)
