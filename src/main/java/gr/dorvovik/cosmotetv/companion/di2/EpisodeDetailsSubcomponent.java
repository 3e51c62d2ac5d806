/*
 * Pairs an AndroidInjector interface for EpisodeDetailsActivity with an abstract
 * AndroidInjector.Builder class typed to the same activity.
 */
package gr.dorvovik.cosmotetv.companion.di2;

import dagger.android.AndroidInjector;

import gr.dorvovik.cosmotetv.companion.ui.voddetails.series.EpisodeDetailsActivity;

public abstract class EpisodeDetailsSubcomponent {
    public interface Builder extends AndroidInjector<EpisodeDetailsActivity> {
        abstract class InjectorBuilder extends AndroidInjector.Builder<EpisodeDetailsActivity> {}
    }
}
