package gr.dorvovik.cosmotetv.companion.ui.voddetails;

import dagger.internal.Factory;

import gr.dorvovik.cosmotetv.companion.epg2.RecommendationsLoader;
import gr.dorvovik.cosmotetv.companion.epg2.RentPeriodLoader;
import gr.dorvovik.cosmotetv.companion.epg2.VodDetailLoader;

import javax.inject.Provider;

/**
 * Creates a new VodDetailsViewModel on each get(). The providers are read in constructor order:
 * rent period loader, recommendations loader, then detail loader. Every call asks each provider
 * again.
 */
public final class VodDetailsViewModel_Factory implements Factory {
    private final Provider<RentPeriodLoader> providePlaybackRepositoryProvider;

    private final Provider<RecommendationsLoader> recommendationsLoaderProvider;

    private final Provider<VodDetailLoader> vodDetailLoaderProvider;

    public VodDetailsViewModel_Factory(Provider<RentPeriodLoader> providePlaybackRepositoryProvider, Provider<RecommendationsLoader> recommendationsLoaderProvider, Provider<VodDetailLoader> vodDetailLoaderProvider) {
        this.providePlaybackRepositoryProvider = providePlaybackRepositoryProvider;
        this.recommendationsLoaderProvider = recommendationsLoaderProvider;
        this.vodDetailLoaderProvider = vodDetailLoaderProvider;
    }

    @Override
    public Object get() {
        return new VodDetailsViewModel(
                this.providePlaybackRepositoryProvider.get(),
                this.recommendationsLoaderProvider.get(),
                this.vodDetailLoaderProvider.get()
        );
    }
}
