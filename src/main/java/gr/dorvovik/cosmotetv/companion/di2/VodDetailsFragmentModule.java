/*
 * Declares an `AndroidInjector` for `VodDetailsFragment` and its abstract
 * `AndroidInjector.Builder`, nested in an otherwise empty abstract class.
 */
package gr.dorvovik.cosmotetv.companion.di2;

import dagger.android.AndroidInjector;

import gr.dorvovik.cosmotetv.companion.ui.voddetails.VodDetailsFragment;

public abstract class VodDetailsFragmentModule {

    public interface Factory extends AndroidInjector<VodDetailsFragment> {
        abstract class Builder extends AndroidInjector.Builder<VodDetailsFragment> {
        }
    }
}
