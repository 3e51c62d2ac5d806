/*
 * Pairs an AndroidInjector interface for TermsOfServiceActivity with an abstract
 * AndroidInjector.Builder class typed to the same activity.
 */
package gr.dorvovik.cosmotetv.companion.di2;

import dagger.android.AndroidInjector;

import gr.dorvovik.cosmotetv.companion.ui.tos.TermsOfServiceActivity;

public abstract class TermsOfServiceSubcomponent {
    public interface Builder extends AndroidInjector<TermsOfServiceActivity> {
        abstract class InjectorBuilder extends AndroidInjector.Builder<TermsOfServiceActivity> {}
    }
}
