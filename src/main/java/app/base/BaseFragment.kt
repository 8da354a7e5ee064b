/*
 * Plain Fragment subclass with no added behaviour, used as a common base.
 */
package app.base

import androidx.fragment.app.Fragment

open class BaseFragment : Fragment()
