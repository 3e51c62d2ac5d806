/*
 * A Dagger factory for LanguageSwitcher that keeps one provider per constructor dependency.
 * Nothing is resolved when it is built. Each get() asks all four providers afresh, so whether
 * switchers share their service and repositories is decided by the providers, not here.
 */
package gr.dorvovik.cosmotetv.companion.utils;

import dagger.internal.Factory;
import gr.dorvovik.cosmotetv.companion.epg2.CategoryRepository;
import gr.dorvovik.cosmotetv.companion.epg2.ChannelRepository;
import gr.dorvovik.cosmotetv.companion.epg2.PlayBillRepository;
import gr.dorvovik.cosmotetv.companion.retrofit.EpgInterface;

import javax.inject.Provider;

/**
 * Each get() returns a new LanguageSwitcher. The arguments are passed in constructor order:
 * service, channel repository, playbill repository, category repository.
 */
public final class HelperFactory implements Factory<LanguageSwitcher> {
  private final Provider<EpgInterface> epgProvider;

  private final Provider<ChannelRepository> channelRepositoryProvider;

  private final Provider<PlayBillRepository> playBillRepositoryProvider;

  private final Provider<CategoryRepository> categoryRepositoryProvider;

  /**
   * Only stores the providers; none is called until get().
   */
  public HelperFactory(
      Provider<EpgInterface> epgProvider,
      Provider<ChannelRepository> channelRepositoryProvider,
      Provider<PlayBillRepository> playBillRepositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider) {
    this.epgProvider = epgProvider;
    this.channelRepositoryProvider = channelRepositoryProvider;
    this.playBillRepositoryProvider = playBillRepositoryProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
  }

  @Override
  public LanguageSwitcher get() {
    // Each provider is called exactly once per get(), in the order the constructor takes them.
    return new LanguageSwitcher(epgProvider.get(), channelRepositoryProvider.get(),
        playBillRepositoryProvider.get(), categoryRepositoryProvider.get());
  }
}
