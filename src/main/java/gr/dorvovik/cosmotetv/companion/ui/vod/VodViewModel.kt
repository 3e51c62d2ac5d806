/*
 * Turns a parent category id into LiveData holding its category tree, caching one LiveData per id
 * through weak references so that a repeated id shares the same loaded tree. Setting
 * parentIdTrigger runs the switchMap. It starts an Rx chain only when the cached LiveData has no
 * value yet, fetching on the io scheduler and delivering to CategoryObserver on the main thread.
 * Paging uses one lazily built VodListDataSource, which the nested factory hands out.
 */
package gr.dorvovik.cosmotetv.companion.ui.vod

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Transformations
import android.arch.lifecycle.ViewModel
import android.arch.paging.DataSource
import android.arch.paging.PagedList
import timber.log.Timber
import gr.dorvovik.cosmotetv.companion.epg2.CategoryRepository
import gr.dorvovik.cosmotetv.companion.epg2.CategoryRepository.CategoryErrorLogger
import gr.dorvovik.cosmotetv.companion.epg2.VodListLoader
import gr.dorvovik.cosmotetv.companion.models.Category
import gr.dorvovik.cosmotetv.companion.models.VodListItem
import gr.dorvovik.cosmotetv.companion.models.mem.request.CategoryListRequest
import gr.dorvovik.cosmotetv.companion.paging.VodListDataSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.lang.ref.WeakReference

class VodViewModel(private val categoryListRepository: CategoryRepository,
                   private val vodListRepository: VodListLoader)
    : ViewModel() {

    val parentIdTrigger = MutableLiveData<String>()

    val parentCategory = Transformations.switchMap(parentIdTrigger) { parentId ->
        // Reuse the cached LiveData of this parent while it is still referenced
        var data = categoryListRepository.categoryListLiveDataMap[parentId]?.get()

        if (data == null) {
            if (Timber.treeCount() > 0) {
                Timber.i("LiveData was null")
            }

            data = MutableLiveData()
            // Only a weak reference is kept, so once nothing else holds this LiveData it can be
            // collected; get() above then returns null and a fresh one is made.
            categoryListRepository.categoryListLiveDataMap[parentId] = WeakReference(data)
        }

        // Load the category tree only when nothing has been loaded yet
        if (data.value == null) {
            if (Timber.treeCount() > 0) {
                Timber.i("LiveData was empty")
            }

            // While a load is still in flight the value stays null, so the same id arriving again
            // starts a second chain into the same LiveData.
            val category = Category(parentId, null, null, ArrayList(), null)

            val categoriesMap = mutableMapOf(parentId to category)
            // The subject starts with one request for the root. It is also handed to
            // CategoryBatchHandler, together with the shared map and the root category.
            val subject = BehaviorSubject.create<List<CategoryListRequest>>()
            subject.onNext(listOf(CategoryListRequest(parentId)))

            subject
                .flatMap(categoryListRepository.CategoryListFlatMapper())
                .flatMap(categoryListRepository.CategoryBatchHandler(categoriesMap, subject, category))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(categoryListRepository.CategoryObserver(data), CategoryErrorLogger)
        }

        return@switchMap data
    }

    val dataSource by lazy { VodListDataSource(vodListRepository) }

    class VodDataSourceFactory(private val model: VodViewModel) : DataSource.Factory<Int, VodListItem>() {
        /**
         * Returns the same lazily created instance on every create() call.
         */
        override fun create() = model.dataSource
    }

    /**
     * Null until the first category is loaded.
     */
    var pagedVodList: LiveData<PagedList<VodListItem>>? = null
}
