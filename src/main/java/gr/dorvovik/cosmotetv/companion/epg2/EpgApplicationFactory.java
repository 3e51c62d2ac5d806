/*
 * Dagger factory for CategoryRepository that combines the EPG Retrofit interface with the
 * Application, both drawn from providers.
 */
package gr.dorvovik.cosmotetv.companion.epg2;

import android.app.Application;

import dagger.internal.Factory;
import gr.dorvovik.cosmotetv.companion.retrofit.EpgInterface;

import javax.inject.Provider;

public final class EpgApplicationFactory implements Factory<CategoryRepository> {
  private final Provider<EpgInterface> epgProvider;

  private final Provider<Application> applicationProvider;

  public EpgApplicationFactory(
      Provider<EpgInterface> epgProvider, Provider<Application> applicationProvider) {
    this.epgProvider = epgProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CategoryRepository get() {
    // This class holds no instance, so every call yields a new repository built from fresh
    // provider lookups.
    return new CategoryRepository(epgProvider.get(), applicationProvider.get());
  }
}
