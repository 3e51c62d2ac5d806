/*
 * Pairs an AndroidInjector interface for RemoteControlActivity with an abstract
 * AndroidInjector.Builder class typed to the same activity.
 */
package gr.dorvovik.cosmotetv.companion.di2;

import dagger.android.AndroidInjector;

import gr.dorvovik.cosmotetv.companion.ui.remotecontrol.RemoteControlActivity;

public abstract class RemoteControlSubcomponent {
    public interface Builder extends AndroidInjector<RemoteControlActivity> {
        abstract class InjectorBuilder extends AndroidInjector.Builder<RemoteControlActivity> {}
    }
}
