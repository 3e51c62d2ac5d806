/*
 * Builds the shared OkHttpClient. Each get() makes a client that keeps cookies in memory through
 * an accept-all CookieManager. It adds four application interceptors in order: image requests, the
 * module's EPG session interceptor, a User-Agent header derived from the base context, and an EDS
 * login redirect. Because application interceptors run in the order they are added, the session
 * interceptor sees each request before the User-Agent is set and before the EDS URL is swapped.
 */
package gr.dorvovik.cosmotetv.companion.di2;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.HttpUrl;
import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import gr.dorvovik.cosmotetv.companion.retrofit.EpgInterface;
import gr.dorvovik.cosmotetv.companion.utils.ImageRequestInterceptor;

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
        // This module's epgSessionInterceptor is the same object ProvideUtilsFactory hands out, so
        // the client and its other users share one session interceptor.
        final UserAgentProvider module = this.module;
        final Application application = this.applicationProvider.get();
        Intrinsics.checkParameterIsNotNull(application, "app");
        final CookieManager cookieManager = new CookieManager();
        // Every cookie the servers send is accepted and replayed, which the EPG and EDS session
        // flow can depend on.
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
        // Connect and read time out after 30 s.
        final OkHttpClient.Builder builder = new OkHttpClient().newBuilder()
                .cookieJar(new JavaNetCookieJar(cookieManager))
                .connectTimeout(30_000, TimeUnit.MILLISECONDS)
                .readTimeout(30_000, TimeUnit.MILLISECONDS);
        final OkHttpClient.Builder interceptedBuilder = builder.addInterceptor(new ImageRequestInterceptor()).addInterceptor(module.epgSessionInterceptor);
        final Context baseContext = application.getBaseContext();
        Intrinsics.checkExpressionValueIsNotNull(baseContext, "app.baseContext");
        // The User-Agent string is computed once per get() and fixed for the life of the client.
        final String userAgent = UserAgentProvider.userAgent(baseContext);
        interceptedBuilder.addInterceptor(new UserAgentProvider.UserAgentInterceptor(userAgent));
        // The system property smartremote.eds.url (a full URL) points the EDS login at another
        // server; the request's query is kept. Without it the code's URL is used unchanged.
        final HttpUrl edsUrl = HttpUrl.parse(System.getProperty("smartremote.eds.url", EpgInterface.EDS_LOGIN_URL));
        interceptedBuilder.addInterceptor(chain -> {
            final Request request = chain.request();
            // Matching is a plain prefix test on the full URL string, so any request URL starting
            // with EDS_LOGIN_URL is rewritten and all others pass through unchanged.
            if (!request.url().toString().startsWith(EpgInterface.EDS_LOGIN_URL)) return chain.proceed(request);
            // The whole URL is replaced by edsUrl, and only the request's encoded query is carried
            // over. For example, EDS_LOGIN_URL plus "?a=1" becomes edsUrl with the query "a=1". A
            // request with no query gets edsUrl with its query cleared.
            return chain.proceed(request.newBuilder().url(edsUrl.newBuilder().encodedQuery(request.url().encodedQuery()).build()).build());
        });
        final OkHttpClient okHttpClient = interceptedBuilder.build();
        Intrinsics.checkExpressionValueIsNotNull(okHttpClient, "builder.build()");
        return Preconditions.checkNotNull(okHttpClient, "Cannot return null from a non-@Nullable @Provides method");
    }
}
