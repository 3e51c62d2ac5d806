/*
 * Pairs an AndroidInjector interface for WelcomeScreenActivity with an abstract
 * AndroidInjector.Builder class typed to the same activity.
 */
package gr.dorvovik.cosmotetv.companion.di2;

import dagger.android.AndroidInjector;

import gr.dorvovik.cosmotetv.companion.ui.welcome.WelcomeScreenActivity;

public abstract class WelcomeScreenSubcomponent {
    public interface Builder extends AndroidInjector<WelcomeScreenActivity> {
        abstract class InjectorBuilder extends AndroidInjector.Builder<WelcomeScreenActivity> {}
    }
}
