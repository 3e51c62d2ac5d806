package gr.dorvovik.cosmotetv.companion.models

import gr.dorvovik.cosmotetv.companion.models.mem.node.Genre

/**
 * Leaves out parentCategory, so printing a child never walks back up.
 */
data class Category(
    val id: String,
    val name: String?,
    val parentCategory: Category?,
    val childrenCategories: MutableList<Category>?,
    val genres: List<Genre>?
) {
    override fun toString(): String {
        return "Category(id='$id', name=$name, childrenCategories=$childrenCategories)"
    }
}
