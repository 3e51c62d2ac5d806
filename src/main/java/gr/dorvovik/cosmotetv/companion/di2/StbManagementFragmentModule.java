/*
 * Declares an `AndroidInjector` for `StbManagementFragment` and its abstract
 * `AndroidInjector.Builder`, nested in an otherwise empty abstract class.
 */
package gr.dorvovik.cosmotetv.companion.di2;

import dagger.android.AndroidInjector;

import gr.dorvovik.cosmotetv.companion.ui.stbmanagement.StbManagementFragment;

public abstract class StbManagementFragmentModule {

    public interface Factory extends AndroidInjector<StbManagementFragment> {
        abstract class Builder extends AndroidInjector.Builder<StbManagementFragment> {
        }
    }
}
