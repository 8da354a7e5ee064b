/*
 * A titled group of entries, each with icon resource, name and description.
 */
package app.core.client.ui.edition.model

data class ItemBean(
    var itemTitle: String,
    var itemList: List<ItemInnerBean>
) {
    data class ItemInnerBean(
        var resId: Int,
        var name: String,
        var desc: String
    )
}
