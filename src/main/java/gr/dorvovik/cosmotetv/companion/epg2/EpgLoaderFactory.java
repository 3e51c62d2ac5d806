/*
 * Dagger factory that wraps the EPG Retrofit interface in a VodDetailLoader, creating a new loader
 * each time get is called.
 */
package gr.dorvovik.cosmotetv.companion.epg2;

import dagger.internal.Factory;
import gr.dorvovik.cosmotetv.companion.retrofit.EpgInterface;

import javax.inject.Provider;

public final class EpgLoaderFactory implements Factory<VodDetailLoader> {
  private final Provider<EpgInterface> epgProvider;

  public EpgLoaderFactory(Provider<EpgInterface> epgProvider) {
    this.epgProvider = epgProvider;
  }

  @Override
  public VodDetailLoader get() {
    return new VodDetailLoader(epgProvider.get());
  }
}
