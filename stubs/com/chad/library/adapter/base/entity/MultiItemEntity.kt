// Stand-in for BaseRecyclerViewAdapterHelper 2.x entity.MultiItemEntity: the row's view type.
package com.chad.library.adapter.base.entity

interface MultiItemEntity {
    val itemType: Int
}
