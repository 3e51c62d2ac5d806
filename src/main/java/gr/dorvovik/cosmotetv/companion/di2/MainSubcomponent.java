/*
 * Pairs an AndroidInjector interface for MainActivity with an abstract AndroidInjector.Builder
 * class for that same type.
 */
package gr.dorvovik.cosmotetv.companion.di2;

import dagger.android.AndroidInjector;

import gr.dorvovik.cosmotetv.companion.ui.MainActivity;

public abstract class MainSubcomponent {
    public interface Builder extends AndroidInjector<MainActivity> {
        abstract class InjectorBuilder extends AndroidInjector.Builder<MainActivity> {}
    }
}
