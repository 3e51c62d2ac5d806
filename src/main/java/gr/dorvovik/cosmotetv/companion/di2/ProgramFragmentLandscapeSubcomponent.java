/*
 * Pairs an AndroidInjector interface for ProgramFragmentLandscape with an abstract
 * AndroidInjector.Builder class typed to the same fragment.
 */
package gr.dorvovik.cosmotetv.companion.di2;

import dagger.android.AndroidInjector;

import gr.dorvovik.cosmotetv.companion.ui.program.ProgramFragmentLandscape;

public abstract class ProgramFragmentLandscapeSubcomponent {
    public interface Builder extends AndroidInjector<ProgramFragmentLandscape> {
        abstract class InjectorBuilder extends AndroidInjector.Builder<ProgramFragmentLandscape> {}
    }
}
