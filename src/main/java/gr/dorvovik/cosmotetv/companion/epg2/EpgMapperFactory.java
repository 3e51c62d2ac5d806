/*
 * Dagger factory that wraps the EPG Retrofit interface in a RecommendationsLoader, creating a new
 * loader each time get is called.
 */
package gr.dorvovik.cosmotetv.companion.epg2;

import dagger.internal.Factory;
import gr.dorvovik.cosmotetv.companion.retrofit.EpgInterface;

import javax.inject.Provider;

public final class EpgMapperFactory implements Factory<RecommendationsLoader> {
  private final Provider<EpgInterface> epgProvider;

  public EpgMapperFactory(Provider<EpgInterface> epgProvider) {
    this.epgProvider = epgProvider;
  }

  @Override
  public RecommendationsLoader get() {
    return new RecommendationsLoader(epgProvider.get());
  }
}
