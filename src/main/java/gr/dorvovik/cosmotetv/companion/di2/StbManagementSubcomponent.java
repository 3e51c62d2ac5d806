/*
 * Pairs an AndroidInjector interface for AddStbFragment with an abstract AndroidInjector.Builder
 * class typed to the same fragment.
 */
package gr.dorvovik.cosmotetv.companion.di2;

import dagger.android.AndroidInjector;

import gr.dorvovik.cosmotetv.companion.ui.stbmanagement.AddStbFragment;

public abstract class StbManagementSubcomponent {
    public interface Builder extends AndroidInjector<AddStbFragment> {
        abstract class InjectorBuilder extends AndroidInjector.Builder<AddStbFragment> {}
    }
}
