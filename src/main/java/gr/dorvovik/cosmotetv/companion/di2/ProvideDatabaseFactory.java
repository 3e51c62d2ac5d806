package gr.dorvovik.cosmotetv.companion.di2;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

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
        d.c.b.g_2.b(application, "application");
        // Uses the application context, so the database is not bound to any activity's lifetime.
        final Context applicationContext = application.getApplicationContext();
        // The name is a non-blank constant, so this check always passes. A blank name would throw
        // here.
        if ("cache.sqlite".trim().length() == 0) {
            throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
        }
        final android.arch.c.b.f_2.a_2 builder = new android.arch.c.b.f_2.a_2<>(applicationContext, AppDatabase.class,
                "cache.sqlite");
        builder.a = false;
        // Each get() builds a new database instance for "cache.sqlite".
        final android.arch.c.b.f_2 database = builder.a();
        d.c.b.g_2.a(database, "Room.databaseBuilder(app\u2026                 .build()");
        return Preconditions.checkNotNull((AppDatabase) database, "Cannot return null from a non-@Nullable @Provides method");
    }
}
