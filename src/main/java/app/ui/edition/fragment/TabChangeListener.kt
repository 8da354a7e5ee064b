/*
 * Passes page-select callbacks from CallbackHolder on to UpgradeFragment, which switches its pager
 * to that page.
 */
package app.ui.edition.fragment

import app.callback.CallbackHolder

class TabChangeListener(
    private val owner: UpgradeFragment,
) : CallbackHolder.PageSelectListener {

    override fun selectPage(page: Int) {
        owner.selectPage(page)
    }
}
