package app.ui.edition.fragment

import app.callback.CallbackHolder

class TabChangeListener(
    private val owner: UpgradeFragment,
) : CallbackHolder.ProgressListener {

    /**
     * Page indexes follow the tab order in UpgradeFragment: 0 free, 1 personal, 2 company.
     */
    override fun onProgress(page: Int) {
        owner.selectPage(page)
    }
}
