/*
 * Pairs an AndroidInjector interface for ProgramFragmentPortrait with an abstract
 * AndroidInjector.Builder class typed to the same fragment.
 */
package gr.dorvovik.cosmotetv.companion.di2;

import dagger.android.AndroidInjector;

import gr.dorvovik.cosmotetv.companion.ui.program.ProgramFragmentPortrait;

public abstract class ProgramFragmentPortraitSubcomponent {
    public interface Builder extends AndroidInjector<ProgramFragmentPortrait> {
        abstract class InjectorBuilder extends AndroidInjector.Builder<ProgramFragmentPortrait> {}
    }
}
