/*
 * Pairs an AndroidInjector interface for PairStbFragment with an abstract AndroidInjector.Builder
 * class typed to the same fragment.
 */
package gr.dorvovik.cosmotetv.companion.di2;

import dagger.android.AndroidInjector;

import gr.dorvovik.cosmotetv.companion.ui.stbmanagement.PairStbFragment;

public abstract class PairStbFragmentSubcomponent {
    public interface Builder extends AndroidInjector<PairStbFragment> {
        abstract class InjectorBuilder extends AndroidInjector.Builder<PairStbFragment> {}
    }
}
