package gr.dorvovik.cosmotetv.companion.epg2

import android.arch.lifecycle.o
import b.a.d.e_2
import gr.dorvovik.cosmotetv.companion.models.mem.response.GetProductsByContentResponse
import gr.dorvovik.cosmotetv.companion.retrofit.EpgInterface

/**
 * Βρίσκει την περίοδο ενοικίασης από το GetProductsByContentResponse.
 * Resolves the rental period from a GetProductsByContentResponse.
 */
class RentPeriodLoader(val epgInterface: EpgInterface) {

  /**
   * The private constructor makes instance the only handler object. Errors are only printed, and
   * liveData receives nothing.
   */
  class RentalPeriodErrorHandler private constructor() : e_2<Throwable> {
      override fun a(throwable: Throwable) {
          throwable.printStackTrace()
      }

      companion object {
          val instance =
              RentalPeriodErrorHandler()
      }

  }

  class RentalPeriodSubscriber (private val liveData: o<Int>) : e_2<GetProductsByContentResponse> {
      override fun a(response: GetProductsByContentResponse) {
          // Only the first product is read. A null or empty list, or a null rentPeriod on that
          // first entry, falls back to 48.
          val result = response.list?.firstOrNull()?.rentPeriod ?: let {
              if (g.a.a_2.a() > 0) g.a.a_2.c("Using default rental period")
              // Default when the response gives no rental period
              48
          }
          liveData.a(result)
      }
  }
}
