package app.base

import b.r.b_2

/**
 *  ViewModel基类
 * */
open class BaseViewModel : b_2()
