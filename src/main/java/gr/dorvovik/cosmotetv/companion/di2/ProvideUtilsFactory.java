/*
 * Returns the module's epgSessionInterceptor field, the same instance ProvideOkHttpClientFactory
 * installs in its client. It throws NullPointerException if that field is null.
 */
package gr.dorvovik.cosmotetv.companion.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideUtilsFactory implements Factory {
    private final UserAgentProvider module;

    public ProvideUtilsFactory(final UserAgentProvider module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        return Preconditions.checkNotNull(this.module.epgSessionInterceptor, "Cannot return null from a non-@Nullable @Provides method");
    }
}
