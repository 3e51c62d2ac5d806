/*
 * Pairs an AndroidInjector interface for PlaybillDetailsActivity with an abstract
 * AndroidInjector.Builder class typed to the same activity.
 */
package gr.dorvovik.cosmotetv.companion.di2;

import dagger.android.AndroidInjector;

import gr.dorvovik.cosmotetv.companion.ui.playbilldetails.PlaybillDetailsActivity;

public abstract class PlaybillDetailsSubcomponent {
    public interface Builder extends AndroidInjector<PlaybillDetailsActivity> {
        abstract class InjectorBuilder extends AndroidInjector.Builder<PlaybillDetailsActivity> {}
    }
}
