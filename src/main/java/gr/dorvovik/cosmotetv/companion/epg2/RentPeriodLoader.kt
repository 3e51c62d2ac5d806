/*
 * Holds the RxJava consumers for the rental-period lookup: a shared error handler that prints the
 * stack trace, and a subscriber that posts a period, falling back to a default.
 */
package gr.dorvovik.cosmotetv.companion.epg2

import android.arch.lifecycle.MutableLiveData
import timber.log.Timber
import io.reactivex.functions.Consumer
import gr.dorvovik.cosmotetv.companion.models.mem.response.GetProductsByContentResponse
import gr.dorvovik.cosmotetv.companion.retrofit.EpgInterface

/**
 * Βρίσκει την περίοδο ενοικίασης από το GetProductsByContentResponse.
 * Resolves the rental period from a GetProductsByContentResponse.
 */
class RentPeriodLoader(val epgInterface: EpgInterface) {

  class RentalPeriodErrorHandler private constructor() : Consumer<Throwable> {
      override fun accept(throwable: Throwable) {
          throwable.printStackTrace()
      }

      companion object {
          val instance =
              RentalPeriodErrorHandler()
      }

  }

  class RentalPeriodSubscriber (private val liveData: MutableLiveData<Int>) : Consumer<GetProductsByContentResponse> {
      override fun accept(response: GetProductsByContentResponse) {
          // The elvis covers the whole chain: a null or empty list, or a null rentPeriod on the
          // first product, gives 48. With products of 24 and 72, the result is 24.
          val result = response.list?.firstOrNull()?.rentPeriod ?: let {
              if (Timber.treeCount() > 0) Timber.w("Using default rental period")
              // Default when the response gives no rental period
              48
          }
          // postValue lets this run off the main thread.
          liveData.postValue(result)
      }
  }
}
