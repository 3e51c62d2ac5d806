/*
 * Creates a PlayingNowViewModel from channel and playbill repositories obtained through providers.
 * Each get call fetches both from their providers and returns a new view model; the constructor
 * takes the channel repository first, the reverse order of the playbill details factory.
 */
package gr.dorvovik.cosmotetv.companion.ui.playingnow;

import dagger.internal.Factory;

import javax.inject.Provider;

import gr.dorvovik.cosmotetv.companion.epg2.ChannelRepository;
import gr.dorvovik.cosmotetv.companion.epg2.PlayBillRepository;

public final class PlayingNowViewModelFactory implements Factory {
  private final Provider<ChannelRepository> channelRepositoryProvider;

  private final Provider<PlayBillRepository> programRepositoryProvider;

  public PlayingNowViewModelFactory(Provider<ChannelRepository> channelRepositoryProvider,
      Provider<PlayBillRepository> programRepositoryProvider) {
    this.channelRepositoryProvider = channelRepositoryProvider;
    this.programRepositoryProvider = programRepositoryProvider;
  }

  @Override
  public Object get() {
    return new PlayingNowViewModel(channelRepositoryProvider.get(), programRepositoryProvider.get());
  }
}
