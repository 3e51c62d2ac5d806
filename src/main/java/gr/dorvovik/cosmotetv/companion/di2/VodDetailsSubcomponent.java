/*
 * Pairs an AndroidInjector interface for VodDetailsActivity with an abstract
 * AndroidInjector.Builder class typed to the same activity.
 */
package gr.dorvovik.cosmotetv.companion.di2;

import dagger.android.AndroidInjector;

import gr.dorvovik.cosmotetv.companion.ui.voddetails.VodDetailsActivity;

public abstract class VodDetailsSubcomponent {
    public interface Builder extends AndroidInjector<VodDetailsActivity> {
        abstract class InjectorBuilder extends AndroidInjector.Builder<VodDetailsActivity> {}
    }
}
