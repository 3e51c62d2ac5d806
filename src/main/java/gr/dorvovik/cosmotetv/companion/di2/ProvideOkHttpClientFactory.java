package gr.dorvovik.cosmotetv.companion.di2;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import gr.dorvovik.cosmotetv.companion.utils.ImageRequestInterceptor;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

public final class ProvideOkHttpClientFactory implements Factory {
    private final UserAgentProvider module;

    private final Provider<Application> applicationProvider;

    public ProvideOkHttpClientFactory(final UserAgentProvider module, final Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public final Object get() {
        // Each call builds a new client with its own cookie store.
        final UserAgentProvider module = this.module;
        final Application application = this.applicationProvider.get();
        d.c.b.g_2.b(application, "app");
        final CookieManager cookieManager = new CookieManager();
        // Cookies from any server are accepted and kept only in this in-memory manager.
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
        final okhttp3.x defaultClient = new okhttp3.x();
        final okhttp3.x.a_2 builder = new okhttp3.x.a_2(defaultClient);
        builder.i = (okhttp3.l) new okhttp3.u((CookieHandler) cookieManager);
        builder.x_2 = okhttp3.internal.c_2.a("timeout", TimeUnit.MILLISECONDS);
        builder.y = okhttp3.internal.c_2.a("timeout", TimeUnit.MILLISECONDS);
        // Interceptors run in the order added: image request, then the EPG session, then the user
        // agent. The session interceptor is the same module instance that ProvideUtilsFactory
        // returns.
        final okhttp3.x.a_2 interceptedBuilder = builder.a((okhttp3.t) new ImageRequestInterceptor()).a((okhttp3.t) module.epgSessionInterceptor);
        final Context baseContext = application.getBaseContext();
        d.c.b.g_2.a(baseContext, "app.baseContext");
        // The user agent is computed once per client and fixed in its interceptor.
        final String userAgent = UserAgentProvider.userAgent(baseContext);
        interceptedBuilder.a((okhttp3.t) new UserAgentProvider.UserAgentInterceptor(userAgent));
        final okhttp3.x okHttpClient = new okhttp3.x(interceptedBuilder);
        d.c.b.g_2.a(okHttpClient, "builder.build()");
        return Preconditions.checkNotNull(okHttpClient, "Cannot return null from a non-@Nullable @Provides method");
    }
}
