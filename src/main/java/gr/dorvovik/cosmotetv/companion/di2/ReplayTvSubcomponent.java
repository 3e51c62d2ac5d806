/*
 * Pairs an AndroidInjector interface for ReplayTvFragment with an abstract AndroidInjector.Builder
 * class typed to the same fragment.
 */
package gr.dorvovik.cosmotetv.companion.di2;

import dagger.android.AndroidInjector;

import gr.dorvovik.cosmotetv.companion.ui.replaytv.ReplayTvFragment;

public abstract class ReplayTvSubcomponent {
    public interface Builder extends AndroidInjector<ReplayTvFragment> {
        abstract class InjectorBuilder extends AndroidInjector.Builder<ReplayTvFragment> {}
    }
}
