/*
 * Pairs an AndroidInjector interface for ProgramFragment with an abstract AndroidInjector.Builder
 * class typed to the same fragment.
 */
package gr.dorvovik.cosmotetv.companion.di2;

import dagger.android.AndroidInjector;

import gr.dorvovik.cosmotetv.companion.ui.program.ProgramFragment;

public abstract class ProgramSubcomponent {
    public interface Builder extends AndroidInjector<ProgramFragment> {
        abstract class InjectorBuilder extends AndroidInjector.Builder<ProgramFragment> {}
    }
}
