/*
 * Pairs an AndroidInjector interface for ChannelDayFragment with an abstract
 * AndroidInjector.Builder class typed to the same fragment.
 */
package gr.dorvovik.cosmotetv.companion.di2;

import dagger.android.AndroidInjector;

import gr.dorvovik.cosmotetv.companion.ui.program.channeldetails.ChannelDayFragment;

public abstract class ChannelDetailsFragmentSubcomponent {
    public interface Builder extends AndroidInjector<ChannelDayFragment> {
        abstract class InjectorBuilder extends AndroidInjector.Builder<ChannelDayFragment> {}
    }
}
