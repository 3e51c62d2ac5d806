/*
 * Holds one node of a category tree with optional parent, children and genres, overriding
 * data-class equality so the parent link is left out.
 */
package gr.dorvovik.cosmotetv.companion.models

import gr.dorvovik.cosmotetv.companion.models.mem.node.Genre

data class Category(
    val id: String,
    val name: String?,
    val parentCategory: Category?,
    val childrenCategories: MutableList<Category>?,
    val genres: List<Genre>?
) {
    /**
     * Omits parentCategory and genres; children print recursively through their own toString.
     */
    override fun toString(): String {
        return "Category(id='$id', name=$name, childrenCategories=$childrenCategories)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Category) return false
        return id == other.id && name == other.name &&
            childrenCategories == other.childrenCategories && genres == other.genres
    }

    /**
     * Hashes the same four fields that equals compares, so equal categories get equal hashes.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (childrenCategories?.hashCode() ?: 0)
        result = 31 * result + (genres?.hashCode() ?: 0)
        return result
    }
}
