package gr.dorvovik.cosmotetv.companion.di2;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import f.n$1;

import gr.dorvovik.cosmotetv.companion.retrofit.EpgInterface;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class ProvideEpgServiceFactory implements Factory {
    private final NoOp module;

    private final Provider<ObjectMapper> mapperProvider;

    private final Provider<okhttp3.x> okHttpClientProvider;

    public ProvideEpgServiceFactory(final NoOp module, final Provider<ObjectMapper> mapperProvider, final Provider<okhttp3.x> okHttpClientProvider) {
        this.module = module;
        this.mapperProvider = mapperProvider;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    @Override
    public final Object get() {
        final ObjectMapper mapper = this.mapperProvider.get();
        final okhttp3.x okHttpClient = this.okHttpClientProvider.get();
        d.c.b.g_2.b(mapper, "mapper");
        d.c.b.g_2.b(okHttpClient, "okHttpClient");
        // Builds the EPG service against the given mapper and client.
        final f.n.a_2 builder = new f.n.a_2();
        if (mapper == null) throw new NullPointerException("mapper == null");
        final f.e_2.a_2 converterFactory = new f.b.a.a_2(mapper);
        builder.d.add(f.p.a(converterFactory, "factory == null"));
        final f.c_2.a_2 callAdapterFactory = new f.a.a.h();
        builder.e.add(f.p.a(callAdapterFactory, "factory == null"));
        // The base URL must parse, or an IllegalArgumentException is thrown.
        f.p.a("http://epg/", "baseUrl == null");
        final okhttp3.s baseUrl = okhttp3.s.e("http://epg/");
        if (baseUrl == null) {
            throw new IllegalArgumentException("Illegal URL: ".concat("http://epg/"));
        }
        f.p.a(baseUrl, "baseUrl == null");
        final List<String> pathSegments = baseUrl.d;
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: ".concat(String.valueOf(baseUrl)));
        }
        builder.c = baseUrl;
        builder.b = f.p.a((okhttp3.e_2.a_2) f.p.a(okHttpClient, "client == null"), "factory == null");
        if (builder.c == null) {
            throw new IllegalStateException("Base URL required.");
        }
        final okhttp3.e_2.a_2 configuredCallFactory = builder.b;
        // The fallback client is used only when no call factory was set.
        final okhttp3.e_2.a_2 callFactory = configuredCallFactory == null ? new okhttp3.x() : configuredCallFactory;
        final Executor configuredExecutor = builder.f_4;
        final Executor executor = configuredExecutor == null ? builder.a.b() : configuredExecutor;
        // Configured adapters come first, and the executor's default adapter is appended last.
        final List callAdapterFactories = new ArrayList<>(builder.e);
        callAdapterFactories.add(builder.a.a(executor));
        // The built-in converter is placed before the mapper-based one.
        final List converterFactories = new ArrayList<>(builder.d.size() + 1);
        converterFactories.add(new f.a_2());
        converterFactories.addAll(builder.d);
        // Both lists are copied and wrapped unmodifiable, so later builder changes do not reach
        // this instance.
        final f.n retrofit = new f.n(callFactory, builder.c, Collections.unmodifiableList(converterFactories), Collections.unmodifiableList(callAdapterFactories), executor, builder.g);
        f.p.a(EpgInterface.class);
        if (retrofit.f_4) retrofit.a(EpgInterface.class);
        // Every EpgInterface call goes through this proxy's handler, which holds the built
        // instance.
        final Object retrofitService = Proxy.newProxyInstance(EpgInterface.class.getClassLoader(), new Class[]{EpgInterface.class}, new n$1(retrofit, EpgInterface.class));
        d.c.b.g_2.a(retrofitService, "Retrofit.Builder()\n     \u2026EpgInterface::class.java)");
        return Preconditions.checkNotNull((EpgInterface) retrofitService, "Cannot return null from a non-@Nullable @Provides method");
    }
}
