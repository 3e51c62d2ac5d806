/*
 * Pairs an AndroidInjector interface for RenameStbFragment with an abstract
 * AndroidInjector.Builder class typed to the same fragment.
 */
package gr.dorvovik.cosmotetv.companion.di2;

import dagger.android.AndroidInjector;

import gr.dorvovik.cosmotetv.companion.ui.stbmanagement.RenameStbFragment;

public abstract class RenameStbFragmentSubcomponent {
    public interface Builder extends AndroidInjector<RenameStbFragment> {
        abstract class InjectorBuilder extends AndroidInjector.Builder<RenameStbFragment> {}
    }
}
