/*
 * Creates a ChannelDetailsViewModel from a playbill repository provider, building a new view model
 * on every get call.
 */
package gr.dorvovik.cosmotetv.companion.ui.program.channeldetails;

import dagger.internal.Factory;

import javax.inject.Provider;

import gr.dorvovik.cosmotetv.companion.epg2.PlayBillRepository;

public final class ChannelDetailsViewModelFactory implements Factory {
  private final Provider<PlayBillRepository> programRepositoryProvider;

  public ChannelDetailsViewModelFactory(Provider<PlayBillRepository> programRepositoryProvider) {
    this.programRepositoryProvider = programRepositoryProvider;
  }

  @Override
  public Object get() {
    // The provider is queried on each call, so whether the repository is reused depends on the
    // provider's scope.
    return new ChannelDetailsViewModel(programRepositoryProvider.get());
  }
}
