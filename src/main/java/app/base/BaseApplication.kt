package app.base

import android.app.Application

/**
 * Common base for the application class.
 */
open class BaseApplication : Application()
