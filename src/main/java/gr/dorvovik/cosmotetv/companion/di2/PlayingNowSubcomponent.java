/*
 * Pairs an AndroidInjector interface for PlayingNowFragment with an abstract
 * AndroidInjector.Builder class typed to the same fragment.
 */
package gr.dorvovik.cosmotetv.companion.di2;

import dagger.android.AndroidInjector;

import gr.dorvovik.cosmotetv.companion.ui.playingnow.PlayingNowFragment;

public abstract class PlayingNowSubcomponent {
    public interface Builder extends AndroidInjector<PlayingNowFragment> {
        abstract class InjectorBuilder extends AndroidInjector.Builder<PlayingNowFragment> {}
    }
}
