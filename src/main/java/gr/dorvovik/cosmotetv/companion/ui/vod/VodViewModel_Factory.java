package gr.dorvovik.cosmotetv.companion.ui.vod;

import dagger.internal.Factory;

import gr.dorvovik.cosmotetv.companion.epg2.CategoryRepository;
import gr.dorvovik.cosmotetv.companion.epg2.VodListLoader;

import javax.inject.Provider;

/**
 * Creates a new VodViewModel on every get(). It takes one CategoryRepository and one VodListLoader from
 * their providers; the field vodCatalogLoaderProvider supplies the VodListLoader.
 */
public final class VodViewModel_Factory implements Factory {
    private final Provider<CategoryRepository> provideCategoryRepositoryProvider;

    private final Provider<VodListLoader> vodCatalogLoaderProvider;

    public VodViewModel_Factory(Provider<CategoryRepository> provideCategoryRepositoryProvider, Provider<VodListLoader> vodCatalogLoaderProvider) {
        this.provideCategoryRepositoryProvider = provideCategoryRepositoryProvider;
        this.vodCatalogLoaderProvider = vodCatalogLoaderProvider;
    }

    @Override
    public Object get() {
        return new VodViewModel(
                this.provideCategoryRepositoryProvider.get(),
                this.vodCatalogLoaderProvider.get()
        );
    }
}
