/*
 * Builds a category tree one level at a time from batched EPG requests. CategoryListFlatMapper
 * turns a level's child requests into a single batch call. CategoryBatchHandler reads each batch
 * and wraps every returned child as a Category linked to its parent. It finds parents in a shared
 * id-to-Category map, which must already hold the root under its id before the first batch. It
 * pushes requests for the next level into a BehaviorSubject, and when a level has no further
 * children it completes the subject and emits the root. CategoryObserver publishes that root to a
 * LiveData, and CategoryErrorLogger prints failures.
 */
package gr.dorvovik.cosmotetv.companion.epg2

import android.app.Application
import timber.log.Timber
import android.arch.lifecycle.MutableLiveData
import gr.dorvovik.cosmotetv.companion.extensions.executeBatch
import gr.dorvovik.cosmotetv.companion.models.Category
import gr.dorvovik.cosmotetv.companion.models.mem.node.Genre
import gr.dorvovik.cosmotetv.companion.models.mem.request.CategoryListRequest
import gr.dorvovik.cosmotetv.companion.models.mem.response.CategoryListResponse
import gr.dorvovik.cosmotetv.companion.models.mem.response.ExecuteBatchResponse
import gr.dorvovik.cosmotetv.companion.retrofit.EpgInterface
import gr.dorvovik.cosmotetv.smartremote.R
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.subjects.BehaviorSubject
import java.lang.ref.WeakReference

class CategoryRepository(private val epgInterface: EpgInterface, private val application: Application) {

    /**
     * Values are weak references, so a LiveData referenced only from this map can be garbage
     * collected, after which its entry yields null.
     */
    val categoryListLiveDataMap: MutableMap<String, WeakReference<MutableLiveData<Category>>> by lazy { HashMap<String, WeakReference<MutableLiveData<Category>>>() }

    //this callback contains children requests for response subcategories
    inner class CategoryListFlatMapper : Function<List<CategoryListRequest>, Observable<ExecuteBatchResponse>> {
        override fun apply(categoryChildRequests: List<CategoryListRequest>): Observable<ExecuteBatchResponse> {
            // The request list is spread into the vararg executeBatch, so a whole level travels in
            // one batch call.
            return epgInterface.executeBatch(*categoryChildRequests.toTypedArray()).toObservable()
        }
    }

    /**
     * categoryMap and subject persist across rounds; category is the root, returned unchanged once
     * the tree is complete.
     */
    inner class CategoryBatchHandler(private val categoryMap: MutableMap<String, Category>, private val subject: BehaviorSubject<List<CategoryListRequest>>, private val category: Category): Function<ExecuteBatchResponse, Observable<Category>> {
        override fun apply(batchResponse: ExecuteBatchResponse): Observable<Category> {
            val categoryListChildrenRequests = mutableListOf<CategoryListRequest>()

            // Entries of any other response type in the batch are ignored.
            for (response in batchResponse.allResponses.filter { it is CategoryListResponse }) {
                val categoryListResponse = response as CategoryListResponse
                categoryListResponse.categorylist?.let {
                    for (childCategory in it) {
                        // A parent missing from the map throws here and ends the stream with an
                        // error; parents resolve because each level is put in the map before its
                        // children are requested.
                        val parentCategory = categoryMap[childCategory.parentCategoryId]
                                ?: throw NullPointerException("Could not find child's (${childCategory.id}) parent (${childCategory.parentCategoryId}) category")
                        // Only the value 1 means the node has children; every other value makes it
                        // a leaf.
                        val hasChildren = childCategory.haschildren == 1
                        val genres =
                                if (childCategory.genres != null && (childCategory.id == "Premieres" || childCategory.id == "PremieresHD")) {
                                    val genreNames = childCategory.genres.split(",")
                                    // Names and ids pair up by position, e.g. genres
                                    // "Drama,Comedy" with genreIds ["5","7"] give
                                    // Genre(5,2,"Drama") and Genre(7,2,"Comedy"); fewer names than
                                    // ids throws IndexOutOfBounds, and a non-numeric id throws
                                    // NumberFormatException.
                                    val genreList = childCategory.genreIds?.mapIndexed { index, genreId -> Genre(genreId.toInt(), 2, genreNames[index]) }
                                            ?.toMutableList()
                                    genreList?.add(0, Genre(-1, 2, application.getString(R.string.gen_all)))
                                    genreList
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
                        // Registered before its own children are requested, so the next round can
                        // find it as a parent.
                        categoryMap[childCategory.id] = childCategoryWrapper
                        parentCategory.childrenCategories?.add(childCategoryWrapper)
                                ?: throw NullPointerException("Parent category ${childCategory.id} does not have children")

                        if (hasChildren) {
                            categoryListChildrenRequests.add(CategoryListRequest(childCategory.id))
                            if (Timber.treeCount() > 0) {
                                Timber.i("Adding ${childCategory.id}")
                            }
                        }
                    }
                }
            }

            // While a level yields children, their requests go to the subject for another round. A
            // round with none ends with onComplete and hands on the root category.
            return if (categoryListChildrenRequests.isNotEmpty()) {
                // Intermediate levels emit nothing downstream; only the final round emits the
                // root.
                subject.onNext(categoryListChildrenRequests)
                Observable.empty()
            } else {
                subject.onComplete()
                Observable.just(category)
            }
        }
    }

    inner class CategoryObserver(private val liveData: MutableLiveData<Category>): Consumer<Category> {
        override fun accept(category: Category) {
            if (Timber.treeCount() > 0) {
                Timber.i(category.toString())
            }
            // setValue must run on the main thread.
            liveData.value = category
        }
    }

    object CategoryErrorLogger: Consumer<Throwable> {
        override fun accept(t: Throwable) {
            t.printStackTrace()
        }
    }
}
