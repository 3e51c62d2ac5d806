/*
 * Each get() constructs a new AppConfig, so every call returns a distinct instance. The null check
 * cannot fail for a freshly constructed object.
 */
package gr.dorvovik.cosmotetv.companion.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import gr.dorvovik.cosmotetv.companion.utils.AppConfig;

public final class ProvideStorageUtilsFactory implements Factory {
    private final EmptyMarker module;

    public ProvideStorageUtilsFactory(final EmptyMarker module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        return Preconditions.checkNotNull(new AppConfig(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
