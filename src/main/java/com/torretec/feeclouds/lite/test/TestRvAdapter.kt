/*
 * Binds each String item into the text of the view with id tv. A null item is passed to setText as
 * it is.
 */
package com.torretec.feeclouds.lite.test

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.torretec.feeclouds.lite.R

class TestRvAdapter protected constructor() : BaseQuickAdapter<String, BaseViewHolder>(0) {
    override fun convert(holder: BaseViewHolder, item: String?) {
        holder.setText(R.id.tv, item)

    }
}
