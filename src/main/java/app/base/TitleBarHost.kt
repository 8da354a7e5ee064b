/*
 * Empty marker interface with no members; BaseTitleActivity implements it.
 */
package app.base

interface TitleBarHost
