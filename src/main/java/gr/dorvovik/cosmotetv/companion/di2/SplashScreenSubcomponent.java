/*
 * Pairs an AndroidInjector interface for SplashScreenActivity with an abstract
 * AndroidInjector.Builder class typed to the same activity.
 */
package gr.dorvovik.cosmotetv.companion.di2;

import dagger.android.AndroidInjector;

import gr.dorvovik.cosmotetv.companion.ui.SplashScreenActivity;

public abstract class SplashScreenSubcomponent {
    public interface Builder extends AndroidInjector<SplashScreenActivity> {
        abstract class InjectorBuilder extends AndroidInjector.Builder<SplashScreenActivity> {}
    }
}
