/*
 * Pairs an AndroidInjector interface for HelpFragment with an abstract AndroidInjector.Builder
 * class for that same type.
 */
package gr.dorvovik.cosmotetv.companion.di2;

import dagger.android.AndroidInjector;

import gr.dorvovik.cosmotetv.companion.ui.help.HelpFragment;

public abstract class BaseFragmentSubcomponent {
    public interface Builder extends AndroidInjector<HelpFragment> {
        abstract class InjectorBuilder extends AndroidInjector.Builder<HelpFragment> {}
    }
}
