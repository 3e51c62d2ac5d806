/*
 * Pairs an AndroidInjector interface for PlayingNowChildFragment with an abstract
 * AndroidInjector.Builder class typed to the same fragment.
 */
package gr.dorvovik.cosmotetv.companion.di2;

import dagger.android.AndroidInjector;

import gr.dorvovik.cosmotetv.companion.ui.playingnow.PlayingNowChildFragment;

public abstract class PlayingNowChildFragmentSubcomponent {
    public interface Builder extends AndroidInjector<PlayingNowChildFragment> {
        abstract class InjectorBuilder extends AndroidInjector.Builder<PlayingNowChildFragment> {}
    }
}
