/*
 * Dagger factory that wraps the EPG Retrofit interface in a SitcomListRepository, creating a new
 * repository each time get is called.
 */
package gr.dorvovik.cosmotetv.companion.epg2;

import dagger.internal.Factory;
import gr.dorvovik.cosmotetv.companion.retrofit.EpgInterface;

import javax.inject.Provider;

public final class EpgRepositoryFactory implements Factory<SitcomListRepository> {
  private final Provider<EpgInterface> epgProvider;

  public EpgRepositoryFactory(Provider<EpgInterface> epgProvider) {
    this.epgProvider = epgProvider;
  }

  @Override
  public SitcomListRepository get() {
    return new SitcomListRepository(epgProvider.get());
  }
}
