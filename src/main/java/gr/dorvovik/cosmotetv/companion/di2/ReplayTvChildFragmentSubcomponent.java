/*
 * Pairs an AndroidInjector interface for ReplayTvChildFragment with an abstract
 * AndroidInjector.Builder class typed to the same fragment.
 */
package gr.dorvovik.cosmotetv.companion.di2;

import dagger.android.AndroidInjector;

import gr.dorvovik.cosmotetv.companion.ui.replaytv.ReplayTvChildFragment;

public abstract class ReplayTvChildFragmentSubcomponent {
    public interface Builder extends AndroidInjector<ReplayTvChildFragment> {
        abstract class InjectorBuilder extends AndroidInjector.Builder<ReplayTvChildFragment> {}
    }
}
