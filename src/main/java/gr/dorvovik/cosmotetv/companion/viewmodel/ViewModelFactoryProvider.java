/*
 * Dagger factory that builds a ViewModelFactory from the provider-per-class map, fetching that map
 * once per get call.
 */
package gr.dorvovik.cosmotetv.companion.viewmodel;

import android.arch.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelFactoryProvider implements Factory<ViewModelFactory> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

  public ViewModelFactoryProvider(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public ViewModelFactory get() {
    // Each call produces a new ViewModelFactory that holds whatever map the provider returns.
    return new ViewModelFactory(creatorsProvider.get());
  }
}
