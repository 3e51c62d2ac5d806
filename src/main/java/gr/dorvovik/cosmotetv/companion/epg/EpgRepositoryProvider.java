/*
 * Assembles a LoginController from five dependencies: the EPG service, the session interceptor,
 * the app config, and the channel and playbill repositories. The constructor only stores the
 * providers. Each get() asks every provider for a value and passes them to a new LoginController.
 * Whether those values are fresh or shared depends on what stands behind each provider.
 */
package gr.dorvovik.cosmotetv.companion.epg;

import dagger.internal.Factory;

import gr.dorvovik.cosmotetv.companion.epg2.ChannelRepository;
import gr.dorvovik.cosmotetv.companion.epg2.PlayBillRepository;
import gr.dorvovik.cosmotetv.companion.retrofit.EpgInterface;
import gr.dorvovik.cosmotetv.companion.utils.AppConfig;
import gr.dorvovik.cosmotetv.companion.utils.EpgSessionInterceptor;

import javax.inject.Provider;

public final class EpgRepositoryProvider implements Factory {
    private final Provider<EpgInterface> epgInterfaceProvider;

    private final Provider<EpgSessionInterceptor> sessionInterceptorProvider;

    private final Provider<AppConfig> appConfigProvider;

    private final Provider<ChannelRepository> channelRepositoryProvider;

    private final Provider<PlayBillRepository> playBillRepositoryProvider;

    public EpgRepositoryProvider(final Provider<EpgInterface> epgInterfaceProvider,
                                 final Provider<EpgSessionInterceptor> sessionInterceptorProvider,
                                 final Provider<AppConfig> appConfigProvider,
                                 final Provider<ChannelRepository> channelRepositoryProvider,
                                 final Provider<PlayBillRepository> playBillRepositoryProvider) {
        this.epgInterfaceProvider = epgInterfaceProvider;
        this.sessionInterceptorProvider = sessionInterceptorProvider;
        this.appConfigProvider = appConfigProvider;
        this.channelRepositoryProvider = channelRepositoryProvider;
        this.playBillRepositoryProvider = playBillRepositoryProvider;
    }

    @Override
    public final Object get() {
        // Java evaluates the arguments left to right, so the providers are called in the order
        // shown. Their order must match the parameter order of LoginController's constructor.
        // Unlike the module factories, this get() does no null checks on the values or the result.
        return new LoginController(this.epgInterfaceProvider.get(), this.sessionInterceptorProvider.get(), this.appConfigProvider.get(), this.channelRepositoryProvider.get(), this.playBillRepositoryProvider.get());
    }
}
