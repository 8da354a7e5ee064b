/*
 * Empty marker interface with no members; BaseTitleFragment implements it.
 */
package app.base

interface TitleBarFragmentHost
