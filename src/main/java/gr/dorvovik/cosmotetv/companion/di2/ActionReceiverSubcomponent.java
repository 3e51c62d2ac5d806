/*
 * Pairs an AndroidInjector interface for ActionReceiver with an abstract AndroidInjector.Builder
 * class for the same target type.
 */
package gr.dorvovik.cosmotetv.companion.di2;

import dagger.android.AndroidInjector;

import gr.dorvovik.cosmotetv.companion.ui.widgetNotification.ActionReceiver;

public abstract class ActionReceiverSubcomponent {
    public interface Builder extends AndroidInjector<ActionReceiver> {
        abstract class InjectorBuilder extends AndroidInjector.Builder<ActionReceiver> {}
    }
}
