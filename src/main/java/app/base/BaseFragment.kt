package app.base

import b.m.a.g_2

/**
 * Common base for fragments; it adds no members of its own.
 */
open class BaseFragment : g_2()
