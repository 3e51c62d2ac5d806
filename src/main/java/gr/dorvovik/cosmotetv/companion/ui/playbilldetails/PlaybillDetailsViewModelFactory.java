/*
 * Builds a PlaybillDetailsViewModel from a playbill repository and a channel repository supplied
 * through providers. Each get call asks both providers again and constructs a new view model, so
 * whether repositories are shared depends on how the providers are scoped; the playbill repository
 * is passed first.
 */
package gr.dorvovik.cosmotetv.companion.ui.playbilldetails;

import dagger.internal.Factory;

import javax.inject.Provider;

import gr.dorvovik.cosmotetv.companion.epg2.ChannelRepository;
import gr.dorvovik.cosmotetv.companion.epg2.PlayBillRepository;

public final class PlaybillDetailsViewModelFactory implements Factory {
  private final Provider<PlayBillRepository> programRepositoryProvider;

  private final Provider<ChannelRepository> channelRepositoryProvider;

  public PlaybillDetailsViewModelFactory(Provider<PlayBillRepository> programRepositoryProvider,
      Provider<ChannelRepository> channelRepositoryProvider) {
    this.programRepositoryProvider = programRepositoryProvider;
    this.channelRepositoryProvider = channelRepositoryProvider;
  }

  @Override
  public Object get() {
    return new PlaybillDetailsViewModel(programRepositoryProvider.get(), channelRepositoryProvider.get());
  }
}
