/*
 * Declares an `AndroidInjector` for `SeriesDetailsFragment` and its abstract
 * `AndroidInjector.Builder`, nested in an otherwise empty abstract class.
 */
package gr.dorvovik.cosmotetv.companion.di2;

import dagger.android.AndroidInjector;

import gr.dorvovik.cosmotetv.companion.ui.voddetails.series.SeriesDetailsFragment;

public abstract class SeriesDetailsFragmentModule {

    public interface Factory extends AndroidInjector<SeriesDetailsFragment> {
        abstract class Builder extends AndroidInjector.Builder<SeriesDetailsFragment> {
        }
    }
}
