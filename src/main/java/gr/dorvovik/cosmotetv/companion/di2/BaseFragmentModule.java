/*
 * Declares an `AndroidInjector` for `SearchFragment` and its abstract `AndroidInjector.Builder`,
 * nested in an otherwise empty abstract class.
 */
package gr.dorvovik.cosmotetv.companion.di2;

import dagger.android.AndroidInjector;

import gr.dorvovik.cosmotetv.companion.ui.search.SearchFragment;

public abstract class BaseFragmentModule {

    public interface Factory extends AndroidInjector<SearchFragment> {
        abstract class Builder extends AndroidInjector.Builder<SearchFragment> {
        }
    }
}
