/*
 * Builds a ReplayTvViewModel from a ChannelRepository and a PlayBillRepository supplied by
 * injected providers.
 */
package gr.dorvovik.cosmotetv.companion.ui.replaytv;

import dagger.internal.Factory;

import gr.dorvovik.cosmotetv.companion.epg2.ChannelRepository;
import gr.dorvovik.cosmotetv.companion.epg2.PlayBillRepository;

import javax.inject.Provider;

public final class ReplayTvViewModel_Factory implements Factory {
    private final Provider<ChannelRepository> provideReplayTvRepositoryProvider;

    private final Provider<PlayBillRepository> provideStbRepositoryProvider;

    public ReplayTvViewModel_Factory(Provider<ChannelRepository> provideReplayTvRepositoryProvider, Provider<PlayBillRepository> provideStbRepositoryProvider) {
        this.provideReplayTvRepositoryProvider = provideReplayTvRepositoryProvider;
        this.provideStbRepositoryProvider = provideStbRepositoryProvider;
    }

    @Override
    public Object get() {
        // Every call constructs a new view model and asks each provider again, the channel
        // repository first. Whether the repositories themselves are shared depends on the
        // providers.
        return new ReplayTvViewModel(
                this.provideReplayTvRepositoryProvider.get(),
                this.provideStbRepositoryProvider.get()
        );
    }
}
