/*
 * Supplies a new SeriesDetailsViewModel on each get(), built from the SitcomListRepository that
 * the injected provider returns at that moment.
 */
package gr.dorvovik.cosmotetv.companion.ui.voddetails.series;

import dagger.internal.Factory;

import gr.dorvovik.cosmotetv.companion.epg2.SitcomListRepository;

import javax.inject.Provider;

public final class SeriesDetailsViewModel_Factory implements Factory {
    private final Provider<SitcomListRepository> provideSeriesRepositoryProvider;

    public SeriesDetailsViewModel_Factory(Provider<SitcomListRepository> provideSeriesRepositoryProvider) {
        this.provideSeriesRepositoryProvider = provideSeriesRepositoryProvider;
    }

    @Override
    public Object get() {
        // The provider is asked again on each call rather than cached in the constructor.
        return new SeriesDetailsViewModel(
                this.provideSeriesRepositoryProvider.get()
        );
    }
}
