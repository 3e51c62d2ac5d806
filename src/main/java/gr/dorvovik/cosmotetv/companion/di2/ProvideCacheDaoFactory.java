/*
 * Supplies the DAO returned by AppDatabase.getChannelDao(). Each get() pulls the database from its
 * provider, rejects a null database, and returns the DAO through a null check.
 */
package gr.dorvovik.cosmotetv.companion.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlin.jvm.internal.Intrinsics;

import gr.dorvovik.cosmotetv.companion.db.AppDatabase;

import javax.inject.Provider;

public final class ProvideCacheDaoFactory implements Factory {
    private final EmptyMarker module;

    private final Provider<AppDatabase> databaseProvider;

    public ProvideCacheDaoFactory(final EmptyMarker module, final Provider<AppDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public final Object get() {
        final AppDatabase database = this.databaseProvider.get();
        Intrinsics.checkParameterIsNotNull(database, "database");
        // Preconditions.checkNotNull throws NullPointerException with this message when
        // getChannelDao() returns null, so a null DAO never reaches the caller.
        return Preconditions.checkNotNull(database.getChannelDao(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
