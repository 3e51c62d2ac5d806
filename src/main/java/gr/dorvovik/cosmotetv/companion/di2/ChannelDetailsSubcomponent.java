/*
 * Pairs an AndroidInjector interface for ChannelDetailsActivity with an abstract
 * AndroidInjector.Builder class typed to the same activity.
 */
package gr.dorvovik.cosmotetv.companion.di2;

import dagger.android.AndroidInjector;

import gr.dorvovik.cosmotetv.companion.ui.program.channeldetails.ChannelDetailsActivity;

public abstract class ChannelDetailsSubcomponent {
    public interface Builder extends AndroidInjector<ChannelDetailsActivity> {
        abstract class InjectorBuilder extends AndroidInjector.Builder<ChannelDetailsActivity> {}
    }
}
