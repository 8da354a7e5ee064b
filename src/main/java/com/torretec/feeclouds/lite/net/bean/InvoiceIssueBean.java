/*
 * Declares no members of its own, so only what BaseBean provides is available.
 */
package com.torretec.feeclouds.lite.net.bean;

public class InvoiceIssueBean extends BaseBean {
}
