/*
 * Dagger factory that wraps the EPG Retrofit interface in a VodListLoader, creating a new loader
 * each time get is called.
 */
package gr.dorvovik.cosmotetv.companion.epg2;

import dagger.internal.Factory;
import gr.dorvovik.cosmotetv.companion.retrofit.EpgInterface;

import javax.inject.Provider;

public final class EpgDataSourceFactory implements Factory<VodListLoader> {
  private final Provider<EpgInterface> epgProvider;

  public EpgDataSourceFactory(Provider<EpgInterface> epgProvider) {
    this.epgProvider = epgProvider;
  }

  @Override
  public VodListLoader get() {
    return new VodListLoader(epgProvider.get());
  }
}
