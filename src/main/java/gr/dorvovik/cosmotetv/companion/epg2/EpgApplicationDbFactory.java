/*
 * Dagger factory for ChannelRepository, which needs the EPG Retrofit interface, the Application
 * and a ChannelDao, each supplied by its own provider.
 */
package gr.dorvovik.cosmotetv.companion.epg2;

import android.app.Application;

import dagger.internal.Factory;
import gr.dorvovik.cosmotetv.companion.db.ChannelDao;
import gr.dorvovik.cosmotetv.companion.retrofit.EpgInterface;

import javax.inject.Provider;

public final class EpgApplicationDbFactory implements Factory<ChannelRepository> {
  private final Provider<EpgInterface> epgProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ChannelDao> dbProvider;

  public EpgApplicationDbFactory(
      Provider<EpgInterface> epgProvider,
      Provider<Application> applicationProvider,
      Provider<ChannelDao> dbProvider) {
    this.epgProvider = epgProvider;
    this.applicationProvider = applicationProvider;
    this.dbProvider = dbProvider;
  }

  @Override
  public ChannelRepository get() {
    // Each get call queries all three providers in turn and wraps their results in a new
    // repository, since this class keeps no instance of its own.
    return new ChannelRepository(epgProvider.get(), applicationProvider.get(), dbProvider.get());
  }
}
