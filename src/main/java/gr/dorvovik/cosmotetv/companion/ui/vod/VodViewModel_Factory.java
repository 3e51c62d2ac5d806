package gr.dorvovik.cosmotetv.companion.ui.vod;

import dagger.internal.Factory;

import gr.dorvovik.cosmotetv.companion.epg2.VodListLoader;
import gr.dorvovik.cosmotetv.companion.epg2.VodRepository;

import javax.inject.Provider;

/**
 * Creates a new VodViewModel on every get(). It takes one VodRepository and one VodListLoader from
 * their providers; the field vodCatalogLoaderProvider supplies the VodListLoader.
 */
public final class VodViewModel_Factory implements Factory {
    private final Provider<VodRepository> provideVodRepositoryProvider;

    private final Provider<VodListLoader> vodCatalogLoaderProvider;

    public VodViewModel_Factory(Provider<VodRepository> provideVodRepositoryProvider, Provider<VodListLoader> vodCatalogLoaderProvider) {
        this.provideVodRepositoryProvider = provideVodRepositoryProvider;
        this.vodCatalogLoaderProvider = vodCatalogLoaderProvider;
    }

    @Override
    public Object get() {
        return new VodViewModel(
                this.provideVodRepositoryProvider.get(),
                this.vodCatalogLoaderProvider.get()
        );
    }
}
