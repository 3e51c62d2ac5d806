/*
 * Creates the EpgInterface service through Retrofit. Each get() pulls an ObjectMapper and an
 * OkHttpClient from their providers and rejects either if it is null. It then builds a new
 * Retrofit instance with a Jackson converter based on that mapper, an RxJava 2 call adapter and
 * that client, and returns the EpgInterface implementation Retrofit creates. All requests from the
 * service therefore pass through whatever interceptors the supplied client carries.
 */
package gr.dorvovik.cosmotetv.companion.di2;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

import gr.dorvovik.cosmotetv.companion.retrofit.EpgInterface;

import javax.inject.Provider;

public final class ProvideEpgServiceFactory implements Factory {
    private final NoOp module;

    private final Provider<ObjectMapper> mapperProvider;

    private final Provider<OkHttpClient> okHttpClientProvider;

    public ProvideEpgServiceFactory(final NoOp module, final Provider<ObjectMapper> mapperProvider, final Provider<OkHttpClient> okHttpClientProvider) {
        this.module = module;
        this.mapperProvider = mapperProvider;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    @Override
    public final Object get() {
        // Both providers are queried before either null check runs, so both get() calls execute
        // even when the first one yields null.
        final ObjectMapper mapper = this.mapperProvider.get();
        final OkHttpClient okHttpClient = this.okHttpClientProvider.get();
        Intrinsics.checkParameterIsNotNull(mapper, "mapper");
        Intrinsics.checkParameterIsNotNull(okHttpClient, "okHttpClient");
        // Builds the EPG service against the given mapper and client. The base URL is the
        // placeholder host "epg" (it must end in "/"), which EpgSessionInterceptor rewrites.
        // Built-in converters come before the mapper-based one.
        final EpgInterface retrofitService = new Retrofit.Builder()
                .addConverterFactory(JacksonConverterFactory.create(mapper))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl("http://epg/")
                .client(okHttpClient)
                .build()
                .create(EpgInterface.class);
        // The string is only the message used if Retrofit's create() returned null.
        Intrinsics.checkExpressionValueIsNotNull(retrofitService, "Retrofit.Builder()\n     \u2026EpgInterface::class.java)");
        // A second null check with the message used across these factories, which throws
        // NullPointerException on null.
        return Preconditions.checkNotNull(retrofitService, "Cannot return null from a non-@Nullable @Provides method");
    }
}
