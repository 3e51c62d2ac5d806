/*
 * Dagger factory that wraps the EPG Retrofit interface in a RentPeriodLoader, creating a new
 * loader each time get is called.
 */
package gr.dorvovik.cosmotetv.companion.epg2;

import dagger.internal.Factory;
import gr.dorvovik.cosmotetv.companion.retrofit.EpgInterface;

import javax.inject.Provider;

public final class EpgCacheFactory implements Factory<RentPeriodLoader> {
  private final Provider<EpgInterface> epgProvider;

  public EpgCacheFactory(Provider<EpgInterface> epgProvider) {
    this.epgProvider = epgProvider;
  }

  @Override
  public RentPeriodLoader get() {
    return new RentPeriodLoader(epgProvider.get());
  }
}
