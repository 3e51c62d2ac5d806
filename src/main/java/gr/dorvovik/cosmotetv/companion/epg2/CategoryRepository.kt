package gr.dorvovik.cosmotetv.companion.epg2

import android.app.Application
import android.arch.lifecycle.o
import b.a.d.e_2
import b.a.d.f_2
import gr.dorvovik.cosmotetv.companion.extensions.executeBatch
import gr.dorvovik.cosmotetv.companion.models.Category
import gr.dorvovik.cosmotetv.companion.models.mem.node.Genre
import gr.dorvovik.cosmotetv.companion.models.mem.request.CategoryListRequest
import gr.dorvovik.cosmotetv.companion.models.mem.response.CategoryListResponse
import gr.dorvovik.cosmotetv.companion.models.mem.response.ExecuteBatchResponse
import gr.dorvovik.cosmotetv.companion.retrofit.EpgInterface
import gr.dorvovik.cosmotetv.smartremote.R
import java.lang.ref.WeakReference

class CategoryRepository(private val epgInterface: EpgInterface, private val application: Application) {

    /**
     * Values are weak references, so holding an entry here does not keep its object alive; a
     * lookup may find a cleared reference.
     */
    val categoryListLiveDataMap: Map<String, WeakReference<o<Category>>> by lazy { HashMap<String, WeakReference<o<Category>>>() }

    //this callback contains children requests for response subcategories
    inner class CategoryListFlatMapper : f_2<List<CategoryListRequest>, Any> {
        /**
         * All child requests of one level go out together as a single batch call.
         */
        override fun a(categoryChildRequests: List<CategoryListRequest>): Any {
            val childrenBatchResponse = epgInterface.executeBatch(*categoryChildRequests.toTypedArray())
            // a fused source supplies its own observable, anything else gets wrapped
            return if (childrenBatchResponse is b.a.e.c.a_2<*>) {
                childrenBatchResponse.a()
            } else {
                b.a.f.a_2.a(b.a.e.e.c.f_2(childrenBatchResponse))
            }
        }
    }

    inner class CategoryBatchHandler(private val categoryMap: MutableMap<String, Category>, private val subject: b.a.h.a_2<List<CategoryListRequest>>, private val category: Category): f_2<ExecuteBatchResponse, Any> {
        override fun a(it: ExecuteBatchResponse): Any {
            val categoryListChildrenRequests = mutableListOf<CategoryListRequest>()

            // Only CategoryListResponse entries are read; any other response in the batch is
            // ignored.
            for (response in it.allResponses.filter { it is CategoryListResponse }) {
                val categoryListResponse = response as CategoryListResponse
                categoryListResponse.categorylist?.let {
                    for (childCategory in it) {
                        // The parent must already be in categoryMap. Each child is registered
                        // below before its own children are requested, so parents from earlier
                        // rounds always resolve.
                        val parentCategory = categoryMap[childCategory.parentCategoryId]
                                ?: throw NullPointerException("Could not find child's (${childCategory.id}) parent (${childCategory.parentCategoryId}) category")
                        // Only the value 1 marks a category with children; any other value is
                        // treated as a leaf.
                        val hasChildren = childCategory.haschildren == 1
                        val genres =
                                if (childCategory.genres != null && (childCategory.id == "Premieres" || childCategory.id == "PremieresHD")) {
                                    val genreNames = childCategory.genres.split(",")
                                    val ll = childCategory.genreIds?.mapIndexed { index, s -> Genre(s.toInt(), 2, genreNames[index]) }
                                            ?.toMutableList()
                                    ll?.add(0, Genre(-1, 2, application.getString(R.string.gen_all)))
                                    ll
                                } else {
                                    null
                                }

                        val childCategoryWrapper = Category(
                                id = childCategory.id,
                                name = childCategory.name,
                                parentCategory = parentCategory,
                                childrenCategories = if (hasChildren) mutableListOf() else null,
                                genres = genres
                        )
                        categoryMap[childCategory.id] = childCategoryWrapper
                        parentCategory.childrenCategories?.add(childCategoryWrapper)
                                ?: throw NullPointerException("Parent category ${childCategory.id} does not have children")

                        if (hasChildren) {
                            categoryListChildrenRequests.add(CategoryListRequest(childCategory.id))
                            if (g.a.a_2.a() > 0) {
                                g.a.a_2.b("Adding ${childCategory.id}")
                            }
                        }
                    }
                }
            }

            // While a level yields children, their requests go to the subject for another round. A
            // round with none ends with i_ and hands on the root category.
            return if (categoryListChildrenRequests.isNotEmpty()) {
                subject.a_(categoryListChildrenRequests)
                b.a.e_2.b()
            } else {
                subject.i_()
                b.a.e_2.a(category)
            }
        }
    }

    inner class CategoryObserver(private val liveData: o<Category>): e_2<Category> {
        override fun a(category: Category) {
            if (g.a.a_2.a() > 0) {
                g.a.a_2.b(category.toString())
            }
            liveData.b(category)
        }
    }

    object CategoryErrorLogger: e_2<Throwable> {
        override fun a(t: Throwable) {
            t.printStackTrace()
        }
    }
}
