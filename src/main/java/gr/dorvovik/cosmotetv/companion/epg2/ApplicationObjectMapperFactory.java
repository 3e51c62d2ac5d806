/*
 * Dagger factory that builds a UpnpDeviceRepository from an Application and an ObjectMapper, each
 * taken from its own provider whenever get is called.
 */
package gr.dorvovik.cosmotetv.companion.epg2;

import android.app.Application;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationObjectMapperFactory implements Factory<UpnpDeviceRepository> {
  private final Provider<Application> applicationProvider;

  private final Provider<ObjectMapper> objectMapperProvider;

  public ApplicationObjectMapperFactory(
      Provider<Application> applicationProvider, Provider<ObjectMapper> objectMapperProvider) {
    this.applicationProvider = applicationProvider;
    this.objectMapperProvider = objectMapperProvider;
  }

  @Override
  public UpnpDeviceRepository get() {
    // Each call constructs a new repository, and whether the two arguments are shared between
    // calls depends on what the providers return.
    return new UpnpDeviceRepository(applicationProvider.get(), objectMapperProvider.get());
  }
}
