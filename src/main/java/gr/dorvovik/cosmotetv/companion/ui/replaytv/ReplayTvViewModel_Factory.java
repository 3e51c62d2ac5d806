package gr.dorvovik.cosmotetv.companion.ui.replaytv;

import dagger.internal.Factory;

import gr.dorvovik.cosmotetv.companion.epg2.ReplayTvRepository;
import gr.dorvovik.cosmotetv.companion.epg2.StbRepository;

import javax.inject.Provider;

/**
 * Builds a new ReplayTvViewModel on every get(). Nothing is kept here, so each call asks both
 * providers for an instance at that moment.
 */
public final class ReplayTvViewModel_Factory implements Factory {
    private final Provider<ReplayTvRepository> provideReplayTvRepositoryProvider;

    private final Provider<StbRepository> provideStbRepositoryProvider;

    public ReplayTvViewModel_Factory(Provider<ReplayTvRepository> provideReplayTvRepositoryProvider, Provider<StbRepository> provideStbRepositoryProvider) {
        this.provideReplayTvRepositoryProvider = provideReplayTvRepositoryProvider;
        this.provideStbRepositoryProvider = provideStbRepositoryProvider;
    }

    @Override
    public Object get() {
        return new ReplayTvViewModel(
                this.provideReplayTvRepositoryProvider.get(),
                this.provideStbRepositoryProvider.get()
        );
    }
}
