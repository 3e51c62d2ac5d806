package gr.dorvovik.cosmotetv.companion.epg;

import dagger.internal.Factory;

import gr.dorvovik.cosmotetv.companion.epg2.ChannelRepository;
import gr.dorvovik.cosmotetv.companion.epg2.PlayBillRepository;
import gr.dorvovik.cosmotetv.companion.retrofit.EpgInterface;
import gr.dorvovik.cosmotetv.companion.utils.AppConfig;
import gr.dorvovik.cosmotetv.companion.utils.EpgSessionInterceptor;

import javax.inject.Provider;

/**
 * Builds a LoginController from five providers.
 */
public final class EpgRepositoryProvider implements Factory {
    private final Provider<EpgInterface> epgInterfaceProvider;

    private final Provider<EpgSessionInterceptor> epgUtilsProvider;

    private final Provider<AppConfig> storageUtilsProvider;

    private final Provider<ChannelRepository> contentRepositoryProvider;

    private final Provider<PlayBillRepository> tvRepositoryProvider;

    public EpgRepositoryProvider(final Provider<EpgInterface> epgInterfaceProvider,
                                 final Provider<EpgSessionInterceptor> epgUtilsProvider,
                                 final Provider<AppConfig> storageUtilsProvider,
                                 final Provider<ChannelRepository> contentRepositoryProvider,
                                 final Provider<PlayBillRepository> tvRepositoryProvider) {
        this.epgInterfaceProvider = epgInterfaceProvider;
        this.epgUtilsProvider = epgUtilsProvider;
        this.storageUtilsProvider = storageUtilsProvider;
        this.contentRepositoryProvider = contentRepositoryProvider;
        this.tvRepositoryProvider = tvRepositoryProvider;
    }

    @Override
    public final Object get() {
        // Creates a new LoginController on every get(), with no caching here. The provider order
        // must match the LoginController constructor parameter order.
        return new LoginController(this.epgInterfaceProvider.get(), this.epgUtilsProvider.get(), this.storageUtilsProvider.get(), this.contentRepositoryProvider.get(), this.tvRepositoryProvider.get());
    }
}
