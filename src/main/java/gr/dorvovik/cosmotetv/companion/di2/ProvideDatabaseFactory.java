/*
 * Builds the Room AppDatabase for the running application. Each get() reads the Application from
 * its provider, rejects a null one, and takes its application context. It then builds the database
 * on that context and returns it after two null checks.
 */
package gr.dorvovik.cosmotetv.companion.di2;

import android.app.Application;
import android.arch.persistence.room.Room;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlin.jvm.internal.Intrinsics;

import gr.dorvovik.cosmotetv.companion.db.AppDatabase;

import javax.inject.Provider;

public final class ProvideDatabaseFactory implements Factory {
    private final EmptyMarker module;

    private final Provider<Application> applicationProvider;

    public ProvideDatabaseFactory(final EmptyMarker module, final Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public final Object get() {
        final Application application = this.applicationProvider.get();
        // The Application comes from the provider at call time, so this check fails at the first
        // get(), not at construction.
        Intrinsics.checkParameterIsNotNull(application, "application");
        final Context applicationContext = application.getApplicationContext();
        // Each get() builds a new database instance for "cache.sqlite". A schema version change
        // drops and recreates the tables instead of migrating them.
        final AppDatabase database = Room.databaseBuilder(applicationContext, AppDatabase.class, "cache.sqlite")
                .fallbackToDestructiveMigration()
                .build();
        Intrinsics.checkExpressionValueIsNotNull(database, "Room.databaseBuilder(app\u2026                 .build()");
        // Throws NullPointerException with this message if the built database is null.
        return Preconditions.checkNotNull(database, "Cannot return null from a non-@Nullable @Provides method");
    }
}
