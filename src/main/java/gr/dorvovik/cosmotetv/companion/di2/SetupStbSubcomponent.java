/*
 * Pairs an AndroidInjector interface for SetupStbActivity with an abstract AndroidInjector.Builder
 * class typed to the same activity.
 */
package gr.dorvovik.cosmotetv.companion.di2;

import dagger.android.AndroidInjector;

import gr.dorvovik.cosmotetv.companion.ui.stbmanagement.SetupStbActivity;

public abstract class SetupStbSubcomponent {
    public interface Builder extends AndroidInjector<SetupStbActivity> {
        abstract class InjectorBuilder extends AndroidInjector.Builder<SetupStbActivity> {}
    }
}
