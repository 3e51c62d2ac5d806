package gr.dorvovik.cosmotetv.companion.ui.voddetails;

import dagger.internal.Factory;

import gr.dorvovik.cosmotetv.companion.epg2.PlaybackRepository;
import gr.dorvovik.cosmotetv.companion.epg2.RecommendationsLoader;
import gr.dorvovik.cosmotetv.companion.epg2.VodDetailLoader;

import javax.inject.Provider;

/**
 * Creates a new VodDetailsViewModel on each get(). The providers are read in constructor order:
 * playback repository, detail loader, then recommendations loader. Every call asks each provider
 * again.
 */
public final class VodDetailsViewModel_Factory implements Factory {
    private final Provider<PlaybackRepository> providePlaybackRepositoryProvider;

    private final Provider<VodDetailLoader> vodDetailLoaderProvider;

    private final Provider<RecommendationsLoader> recommendationsLoaderProvider;

    public VodDetailsViewModel_Factory(Provider<PlaybackRepository> providePlaybackRepositoryProvider, Provider<VodDetailLoader> vodDetailLoaderProvider, Provider<RecommendationsLoader> recommendationsLoaderProvider) {
        this.providePlaybackRepositoryProvider = providePlaybackRepositoryProvider;
        this.vodDetailLoaderProvider = vodDetailLoaderProvider;
        this.recommendationsLoaderProvider = recommendationsLoaderProvider;
    }

    @Override
    public Object get() {
        return new VodDetailsViewModel(
                this.providePlaybackRepositoryProvider.get(),
                this.vodDetailLoaderProvider.get(),
                this.recommendationsLoaderProvider.get()
        );
    }
}
