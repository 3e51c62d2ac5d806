/*
 * Dagger factory for PlayBillRepository, whose inputs are the EPG Retrofit interface, a
 * PlayBillDao and a ChannelRepository, so the channel repository is itself one of this
 * repository's dependencies.
 */
package gr.dorvovik.cosmotetv.companion.epg2;

import dagger.internal.Factory;
import gr.dorvovik.cosmotetv.companion.db.PlayBillDao;
import gr.dorvovik.cosmotetv.companion.retrofit.EpgInterface;

import javax.inject.Provider;

public final class EpgDbCacheFactory implements Factory<PlayBillRepository> {
  private final Provider<EpgInterface> epgProvider;

  private final Provider<PlayBillDao> dbProvider;

  private final Provider<ChannelRepository> cacheProvider;

  public EpgDbCacheFactory(
      Provider<EpgInterface> epgProvider,
      Provider<PlayBillDao> dbProvider,
      Provider<ChannelRepository> cacheProvider) {
    this.epgProvider = epgProvider;
    this.dbProvider = dbProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public PlayBillRepository get() {
    // Every call asks all three providers again and builds a new repository from their results.
    return new PlayBillRepository(epgProvider.get(), dbProvider.get(), cacheProvider.get());
  }
}
