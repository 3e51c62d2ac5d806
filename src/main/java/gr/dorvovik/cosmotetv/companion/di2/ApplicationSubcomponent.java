/*
 * Pairs an AndroidInjector interface for BaseUpnpFragment with an abstract AndroidInjector.Builder
 * class for that same type.
 */
package gr.dorvovik.cosmotetv.companion.di2;

import dagger.android.AndroidInjector;

import gr.dorvovik.cosmotetv.companion.BaseUpnpFragment;

public abstract class ApplicationSubcomponent {
    public interface Builder extends AndroidInjector<BaseUpnpFragment> {
        abstract class InjectorBuilder extends AndroidInjector.Builder<BaseUpnpFragment> {}
    }
}
